/*
 * Reacts to a save outcome according to mode. Mode 0 shows a short toast with the success or
 * failure string, using AppUtil's shared toast and text view. Any other mode finishes the activity
 * whatever the result was.
 */
package com.pelrinia.printer.diy.ui

import com.pelrinia.printer.R
import android.text.TextUtils
import android.widget.Toast
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.util.save.ResultListener

class DiyResultListener : ResultListener {

    @JvmField
    val mode: Int

    @JvmField
    val activity: DiyActivity

    constructor(activity: DiyActivity, mode: Int) {
        this.activity = activity
        this.mode = mode
    }

    override fun onResult(result: Boolean) {
        when (mode) {
            0 -> {
                if (result) {
                    var message = activity.getString(R.string.save_success)
                    // An empty string skips the toast. The shared text view is filled before
                    // show(), so the reused toast displays this message and not the previous one.
                    if (!TextUtils.isEmpty(message)) {
                        AppUtil.textView.text = message
                        AppUtil.toast.setDuration(Toast.LENGTH_SHORT)
                        AppUtil.toast.show()
                    }
                } else {
                    var message = activity.getString(R.string.save_failed)
                    if (!TextUtils.isEmpty(message)) {
                        AppUtil.textView.text = message
                        AppUtil.toast.setDuration(Toast.LENGTH_SHORT)
                        AppUtil.toast.show()
                    }
                }
            }
            else -> {
                activity.finish()
            }
        }
    }
}
