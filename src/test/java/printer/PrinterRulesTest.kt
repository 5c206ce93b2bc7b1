/*
 * Pins single rules of the printer layer: when a busy query is skipped, density clamping, how
 * paper-out and power-off replies reach listeners, connect failure, and bonding an unpaired
 * device. It also covers the N40 text protocol and its reply parsing. Some tests drive a connected
 * StandInPrinter and poll for events with waitFor. Others call ProtocolCodec, N40Protocol or
 * InstructionHelper directly on a fresh PrintController or bitmap. connectionEvents turns the
 * connection callbacks into strings so their order and content can be compared.
 */
package printer

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import androidx.core.util.Consumer
import app.bluetooth.BluetoothService
import bluetooth.printer.PrintController
import bluetooth.printer.PrinterInfo
import bluetooth.printer.ProtocolCodec
import com.pelrinia.printer.bluetooth.instruction.InstructionHelper
import com.pelrinia.printer.bluetooth.protocol.n40.N40Protocol
import com.pelrinia.printer.paper.model.entity.Paper
import com.pelrinia.printer.util.PrinterConfig
import java.io.IOException
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import printer.PrinterTestSupport.connected
import printer.PrinterTestSupport.initSdk
import printer.PrinterTestSupport.waitFor
import printer.listener.ConnectedStateListener
import standin.StandInPrinter

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.pelrinia.printer.bluetooth.instruction"])
class PrinterRulesTest {
    private var standIn: StandInPrinter? = null

    @After
    fun tearDown() {
        standIn?.stop()
    }

    /**
     * Registers a listener that appends connected, disconnected or failed to the returned list.
     * Call it before the action, since only later callbacks are recorded.
     */
    private fun connectionEvents(printer: com.pelrinia.printer.impl.PrinterManagerImpl) = ArrayList<String>().also { events ->
        printer.registerConnectedStateListeners(object : ConnectedStateListener {
            override fun onConnected(name: String, mac: String) { events.add("connected") }
            override fun onDisconnected() { events.add("disconnected") }
            override fun onConnectFailed() { events.add("failed") }
        })
    }

    @Test
    fun oldFirmwareIsTakenAsNotBusyWithoutAsking() {
        val (printer, standIn) = connected().also { standIn = it.second }
        val answers = ArrayList<Boolean>()
        printer.printerInfo!!.firmwareVersion = "1.0.0"
        printer.queryBusyState(Consumer { answers.add(it) })
        // The answer is read straight after the call with no waiting, so it must be given
        // synchronously.
        assertEquals(listOf(false), answers)
        assertFalse(standIn.commands.contains("busy?"))

        printer.printerInfo!!.firmwareVersion = "1.0.10"
        printer.queryBusyState(Consumer { answers.add(it) })
        // Here the reply comes from the printer, so the test waits for it.
        waitFor("busy reply") { answers.size == 2 }
        assertTrue(standIn.commands.contains("busy?"))
    }

    @Test
    fun densityIsClampedToThePrinterRange() {
        val codec = ProtocolCodec(PrintController())
        // Density 0 is raised to 1 and 9 is lowered to 4, read from the last byte of the
        // instruction.
        assertEquals(1, codec.getConcentrationSetInst(0).last().toInt())
        assertEquals(4, codec.getConcentrationSetInst(9).last().toInt())
    }

    @Test
    fun paperOutReplyReachesListenersAsNoPaperAndAbortsThePrint() {
        val (printer, standIn) = connected().also { standIn = it.second }
        val events = RecordingListener().also { printer.registerStateChangeListener(it) }
        // Set before the print so the job meets paper out from the start.
        standIn.paperOut = true
        PrinterConfig.printBitmaps(listOf(Bitmap.createBitmap(8, 2, Bitmap.Config.ARGB_8888)), Paper.Type.CONTINUOUS, 1, 1, null)
        waitFor("print aborted") { events.events.contains("printed=false cancel=false") }
        // The paper report must be the first event, ahead of the print result.
        assertEquals("paper=false", events.events.first())
        assertTrue(printer.printerInfo!!.isPaperOut)
    }

