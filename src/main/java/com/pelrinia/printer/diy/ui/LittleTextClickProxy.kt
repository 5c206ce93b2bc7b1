/*
 * Toolbar handler for the little-text screen: back finishes the host activity, and preview opens
 * only when text has been entered.
 */
package com.pelrinia.printer.diy.ui

import android.widget.Toast
import ui.PrintToolbarClickHandler
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.R

class LittleTextClickProxy(@JvmField val fragment: LittleTextFragment) : PrintToolbarClickHandler() {
    override fun backClick() {
        fragment.requireActivity().finish()
    }

    override fun previewClick() {
        // Null or empty text shows a short toast through the shared AppUtil text view and returns
        // without previewing.
        if (fragment.mStates.textStr.get().isNullOrEmpty()) {
            val message = fragment.getString(R.string.please_input_text)
            if (!message.isNullOrEmpty()) {
                AppUtil.textView.text = message
                AppUtil.toast.duration = Toast.LENGTH_SHORT
                AppUtil.toast.show()
            }
            return
        }
        fragment.mBinding!!.apply {
            // Focus is cleared before the preview is built from the root view; mBinding must be
            // set, or !! throws.
            etLittleText.clearFocus()
            fragment.mPrintPreviewFragment.showPreview(root)
        }
    }
}
