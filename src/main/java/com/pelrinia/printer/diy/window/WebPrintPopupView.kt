/*
 * Attach popup offering two print modes. The tv_simple view gets index 0 and tv_current gets index
 * 1, and both are handled by WebPrintPopupClickListener with this popup.
 */
package com.pelrinia.printer.diy.window

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.AttachPopupView
import com.pelrinia.printer.R

/**
 * @Description print model
 */
class WebPrintPopupView(context: Context) : AttachPopupView(context) {

    // 当前打印模式视图
    lateinit var currentView: TextView

    var iWebPrintPopupView: PrintModelListener? = null

    override fun getImplLayoutId() = R.layout.dialog_web_print

    override fun onCreate() {
        // currentView is lateinit and assigned only here, so reading it before onCreate throws
        // UninitializedPropertyAccessException.
        currentView = findViewById(R.id.tv_current)

        val simplePrintView = findViewById<TextView>(R.id.tv_simple)

        simplePrintView.setOnClickListener(WebPrintPopupClickListener(this, 0))

        currentView.setOnClickListener(WebPrintPopupClickListener(this, 1))
    }
}