    @Test
    fun printerSwitchedOffIsReportedAsDisconnect() {
        val (printer, standIn) = connected().also { standIn = it.second }
        val events = connectionEvents(printer)
        val state = RecordingListener().also { printer.registerStateChangeListener(it) }
        standIn.powerOff()
        waitFor("disconnect") { events.contains("disconnected") }
        assertFalse(printer.isConnected)
        // The state listener gets only connected=false, with no print events.
        assertEquals(listOf("connected=false"), state.events)
    }

    @Test
    fun failedConnectIsReported() {
        val printer = initSdk()
        val standIn = StandInPrinter().also { standIn = it }
        val socket = standIn.device.createRfcommSocketToServiceRecord(BluetoothService.secureUuid)
        // The socket is made to fail with an IOException on connect, and then closed.
        shadowOf(socket).setConnectException(IOException("out of range"))
        socket.close() // the printer does not answer
        val events = connectionEvents(printer)
        printer.connect(standIn.mac, "N20")
        waitFor("connect failure") { events.contains("failed") }
        assertFalse(printer.isConnected)
    }

    @Test
    fun unnamedUnpairedPrinterIsBondedBeforeConnecting() {
        val printer = initSdk()
        val standIn = StandInPrinter("").apply { start() }.also { standIn = it }
        // An empty name and BOND_NONE make connect pair first; a pin set on the device shows that
        // bonding ran.
        shadowOf(standIn.device).setBondState(android.bluetooth.BluetoothDevice.BOND_NONE)
        printer.connect(standIn.mac, "")
        waitFor("connected") { printer.isConnected }
        assertTrue(shadowOf(standIn.device).pin != null)
        assertEquals("N20", printer.printerInfo!!.model) // unknown names get the N20 spec
    }

    @Test
    fun n40PrinterGetsTheTextProtocol() {
        val (printer, standIn) = connected("N40").also { standIn = it.second }
        val page = Bitmap.createBitmap(16, 3, Bitmap.Config.ARGB_8888)
        // Only row 1 has dots, in every third column, so the pixel-by-pixel check shows where each
        // bit lands.
        for (x in 0 until 16) page.setPixel(x, 1, if (x % 3 == 0) Color.BLACK else Color.WHITE)
        PrinterConfig.printBitmaps(listOf(page), Paper.Type.CONTINUOUS, 2, 1, null)
        waitFor("N40 page") { standIn.pages.size == 1 }
        // The density must arrive as a text command.
        assertTrue(standIn.commands.contains("DENSITY 2"))
        for (x in 0 until 16) assertEquals(page.getPixel(x, 1), standIn.pages[0].getPixel(x, 1))
        assertTrue(printer.printerInfo!!.model == "N40")
        // a width that is no whole number of bytes: its rows still go out whole
        val odd = Bitmap.createBitmap(12, 3, Bitmap.Config.ARGB_8888)
        // A diagonal pattern over 12 columns, so each row ends half way through its second byte.
        for (x in 0 until 12) for (y in 0 until 3) odd.setPixel(x, y, if ((x + y) % 3 == 0) Color.BLACK else Color.WHITE)
        PrinterConfig.printBitmaps(listOf(odd), Paper.Type.CONTINUOUS, 2, 1, null)
        waitFor("the odd-width page") { standIn.pages.size == 2 }
        for (x in 0 until 12) for (y in 0 until 3) assertEquals(odd.getPixel(x, y), standIn.pages[1].getPixel(x, y))
    }

    @Test
    fun n40VersionAndSerialRepliesAreParsed() {
        val controller = PrintController().apply { printerInfo = PrinterInfo("N40", "", "N40") }
        // Both replies come in one buffer as CR LF terminated lines, each with a prefix before the
        // colon.
        N40Protocol(controller).parse("VER:2.1.0\r\nSN:N40A123\r\n".toByteArray())
        assertEquals("2.1.0", controller.printerInfo!!.firmwareVersion)
        assertEquals("N40A123", controller.printerInfo!!.serialNumber)
    }

    @Test
    fun rowsOfOddWidthKeepTheirLastDots() {
        val bitmap = Bitmap.createBitmap(10, 2, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.BLACK)
        // Each 10-dot black row takes two bytes, 0xFF and then 0xC0. So each row starts on a fresh
        // byte, and its last two dots sit in the high bits of the second byte.
        val expected = byteArrayOf(0xFF.toByte(), 0xC0.toByte(), 0xFF.toByte(), 0xC0.toByte())
        assertArrayEquals(expected, InstructionHelper.bitmapToBytes(bitmap))
    }
}
