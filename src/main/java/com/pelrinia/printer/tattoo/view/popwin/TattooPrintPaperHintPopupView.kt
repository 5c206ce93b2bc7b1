/*
 * Centered popup asking the user to confirm or cancel. Confirm passes true and cancel passes false
 * to callback, and each then dismisses.
 */
package com.pelrinia.printer.tattoo.view.popwin

import android.content.Context
import com.brabenia.common.util.AppUtil
import com.lxj.xpopup.core.CenterPopupView
import com.pelrinia.printer.R
import com.pelrinia.printer.databinding.PopwinTattooPrintPaperHintBinding

class TattooPrintPaperHintPopupView(context: Context) : CenterPopupView(context) {
    internal lateinit var callback: (Boolean) -> Unit

    override fun onCreate() {
        val binding = PopwinTattooPrintPaperHintBinding.bind(popupImplView)
        // callback has no isInitialized guard, so setCallback must run before either button is
        // tapped, or the lateinit read throws.
        AppUtil.setDebouncedClickListener({
            callback(true)
            dismiss()
        }, binding.tvConfirm)
        AppUtil.setDebouncedClickListener({
            callback(false)
            dismiss()
        }, binding.tvCancel)
    }

    fun setCallback(callback: (Boolean) -> Unit) {
        this.callback = callback
    }

    override fun getImplLayoutId(): Int = R.layout.popwin_tattoo_print_paper_hint
}
