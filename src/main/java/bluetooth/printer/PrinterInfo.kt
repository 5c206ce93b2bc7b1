package bluetooth.printer

/**
 * State of the connected printer, filled from its replies.
 */
class PrinterInfo(var name: String, var mac: String, var model: String) {
    var power: Byte = -1
    var isCoverOpen = false
    var isPaperOut = false
    var firmwareVersion: String? = null
    var serialNumber: String? = null
    var deviceId: String? = null
    var autoShutdownTime: Byte = 0
    var powerOffTime = 0
    var dataMode = false
    /** Overheated. */
    var temporary = false
    var pending = false

    val version: String? get() = firmwareVersion
    val isLackPaper get() = isPaperOut
    val isNoPaper get() = isPaperOut
    val isOverheat get() = temporary
    val isTempOverheat get() = temporary

    /** As the details screen shows them: the shutdown code (minutes / 5, 0 = never), battery and paper. */
    val printerStatus get() = autoShutdownTime.toInt()
    val batteryLevel get() = power.toInt()
    val paperLevel get() = if (isPaperOut) "0%" else "100%"

    /** The hints in rank order: cover open, out of paper, overheated. */
    val isAlarmOne get() = isCoverOpen
    val isAlarmTwo get() = isPaperOut
    val isAlarmThree get() = temporary

    /** The N40's text protocol has no cover query, so only the other models are asked. */
    val checkCover get() = model != "N40"
}
