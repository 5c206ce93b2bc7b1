package util

/** String joining used by the app's messages and file names. */
object StringUtils {
    /** The parts' texts one after another ("null" for a null part). */
    @JvmStatic
    fun concat(vararg parts: Any?): String = parts.joinToString("")
}
