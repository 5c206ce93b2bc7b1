/*
 * Keeps one selected paper type and one selected size for the list. A row tap picks its type. A
 * tap on the size field also picks the type and opens a dropdown of that type's size names, and a
 * pick there sets the size and redraws that row. The activity presets both positions directly.
 */
package com.pelrinia.printer.paper.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.callback.DispatchRunnable
import com.pelrinia.printer.R
import paper.model.PaperTypeItem

/**
 * The paper types of the model on the paper screen: a tap chooses a type (with its first size),
 * the size field drops down that type's sizes.
 */
class PaperTypeAdapter(val paperTypeItem: List<PaperTypeItem>?) :
    RecyclerView.Adapter<PaperTypeAdapter.ViewHolder>() {

    /**
     * Both positions are -1 (NO_POSITION) until chosen, and the size position applies only to the
     * selected type.
     */
    var selectedTypePosition = RecyclerView.NO_POSITION
    var selectedSizePosition = RecyclerView.NO_POSITION
    /**
     * The popup is kept so the previous dropdown is closed before a new one opens.
     */
    var popupWindow: PopupWindow? = null

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_paper_type_name)
        val description: TextView = view.findViewById(R.id.tv_paper_type_description)
        val size: TextView = view.findViewById(R.id.tv_paper_size)
    }

    override fun getItemCount(): Int = paperTypeItem?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_select_paper_type, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = paperTypeItem!![position]
        val selected = position == selectedTypePosition
        holder.itemView.isSelected = selected
        holder.name.setText(item.nameRid)
        holder.description.setText(item.descriptionRid)
        // Rows other than the selected one show their first size, and a type with no sizes shows
        // an empty field.
        val sizeIndex = if (selected && selectedSizePosition != RecyclerView.NO_POSITION) selectedSizePosition else 0
        holder.size.text = item.sizeList.getOrNull(sizeIndex)?.name ?: ""
        // bindingAdapterPosition is read at tap time, because a recycled holder may no longer sit
        // at the position it was bound at.
        holder.itemView.setOnClickListener { selectType(holder.bindingAdapterPosition) }
        holder.size.setOnClickListener { anchor ->
            val typePosition = holder.bindingAdapterPosition
            selectType(typePosition)
            popupWindow?.dismiss()
            popupWindow = sizePopup(anchor, typePosition)
            anchor.post(DispatchRunnable(27, this, anchor))
        }
    }

    /** The chosen type starts on its first size. */
    fun selectType(position: Int) {
        if (position == RecyclerView.NO_POSITION) return
        // Tapping the selected type again keeps its chosen size. A new type resets to its first
        // size, or to NO_POSITION when it has none, and every row redraws because both the old and
        // the new row change.
        if (position != selectedTypePosition) {
            selectedTypePosition = position
            selectedSizePosition = if (paperTypeItem!![position].sizeList.isEmpty()) RecyclerView.NO_POSITION else 0
            notifyDataSetChanged()
        }
    }

    private fun sizePopup(anchor: View, typePosition: Int): PopupWindow {
        val sizes = paperTypeItem!![typePosition].sizeList
        val list = ListView(anchor.context)
        list.adapter = ArrayAdapter(anchor.context, android.R.layout.simple_list_item_1, sizes.map { it.name })
        list.setBackgroundColor(0xFFFFFFFF.toInt())
        val popup = PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // The list position is the index into sizeList, since the names were mapped in order.
        list.setOnItemClickListener { _, _, sizePosition, _ ->
            selectedSizePosition = sizePosition
            notifyItemChanged(typePosition)
            popup.dismiss()
        }
        return popup
    }
}
