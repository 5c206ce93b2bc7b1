/*
 * Supplies the four fixed pages of a text element editor, where the view type equals the page
 * position so each page has its own holder. Page 0 is an empty full-size view, page 1 a bubble
 * list, page 2 a paged font grid and page 3 a property panel. The font page's holder is set up
 * here with the text element, page 1, an empty list and a 4-column grid, and its first fetch is
 * started straight away. Each bind writes the bound holder to currentHolder and hands it
 * mElementText, so mElementText must be set before pages are bound.
 */
package com.pelrinia.printer.diy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brabenia.common.util.AppUtil.dpToPxFloat
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.adapter.holder.BaseHolder
import com.pelrinia.printer.diy.adapter.holder.BubbleHolder
import com.pelrinia.printer.diy.adapter.holder.FontLoadMoreListener
import com.pelrinia.printer.diy.adapter.holder.PropertyHolder
import com.pelrinia.printer.diy.adapter.holder.TypefaceHolder
import com.pelrinia.printer.diy.view.element.TextElement
import com.pelrinia.printer.mvvm.data.PrintRepository

class SubAdapter(val mContext: Context, var mElementText: TextElement) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The last bound page's holder if it is a BaseHolder, or null after the empty page is bound;
     * it follows bind order, not scroll position.
     */
    var currentHolder: BaseHolder? = null

    // Each page has its own view type, equal to its position
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        // Fixed count; each position from 0 to 3 maps to one branch in onCreateViewHolder.
        return 4
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Empty page
            0 -> object : RecyclerView.ViewHolder(View(mContext).apply {
                // -1 is MATCH_PARENT, so the blank page fills the pager both ways.
                layoutParams = ViewGroup.LayoutParams(-1, -1)
            }) {}

            1 -> BubbleHolder(
                RecyclerView(mContext).apply {
                    // 8 dp is turned into pixels once and used for all four margins.
                    val margin = dpToPxFloat(8f).toInt()
                    layoutParams = RecyclerView.LayoutParams(-1, -1).apply {
                        setMargins(margin, margin, margin, margin)
                    }
                }
            )

            2 -> LayoutInflater.from(mContext).inflate(R.layout.binding_font_pager, parent, false)
                .let {
                    TypefaceHolder(it).apply {
                        textElement = mElementText
                        recyclerView = it.findViewById(R.id.recyclerView)
                        refreshLayout = it.findViewById(R.id.refreshLayout)
                        // The font list starts at page 1 with an empty list before the first
                        // request below is made.
                        page = 1
                        items = ArrayList()
                        recyclerView.layoutManager = GridLayoutManager(it.context, 4)
                        refreshLayout.setOnLoadMoreListener(FontLoadMoreListener(this))
                        // Loads the first font page right away, with the same listener type that
                        // handles later load-more requests.
                        PrintRepository.getFontFile(page, FontLoadMoreListener(this))
                    }
                }

            else -> LayoutInflater.from(mContext).inflate(R.layout.binding_property, parent, false)
                .let {
                    PropertyHolder(it, mElementText)
                }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BaseHolder) {
            // Non-BaseHolder pages, such as the blank page, clear currentHolder instead.
            currentHolder = holder
            holder.bind(mElementText)
        } else {
            currentHolder = null
        }
    }
}
