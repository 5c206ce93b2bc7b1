/*
 * Stand-in printer (test side). A Bluetooth thermal printer is a device these machines lack: this
 * plays one on the far end of Robolectric's shadow Bluetooth socket. It announces itself to a scan,
 * decodes the commands the app sends, answers status queries, raises paper/cover/temperature/power
 * states on request and keeps each printed page as an image. Its protocol knowledge is taken from
 * the app's own codec (ProtocolCodec's command bytes and reply decoder, N40Protocol's text commands,
 * InstructionHelper's 1-bit packing) and PrinterManagerImpl's firmware header.
 */
package standin

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import app.bluetooth.BluetoothService
import bluetooth.printer.PrintController
import bluetooth.printer.ProtocolCodec
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import org.robolectric.Shadows.shadowOf

class StandInPrinter(val name: String = "N20", val mac: String = "00:11:22:33:44:55") {
    @Volatile var battery = 80
    @Volatile var paperOut = false
    @Volatile var coverOpen = false
    @Volatile var overheat = false
    /** While set, a page sent is not reported printed yet: the printer is still busy with it. */
    @Volatile var holdPrint = false
    var version = intArrayOf(1, 0, 2)
    var serial = "SN0000000000001"

    // What the app set and sent
    @Volatile var shutdownTime = -1
    @Volatile var density = -1
    @Volatile var paperType = -1
    @Volatile var dataMode = -1
    @Volatile var firmware: ByteArray? = null
    val pages: MutableList<Bitmap> = java.util.Collections.synchronizedList(ArrayList())
    val commands: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    val device: BluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac).also {
        shadowOf(it).setName(name)
        shadowOf(it).setBondState(BluetoothDevice.BOND_BONDED)
    }

    // The binary command set, read off the app's codec: code byte -> (command length, name)
    private val codec = ProtocolCodec(PrintController())
    private val commandSet: Map<Int, Pair<Int, String>> = listOf(
        codec.tempStateQueryInst to "temp?", codec.queryBatteryInst to "battery?",
        codec.queryCoverStateInst to "cover?", codec.queryPaperStateInst to "paper?",
        codec.queryFirmwareVersionInst to "version?", codec.querySnInst to "sn?",
        codec.queryShutdownTimeInst to "shutdown?", codec.busyQueryStateInst to "busy?",
        codec.getConcentrationSetInst(1) to "density", codec.getDataModeSetInst(false) to "datamode",
        codec.getSetupPaperTypeInst(0) to "papertype", codec.getSetupPowerOffTimeInst(0) to "shutdown",
    ).associate { (bytes, what) -> (bytes[2].toInt() and 0xFF) to (bytes.size to what) }
    private val commandLead = codec.queryBatteryInst.copyOf(2)
    private val printHeader = codec.getPrintInst(Bitmap.createBitmap(8, 1, Bitmap.Config.ARGB_8888), false).copyOf(8)

    private lateinit var socket: BluetoothSocket
    private var input: InputStream? = null
    private var output: OutputStream? = null
    @Volatile private var running = false
    private var thread: Thread? = null

    /** Sends the scan result for this printer, as the system does during discovery. */
    fun announce(context: Context, rssi: Short = -50) {
        context.sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND)
            .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
            .putExtra(BluetoothDevice.EXTRA_RSSI, rssi))
    }

    /** Serves the socket the app opens to this device. */
    fun start() {
        socket = device.createRfcommSocketToServiceRecord(BluetoothService.secureUuid)
        input = shadowOf(socket).outputStreamSink
        output = shadowOf(socket).inputStreamFeeder
        running = true
        thread = Thread({ serve() }, "StandInPrinter").also { it.isDaemon = true; it.start() }
    }

    /** Switches the printer off: the app's end of the link reaches end of stream. */
    fun powerOff() {
        output?.close()
        stop()
    }

    fun stop() {
        running = false
        thread?.interrupt()
    }

    // ---------- states raised by the printer itself ----------

    fun raisePaperOut(out: Boolean) { paperOut = out; reply(0x06, if (out) 0x88 else 0x00) }

    fun raiseCoverOpen(open: Boolean) { coverOpen = open; reply(0x05, if (open) 0x99 else 0x00) }

    fun raiseOverheat(hot: Boolean) { overheat = hot; reply(0x03, if (hot) 0xA9 else 0xA8) }

    fun raiseBattery(level: Int) { battery = level; reply(0x04, level) }

    /** Page [index] as a PNG file. */
    fun savePage(index: Int, file: File): File {
        FileOutputStream(file).use { pages[index].compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    // ---------- decoding ----------

    @Synchronized
    private fun reply(vararg bytes: Int) {
        val out = output ?: return
        try {
            out.write(ByteArray(bytes.size) { bytes[it].toByte() })
            out.flush()
        } catch (e: IOException) {
            // the app side is gone
        }
    }

    private fun readByte(): Int {
        val stream = input ?: throw IOException("not started")
        while (running) {
            try {
                val b = stream.read()
                if (b < 0) throw IOException("closed")
                return b
            } catch (e: IOException) {
                // A pipe whose last writer thread ended reports "broken" until another one writes.
                if (e.message?.contains("closed") == true) throw e
                Thread.sleep(20)
            }
        }
        throw IOException("stopped")
    }

    private fun readBytes(n: Int) = ByteArray(n) { readByte().toByte() }

    private fun serve() {
        try {
            while (running) {
                val b = readByte()
                when {
                    b == (commandLead[0].toInt() and 0xFF) -> binaryCommand()
                    b == (printHeader[0].toInt() and 0xFF) -> rasterPage()
                    else -> textCommand(b)
                }
            }
        } catch (e: IOException) {
        } catch (e: InterruptedException) {
        }
    }

    private fun binaryCommand() {
        readByte() // second lead byte
        val code = readByte()
        if (code == 0x14) { // firmware: 1F 11 14, length (4 bytes, little-endian), image
            val len = readBytes(4).foldIndexed(0) { i, acc, v -> acc or ((v.toInt() and 0xFF) shl (8 * i)) }
            firmware = readBytes(len)
            commands.add("firmware")
            reply(0x0A, 0x55)
            return
        }
        val (length, what) = commandSet[code] ?: return
        val args = readBytes(length - 3)
        commands.add(what)
        when (what) {
            "temp?" -> reply(0x03, if (overheat) 0xA9 else 0xA8)
            "battery?" -> reply(0x04, battery)
            "cover?" -> reply(0x05, if (coverOpen) 0x99 else 0x00)
            "paper?" -> reply(0x06, if (paperOut) 0x88 else 0x00)
            "version?" -> reply(0x07, version[0], version[1], version[2])
            "sn?" -> reply(0x08, *serial.toByteArray().map { it.toInt() }.toIntArray())
            "shutdown?" -> reply(0x09, maxOf(shutdownTime, 0))
            "busy?" -> reply(0x38, 0x00)
            "density" -> density = args.last().toInt()
            "datamode" -> dataMode = args.last().toInt()
            "papertype" -> paperType = args[1].toInt()
            "shutdown" -> shutdownTime = args[1].toInt() and 0xFF
        }
    }

    private fun rasterPage() {
        val header = readBytes(printHeader.size - 1)
        val n = header.size
        val bytesPerRow = (header[n - 4].toInt() and 0xFF) or ((header[n - 3].toInt() and 0xFF) shl 8)
        val rows = (header[n - 2].toInt() and 0xFF) or ((header[n - 1].toInt() and 0xFF) shl 8)
        pages.add(toBitmap(readBytes(bytesPerRow * rows), bytesPerRow, rows, false))
        commands.add("print")
        while (holdPrint && running) Thread.sleep(10)
        reply(if (paperOut) 0x06 else 0x0F, if (paperOut) 0x88 else 0x0C)
    }

    // N40 text commands: lines ending in LF; BITMAP carries inverted raster bytes.
    private fun textCommand(first: Int) {
        val line = StringBuilder().append(first.toChar())
        while (true) {
            if (line.startsWith("BITMAP ") && line.count { it == ',' } == 5) {
                val f = line.removePrefix("BITMAP ").split(",")
                val bytesPerRow = f[2].trim().toInt()
                val rows = f[3].trim().toInt()
                pages.add(toBitmap(readBytes(bytesPerRow * rows), bytesPerRow, rows, true))
                commands.add("print")
                return
            }
            val c = readByte()
            if (c == '\n'.code) break
            line.append(c.toChar())
        }
        val text = line.toString().trim()
        if (text.isEmpty()) return
        commands.add(text)
        when {
            text == "GETVER" -> replyText("VER:${version.joinToString(".")}")
            text == "GETSN" -> replyText("SN:$serial")
            text.startsWith("DENSITY") -> density = text.substringAfter(' ').trim().toInt()
        }
    }

    private fun replyText(text: String) = reply(*"$text\r\n".toByteArray().map { it.toInt() }.toIntArray())

    /** 1 bit per dot, first dot in the top bit, set = black (or clear = black when inverted). */
    private fun toBitmap(data: ByteArray, bytesPerRow: Int, rows: Int, inverted: Boolean): Bitmap {
        val bitmap = Bitmap.createBitmap(bytesPerRow * 8, rows, Bitmap.Config.ARGB_8888)
        for (y in 0 until rows) for (x in 0 until bytesPerRow * 8) {
            val set = (data[y * bytesPerRow + x / 8].toInt() shr (7 - x % 8)) and 1 == 1
            bitmap.setPixel(x, y, if (set != inverted) Color.BLACK else Color.WHITE)
        }
        return bitmap
    }
}
