package com.pelrinia.printer.print.ui

import android.view.View

/** The frame tab shows or hides the list of layouts. */
class PuzzleTabSelectedListener(val activity: PuzzleActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val list = activity.mBinding.linFrame
        list.visibility = if (list.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }
}
