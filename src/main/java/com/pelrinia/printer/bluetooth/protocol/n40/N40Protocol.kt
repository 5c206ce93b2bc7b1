/*
 * Builds plain-text printer commands for the N40 and parses its text replies. The firmware
 * version, serial number, battery and density commands carry text, while the other queries and
 * settings return an empty array. Printing turns the bitmap into bytes, inverts them and wraps
 * them in size, clear, bitmap, speed and print lines. Replies are split on carriage returns, and
 * version or serial lines go to the IndexedPopupListener held by a lazily built
 * ResponseDispatcher.
 */
package com.pelrinia.printer.bluetooth.protocol.n40

import android.graphics.Bitmap
import android.util.Log
import callbacks.IndexedPopupListener
import com.pelrinia.printer.bluetooth.instruction.InstructionHelper
import java.io.ByteArrayOutputStream
import kotlin.experimental.inv
import kotlin.math.ceil
import bluetooth.printer.PrintController
import bluetooth.protocol.PrinterProtocol

/**
 * N40打印命令
 */
class N40Protocol(val printer: PrintController) : PrinterProtocol {
    companion object {
        private const val TAG = "N40Protocol"
    }

    /**
     * Created on first access, which is the first parse call. Its listener is built with code 22
     * and this protocol.
     */
    private val mInputParser by lazy {
        ResponseDispatcher(IndexedPopupListener(22, this))
    }

    override val queryFirmwareVersionInst: ByteArray get() {
        Log.w(TAG, "getQueryFirmwareVersion")
        return "GETVER\n".toByteArray()
    }

    override val querySnInst: ByteArray get() {
        Log.w(TAG, "getQuerySn")
        return "GETSN\n".toByteArray()
    }

    override val queryBatteryInst: ByteArray get() {
        Log.w(TAG, "getQueryBattery")
        return "GETSENSON\n".toByteArray()
    }

    override val queryPaperStateInst: ByteArray get() {
        Log.w(TAG, "getQueryPaper")
        return "".toByteArray()
    }

    override val busyQueryStateInst: ByteArray get() {
        Log.w(TAG, "getBusyQueryState")
        return "".toByteArray()
    }

    override fun getConcentrationSetInst(concentration: Int): ByteArray {
        Log.w(TAG, "getConcentrationSet")
        // Ends with CR LF, while the query commands end with LF only.
        return "DENSITY $concentration\r\n".toByteArray()
    }

    override fun getDataModeSetInst(enable: Boolean): ByteArray {
        Log.w(TAG, "getDataModeSet")
        return "".toByteArray()
    }

    override val queryCoverStateInst: ByteArray get() {
        Log.w(TAG, "getQueryCoverState")
        return "".toByteArray()
    }

    override val queryShutdownTimeInst: ByteArray get() {
        Log.w(TAG, "getQueryShutdownTime")
        return "".toByteArray()
    }

    override fun getSetupPaperTypeInst(paperType: Byte): ByteArray {
        Log.w(TAG, "getSetupPaperType")
        return "".toByteArray()
    }

    override fun getSetupPowerOffTimeInst(powerOffTime: Byte): ByteArray {
        Log.w(TAG, "getSetupPowerOffTime")
        return "".toByteArray()
    }

    override val tempStateQueryInst: ByteArray get() {
        Log.w(TAG, "getTempStateQuery")
        return "".toByteArray()
    }

    /**
     * 打印图片
     */
    override fun getPrintInst(bitmap: Bitmap, isShowBlackMark: Boolean): ByteArray {
        val bitmapWidth = bitmap.width
        val bitmapHeight = bitmap.height
        // Both sides are divided by 8 and rounded up, so a 385x240 bitmap gives labelWidth 49 and
        // labelHeight 30. labelWidth is reused below as the BITMAP width field, beside the full
        // pixel height.
        val width = bitmapWidth / 8.0
        val labelWidth = ceil(width).toInt()
        val labelHeight = ceil(bitmapHeight / 8.0).toInt()
        val bytesBitmap = InstructionHelper.bitmapToBytes(bitmap)
        return ByteArrayOutputStream().apply {
            write("\r\n".toByteArray()) // 初始化
            // 设置标签尺寸
            write("SIZE ${labelWidth}mm,${labelHeight}mm\r\n".toByteArray())
            write("CLS\r\n".toByteArray())
            // 打印内容
            write(
                "BITMAP 0,0,${labelWidth},${bitmapHeight},0,".toByteArray()
            )
            // This changes the array from bitmapToBytes in place, so it has to run before the
            // write below.
            bytesBitmap.forEachIndexed { i, v -> bytesBitmap[i] = v.inv() }
            write(bytesBitmap) // 黑白对调
            write("\r\n".toByteArray())
            // 3、设置打印速度
            write("SPEED 1\r\n".toByteArray())
            // 4、设置打印份数
            write("PRINT 1\r\n".toByteArray())
        }.toByteArray()
    }

    override fun parse(data: ByteArray) {
        Log.w(TAG, "parse: ${String(data)}")
        val parser = mInputParser
        // 按回车符拆分数据行
        val lines = ArrayList<ByteArray>()
        var start = 0
        // Only byte 13 ends a piece, so an LF that follows it stays at the start of the next
        // piece. Empty pieces between back-to-back CRs are dropped by the i > start check.
        for (i in data.indices) {
            if (data[i] == 13.toByte()) {
                if (i > start) {
                    lines.add(data.copyOfRange(start, i))
                }
                start = i + 1
            }
        }
        // Bytes after the last CR are kept as a final piece, so a reply with no CR at all becomes
        // one line.
        if (start < data.size) {
            lines.add(data.copyOfRange(start, data.size))
        }
        for (line in lines) {
            val text = String(line)
            // Each line is checked against both the VER and SN keys. The dispatcher's listener is
            // cast back to IndexedPopupListener to deliver the value.
            ResponseDispatcher.parseValue("VER", text) {
                (parser.listener as IndexedPopupListener).onReceiveVersion(it)
            }
            ResponseDispatcher.parseValue("SN", text) {
                (parser.listener as IndexedPopupListener).onReceiveSN(it)
            }
        }
    }
}
