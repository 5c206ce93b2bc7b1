/*
 * Records an update for the attribute in the shared label group and then refreshes its layout.
 * Mode 0 records with code 11 and any other mode with code 29. Both steps are skipped quietly when
 * the group reference is empty.
 */
package com.pelrinia.printer.label.view.contentview

import app.viewattribute.ViewAttribute
import com.pelrinia.printer.label.view.LabelViewGroup

class LabelRefreshTask(
    private val attribute: ViewAttribute,
    private val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                LabelViewGroup.groupRef?.get()?.let {
                    LabelViewGroup.updateAttribute(it, attribute, 11)
                }
                LabelViewGroup.groupRef?.get()?.refreshLayout()
            }
            else -> {
                LabelViewGroup.groupRef?.get()?.let {
                    LabelViewGroup.updateAttribute(it, attribute, 29)
                }
                LabelViewGroup.groupRef?.get()?.refreshLayout()
            }
        }
    }
}
