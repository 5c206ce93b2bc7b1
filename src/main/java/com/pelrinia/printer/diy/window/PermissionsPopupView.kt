/*
 * A centred permissions prompt. In onCreate, the close icon and the confirm text both get a
 * PermissionsClickListener holding this popup, with codes 0 and 1. This file only stores
 * iPermissionsPopupView as a public listener field.
 */
package com.pelrinia.printer.diy.window

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.pelrinia.printer.R

class PermissionsPopupView(context: Context) : CenterPopupView(context) {

    private lateinit var ivClose: ImageView
    private lateinit var tvCountersign: TextView

    var iPermissionsPopupView: PermissionListener? = null
        get() = field

    override fun getImplLayoutId(): Int {
        return R.layout.widget_permissions_popup
    }

    override fun onCreate() {
        ivClose = findViewById(R.id.ivClose)
        tvCountersign = findViewById(R.id.tvCountersign)

        ivClose.setOnClickListener(PermissionsClickListener(this, 0))
        tvCountersign.setOnClickListener(PermissionsClickListener(this, 1))
    }
}
