/*
 * Defers adding picked media: run passes the result list to PictureActivity's companion
 * addPictures for the given activity.
 */
package com.pelrinia.printer.print.ui

import com.luck.picture.lib.entity.LocalMedia
import java.util.ArrayList

class PictureResultRunnable(
    val activity: PictureActivity,
    val result: ArrayList<LocalMedia>,
    val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> PictureActivity.addPictures(activity, result)
            else -> PictureActivity.addPictures(activity, result)
        }
    }
}
