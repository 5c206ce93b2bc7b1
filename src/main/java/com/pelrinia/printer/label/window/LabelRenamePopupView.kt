package com.pelrinia.printer.label.window

import android.content.Context
import android.widget.Button
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.pelrinia.printer.R

/** The label rename popup (window_label_rename): its confirm button and the "n/50" length counter. */
class LabelRenamePopupView(context: Context) : CenterPopupView(context) {

    lateinit var btnConfirm: Button
    lateinit var tvRenameNum: TextView

    override fun getImplLayoutId(): Int = R.layout.window_label_rename

    override fun onCreate() {
        btnConfirm = findViewById(R.id.btn_confirm)
        tvRenameNum = findViewById(R.id.tv_rename_num)
    }
}
