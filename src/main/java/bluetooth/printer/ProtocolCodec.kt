/*
 * Translates between the printer's byte protocol and PrintController. Each builder member clones a
 * template from InstructionBytes and patches its trailing fields. Incoming bytes flow from
 * onDataReceived through printer.task.parse into parseResponse, which reads one reply and returns
 * where the next one starts. A reply updates printer.state when one exists and fires
 * printer.callback when the value differs or no state is held. It may also fire and clear a
 * one-shot listener, or end the pending print through finishPrint.
 */
package bluetooth.printer

import android.graphics.Bitmap
import android.util.Log
import app.bluetooth.OnDataReceivedListener
import bluetooth.command.InstructionBytes
import bluetooth.protocol.PrinterProtocol
import com.pelrinia.printer.bluetooth.instruction.InstructionHelper
import kotlin.math.max
import kotlin.math.min

/**
 * Protocol Codec.
 */
class ProtocolCodec(val printer: PrintController) : PrinterProtocol, OnDataReceivedListener {
    /**
     * Reads the reply whose type byte sits at index, after skipping any leading 0x1A or 0x1C
     * bytes, and returns the index just past its payload. Most types carry one payload byte, so
     * the reply 0x03 0xA8 at index 0 returns 2. An unknown type returns origin.size, which ends
     * parse. Reading past the end throws ArrayIndexOutOfBoundsException, which parse catches.
     */
    @Suppress("NAME_SHADOWING")
    fun parseResponse(origin: ByteArray, index: Int, printer: PrintController): Int {
        var index = index
        while (origin[index].toInt() == 0x1A || origin[index].toInt() == 0x1C) index++
        when (origin[index].toInt()) {
            0x03                                                            -> {
                index++
                val tempStateCode = origin[index]
                // Codes other than these two leave the temperature state untouched but still
                // consume the byte.
                when (tempStateCode) {
                    0xA9.toByte()                                           -> {
                        Log.d("DeviceProtocol", "接收: 温度-过热")
                        printer.updateTempState(true)
                    }
                    0xA8.toByte()                                           -> {
                        Log.d("DeviceProtocol", "接收: 温度-正常")
                        printer.updateTempState(false)
                    }
                }
                return ++index
            }
            0x04                                                            -> {
                var mEvent = true
                var power = origin[++index]
                // The three warning codes are rewritten to levels 10, 5 and 3 and flagged as an
                // event; any other byte is kept as the level with no event. With no state held the
                // callback fires on every report, since nothing stores the level.
                when (power) {
                    0xA1.toByte() -> {
                        power = 0x0A.toByte()
                    }
                    0xA2.toByte() -> {
                        power = 0x05.toByte()
                    }
                    0xA3.toByte() -> {
                        power = 0x03.toByte()
                    }
                    else -> {
                        mEvent = false
                    }
                }
                Log.d(
                    "DeviceProtocol",
                    "接收: 电量-" + power + if (mEvent) ", 警告" else ""
                )

                // 第一次接收电量 || 电量有变化
                if (printer.state == null || printer.state!!.power != power) {
                    // 同步电量
                    if (printer.state != null) printer.state!!.power = power
                    // 回调
                    if (printer.callback != null) printer.callback!!.onPowerChanged(
                        power.toInt(),
                        mEvent
                    )
                }

                // 临时监听(单次回调 && 清空监听)
                val tempListener = printer.tempListener
                val handler = printer.mainHandler
                if (tempListener != null) {
                    printer.tempListener = null
                    // The listener is cleared before the post is queued, so a later reply finds it
                    // null; the call itself runs on the main handler's thread.
                    handler.post { tempListener.accept(power.toInt()) }
                }

                // 电池延时监听
                val timeoutTask = printer.connection
                // A battery reply also removes the runnable held in printer.connection from the
                // main handler, so a still-pending post of it does not run.
                if (timeoutTask != null) {
                    printer.connection = null
                    handler.removeCallbacks(timeoutTask)
                }
                return ++index
            }
            0x05                                                            -> {
                var isOpen = origin[++index] == 0x99.toByte()
                Log.d("DeviceProtocol", "接收: 盖子-" + if (isOpen) "打开" else "关闭")

                // 临时监听 && 清空监听
                if (printer.completeListener != null) {
                    // This listener is called on the parsing thread before the state is updated,
                    // so it sees the previous cover value in printer.state.
                    printer.completeListener!!.accept(isOpen)
                    printer.completeListener = null
                }
                // 更新盖子状态 不一致的话 回调
                if (printer.state == null || printer.state!!.isCoverOpen != isOpen) {
                    if (printer.state != null) printer.state!!.isCoverOpen = isOpen
                    if (printer.callback != null) printer.callback!!.onCoverStateChange(isOpen)
                }
                // Opening the cover while work is pending aborts the print as a failure, not as a
                // user cancel.
                if (printer.hasPendingWork() && isOpen) {
                    // 中断打印
                    printer.finishPrint(false, false)
                }
                return ++index
            }
            0x06                                                            -> {
                val isOut = origin[++index] == 0x88.toByte()
                Log.d("DeviceProtocol", "接收: 纸张-" + if (isOut) "缺纸" else "上纸")

                // 更新纸张状态 不一致的话 回调
                if (printer.state == null || printer.state!!.isPaperOut != isOut) {
                    if (printer.state != null) printer.state!!.isPaperOut = isOut
                    // The callback receives paper presence, the inverse of isOut.
                    if (printer.callback != null) printer.callback!!.onPaperStateChange(!isOut)
                }

                // 缺纸时终止打印任务
                val version = printer.state
                // N80 and D80 keep their job when paper runs out, and nothing is aborted while no
                // state is held.
                if (version != null &&
                    version.model != "N80" &&
                    version.model != "D80"
                ) {
                    if (printer.hasPendingWork() && isOut) {
                        printer.finishPrint(false, false)
                    }
                }

                // 缺纸等待
                if (isOut && printer.hasPendingWork()) {
                    // If work is still pending, its timer pauses while paper is out and restarts
                    // otherwise.
                    printer.cancelTimer()
                } else if (printer.hasPendingWork()) {
                    printer.startTimer()
                }
                return ++index
            }
            0x07                                                            -> {
                val sb = StringBuilder()
                // The three version bytes are read as signed values and joined with dots, so 1, 2,
                // 10 gives "1.2.10"; a byte of 0x80 or above shows as negative.
                sb.append(origin[++index].toInt()) // int
                for (i in 0..1) {
                    sb.append(".").append(origin[++index].toInt())
                }
                Log.d("DeviceProtocol", "接收: 固件版本-" + sb.toString())

                if (printer.state != null) printer.state!!.firmwareVersion = sb.toString()
                return ++index
            }
            0x08                                                            -> {
                val sn = ByteArray(15)
                // The serial number is a fixed 15 bytes decoded with the platform default charset;
                // index + 15 lands on the byte after it.
                System.arraycopy(origin, ++index, sn, 0, 15) // string
                val snStr = String(sn)
                Log.d("DeviceProtocol", "接收: SN号-$snStr")

                if (printer.state != null) printer.state!!.serialNumber = snStr
                return index + 15
            }
            0x09                                                            -> {
                val time = origin[++index]
                Log.d("DeviceProtocol", "接收: 自动关机时间-$time")

                if (printer.state != null) printer.state!!.autoShutdownTime = time
                return ++index
            }
            0x0A                                                            -> {
                val isSuccess = origin[++index] == 0x55.toByte()
                Log.d("DeviceProtocol", "接收: 固件升级-" + if (isSuccess) "成功" else "失败")
                if (printer.statusListener != null) printer.statusListener!!.accept(isSuccess)
                // The listener is cleared whether or not it was set, so each upgrade result
                // triggers at most one listener call.
                printer.statusListener = null // 单次回调 && 清空监听
                return ++index
            }
            0x38                                                            -> {
                // The payload byte is consumed but not inspected; every 0x38 reply reaches
                // progressListener as not busy.
                val state = origin[++index]
                Log.d("DeviceProtocol", "接收: 繁忙状态-空闲")

                // 临时监听(单次回调 && 清空监听)
                if (printer.progressListener != null) printer.progressListener!!.accept(false)
                printer.progressListener = null
                return ++index
            }
            0x0B                                                            -> {
                var isSuccess = origin[++index] == 0xB8.toByte()
                // Only the 0xB8 acknowledgement ends the pending print, marked as cancelled; any
                // other byte is skipped.
                if (isSuccess) {
                    Log.d("DeviceProtocol", "接收: 取消打印")
                    if (printer.hasPendingWork()) printer.finishPrint(false, true)
                }
                return ++index
            }
            0x0F                                                            -> {
                val isSuccess = origin[++index] == 0x0C.toByte()
                Log.d("DeviceProtocol", "接收: 打印完成-" + if (isSuccess) "成功" else "失败")

                // 打印任务已经终止
                if (printer.hasPendingWork()) {
                    // A completion reply with no pending work is only logged.
                    printer.finishPrint(isSuccess, false)
                }
                return ++index
            }
            else                                                            -> return origin.size
        }
    }

