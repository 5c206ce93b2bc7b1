package util

/** Small number helpers used by the label editor's resize gestures. */
object KeyUtils {

    /** value limited to min..max (min wins when the range is empty). */
    @JvmStatic
    fun clamp(value: Int, min: Int, max: Int): Int = maxOf(min, minOf(value, max))
}
