/*
 * Shows a bottom popup listing group names in a three-column grid, with a sure icon and a close
 * icon. The caller sets groupNames, and optionally iGroupManagePopupView, before the popup is
 * created. onCreate then binds the views, and clicks go to listener objects that receive this
 * popup and an index. Dismissal is passed on to the callback.
 */
package com.pelrinia.printer.scan.window

import android.content.Context
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.brabenia.common.dialog.CommonBottomPopupView
import com.pelrinia.printer.R
import com.pelrinia.printer.scan.adapter.ScanGroupManageAdapter
import com.pelrinia.printer.scan.bean.ScanGroupItem
import com.pelrinia.printer.util.ViewUtils
import handler.IndexedListener
import app.group.listener.GroupManageClickListener
import app.group.listener.IGroupManagePopupView

class GroupManagePopupView(context: Context) : CommonBottomPopupView(context) {

    var iGroupManagePopupView: IGroupManagePopupView? = null
    lateinit var ivSure: ImageView
    lateinit var ivClose: ImageView
    lateinit var rvGroupManage: RecyclerView
    lateinit var mScanGroupManageAdapter: ScanGroupManageAdapter
    /**
     * Must be assigned before onCreate runs, because onCreate reads it to fill the adapter;
     * otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var  groupNames: List<String>
    var groupNameList: ArrayList<ScanGroupItem?>? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_group_manage
    }

    override fun onCreate() {
        ivSure = findViewById(R.id.iv_sure)
        ivClose = findViewById(R.id.iv_close)
        rvGroupManage = findViewById(R.id.rv_group_manage)
        mScanGroupManageAdapter = ScanGroupManageAdapter(context)
        mScanGroupManageAdapter.setData(groupNames)
        mScanGroupManageAdapter.setOnItemClickListener(IndexedListener(4, this))
        ViewUtils.setupGridLayout(rvGroupManage, context, mScanGroupManageAdapter, 3)

        // Both icons share one listener class and are told apart by the index: 0 for the sure
        // icon, 1 for the close icon.
        ivSure.setOnClickListener(GroupManageClickListener(this, 0))
        ivClose.setOnClickListener(GroupManageClickListener(this, 1))

    }

    override fun onDismiss() {
        super.onDismiss()
        iGroupManagePopupView?.dismissWindow()
    }

    companion object{
        const val DEFAULT_INT = 0
    }

}
