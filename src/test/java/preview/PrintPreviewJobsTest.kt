/*
 * Shows PrintPreviewFragment printing to a StandInPrinter connected as D21 and checks what the
 * printer receives. Helpers build striped 24x16 pages, show a preview of them over a bare
 * FragmentActivity, and wait until the printer holds a given number of pages and the view model
 * reports the printer connected again. Tests cover copies and density chosen by tapping, copies
 * printed through executePrint with a progress popup, a second job rejected while printing and
 * then cancelled, and real touches reaching the preview after a print from the template market.
 * tearDown stops the printer after each test.
 */
package preview

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.openFromMarket
import com.pelrinia.printer.diy.ui.TemplateEditFragment
import com.pelrinia.printer.paper.PaperManager
import com.pelrinia.printer.preview.PrintMode
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragment
import com.pelrinia.printer.preview.view.fragment.PrintPreviewMultiCopyStartCallback
import com.pelrinia.printer.preview.view.fragment.PrintPreviewHelper
import com.pelrinia.printer.preview.view.fragment.PrintPreviewListener
import com.pelrinia.printer.util.PopupUtil
import com.pelrinia.printer.util.PrinterConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.pelrinia.printer.diy.assertPrintsInk
import printer.PrinterTestSupport.connected
import printer.PrinterTestSupport.waitFor
import prefs.AppPrefs
import standin.StandInPrinter

/**
 * Page height in rows; 16 rows is what the mileage check counts as 2 units.
 */
private const val H = 16