    // ---------- data transfer protocol implementation ----------

    override val tempStateQueryInst: ByteArray
        get() = InstructionBytes.TEMP_STATE_QUERY.clone()

    /**
     * Each getter clones its template, so patching or writing the returned array leaves the
     * InstructionBytes constant unchanged.
     */
    override val busyQueryStateInst: ByteArray
        get() = InstructionBytes.BUSY_QUERY_STATE.clone()

    override fun getConcentrationSetInst(concentration: Int): ByteArray {
        val instruction = InstructionBytes.CONCENTRATION_SET.clone()
        // Clamps the concentration to 1..4 in the last byte: 0 becomes 1, 7 becomes 4.
        instruction[instruction.size - 1] = min(max(1, concentration), 4).toByte()
        return instruction
    }

    override fun getDataModeSetInst(compression: Boolean): ByteArray {
        val instruction = InstructionBytes.DATA_MODE_SET.clone()
        instruction[instruction.size - 1] = if (compression) 0x01.toByte() else 0x00.toByte()
        return instruction
    }

    /**
     * Builds the header from the PRINT template, writing the row width in bytes and the height
     * little-endian into its last four bytes. It then appends the bitmap data either raw or as
     * compressed chunks.
     */
    override fun getPrintInst(bitmap: Bitmap, compression: Boolean): ByteArray {
        // Rounds the pixel width up to whole bytes: 384 gives 48, 385 gives 49.
        val w = (bitmap.width + 7) / 8
        val h = bitmap.height
        var instruction = InstructionBytes.PRINT.clone()

        // 2byte
        instruction[instruction.size - 4] = (w and 0xFF).toByte()
        instruction[instruction.size - 3] = (w shr 8 and 0xFF).toByte()

        // 2 byte
        instruction[instruction.size - 2] = (h and 0xFF).toByte()
        instruction[instruction.size - 1] = (h shr 8 and 0xFF).toByte()

        val orig = InstructionHelper.bitmapToBytes(bitmap)
        // Compressed data is cut into 4096-byte chunks, each compressed separately and appended
        // after a 3-byte little-endian length. For example, 10000 bytes become chunks of 4096,
        // 4096 and 1808. Empty data leaves only the header.
        if (compression) {
            // 4KB数据压缩
            val length = orig.size.toLong()
            var currIndex = 0
            while (currIndex < length) {
                // a part.
                val to = min((currIndex + 4096).toLong(), length).toInt()
                val segment = ByteArray(to - currIndex)
                System.arraycopy(orig, currIndex, segment, 0, segment.size)

                // 压缩, 获得一个part
                val compressed = InstructionHelper.compress(segment)

                // 指令和压缩数据叠加
                val combine = ByteArray(instruction.size + 3 + compressed.size)
                System.arraycopy(instruction, 0, combine, 0, instruction.size)
                // 这个part的压缩数据长度
                combine[instruction.size] = (compressed.size and 0xFF).toByte()
                combine[instruction.size + 1] = (compressed.size shr 8 and 0xFF).toByte()
                combine[instruction.size + 2] = (compressed.size shr 16 and 0xFF).toByte()

                System.arraycopy(compressed, 0, combine, instruction.size + 3, compressed.size)
                // Each pass copies everything built so far into a larger array, so the header
                // appears once at the front, followed by the chunks in order.
                instruction = combine
                currIndex += segment.size
            }
        } else {
            val instructionPlus = ByteArray(instruction.size + orig.size)

            // 拷贝指令
            System.arraycopy(instruction, 0, instructionPlus, 0, instruction.size)

            // 拷贝数值
            System.arraycopy(orig, 0, instructionPlus, instruction.size, orig.size)
            instruction = instructionPlus
        }
        return instruction
    }

