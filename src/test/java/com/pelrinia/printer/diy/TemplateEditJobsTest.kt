package com.pelrinia.printer.diy

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.pelrinia.printer.databinding.ItemTemplateTextBinding
import com.pelrinia.printer.diy.ui.TemplateEditFragment
import com.pelrinia.printer.paper.PaperManager
import com.pelrinia.printer.util.PrinterConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import printer.PrinterTestSupport.connected
import standin.StandInPrinter

/** Template edit: a market template reached from the main screen has its lines edited (size, add, remove) and printed. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.pelrinia.printer.bluetooth.instruction"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TemplateEditJobsTest {
    private var standIn: StandInPrinter? = null

    @After
    fun tearDown() {
        standIn?.stop()
    }

    private fun shown(): TemplateEditFragment {
        standIn = connected("D21").second
        PrinterConfig.model = "D21"
        PaperManager.resetPaper("D21")
        // The "Timetable" tab's template (stand-in data, category 179) opens the edit screen.
        val fragment = openFromMarket(2).childFragmentManager.primaryNavigationFragment as TemplateEditFragment
        fragment.mBinding!!.executePendingBindings()
        return fragment
    }

    private fun row(fragment: TemplateEditFragment, position: Int): ItemTemplateTextBinding =
        DataBindingUtil.getBinding(fragment.mBinding!!.rvTemplate.findViewHolderForAdapterPosition(position)!!.itemView)!!

    private fun exactly(size: Int) = android.view.View.MeasureSpec.makeMeasureSpec(size, android.view.View.MeasureSpec.EXACTLY)

    @Test
    fun linesAreEditedAndPrinted() {
        val fragment = shown()
        val binding = fragment.mBinding!!
        val adapter = fragment.mTemplateTextAdapter
        assertEquals(listOf("Monday", "Tuesday"), adapter.dataList.map { it.text })

        // The font size goes up by one from 16, for the lines too.
        binding.ivAddFont.performClick()
        assertEquals(17f, fragment.mStates.seekBarValue.get()!!, 0f)
        assertEquals(17f, adapter.textScale, 0f)

        // A new line, then the second line selected and removed through its manage icon.
        binding.click!!.addClick()
        assertEquals(3, adapter.dataList.size)
        binding.rvTemplate.measure(exactly(1000), exactly(2000))
        binding.rvTemplate.layout(0, 0, 1000, 2000)
        row(fragment, 1).clTemplate.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(adapter.dataList[1].isSelect)
        binding.rvTemplate.layout(0, 0, 1000, 2000)
        row(fragment, 1).ivManage.performClick()
        // A frame passes (the list lays out without the line) before the page is laid out anew.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Monday", ""), adapter.dataList.map { it.text })

        assertPrintsInk(binding.root, standIn!!, fragment.mPrintPreviewFragment) { binding.click!!.previewClick() }
    }

    @Test
    fun anAddedLineScrollsAboveTheBarAndIsInThePrintedArea() {
        val fragment = shown()
        val binding = fragment.mBinding!!
        binding.click!!.addClick()
        // A short screen, as with the keyboard up: scrolled to the end, the third line is above the bar.
        binding.root.measure(exactly(320), exactly(240))
        binding.root.layout(0, 0, 320, 240)
        (binding.clTemplateImg.parent.parent as View).scrollBy(0, 10000)
        val third = row(fragment, 2).root
        val onScreen = Rect(0, 0, third.width, third.height).also { (binding.root as ViewGroup).offsetDescendantRectToMyCoords(third, it) }
        assertTrue(onScreen.top >= binding.includeTitle.bottom && onScreen.bottom <= (binding.clFont.parent as View).top)
        // The printed area (templateBitmap's view) holds it.
        val printed = Rect(0, 0, third.width, third.height).also { binding.clTemplateImg.offsetDescendantRectToMyCoords(third, it) }
        assertTrue(printed.bottom <= binding.clTemplateImg.height)
    }
}
