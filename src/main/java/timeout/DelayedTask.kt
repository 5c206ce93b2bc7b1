package timeout

import bluetooth.printer.PrintController

/**
 * Battery reply timeout: drops the one-shot listener it was posted for, so a late reply does not
 * reach it.
 */
class DelayedTask(val kind: Int, val controller: PrintController) : Runnable {
    private val listener = controller.tempListener

    override fun run() {
        if (controller.tempListener === listener) controller.tempListener = null
        if (controller.connection === this) controller.connection = null
    }
}
