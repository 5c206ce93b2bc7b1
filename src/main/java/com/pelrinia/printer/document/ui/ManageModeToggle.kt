/*
 * Switches every list item between manage and normal mode. The current mode is read from the first
 * item's isManage flag. Selections are cleared in both directions, the state texts and converting
 * flag are updated, and the adapter is fully refreshed. An empty list is left untouched.
 */
package com.pelrinia.printer.document.ui

import com.pelrinia.printer.R

class ManageModeToggle(val fragment: DocumentListFragment){

    /** 切换页面状态 */
    fun toggleManageMode() {
        if (fragment.docFileAdapter.dataList.isNotEmpty()) {
            // 取消之前的选择
            fragment.docFileAdapter.dataList.forEach { it.isSelect = false }
            // 切换状态 true-管理 false-不管理
            if (fragment.docFileAdapter.dataList[0].isManage) {
                fragment.docFileAdapter.dataList.forEach { it.isManage = false }
                fragment.mStates.emptyTitle.set(fragment.getString(R.string.tips_ok_to_choose_tip))
                fragment.mStates.converting.set(false)
            } else {
                fragment.docFileAdapter.dataList.forEach { it.isManage = true }
                fragment.mStates.emptyTitle.set(fragment.getString(R.string.tips_ok_to_choose))
                fragment.mStates.emptyHint.set(fragment.getString(R.string.tips_ok_to_choose_tip))
                fragment.mStates.iconRes.set(R.drawable.ic_empower_checkbox_uncheck)
                fragment.mStates.pageTitle.set(fragment.getString(R.string.tips_cancel))
                // converting is set true on entering manage mode and false on leaving it.
                fragment.mStates.converting.set(true)
            }
            fragment.docFileAdapter.notifyDataSetChanged()
        }
    }

}
