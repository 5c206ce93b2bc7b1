/*
 * Download progress callback that, once progress reaches 100, loads a typeface from the downloaded
 * file and applies it with the attribute's text style.
 */
package com.pelrinia.printer.label.view.contentview

import android.graphics.Typeface
import android.widget.TextView
import com.pelrinia.printer.util.UiUtils
import java.io.File
import app.viewattribute.ViewAttribute

internal class FontDownloadCallback(
   private val textContentView: TextContentHelper,
   private val textView: TextView,
   private val file: File,
   private val attribute: ViewAttribute
) : (Float) -> Unit {
   override fun invoke(progress: Float) {
      if (progress >= 100f) {
         // 加载完成后应用字体
         val view = textView
         // The typeface is built on the calling thread; only the view update is handed to the UI
         // thread.
         val typeface = Typeface.createFromFile(file)
         val i = attribute.textStyle
         UiUtils.runOnUiThread {
            view.setTypeface(
               typeface,
               i
            )
            view.invalidate()
         }
      }
   }
}
