/*
 * Writes the border toggle into the view model's addBorderLD only when it differs from the value
 * held in state.addBorderLD.
 */
package com.pelrinia.printer.preview.view.fragment

internal class PrintPreviewBorderToggleCallback(
    private val fragment: PrintPreviewFragment
) : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        with(fragment.printVM) {
            val value = state.addBorderLD.value
            if (value != it) {
                addBorderLD.value = it
            }
        }
    }

}
