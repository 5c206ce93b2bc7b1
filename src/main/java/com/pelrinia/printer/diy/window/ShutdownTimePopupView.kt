/*
 * Bottom popup that lists printer shutdown choices in a RecyclerView. onCreate builds eight
 * ShutdownItem entries and marks the one at position as selected. It then hands the list to a
 * ShutdownAdapter and wires item clicks and the close icon to handlers that receive this popup.
 * position is read only inside onCreate, so it has to be set before the popup is built.
 */
package com.pelrinia.printer.diy.window

import android.content.Context
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.brabenia.common.dialog.CommonBottomPopupView
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.adapter.ShutdownAdapter
import com.pelrinia.printer.diy.bean.ShutdownItem
import com.pelrinia.printer.util.ViewUtils
import app.delegate.DelegateHandler
import printer.listener.ClickHandler

/**
 * 关机时间弹窗
 *
 */
class ShutdownTimePopupView(context: Context) : CommonBottomPopupView(context) {

    // 关闭图标
    private lateinit var closeIcon: ImageView

    // 列表视图
    private lateinit var recyclerView: RecyclerView

    // 关机时间适配器
    private lateinit var shutdownAdapter: ShutdownAdapter

    /**
     * 当前选中项在列表中的位置
     */
    var position = DEFAULT_VALUE

    var iShutdownTimePopupView: ShutdownClickListener? = null

    override fun getImplLayoutId() = R.layout.dialog_shutdown_time

    override fun onCreate() {
        closeIcon = findViewById(R.id.close_icon)
        recyclerView = findViewById(R.id.rv_content)

        closeIcon.setOnClickListener(ClickHandler(7, this))

        // Each entry pairs a localized label with the integer stored beside it, and the integers
        // are passed through unchanged.
        val shutdownList = mutableListOf<ShutdownItem>()
        val m5 = context.getString(R.string.work_begins_sec, 5)
        shutdownList.add(ShutdownItem(m5, 1))
        val m15 = context.getString(R.string.work_begins_sec, 15)
        shutdownList.add(ShutdownItem(m15, 3))
        val m30 = context.getString(R.string.work_begins_sec, 30)
        shutdownList.add(ShutdownItem(m30, 6))
        val m60 = context.getString(R.string.work_begins_bar, 1)
        shutdownList.add(ShutdownItem(m60, 12))
        val m120 = context.getString(R.string.work_begins_bar, 2)
        shutdownList.add(ShutdownItem(m120, 24))
        val m240 = context.getString(R.string.work_begins_bar, 4)
        shutdownList.add(ShutdownItem(m240, 48))
        val m480 = context.getString(R.string.work_begins_bar, 8)
        shutdownList.add(ShutdownItem(m480, 96))

        val notStandby = context.getString(R.string.not_standby)
        // The last entry sits at index 7, so position must be between 0 and 7, or the selection
        // below throws IndexOutOfBoundsException. The default of 0 selects the first entry.
        shutdownList.add(ShutdownItem(notStandby, 0))

        // 选中打印机主动关机时间
        shutdownList[position].isSelect = true

        shutdownAdapter = ShutdownAdapter(context, R.layout.item_shutdown)

        shutdownAdapter.setData(shutdownList)
        // Item clicks are forwarded to a DelegateHandler built with this popup, not handled by the
        // adapter itself.
        shutdownAdapter.setOnItemClickListener(
            DelegateHandler(23, this)
        )
        ViewUtils.setupRecyclerView(recyclerView, context, shutdownAdapter)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
