/*
 * Forwards a delete dialog's buttons, an image operation and a list long-press to the hosting
 * activity, casting the host to the concrete activity type each callback needs; a host of any
 * other type makes that cast throw ClassCastException.
 */
package com.pelrinia.printer.flour.ui

import callback.ImageOperateCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.pelrinia.printer.base.adapter.OnItemLongClickListener
import com.pelrinia.printer.base.ui.ViewBindingActivity
import com.pelrinia.printer.document.bean.DocFileItem
import com.pelrinia.printer.flour.bean.PdfImageEditViewData
import com.pelrinia.printer.flour.dialog.CancelDeleteListener

class PdfEditCallbacks(val activity: ViewBindingActivity<*>) : CancelDeleteListener,
    ImageOperateCallback, OnItemLongClickListener {


    override fun cancelClick() {

    }

    override fun deleteClick() {
        (activity as PdfPrintActivity).deleteSelected()
    }

    override fun operate(position: Int, data: PdfImageEditViewData) {
        // The image operation runs in a coroutine on the main thread, with the host passed as
        // FlourEditActivity along with data and position.
        GlobalScope.launch(Dispatchers.Main) {
            operate(
                activity as FlourEditActivity,
                data,
                position
            )
        }
    }

    override fun onItemLongClick(data: Any, position: Int) {
        // Unless data is a DocFileItem this throws ClassCastException; after it, data is
        // smart-cast for the calls below.
        data as DocFileItem
        PdfPrintActivity.toggleManageMode(activity as PdfPrintActivity)
        PdfPrintActivity.toggleItemSelect(
            activity,
            position,
            data
        )
    }

}
