/*
 * Callback that flags the activity's label view as changed; its Boolean argument is ignored.
 */
package com.pelrinia.printer.label.ui

internal class LabelContentChangedCallback(
    private val activity: LabelActivity
) : Function1<Boolean?, Unit> {

    override fun invoke(
        isAdd: Boolean?
    ) {
        this.activity.mLabelView.isChanged = true
    }
}
