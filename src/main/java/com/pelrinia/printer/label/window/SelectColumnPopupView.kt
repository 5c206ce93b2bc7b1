/*
 * Builds its content in code at onCreate. A white vertical box holds a RecyclerView over the
 * column adapter and an OK button wired to ClickHandler kind 15 with this popup. Then the base
 * popup's own layout view is hidden, so only this box shows.
 */
package com.pelrinia.printer.label.window

import android.content.Context
import android.graphics.Color
import android.widget.Button
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brabenia.common.dialog.CommonBottomPopupView
import com.pelrinia.printer.R
import com.pelrinia.printer.label.adapter.ExcelColumnAdapter
import com.pelrinia.printer.label.bean.ExcelHeadItem
import printer.listener.ClickHandler

/**
 * Lets the user tick the Excel columns the label shows; each tap (DispatchHolder kind 0) toggles
 * the column in [columns] and tells the listener.
 */
class SelectColumnPopupView(context: Context) : CommonBottomPopupView(context) {

    /**
     * Assign this before the popup is first created, because onCreate hands the list to the
     * adapter once. A list assigned afterwards does not reach the adapter.
     */
    var columns: List<ExcelHeadItem> = ArrayList()
    var iSelectColumnPopupView: ExcelColumnListener? = null
    val mExcelColumnAdapter = ExcelColumnAdapter(context, R.layout.item_excel_column)

    /**
     * Counts ticked columns by isSelect; an empty list gives 0.
     */
    fun getSelectNum(): Int = columns.count { it.isSelect }

    override fun onCreate() {
        super.onCreate()
        mExcelColumnAdapter.setData(columns)
        mExcelColumnAdapter.setOnItemClickListener(DispatchHolder(0, this))
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setBackgroundColor(Color.WHITE) }
        list.addView(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mExcelColumnAdapter
        })
        list.addView(Button(context).apply {
            setText(android.R.string.ok)
            setOnClickListener(ClickHandler(15, this@SelectColumnPopupView))
        })
        popupImplView.visibility = GONE
        popupContentView.addView(list)
    }
}
