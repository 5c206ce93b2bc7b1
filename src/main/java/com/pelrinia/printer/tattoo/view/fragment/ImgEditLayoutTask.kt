package com.pelrinia.printer.tattoo.view.fragment

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class ImgEditLayoutTask(
    private val fragment: ImgEditFragment,
    private val mode: Int
) : Runnable {
    // Launches the coroutine that builds (mode 0) or crops the edit layout
    override fun run() {
        // Any mode other than 0 takes the crop path, not only mode 1.
        when (mode) {
            0 -> fragment.lifecycleScope.launch { fragment.createImgEditLayout() }
            else -> fragment.lifecycleScope.launch { fragment.cropImgEditLayout() }
        }
    }
}
