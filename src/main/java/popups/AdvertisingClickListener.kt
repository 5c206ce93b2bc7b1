package popups

import android.view.View
import com.pelrinia.printer.begin.window.AdvertisingPopupView

/**
 * Hands one view's click of the promotion popup to its listener with that view's code.
 */
class AdvertisingClickListener(
    private val popup: AdvertisingPopupView,
    private val code: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        popup.advertisingListener?.onAdvertisingClick(code, popup.websiteUrl)
    }
}
