package bluetooth.printer

import java.util.TimerTask

/**
 * Print timeout: no page finished in time, so the job ends as failed.
 */
class TapState(val kind: Int, val controller: PrintController) : TimerTask() {
    override fun run() {
        controller.finishPrint(false, false)
    }
}
