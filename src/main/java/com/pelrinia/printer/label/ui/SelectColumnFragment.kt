package com.pelrinia.printer.label.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentLabelSelectColumnBinding
import com.pelrinia.printer.label.adapter.ExcelColumnAdapter
import com.pelrinia.printer.label.adapter.ExcelPreviewAdapter
import com.pelrinia.printer.label.bean.ExcelHeadItem
import com.pelrinia.printer.mvvm.viewmodel.ExcelDataModel

/**
 * Second step of the Excel import: the user picks the columns to put on the label, previewed at
 * the place of the label's last element; confirming saves the choice (see the binding's click 2).
 */
class SelectColumnFragment : ViewBindingFragment<FragmentLabelSelectColumnBinding>() {
    lateinit var mStates: SelectColumnStates
    lateinit var mExcelDataModel: ExcelDataModel
    lateinit var mExcelColumnAdapter: ExcelColumnAdapter
    lateinit var mExcelPreviewAdapter: ExcelPreviewAdapter

    class SelectColumnStates : ViewModel() {
        val textLocationX = State(0)
        val textLocationY = State(0)
        val toolbarTitle = State("")
        val previewFilePath = State("")
        val initScale = State(1.0f)
        /** Whether the printed cells carry their column head. */
        val selectAll = State(true)
        // The preview sizing's names for the states above
        val targetX: State<Int> get() = textLocationX
        val targetY: State<Int> get() = textLocationY
        val targetScale: State<Float> get() = initScale
    }

    override fun initViewModel() {
        mStates = getFragmentScopeViewModel(SelectColumnStates::class.java)
        mExcelDataModel = getApplicationScopeViewModel(ExcelDataModel::class.java)
        mExcelColumnAdapter = ExcelColumnAdapter(requireContext(), R.layout.item_excel_column)
        mExcelColumnAdapter.setOnItemClickListener(ClickProxy(1, this))
        mExcelPreviewAdapter = ExcelPreviewAdapter(requireContext(), R.layout.item_excel_preview)
    }

    override fun initDataBinding() {
        mBinding?.apply {
            vm = mStates
            click = SelectColumnClickHandler(this@SelectColumnFragment)
            adapter = mExcelColumnAdapter
            adapter2 = mExcelPreviewAdapter
            dateCheckedChangeListener = DateCheckedChangeListener(this@SelectColumnFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity() as ImportExcelActivity
        mStates.toolbarTitle.set(mExcelDataModel.fileName)
        mStates.previewFilePath.set(activity.previewFilePath ?: "")
        mStates.textLocationX.set(activity.targetX)
        mStates.textLocationY.set(activity.targetY)
        mStates.initScale.set(activity.targetScale)
        mExcelPreviewAdapter.nameWidth = activity.labelWidth
        mExcelPreviewAdapter.nameVisible = mStates.selectAll.get() ?: true
        // One column item per head, showing the first data row's cell as its example value
        val firstRow = mExcelDataModel.excelAllData.firstOrNull()?.data
        mExcelColumnAdapter.setData(mExcelDataModel.heading.mapIndexed { i, key ->
            ExcelHeadItem(key, firstRow?.getOrNull(i) ?: "")
        })
        mExcelPreviewAdapter.setData(ArrayList())
    }
}
