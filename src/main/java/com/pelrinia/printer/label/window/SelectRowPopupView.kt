/*
 * At onCreate, builds one CheckBox per row of excelAllData inside a white ScrollView, so the rows
 * and subscriptList must be set before the popup is shown. Ticks only reach the rows when OK is
 * pressed; closing the popup any other way leaves every isSelect as it was.
 */
package com.pelrinia.printer.label.window

import android.content.Context
import android.graphics.Color
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import app.excel.ExcelItem
import com.brabenia.common.dialog.CommonBottomPopupView

/**
 * Lets the user tick the Excel rows to print (those in subscriptList start ticked); OK marks
 * them (ExcelItem.isSelect) and tells the listener.
 */
class SelectRowPopupView(context: Context) : CommonBottomPopupView(context) {

    var selectKeyList: List<String> = ArrayList()
    var subscriptList: List<Int> = ArrayList()
    var excelAllData: List<ExcelItem> = ArrayList()
    var iSelectRowPopupView: ExcelDataListener? = null

    override fun onCreate() {
        super.onCreate()
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val boxes = excelAllData.mapIndexed { i, row ->
            CheckBox(context).apply {
                // The label is the row's cells joined by single spaces.
                text = row.data.joinToString(" ")
                setTextColor(Color.BLACK)
                // A box starts ticked when its row is already selected or its index is listed. For
                // example, subscriptList [0, 2] ticks the first and third rows.
                isChecked = row.isSelect || i in subscriptList
                list.addView(this)
            }
        }
        list.addView(Button(context).apply {
            setText(android.R.string.ok)
            setOnClickListener {
                // boxes was built from excelAllData by index, so boxes[i] belongs to row i only
                // while excelAllData is the same list it was at onCreate.
                excelAllData.forEachIndexed { i, row -> row.isSelect = boxes[i].isChecked }
                iSelectRowPopupView?.excelDataChange()
                dismiss()
            }
        })
        popupImplView.visibility = GONE
        popupContentView.addView(ScrollView(context).apply { setBackgroundColor(Color.WHITE); addView(list) })
    }
}
