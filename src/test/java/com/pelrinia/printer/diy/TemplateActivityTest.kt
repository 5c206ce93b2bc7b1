package com.pelrinia.printer.diy

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.pelrinia.printer.R
import com.pelrinia.printer.databinding.PrintMainLearnBinding
import com.pelrinia.printer.diy.ui.TemplateActivity
import com.pelrinia.printer.diy.ui.TemplateDecorateFragment
import com.pelrinia.printer.diy.ui.TemplateMarketContentFragment
import com.pelrinia.printer.diy.ui.TemplateMarketFragment
import android.os.Looper
import com.pelrinia.printer.paper.PaperManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import printer.PrinterTestSupport.connected
import standin.StandInPrinter
import printer.PrinterTestSupport.waitFor
import printer.StartFromMain

/**
 * From MainActivity (D21): the print page's template entry opens the market; the tab at [tab] is
 * chosen and its first template tapped. Returns the nav host, on the screen that tap opened.
 */
fun openFromMarket(tab: Int): NavHostFragment {
    val (main, page) = StartFromMain.printPage<PrintMainLearnBinding>("D21")
    page.clFunction5.performClick()
    val activity = StartFromMain.follow(main, TemplateActivity::class.java)
    val host = activity.supportFragmentManager.findFragmentById(R.id.fcv_template) as NavHostFragment
    val market = host.childFragmentManager.primaryNavigationFragment as TemplateMarketFragment
    val binding = market.mBinding!!
    val layout = {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }
    val tabs = binding.tabTemplate.getChildAt(0) as android.view.ViewGroup
    waitFor("the market's tabs") { tabs.childCount > tab }
    tabs.getChildAt(tab).performClick()
    lateinit var content: TemplateMarketContentFragment
    waitFor("the tab's templates") {
        layout()
        val shown = market.childFragmentManager.fragments.filterIsInstance<TemplateMarketContentFragment>()
            .firstOrNull { it.isResumed && binding.viewPager.currentItem == tab && it.adapter.dataList.isNotEmpty() }
        shown?.let { content = it } != null
    }
    content.mBinding!!.rvTemplate.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    waitFor("the template's screen") { host.childFragmentManager.primaryNavigationFragment !is TemplateMarketFragment }
    layout()
    return host
}

/** Lays [root] out, taps [previewClick] and the preview's print; the page reaching [standIn] has ink. */
fun assertPrintsInk(root: View, standIn: StandInPrinter, preview: PrintPreviewFragment, previewClick: () -> Unit) {
    val exactly = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
    root.measure(exactly(1000), exactly(2000))
    root.layout(0, 0, 1000, 2000)
    previewClick()
    shadowOf(Looper.getMainLooper()).idle()
    waitFor("pages shown") { preview.printVM.printBitmapListLD.value?.isNotEmpty() == true }
    preview.mBinding!!.tvPrint.performClick()
    waitFor("page printed") { standIn.pages.isNotEmpty() }
    val page = standIn.pages[0]
    assertTrue((0 until page.height).any { y -> (0 until page.width).any { x -> page.getPixel(x, y) != -1 } })
}

/** Template decorate, reached from the main screen: a card goes through the print preview to the printer. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.pelrinia.printer.bluetooth.instruction"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TemplateActivityTest {
    private var standIn: StandInPrinter? = null

    @After
    fun tearDown() {
        standIn?.stop()
    }

    @Test
    fun aClassCardTemplateIsDecoratedAndPrinted() {
        standIn = connected("D21").second
        PaperManager.resetPaper("D21")
        // The "Class card" tab's template (stand-in data, category 178) opens the decorate screen.
        val host = openFromMarket(1)
        assertEquals(R.id.classCardFragment, host.navController.currentDestination?.id)
        val fragment = host.childFragmentManager.primaryNavigationFragment as TemplateDecorateFragment
        val binding = fragment.mBinding!!
        // The template's picture is shown in its bands: 8 of 64 rows each at the top and bottom.
        waitFor("the template's bands") { fragment.mStates.templateBottom.get() != null }
        assertEquals(fragment.mStates.templateTop.get()!!.width / 6, fragment.mStates.templateTop.get()!!.height)
        binding.etTemplate.setText("Class 3B")
        assertPrintsInk(binding.root, standIn!!, fragment.mPrintPreviewFragment) { binding.click!!.previewClick() }
        assertEquals(1, standIn!!.pages.size)
        // The printed card starts with the top band's ink.
        val page = standIn!!.pages[0]
        assertTrue((0 until page.width).all { page.getPixel(it, 0) != -1 })
    }
}
