/*
 * Runs one deferred UI step chosen by kind, casting target to the type that step expects. Kind 0
 * gives the note layout's measured width to TextElement and sets the print width to 576. Kind 1
 * resets the ruler's length and width text to "5". Kinds 2 to 4 show a print preview of the
 * fragment's root view, and any other kind applies the web activity's text zoom. A kind paired
 * with the wrong target fails with ClassCastException at the cast.
 */
package com.pelrinia.printer.diy.ui

import com.pelrinia.printer.diy.bean.ReportBean
import com.pelrinia.printer.diy.view.element.TextElement

class DiyPostRunnable : Runnable {

    @JvmField
    val kind: Int
    @JvmField
    val target: Any

    constructor(kind: Int, target: Any) {
        this.kind = kind
        this.target = target
    }

    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as DiyActivity
                // measuredWidth is 0 until the view has been measured, so this must run after a
                // layout pass.
                TextElement.setParentWidth(activity.mBinding.nlNote.measuredWidth)
                activity.mBinding.nlNote.setPrintWidth(576)
            }
            1 -> {
                val fragment = target as RulerToolFragment
                fragment.mStates.lengthText.set("5")
                fragment.mStates.widthText.set("5")
            }
            2 -> {
                val fragment = target as TemplateDecorateFragment
                // The non-null assertion throws if the fragment's binding has already been
                // cleared.
                fragment.mPrintPreviewFragment.showPreview(fragment.mBinding!!.root)
            }
            3 -> {
                val fragment = target as TemplateEditFragment
                // Only this preview passes mode 5 and a ReportBean built from the fragment's
                // template and category ids.
                fragment.mPrintPreviewFragment.showPreview(fragment.mBinding!!.root, previewMode = 5, reportBean = ReportBean(fragment.templateId, fragment.categoryId))
            }
            4 -> {
                val fragment = target as TemplatePostNotesFragment
                fragment.mPrintPreviewFragment.showPreview(fragment.mBinding!!.root)
            }
            else -> {
                val activity = target as WebPrintActivity
                activity.mWebView.settings.textZoom = activity.textZoom
            }
        }
    }
}
