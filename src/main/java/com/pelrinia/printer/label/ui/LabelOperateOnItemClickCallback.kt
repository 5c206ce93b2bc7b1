/*
 * Forwards media picked in the selector to the activity as a DispatchRunnable posted to the
 * binding's root view. It does nothing if root is null.
 */
package com.pelrinia.printer.label.ui

import app.ui.callback.DispatchRunnable
import com.luck.picture.lib.entity.LocalMedia
import java.util.ArrayList

internal class LabelOperateOnItemClickCallback(private val activity: LabelActivity) : (ArrayList<LocalMedia>) -> Unit {

    override fun invoke(it: ArrayList<LocalMedia>) {
        // Handle the picked media on the UI thread
        activity.mBinding.root?.post(DispatchRunnable(20, activity, it))
    }
}
