package util

import android.content.Context
import android.content.Intent
import com.pelrinia.printer.flour.ui.ImportTutorialActivity

/** Small helpers of the label editor's resize gestures and the document screens. */
object KeyUtils {

    /** value limited to min..max (min wins when the range is empty). */
    @JvmStatic
    fun clamp(value: Int, min: Int, max: Int): Int = maxOf(min, minOf(value, max))

    /** Opens the guide shows how to import a file from another app. */
    @JvmStatic
    fun startImportTutorial(context: Context) {
        context.startActivity(Intent(context, ImportTutorialActivity::class.java))
    }
}
