package tattoo

import android.content.Intent
import android.os.Looper
import android.widget.CheckBox
import com.pelrinia.printer.R
import com.pelrinia.printer.paper.PaperManager
import com.pelrinia.printer.tattoo.view.activity.TattooMainActivity
import com.pelrinia.printer.tattoo.view.activity.TattooMaterialPreviewActivity
import com.pelrinia.printer.tattoo.view.activity.TattooPaperTutorialN80Activity
import com.pelrinia.printer.util.PrinterConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import prefs.AppPrefs
import printer.PrinterTestSupport.connected
import printer.PrinterTestSupport.waitFor
import standin.StandInPrinter
import standin.StandInServer

/** Tattoo: the paper tutorial on the way in, and a material from the stand-in server printed as a stencil. */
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
        assertTrue(AppPrefs.mSp.getBoolean("key_tattoo_tutorial_remind_again_n80", false))
        tutorial.findViewById<android.view.View>(R.id.tv_paper_tutorial_next).performClick()
        assertEquals(TattooMainActivity::class.java.name, shadowOf(tutorial).nextStartedActivity.component!!.className)
        assertTrue(tutorial.isFinishing)
    }

    @Test
    fun aMaterialIsPrintedAtThePrintWidth() {
        standIn = connected("D21").second
        PrinterConfig.model = "D21"
        PaperManager.resetPaper("D21")
        val intent = Intent(RuntimeEnvironment.getApplication(), TattooMaterialPreviewActivity::class.java)
            .putExtra("TATTOO_MATERIAL", "${StandInServer.shared.url}files/sticker.png")
        val preview = Robolectric.buildActivity(TattooMaterialPreviewActivity::class.java, intent).setup().get()
        waitFor("the material downloaded") { preview.material != null }
        assertEquals(8, preview.material!!.oriBitmap.width)

        preview.mBinding.tvPrint.performClick()
        val print = preview.printPreview
        assertTrue(print.isAdded)
        // the preview's pages, as its refresh makes them from the adapter
        val pages = runBlocking { print.printBitmapAdapter.onCreatePrintBitmap(384, 0) }
        print.printVM.printBitmapListLD.value = pages
        shadowOf(Looper.getMainLooper()).idle()
        print.mBinding!!.tvPrint.performClick()
        waitFor("the stencil printed") { standIn!!.pages.size == 1 }
        assertEquals(384, standIn!!.pages[0].width)
        assertEquals(384, standIn!!.pages[0].height)
    }
}
