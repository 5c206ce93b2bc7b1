/*
 * Runs StartActivity's first-launch flow, with AppPrefs as the shared state. KEY_PRIVACY_AGREED
 * decides whether the privacy popup appears, and KEY_TUTORIAL_DONE is set once the tutorial is
 * left. The helpers start the activity and drain the main looper, find the tutorial page hosted by
 * a NavHostFragment, and tap views in the privacy popup. The longest test connects a
 * StandInPrinter through the scan screen, prints the tutorial graphic through
 * GraphicPreviewActivity, and feeds the preview's result back to reach the success page.
 */
package com.pelrinia.printer.begin

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.lxj.xpopup.enums.PopupStatus
import com.pelrinia.printer.R
import com.pelrinia.printer.begin.ui.MainActivity
import com.pelrinia.printer.begin.ui.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.AppPrefs
import android.view.ViewGroup
import android.widget.Button
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.begin.ui.TutorialFragment
import com.pelrinia.printer.begin.ui.TutorialPrintFragment
import com.pelrinia.printer.begin.ui.TutorialSuccessFragment
import com.pelrinia.printer.material.ui.GraphicPreviewActivity
import com.pelrinia.printer.util.PrinterConfig
import com.pelrinia.printer.util.retrofit.RetrofitHolder
import kotlinx.coroutines.runBlocking
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import printer.PrinterTestSupport.initSdk
import printer.StartFromMain
import com.pelrinia.printer.diy.ui.ScanDeviceActivity
import com.pelrinia.printer.diy.ui.ScanDeviceFragment
import standin.StandInPrinter
import printer.PrinterTestSupport.waitFor
import standin.StandInServer

/** The launcher's start flow: the privacy-policy consent, the tutorial, and where each answer leads. */
@RunWith(RobolectricTestRunner::class)
class StartFlowTest {

    @After
    fun resetModel() {
        PrinterConfig.model = "N20"
    }

