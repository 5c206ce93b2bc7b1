package com.pelrinia.printer.diy

import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.pelrinia.printer.R
import com.pelrinia.printer.databinding.FragmentToolboxBinding
import com.pelrinia.printer.databinding.PrintMainLearnBinding
import com.pelrinia.printer.diy.ui.BannerToolFragment
import com.pelrinia.printer.diy.ui.LittleTextFragment
import com.pelrinia.printer.diy.ui.RulerToolFragment
import com.pelrinia.printer.diy.ui.ToolboxActivity
import com.pelrinia.printer.diy.ui.WebPrintActivity
import androidx.recyclerview.widget.RecyclerView
import database.DatabaseHolder
import standin.StandInServer
import com.pelrinia.printer.paper.PaperManager
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragment
import com.pelrinia.printer.util.PrinterConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import printer.StartFromMain
import printer.PrinterTestSupport.connected
import printer.PrinterTestSupport.waitFor
import standin.StandInPrinter

/** The tools of the main screen's toolbox (D21): each prints what it makes through the print preview. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.pelrinia.printer.bluetooth.instruction"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ToolsTest {
    /**
     * Set by whichever helper connects, so that tearDown can stop it; it stays null when a test
     * connects nothing.
     */
    private var standIn: StandInPrinter? = null

    @After
    fun tearDown() {
        standIn?.stop()
    }

    /** Main screen -> the print page's toolbox -> the tool's card: the tool shown. */
    private inline fun <reified T : Fragment> shown(card: (FragmentToolboxBinding) -> View): T {
        // The connection, model and paper reset come before any screen opens, so the tool starts
        // with a D21 and its paper.
        standIn = connected("D21").second
        PrinterConfig.model = "D21"
        PaperManager.resetPaper("D21")
        val (main, page) = StartFromMain.printPage<PrintMainLearnBinding>("D21")
        page.clFunction2.performClick()
        // The toolbox is built from the intent that the main activity started, because Robolectric
        // does not launch started activities by itself.
        val toolbox = Robolectric.buildActivity(ToolboxActivity::class.java, shadowOf(main).nextStartedActivity).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The toolbox must hold exactly one fragment, the hub; single() fails on none or several.
        // The hub's binding is read from its view to reach the card.
        val hub = toolbox.supportFragmentManager.fragments.single()
        card(DataBindingUtil.getBinding(hub.requireView())!!).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After the card's click and an idle, the fragment of type T must be the only one of that
        // type.
        return toolbox.supportFragmentManager.fragments.filterIsInstance<T>().single()
    }

    private fun printed(preview: PrintPreviewFragment): Bitmap {
        waitFor("pages shown") { preview.printVM.printBitmapListLD.value?.isNotEmpty() == true }
        preview.mBinding!!.tvPrint.performClick()
        waitFor("page printed") { standIn!!.pages.isNotEmpty() }
        return standIn!!.pages[0]
    }

    /**
     * -1 is opaque white as an ARGB int, so a row counts as soon as one of its pixels is not
     * white.
     */
    private fun darkRows(page: Bitmap) = (0 until page.height).count { y -> (0 until page.width).any { x -> page.getPixel(x, y) != -1 } }

    @Test
    fun typedTextIsPreviewedAndPrinted() {
        val fragment = shown<LittleTextFragment> { it.cvSmallCharacters }
        val binding = fragment.mBinding!!
        binding.executePendingBindings()
        binding.click!!.previewClick()
        // With the text still empty, the preview tap does not add the preview; only the second
        // tap, after typing, leads to a print.
        assertFalse(fragment.mPrintPreviewFragment.isAdded)
        binding.etLittleText.setText("Hello")
        binding.click!!.previewClick()
        assertTrue(darkRows(printed(fragment.mPrintPreviewFragment)) > 0)
    }

    @Test
    fun rulerOfTheTypedLengthIsPrinted() {
        val fragment = shown<RulerToolFragment> { it.cvRuler }
        val view = fragment.requireView()
        view.findViewById<View>(R.id.tv_ruler_length).performClick()
        // The popup is searched for in the activity's decor view, not the fragment's view, and
        // polled until it appears.
        waitFor("the length popup") { fragment.requireActivity().window.decorView.findViewById<View>(R.id.et_ruler) != null }
        val decor = fragment.requireActivity().window.decorView
        shadowOf(Looper.getMainLooper()).idle()
        val field = decor.findViewById<EditText>(R.id.et_ruler)
        val confirm = decor.findViewById<android.widget.TextView>(R.id.tv_confirm)
        // The popup is laid out: its field, and beside it the confirm with its word.
        assertTrue(field.width > 0 && confirm.width > 0 && confirm.text.isNotEmpty() && confirm.left >= field.right)
        field.setText("3")
        confirm.performClick()
        // Confirm copies the field's text into the fragment's length state.
        assertEquals("3", fragment.mStates.lengthText.get())
        view.findViewById<View>(R.id.tv_ruler_print).performClick()
        // 3 cm at 8 dots a millimetre, with a tick at each millimetre.
        val page = printed(fragment.mPrintPreviewFragment)
        // 3 cm is 30 mm, and at 8 dots a millimetre that makes 240 dots, so the page is at least
        // that long.
        assertTrue(page.height >= 240)
        // Counts tick starts in column 20: inked pixels in the first row, or with white directly
        // above. Ticks at 0 through 30 mm give 31.
        assertEquals(31, (0 until page.height).count { y -> page.getPixel(20, y) != -1 && (y == 0 || page.getPixel(20, y - 1) == -1) })
    }

    @Test
    fun bannerTextRunsAlongThePaper() {
        val fragment = shown<BannerToolFragment> { it.cvBanner }
        val view = fragment.requireView()
        view.findViewById<EditText>(R.id.et_banner_text).setText("SALE")
        view.findViewById<View>(R.id.tv_banner_print).performClick()
        val page = printed(fragment.mPrintPreviewFragment)
        // Four letters as high as the paper is wide make a page longer than wide.
        assertTrue(page.height > page.width)
        // More than half of the rows inked shows that the text runs over most of the page's
        // length.
        assertTrue(darkRows(page) > page.height / 2)
    }

    /** Web print (no button of this version opens it): a site added, its page opened, the whole page printed. */
    @Test
    fun addedSitesPageIsPrinted() {
        standIn = connected("D21").second
        PrinterConfig.model = "D21"
        PaperManager.resetPaper("D21")
        // Built directly with no launching intent, after the same printer setup that shown does.
        val web = Robolectric.buildActivity(WebPrintActivity::class.java).setup().visible().get()
        val decor = web.window.decorView
        // Lays the window out at 1080x1920 before each lookup, so that the list has bound a view
        // holder at [position].
        fun item(position: Int): View {
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            decor.layout(0, 0, 1080, 1920)
            return decor.findViewById<RecyclerView>(R.id.rv_web).findViewHolderForAdapterPosition(position)!!.itemView
        }
        item(0).performClick()
        waitFor("the address popup") { decor.findViewById<View>(R.id.et_url) != null }
        val url = StandInServer.shared.url + "/web/page.html"
        decor.findViewById<EditText>(R.id.et_url).setText(url)
        decor.findViewById<EditText>(R.id.et_name).setText("Shop")
        // The confirm's tap stores the site, and the database must then hold this address alone.
        decor.findViewById<View>(R.id.count_sign).performClick()
        assertEquals(listOf(url), DatabaseHolder.getInstance().webUrlDao().getAll().map { it.url })
        // The stored site is at position 0, and its tap loads its address in the web view.
        item(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(url, shadowOf(web.mWebView).lastLoadedUrl)
        decor.findViewById<View>(R.id.tv_web_print).performClick()
        waitFor("the mode popup") { decor.findViewById<View>(R.id.tv_simple) != null }
        // Choosing tv_simple in the mode popup sends the page to the preview; the test only asks
        // for a printed page of non-zero height.
        decor.findViewById<View>(R.id.tv_simple).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(printed(web.mPrintPreviewFragment).height > 0)
    }
}
