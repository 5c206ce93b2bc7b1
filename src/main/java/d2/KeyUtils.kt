package d2

import android.content.Context
import android.content.Intent

/** Launchers shared by the document screens. */
object KeyUtils {
    /** Opens the guide (flour.ui.ImportTutorialActivity) that shows how to import a file from another app. */
    @JvmStatic
    fun startImportTutorial(context: Context) {
        context.startActivity(Intent().setClassName(context, "com.pelrinia.printer.flour.ui.ImportTutorialActivity"))
    }
}
