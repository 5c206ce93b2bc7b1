/*
 * Reloads TemplateEditFragment's data starting from page 1 on any click.
 */
package com.pelrinia.printer.diy.ui

import android.view.View

class TemplateEditClickListener : View.OnClickListener {

    @JvmField
    val fragment: TemplateEditFragment

    constructor(fragment: TemplateEditFragment) {
        this.fragment = fragment
    }

    override fun onClick(v: View) {
        fragment.loadData(1)
    }
}
