/*
 * A single-choice row of text options. Tapping an item stores its index in selectedIndex, rebinds
 * every row and passes the position to the listener. On the first bind, the adapter measures all
 * labels once. If they would not fit in the screen width minus 140 dp, it limits the
 * RecyclerView's width to that space and sets a per-item cap that later binds use to narrow
 * over-wide labels. The attached RecyclerView is kept so the width change can be posted to it.
 */
package com.pelrinia.printer.diy.adapter

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.R

class SingleSelectAdapter(
    val context: Context,
    val items: ArrayList<String>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts at 0, so the first option is selected until setSelect or a tap changes it. setSelect
     * alone does not refresh the views.
     */
    var selectedIndex = 0

    var listener: ((Int) -> Unit)? = null

    fun setOnItemSelectedListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    fun setSelect(position: Int) {
        selectedIndex = position
    }

    fun isSelected(position: Int) = selectedIndex == position

    fun getSelectPosition() = selectedIndex

    var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * -1 means not yet measured for totalWidth, and no cap for maxItemWidth.
     */
    var totalWidth = -1
    var maxItemWidth = -1
    /**
     * Computed once, when the adapter is created, from the system display width.
     */
    var availableWidth = Resources.getSystem().displayMetrics.widthPixels - AppUtil.dpToPx(140f)
    var measured: Boolean = false

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vo = holder as ViewHolder
        var notFitCount = 0
        // 首次绑定时测量各项宽度，总宽超出可用宽度时限制单项最大宽度
        if (!measured) {
            totalWidth = 0
            var excessWidth = 0
            items.forEach {
                // Each label's text width plus 30 dp of padding, measured with the bound holder's
                // paint.
                val w = vo.label.paint.measureText(it).toInt() + AppUtil.dpToPx(30f)
                // Labels wider than an equal share of availableWidth count as not fitting.
                // Narrower ones add their spare room to excessWidth.
                if (w > (availableWidth / items.size))
                    notFitCount++
                else {
                    excessWidth += (availableWidth / items.size - w)
                }
                totalWidth += w
            }
            if (totalWidth > availableWidth) {
                totalWidth = availableWidth
                // Labels that do not fit share the spare room evenly on top of the equal share.
                // Example: availableWidth 900 with widths 200, 250 and 500 gives a share of 300
                // and excess 150. notFitCount is 1 and the total is 950, so maxItemWidth is 450.
                // notFitCount is at least 1 here, because labels that all fit their share cannot
                // add up to more than availableWidth.
                maxItemWidth = availableWidth / items.size + (excessWidth / notFitCount)
            }
            measured = true
            recyclerView?.let {
                // Posted so the RecyclerView resizes outside the current bind.
                it.post {
                    // With no cap needed, totalWidth is the sum of the label widths, so the
                    // RecyclerView wraps them exactly.
                    it.layoutParams?.let { lp ->
                        lp.width = totalWidth
                        it.requestLayout()
                    }
                }
            }
        }
        vo.label.isSelected = selectedIndex == position
        vo.label.setTextColor(
            if (vo.label.isSelected) Color.parseColor("#6E62F0")
            else vo.label.context.getColor(R.color.select_all_text)
        )
        vo.label.text = items[position]
        vo.itemView.setOnClickListener {
            selectedIndex = position
            // A full refresh is needed so the previously selected label loses its highlight
            // colour.
            notifyDataSetChanged()
            listener?.invoke(position)
        }
        // With a cap set, only labels wider than the cap are narrowed, to the cap minus 10 dp. A
        // label that fits is reset to wrap content.
        if (maxItemWidth != -1) {
            val w = vo.label.paint.measureText(items[position]) + AppUtil.dpToPx(30f)
            if (w > maxItemWidth) {
                if (vo.label.layoutParams != null) {
                    // With a 450 px cap and 10 dp equal to 20 px, a 500 px label is set to 430 px.
                    vo.label.layoutParams?.width = maxItemWidth - AppUtil.dpToPx(10f)
                    vo.label.requestLayout()
                }
            } else if (vo.label.layoutParams != null) {
                vo.label.layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
                vo.label.requestLayout()
            }
        } else {
            // Without a cap every label wraps its text, which clears any width left over from a
            // recycled holder.
            if (vo.label.layoutParams != null) {
                vo.label.layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
                vo.label.requestLayout()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_single_select, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView = view.findViewById(R.id.optionText)
    }
}
