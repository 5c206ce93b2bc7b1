/*
 * Handles the result of a printer busy check. If busy, a short toast shows the busy message;
 * otherwise a print job starts. For multi-copy, the bitmaps and count go into a progress popup,
 * the popup is shown, the counter is reset and printing starts with a callback that drives the
 * popup. For a single copy, -1 is passed as the count.
 */
package com.pelrinia.printer.preview.view.fragment

import android.widget.Toast
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.R
import com.pelrinia.printer.util.PopupUtil

internal class PrintPreviewBusyCheckCallback(
    private val fragment: PrintPreviewFragment
) : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        if (it) {
            val message = fragment.getString(R.string.print_state_busy)
            // An empty string resource gives no toast at all.
            if (message.isNotEmpty()) {
                AppUtil.messageView.text = message
                AppUtil.toast.duration = Toast.LENGTH_SHORT
                AppUtil.toast.show()
            }
        } else {
            if (fragment.isMultiCopy) {  // 多份打印

                // Both values must be set by this point, or the non-null assertions throw.
                val printBitmapList = fragment.printVM.state.printBitmapListLD.value!!
                val printCount = fragment.printVM.state.printCountLD.value!!

                with(fragment.progressPopup()) {
                    this.printBitmapList = printBitmapList
                    setPrintCount(printCount)
                }

                // semi-transparent black background behind the popup
                PopupUtil.showBottomPopup(
                    fragment.progressPopup(), false, 0x7F000000,
                    fragment.isCutterEnabled, fragment.isAutoCutEnabled
                )

                // The reset happens before the argument below is read, so each multi-copy run
                // passes 0.
                fragment.printCount = 0

                fragment.printVM.executePrint(
                    fragment.requireContext(),
                    fragment.isMirror,
                    fragment.printCount,
                    PrintPreviewMultiCopyStartCallback(fragment)
                )
            } else {  // 单份打印

                fragment.printVM.executePrint(
                    fragment.requireContext(),
                    fragment.isMirror,
                    -1,
                    PrintPreviewSingleCopyStartCallback(fragment)
                )
            }

        }
    }

}
