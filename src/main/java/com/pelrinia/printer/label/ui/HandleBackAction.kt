/*
 * Handles the back action by calling saveFile with true.
 */
package com.pelrinia.printer.label.ui

internal class HandleBackAction(private val activity: LabelActivity) : () -> Unit {

    override fun invoke() {
        activity.saveFile(true)
    }
}
