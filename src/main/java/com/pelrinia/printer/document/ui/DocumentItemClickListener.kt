/*
 * Handles a tap on a document row. In manage mode it flips the row's selection, recounts
 * selections over the whole adapter list and writes a count hint, checkbox icon and title into the
 * fragment's state. Otherwise it copies the item's uri to a cache file, then either opens the
 * preview screen or starts a conversion behind a loading popup.
 */
package com.pelrinia.printer.document.ui

import android.net.Uri
import android.os.Bundle
import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.OnItemClickListener
import com.pelrinia.printer.document.bean.DocFileItem
import com.pelrinia.printer.util.PopupUtil
import java.io.File

class DocumentItemClickListener(val fragment: DocumentListFragment) : OnItemClickListener<DocFileItem> {

    override fun onItemClick(
        item: DocFileItem,
        position: Int
    ) {
        // 检查是否是管理状态，如果是，进行选择操作
        if (item.isManage) {
            // 切换选中状态，选中变反选，未选择变选中
            item.isSelect = !item.isSelect
            // 已经选择的文件个数
            var selectNumber = 0

            // 检查所有项是否被选中，默认是全部选中
            var isSelectAll = true
            // The recount runs after the toggle above, so the totals include this tap. Example: 3
            // items with 2 selected gives selectNumber 2 and isSelectAll false, so the hint shows
            // 2, the icon is checked and the title is the cancel text. An empty list would leave
            // isSelectAll true.
            fragment.docFileAdapter.dataList.forEach { docFileItem ->
                if (docFileItem.isSelect) {
                    // 选中，个数+1
                    selectNumber++
                } else {
                    // 没有选中，将全选标志位改为false
                    isSelectAll = false
                }
            }
            // 检查是否有选择的文件
            if (selectNumber > 0) {
                // 修改内容为已选择文件的数量
                fragment.mStates.emptyHint.set(fragment.getString(R.string.tips_selected_text, selectNumber))
                fragment.mStates.iconRes.set(R.drawable.ic_empower_checkbox_checked)
            } else {
                // 没有选中项，修改状态
                fragment.mStates.emptyHint.set(fragment.getString(R.string.tips_ok_to_choose_tip))
                fragment.mStates.iconRes.set(R.drawable.ic_empower_checkbox_uncheck)
            }
            // 是否全选，修改标题
            if (isSelectAll) {
                fragment.mStates.pageTitle.set(fragment.getString(R.string.tips_ok_select_all))
            } else {
                fragment.mStates.pageTitle.set(fragment.getString(R.string.tips_cancel))
            }
            // Only this row is redrawn, because no other item's flags changed.
            fragment.docFileAdapter.notifyItemChanged(position)
        } else {
            // 从 uri 路径拷贝缓存文件
            val uri = Uri.parse(item.uri)
            // If the copy returns null, the click ends with nothing opened and no state changed.
            val docCacheFile: File = DocumentListFragment.copyUriToCacheFile(fragment, uri) ?: return
            // 从文件名判断文件类型
            val filename = docCacheFile.name
            // 查看文件：根据文件类型调用不同的工具打开
            when (DocumentListFragment.Companion.getFileTypeCode(filename)) {
                // Only type code 2 goes to the preview screen. Every other code, including
                // unrecognised names, takes the conversion branch.
                2 -> {
                    // Navigation is skipped when the preview is already the current destination,
                    // so repeated taps do not stack a second preview.
                    when(fragment.nav().currentDestination?.id
                        != R.id.documentPreviewFragment ){
                        true -> {
                            val bundle = Bundle()
                            // The preview receives the cached file's absolute path under the
                            // "FILE_URI" key, not the original uri string.
                            bundle.putString("FILE_URI", docCacheFile.absolutePath)
                            fragment.nav().navigate(R.id.action_documentListFragment_to_documentPreviewFragment, bundle)
                        }
                        false -> {}

                    }


                }
                else -> {
                    // 未识别的文件类型，清空用于预览的 uri
                    fragment.mStates.selectedUri.set("")
                    // 对文件格式进行转换
                    fragment.mConverting = true
                    PopupUtil.showDefaultLoadingPopup(
                        fragment.requireContext(),
                        fragment.getString(R.string.convert)
                    )
                    fragment.mPrintRequester.fileConversionPdf(docCacheFile)
                }
            }
        }
    }


}
