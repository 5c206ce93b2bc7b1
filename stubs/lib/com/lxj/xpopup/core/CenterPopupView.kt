// Stand-in for XPopup's CenterPopupView (XPopup is not served): a popup centred in the window.
package com.lxj.xpopup.core

import android.content.Context

open class CenterPopupView(context: Context?) : BasePopupView(context)
