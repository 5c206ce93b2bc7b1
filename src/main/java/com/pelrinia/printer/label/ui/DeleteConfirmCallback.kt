/*
 * Handles the answer from a delete confirmation. A yes leaves edit mode and sends the template ids
 * of all selected rows to the requester in one batch; a no shows the no-permission string as a
 * short toast.
 */
package com.pelrinia.printer.label.ui

import android.widget.Toast
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.R
import com.pelrinia.printer.util.UiUtils

class DeleteConfirmCallback(private val activity: LabelRecordActivity) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            // When managing, the list shows as empty and the manage button is disabled before the
            // delete request is sent.
            if (activity.managing) {
                activity.states.hasData.set(false)
                activity.states.showEmpty.set(true)
                UiUtils.setViewEnabled(activity.mBinding.tvManage, false)
            }
            LabelRecordActivity.updateEditMode(activity, false)
            val records = activity.adapter.dataList
            val indexes = ArrayList<Int>()
            val iterator = records.iterator()
            while (iterator.hasNext()) {
                val record = iterator.next()
                // Selected rows stay in the adapter here; LabelRecordActivity removes them only
                // when the batch delete succeeds.
                if (record.isSelect) indexes.add(record.templateId)
            }
            activity.requester.batchDeleteTemplate(indexes)
        } else {
            val message = activity.getString(R.string.label_record_no_permission)
            if (!message.isNullOrEmpty()) {
                AppUtil.textView.text = message
                AppUtil.toast.duration = Toast.LENGTH_SHORT
                AppUtil.toast.show()
            }
        }
    }
}
