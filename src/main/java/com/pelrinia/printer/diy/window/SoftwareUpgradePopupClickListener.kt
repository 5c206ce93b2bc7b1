/*
 * Handles the software upgrade popup's buttons. Cancel records the prompt and closes the popup;
 * confirm runs the callback and then does the same, unless the upgrade is forced.
 */
package com.pelrinia.printer.diy.window

import android.view.View

class SoftwareUpgradePopupClickListener(private val popupView: SoftwareUpgradePopupView, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // 取消
                popupView.recordPrompt()
                popupView.dismiss()
            }
            else -> {
                // 确定
                popupView.callback?.invoke()
                // A forced upgrade keeps the popup open after confirming.
                if (!popupView.force) {
                    popupView.recordPrompt()
                    popupView.dismiss()
                }
            }
        }
    }
}
