package com.pelrinia.printer.diy

import com.pelrinia.printer.diy.ui.TemplatePostNotesFragment
import com.pelrinia.printer.paper.PaperManager
import com.pelrinia.printer.util.PrinterConfig
import com.pelrinia.printer.util.UiUtils
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import android.os.Looper
import printer.PrinterTestSupport.connected
import printer.PrinterTestSupport.waitFor
import standin.StandInPrinter

/** Template post notes (from the main screen's template market): a typed note goes through the print preview to the printer. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.pelrinia.printer.bluetooth.instruction"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TemplatePostNotesJobsTest {
    private var standIn: StandInPrinter? = null

    @After
    fun tearDown() {
        standIn?.stop()
    }

    private fun exactly(size: Int) = android.view.View.MeasureSpec.makeMeasureSpec(size, android.view.View.MeasureSpec.EXACTLY)

    @Test
    fun typedNoteIsPreviewedAndPrinted() {
        standIn = connected("D21").second
        PrinterConfig.model = "D21"
        PaperManager.resetPaper("D21")
        // As the note editor sets it (nothing on the template path does).
        PrinterConfig.paperLevel = UiUtils.printerProvider.getPrinterSpecification("D21").type / 8
        // The "Notes" tab's template (stand-in data, category 180) opens the post-notes screen.
        val fragment = openFromMarket(3).childFragmentManager.primaryNavigationFragment as TemplatePostNotesFragment
        val binding = fragment.mBinding!!
        binding.executePendingBindings()
        binding.etPostNotes.setText("Homework")
        binding.root.measure(exactly(1000), exactly(2000))
        binding.root.layout(0, 0, 1000, 2000)
        binding.click!!.previewClick()
        shadowOf(Looper.getMainLooper()).idle()
        val preview = fragment.mPrintPreviewFragment
        waitFor("pages shown") { preview.printVM.printBitmapListLD.value?.isNotEmpty() == true }
        preview.mBinding!!.tvPrint.performClick()
        waitFor("page printed") { standIn!!.pages.isNotEmpty() }
        val page = standIn!!.pages[0]
        assertTrue((0 until page.height).any { y -> (0 until page.width).any { x -> page.getPixel(x, y) != -1 } })
    }
}
