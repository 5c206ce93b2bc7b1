/*
 * Lists typeface entries with a preview image and a progress bar, highlighting the row at
 * selectedPosition. selectTypeface finds a row by typeface name, moves selectedPosition to it and
 * rebinds just the old and new rows; onBindViewHolder turns selectedPosition into the highlight
 * background and the view's selected state. The progress bar is full for the built-in entry or
 * when the typeface file already exists, and empty otherwise. Each row's click goes to a
 * TypefaceClickListener made with its holder, this adapter and its binding.
 */
package com.pelrinia.printer.diy.adapter

import android.net.ConnectivityManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.R
import com.pelrinia.printer.databinding.ItemTypefaceBinding
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse
import app.util.MiscUtils.Companion.getTypefaceFile
import com.bumptech.glide.Glide

class TypefaceAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: MutableList<CategoryPageResponse.Data.CategoryPageBean>? = null

    var typefaceListener: TypefaceListener? = null

    var connectivityManager: ConnectivityManager? = null

    /**
     * Starts at 0, so the first row is highlighted before any selectTypeface call; -1 means no row
     * is highlighted.
     */
    var selectedPosition = 0

    class TypefaceItemHolder(val binding: ItemTypefaceBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        /**
         * Null and empty lists both give 0 rows.
         */
        return if (items.isNullOrEmpty()) 0 else items!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val typefaceItemHolder = holder as TypefaceItemHolder
        val selected = selectedPosition == position
        typefaceItemHolder.itemView.isSelected = selected
        val binding = typefaceItemHolder.binding
        binding.clBg.visibility = if (selected) View.VISIBLE else View.GONE
        val categoryPageBean = items!![position]
        // goodsId 0 is the built-in default typeface
        if (categoryPageBean.goodsId == 0) {
            binding.tvDefault.visibility = View.VISIBLE
            binding.progress.setProgress(1F)
        } else {
            binding.tvDefault.visibility = View.GONE
            Glide.with(binding.ivPreview).load(categoryPageBean.place)
                .placeholder(R.mipmap.ic_no_picture)
                .error(R.mipmap.ic_no_picture)
                .into(binding.ivPreview)
            val file = getTypefaceFile(categoryPageBean.goodsName)
            // Only whether the file is present is checked, so the bar is either full or empty here
            // and in-between values come from elsewhere.
            binding.progress.setProgress(if (file.exists()) 1F else 0F)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemTypefaceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TypefaceItemHolder(binding).apply {
            // The listener is attached once per holder at creation, not on each bind.
            itemView.setOnClickListener(
                TypefaceClickListener(this, this@TypefaceAdapter, binding)
            )
        }
    }

    fun selectTypeface(typefaceName: String): Int {
        // With no items, -1 is returned and the current selection is left as it is.
        if (items.isNullOrEmpty()) {
            return -1
        }
        var position = -1
        // return@run leaves the loop at the first match, so with duplicate names the lowest index
        // wins.
        run {
            items!!.forEachIndexed { index, categoryPageBean ->
                if (categoryPageBean.goodsName == typefaceName) {
                    position = index
                    return@run
                }
            }
        }

        val changePosition = selectedPosition
        // With no match this becomes -1, so the old row loses its highlight and none gains it; for
        // example, from 0 to a match at 3, rows 0 and 3 are rebound and 3 is returned.
        selectedPosition = position
        if (changePosition != -1) {
            notifyItemChanged(changePosition)
        }
        if (selectedPosition != -1) {
            notifyItemChanged(selectedPosition)
        }
        return selectedPosition

    }
}
