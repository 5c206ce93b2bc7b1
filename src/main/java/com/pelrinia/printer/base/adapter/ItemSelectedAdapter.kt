package com.pelrinia.printer.base.adapter

import android.view.View

/**
 * ItemClickedAdapter that keeps one selected row: a click selects it and redraws the old and
 * new rows before the click listener runs.
 */
abstract class ItemSelectedAdapter : ItemClickedAdapter() {
    var selectedPosition = -1

    override fun onItemClicked(view: View, position: Int) {
        val previous = selectedPosition
        selectedPosition = position
        if (previous >= 0) notifyItemChanged(previous)
        notifyItemChanged(position)
        super.onItemClicked(view, position)
    }
}
