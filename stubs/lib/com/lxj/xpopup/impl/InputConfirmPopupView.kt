// Stand-in for XPopup's InputConfirmPopupView (XPopup is not served): only its input field `x`,
// the one member the app reads.
package com.lxj.xpopup.impl

import android.content.Context
import android.widget.EditText
import com.lxj.xpopup.core.CenterPopupView

open class InputConfirmPopupView(context: Context) : CenterPopupView(context) {
    var x: EditText? = null
}
