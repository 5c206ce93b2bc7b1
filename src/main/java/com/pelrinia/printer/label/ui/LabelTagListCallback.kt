/*
 * Handles the label tag list result: a successful non-empty list is stored in the activity state.
 * If an apply was pending, the activity is notified and the pending flag is cleared.
 */
package com.pelrinia.printer.label.ui

import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.retrofit.bean.response.LabelTemplateResponse

internal class LabelTagListCallback(
    private val activity: LabelActivity
) : Function1<DataResult<LabelTemplateResponse>, Unit> {

    override fun invoke(
        data: DataResult<LabelTemplateResponse>
    ) {
        if (data.responseStatus.isSuccess()) {
            val list = data.result.data.list
            // A null pending flag counts as false.
            var isNext = (this.activity.mStates.pendingApplyLabel.get() as Boolean?) ?: false

            // An empty successful list leaves both the stored list and the pending flag untouched.
            if (list.isNotEmpty()) {
                this.activity.mStates.labelTagList.set(list)

                if (isNext) {
                    activity.onLabelTagListLoaded()

                    isNext = false

                    this.activity.mStates.pendingApplyLabel.set(isNext)
                }
            }
        } else {
            // A failed request clears the pending flag, so a later success will not call
            // onLabelTagListLoaded.
            this.activity.mStates.pendingApplyLabel.set(false)
        }
    }
}
