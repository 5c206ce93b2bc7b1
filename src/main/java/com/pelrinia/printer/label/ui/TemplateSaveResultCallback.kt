/*
 * Handles the result of saving a label template. A save counts as the printer model's template
 * when the stored template type equals the type chosen from PrinterConfig.model. Only in that case
 * are success or failure toasts shown, and the returned id then goes to modelTemplateId instead of
 * templateId. A non-null response clears the label view's changed flag, and the Boolean in the
 * pair decides whether the activity finishes. A failed request also dismisses the loading popup.
 */
package com.pelrinia.printer.label.ui

import android.widget.Toast
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.R
import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.retrofit.bean.response.AddTemplateResponse
import com.pelrinia.printer.util.PopupUtil
import com.pelrinia.printer.util.PrinterConfig
import kotlin.Pair

internal class TemplateSaveResultCallback(
    private val activity: LabelActivity
) : Function1<DataResult<Pair<AddTemplateResponse?, Boolean>>, Unit> {

    override fun invoke(
        data: DataResult<Pair<AddTemplateResponse?, Boolean>>
    ) {
        // A null template type never matches the model type, so it takes the templateId path and
        // shows no toast.
        val template = this.activity.mStates.templateType.get() as Int?
        // Template type that belongs to the connected printer model
        val modelTemplateType = when (PrinterConfig.model) {
            "N12", "N15" -> 142
            "N20", "N21" -> 103
            "N40" -> 298
            else -> 103
        }
        if (data.responseStatus.isSuccess()) {
            val result = data.result

            when {
                // A successful status with a null response is handled like a failure, except that
                // the loading popup is not dismissed here.
                result.first != null -> {
                    // Resets the flag that LabelContentChangedCallback sets on edits.
                    this.activity.mLabelView.isChanged = false
                    result.first?.let {
                        if (it.data != null) {
                            // Example: with model "N40" the model type is 298, so a stored type of
                            // 298 is saved into modelTemplateId, and any other type, or none, into
                            // templateId.
                            if (template == null || template != modelTemplateType) {
                                this.activity.mStates.templateId.set(
                                    it.data!!.templateId.toInt()
                                )
                            } else {
                                this.activity.mStates.modelTemplateId.set(
                                    it.data!!.templateId.toInt()
                                )
                            }
                        }
                    }

                    if (template != null && template == modelTemplateType) {
                        // The toast reuses the shared AppUtil text view and toast, replacing
                        // whatever text they last showed.
                        this.activity.getString(R.string.data_add_success)?.let {
                            if (it.isNotEmpty()) {
                                AppUtil.textView.setText(it)
                                AppUtil.toast.setDuration(Toast.LENGTH_SHORT)
                                AppUtil.toast.show()
                            }
                        }
                    }

                    // Only reached with a non-null response, so a failed save never closes the
                    // activity.
                    if (result.second) {
                        this.activity.finish()
                    }
                }

                else -> {
                    if (template != null && template == modelTemplateType) {
                        this.activity.getString(R.string.data_add_failed)?.let {
                            if (it.isNotEmpty()) {
                                AppUtil.textView.setText(it)
                                AppUtil.toast.setDuration(Toast.LENGTH_SHORT)
                                AppUtil.toast.show()
                            }
                        }
                    }
                }
            }
        } else {
            // This is the only path in this callback that dismisses the loading popup.
            PopupUtil.dismissLoadingPopupView()

            if (template != null && template == modelTemplateType) {
                this.activity.getString(R.string.data_add_failed)?.let {
                    if (it.isNotEmpty()) {
                        AppUtil.textView.setText(it)
                        AppUtil.toast.setDuration(Toast.LENGTH_SHORT)
                        AppUtil.toast.show()
                    }
                }
            }
        }
    }
}
