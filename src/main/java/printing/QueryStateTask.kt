package printing

import android.os.Handler
import androidx.camera.core.processing.h_2
import androidx.core.util.Consumer
import bluetooth.printer.PrintController
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicReference

/**
 * Busy poll: until the printer answers (which stops the timer), asks again on every tick.
 */
class QueryStateTask(
    val timerRef: AtomicReference<Timer>,
    val handler: Handler,
    val controller: PrintController,
    val consumer: Consumer<Boolean>?,
) : TimerTask() {
    override fun run() {
        if (timerRef.get() == null) {
            cancel()
            return
        }
        controller.progressListener = h_2(timerRef, handler, 1, consumer)
        controller.write(controller.task.busyQueryStateInst)
    }
}
