package com.pelrinia.printer.label.window

import android.content.Context
import android.graphics.Color
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.brabenia.common.dialog.CommonBottomPopupView
import com.google.zxing.BarcodeFormat

/**
 * Shows a scanned code's text and format when the label has no element of that kind selected; OK
 * hands both to the confirm callback, which adds the code (or text) to the label.
 */
class ScanResultPopupView(
    context: Context,
    private val content: String,
    private val format: BarcodeFormat?
) : CommonBottomPopupView(context) {

    private var listener: BarcodeFormatConfirmCallback? = null

    fun setIScanResultPopupView(callback: BarcodeFormatConfirmCallback?) {
        listener = callback
    }

    override fun onCreate() {
        super.onCreate()
        val pad = (16 * resources.displayMetrics.density).toInt()
        val box = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            setBackgroundColor(Color.WHITE)
        }
        box.addView(TextView(context).apply {
            setTextColor(Color.BLACK)
            text = if (format == null) content else "$content\n(${format.name})"
        })
        box.addView(Button(context).apply {
            setText(android.R.string.ok)
            setOnClickListener {
                listener?.onConfirm(content, format)
                dismiss()
            }
        })
        popupImplView.visibility = android.view.View.GONE
        popupContentView.addView(box)
    }
}
