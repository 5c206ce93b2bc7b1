/*
 * Builds MainActivity against StandInServer for a given PrinterConfig.model and reads the tab
 * fragments listed in mStates. One test maps models to tab sets. One walks the two guide overlays
 * on a disconnected N20. One skips the scan screen, picks D20 from the model popup and checks that
 * the activity is recreated with the D20 tabs. PrinterConfig.model is global, so each test sets it
 * and the @After restores N20.
 */
package com.pelrinia.printer.begin

import com.pelrinia.printer.begin.ui.MainActivity
import com.pelrinia.printer.diy.ui.PrintMainFragment
import com.pelrinia.printer.material.ui.MaterialMainFragment
import com.pelrinia.printer.user.ui.UserMainFragment
import com.pelrinia.printer.util.PrinterConfig
import com.pelrinia.printer.util.retrofit.RetrofitHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import android.location.LocationManager
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.enums.PopupStatus
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.ui.ScanDeviceActivity
import com.pelrinia.printer.diy.ui.ScanDeviceFragment
import com.pelrinia.printer.mvvm.viewmodel.EquipmentModel
import org.robolectric.Shadows.shadowOf
import printer.PrinterTestSupport
import printer.PrinterTestSupport.waitFor
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/** The main screen's tabs follow the printer model, connected or chosen. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {

    @After
    fun resetModel() {
        PrinterConfig.model = "N20"
    }

    /**
     * Returns the tab fragment classes paired with mStates.flag. For example, N15 gives Print and
     * User with flag true, while D20 gives Print, Material and User with flag false.
     */
    private fun tabsFor(model: String): Pair<List<Class<*>>, Boolean?> {
        PrinterConfig.model = model
        RetrofitHolder.init(StandInServer.shared.url)
        val states = Robolectric.buildActivity(MainActivity::class.java).setup().get().mStates
        return states.fragments.get()!!.map { it.javaClass } to states.flag.get()
    }

    @Test
    fun n20SeriesAndN40GetPrintAndUserOthersAlsoMaterial() {
        val two = listOf(PrintMainFragment::class.java, UserMainFragment::class.java)
        assertEquals(two to true, tabsFor("N15"))
        assertEquals(two to false, tabsFor("N40"))
        assertEquals(
            listOf(PrintMainFragment::class.java, MaterialMainFragment::class.java, UserMainFragment::class.java) to false,
            tabsFor("D20")
        )
    }

    /** Disconnected N20: the connect guide's views show; "Got it" hides them and shows the tutorial guide's, whose "Got it" hides those. */
    @Test
    fun theGuidesFollowEachOther() {
        PrinterConfig.model = "N20"
        RetrofitHolder.init(StandInServer.shared.url)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        val root = main.window.decorView
        // Runs pending bindings and a full 1080 by 1920 layout before each read, so visibility
        // changes set through data binding after a click are already applied.
        fun shown(id: Int): Boolean {
            main.mBinding.executePendingBindings()
            root.measure(exactly(1080), exactly(1920))
            root.layout(0, 0, 1080, 1920)
            return root.findViewById<View>(id).visibility == View.VISIBLE
        }
        assertTrue(shown(R.id.btnTopRight3) && !shown(R.id.btnToConnect2))
        // Dismissing the connect guide must hide its button and bring up the tutorial guide
        // together with its background.
        root.findViewById<View>(R.id.tvConnectClickKnow).performClick()
        assertTrue(!shown(R.id.btnTopRight3) && shown(R.id.btnToConnect2) && shown(R.id.viewBg))
        root.findViewById<View>(R.id.tvClickKnow).performClick()
        assertTrue(!shown(R.id.btnToConnect2) && !shown(R.id.viewBg))
    }

    @Test
    fun aSkippedScanOffersTheServersModelsAndTheTabsFollowTheChosenOne() {
        PrinterConfig.model = "N20"
        RetrofitHolder.init(StandInServer.shared.url)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        // The print tab is the first fragment; each pass of the wait lays out the window until
        // that fragment is resumed.
        val printMain = main.mStates.fragments.get()!![0] as PrintMainFragment
        waitFor("the print page") {
            main.window.decorView.run { measure(exactly(1080), exactly(1920)); layout(0, 0, 1080, 1920) }
            printMain.isResumed
        }
        // the print page's connect opens the scan screen; its skip leaves it without a printer
        PrinterTestSupport.initSdk()
        shadowOf(main.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        printMain.mBinding!!.tvConnect.performClick()
        // The scan screen is built from the intent that MainActivity recorded, since Robolectric
        // only records started activities and does not launch them.
        val scan = Robolectric.buildActivity(ScanDeviceActivity::class.java, shadowOf(main).nextStartedActivity).setup().visible().get()
        val scanPage = scan.supportFragmentManager.fragments.single()
        // The scan fragment is either the screen's only fragment or the only child of that
        // fragment.
        val skip = (scanPage as? ScanDeviceFragment ?: scanPage.childFragmentManager.fragments.single() as ScanDeviceFragment).mBinding!!.tvSkip
        shadowOf(Looper.getMainLooper()).idle()
        scan.window.decorView.run { measure(exactly(1080), exactly(1920)); layout(0, 0, 1080, 1920) }
        // The skip button must be laid out, visible and of non-zero size before the click, so the
        // click matches what a user could reach.
        assertTrue(skip.isShown && skip.width > 0 && skip.height > 0)
        skip.performClick()
        assertTrue(scan.isFinishing)

        waitFor("the model choice") { main.printDevicePopupView?.popupStatus == PopupStatus.Show }
        val popup = main.printDevicePopupView!!
        // The popup lists the server's four models in this order, and EquipmentModel now holds all
        // four as well.
        assertEquals(listOf("N20", "N12", "N40", "D20"), popup.adapter.items!!.map { it.equipmentName })
        assertEquals(4, EquipmentModel().equipmentList.size)
        val rows = popup.findViewById<RecyclerView>(R.id.rv_print_device)
        // Laying out the list creates its row views; row index 3 is D20.
        rows.measure(exactly(1000), exactly(2000)); rows.layout(0, 0, 1000, 2000)
        rows.getChildAt(3).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("D20", PrinterConfig.model)
        // Getting a different instance from the controller means that choosing a model recreated
        // MainActivity, whose tabs now follow D20.
        assertNotSame(main, controller.get())
        assertEquals(
            listOf(PrintMainFragment::class.java, MaterialMainFragment::class.java, UserMainFragment::class.java),
            controller.get().mStates.fragments.get()!!.map { it.javaClass }
        )
    }

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
}
