/*
 * Centered popup with one confirm button that reports true through callback and then closes.
 */
package com.pelrinia.printer.tattoo.view.popwin

import android.content.Context
import android.view.View
import com.brabenia.common.util.DebouncedClickListener
import com.lxj.xpopup.core.CenterPopupView
import com.pelrinia.printer.R
import com.pelrinia.printer.databinding.PopwinTattooPrintPositioningLineBinding

class TattooPositioningLinePopupView(context: Context) : CenterPopupView(context) {

    internal lateinit var callback: (Boolean) -> Unit
    override fun onCreate() {
        val binding = PopwinTattooPrintPositioningLineBinding.bind(popupImplView)
        // 确认按钮防抖点击
        binding.run {
            // The array holds a single view, so only the confirm button is wired.
            arrayOf<View?>(tvPositioningLineConfirm).forEach {
                // Taps are debounced over 700 ms. If setCallback was never called, the
                // isInitialized check skips the call and the popup only dismisses.
                it?.setOnClickListener(DebouncedClickListener(700L) {
                    if (::callback.isInitialized) callback(true)
                    dismiss()
                })
            }
        }
    }

    fun setCallback(callback: (Boolean) -> Unit) {
        this.callback = callback
    }

    override fun getImplLayoutId(): Int = R.layout.popwin_tattoo_print_positioning_line
}