/** The print preview, shown on a screen, printing to the stand-in printer. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.pelrinia.printer.bluetooth.instruction"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PrintPreviewJobsTest {
    /**
     * Null until shownPreview or a test connects, so tearDown's safe call copes with early
     * failures.
     */
    private var standIn: StandInPrinter? = null

    @After
    fun tearDown() {
        standIn?.stop()
    }

    /**
     * Columns left of shade are solid black, plus a diagonal dot wherever (x + y) % 5 == 0: for
     * page(8), (3,2) is black by shade, (11,4) black since 15 % 5 == 0, and (11,0) white.
     */
    private fun page(shade: Int) = Bitmap.createBitmap(24, H, Bitmap.Config.ARGB_8888).apply {
        for (y in 0 until H) for (x in 0 until 24) setPixel(x, y, if (x < shade || (x + y) % 5 == 0) Color.BLACK else Color.WHITE)
    }

    /** A D21 connected with its paper chosen as the app does, and a preview of [pages] shown over a screen. */
    private fun shownPreview(pages: List<Bitmap>): PrintPreviewFragment {
        standIn = connected("D21").second
        PrinterConfig.model = "D21"
        PaperManager.resetPaper("D21")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val root = FrameLayout(activity).also { activity.setContentView(it) }
        // The listener ignores printWidth and returns the pages unchanged, so the printer should
        // get exactly these 24-pixel-wide bitmaps.
        val fragment = PrintPreviewHelper.createPrintPreviewFragment(activity.supportFragmentManager, object : PrintPreviewListener {
            override suspend fun onCreatePrintBitmap(printWidth: Int) = pages
        })
        fragment.showPreview(root)
        // Same list instance; this waits until the fragment's refresh has pulled the pages from
        // the listener.
        waitFor("pages shown") { fragment.printVM.printBitmapListLD.value == pages }
        return fragment
    }

    /**
     * Both conditions are needed: the page count can be reached while the job is still finishing.
     */
    private fun printed(n: Int) = waitFor("$n pages printed") { standIn!!.pages.size == n && !printerBusy() }

    /**
     * True whenever PrintViewModel.isPrinterConnected() returns false.
     */
    private fun printerBusy() = com.pelrinia.printer.preview.vm.PrintViewModel.isPrinterConnected().not()

    @Test
    fun pagesShownInThePreviewPrintWithTheChosenCopiesAndDensity() {
        val pages = mutableListOf(page(8), page(16))
        val fragment = shownPreview(pages)
        val binding = fragment.mBinding!!
        assertEquals(View.VISIBLE, binding.vPrintPreview.visibility)
        binding.tvPrintCopies.performClick() // 1 -> 2 copies
        binding.tvConcentration.performClick() // -> light
        binding.tvConcentration.performClick() // -> medium
        binding.tvConcentration.performClick() // -> dark
        assertEquals("2 copies", binding.tvPrintCopies.text.toString())
        assertEquals("Density: Dark", binding.tvConcentration.text.toString())

        binding.tvPrint.performClick() // busy check, then print
        // Two pages times two copies gives four pages.
        printed(4)

        // Three taps step density to dark, which the printer receives as 3.
        assertEquals(3, standIn!!.density)
        assertEquals(0, standIn!!.paperType) // continuous
        val got = standIn!!.pages
        // Copies come whole and in order: page 0, page 1, then page 0, page 1 again.
        for ((i, p) in listOf(pages[0], pages[1], pages[0], pages[1]).withIndex())
            for (y in 0 until H) for (x in 0 until 24) assertEquals("page $i ($x,$y)", p.getPixel(x, y), got[i].getPixel(x, y))
    }

    @Test
    fun severalCopiesPrintPageByPageWithProgressAndKeepTheMileage() {
        val pages = mutableListOf(page(8), page(16))
        val fragment = shownPreview(pages)
        // A count above one is what makes isMultiCopy true.
        fragment.printVM.printCountLD.value = 2
        assertTrue(fragment.isMultiCopy)
        val popup = fragment.progressPopup().apply { printBitmapList = pages; setPrintCount(2); show() }
        fragment.printCount = 0
        // printCount is reset to 0 and passed as the start, so the callback's count reaches 4
        // after two copies of two pages.
        fragment.printVM.executePrint(fragment.requireContext(), false, fragment.printCount, PrintPreviewMultiCopyStartCallback(fragment))
        waitFor("all page-copies printed") { fragment.printCount == 4 }
        printed(4)
        assertEquals("Printing 4/4", popup.findViewById<TextView>(R.id.tv_progress).text.toString())

        for ((i, p) in listOf(pages[0], pages[1], pages[0], pages[1]).withIndex())
            for (y in 0 until H) for (x in 0 until 24) assertEquals("page $i ($x,$y)", p.getPixel(x, y), standIn!!.pages[i].getPixel(x, y))
        // A null parent means the popup was dismissed once the last page-copy finished.
        assertTrue(popup.parent == null)
        assertEquals(4L, AppPrefs.mSp.getLong("USER_PRINT_MILEAGE", 0L)) // 16 rows = 2 units, each page once
    }

    @Test
    fun busyPrinterIsReportedAndCancelFromTheProgressPopupStopsTheCopiesLeft() {
        val fragment = shownPreview(listOf(page(8)))
        // Forty copies keep the job running long enough for the second tap and the cancel to land
        // mid-print.
        fragment.printVM.printCountLD.value = 40
        // Holding the print keeps the first copy from finishing, so the second tap finds the
        // printer busy.
        standIn!!.holdPrint = true
        fragment.mBinding!!.tvPrint.performClick() // busy check, then copy after copy
        waitFor("first copy sent") { standIn!!.pages.size == 1 }
        fragment.mBinding!!.tvPrint.performClick() // a second job while the printer prints: reported not ready
        waitFor("busy reported") { AppUtil.messageView.text.toString() == "The printer is not ready" }
        standIn!!.holdPrint = false
        waitFor("two copies printed") { standIn!!.pages.size >= 2 }
        fragment.progressPopup().findViewById<TextView>(R.id.tv_cancel_print).performClick()
        waitFor("not printing") { !printerBusy() }
        // Count taken after cancel; the sleep and looper idle give any queued copy a chance to be
        // sent, and the count must not grow.
        val printed = standIn!!.pages.size
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(printed, standIn!!.pages.size)
        // Fewer than 40 shows cancel stopped the copies still left.
        assertTrue(printed < 40)
    }

    /** A finger's tap on [view]'s middle, sent to its window once the screen is idle: the topmost view there takes it. */
    private fun touch(view: View) {
        // Idling first lets pending layout and popups settle before the tap position is computed.
        shadowOf(Looper.getMainLooper()).idle()
        val window = view.rootView
        // Window coordinates, because the events go to the root view, not to view itself.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // Both events share down time t; the final 0 is the meta state.
            window.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun afterASingleCopyPrintTheTipClosesAndThePreviewTakesTouches() {
        // A fresh start: the loading popup is built by the first screen that shows one, here the preview's.
        PopupUtil::class.java.getDeclaredField("loadingPopupView").apply { isAccessible = true }.set(null, null)
        standIn = connected("D21").second
        PaperManager.resetPaper("D21")
        // The "Timetable" template, from the main screen's template market, printed once from its preview.
        val edit = openFromMarket(2).childFragmentManager.primaryNavigationFragment as TemplateEditFragment
        val preview = edit.mPrintPreviewFragment
        assertPrintsInk(edit.mBinding!!.root, standIn!!, preview) { edit.mBinding!!.ivPrint.performClick() }
        printed(1)
        // Waiting for the end matters: a tap while printing would take the busy path instead of
        // printing again.
        waitFor("the print's end") { !preview.printVM.state.isPrinting }
        // A dispatched touch rather than performClick, so a tip still covering the button would
        // take it and the second print would never arrive.
        touch(preview.mBinding!!.tvPrint)
        printed(2)
        waitFor("the second print's end") { !preview.printVM.state.isPrinting }
        touch(preview.mBinding!!.tvClose)
        // The close button hides the preview fragment rather than removing it.
        assertTrue(preview.isHidden)
    }
}
