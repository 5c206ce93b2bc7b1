package com.pelrinia.printer.label.ui

import android.widget.CompoundButton

/**
 * One name for two switches: on the column screen ([SelectColumnFragment]) whether the printed cells
 * carry their column head; in the label editor ([LabelActivity]) the date part of a date element.
 */
class DateCheckedChangeListener(private val target: Any) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (target is LabelActivity) return onDateTimeChecked(target, true, isChecked)
        val fragment = target as SelectColumnFragment
        fragment.mStates.selectAll.set(isChecked)
        fragment.mExcelPreviewAdapter.nameVisible = isChecked
        fragment.mExcelPreviewAdapter.notifyDataSetChanged()
    }
}
