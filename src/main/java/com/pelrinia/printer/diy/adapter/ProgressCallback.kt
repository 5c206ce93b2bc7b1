package com.pelrinia.printer.diy.adapter

import com.pelrinia.printer.databinding.ItemTypefaceBinding

// Progress arrives in percent; the view takes a fraction
class ProgressCallback(private val binding: ItemTypefaceBinding) : (Float) -> Unit {
    override fun invoke(value: Float) {
        // For example, 50 becomes 0.5, and 100 becomes 1, the same full value shown for fonts
        // already on disk.
        binding.progress.setProgress(value / 100)
    }
}
