/*
 * A centred popup with a text input. onCreate binds close and confirm to QrCodePopupClickListener
 * with codes 0 and 1, and attaches an InputTextWatcher built from 4 and this popup. The input,
 * label and confirm button are public lateinit fields, so other code can use them only after
 * onCreate has run.
 */
package com.pelrinia.printer.diy.window

import android.content.Context
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.pelrinia.printer.R
import app.group.listener.InputTextWatcher

class QrCodePopupView(context: Context) : CenterPopupView(context) {

    lateinit var etInputarea: EditText
    lateinit var tvLabel: TextView
    private lateinit var btnClose: ImageButton
    lateinit var btnConfirm: Button

    var iQrCodePopupView: QrCodeListener? = null
        get() = field

    override fun getImplLayoutId(): Int {
        return R.layout.widget_qrcode_popup
    }

    override fun onCreate() {
        btnClose = findViewById(R.id.qrcode_popup_btn_close)
        etInputarea = findViewById(R.id.qrcode_popup_et_inputarea)
        btnConfirm = findViewById(R.id.qrcode_popup_btn_confirm)
        tvLabel = findViewById(R.id.qrcode_popup_label)

        btnClose.setOnClickListener(QrCodePopupClickListener(this, 0))
        btnConfirm.setOnClickListener(QrCodePopupClickListener(this, 1))
        etInputarea.addTextChangedListener(InputTextWatcher(4, this))
    }
}
