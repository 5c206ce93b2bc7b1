// Stand-in for XPopup's BottomPopupView (XPopup is not served): a full-width popup at the bottom.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity

open class BottomPopupView(context: Context?) : BasePopupView(context) {
    override fun contentLayoutParams() = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
}
