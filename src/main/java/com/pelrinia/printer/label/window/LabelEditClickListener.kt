package com.pelrinia.printer.label.window

import android.view.View

/** The label edit popup's rows: 0 closes it, 1 renames and 2 deletes its label, then it closes. */
class LabelEditClickListener(private val popup: LabelEditPopupView, private val code: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val data = popup.viewAttribute
        if (data != null) when (code) {
            1 -> popup.iLabelEditPopupView?.renameLabel(data)
            2 -> popup.iLabelEditPopupView?.deleteLabel(data)
        }
        popup.dismiss()
    }
}
