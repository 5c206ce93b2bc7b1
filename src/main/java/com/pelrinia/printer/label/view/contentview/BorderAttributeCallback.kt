/*
 * Adapts LabelViewGroup.updateAttribute to a one-argument function: each ViewAttribute passed in
 * goes to the captured group with code 7.
 */
package com.pelrinia.printer.label.view.contentview

import app.viewattribute.ViewAttribute
import com.pelrinia.printer.label.view.LabelViewGroup
import kotlin.jvm.internal.Lambda

internal class BorderAttributeCallback(private val labelViewGroup: LabelViewGroup) : Lambda<Unit>(1), (ViewAttribute) -> Unit {

    override fun invoke(viewAttribute: ViewAttribute) {
        LabelViewGroup.updateAttribute(this.labelViewGroup, viewAttribute, 7)
    }
}
