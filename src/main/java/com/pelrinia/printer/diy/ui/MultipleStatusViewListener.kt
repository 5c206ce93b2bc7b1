package com.pelrinia.printer.diy.ui

import android.view.View

/** Retry on the template post notes screen's font status view: the first page of fonts again. */
class MultipleStatusViewListener(@JvmField val fragment: TemplatePostNotesFragment) : View.OnClickListener {
    override fun onClick(v: View) = fragment.loadPage(1)
}
