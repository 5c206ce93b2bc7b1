package com.pelrinia.printer.print.ui

import java.util.ArrayList

class PictureResultRunnable(
    val activity: PictureActivity,
    val result: ArrayList<MediaItem>,
    val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            // Both branches call addPictures the same way, so mode does not change the result.
            0 -> activity.addPictures(result)
            else -> activity.addPictures(result)
        }
    }
}
