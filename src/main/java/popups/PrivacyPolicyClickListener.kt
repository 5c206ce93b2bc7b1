package popups

import android.view.View
import com.pelrinia.printer.begin.window.PrivacyPolicyPopupView

/**
 * Hands one view's click of the privacy-policy popup to its listener with that view's code.
 */
class PrivacyPolicyClickListener(
    private val popup: PrivacyPolicyPopupView,
    private val code: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        popup.iPrivacyPolicyPopupView?.onPrivacyClick(code)
    }
}
