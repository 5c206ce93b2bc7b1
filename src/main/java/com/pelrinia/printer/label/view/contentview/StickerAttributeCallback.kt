/*
 * Callback that forwards each attribute it receives to LabelViewGroup.updateAttribute on the group
 * given at construction, with code 7.
 */
package com.pelrinia.printer.label.view.contentview

import com.pelrinia.printer.label.view.LabelViewGroup
import app.viewattribute.ViewAttribute

internal class StickerAttributeCallback(
   private val labelViewGroup: LabelViewGroup
): (ViewAttribute) -> Unit {
   override fun invoke(viewAttribute: ViewAttribute) {
      LabelViewGroup.updateAttribute(labelViewGroup, viewAttribute, 7)
   }
}
