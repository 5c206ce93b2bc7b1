package com.pelrinia.printer.diy

import androidx.fragment.app.FragmentActivity
import com.pelrinia.printer.diy.ui.LittleTextFragment
import com.pelrinia.printer.paper.PaperManager
import com.pelrinia.printer.util.PrinterConfig
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import printer.PrinterTestSupport.connected
import printer.PrinterTestSupport.waitFor
import standin.StandInPrinter

/** The little text tool: typed text goes through the print preview to the printer; no text, no preview. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.pelrinia.printer.bluetooth.instruction"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LittleTextTest {
    private var standIn: StandInPrinter? = null

    @After
    fun tearDown() {
        standIn?.stop()
    }

    private fun shown(): LittleTextFragment {
        standIn = connected("D21").second
        PrinterConfig.model = "D21"
        PaperManager.resetPaper("D21")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = LittleTextFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun typedTextIsPreviewedAndPrinted() {
        val fragment = shown()
        val binding = fragment.mBinding!!
        binding.executePendingBindings()
        binding.etLittleText.setText("Hello")
        binding.click!!.previewClick()
        val preview = fragment.mPrintPreviewFragment
        waitFor("pages shown") { preview.printVM.printBitmapListLD.value?.isNotEmpty() == true }
        preview.mBinding!!.tvPrint.performClick()
        waitFor("page printed") { standIn!!.pages.isNotEmpty() }
        val page = standIn!!.pages[0]
        assertTrue((0 until page.height).any { y -> (0 until page.width).any { x -> page.getPixel(x, y) != -1 } })
    }

    @Test
    fun emptyTextOpensNoPreview() {
        val fragment = shown()
        fragment.mBinding!!.click!!.previewClick()
        assertFalse(fragment.mPrintPreviewFragment.isAdded)
    }
}
