package com.pelrinia.printer.print.ui

import android.graphics.Bitmap
import android.graphics.Canvas

internal fun captureViewBitmaps(activity: PictureActivity, printWidth: Int): List<Bitmap> {
    val view = activity.dragLayout

    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)

    view.draw(Canvas(bitmap))

    // Keeps the aspect ratio; e.g. 1080x1920 at printWidth 384 gives 384x682, with the height
    // truncated.
    val bitmaps = arrayOf(
        Bitmap.createScaledBitmap(bitmap, printWidth, bitmap.height * printWidth / bitmap.width, true)
    )

    return bitmaps.toList()
}
