package com.pelrinia.printer.label.ui

import app.excel.ExcelItem
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.R
import com.pelrinia.printer.document.bean.DocFileItem
import com.pelrinia.printer.mvvm.data.PrintRepository
import com.pelrinia.printer.mvvm.viewmodel.ExcelDataModel
import com.pelrinia.printer.util.PopupUtil
import java.io.File

/**
 * A click on an imported Excel file, once the network is checked: in manage mode it selects the
 * file; otherwise the server parses it into the shared [ExcelDataModel] (every row chosen for
 * printing) and the column screen opens.
 */
class ImportClickAction(
    private val fragment: ImportExcelFragment,
    private val item: DocFileItem,
    private val position: Int
) : (Boolean) -> Unit {
    override fun invoke(connected: Boolean) {
        if (item.isManage) {
            item.isSelect = !item.isSelect
            fragment.docFileAdapter.notifyItemChanged(position)
            return
        }
        if (!connected) {
            AppUtil.showToast(fragment.getString(R.string.check_network))
            return
        }
        PopupUtil.showLoadingPopup(fragment.requireContext(), null, false)
        PrintRepository.parseExcel(File(item.uri)) { result ->
            val data = result.result
            if (!result.responseStatus.isSuccess || data == null || !fragment.isAdded) {
                if (fragment.isAdded) AppUtil.showToast(fragment.getString(R.string.excel_parse_failed))
                return@parseExcel
            }
            val model = fragment.getApplicationScopeViewModel(ExcelDataModel::class.java)
            model.fileName = data.fileName
            model.heading = data.heading
            model.excelAllData = data.data.map { ExcelItem(it, true) }.toMutableList()
            model.subscriptList = data.data.indices.toList()
            model.selectedIndex = 0
            fragment.nav().navigate(R.id.action_importExcel_to_selectColumn)
        }
    }
}
