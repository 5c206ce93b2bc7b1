/*
 * A centred confirmation popup for a firmware upgrade. title, content and callback are plain
 * properties read once in onCreate, so they must be assigned before the popup is created.
 */
package com.pelrinia.printer.diy.window

import android.content.Context
import android.widget.Button
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.pelrinia.printer.R

class FirmwareUpgradePopupView(context: Context) : CenterPopupView(context) {
    var title: String = ""
    var content: String = ""
    var callback: (() -> Unit)? = null

    private lateinit var tvTitle: TextView
    private lateinit var tvContent: TextView
    private lateinit var btnConfirm: Button
    private lateinit var btnClose: Button

    override fun getImplLayoutId(): Int {
        return R.layout.public_firmware_upgrade;
    }

    override fun onCreate() {
        tvTitle = findViewById(R.id.tv_title)
        tvContent = findViewById(R.id.tv_content)
        btnConfirm = findViewById(R.id.btn_confirm)
        btnClose = findViewById(R.id.btn_close)
        tvContent.text = content

        // An empty title leaves the layout's own title text in place.
        if (title.isNotEmpty()) {
            tvTitle.text = title
        }

        btnClose.setOnClickListener {
            dismiss()
        }
        // The callback runs before dismiss(), and confirm still closes the popup when no callback
        // is set.
        btnConfirm.setOnClickListener {
            callback?.invoke()
            dismiss()
        }
    }
}
