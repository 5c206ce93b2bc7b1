package com.pelrinia.printer.diy.ui

import android.graphics.Bitmap
import android.widget.Toast
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.bean.TemplateTextItem
import ui.PrintToolbarClickHandler

/** Clicks of the template edit screen: back, save, preview, add a line, tap on the template. */
class TemplateEditClickHandler(@JvmField val fragment: TemplateEditFragment) : PrintToolbarClickHandler() {

    override fun backClick() {
        fragment.nav().popBackStack()
    }

    fun saveClick() {
        templateClick()
        val bitmap: Bitmap = fragment.templateBitmap(fragment.mBinding!!.clTemplateImg.width.coerceAtLeast(1))
        AppUtil.saveBitmapToGallery(fragment.requireContext(), bitmap, "template_${System.currentTimeMillis()}", null)
        Toast.makeText(fragment.requireContext(), R.string.save_success, Toast.LENGTH_SHORT).show()
    }

    override fun previewClick() {
        templateClick()
        val root = fragment.mBinding!!.root
        root.post(DiyPostRunnable(3, fragment))
    }

    /** Adds an empty line in the template's line style and icon. */
    fun addClick() {
        val template = fragment.template
        val adapter = fragment.mTemplateTextAdapter
        adapter.addData(listOf(TemplateTextItem("", template?.lineStyle ?: 1, template?.itemIcon ?: "")))
        fragment.mStates.emptyVisible.set(false)
    }

    /** A tap on the template closes the keyboard and the font panel. */
    fun templateClick() {
        fragment.dismissKeyboard()
        fragment.mStates.isFont.set(false)
    }
}
