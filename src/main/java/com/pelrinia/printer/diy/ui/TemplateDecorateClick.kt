package com.pelrinia.printer.diy.ui

import android.graphics.Bitmap
import android.widget.Toast
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.R
import ui.PrintToolbarClickHandler

/** Clicks of the template decorate screen: back, save to the gallery, preview, close the panels. */
class TemplateDecorateClick(@JvmField val fragment: TemplateDecorateFragment) : PrintToolbarClickHandler() {

    override fun backClick() {
        fragment.nav().popBackStack()
    }

    fun saveClick() {
        onAction()
        val bitmap: Bitmap = fragment.templateBitmap(fragment.mBinding!!.clTemplate.width.coerceAtLeast(1))
        AppUtil.saveBitmapToGallery(fragment.requireContext(), bitmap, "template_${System.currentTimeMillis()}", null)
        Toast.makeText(fragment.requireContext(), R.string.save_success, Toast.LENGTH_SHORT).show()
    }

    override fun previewClick() {
        onAction()
        fragment.mPrintPreviewFragment.showPreview(fragment.mBinding!!.root)
    }

    /** A tap on the template closes the keyboard and the font panel. */
    fun onAction() {
        fragment.dismissKeyboard()
        fragment.mStates.isFont.set(false)
    }
}
