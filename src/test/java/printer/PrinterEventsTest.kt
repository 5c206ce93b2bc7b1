/*
 * Drives printer status replies from a StandInPrinter through to what the user sees: hint text in
 * an activity's views and the app-wide message view. Each test connects through PrinterTestSupport
 * and builds an activity with Robolectric. It then makes the printer raise a state and polls with
 * waitFor until the expected text appears, since replies arrive asynchronously. The firmware test
 * also points RetrofitHolder at the shared StandInServer and walks from StartActivity to
 * MainActivity. It then checks both the server's requests and the bytes the printer ends up
 * holding.
 */
package printer

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.brabenia.common.util.AppUtil
import android.os.Looper
import com.pelrinia.printer.diy.window.FirmwareResultPopupView
import com.pelrinia.printer.diy.window.FirmwareUpgradePopupView
import com.pelrinia.printer.mvvm.viewmodel.EquipmentModel
import com.pelrinia.printer.printer.PrinterEventHintManager
import com.pelrinia.printer.begin.ui.StartActivity
import prefs.AppPrefs
import com.pelrinia.printer.util.retrofit.RetrofitHolder
import java.io.File
import java.time.Duration
import org.junit.Assert.assertArrayEquals
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.shadows.ShadowNetworkCapabilities
import com.pelrinia.printer.begin.ui.MainActivity
import com.pelrinia.printer.util.PrinterConfig
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import printer.PrinterTestSupport.connected
import printer.PrinterTestSupport.initSdk
import printer.PrinterTestSupport.texts
import printer.PrinterTestSupport.views
import printer.PrinterTestSupport.waitFor
import standin.StandInPrinter

/** Printer replies reach the screen as the app's hints, through the listener MyApp registers. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.pelrinia.printer.bluetooth.instruction"])
class PrinterEventsTest {
    /**
     * Kept in a field so tearDown can stop the printer even when an assert fails.
     */
    private var standIn: StandInPrinter? = null

    @After
    fun tearDown() {
        standIn?.stop()
    }

    @Test
    fun overheatAndDisconnectRepliesShowTheirHintsOnTheMainScreen() {
        // The destructured local shadows the field; the also block stores the same printer in the
        // field for tearDown.
        val (_, standIn) = connected().also { standIn = it.second }
        // Set before MainActivity is built so any request it makes goes to the shared
        // StandInServer.
        RetrofitHolder.init(StandInServer.shared.url)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val decor = activity.window.decorView
        standIn.raiseOverheat(true)
        waitFor("overheat hint") { "The print head is too hot" in texts(decor) }
        standIn.powerOff()
        // Power loss is expected as the app-wide message in AppUtil.messageView, not as text in
        // this activity's views.
        waitFor("disconnect toast") { AppUtil.messageView.text.toString() == "Printer disconnected" }
    }

    @Test
    fun coverOpenOrPaperOutReplyShowsItsHintOneAtATime() {
        val (printer, standIn) = connected().also { standIn = it.second }
        // A plain FragmentActivity is enough here because the test calls showPrinterStatusHint
        // itself.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val decor = activity.window.decorView
        standIn.raiseCoverOpen(true)
        // Waits until printerInfo holds the cover state before the hint is requested.
        waitFor("cover open") { printer.printerInfo!!.isCoverOpen }
        PrinterEventHintManager.showPrinterStatusHint(activity)
        waitFor("cover hint") { "The printer cover is open" in texts(decor) }

        // Clears the cover first so the second hint is checked against a printer with paper out
        // alone.
        standIn.raiseCoverOpen(false)
        standIn.raisePaperOut(true)
        waitFor("paper out") { printer.printerInfo!!.isPaperOut && !printer.printerInfo!!.isCoverOpen }
        PrinterEventHintManager.showPrinterStatusHint(activity)
        // Exactly one hint starting with "The printer" may remain: the cover hint has to be gone,
        // not shown beside the new one.
        waitFor("paper hint alone") {
            texts(decor).filter { it.startsWith("The printer") } == listOf("The printer is out of paper")
        }
        assertEquals(1, texts(decor).count { it.startsWith("The printer") })
    }

    @Test
    fun firmwareOfferedOnConnectIsDownloadedAndSentToThePrinter() {
        val server = StandInServer.shared
        RetrofitHolder.init(server.url)
        // from the start: it fetches the server's models, then opens the main screen
        PrinterConfig.model = "N20"
        // Both preferences are written before StartActivity is built so that its start-up run sees
        // them.
        AppPrefs.putBoolean(true, StartActivity.KEY_PRIVACY_AGREED)
        AppPrefs.putBoolean(true, StartActivity.KEY_TUTORIAL_DONE)
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        // Polls because the model list is fetched asynchronously; four is the count the
        // StandInServer is expected to return.
        waitFor("the equipment list") { EquipmentModel().equipmentList.size == 4 }
        // Continues with the Intent StartActivity launched, so MainActivity gets whatever extras
        // it passed.
        val activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
        val decor = activity.window.decorView
        val printer = initSdk()
        // The version is set before start, so it is what the app reads at connect.
        standIn = StandInPrinter("N20").apply { version = intArrayOf(1, 0, 1); start() }
        val cm = activity.getSystemService(ConnectivityManager::class.java)
        // Gives the active network the internet capability before connecting, ahead of the
        // firmware check.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        printer.connect(standIn!!.mac, "")
        waitFor("version and serial read at connect") { printer.printerInfo?.serialNumber == standIn!!.serial }
        // the check runs 500 ms after the connect event
        waitFor("firmware offered") {
            // Advances the main looper's clock 100 ms per poll so the delayed check can come due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            "Faster printing" in texts(decor)
        }
        // The last request that mentions firmware must be the upgrade POST.
        assertEquals("POST firmware/upgrade", server.requests.last { it.contains("firmware") })
        waitFor("the serial recorded") { standIn!!.serial in server.recordedSns }

        views(decor).filterIsInstance<FirmwareUpgradePopupView>().single()
            .findViewById<View>(com.pelrinia.printer.R.id.btn_confirm).performClick()
        waitFor("upgrade result shown") { views(decor).any { it is FirmwareResultPopupView } }
        // The printer must end up holding exactly the bytes of this file on disk.
        assertArrayEquals(File("stubs/host/data/files/firmware.bin").readBytes(), standIn!!.firmware)
    }
}
