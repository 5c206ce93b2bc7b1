/*
 * Hosts PrintMainFragment either alone in a bare FragmentActivity through open, or as the first
 * tab of MainActivity, with PrinterConfig.model set per case and RetrofitHolder pointed at
 * StandInServer. The layout inside dynamicContainer depends on the model, so each test casts that
 * child's binding to the page class for its model. Started activities are read from Robolectric's
 * record rather than run, and views flattens the window's whole view tree so popup text and
 * buttons can be found. The @After puts the model back to N20.
 */
package com.pelrinia.printer.diy

import android.app.Activity
import android.os.Looper
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.google.zxing.BarcodeFormat
import com.pelrinia.printer.R
import androidx.databinding.ViewDataBinding
import com.pelrinia.printer.begin.ui.MainActivity
import com.pelrinia.printer.databinding.FragmentPrintMainBinding
import com.pelrinia.printer.databinding.PrintMainFlourBinding
import com.pelrinia.printer.databinding.PrintMainLabelBinding
import com.pelrinia.printer.databinding.PrintMainLearnBinding
import com.pelrinia.printer.databinding.PrintMainWideBinding
import com.pelrinia.printer.diy.ui.PrintMainFragment
import com.pelrinia.printer.diy.ui.PrintMainResultCallback
import com.pelrinia.printer.diy.ui.ScanDeviceActivity
import com.pelrinia.printer.paper.PaperManager
import com.pelrinia.printer.util.PrinterConfig
import com.pelrinia.printer.util.retrofit.RetrofitHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import printer.PrinterTestSupport
import printer.PrinterTestSupport.waitFor
import standin.StandInServer

/** The print page of the main screen, on the N20 series: its label page, the scan and connect jobs. */
@RunWith(RobolectricTestRunner::class)
class PrintMainTest {

    @After
    fun resetModel() {
        PrinterConfig.model = "N20"
    }

