package com.pelrinia.printer.label.window

import android.content.Context
import android.graphics.Color
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import com.brabenia.common.dialog.CommonBottomPopupView
import com.pelrinia.printer.label.bean.ExcelHeadItem

/** Lets the user tick the Excel columns the label shows; OK reports them to the listener. */
class SelectColumnPopupView(context: Context) : CommonBottomPopupView(context) {

    var excelKeyList: List<String> = ArrayList()
    var iSelectColumnPopupView: ExcelColumnListener? = null
    private val boxes = ArrayList<CheckBox>()

    fun getSelectNum(): Int = boxes.count { it.isChecked }

    override fun onCreate() {
        super.onCreate()
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        excelKeyList.forEach { key ->
            val box = CheckBox(context).apply { text = key; setTextColor(Color.BLACK) }
            boxes.add(box)
            list.addView(box)
        }
        list.addView(Button(context).apply {
            setText(android.R.string.ok)
            setOnClickListener {
                val keyList = boxes.indices.filter { boxes[it].isChecked }
                if (keyList.isNotEmpty()) {
                    val first = keyList[0]
                    iSelectColumnPopupView?.excelColumnClick(ExcelHeadItem(excelKeyList[first], "", true), keyList, first)
                }
                dismiss()
            }
        })
        popupImplView.visibility = GONE
        popupContentView.addView(ScrollView(context).apply { setBackgroundColor(Color.WHITE); addView(list) })
    }
}
