package com.pelrinia.printer.diy.window

import android.text.InputFilter
import android.text.Spanned

/**
 * 标尺输入限制
 */
class RulerInputFilter(private val popupView: RulerInputPopupView) : InputFilter{

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        // Builds the text as it would read after the edit, with source replacing dest[dstart, dend).
        // For example, "12.3" plus "4" at the end gives "12.34", which has two decimals and is rejected.
        val destStr = dest.toString()
        val editStr = destStr.substring(0, dstart) + (source?.subSequence(start, end) ?: "") + destStr.substring(dend)
        if (editStr.contains(".")) {
            // 判断小数点的位置在倒数第二位或者倒数第一位,最多输入一位小数
            if (editStr.length - editStr.indexOf(".") - 1 > 1) {
                // 在小数点之后输入第2位，不显示
                return ""
            }
        }
        try{
            if (editStr.toDouble() > 100.0){
                // 如果超出了最大值则修改编辑框的内容
                popupView.etRuler.setText("100")
                return ""
            }
            return null
        } catch (ex: NumberFormatException) {
            return ""
        }
    }
}
