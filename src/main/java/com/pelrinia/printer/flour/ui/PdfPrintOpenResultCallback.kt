/*
 * Passes an OK activity result to PdfPrintActivity.pdfPrintOpenResultAction on the main thread;
 * any other result code, including a cancel, is ignored.
 */
package com.pelrinia.printer.flour.ui

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

internal class PdfPrintOpenResultCallback(
  private val activity: PdfPrintActivity
) : ActivityResultCallback<ActivityResult> {

  override fun onActivityResult(result: ActivityResult) {
    if (result.resultCode == Activity.RESULT_OK) {
      GlobalScope.launch(Dispatchers.Main) { activity.pdfPrintOpenResultAction(result, activity) }
    }
  }
}
