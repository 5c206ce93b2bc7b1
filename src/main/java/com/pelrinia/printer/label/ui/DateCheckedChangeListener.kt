package com.pelrinia.printer.label.ui

import android.widget.CompoundButton

/** The column screen's switch: whether the printed cells carry their column head. */
class DateCheckedChangeListener(private val fragment: SelectColumnFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.mStates.selectAll.set(isChecked)
        fragment.mExcelPreviewAdapter.nameVisible = isChecked
        fragment.mExcelPreviewAdapter.notifyDataSetChanged()
    }
}
