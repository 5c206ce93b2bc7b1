package com.pelrinia.printer.flour.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

internal class PdfPrintOpenResultCallback(
  private val activity: PdfPrintActivity
) : ActivityResultCallback<ActivityResult> {

  override fun onActivityResult(result: ActivityResult) {
    // Any result other than RESULT_OK, including a cancel, is ignored.
    if (result.resultCode == Activity.RESULT_OK) {
      com.bumptech.glide.f_2.G { activity.pdfPrintOpenResultAction(result, activity) }
    }
  }
}
