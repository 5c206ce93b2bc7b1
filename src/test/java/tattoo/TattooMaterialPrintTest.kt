package tattoo

import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.databinding.PrintMainWideBinding
import com.pelrinia.printer.paper.model.entity.Paper
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragment
import com.pelrinia.printer.tattoo.view.activity.TattooEditActivity
import com.pelrinia.printer.tattoo.view.activity.TattooPaperTutorialD80Activity
import com.pelrinia.printer.tattoo.view.fragment.TattooContentFragment
import com.pelrinia.printer.tattoo.view.fragment.TattooMainFragment
import com.pelrinia.printer.R
import com.pelrinia.printer.paper.PaperManager
import com.pelrinia.printer.tattoo.view.activity.TattooMainActivity
import com.pelrinia.printer.tattoo.view.activity.TattooMaterialPreviewActivity
import com.pelrinia.printer.tattoo.view.activity.TattooPaperTutorialN80Activity
import com.pelrinia.printer.util.PrinterConfig
import paper.TattooSize
import paper.model.PaperSelection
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
import prefs.AppPrefs
import printer.PrinterTestSupport.connected
import printer.PrinterTestSupport.waitFor
import printer.StartFromMain
import standin.StandInPrinter
import java.io.File

/** Tattoo: the paper tutorial on the way in; from the print page, a material of the stand-in server printed as a stencil, and again from the tattoo editor. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.pelrinia.printer.bluetooth.instruction"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TattooMaterialPrintTest {
    private var standIn: StandInPrinter? = null

    @After
    fun tearDown() {
        standIn?.stop()
    }

    @Test
    fun thePaperTutorialCanBeDismissedForGoodAndLeadsToTheTattooScreen() {
        val tutorial = Robolectric.buildActivity(TattooPaperTutorialN80Activity::class.java).setup().get()
        tutorial.findViewById<CheckBox>(R.id.cb_paper_tutorial_remind).performClick()
        // Ticking the box stores the N80 flag as true; next then starts the tattoo screen and
        // closes the tutorial.
        assertTrue(AppPrefs.mSp.getBoolean("key_tattoo_tutorial_remind_again_n80", false))
        tutorial.findViewById<android.view.View>(R.id.tv_paper_tutorial_next).performClick()
        assertEquals(TattooMainActivity::class.java.name, shadowOf(tutorial).nextStartedActivity.component!!.className)
        assertTrue(tutorial.isFinishing)
    }

    /** Prints what the preview shows and waits until the stand-in printer holds [count] pages. */
    private fun printThrough(print: PrintPreviewFragment, count: Int) {
        assertTrue(print.isAdded)
        // Print is tapped only once the preview holds pages to send.
        waitFor("the pages shown") { print.printVM.printBitmapListLD.value?.isNotEmpty() == true }
        print.mBinding!!.tvPrint.performClick()
        // count is the printer's total so far, not the pages added by this call, so callers pass 1
        // and then 2.
        waitFor("page $count printed") { standIn!!.pages.size == count }
    }

    @Test
    fun fromTheStartAMaterialIsPrintedAndOpenedInTheEditorWhichPrintsIt() {
        standIn = connected("D80").second
        PrinterConfig.model = "D80"
        // With tattoo paper saved as the current paper, the scan tap below starts the D80 paper
        // tutorial.
        PaperManager.savePaper(PaperSelection(Paper.Type.TATTOO, TattooSize))
        // With the tutorial flag set, the tattoo host opens on its main fragment.
        AppPrefs.mSp.edit().putBoolean("USER_TATTOO_TUTORIAL", true).commit()
        val (main, wide) = StartFromMain.printPage<PrintMainWideBinding>("D80")
        wide.vScan.performClick()

        // tattoo paper in: the D80 paper tutorial, then the tattoo screen
        val tutorial = Robolectric.buildActivity(TattooPaperTutorialD80Activity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        tutorial.findViewById<View>(R.id.tv_paper_tutorial_next).performClick()
        val tattoo = Robolectric.buildActivity(TattooMainActivity::class.java, shadowOf(tutorial).nextStartedActivity).setup().get()
        val host = tattoo.supportFragmentManager.findFragmentById(R.id.fcv_tattoo_main)!!
        val tattooMain = host.childFragmentManager.fragments.single() as TattooMainFragment
        // The test waits for the server's two categories, then sizes the pager so that its first
        // content page is added.
        waitFor("the categories") { tattooMain.mBinding!!.tabTattoo.tabCount == 2 }
        tattooMain.mBinding!!.vpTattoo.apply { measure(1000, 1600); layout(0, 0, 1000, 1600) }
        shadowOf(Looper.getMainLooper()).idle()
        val content = tattoo.supportFragmentManager.fragments.filterIsInstance<TattooContentFragment>().first()
        // Once both materials arrive, the grid is laid out and its second row tapped, which starts
        // the material preview.
        waitFor("the materials") { content.contents.size == 2 }
        (content.requireView() as RecyclerView).apply { measure(1000, 1600); layout(0, 0, 1000, 1600) }.getChildAt(1).performClick()

        // a dark material: the printed stencil has black dots
        val preview = Robolectric.buildActivity(TattooMaterialPreviewActivity::class.java, shadowOf(tattoo).nextStartedActivity).setup().get()
        // The preview downloads the material before it can print; material stays null until then.
        waitFor("the material downloaded") { preview.material != null }
        preview.mBinding.tvPrint.performClick()
        // Print on the preview activity brings up its print preview, which printThrough drives to
        // the first page.
        printThrough(preview.printPreview, 1)
        val page = standIn!!.pages[0]
        // Every fourth pixel on both axes, one in sixteen, is checked for any that is not white.
        assertTrue((0 until page.width step 4).any { x -> (0 until page.height step 4).any { y -> page.getPixel(x, y) != Color.WHITE } })

        // edit: the material saved as a file is the editor's first element; the editor prints it
        preview.mBinding.tvEdit.performClick()
        // The editor's intent may not be there right after the tap, so the test waits for it.
        waitFor("the editor started") { shadowOf(preview).peekNextStartedActivity() != null }
        val edit = Robolectric.buildActivity(TattooEditActivity::class.java, shadowOf(preview).nextStartedActivity).setup().get()
        assertTrue(File(edit.viewModel.slots[0]!!.path).exists())
        edit.mBinding.tvPrint.performClick()
        // The edited print is the printer's second page in total.
        printThrough(edit.printPreview, 2)
        val edited = standIn!!.pages[1]
        assertTrue((0 until edited.width step 4).any { x -> (0 until edited.height step 4).any { y -> edited.getPixel(x, y) != Color.WHITE } })
    }
}
