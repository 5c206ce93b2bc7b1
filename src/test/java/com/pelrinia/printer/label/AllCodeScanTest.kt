/*
 * A Robolectric test of the scan flow. Camera permission is granted, and the label page's scan
 * entry starts AllCodeScanActivity for a result. An EAN-13 image is written to a temporary PNG
 * whose path goes into the standin.camera.frame system property for the scanner to read. The
 * scanner's result intent is handed back to the main activity, whose popup's OK button starts
 * LabelActivity with the same code text and format.
 */
package com.pelrinia.printer.label

import android.Manifest
import android.app.Activity
import android.widget.Button
import android.widget.TextView
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.pelrinia.printer.label.ui.AllCodeScanActivity
import com.pelrinia.printer.label.ui.LabelActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import printer.PrinterTestSupport.waitFor
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** Scan from the main page: the camera stand-in sees a printed EAN-13, its text and format go back and on to the label editor. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AllCodeScanTest {
    /**
     * System properties last for the whole JVM, so the frame path is cleared after the test to
     * keep it out of later tests.
     */
    @After
    fun noFrame() {
        System.clearProperty("standin.camera.frame")
    }

    @Test
    fun theCodeBeforeTheCameraComesBackAsTextAndFormatAndOpensTheEditor() {
        val (main, page) = FromStart.labelPage()
        // Granted before the click that starts the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        page.clLabelFunction2.performClick()
        val request = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(AllCodeScanActivity::class.java.name, request.component!!.className)

        // encode returns a BitMatrix sized from the requested 300 by 120. Set bits become black
        // pixels and all others white in an RGB image.
        val bits = MultiFormatWriter().encode("5901234123457", BarcodeFormat.EAN_13, 300, 120)
        val image = BufferedImage(bits.width, bits.height, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until bits.width) for (y in 0 until bits.height) image.setRGB(x, y, if (bits[x, y]) 0 else 0xFFFFFF)
        val frame = File.createTempFile("frame", ".png").also { ImageIO.write(image, "png", it) }
        System.setProperty("standin.camera.frame", frame.path)
        // Built from the request intent so it runs as started by the main activity. It finishing
        // is taken as the sign that the scan is done.
        val scanner = Robolectric.buildActivity(AllCodeScanActivity::class.java, request).setup().get()
        waitFor("the scan") { scanner.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).resultCode)
        val result = shadowOf(scanner).resultIntent
        assertEquals("5901234123457", result.getStringExtra("SCAN_RESULT"))
        assertEquals(BarcodeFormat.EAN_13, result.getSerializableExtra("SCAN_BARCODE_FORMAT"))

        // Passing the scanner's result to the main activity repeats the return to the caller that
        // started it for a result.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, result)
        waitFor("the scan result popup") { FromStart.views(main.window.decorView).any { it is TextView && it.text.startsWith("5901234123457") } }
        // The popup must have exactly one button labelled OK; single throws otherwise.
        FromStart.views(main.window.decorView).filterIsInstance<Button>().single { it.text.toString() == "OK" }.performClick()
        val editor = shadowOf(main).nextStartedActivity
        assertEquals(LabelActivity::class.java.name, editor.component!!.className)
        // The editor receives the scanned text and format unchanged, under its own extra keys.
        assertEquals("5901234123457", editor.getStringExtra("LABEL_CODE_CONTENT"))
        assertEquals(BarcodeFormat.EAN_13, editor.getSerializableExtra("LABEL_CODE_FORMAT"))
    }
}
