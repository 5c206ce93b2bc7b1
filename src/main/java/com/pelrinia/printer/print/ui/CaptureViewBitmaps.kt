package com.pelrinia.printer.print.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color

internal fun captureViewBitmaps(activity: PictureActivity, printWidth: Int): List<Bitmap> {
    val view = activity.dragLayout

    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)

    // the page is white where no picture lies (a transparent pixel would print as ink)
    view.draw(Canvas(bitmap).apply { drawColor(Color.WHITE) })

    // Keeps the aspect ratio; e.g. 1080x1920 at printWidth 384 gives 384x682, with the height
    // truncated.
    val bitmaps = arrayOf(
        Bitmap.createScaledBitmap(bitmap, printWidth, bitmap.height * printWidth / bitmap.width, true)
    )

    return bitmaps.toList()
}
