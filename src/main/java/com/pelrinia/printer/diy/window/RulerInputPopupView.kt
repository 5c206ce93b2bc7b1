/*
 * A bottom popup for entering a ruler length. onCreate prefills the field from rulerText with the
 * cursor at the end. Input passes through a RulerInputFilter that holds this popup, and confirm
 * goes to ClickHandler.
 */
package com.pelrinia.printer.diy.window

import printer.listener.ClickHandler
import android.content.Context
import android.text.InputFilter
import android.widget.EditText
import android.widget.TextView
import com.brabenia.common.dialog.CommonBottomPopupView
import com.pelrinia.printer.R

class RulerInputPopupView(context: Context) : CommonBottomPopupView(context) {
    lateinit var etRuler: EditText
    private lateinit var tvConfirm: TextView
    /**
     * Read only in onCreate, so it must be set before the popup is created.
     */
    var rulerText: String = ""

    var iRulerInputPopupView: RulerListener? = null
        get() = field

    override fun getImplLayoutId(): Int {
        return R.layout.widget_ruler
    }

    override fun onCreate() {
        etRuler = findViewById(R.id.et_ruler)
        tvConfirm = findViewById(R.id.tv_confirm)

        etRuler.setText(rulerText)
        etRuler.setSelection(etRuler.text.length)

        // Confirm hands a non-empty length to the listener, then closes (ClickHandler 6).
        tvConfirm.setOnClickListener(ClickHandler(6, this))
        val rulerFilter: RulerInputFilter = RulerInputFilter(this)
        // setFilters replaces every filter already on the field, including any length limit
        // declared in the layout.
        etRuler.setFilters(arrayOf<InputFilter>(rulerFilter))
    }
}
