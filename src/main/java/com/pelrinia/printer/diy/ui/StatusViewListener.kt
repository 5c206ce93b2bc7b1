package com.pelrinia.printer.diy.ui

import android.view.View

/** Retry on the template decorate screen's font status view: the first page of fonts again. */
class StatusViewListener(@JvmField val fragment: TemplateDecorateFragment) : View.OnClickListener {
    override fun onClick(v: View) = fragment.loadFontPage(1)
}
