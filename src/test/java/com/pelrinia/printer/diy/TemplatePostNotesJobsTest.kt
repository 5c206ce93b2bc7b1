package com.pelrinia.printer.diy

import android.graphics.Bitmap
import android.view.View
import com.pelrinia.printer.diy.ui.TemplatePostNotesFragment
import com.pelrinia.printer.paper.PaperManager
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragment
import com.pelrinia.printer.util.PrinterConfig
import com.pelrinia.printer.util.ViewUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import printer.PrinterTestSupport.connected
import printer.PrinterTestSupport.ink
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

    private fun shown(): TemplatePostNotesFragment {
        standIn = connected("D21").second
        PrinterConfig.model = "D21"
        PaperManager.resetPaper("D21")
        // The note editor not opened before: the template screens set the paper width they scale text by.
        PrinterConfig.paperLevel = 0
        // The "Notes" tab's template (stand-in data, category 180) opens the post-notes screen.
        val fragment = openFromMarket(3).childFragmentManager.primaryNavigationFragment as TemplatePostNotesFragment
        fragment.mBinding!!.executePendingBindings()
        return fragment
    }

    @Test
    fun typedNoteIsPreviewedAndPrinted() {
        val fragment = shown()
        val binding = fragment.mBinding!!
        // The default size, 16, is 16 of the D21's 384 dots across the screen-wide page.
        assertEquals(16f, binding.etPostNotes.textSize * 384 / ViewUtils.getScreenWidth(), 0.5f)
        binding.etPostNotes.setText("Homework")
        assertPrintsInk(binding.root, standIn!!, fragment.mPrintPreviewFragment) { binding.click!!.previewClick() }
    }

    /** A tap on [view]; the preview's pages are made anew. */
    private fun madeAnew(preview: PrintPreviewFragment, view: View) {
        val shown = if (preview.isAdded) preview.printVM.printBitmapListLD.value else null
        view.performClick()
        waitFor("pages shown") { preview.printVM.printBitmapListLD.value.let { it !== shown && it?.isNotEmpty() == true } }
    }

    /** The preview's Print: page [n] reaches the printer. */
    private fun printed(preview: PrintPreviewFragment, n: Int): Bitmap {
        preview.mBinding!!.tvPrint.performClick()
        waitFor("page $n printed") { standIn!!.pages.size == n && !preview.printVM.state.isPrinting }
        return standIn!!.pages[n - 1]
    }

    @Test
    fun aNoteTypedAfterAnEmptyNoteIsPrintedPrintsItsText() {
        val fragment = shown()
        val binding = fragment.mBinding!!
        val preview = fragment.mPrintPreviewFragment
        binding.root.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        binding.root.layout(0, 0, 1000, 2000)
        madeAnew(preview, binding.ivPrint)
        val empty = printed(preview, 1)
        // Made anew in the preview (its print mode there and back), the empty note's page still has no hint.
        repeat(2) { madeAnew(preview, preview.mBinding!!.ivPrintMode) }
        assertEquals(ink(empty), ink(printed(preview, 2)))
        preview.mBinding!!.tvClose.performClick()
        assertTrue(binding.etPostNotes.isShown)
        binding.etPostNotes.setText("Homework")
        madeAnew(preview, binding.ivPrint)
        assertTrue(ink(printed(preview, 3)) > ink(empty))
    }
}
