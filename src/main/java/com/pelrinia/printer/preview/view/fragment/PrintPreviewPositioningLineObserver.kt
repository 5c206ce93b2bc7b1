/*
 * Formats the positioning line label from its title and a show or hide word, chosen by the
 * observed flag.
 */
package com.pelrinia.printer.preview.view.fragment

import com.pelrinia.printer.R

internal class PrintPreviewPositioningLineObserver(
    private val fragment: PrintPreviewFragment
) : (Boolean?) -> Unit {

    override fun invoke(it: Boolean?) {
        fragment.mBinding!!.tvPrintPositioningLine.text = StringBuilder().apply {
            val title = fragment.getString(R.string.D21_printing_positioning_line_title)
            // A null flag throws on this line, so the observed value must be set before it is
            // delivered.
            val status = if (it!!) fragment.getString(R.string.show)
            else fragment.getString(R.string.hide)
            append(fragment.getString(R.string.D21_print_positioning_line, title, status))
        }
    }
}
