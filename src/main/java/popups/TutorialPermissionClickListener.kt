package popups

import android.view.View
import com.pelrinia.printer.begin.window.TutorialPermissionPopupView

/**
 * Clicks of the tutorial permission popup: 0 closes it, 1 closes it and runs its callback.
 */
class TutorialPermissionClickListener(
    private val popup: TutorialPermissionPopupView,
    private val code: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        popup.dismiss()
        if (code == 1) {
            popup.callback?.invoke()
        }
    }
}
