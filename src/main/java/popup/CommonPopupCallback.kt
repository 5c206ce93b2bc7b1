package popup

import android.app.Activity
import com.pelrinia.printer.util.ConfirmCallback

/**
 * Confirm/cancel of a CommonPopupView: confirm runs [action]. Code 25 is the editor's "save before
 * leaving?" popup, whose cancel leaves without saving ([host] finishes); other codes only close.
 */
class CommonPopupCallback(
    private val code: Int,
    private val host: Any?,
    private val action: () -> Unit
) : ConfirmCallback {

    override fun confirm() {
        action()
    }

    override fun cancel() {
        if (code == 25) {
            (host as? Activity)?.finish()
        }
    }
}
