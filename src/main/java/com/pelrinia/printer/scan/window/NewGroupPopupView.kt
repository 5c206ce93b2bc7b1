/*
 * Shows a centered popup with a text field for a group name and close, confirm and cancel
 * controls. onCreate binds the views and gives the field and each control a listener object that
 * receives this popup and an index. Dismissal is passed on to iNewGroupPopupView when one is set.
 */
package com.pelrinia.printer.scan.window

import android.content.Context
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText
import com.lxj.xpopup.core.CenterPopupView
import com.pelrinia.printer.R
import app.group.listener.INewGroupPopupView
import app.group.listener.InputTextWatcher
import app.group.listener.NewGroupClickListener

class NewGroupPopupView(context: Context) : CenterPopupView(context) {

    var iNewGroupPopupView: INewGroupPopupView? = null
    lateinit var etGroup: AppCompatEditText
    lateinit var btnConfirm: Button
    lateinit var btnCancel: Button
    lateinit var ivClose: ImageView

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_group_new
    }

    override fun onCreate() {
        etGroup = findViewById(R.id.et_group)
        btnConfirm = findViewById(R.id.btn_confirm)
        btnCancel = findViewById(R.id.btn_cancel)
        ivClose = findViewById(R.id.iv_close)

        etGroup.addTextChangedListener(InputTextWatcher(0, this))
        // The index picks the action inside the shared click listener: 0 is the close icon, 1 is
        // confirm and 2 is cancel.
        ivClose.setOnClickListener(NewGroupClickListener(this, 0))
        btnConfirm.setOnClickListener(NewGroupClickListener(this, 1))
        btnCancel.setOnClickListener(NewGroupClickListener(this, 2))
    }

    override fun onDismiss() {
        super.onDismiss()
        iNewGroupPopupView?.dismissWindow()
    }

    companion object{
        const val DEFAULT_INT = 0
    }

}
