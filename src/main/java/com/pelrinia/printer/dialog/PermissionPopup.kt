package com.pelrinia.printer.dialog

import android.content.Context
import com.pelrinia.printer.util.CommonPopupView
import com.pelrinia.printer.util.ConfirmCallback

/**
 * Explains why a permission is asked before the system dialog: the title over the content, with
 * Cancel and OK; OK runs the callback (which asks for the permission).
 */
class PermissionPopup(context: Context, title: String, content: String) : CommonPopupView(context) {

    init {
        popupContent = "$title\n$content"
    }

    fun setCallback(callback: () -> Unit) {
        iCommonPopupView = object : ConfirmCallback {
            override fun confirm() = callback()
            override fun cancel() {}
        }
    }
}
