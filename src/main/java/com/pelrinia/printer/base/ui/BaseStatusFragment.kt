/*
 * Data-binding fragment whose click listener passes on at most one click per 600 ms window.
 */
package com.pelrinia.printer.base.ui

import android.view.View

abstract class BaseStatusFragment : DataBindingFragment(), View.OnClickListener {
    @JvmField
    var lastClickTime = 0L
    @JvmField
    val clickInterval = 600L

    final override fun onClick(v: View) {
        // E.g. after a click accepted at 1000 ms, one at 1500 is dropped and one at 1601 passes.
        // The first click always passes because lastClickTime starts at 0.
        if (System.currentTimeMillis() - lastClickTime > clickInterval) {
            lastClickTime = System.currentTimeMillis()
            onDebouncedClick()
        }
    }

    abstract fun onDebouncedClick()
}
