// Stand-in for XPopup's FullScreenPopupView (XPopup is not served): a popup filling the window.
package com.lxj.xpopup.impl

import android.content.Context
import com.lxj.xpopup.core.BasePopupView

open class FullScreenPopupView(context: Context?) : BasePopupView(context) {
    override fun contentLayoutParams() = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
}
