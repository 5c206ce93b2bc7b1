/*
 * Each printer callback is turned into a short text event and appended in arrival order, so a test
 * can compare the list with what it expects. Subclasses override only the callbacks they watch.
 */
package printer

import printer.listener.PrinterListener

/** Printer listener that records events; tests override what they watch. */
open class RecordingListener : PrinterListener {
    /**
     * The list is synchronized because the callbacks may come from threads other than the test's.
     */
    val events = java.util.Collections.synchronizedList(ArrayList<String>())
    override fun onConnectStateChange(connected: Boolean) { events.add("connected=$connected") }
    override fun onPrintComplete(success: Boolean, cancel: Boolean) { events.add("printed=$success cancel=$cancel") }
    override fun onPaperStateChange(hasPaper: Boolean) { events.add("paper=$hasPaper") }
    override fun onCoverStateChange(isOpen: Boolean) { events.add("coverOpen=$isOpen") }
    override fun onTempStateChange(overheat: Boolean) { events.add("overheat=$overheat") }
    override fun onPowerChanged(power: Int, warning: Boolean) { events.add("power=$power warning=$warning") }
}
