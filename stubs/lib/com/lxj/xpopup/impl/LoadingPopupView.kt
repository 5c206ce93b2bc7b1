// Stand-in for XPopup's LoadingPopupView (XPopup is not served): a centred spinner with a title.
// Members carry the minified names the app uses: t style, r layout to use instead of the default,
// y title, q() builds the content, s() shows the title; x is kept but has no effect here.
package com.lxj.xpopup.impl

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.pelrinia.printer.R

class LoadingPopupView(context: Context) : CenterPopupView(context) {
    enum class Style { Spinner }

    var t = Style.Spinner
    var x = false
    var r = 0
    var y: CharSequence? = null

    override fun getImplLayoutId() = if (r != 0) r else R.layout._xpopup_center_impl_loading

    fun q() {
        popupImplView
    }

    fun s() {
        val title = popupImplView.findViewById<TextView>(R.id.tv_title) ?: return
        title.text = y
        title.visibility = if (y.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun onCreate() {
        s()
    }
}
