/*
 * Implements three listener interfaces in one class whose behaviour depends on kind, and casts
 * target to the type each branch expects. An item click either starts an Excel import behind a
 * network check or toggles a column's selection in the column picker. Confirm either deletes
 * records behind a network check or invokes target as a function. The permission callback opens
 * the system settings page for the app. A kind and target that don't match throw
 * ClassCastException at the cast.
 */
package com.pelrinia.printer.label.ui

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.brabenia.common.util.NetworkChecker
import com.pelrinia.printer.base.adapter.OnItemClickListener
import com.pelrinia.printer.diy.window.PermissionListener
import com.pelrinia.printer.document.bean.DocFileItem
import com.pelrinia.printer.label.bean.ExcelHeadItem
import com.pelrinia.printer.util.ConfirmCallback

/**
 * 共用回调：[kind] 选择处理分支，[target] 为接收回调的页面或函数。
 */
class ClickProxy(
    private val kind: Int,
    private val target: Any
) : OnItemClickListener<Any>, ConfirmCallback, PermissionListener {
    override fun onItemClick(item: Any, position: Int) {
        when (kind) {
            Kind_ImportClick -> {
                val fragment = target as ImportExcelFragment
                val dataItem = item as DocFileItem
                val context = fragment.requireContext()
                NetworkChecker.checkNetworkCapability(
                    context,
                    ImportClickAction(fragment, dataItem, position)
                )
            }
            else -> {
                val fragment = target as SelectColumnFragment
                val dataItem = item as ExcelHeadItem
                // Toggling keeps the preview list and isSelect in step: a selected column is
                // removed and unselected, while an unselected one is marked and appended, so
                // preview columns follow the order in which they were picked.
                if (dataItem.isSelect) {
                    fragment.mExcelPreviewAdapter.dataList.remove(dataItem)
                    dataItem.isSelect = !dataItem.isSelect
                } else {
                    dataItem.isSelect = true
                    fragment.mExcelPreviewAdapter.dataList.add(dataItem)
                }
                // The whole preview is refreshed because its list changed size, while only the
                // clicked row of the column list changed.
                fragment.mExcelPreviewAdapter.notifyDataSetChanged()
                fragment.mExcelColumnAdapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * Cancel does nothing for any kind.
     */
    override fun cancel() {
        val ignored = kind
    }

    override fun confirm() {
        when (kind) {
            Kind_DeleteConfirm -> {
                val activity = target as LabelRecordActivity
                NetworkChecker.checkNetworkCapability(activity, DeleteConfirmCallback(activity))
            }
            else -> (target as Function0<*>).invoke()
        }
    }

    override fun requestPermissions() {
        val activity = target as LabelPrintPreviewActivity
        // Opens this app's details screen in system settings, picked by the package URI, where the
        // user can grant the permission by hand.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", activity.packageName, null)
        intent.data = uri
        activity.startActivity(intent)
    }

    override fun closePermissions() {}

    private fun doNothing() {}
    private fun ignore() {}

    companion object {
        const val Kind_ImportClick = 0
        const val Kind_DeleteConfirm = 1
    }
}
