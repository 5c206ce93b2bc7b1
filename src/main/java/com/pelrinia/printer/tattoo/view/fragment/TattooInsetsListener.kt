/*
 * Sets the view's minimum height to the toolbar height plus the status-bar top inset. The insets
 * are returned unconsumed, so child views still receive them.
 */
package com.pelrinia.printer.tattoo.view.fragment

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class TattooInsetsListener(
    private val fragment: TattooMainFragment
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
        v.minimumHeight = fragment.toolbarHeight.value.toInt() + statusBars.top
        return insets
    }
}
