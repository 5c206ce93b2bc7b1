package barcode

import com.google.zxing.BarcodeFormat

/**
 * Layout facts of the 1D formats the label barcode draws: quiet zones and guard bars in modules,
 * the digits printed outside the bars, Codabar start/stop characters and the EAN/UPC check digit.
 */
object BarcodeSpec {

    /** Codabar start/stop characters; the first four are the usual ones. */
    @JvmField
    val startStopChars = charArrayOf('A', 'B', 'C', 'D', 'T', 'N', '*', 'E')

    /** Modules left of the bars that hold the leading digit. */
    fun leftQuietModules(format: BarcodeFormat): Int = when (format) {
        BarcodeFormat.EAN_13, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E -> 9
        else -> 0
    }

    /** Modules right of the bars that hold the trailing digit. */
    fun rightQuietModules(format: BarcodeFormat): Int = when (format) {
        BarcodeFormat.UPC_A, BarcodeFormat.UPC_E -> 9
        else -> 0
    }

    fun startGuardModules(format: BarcodeFormat): Int = when (format) {
        BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E -> 3
        else -> 0
    }

    fun middleGuardModules(format: BarcodeFormat): Int = when (format) {
        BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A -> 5
        else -> 0
    }

    fun endGuardModules(format: BarcodeFormat): Int = when (format) {
        BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A -> 3
        BarcodeFormat.UPC_E -> 6
        else -> 0
    }

    /** The first digit is printed left of the bars (EAN-13 and UPC number system). */
    fun hasLeadingDigit(format: BarcodeFormat): Boolean =
        format == BarcodeFormat.EAN_13 || format == BarcodeFormat.UPC_A || format == BarcodeFormat.UPC_E

    /** The check digit is printed right of the bars (UPC). */
    fun hasTrailingDigit(format: BarcodeFormat): Boolean =
        format == BarcodeFormat.UPC_A || format == BarcodeFormat.UPC_E

    /** EAN/UPC check digit of digits: weights 3 and 1 from the right, modulo 10. */
    fun checkDigit(digits: String): Char {
        var sum = 0
        var weight = 3
        for (i in digits.indices.reversed()) {
            sum += (digits[i] - '0') * weight
            weight = 4 - weight
        }
        return '0' + (10 - sum % 10) % 10
    }
}
