/*
 * Shows the server's fonts through a TypefaceAdapter whose list and page number are held here, so
 * FontLoadMoreListener can append to them. recyclerView and refreshLayout are lateinit and must be
 * set before the first bind. Each bind retargets the selection at a new text element and marks
 * that element's current font.
 */
package com.pelrinia.printer.diy.adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.diy.adapter.TypefaceAdapter
import com.pelrinia.printer.diy.adapter.TypefaceListener
import com.pelrinia.printer.diy.view.element.TextElement
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/** The typeface page: the server's fonts, page by page; a chosen font goes to the text element. */
class TypefaceHolder(view: View) : BaseHolder(view), TypefaceListener {
    lateinit var textElement: TextElement
    lateinit var recyclerView: RecyclerView
    lateinit var refreshLayout: SmartRefreshLayout
    var page = 1
    var items: ArrayList<CategoryPageResponse.Data.CategoryPageBean> = ArrayList()
    val adapter = TypefaceAdapter().also { it.typefaceListener = this }

    override fun bind(element: TextElement) {
        textElement = element
        // The adapter is attached only once; later binds reuse it.
        if (recyclerView.adapter == null) recyclerView.adapter = adapter
        adapter.items = items
        adapter.selectTypeface(element.typefaceName ?: "")
        adapter.notifyDataSetChanged()
    }

    override fun onSelected(bean: CategoryPageResponse.Data.CategoryPageBean) {
        // goodsId 0 is stored as a null name, the case that bind passes to selectTypeface as an
        // empty string.
        textElement.setTypefaceName(if (bean.goodsId == 0) null else bean.goodsName)
        textElement.scheduleRelayout()
    }
}
