/*
 * Handles clicks on the code-scan screen: mode 0 opens the picture picker through PictureUtils
 * with the select and cancel callbacks, and any other mode finishes the activity.
 */
package com.pelrinia.printer.label.ui

import android.view.View
import com.pelrinia.printer.picture.util.PictureUtils

class AllCodeScanClickListener(private val activity: AllCodeScanActivity,private val mode:Int):View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                PictureUtils.selectPictures(
                    activity, 1, 1,
                    AllCodeScanSelectCallback(activity),
                    AllCodeScanSelectCancel
                )
            }
            else -> {
                activity.finish()
            }
        }
    }
}
