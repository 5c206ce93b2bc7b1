/*
 * On invocation, tells codeContentView's current selectedTarget about a layout change, but only
 * when the attribute is selected and a target exists.
 */
package com.pelrinia.printer.label.view.contentview

import app.viewattribute.ViewAttribute
import kotlin.jvm.internal.Lambda

internal class CodeLayoutChangeAction(
    private val attribute: ViewAttribute,
    private val codeContentView: CodeContentView
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        if (this.attribute.isSelect) {
            codeContentView.selectedTarget?.onLayoutChanged(this.attribute)
        }
    }
}
