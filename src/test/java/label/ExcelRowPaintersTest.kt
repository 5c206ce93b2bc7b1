/*
 * Paints label templates into a page through DrawPrintBitmapUtil.createExcelDataBitmap and reads
 * the result back: ZXing decodes the painted codes, and pixel counts check the text and the shape
 * outline. element builds each template element, paint collects the bitmap from the callback, and
 * decode cuts a region out of the page for the reader.
 */
package label

import android.graphics.Bitmap
import org.robolectric.RuntimeEnvironment
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.pelrinia.printer.label.bean.PrintTemplateBean
import com.pelrinia.printer.util.DrawPrintBitmapUtil
import app.util.MiscUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer

/**
 * The Excel data popup's row previews: DrawPrintBitmapUtil paints a label template's elements into
 * the page bitmap (codes through ZXing, shapes as outlines).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExcelRowPaintersTest {

    /**
     * Sets component and position before init runs, so init may change them; position is used as
     * left, top, right and bottom, as the regions checked in the tests show.
     */
    private fun element(component: String, position: List<Float>, init: PrintTemplateBean.OneElement.() -> Unit) =
        PrintTemplateBean.OneElement().apply {
            this.component = component
            this.position = position
            init()
        }

    private fun decode(page: Bitmap, left: Int, top: Int, width: Int, height: Int): String {
        val pixels = IntArray(width * height)
        // getPixels with stride width copies only the region, row by row, into the array the
        // luminance source reads; MultiFormatReader throws when it finds no code, which fails the
        // test.
        page.getPixels(pixels, 0, width, left, top, width, height)
        val source = RGBLuminanceSource(width, height, pixels)
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }

    private fun paint(vararg elements: PrintTemplateBean.OneElement): Bitmap {
        var page: Bitmap? = null
        val template = PrintTemplateBean().apply { this.elements = elements.toList() }
        // The page arrives through the callback, and page!! requires it to be delivered before
        // createExcelDataBitmap returns; listOf(320, 240) matches the 320 x 240 area the checked
        // regions come from.
        DrawPrintBitmapUtil.createExcelDataBitmap(
            RuntimeEnvironment.getApplication(), listOf(320, 240), template, false
        ) { page = it }
        return page!!
    }

    @Test
    fun rowPreviewCarriesReadableCodes() {
        val page = paint(
            element("matrixBarcode", listOf(20f, 20f, 140f, 140f)) {
                barCodeType = "QRCode"
                content = "ROW-7 Apples"
            },
            element("linearBarcode", listOf(20f, 160f, 300f, 230f)) {
                barCodeType = "Code128"
                content = "4006381333931"
                textPosition = "None"
            }
        )
        // Quiet zone added around each region: the painters draw edge to edge.
        assertEquals("ROW-7 Apples", decode(page, 0, 0, 160, 160))
        // The Code128 element spans y 160 to 230, and the region from 150 to 240 adds 10 rows
        // above and below it.
        assertEquals("4006381333931", decode(page, 0, 150, 320, 90))
    }

    @Test
    fun aTextWhoseFontIsFetchedFirstIsOnThePageWhenItIsHandedOn() {
        // noteRootDir is pointed at the app's files directory before painting, because the font is
        // fetched from the server first.
        MiscUtils.noteRootDir = RuntimeEnvironment.getApplication().filesDir.absolutePath
        val page = paint(
            element("text", listOf(20f, 20f, 300f, 120f)) {
                content = "Apples"
                font = "DejaVuSerif.ttf"
                fontUrl = StandInServer.shared.url + "files/DejaVuSerif.ttf"
            }
        )
        // and binds tighter than <, so this counts pixels whose blue byte is under 128: black
        // gives 0 and counts, white gives 255 and does not.
        val dark = (20 until 300).sumOf { x -> (20 until 120).count { y -> page.getPixel(x, y) and 0xFF < 128 } }
        assertTrue("the text drawn", dark > 50)
    }

    @Test
    fun shapeOutlineLeavesItsInsideWhite() {
        val page = paint(
            element("shape", listOf(40f, 40f, 200f, 160f)) {
                shape = "Rectangle"
                lineStyle = "Solid"
                lineWidth = 1f
                fill = false
            }
        )
        val dark = { x: Int, y: Int -> page.getPixel(x, y) and 0xFF < 128 }
        // The probes lie 4 pixels inside the left edge at x 40 and the top edge at y 40, while
        // (120, 100) is well inside the 160 x 120 rectangle.
        assertTrue("left edge drawn", dark(44, 100))
        assertTrue("top edge drawn", dark(120, 44))
        assertTrue("inside stays white", !dark(120, 100))
    }
}
