/*
 * Lists DateOperateBean options as text cells and highlights selected ones by swapping background
 * and text color resources on each bind. The selection flag is only read here, never changed.
 */
package com.pelrinia.printer.label.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemDateOperateBinding
import com.pelrinia.printer.label.bean.DateOperateBean
import com.pelrinia.printer.util.ViewUtils.setTextColorRes

class DateOperateAdapter(context: Context, layout: Int) :
    BaseDataBindingAdapter<DateOperateBean, ItemDateOperateBinding>(context, layout) {
    override fun onBindItem(binding: ItemDateOperateBinding?, item: DateOperateBean, holder: RecyclerView.ViewHolder) {
        val dataBinding = binding as ItemDateOperateBinding
        val dateOperateBean = item
        dataBinding.setData(dateOperateBean)
        // Every branch sets both the background and the text color, so recycled cells never keep
        // an earlier highlight; a selected cell gets the blue background.
        if (dateOperateBean.isSelect){
            dataBinding.tvDateOperate.setBackgroundResource(R.color.blue_499ffb)
            setTextColorRes(R.color.white_FFC6C6C6,dataBinding.tvDateOperate)
        }else{
            dataBinding.tvDateOperate.setBackgroundResource(R.color.white)
            setTextColorRes(R.color.black_666666,dataBinding.tvDateOperate)
        }
    }
}