    override val queryCoverStateInst: ByteArray
        get() = InstructionBytes.COVER_STATE_QUERY.clone()

    override val queryBatteryInst: ByteArray
        get() = InstructionBytes.POWER_STATE_QUERY.clone()

    override val queryShutdownTimeInst: ByteArray
        get() = InstructionBytes.AUTO_SHUTDOWN_TIME_QUERY.clone()

    override fun getSetupPowerOffTimeInst(time: Byte): ByteArray {
        val instruction = InstructionBytes.AUTO_SHUTDOWN_TIME_SET.clone()
        // The time goes at fixed offset 4, so the template must be at least five bytes long; the
        // paper type uses the same offset.
        instruction[4] = time
        return instruction
    }

    override val queryFirmwareVersionInst: ByteArray
        get() = InstructionBytes.FIRMWARE_VERSION_QUERY.clone()

    override val querySnInst: ByteArray
        get() = InstructionBytes.SN_QUERY.clone()

    override fun getSetupPaperTypeInst(paperType: Byte): ByteArray {
        val instruction = InstructionBytes.PAPER_TYPE_SET.clone()
        instruction[4] = paperType
        return instruction
    }

    override val queryPaperStateInst: ByteArray
        get() = InstructionBytes.PAPER_STATE_QUERY.clone()

    override fun onDataReceived(data: ByteArray) {
        // Routes through printer.task rather than this object, so replies reach whichever protocol
        // the printer currently holds.
        printer.task.parse(data)
    }

    // ---------- response parser ----------

    override fun parse(data: ByteArray) {
        var seek = 0
        // The loop runs while at least two bytes remain, so a lone trailing byte is never parsed,
        // and a truncated reply stops the rest of the buffer.
        while (seek < data.size - 1) {
            try {
                seek = parseResponse(data, seek, printer)
            } catch (e: ArrayIndexOutOfBoundsException) {
                // 解析出错(指针越界)
                break
            }
        }
    }
}
