/*
 * Pairs a device model string with an integer type and adds no behaviour.
 */
package bluetooth.printer

class DeviceModel(val model: String, val type: Int)