    /**
     * Walks depth first, listing each parent before its children and including the root itself.
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun open(model: String = "N20"): Pair<FragmentActivity, PrintMainFragment> {
        RetrofitHolder.init(StandInServer.shared.url)
        PrinterConfig.model = model
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A plain FrameLayout with id 1 gives the fragment a container; commitNow then creates the
        // fragment's views before open returns.
        FrameLayout(host).also { it.id = 1; host.setContentView(it) }
        val fragment = PrintMainFragment()
        host.supportFragmentManager.beginTransaction().add(1, fragment).commitNow()
        // Pending bindings are run before the tests read dynamicContainer's first child.
        fragment.mBinding!!.executePendingBindings()
        return host to fragment
    }

    @Test
    fun labelPageListsTheModelsTemplatesAndAScannedCodeGoesToTheLabelEditor() {
        val (host, fragment) = open()
        // For N20, the first child of dynamicContainer is bound as the label page.
        val page = DataBindingUtil.getBinding<PrintMainLabelBinding>(fragment.mBinding!!.dynamicContainer.getChildAt(0))!!
        // Templates and the banner both come from StandInServer, so each is awaited.
        waitFor("the N20 templates") { fragment.adapter.dataList.map { it.templateName } == listOf("Price tag") }
        assertEquals(false, fragment.mStates.isRecord.get())
        waitFor("the server's banner") { page.bannerViewLabel.i?.c() == 1 }
        assertEquals("Welcome", fragment.mStates.bannerList.get()!![0]!!.activityName)

        // Tapping the record tab swaps the two colours: the record colour turns dark and the
        // template colour turns unselected.
        page.tvPrintRecord.performClick()
        assertEquals(R.color.black_333333, fragment.mStates.recordColor.get())
        assertEquals(R.color.unselect, fragment.mStates.templateColor.get())

        // The scanner's answer shows the code; confirm opens the label editor with it.
        PrintMainResultCallback(fragment, 0).onActivityResult(
            ActivityResult(
                Activity.RESULT_OK,
                Intent().putExtra("SCAN_RESULT", "6901234567892").putExtra("SCAN_BARCODE_FORMAT", BarcodeFormat.EAN_13)
            )
        )
        // The result callback is driven directly with an OK result carrying an EAN-13 code; the
        // popup showing the code is found by its text anywhere under the window.
        waitFor("the scan result popup") { views(host.window.decorView).any { it is TextView && it.text.startsWith("6901234567892") } }
        views(host.window.decorView).filterIsInstance<Button>().single { it.text.toString() == "OK" }.performClick()
        val intent = shadowOf(host).nextStartedActivity
        assertEquals("com.pelrinia.printer.label.ui.LabelActivity", intent.component!!.className)
        assertTrue(intent.getBooleanExtra("LABEL_SCAN", false))
        assertEquals("6901234567892", intent.getStringExtra("LABEL_CODE_CONTENT"))
        assertEquals(BarcodeFormat.EAN_13, intent.getSerializableExtra("LABEL_CODE_FORMAT"))
    }

    @Test
    fun connectGoesThroughPermissionsToTheDeviceScreen() {
        val (host, fragment) = open()
        shadowOf(host.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)

        // Without the Bluetooth permissions the tap asks for them and stops there; refused, the
        // page's popup asks again.
        fragment.mBinding!!.tvConnect.performClick()
        // The tap starts only the system permission request; nothing else is started after it.
        val ask = shadowOf(host).nextStartedActivity
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", ask.action)
        assertEquals(null, shadowOf(host).nextStartedActivity)
        val names = ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        // Every requested permission comes back denied, which leads the page to show its own
        // popup.
        shadowOf(host).receiveResult(ask, Activity.RESULT_OK, Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { PackageManager.PERMISSION_DENIED }))
        waitFor("the permissions popup") { host.window.decorView.findViewById<View>(R.id.tvCountersign) != null }
        host.window.decorView.findViewById<View>(R.id.tvCountersign).performClick()
        // Tapping tvCountersign starts a second permission request.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(host).nextStartedActivity.action)

        PrinterTestSupport.initSdk()
        // After PrinterTestSupport.initSdk, the same tap opens ScanDeviceActivity with
        // SCAN_DEVICE_NAV set to 0.
        fragment.mBinding!!.tvConnect.performClick()
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(ScanDeviceActivity::class.java.name, intent.component!!.className)
        assertEquals(0, intent.getIntExtra("SCAN_DEVICE_NAV", -1))
    }

    @Test
    fun tattooWithoutTattooPaperAsksFirstThenShowsTheModelsPaperTutorial() {
        val (host, fragment) = open("D80")
        // With no paper chosen, the D80 scan button starts nothing and shows a hint first.
        PaperManager.currentPaper = null
        val page = DataBindingUtil.getBinding<PrintMainWideBinding>(fragment.mBinding!!.dynamicContainer.getChildAt(0))!!
        page.vScan.performClick()
        assertEquals(null, shadowOf(host).nextStartedActivity)
        waitFor("the paper hint") { host.window.decorView.findViewById<View>(R.id.tv_confirm) != null }
        // Confirming the hint opens the D80 paper tutorial.
        host.window.decorView.findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals(
            "com.pelrinia.printer.tattoo.view.activity.TattooPaperTutorialD80Activity",
            shadowOf(host).nextStartedActivity.component!!.className
        )
    }

    @Test
    fun eachButtonOfTheModelsPageOpensItsScreen() {
        RetrofitHolder.init(StandInServer.shared.url)
        // The camera permission is granted once, up front, for all four models.
        shadowOf(PrinterTestSupport.app).grantPermissions(android.Manifest.permission.CAMERA)
        /** The main screen on [model]; each view that [taps] names on its print page opens the named screen. */
        fun check(model: String, taps: (ViewDataBinding, FragmentPrintMainBinding) -> List<Pair<View, String>>) {
            PrinterConfig.model = model
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
            // Idling runs tasks posted while MainActivity is set up, before the print tab is read.
            shadowOf(Looper.getMainLooper()).idle()
            val fragment = main.mStates.fragments.get()!![0] as PrintMainFragment
            // The print tab's bindings are run so its page sits in dynamicContainer; each caller
            // casts the page binding to its model's class.
            val head = fragment.mBinding!!.apply { executePendingBindings() }
            val page = DataBindingUtil.getBinding<ViewDataBinding>(head.dynamicContainer.getChildAt(0))!!
            for ((view, screen) in taps(page, head)) {
                view.performClick()
                // Compares simple class names, which are null when nothing started; the model is
                // the failure message, so a mismatch shows which model failed.
                assertEquals(model, screen, shadowOf(main).nextStartedActivity?.component?.className?.substringAfterLast('.'))
            }
        }
        check("D21") { p, _ ->
            p as PrintMainLearnBinding
            listOf(p.clFunction1 to "DiyActivity", p.clFunction2 to "ToolboxActivity", p.clFunction3 to "ImgEditActivity",
                p.clFunction4 to "DocumentActivity", p.clFunction5 to "TemplateActivity")
        }
        check("D80") { p, _ ->
            p as PrintMainWideBinding
            listOf(p.vDocPrint to "DocumentActivity", p.vImagePrint to "ImgEditActivity", p.vWebPrint to "ScanImgActivity")
        }
        // On N20, the paper picker in the header binding is checked as well as the label page's
        // buttons.
        check("N20") { p, h ->
            p as PrintMainLabelBinding
            listOf(p.clLabelFunction1 to "LabelTemplateActivity", p.clLabelFunction2 to "AllCodeScanActivity",
                p.ivMore to "LabelRecordActivity", h.ivSelectPaper to "SelectPaperActivity")
        }
        check("N40") { p, _ ->
            p as PrintMainFlourBinding
            listOf(p.lyCreateLabel to "LabelActivity", p.lyPdf to "PdfPrintActivity", p.lyPicture to "FlourEditActivity")
        }
    }
}
