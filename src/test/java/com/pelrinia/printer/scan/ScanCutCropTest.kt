package com.pelrinia.printer.scan

import android.graphics.Bitmap
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.pelrinia.printer.diy.view.crop.CropImageView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The scan cut screen's crop view cuts the framed part out of the photo as turned by the user. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanCutCropTest {

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        view.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    @Test
    fun turnedPhotoIsCutToTheDraggedFrame() {
        // Left half red, right half blue; turned by 90 degrees the red half comes on top.
        val photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        for (x in 0 until 200) for (y in 0 until 100) photo.setPixel(x, y, if (x < 100) Color.RED else Color.BLUE)
        val view = CropImageView(RuntimeEnvironment.getApplication())
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 400, 400)
        view.setImageBitmap(photo)
        view.setRotatedDegrees(90)

        // The turned photo is fitted at scale 2 into (100,0)-(300,400); dragging the left edge by
        // 100 view pixels drops 50 photo pixels.
        touch(view, MotionEvent.ACTION_DOWN, 100f, 200f)
        touch(view, MotionEvent.ACTION_MOVE, 200f, 200f)
        touch(view, MotionEvent.ACTION_UP, 200f, 200f)

        val cut = view.croppedImage!!
        assertEquals(50, cut.width)
        assertEquals(200, cut.height)
        assertEquals(Color.RED, cut.getPixel(10, 10))
        assertEquals(Color.BLUE, cut.getPixel(10, 190))
    }
}