    private fun start(): StartActivity {
        val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        // Idling the main looper runs tasks posted during creation before the test looks at popups
        // or started activities.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** The tutorial page start_nav shows now. */
    private fun page(activity: StartActivity) =
        (activity.supportFragmentManager.findFragmentById(android.R.id.content) as NavHostFragment).childFragmentManager.primaryNavigationFragment
            ?: (activity.supportFragmentManager.findFragmentById(android.R.id.content) as NavHostFragment).childFragmentManager.fragments.last()

    private fun tap(activity: StartActivity, id: Int) {
        activity.privacyPopupView!!.findViewById<TextView>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun firstRunAsksForConsentAndAgreeThenSkipLeadsToTheMainScreen() {
        val activity = start()
        val popup = activity.privacyPopupView!!
        assertEquals(PopupStatus.Show, popup.popupStatus)
        assertEquals("Agree", popup.findViewById<TextView>(R.id.sure).text.toString())

        tap(activity, R.id.sure)

        assertTrue(AppPrefs.mSp.getBoolean(StartActivity.KEY_PRIVACY_AGREED, false))
        assertEquals(PopupStatus.Dismiss, popup.popupStatus)
        // Agreeing only dismisses the popup; the app moves on to MainActivity only after the
        // tutorial's skip, which also marks the tutorial done.
        assertNull(shadowOf(activity).nextStartedActivity)
        (page(activity) as TutorialFragment).mBinding!!.tvSkip.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        assertTrue(AppPrefs.mSp.getBoolean(StartActivity.KEY_TUTORIAL_DONE, false))
    }

    /**
     * Native graphics mode makes bitmaps hold real pixel data, and the config has Robolectric
     * instrument the classes of the bluetooth.instruction package.
     */
    @Test
    @Config(instrumentedPackages = ["com.pelrinia.printer.bluetooth.instruction"])
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun tutorialStartAsksForPermissionsThenATestPrintLeadsToTheSuccessPageAndTheMainScreen() {
        RetrofitHolder.init(StandInServer.shared.url)
        initSdk()
        // Consent is stored up front, so the tutorial page shows without the privacy popup.
        AppPrefs.putBoolean(true, StartActivity.KEY_PRIVACY_AGREED)
        val activity = start()
        val tutorial = page(activity) as TutorialFragment
        tutorial.mBinding!!.tvStartLink.performClick()
        val permissionPopup = tutorial.permissionPopupView!!
        assertEquals(PopupStatus.Show, permissionPopup.popupStatus)
        permissionPopup.findViewById<Button>(R.id.confirmButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PopupStatus.Dismiss, permissionPopup.popupStatus)
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions.isNotEmpty())

        // the test print: the server's first graphics; a tap opens the preview for a result
        val print = page(activity) as TutorialPrintFragment
        // The wait allows for StandInServer's reply, which lists two graphics.
        waitFor("the tutorial's graphics") { print.adapter.itemCount == 2 }
        val list = (print.mBinding!!.root as ViewGroup).getChildAt(1) as RecyclerView
        // A plain 1000 is an UNSPECIFIED measure spec with size 1000, since that mode's bits are
        // zero; the layout call then creates the row views.
        list.measure(1000, 1000); list.layout(0, 0, 1000, 1000)
        list.getChildAt(0).performClick()
        // no printer yet: the tap opens the scan screen, where the stand-in is connected (an N20, which has no paper to choose)
        val scan = StartFromMain.follow(activity, ScanDeviceActivity::class.java)
        val standIn = StandInPrinter("N20").apply { start() }
        standIn.announce(activity, -40)
        val rows = scan.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<ScanDeviceFragment>().single().mBinding!!.rvDeviceList
        // Each pass lays the list out again, so the announced printer's row becomes a child view.
        waitFor("the printer listed") { rows.measure(1000, 1000); rows.layout(0, 0, 1000, 1000); rows.childCount == 1 }
        rows.getChildAt(0).performClick()
        waitFor("connected and the scan screen closed") { scan.isFinishing }
        // Once the printer is connected, the same tap opens the preview for a result instead of
        // the scan screen.
        list.getChildAt(0).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(GraphicPreviewActivity::class.java.name, request.component!!.className)

        val preview = Robolectric.buildActivity(GraphicPreviewActivity::class.java, request).setup().get()
        waitFor("the graphic downloaded") { preview.mStates.previewBitmap.get()!!.width == 8 }
        preview.mBinding.ivPrint.performClick()
        val printPreview = preview.printPreview
        // Fills the print list directly with the adapter's bitmap builder, run to completion on
        // the test thread, then idles so the page reacts before its print button is tapped.
        printPreview.printVM.printBitmapListLD.value = runBlocking { printPreview.printBitmapAdapter.onCreatePrintBitmap(384, 0) }
        shadowOf(Looper.getMainLooper()).idle()
        printPreview.mBinding!!.tvPrint.performClick()
        // One page reaching StandInPrinter confirms the print; the printer is stopped before the
        // result is fed back.
        waitFor("the test print") { standIn.pages.size == 1 }
        standIn.stop()
        // Robolectric does not route results between activities, so the preview's result code and
        // intent are delivered to the start activity by hand.
        shadowOf(activity).receiveResult(request, shadowOf(preview).resultCode, shadowOf(preview).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()

        val success = page(activity) as TutorialSuccessFragment
        success.mBinding!!.tvStartLink.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(AppPrefs.mSp.getBoolean(StartActivity.KEY_TUTORIAL_DONE, false))
    }

    @Test
    fun cancelLeavesTheAppWithoutConsent() {
        val activity = start()
        tap(activity, R.id.cancel)
        assertTrue(activity.isFinishing)
        assertFalse(AppPrefs.mSp.getBoolean(StartActivity.KEY_PRIVACY_AGREED, false))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun thePrivacyLinkOpensThePolicyAndKeepsAsking() {
        val activity = start()
        tap(activity, R.id.privacyUserView)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The link opens the policy URL with a view intent, while the popup stays up and the
        // activity keeps running, so consent is still pending.
        assertEquals(activity.getString(R.string.privacy_policy_url), intent.dataString)
        assertEquals(PopupStatus.Show, activity.privacyPopupView!!.popupStatus)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun laterRunsGoStraightOnWithoutTheConsent() {
        AppPrefs.putBoolean(true, StartActivity.KEY_PRIVACY_AGREED)
        AppPrefs.putBoolean(true, StartActivity.KEY_TUTORIAL_DONE)
        val activity = start()
        // With both flags set, no privacy popup is created and MainActivity starts at once.
        assertNull(activity.privacyPopupView)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
