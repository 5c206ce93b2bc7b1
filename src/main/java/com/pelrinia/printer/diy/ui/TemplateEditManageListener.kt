/*
 * Shows the fragment's empty-state view on a manage click exactly when the template text adapter's
 * list has no items, and hides it otherwise.
 */
package com.pelrinia.printer.diy.ui

import com.pelrinia.printer.diy.adapter.ManageClickListener

class TemplateEditManageListener : ManageClickListener {

    @JvmField
    val fragment: TemplateEditFragment

    constructor(fragment: TemplateEditFragment) {
        this.fragment = fragment
    }

    override fun manageClick() {
        if (fragment.mTemplateTextAdapter.dataList.size == 0) {
            fragment.mStates.emptyVisible.set(true)
        } else {
            fragment.mStates.emptyVisible.set(false)
        }
    }
}
