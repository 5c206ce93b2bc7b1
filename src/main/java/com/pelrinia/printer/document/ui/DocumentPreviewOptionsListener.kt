/*
 * Applies a start and end page chosen in a picker. It reads both page lists from the preview
 * fragment's state and compares the chosen entries as integers. A start after the end shows a
 * toast and leaves everything unchanged. Otherwise it stores an "a-b" range in two fragment fields
 * and the observable state.
 */
package com.pelrinia.printer.document.ui

import android.view.View
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.R
import picker.OptionsSelectListener

class DocumentPreviewOptionsListener(val fragment: DocumentPreviewFragment) : OptionsSelectListener {
    override fun onOptionsSelect(
        view: View?,
        option1: Int,
        option2: Int,
        options3: Int
    ): Boolean {
        // 开始页码
        val pageList: MutableList<String> = (fragment.mStates.pageNumbers.get() as MutableList<String>?)
            ?: mutableListOf()
        // 结束页
        val endPageList: MutableList<String> = (fragment.mStates.pageNumberOptions.get() as MutableList<String>?)
            ?: mutableListOf()
        // 开始页 大于 结束页 提示错误
        if (pageList[option1].toInt() > endPageList[option2].toInt()) {
            val message = fragment.getString(R.string.error_server_start_end_proview)
            if (!message.isNullOrEmpty()) {
                // 获取提示消息内容控件
                val messageView = AppUtil.textView
                messageView.text = message
                val delay = 0
                // 显示标准样式的提示消息
                AppUtil.toast.duration = delay
                AppUtil.toast.show()
            }
        } else {
            // 设置页码的显示形式
            val updatePageRange = pageList[option1] + "-" + endPageList[option2]
            fragment.pageRange = updatePageRange
            fragment.printPageRange = updatePageRange
            // 将显示页码的内容设置为选择传递的第一个参数
            fragment.mStates.pageRange.set(updatePageRange)
            // 更新开始页
            fragment.mStates.selectedPage.set(option1)
            // 更新结束页
            fragment.mStates.previousPage.set(option2)
        }
        return false
    }
}
