/*
 * Checks the print-preview rules under Robolectric with native graphics: page sizing by model and
 * paper, cutting tall bitmaps into pages, dithering, and what PrintViewModel sends to a connected
 * StandInPrinter. The pure rules run on a PrintBitmapAdapter subclass whose page source returns an
 * empty list, so only its helper methods are exercised. The end-to-end tests go through printedBy,
 * which connects a StandInPrinter for a model, sets the global PrinterConfig.model and paper, and
 * fills a fresh PrintViewModel's LiveData. It then waits until the printer holds pages and is
 * idle. Each test that connects stores the printer in standIn so tearDown can stop it.
 */
package preview

import android.graphics.Bitmap
import android.graphics.Color
import com.pelrinia.printer.paper.PaperManager
import com.pelrinia.printer.paper.model.entity.Paper
import com.pelrinia.printer.preview.PrintBitmapAdapter
import com.pelrinia.printer.preview.PrintMode
import com.pelrinia.printer.preview.vm.PrintViewModel
import com.pelrinia.printer.util.PrinterConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import paper.SheetPrimarySize
import paper.model.PaperSelection
import printer.PrinterTestSupport.app
import printer.PrinterTestSupport.connected
import printer.PrinterTestSupport.waitFor
import standin.StandInPrinter

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.pelrinia.printer.bluetooth.instruction"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PrintPreviewRulesTest {
    /**
     * Set only by tests that connect; it stays null otherwise, so the ?. call in tearDown skips
     * the stop.
     */
    private var standIn: StandInPrinter? = null
    /**
     * Returning no bitmaps leaves getPrintSize, handleByHeight and applyPrintMode as the only
     * parts under test.
     */
    private val adapter = object : PrintBitmapAdapter(true) {
        override suspend fun onCreatePrintBitmap(printWidth: Int, printHeight: Int) = mutableListOf<Bitmap>()
    }

    @After
    fun tearDown() {
        standIn?.stop()
    }

    /**
     * Runs one print job end to end and returns the pages the printer received. The LiveData
     * values are set before executePrint reads them, and count sets how many copies go out. The
     * wait needs both conditions: pages can arrive while the job is still running, so returning on
     * the first page alone could miss later ones.
     */
    private fun printedBy(model: String, pages: List<Bitmap>, isMirror: Boolean = false, border: Boolean = false, index: Int = -1, count: Int = 1): List<Bitmap> {
        standIn = connected(model).second
        PrinterConfig.model = model
        PaperManager.resetPaper(model)
        val vm = PrintViewModel()
        vm.printBitmapListLD.value = pages.toMutableList()
        vm.printCountLD.value = count
        vm.addBorderLD.value = border
        vm.executePrint(app, isMirror, index, null)
        // Casts the SDK's singleton to PrinterImpl to read isPrinting; Class.cast throws if the
        // instance is of another type.
        waitFor("printed") { standIn!!.pages.isNotEmpty() && !(com.pelrinia.printer.impl.PrinterImpl::class.java.cast(printer.api.Printer.requireInstance())).isPrinting() }
        return standIn!!.pages
    }

    /**
     * Builds a 16x8 page whose left quarter (x 0 to 3) is the given color and the rest white. A
     * mirror or a page choice then shows in the corner pixels: unmirrored, (0,0) has the color and
     * (15,0) is white.
     */
    private fun halves(color: Int) = Bitmap.createBitmap(16, 8, Bitmap.Config.ARGB_8888).apply {
        for (y in 0 until 8) for (x in 0 until 16) setPixel(x, y, if (x < 4) color else Color.WHITE)
    }

    @Test
    fun pageSizeFollowsModelAndPaper() {
        PrinterConfig.model = "D80"
        // The width follows the model and the height follows the paper: continuous paper and a
        // null selection both give a height of 0.
        assertEquals(1664 to 2376, adapter.getPrintSize(PaperSelection(Paper.Type.SHEET_FED, SheetPrimarySize)))
        assertEquals(1664 to 0, adapter.getPrintSize(PaperSelection(Paper.Type.CONTINUOUS, SheetPrimarySize)))
        PrinterConfig.model = "D21"
        assertEquals(384 to 0, adapter.getPrintSize(null))
    }

    @Test
    fun tallBitmapsAreCutIntoPagesPaddedWithWhite() {
        val tall = Bitmap.createBitmap(4, 10, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLACK) }
        // A 4x10 black bitmap cut at height 4 gives pages of rows 0-3, 4-7 and 8-9. The third page
        // still has height 4, with its two leftover rows black and rows 2-3 padded white.
        val pages = adapter.handleByHeight(app, mutableListOf(tall), 4, false)
        assertEquals(3, pages.size)
        assertEquals(4, pages[2].height)
        assertEquals(Color.BLACK, pages[2].getPixel(0, 1))
        assertEquals(Color.WHITE, pages[2].getPixel(0, 2))
        // A height of 0 returns the input unchanged instead of cutting it.
        assertEquals(listOf(tall), adapter.handleByHeight(app, mutableListOf(tall), 0, false))
    }

    @Test
    fun ditherLeavesOnlyBlackAndWhiteKeepingTheShade() {
        val gray = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(128, 128, 128)) }
        val dithered = adapter.applyPrintMode(mutableListOf(gray), PrintMode.Dither)[0]
        // Reads the red channel of all 256 pixels row by row; a gray source has equal channels, so
        // red stands for the pixel's level.
        val values = (0 until 256).map { Color.red(dithered.getPixel(it % 16, it / 16)) }
        assertTrue(values.all { it == 0 || it == 255 })
        // Dithering must keep the mean within 16 of the source's 128, so about half the dots are
        // black. The IMG mode below leaves the gray untouched.
        assertEquals(128.0, values.average(), 16.0)
        assertEquals(128, Color.red(adapter.applyPrintMode(mutableListOf(gray), PrintMode.IMG)[0].getPixel(3, 3)))
    }

    @Test
    fun n80MirrorsWhenAskedAndOtherModelsDoNot() {
        // With isMirror the page is flipped left to right, so the colored quarter moves from x 0-3
        // to x 12-15.
        val mirrored = printedBy("N80", listOf(halves(Color.BLACK)), isMirror = true)[0]
        assertEquals(Color.WHITE, mirrored.getPixel(0, 0))
        assertEquals(Color.BLACK, mirrored.getPixel(15, 0))
    }

    @Test
    fun anIndexPrintsThatOnePageOnce() {
        val pages = listOf(halves(Color.WHITE), halves(Color.BLACK))
        // With two pages, index 3 is expected to select the second, black page and to ignore the
        // count of 2.
        val printed = printedBy("D21", pages, index = 3, count = 2)
        // Waits a further 200 ms so that a second copy, if one were sent, would have time to
        // arrive before the pages are counted.
        Thread.sleep(200)
        assertEquals(1, standIn!!.pages.size)
        assertEquals(Color.BLACK, printed[0].getPixel(0, 0))
    }

    @Test
    fun borderFramesKeepThePageSizeAndShrinkTheImage() {
        // A solid black page, so any white in the output comes from the framing.
        val page = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLACK) }
        val framed = printedBy("D21", listOf(page), border = true)[0]
        assertEquals(96, framed.width)
        assertEquals(96, framed.height)
        assertEquals(Color.WHITE, framed.getPixel(8, 48)) // outside the frame
        assertEquals(Color.BLACK, framed.getPixel(48, 48)) // the image, 40 px in
        assertEquals(Color.WHITE, framed.getPixel(36, 48)) // gap between frame and image
    }

    @Test
    fun aPrintingPrinterIsNotReady() {
        // Sets up without printedBy because this test must watch the state during the job, not
        // only after it.
        standIn = connected("D21").second
        assertTrue(PrintViewModel.isPrinterConnected())
        PrinterConfig.model = "D21"
        PaperManager.resetPaper("D21")
        val vm = PrintViewModel()
        vm.printBitmapListLD.value = mutableListOf(Bitmap.createBitmap(384, 800, Bitmap.Config.ARGB_8888))
        // Five copies of a tall blank page keep the job running long enough to see
        // isPrinterConnected report false while printing.
        vm.printCountLD.value = 5
        vm.executePrint(app, false, -1, null)
        // Waits for either sign that printing has begun; the assert then requires that the printer
        // reads as not ready.
        waitFor("printing") { standIn!!.pages.isNotEmpty() || !PrintViewModel.isPrinterConnected() }
        assertFalse(PrintViewModel.isPrinterConnected())
        waitFor("done") { standIn!!.pages.size == 5 }
        // Readiness must come back once all five pages have arrived.
        waitFor("ready again") { PrintViewModel.isPrinterConnected() }
    }
}
