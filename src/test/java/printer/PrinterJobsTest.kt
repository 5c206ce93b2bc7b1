/*
 * Exercises whole printer jobs with a StandInPrinter under Robolectric: discovery, connecting and
 * its status queries, printing and reading pages back, and firmware transfer. Three more flows
 * start on MainActivity and go through the scan, details and toolbox screens. Lower-level tests
 * call the SDK object from initSdk or connected directly. Screen tests build activities with
 * Robolectric, follow the next started Intent into each new activity, click the bound views and
 * poll with waitFor. RecyclerView rows exist only after layout, so laidOut lays a list out at a
 * fixed 1080x1920 before a row's view holder is looked up.
 */
package printer

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.graphics.Bitmap
import android.graphics.Color
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.R
import com.pelrinia.printer.begin.ui.MainActivity
import com.pelrinia.printer.diy.ui.PrintDetailsFragment
import com.pelrinia.printer.diy.ui.PrintMainFragment
import com.pelrinia.printer.material.ui.MaterialMainFragment
import com.pelrinia.printer.user.ui.UserMainFragment
import com.pelrinia.printer.diy.ui.ScanDeviceActivity
import com.pelrinia.printer.diy.ui.ScanDeviceFragment
import com.pelrinia.printer.diy.window.ShutdownTimePopupView
import com.pelrinia.printer.diy.window.PrintNamePopupView
import com.pelrinia.printer.diy.ui.LittleTextFragment
import com.pelrinia.printer.diy.ui.ToolboxActivity
import com.pelrinia.printer.databinding.FragmentToolboxBinding
import com.pelrinia.printer.databinding.PrintMainLearnBinding
import com.pelrinia.printer.paper.PaperManager
import androidx.databinding.DataBindingUtil
import org.robolectric.annotation.GraphicsMode
import com.pelrinia.printer.util.retrofit.RetrofitHolder
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import printer.PrinterTestSupport.views
import standin.StandInServer
import androidx.core.util.Consumer
import com.pelrinia.printer.diy.ui.DeviceSearchView
import com.pelrinia.printer.diy.ui.FinishableDiscoveryListener
import com.pelrinia.printer.paper.model.entity.Paper
import com.pelrinia.printer.util.PrinterConfig
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import printer.PrinterTestSupport.app
import printer.PrinterTestSupport.connected
import printer.PrinterTestSupport.initSdk
import printer.PrinterTestSupport.waitFor
import printer.listener.ConnectedStateListener
import standin.StandInPrinter

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.pelrinia.printer.bluetooth.instruction"])
class PrinterJobsTest {
    private var standIn: StandInPrinter? = null

    @After
    fun tearDown() {
        standIn?.stop()
    }

    @Test
    fun discoveryReportsSupportedPrintersAndEndsAfterTimeout() {
        val printer = initSdk()
        val found = ArrayList<String>()
        var finished = 0
        // One object serves as both the search view and the finishing listener, so found devices
        // and finish calls are recorded in one place.
        val listener = object : DeviceSearchView, FinishableDiscoveryListener {
            // Records name, MAC and signal strength as one string so the assert also checks that
            // the rssi passes through.
            override fun onFound(device: BluetoothDevice, rssi: Short, name: String) { found.add("$name ${device.address} $rssi") }
            override fun onFinished() { finished++ }
        }
        printer.startDiscovery(listener)
        assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering)
        // Announces the same N20 twice and a non-printer once; the single expected entry requires
        // that duplicates are dropped and the headset is filtered out.
        StandInPrinter("N20", "00:11:22:33:44:55").announce(app, -40)
        StandInPrinter("Headset", "00:11:22:33:44:66").announce(app)
        StandInPrinter("N20", "00:11:22:33:44:55").announce(app, -40)
        // Announcements are delivered on the main looper, so it must be idled before the list is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("N20 00:11:22:33:44:55 -40"), found)

