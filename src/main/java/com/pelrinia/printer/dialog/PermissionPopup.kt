package com.pelrinia.printer.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.pelrinia.printer.R
import com.pelrinia.printer.databinding.WindowPermissionTipBinding

/**
 * Explains why a permission is asked for (title and content) before the system request: close
 * dismisses it, confirm runs the callback, which requests the permission and dismisses it.
 */
class PermissionPopup(context: Context, private val title: String, private val content: String) :
    CenterPopupView(context) {

    private var callback: (() -> Unit)? = null

    fun setCallback(callback: () -> Unit) {
        this.callback = callback
    }

    override fun getImplLayoutId(): Int = R.layout.window_permission_tip

    override fun onCreate() {
        val binding = WindowPermissionTipBinding.bind(popupImplView)
        binding.tvTitle.text = title
        binding.tvContent.text = content
        binding.btnClose.setOnClickListener { dismiss() }
        binding.btnConfirm.setOnClickListener { callback?.invoke() }
    }
}
