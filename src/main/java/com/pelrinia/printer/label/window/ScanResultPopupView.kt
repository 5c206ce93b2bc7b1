package com.pelrinia.printer.label.window

import android.content.Context
import android.widget.TextView
import com.brabenia.common.dialog.CommonBottomPopupView
import com.google.zxing.BarcodeFormat
import com.pelrinia.printer.R

/** Shows a scanned code (content and format); confirm hands both to the listener and closes. */
class ScanResultPopupView(context: Context, private val content: String, private val format: BarcodeFormat?) :
    CommonBottomPopupView(context) {

    private var listener: BarcodeFormatConfirmCallback? = null

    fun setIScanResultPopupView(listener: BarcodeFormatConfirmCallback?) {
        this.listener = listener
    }

    override fun getImplLayoutId(): Int = R.layout.window_scan_result

    override fun initViews() {
        findViewById<TextView>(R.id.tv_scan_format).text = format?.name ?: ""
        findViewById<TextView>(R.id.tv_scan_content).text = content
        findViewById<TextView>(R.id.tv_scan_confirm).setOnClickListener {
            listener?.onConfirm(content, format)
            dismiss()
        }
    }
}
