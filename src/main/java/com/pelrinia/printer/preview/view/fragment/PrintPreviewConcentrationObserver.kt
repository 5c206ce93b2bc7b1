/*
 * Builds the concentration label from a level. Levels 1, 2 and 3 map to light, moderate and heavy,
 * formatted after the concentration title.
 */
package com.pelrinia.printer.preview.view.fragment

import com.pelrinia.printer.R

internal class PrintPreviewConcentrationObserver(private val fragment: PrintPreviewFragment) :
    (Int?) -> Unit {

    override fun invoke(level: Int?) {
        val tvConcentration = fragment.mBinding?.tvConcentration ?: return
        // Any other level, including null, leaves the label unchanged, as does a missing binding.
        val resId = when (level) {
            1 -> R.string.concentration_light
            2 -> R.string.concentration_moderate
            3 -> R.string.concentration_heavy
            else -> return
        }
        tvConcentration.text = fragment.getString(
            R.string.concentration_x,
            fragment.getString(R.string.concentration),
            fragment.getString(resId)
        )
    }
}
