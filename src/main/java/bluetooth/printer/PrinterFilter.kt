package bluetooth.printer

/**
 * Tells which Bluetooth names are supported printers, and the print spec of each model.
 */
interface PrinterFilter {
    fun isSupport(model: String?): Boolean

    fun getPrinterSpecification(model: String): DeviceModel
}
