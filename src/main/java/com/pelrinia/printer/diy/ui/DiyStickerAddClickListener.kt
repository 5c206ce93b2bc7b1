/*
 * A click reloads the sticker list from page 1, using the fragment's pageSize.
 */
package com.pelrinia.printer.diy.ui

import android.view.View

class DiyStickerAddClickListener(private val fragment: DiyStickerFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.loadPage(1, fragment.pageSize)
    }
}
