/*
 * Binds web shortcut items into rows, with a special add entry that shows an add icon and hides
 * its label. Other items show their site's icon, loaded by Glide from a URL built from the item's
 * address, and show the label.
 */
package com.pelrinia.printer.diy.adapter

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemWebBinding
import com.pelrinia.printer.diy.bean.WebItem
import com.pelrinia.printer.util.ViewUtils.setViewVisibility as setVisibility
import java.net.URL

class WebInfoAdapter(context: Context?, layoutId: Int) :
    BaseDataBindingAdapter<WebItem, ItemWebBinding>(context, layoutId) {
    override fun onBindItem(
        binding: ItemWebBinding,
        item: WebItem,
        holder: RecyclerView.ViewHolder
    ) {
        val itemWebBinding = binding as ItemWebBinding
        itemWebBinding.data = item
        if (item.isAdd) {
            itemWebBinding.ivWeb.setImageResource(R.mipmap.ic_add)
            // INVISIBLE rather than GONE keeps the label's space, so the add entry lines up with
            // the other rows.
            setVisibility(View.INVISIBLE, itemWebBinding.tvWeb)
        } else {
            val url = item.url
            // item.url must be an absolute URL with a protocol java.net.URL knows, or this throws
            // MalformedURLException.
            val mURL = URL(url)
            // Site icon from the root of the page's host
            val ico = mURL.protocol + "://" + mURL.host + "/favicon.ico"
            Glide.with(itemWebBinding.ivWeb).load(ico)
                .placeholder(R.mipmap.ic_no_picture)
                .error(R.mipmap.ic_no_picture)
                .into(itemWebBinding.ivWeb)
            setVisibility(View.VISIBLE, itemWebBinding.tvWeb)
        }
    }
}
