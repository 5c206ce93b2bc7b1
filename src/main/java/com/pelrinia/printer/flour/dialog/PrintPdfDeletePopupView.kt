/*
 * Centred confirmation popup with delete and cancel buttons. onCreate routes both buttons to
 * onClick. A delete click notifies the registered CancelDeleteListener and then dismisses, while
 * cancel only dismisses.
 */
package com.pelrinia.printer.flour.dialog

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.lxj.xpopup.core.CenterPopupView
import com.pelrinia.printer.R

class PrintPdfDeletePopupView(context: Context) : CenterPopupView(context), View.OnClickListener {

    private lateinit var btnPdfDelete: AppCompatButton
    private lateinit var btnPdfCancel: AppCompatButton
    private var deleteListener: CancelDeleteListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.popup_print_delete_pdf
    }

    override fun onCreate() {

        btnPdfDelete = findViewById(R.id.btnPdfDelete)
        btnPdfCancel = findViewById(R.id.btnPdfCancel)

        btnPdfDelete.setOnClickListener(this)
        btnPdfCancel.setOnClickListener(this)

        // 初始化数据
        GlobalScope.launch(Dispatchers.Main) {
        }

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnPdfDelete -> {
                // With no listener registered, a delete click only closes the popup.
                deleteListener?.deleteClick()
                dismiss()
            }

            R.id.btnPdfCancel -> {
                dismiss()
            }
        }
    }

    /**
     * Only the latest listener is kept. It must be set before the delete click for that click to
     * be reported.
     */
    fun setPdfDeletePopupViewListener(listener: CancelDeleteListener) {
        this.deleteListener = listener
    }

}
