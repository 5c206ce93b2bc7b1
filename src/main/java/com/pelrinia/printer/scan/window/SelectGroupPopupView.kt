/*
 * Shows a centered popup for picking one group. It holds a text view with the current name, a
 * vertical list of groups, and confirm and cancel buttons. The caller fills list and name before
 * creation, and onCreate copies them into the views and the adapter. Item clicks and button clicks
 * go to listener objects that get this popup and an index, and dismissal is passed on to
 * iSelectGroupPopupView.
 */
package com.pelrinia.printer.scan.window

import android.content.Context
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import callback.IndexedPopupListener
import com.lxj.xpopup.core.CenterPopupView
import com.pelrinia.printer.R
import com.pelrinia.printer.scan.adapter.ScanSelectGroupAdapter
import com.pelrinia.printer.scan.bean.ScanGroupItem
import com.pelrinia.printer.util.ViewUtils
import com.pelrinia.printer.util.decoration.TopBottomItemDecoration
import app.group.listener.ISelectGroupPopupView
import app.group.listener.SelectGroupClickListener

class SelectGroupPopupView(context: Context) : CenterPopupView(context) {

    var iSelectGroupPopupView: ISelectGroupPopupView ?= null
    lateinit var btnConfirm: Button
    lateinit var btnCancel: Button
    lateinit var tvGroup: TextView
    lateinit var rvGroup: RecyclerView
    lateinit var ivClose: ImageView
    /**
     * Must be assigned before onCreate, which passes it to the adapter; an unassigned value throws
     * UninitializedPropertyAccessException.
     */
    lateinit var list: List<ScanGroupItem>
    var name: String = ""
    var open: Boolean = false
    lateinit var mScanSelectGroupAdapter: ScanSelectGroupAdapter

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_group
    }

    override fun onCreate() {
        tvGroup = findViewById(R.id.tv_group)
        btnConfirm = findViewById(R.id.btn_confirm)
        btnCancel = findViewById(R.id.btn_cancel)
        ivClose = findViewById(R.id.iv_close_group)
        rvGroup = findViewById(R.id.rv_group)

        // The name is copied once at creation; changing it afterwards does not update the text
        // view.
        tvGroup.setText(name)
        mScanSelectGroupAdapter = ScanSelectGroupAdapter(context)
        mScanSelectGroupAdapter.setData(list)
        mScanSelectGroupAdapter.setOnItemClickListener(IndexedPopupListener(9, this))
        ViewUtils.setupRecyclerView(rvGroup, context, mScanSelectGroupAdapter)
        val decoration = TopBottomItemDecoration(context, 5, 5,R.color.item_line)
        rvGroup.addItemDecoration(decoration)

        // The index tells the shared listener which view was tapped: 0 is the group label, 1 is
        // confirm and 2 is cancel.
        tvGroup.setOnClickListener(SelectGroupClickListener(this, 0))
        btnConfirm.setOnClickListener(SelectGroupClickListener(this, 1))
        btnCancel.setOnClickListener(SelectGroupClickListener(this, 2))

    }


    override fun onDismiss() {
        super.onDismiss()
        iSelectGroupPopupView?.dismissWindow()
    }

    companion object{
        const val DEFAULT_INT = 0
    }


}
