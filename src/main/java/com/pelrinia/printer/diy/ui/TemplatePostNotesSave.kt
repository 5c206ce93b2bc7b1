package com.pelrinia.printer.diy.ui

import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.R
import com.pelrinia.printer.util.PopupUtil
import com.pelrinia.printer.util.UiUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The post notes save: [templateImg] drawn at its own size is saved to the gallery; then the
 * notes field is shown again, the loading popup closed and "saved" told.
 */
fun saveClickBlock(fragment: TemplatePostNotesFragment, templateImg: View, etPostNotes: EditText): suspend () -> Unit = {
    val bitmap = withContext(Dispatchers.Main) { UiUtils.captureScaledBitmap(maxOf(1, templateImg.width), templateImg) }
    AppUtil.saveBitmapToGallery(fragment.requireContext(), bitmap, "post_notes_${System.currentTimeMillis()}", null)
    withContext(Dispatchers.Main) {
        etPostNotes.visibility = View.VISIBLE
        PopupUtil.dismissLoadingPopupView()
        Toast.makeText(fragment.requireContext(), R.string.save_success, Toast.LENGTH_SHORT).show()
    }
}
