/*
 * A centred popup for editing a print name. onCreate prefills etPrintName from printName. It gives
 * ivClose, ivEditClose and tvCountersign each a PrintNamePopupClickListener holding this popup,
 * with codes 0, 1 and 2.
 */
package com.pelrinia.printer.diy.window

import android.content.Context
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.pelrinia.printer.R

class PrintNamePopupView(context: Context) : CenterPopupView(context) {

    /**
     * The value is copied into the field only at creation, and text typed later is not written
     * back to this property.
     */
    var printName: String = ""
    private lateinit var ivClose: ImageView
    private lateinit var ivEditClose: ImageView
    lateinit var etPrintName: EditText
    private lateinit var tvCountersign: TextView

    /** Receives the confirmed name. */
    var iPrintNamePopupView: PlainCallback? = null

    override fun getImplLayoutId(): Int {
        return R.layout.widget_printname_popup
    }

    override fun onCreate() {
        ivClose = findViewById(R.id.ivClose)
        ivEditClose = findViewById(R.id.ivEditClose)
        etPrintName = findViewById(R.id.etPrintName)
        tvCountersign = findViewById(R.id.tvCountersign)

        // The field is prefilled from printName, which must be set before onCreate() runs.
        etPrintName.setText(printName)

        ivClose.setOnClickListener(PrintNamePopupClickListener(this, 0))
        ivEditClose.setOnClickListener(PrintNamePopupClickListener(this, 1))
        tvCountersign.setOnClickListener(PrintNamePopupClickListener(this, 2))
    }
}
