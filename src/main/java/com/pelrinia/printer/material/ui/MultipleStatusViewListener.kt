package com.pelrinia.printer.material.ui

import android.view.View

/** Retry on the material tab's status view: the chosen sub-category's first page again. */
class MultipleStatusViewListener(private val fragment: MaterialMainFragment) : View.OnClickListener {
    override fun onClick(v: View) = fragment.loadPage(1)
}
