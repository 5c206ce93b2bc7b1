/*
 * A bottom popup with one text field for grid input, prefilled from gridText with the cursor at
 * the end. The confirm text only dismisses the popup. Every dismissal, by confirm or otherwise,
 * then runs the callback set through setOnDismissCallback.
 */
package com.pelrinia.printer.diy.window

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.brabenia.common.dialog.CommonBottomPopupView
import com.pelrinia.printer.R

class GridInputPopupView(context: Context) : CommonBottomPopupView(context) {
    lateinit var etGrid: EditText
    private lateinit var tvConfirm: TextView
    /**
     * Read only in onCreate, so it must be set before creation; edits made later live in etGrid,
     * not in this property.
     */
    var gridText: String = ""

    var iGridInputPopupView: MarkerCallback?
        get() = null
        set(value) {}
    private var onDismissCallback: (() -> Unit)? = null

    override fun getImplLayoutId(): Int {
        return R.layout.diy_widget_grid
    }

    override fun onCreate() {
        etGrid = findViewById(R.id.et_grid)
        tvConfirm = findViewById(R.id.tv_confirm)

        etGrid.setText(gridText)
        // Moves the cursor after the prefilled text, so typing appends to it.
        etGrid.setSelection(etGrid.text.length)

        tvConfirm.setOnClickListener PopupCloseClickListener@{
            dismiss()
        }
    }

    /**
     * The dismiss callback runs after super.onDismiss() returns, and is skipped if none is set.
     */
    override fun onDismiss() {
        super.onDismiss()
        onDismissCallback?.invoke()
    }

    fun setOnDismissCallback(onDismissCallback: () -> Unit) {
        this.onDismissCallback = onDismissCallback
    }
}
