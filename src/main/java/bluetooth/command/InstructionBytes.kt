package bluetooth.command

/**
 * Command templates of the binary protocol. Queries are 1F 11 and the code of their reply; the
 * codec fills the last byte (or byte 4) of the set commands and the size of the raster header.
 */
object InstructionBytes {
    @JvmField val TEMP_STATE_QUERY = byteArrayOf(0x1F, 0x11, 0x03)
    @JvmField val POWER_STATE_QUERY = byteArrayOf(0x1F, 0x11, 0x04)
    @JvmField val COVER_STATE_QUERY = byteArrayOf(0x1F, 0x11, 0x05)
    @JvmField val PAPER_STATE_QUERY = byteArrayOf(0x1F, 0x11, 0x06)
    @JvmField val FIRMWARE_VERSION_QUERY = byteArrayOf(0x1F, 0x11, 0x07)
    @JvmField val SN_QUERY = byteArrayOf(0x1F, 0x11, 0x08)
    @JvmField val AUTO_SHUTDOWN_TIME_QUERY = byteArrayOf(0x1F, 0x11, 0x09)
    @JvmField val BUSY_QUERY_STATE = byteArrayOf(0x1F, 0x11, 0x38)
    @JvmField val CONCENTRATION_SET = byteArrayOf(0x1F, 0x11, 0x02, 0x01)
    @JvmField val DATA_MODE_SET = byteArrayOf(0x1F, 0x11, 0x0C, 0x00)
    @JvmField val PAPER_TYPE_SET = byteArrayOf(0x1F, 0x11, 0x0D, 0x00, 0x00)
    @JvmField val AUTO_SHUTDOWN_TIME_SET = byteArrayOf(0x1F, 0x11, 0x0E, 0x00, 0x00)
    /** GS v 0: raster image, then bytes per row and rows, each little-endian. */
    @JvmField val PRINT = byteArrayOf(0x1D, 0x76, 0x30, 0x00, 0x00, 0x00, 0x00, 0x00)
}
