/*
 * Defines the command set for one printer model, with its query commands, setting commands and
 * print command. Reply bytes are handed to parse.
 */
package bluetooth.protocol

import android.graphics.Bitmap

/**
 * Command bytes of one printer model, and the parser of its replies.
 */
interface PrinterProtocol {
    val queryFirmwareVersionInst: ByteArray
    val querySnInst: ByteArray
    val queryBatteryInst: ByteArray
    val queryPaperStateInst: ByteArray
    val busyQueryStateInst: ByteArray
    val queryCoverStateInst: ByteArray
    val queryShutdownTimeInst: ByteArray
    val tempStateQueryInst: ByteArray

    fun getConcentrationSetInst(concentration: Int): ByteArray

    fun getDataModeSetInst(compression: Boolean): ByteArray

    fun getSetupPaperTypeInst(paperType: Byte): ByteArray

    fun getSetupPowerOffTimeInst(time: Byte): ByteArray

    /**
     * Builds the whole print command for the bitmap, in compressed or plain form.
     */
    fun getPrintInst(bitmap: Bitmap, compression: Boolean): ByteArray

    /**
     * parse returns nothing, so each implementation must keep whatever it decodes.
     */
    fun parse(data: ByteArray)
}
