package com.pelrinia.printer.label

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.io.File

/** The code scanner: a QR code put before the stand-in camera comes back as text and format. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AllCodeScanActivityTest {
    // The screen joins the torch (ClickHandler) and the picture picker (PictureUtils) of other
    // areas; until those are in the build it stays out, and so does this test.
    @Suppress("UNCHECKED_CAST")
    private val screen = runCatching {
        Class.forName("com.pelrinia.printer.label.ui.AllCodeScanActivity") as Class<out Activity>
    }.getOrNull()

    @After
    fun tearDown() {
        System.clearProperty("standin.camera.frame")
    }

    @Test
    fun aCodeBeforeTheCameraIsReturnedWithItsFormat() {
        assumeTrue("AllCodeScanActivity is not in the build", screen != null)
        val matrix = QRCodeWriter().encode("LABEL-0042", BarcodeFormat.QR_CODE, 240, 240)
        val image = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888)
        for (y in 0 until 240) for (x in 0 until 240) image.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        val frame = File.createTempFile("frame", ".png").apply { deleteOnExit() }
        frame.writeBytes(ByteArrayOutputStream().also { image.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray())
        System.setProperty("standin.camera.frame", frame.path)

        val activity = Robolectric.buildActivity(screen!!).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val data = shadowOf(activity).resultIntent
        assertEquals("LABEL-0042", data.getStringExtra("SCAN_RESULT"))
        assertEquals(BarcodeFormat.QR_CODE, data.getSerializableExtra("SCAN_BARCODE_FORMAT"))
    }
}
