package printer

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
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
        val listener = object : DeviceSearchView, FinishableDiscoveryListener {
            override fun onFound(device: BluetoothDevice, rssi: Short, name: String) { found.add("$name ${device.address} $rssi") }
            override fun onFinished() { finished++ }
        }
        printer.startDiscovery(listener)
        assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering)
        StandInPrinter("N20", "00:11:22:33:44:55").announce(app, -40)
        StandInPrinter("Headset", "00:11:22:33:44:66").announce(app)
        StandInPrinter("N20", "00:11:22:33:44:55").announce(app, -40)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("N20 00:11:22:33:44:55 -40"), found)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(1, finished)
        assertTrue(!BluetoothAdapter.getDefaultAdapter().isDiscovering)
    }

    @Test
    fun connectRunsStatusQueriesAndReportsState() {
        val printer = initSdk()
        val standIn = StandInPrinter("N20").apply { battery = 0xA2; coverOpen = true; start() }.also { standIn = it }
        val connected = ArrayList<String>()
        printer.registerConnectedStateListeners(object : ConnectedStateListener {
            override fun onConnected(name: String, mac: String) { connected.add("$name $mac") }
            override fun onDisconnected() {}
            override fun onConnectFailed() {}
        })
        printer.connect(standIn.mac, "")
        waitFor("connected") { connected.isNotEmpty() && printer.printerInfo?.isCoverOpen == true }

        assertEquals(listOf("N20 ${standIn.mac}"), connected)
        assertTrue(printer.isConnected)
        assertEquals(listOf("battery?", "shutdown?", "cover?", "paper?", "temp?"), standIn.commands.take(5))
        val info = printer.printerInfo!!
        assertEquals("N20", info.model)
        assertEquals(5, info.power.toInt()) // 0xA2 is the low-battery warning, read as 5
        assertTrue(!info.isPaperOut)

        var battery = -1
        printer.queryBattery(Consumer { battery = it })
        standIn.battery = 64
        waitFor("battery") { battery == 64 }
    }

    @Test
    fun printedBitmapArrivesAsTheSameImage() {
        val (printer, standIn) = connected().also { standIn = it.second }
        val page = Bitmap.createBitmap(24, 6, Bitmap.Config.ARGB_8888)
        for (y in 0 until 6) for (x in 0 until 24) page.setPixel(x, y, if (x < 8 || (x + y) % 5 == 0) Color.BLACK else Color.WHITE)
        var done = false
        printer.registerStateChangeListener(object : RecordingListener() {
            override fun onPrintComplete(success: Boolean, cancel: Boolean) { done = success }
        })

        PrinterConfig.printBitmaps(listOf(page), Paper.Type.GAP, 3, 2, null)
        waitFor("two copies printed") { done && standIn.pages.size == 2 }

        assertEquals(3, standIn.density)
        assertEquals(1, standIn.paperType) // GAP
        for (printed in standIn.pages) {
            assertEquals(24, printed.width)
            for (y in 0 until 6) for (x in 0 until 24) assertEquals("($x,$y)", page.getPixel(x, y), printed.getPixel(x, y))
        }
        assertTrue(standIn.savePage(0, File.createTempFile("page", ".png")).length() > 0)
        assertTrue(!printer.isPrinting())
    }

    @Test
    fun shutdownTimeIsSetAndReadBack() {
        val (printer, standIn) = connected().also { standIn = it.second }
        printer.setPowerOffTime(30)
        printer.queryShutdownTime()
        waitFor("shutdown time read back") { printer.printerInfo?.autoShutdownTime?.toInt() == 30 }
        assertEquals(30, standIn.shutdownTime)
        assertEquals(30, printer.printerInfo!!.powerOffTime)
    }

    @Test
    fun firmwareIsTransferredWithItsLength() {
        val (printer, standIn) = connected().also { standIn = it.second }
        val dir = File.createTempFile("firmware", "").apply { delete(); mkdirs() }
        val image = ByteArray(4100) { (it * 7).toByte() }
        val file = File(dir, "n20.bin").apply { writeBytes(image) }
        var result: Boolean? = null
        printer.firmwareUpgrade(file, Consumer { result = it })
        waitFor("upgrade result") { result != null }
        assertEquals(true, result)
        assertArrayEquals(image, standIn.firmware)
    }
}
