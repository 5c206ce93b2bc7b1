/*
 * Renders small generated PDFs through AppUtil.renderPdfPages and checks the bitmaps' count, size
 * and pixels. The pdf helper writes the file with PDFBox into a temporary folder, and each test
 * reads the rendered result back pixel by pixel.
 */
package flour

import android.graphics.Color
import com.brabenia.common.util.AppUtil
import java.io.File
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.ShadowPdfRenderer

/** The editors' page rendering: every page of the file, scaled to the asked width, on white. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowPdfRenderer::class, ShadowPdfRenderer.ShadowPage::class])
class PdfPagesRenderTest {
    @get:Rule
    val folder = TemporaryFolder()

    /** Pages of 100 x 200 points, page i with its top half black when i is odd. */
    private fun pdf(pages: Int): File {
        val file = folder.newFile("doc.pdf")
        PDDocument().use { doc ->
            for (i in 0 until pages) {
                val page = PDPage(PDRectangle(100f, 200f))
                doc.addPage(page)
                if (i % 2 == 1) PDPageContentStream(doc, page).use {
                    // PDF y runs upward from the bottom edge, so the square from y 100 to 200
                    // fills the top half of a 200-point page; even pages get no content and stay
                    // blank.
                    it.addRect(0f, 100f, 100f, 100f)
                    it.fill()
                }
            }
            doc.save(file)
        }
        return file
    }

    @Test
    fun pagesAreScaledToTheWidthAndKeepTheirContent() {
        val bitmaps = AppUtil.renderPdfPages(pdf(2), 50)
        assertEquals(2, bitmaps.size)
        // Width 50 against 100-point pages gives scale 0.5, so each 100 x 200 page becomes 50 x
        // 100; pixel row 25 lies in the top half and row 75 in the bottom half.
        assertEquals(50, bitmaps[1].width)
        assertEquals(100, bitmaps[1].height)
        assertEquals(Color.WHITE, bitmaps[0].getPixel(25, 25))
        assertEquals(Color.BLACK, bitmaps[1].getPixel(25, 25))
        assertEquals(Color.WHITE, bitmaps[1].getPixel(25, 75))
    }

    @Test
    fun atMostFiftyPagesAreRendered() {
        // 52 pages are asked for and 50 come back, yet AppUtil.pageCount reports all 52 after the
        // call.
        assertEquals(50, AppUtil.renderPdfPages(pdf(52), 10).size)
        assertEquals(52, AppUtil.pageCount)
    }
}
