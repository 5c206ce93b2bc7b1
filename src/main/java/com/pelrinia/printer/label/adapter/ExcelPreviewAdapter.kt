/*
 * Renders each header as a single "key:value" line with fixed pixel text metrics. It can
 * optionally force a shared width and hide the text. nameWidth and nameVisible are adapter-wide
 * settings read on every bind, so callers change them and then refresh the list to apply them.
 */
package com.pelrinia.printer.label.adapter

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemExcelPreviewBinding
import com.pelrinia.printer.label.bean.ExcelHeadItem
import com.pelrinia.printer.util.ViewUtils.setViewVisibility

class ExcelPreviewAdapter(context: Context, layout: Int) :
    BaseDataBindingAdapter<ExcelHeadItem, ItemExcelPreviewBinding>(context, layout) {
    /**
     * The value 0 means the name view's width is left alone.
     */
    var nameWidth = 0
    var nameVisible = false

    override fun onBindItem(binding: ItemExcelPreviewBinding?, item: ExcelHeadItem, holder: RecyclerView.ViewHolder) {
        val dataBinding = binding as ItemExcelPreviewBinding
        val headItem = item
        dataBinding.setData(headItem)
        val tvName = dataBinding.tvName
        val textSize = 26f
        val letterSpacing = 0.03846154f

        // The size is in raw pixels, so 26 stays 26 px on any screen density.
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        tvName.setLetterSpacing(letterSpacing)
        tvName.setLineSpacing(1F, 1.0f)
        tvName.text = (headItem.key + ":" + headItem.value)

        //设置宽度
        if (nameWidth != 0) {
            // The width is only touched when it differs. With nameWidth 120 and a current width of
            // 120, no layout pass is requested. With no layout params, only requestLayout runs.
            if (tvName.layoutParams == null || tvName.layoutParams.width != nameWidth) {
                if (tvName.layoutParams != null) {
                    tvName.layoutParams.width = nameWidth
                }
                tvName.requestLayout()
            }
        }
        //设置文字显示
        if (nameVisible) {
            setViewVisibility(View.VISIBLE, tvName)
        } else {
            setViewVisibility(View.GONE, tvName)
        }
    }
}
