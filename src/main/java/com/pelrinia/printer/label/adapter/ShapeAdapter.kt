package com.pelrinia.printer.label.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemLabelShapeBinding
import com.pelrinia.printer.label.bean.ShapeItem

/** The label editor's shape choices (rectangle, rounded, oval, circle); the chosen one is marked. */
class ShapeAdapter(context: Context, layout: Int) :
    BaseDataBindingAdapter<ShapeItem, ItemLabelShapeBinding>(context, layout) {

    override fun onBindItem(binding: ItemLabelShapeBinding?, item: ShapeItem, holder: RecyclerView.ViewHolder) {
        binding!!.ivShape.setImageResource(item.imgSrc)
        binding.ivShape.isSelected = item.isSelect
    }
}
