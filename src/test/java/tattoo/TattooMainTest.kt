package tattoo

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.ui.ImgEditActivity
import com.pelrinia.printer.tattoo.view.fragment.ImgSettingFragment
import com.pelrinia.printer.tattoo.view.activity.TattooMainActivity
import com.pelrinia.printer.tattoo.view.fragment.TattooContentFragment
import com.pelrinia.printer.tattoo.view.fragment.TattooMainFragment
import com.pelrinia.printer.tattoo.view.fragment.TattooTutorialFragment
import prefs.AppPrefs
import com.pelrinia.printer.util.retrofit.RetrofitHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import printer.PrinterTestSupport.waitFor
import standin.StandInServer
import standin.StandInPrinter
import printer.PrinterTestSupport
import com.pelrinia.printer.diy.ui.ScanDeviceActivity
import com.pelrinia.printer.diy.ui.ScanDeviceFragment
import com.pelrinia.printer.util.PrinterConfig
import org.junit.After
import org.robolectric.annotation.Config

/** The tattoo screen: the tutorial once, then the main page: a tab per material category of the stand-in server, each listing its materials. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["com.pelrinia.printer.bluetooth.instruction"])
class TattooMainTest {
    /**
     * Only the second test starts a printer, so tearDown stops nothing after the first.
     */
    private var standIn: StandInPrinter? = null

    @After
    fun tearDown() {
        standIn?.stop()
        // PrinterConfig holds shared state; the model and density go back to N20 and 0 so that
        // later tests don't start from values a test here left.
        PrinterConfig.model = "N20"
        PrinterConfig.printDensity = 0f
    }

    @Test
    fun theTutorialLeadsToCategoriesThatShowTheirMaterialsAndAMaterialOpensItsPreview() {
        RetrofitHolder.init(StandInServer.shared.url)
        val activity = Robolectric.buildActivity(TattooMainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fcv_tattoo_main)!!
        // With USER_TATTOO_TUTORIAL unset, the host's single child is the tutorial. Tapping start
        // must both record the flag and replace the tutorial with the main fragment.
        assertTrue(host.childFragmentManager.fragments.single() is TattooTutorialFragment)
        activity.findViewById<android.view.View>(R.id.tv_tattoo_tutorial_start).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AppPrefs.mSp.getBoolean("USER_TATTOO_TUTORIAL", false))
        val main = host.childFragmentManager.fragments.single() as TattooMainFragment
        val tabs = main.mBinding!!.tabTattoo
        waitFor("the categories") { tabs.tabCount == 2 }
        assertEquals(listOf("Flowers", "Lines"), (0 until 2).map { tabs.getTabAt(it)!!.text.toString() })

        val pager = main.mBinding!!.vpTattoo
        // The pager is sized by hand so that it lays out and adds its first page, which is then
        // found on the activity's fragment manager.
        pager.measure(1000, 1600); pager.layout(0, 0, 1000, 1600)
        shadowOf(Looper.getMainLooper()).idle()
        val first = activity.supportFragmentManager.fragments.filterIsInstance<TattooContentFragment>().first()
        waitFor("the Flowers materials") { first.contents.size == 2 }
        assertTrue(first.contents.all { it.content.endsWith(".png") })

        // The grid is laid out so its rows exist as children. Row 1 is the second material, and
        // tapping it must start the preview with that material's content in TATTOO_MATERIAL.
        val grid = first.requireView() as RecyclerView
        grid.measure(1000, 1600); grid.layout(0, 0, 1000, 1600)
        grid.getChildAt(1).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("com.pelrinia.printer.tattoo.view.activity.TattooMaterialPreviewActivity", intent.component!!.className)
        assertEquals(first.contents[1].content, intent.getStringExtra("TATTOO_MATERIAL"))
    }

    /**
     * With a D80 connected by the scan screen, the main page's edit opens the image setting on a picked picture, whose size in mm (at
     * the printer's 8 dots a mm) both fields start from; while a size is typed the other follows the picture's ratio.
     */
    @Test
    fun withAD80ConnectedTheSizeStartsFromThePictureAndTypedSizesKeepThePicturesRatioAtEveryKeystroke() {
        RetrofitHolder.init(StandInServer.shared.url)
        PrinterTestSupport.initSdk()
        val scan = Robolectric.buildActivity(ScanDeviceActivity::class.java).setup().get()
        standIn = StandInPrinter("D80").apply { start() }.also { it.announce(scan, -40) }
        val rows = scan.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<ScanDeviceFragment>().single().mBinding!!.rvDeviceList
        // The rows are measured and laid out on every try, because the listed printer only becomes
        // a child at a layout after it has arrived.
        waitFor("the printer listed") { rows.measure(1000, 1000); rows.layout(0, 0, 1000, 1000); rows.childCount == 1 }
        rows.getChildAt(0).performClick()
        // Tapping the row connects, and the scan screen finishing is taken as the sign that the
        // connection is done.
        waitFor("connected and the scan screen closed") { scan.isFinishing }
        AppPrefs.mSp.edit().putBoolean("USER_TATTOO_TUTORIAL", true).commit()
        val tattoo = Robolectric.buildActivity(TattooMainActivity::class.java).setup().get()
        val main = tattoo.supportFragmentManager.findFragmentById(R.id.fcv_tattoo_main)!!.childFragmentManager.fragments.single() as TattooMainFragment
        main.mBinding!!.clEdit.performClick()
        val edit = Robolectric.buildActivity(ImgEditActivity::class.java, shadowOf(tattoo).nextStartedActivity).setup().get()
        val picture = java.io.File.createTempFile("tattoo", ".png").apply {
            outputStream().use { Bitmap.createBitmap(720, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The edit screen asked for a picture by startActivityForResult; answering that same
        // intent with the file's URI plays the user's pick.
        shadowOf(edit).receiveResult(shadowOf(edit).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = edit.supportFragmentManager.findFragmentById(R.id.fragment_container_view)!!.childFragmentManager.fragments.single() as ImgSettingFragment
        // At 8 dots a mm, 720 px gives 90 mm and 480 px gives 60 mm.
        val size = fragment.mBinding!!.includeSizeSetting
        // 720 x 480 px at 203 dpi
        assertEquals(listOf("Size: 90*60mm", "90", "60"), listOf(size.tvImageSize, size.etWidthValue, size.etHeightValue).map { it.text.toString() })
        // Each keystroke is a separate setText, and the ratio is 720:480. Typing 301 gives a
        // height of 301 × 480 / 720 = 200.67, shown as 200, and the width keeps the 301 that was
        // typed.
        for (typed in listOf("3", "30", "301")) size.etWidthValue.setText(typed)
        assertEquals("200", size.etHeightValue.text.toString())
        assertEquals("301", size.etWidthValue.text.toString())
        // Typing a height of 90 gives a width of 90 × 720 / 480 = 135.
        for (typed in listOf("9", "90")) size.etHeightValue.setText(typed)
        assertEquals("135", size.etWidthValue.text.toString())
    }
}
