/*
 * A centered popup that shows a title and two lines of text given at construction. Its confirm
 * button is wired to a ClickHandler built with code 26 and this view. The texts are written into
 * the views only in onCreate, after the layout has been inflated.
 */
package com.pelrinia.printer.begin.window

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Button
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.pelrinia.printer.R
import printer.listener.ClickHandler

/**
 * 普通弹窗
 */
@SuppressLint("ViewConstructor")
class NormalPopupView(context: Context, titleMsg: String, contentMsg: String, contentMsg2: String) :
    CenterPopupView(context) {
    val title: String = titleMsg
    val content: String = contentMsg
    private val extraContent: String = contentMsg2
    private lateinit var tvNormalTitle: TextView
    private lateinit var tvNormalContent: TextView
    private lateinit var tvNormalContent1: TextView
    private lateinit var btnNormalConfirm: Button
    override fun getImplLayoutId(): Int {
        return R.layout.app_popup_layout_normal
    }

    override fun onCreate() {
        tvNormalTitle = findViewById(R.id.titleView)
        tvNormalContent = findViewById(R.id.contentView)
        tvNormalContent1 = findViewById(R.id.extraContentView)

        btnNormalConfirm = findViewById(R.id.normalConfirmButton)

        // These views are lateinit and bound just above, so touching them before onCreate throws
        // UninitializedPropertyAccessException.
        tvNormalTitle.text = title
        tvNormalContent.text = content
        tvNormalContent1.text = extraContent
        btnNormalConfirm.setOnClickListener(ClickHandler(26, this))
    }

    companion object {
        private const val DEFAULT_CODE = 0
    }
}
