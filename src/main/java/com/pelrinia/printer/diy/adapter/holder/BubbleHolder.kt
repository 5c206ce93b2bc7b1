/*
 * Shows eight bubble choices in a four-column grid inside the holder's own RecyclerView and
 * applies a tap to the text element bound last. The grid's adapter is made once in init and reads
 * the element field only when a cell is tapped, so bind just swaps the target. Taps before any
 * bind do nothing while element is still null.
 */
package com.pelrinia.printer.diy.adapter.holder

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.view.element.TextElement

/**
 * The bubble page: no bubble, then bubble_1..7. A tap sets the bubble on the text element (ids
 * 1048576 for none, 1048577..1048583 for the bubbles, as TextElement.setBubble reads them).
 */
class BubbleHolder(private val recyclerView: RecyclerView) : BaseHolder(recyclerView) {
    private var element: TextElement? = null
    private val bubbles = intArrayOf(0, R.mipmap.bubble_1, R.mipmap.bubble_2, R.mipmap.bubble_3,
        R.mipmap.bubble_4, R.mipmap.bubble_5, R.mipmap.bubble_6, R.mipmap.bubble_7)

    init {
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4)
        recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = bubbles.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                // Each cell is a fixed 64 dp square.
                val size = AppUtil.dpToPxFloat(64f).toInt()
                val view = ImageView(parent.context).apply { layoutParams = RecyclerView.LayoutParams(size, size) }
                return object : RecyclerView.ViewHolder(view) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val view = holder.itemView as ImageView
                if (bubbles[position] == 0) view.setImageDrawable(null) else view.setImageResource(bubbles[position])
                // The id comes from the position: position 0 gives 1048576 (no bubble) and
                // position 3 gives 1048579 for bubble_3, so the array must stay in the same order
                // as the ids.
                view.setOnClickListener { element?.setBubble(1048576 + position) }
            }
        }
    }

    override fun bind(element: TextElement) {
        this.element = element
    }
}
