/*
 * Attached popup that lists sticker subcategories in a RecyclerView. The caller must set list and
 * position before the popup is created, because onCreate marks list[position] as selected before
 * it hands the list to the adapter. Taps are handled by a CategoryClickListener that is given this
 * popup, and the ICategoryPopupView callback is kept here for callers through its getter and
 * setter.
 */
package com.pelrinia.printer.label.window

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.AttachPopupView
import com.pelrinia.printer.R
import com.pelrinia.printer.label.adapter.CategoryAdapter
import com.pelrinia.printer.retrofit.bean.response.StickerCategoryResponse.Data.Children
import com.pelrinia.printer.util.ViewUtils

class CategoryPopupView(context: Context) : AttachPopupView(context) {
    lateinit var mCategoryAdapter: CategoryAdapter
    var position = 0
    lateinit var list: List<Children>
    lateinit var rvCategory: RecyclerView

    private var iCategoryPopupView: ICategoryPopupView? = null

    fun getICategoryPopupView(): ICategoryPopupView? {
        return iCategoryPopupView
    }

    fun setICategoryPopupView(listener: ICategoryPopupView?) {
        iCategoryPopupView = listener
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_category_list
    }

    override fun onCreate() {
        val findViewById: View = findViewById<View>(R.id.rv_category)
        rvCategory = findViewById as RecyclerView
        mCategoryAdapter = CategoryAdapter(getContext(), R.layout.item_template_category)
        // An empty list or an out-of-range position throws here, at creation time.
        list[position].isSelect = true

        mCategoryAdapter.setData(list)

        mCategoryAdapter.setOnItemClickListener(CategoryClickListener(this))
        ViewUtils.setupRecyclerView(rvCategory, getContext(), mCategoryAdapter)
    }
}
