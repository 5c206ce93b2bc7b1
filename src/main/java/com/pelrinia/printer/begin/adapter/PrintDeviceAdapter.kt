/*
 * Binds a list of equipment entries into item rows, highlighting the row at selectedPosition and
 * choosing a device image for each row. When an entry has an image URL, Glide loads it and shows a
 * default drawable as placeholder and on error. Without a URL, any Glide request on the view is
 * cleared and a bundled drawable is picked by equipment name. A null items list shows zero rows.
 */
package com.pelrinia.printer.begin.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.pelrinia.printer.MyApp
import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.ItemSelectedAdapter
import com.pelrinia.printer.base.adapter.ViewBindingViewHolder
import com.pelrinia.printer.databinding.ItemPrintDeviceBinding
import com.pelrinia.printer.retrofit.bean.response.EquipmentResponse
import com.pelrinia.printer.util.ViewUtils

class PrintDeviceAdapter : ItemSelectedAdapter() {

    /**
     * Assigning it triggers no refresh inside this class.
     */
    var items: MutableList<EquipmentResponse.Equipment>? = null

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewBindingViewHolder<*>, position: Int) {
        super.onBindViewHolder(holder, position)
        // The !! is only reached when items is non-null, because getItemCount returns 0 for null
        // and then nothing is bound.
        val data = items!![position]
        val itemBinding = holder.binding as ItemPrintDeviceBinding
        itemBinding.data = items!![position]
        // selectedPosition comes from ItemSelectedAdapter; the else branch resets rows that were
        // recycled from the selected position.
        if (position == selectedPosition) {
            ViewUtils.setViewVisibility(View.VISIBLE, itemBinding.viewBg)
        } else {
            ViewUtils.setViewVisibility(View.GONE, itemBinding.viewBg)
        }
        val equipmentImgUrl = data.equipmentImgUrl
        if (TextUtils.isEmpty(equipmentImgUrl)) {
            // Clears a load left from an earlier binding of this recycled view, so a late URL
            // result cannot overwrite the bundled drawable.
            Glide.with(MyApp.instance).clear(itemBinding.ivDevice)
            // Exact, case-sensitive match, so "d20" or "D20 Pro" fall through to the default
            // drawable.
            when (data.equipmentName) {
                "D20" -> itemBinding.ivDevice.setImageResource(R.drawable.ic_device_d20)
                "D21" -> itemBinding.ivDevice.setImageResource(R.drawable.ic_device_d21)
                "D80" -> itemBinding.ivDevice.setImageResource(R.drawable.ic_device_d80)
                "N12" -> itemBinding.ivDevice.setImageResource(R.drawable.ic_device_n12)
                "N20" -> itemBinding.ivDevice.setImageResource(R.drawable.ic_device_n20)
                else -> itemBinding.ivDevice.setImageResource(R.drawable.bg_random_icon_default)
            }
        } else {
            // dontAnimate skips the transition when recycled rows rebind.
            Glide.with(MyApp.instance).load(equipmentImgUrl)
                .dontAnimate()
                .error(R.drawable.bg_random_icon_default)
                .placeholder(R.drawable.bg_random_icon_default)
                .into(itemBinding.ivDevice)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingViewHolder<*> {
        val itemBinding =
            ItemPrintDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewBindingViewHolder(itemBinding)
    }
}
