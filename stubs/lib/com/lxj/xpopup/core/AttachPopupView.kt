// Stand-in for XPopup's AttachPopupView (XPopup is not served): a popup placed just below the view
// named by popupConfig.atView (centred when there is none).
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import config.PopupConfig

open class AttachPopupView(context: Context?) : BasePopupView(context) {
    val attachPopupContainer: FrameLayout get() = popupContentView

    override fun applyConfig(config: PopupConfig) {
        super.applyConfig(config)
        val anchor = config.atView ?: return
        val at = IntArray(2)
        val origin = IntArray(2)
        anchor.getLocationInWindow(at)
        getLocationInWindow(origin)
        val params = popupContentView.layoutParams as LayoutParams
        params.gravity = Gravity.TOP or Gravity.START
        params.leftMargin = at[0] - origin[0]
        params.topMargin = at[1] - origin[1] + anchor.height
        popupContentView.layoutParams = params
    }
}