        // Moves the looper clock 10 seconds ahead so the discovery timeout fires; finished must
        // then be exactly 1 and discovery stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(1, finished)
        assertTrue(!BluetoothAdapter.getDefaultAdapter().isDiscovering)
    }

    @Test
    fun connectRunsStatusQueriesAndReportsState() {
        val printer = initSdk()
        // The battery level and the open cover are set before start so the first status replies
        // carry them.
        val standIn = StandInPrinter("N20").apply { battery = 0xA2; coverOpen = true; start() }.also { standIn = it }
        val connected = ArrayList<String>()
        printer.registerConnectedStateListeners(object : ConnectedStateListener {
            override fun onConnected(name: String, mac: String) { connected.add("$name $mac") }
            override fun onDisconnected() {}
            override fun onConnectFailed() {}
        })
        printer.connect(standIn.mac, "")
        // Waits for both the connect callback and the cover reply, since the status queries follow
        // the connect.
        waitFor("connected") { connected.isNotEmpty() && printer.printerInfo?.isCoverOpen == true }

        assertEquals(listOf("N20 ${standIn.mac}"), connected)
        assertTrue(printer.isConnected)
        // The first five commands must be the status queries, in this order.
        assertEquals(listOf("battery?", "shutdown?", "cover?", "paper?", "temp?"), standIn.commands.take(5))
        val info = printer.printerInfo!!
        assertEquals("N20", info.model)
        assertEquals(5, info.power.toInt()) // 0xA2 is the low-battery warning, read as 5
        assertTrue(!info.isPaperOut)

        var battery = -1
        printer.queryBattery(Consumer { battery = it })
        // The battery changes only after the query is made; the reply must carry 64, not the level
        // the printer started with.
        standIn.battery = 64
        waitFor("battery") { battery == 64 }
    }

    @Test
    fun printedBitmapArrivesAsTheSameImage() {
        val (printer, standIn) = connected().also { standIn = it.second }
        val page = Bitmap.createBitmap(24, 6, Bitmap.Config.ARGB_8888)
        // Black in the left 8 columns and along every fifth diagonal, white elsewhere, so both
        // solid runs and isolated dots must survive encoding.
        for (y in 0 until 6) for (x in 0 until 24) page.setPixel(x, y, if (x < 8 || (x + y) % 5 == 0) Color.BLACK else Color.WHITE)
        var done = false
        printer.registerStateChangeListener(object : RecordingListener() {
            override fun onPrintComplete(success: Boolean, cancel: Boolean) { done = success }
        })

        // The asserts below read the density and paper type back from what the printer received,
        // and expect two pages.
        PrinterConfig.printBitmaps(listOf(page), Paper.Type.GAP, 3, 2, null)
        waitFor("two copies printed") { done && standIn.pages.size == 2 }

        assertEquals(3, standIn.density)
        assertEquals(1, standIn.paperType) // GAP
        for (printed in standIn.pages) {
            assertEquals(24, printed.width)
            // Every pixel of each copy must equal the source, which works because the page is
            // purely black and white.
            for (y in 0 until 6) for (x in 0 until 24) assertEquals("($x,$y)", page.getPixel(x, y), printed.getPixel(x, y))
        }
        // A non-empty PNG from savePage shows that the received page can be encoded as an image.
        assertTrue(standIn.savePage(0, File.createTempFile("page", ".png")).length() > 0)
        assertTrue(!printer.isPrinting())
    }

    /** The print page's connect opens the scan screen, which lists the stand-in; a tap connects it and the main screen follows its model. */
    @Test
    fun fromTheMainScreenScanFindsConnectsAndShowsThePrinter() {
        // Only the SDK is set up, so no printer is connected when the main screen opens.
        initSdk()
        val (main, page) = mainScreen()
        // Clicking connect starts ScanDeviceActivity; the test builds it from the Intent it was
        // started with.
        page.mBinding!!.tvConnect.performClick()
        val scan = Robolectric.buildActivity(ScanDeviceActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup().get()
        // Started only after the scan screen exists, then announced so the running scan can list
        // it.
        val standIn = StandInPrinter("D80").apply { start() }.also { standIn = it }
        standIn.announce(app, -40)
        val list = scan.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<ScanDeviceFragment>().single().mBinding!!.rvDeviceList
        // Lays the list out on each poll, because the row exists only once the data has arrived
        // and a layout pass has run.
        waitFor("the printer listed") { laidOut(list); list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView as TextView
        // Two spaces separate the name and the MAC in the row text.
        assertEquals("D80  ${standIn.mac}", row.text.toString())

        row.performClick()
        // The scan activity finishing is the sign that the tap led to a connection.
        waitFor("connected and the scan screen closed") { scan.isFinishing }
        // Pauses and resumes MainActivity so whatever it refreshes on resume runs before the tabs
        // are read.
        main.pause().resume()
        // the N20 tabs give way to the D80's, with a print page of its own
        val tabs = main.get().mStates.fragments.get()!!
        assertEquals(listOf(PrintMainFragment::class.java, MaterialMainFragment::class.java, UserMainFragment::class.java), tabs.map { it.javaClass })
        laidOut(main.get().window.decorView)
        shadowOf(Looper.getMainLooper()).idle()
        val shown = main.get().supportFragmentManager.fragments.filterIsInstance<PrintMainFragment>().single()
        // The shown fragment must be the same instance as the first tab, and resumed.
        assertTrue(shown === tabs[0] && shown.isResumed)
        // Applies bound values now; otherwise data binding updates the views later.
        shown.mBinding!!.executePendingBindings()
        assertEquals(true, shown.mStates.isConnected.get())
        assertEquals("D80", shown.mBinding!!.tvDevice.text.toString())
    }

    /** With a printer connected, the print page's printer opens its details; the status row sets the shutdown time. */
    @Test
    fun fromTheMainScreenDetailsShowThePrinterSetItsShutdownTimeAndDisconnect() {
        val (printer, standIn) = connected().also { standIn = it.second }
        PrinterConfig.printerName = standIn.mac // as the scan screen leaves it
        val (main, page) = mainScreen()
        page.mBinding!!.tvDevice.performClick()
        val details = Robolectric.buildActivity(ScanDeviceActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup().get()
        val decor = details.window.decorView
        // The details screen uses the same ScanDeviceActivity host, here with PrintDetailsFragment
        // as its only child.
        val fragment = details.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.single() as PrintDetailsFragment
        val rows = fragment.mBinding!!.rvPrintDetails
        val shown = { fragment.printDetailsAdapter.dataList.map { "${it.name}: ${it.content}" } }
        // Polls until all six rows hold the printer's replies, since they fill in as the queries
        // are answered.
        waitFor("the details") { shown() == listOf("Battery: 80%", "Status: Ready", "Firmware version: 1.0.2", "Paper: 100%",
            "Serial number: ${standIn.serial}", "MAC address: ${standIn.mac}") }
        assertEquals("N20-${standIn.serial}", fragment.mBinding!!.tvPrintName.text.toString())

        fragment.mBinding!!.tvPrintName.performClick() // rename
        val rename = views(decor).filterIsInstance<PrintNamePopupView>().single()
        // The rename box is prefilled with the name alone, without the serial suffix that the
        // title shows.
        assertEquals("N20", rename.etPrintName.text.toString())
        rename.etPrintName.setText("Kitchen")
        rename.findViewById<View>(R.id.tvCountersign).performClick()
        // Idles the looper so the confirmed name reaches the title.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Kitchen-${standIn.serial}", fragment.mBinding!!.tvPrintName.text.toString())
        // The print page shows the new name only after MainActivity resumes and its bindings run.
        main.pause().resume()
        page.mBinding!!.executePendingBindings()
        assertEquals("Kitchen", page.mBinding!!.tvDevice.text.toString())

        // The view holder is null until the row is scrolled into range and laid out.
        rows.scrollToPosition(1) // the status row
        laidOut(rows)
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val times = views(decor).filterIsInstance<ShutdownTimePopupView>().single().findViewById<RecyclerView>(R.id.rv_content)
        times.scrollToPosition(2)
        laidOut(times)
        times.findViewHolderForAdapterPosition(2)!!.itemView.performClick() // 30 min
        // The third option is expected to store 6 on the printer and to make the status row read
        // 30 min.
        waitFor("shutdown time set") { standIn.shutdownTime == 6 }
        assertEquals("30 min", fragment.printDetailsAdapter.dataList[1].content)
        // Queries the printer again to show that the value was stored there, not only in the
        // adapter.
        printer.queryShutdownTime()
        waitFor("read back") { printer.printerInfo?.autoShutdownTime?.toInt() == 6 }

        fragment.mBinding!!.tvDisconnect.performClick()
        // Disconnecting must both drop the link and disable the button.
        waitFor("disconnected") { !printer.isConnected && !fragment.mBinding!!.tvDisconnect.isEnabled }
    }

    /** The toolbox's text tool prints through the preview with the copies and density chosen there; paper out while printing shows the hint. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun fromTheMainScreenAPrintArrivesWithItsCopiesAndDensityAndPaperOutShowsTheHint() {
        standIn = connected("D21").second
        // Paper is reset for the D21 before the screen opens, so the preview sizes pages for that
        // model.
        PaperManager.resetPaper("D21")
        val (main, page) = StartFromMain.printPage<PrintMainLearnBinding>("D21")
        page.clFunction2.performClick()
        val toolbox = StartFromMain.follow(main, ToolboxActivity::class.java)
        // The toolbox hosts one fragment; its binding is taken from that fragment's root view so
        // the small-text tool can be clicked.
        DataBindingUtil.getBinding<FragmentToolboxBinding>(toolbox.supportFragmentManager.fragments.single().requireView())!!.cvSmallCharacters.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tool = toolbox.supportFragmentManager.fragments.filterIsInstance<LittleTextFragment>().single()
        val text = tool.mBinding!!.apply { executePendingBindings() }
        text.etLittleText.setText("Hello")
        // Calls the preview handler bound to the layout directly instead of clicking a view.
        text.click!!.previewClick()
        val preview = tool.mPrintPreviewFragment
        // Pages are made asynchronously, and the copies and density clicks must come after they
        // appear.
        waitFor("pages shown") { preview.printVM.printBitmapListLD.value?.isNotEmpty() == true }
        val binding = preview.mBinding!!
        binding.tvPrintCopies.performClick() // 2 copies
        repeat(3) { binding.tvConcentration.performClick() } // light, medium, dark
        binding.tvPrint.performClick()
        // Done means both copies have arrived and printerBusy is false.
        waitFor("two copies printed") { standIn!!.pages.size == 2 && !printerBusy() }
        assertEquals(3, standIn!!.density)
        val shown = preview.printVM.printBitmapListLD.value!![0]
        val dark = { c: Int -> Color.red(c) * 0.3 + Color.green(c) * 0.59 + Color.blue(c) * 0.11 < 128 } // the printer's threshold
        // Each printed dot must be black exactly when the shown pixel falls under the threshold.
        for (printed in standIn!!.pages) for (y in 0 until shown.height) for (x in 0 until shown.width)
            assertEquals("($x,$y)", dark(shown.getPixel(x, y)), printed.getPixel(x, y) == Color.BLACK)

        // Set before printing so the third job is still in progress when paper out is raised.
        standIn!!.holdPrint = true
        binding.tvPrint.performClick()
        waitFor("printing") { standIn!!.pages.size == 3 }
        standIn!!.raisePaperOut(true)
        waitFor("paper hint") { "The printer is out of paper" in PrinterTestSupport.texts(toolbox.window.decorView) }
        standIn!!.holdPrint = false
    }

    /**
     * Uses isPrinterConnected as the busy test; it reads false while a job is printing.
     */
    private fun printerBusy() = !com.pelrinia.printer.preview.vm.PrintViewModel.isPrinterConnected()

    /**
     * Measures and lays out a view at a fixed 1080x1920 so a RecyclerView creates its view holders
     * without a real window.
     */
    private fun laidOut(list: View) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    /**
     * Sets the base URL and the N20 model before building MainActivity, and reports the GPS
     * provider as enabled. It returns the controller with the first tab cast to PrintMainFragment.
     */
    private fun mainScreen(): Pair<ActivityController<MainActivity>, PrintMainFragment> {
        RetrofitHolder.init(StandInServer.shared.url)
        PrinterConfig.model = "N20"
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(main.get().getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        return main to main.get().mStates.fragments.get()!![0] as PrintMainFragment
    }

    @Test
    fun firmwareIsTransferredWithItsLength() {
        val (printer, standIn) = connected().also { standIn = it.second }
        // The temp file is deleted and recreated as a directory, which gives a fresh folder.
        val dir = File.createTempFile("firmware", "").apply { delete(); mkdirs() }
        // Each byte depends on its position, so dropped, repeated or reordered chunks would change
        // the array the printer receives.
        val image = ByteArray(4100) { (it * 7).toByte() }
        val file = File(dir, "n20.bin").apply { writeBytes(image) }
        var result: Boolean? = null
        printer.firmwareUpgrade(file, Consumer { result = it })
        waitFor("upgrade result") { result != null }
        // The upgrade must report true, and the printer must hold exactly these bytes.
        assertEquals(true, result)
        assertArrayEquals(image, standIn.firmware)
    }
}
