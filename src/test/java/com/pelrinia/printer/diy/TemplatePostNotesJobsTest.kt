package com.pelrinia.printer.diy

import com.pelrinia.printer.diy.ui.TemplatePostNotesFragment
import com.pelrinia.printer.paper.PaperManager
import com.pelrinia.printer.util.PrinterConfig
import com.pelrinia.printer.util.ViewUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import printer.PrinterTestSupport.connected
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

    @Test
    fun typedNoteIsPreviewedAndPrinted() {
        standIn = connected("D21").second
        PrinterConfig.model = "D21"
        PaperManager.resetPaper("D21")
        // The note editor not opened before: the template screens set the paper width they scale text by.
        PrinterConfig.paperLevel = 0
        // The "Notes" tab's template (stand-in data, category 180) opens the post-notes screen.
        val fragment = openFromMarket(3).childFragmentManager.primaryNavigationFragment as TemplatePostNotesFragment
        val binding = fragment.mBinding!!
        binding.executePendingBindings()
        // The default size, 16, is 16 of the D21's 384 dots across the screen-wide page.
        assertEquals(16f, binding.etPostNotes.textSize * 384 / ViewUtils.getScreenWidth(), 0.5f)
        binding.etPostNotes.setText("Homework")
        assertPrintsInk(binding.root, standIn!!, fragment.mPrintPreviewFragment) { binding.click!!.previewClick() }
    }
}
