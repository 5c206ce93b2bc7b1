/*
 * Browses the server's label templates by category and optional size. On create it asks for the
 * label categories and the label sizes; a non-empty category result selects the first child
 * category, which loads templates into the hosted fragment. The tap bar has three modes: clear the
 * size, pick a category from a popup, or pick a size from a popup. Each of these ends in load,
 * which passes the current category id and size (null meaning no size filter) to the fragment. The
 * two server results may arrive in either order, since load waits only for categories and the size
 * popup stays closed while sizes is empty.
 */
package com.pelrinia.printer.label.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.BasePopupView
import config.PopupConfig
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingActivity
import com.pelrinia.printer.databinding.ActivityLabelTemplateBinding
import com.pelrinia.printer.label.view.TemplateTap
import com.pelrinia.printer.label.window.CategoryPopupView
import com.pelrinia.printer.label.window.SizePopupView
import com.pelrinia.printer.mvvm.requester.PrintRequester
import com.pelrinia.printer.mvvm.viewmodel.EquipmentModel
import com.pelrinia.printer.retrofit.bean.request.CategoryPageRequest
import com.pelrinia.printer.retrofit.bean.request.CategoryRequest
import com.pelrinia.printer.retrofit.bean.response.SizeResponse
import com.pelrinia.printer.retrofit.bean.response.StickerCategoryResponse.Data.Children

/**
 * The label templates of the server by category (the label categories' children), filtered by a
 * label size from the server's label sizes; a template opens the label editor at its size.
 */
class LabelTemplateActivity : ViewBindingActivity<ActivityLabelTemplateBinding>() {
    val requester = PrintRequester()
    lateinit var tap: TemplateTap
    var categories: List<Children> = emptyList()
    var categoryIndex = 0
    var sizes: List<SizeResponse.SizeData> = emptyList()
    var size: SizeResponse.SizeData? = null
    /**
     * Looked up on each access, so it is only usable once the fragment container is in the layout.
     */
    val fragment: LabelTemplateFragment
        get() = supportFragmentManager.findFragmentById(R.id.fcv_label_template) as LabelTemplateFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tap = mBinding.root.findViewById(R.id.tap_label_template)
        tap.onTap = { mode, view ->
            when (mode) {
                // Clears the chosen size and every size's selection flag, then reloads the same
                // category without a size filter.
                0 -> {
                    size = null
                    sizes.forEach { it.isSelect = false }
                    tap.tvSize.setText(R.string.size)
                    load()
                }
                1 -> showCategories(view)
                else -> showSizes(view)
            }
        }
        requester.mLabelCategoryResult.observe(this) { result ->
            val children = if (result.responseStatus.isSuccess) result.result.data.firstOrNull()?.children else null
            if (!children.isNullOrEmpty()) {
                categories = children
                selectCategory(0)
            }
        }
        requester.mLabelTemplateResResult.observe(this) { result ->
            if (result.responseStatus.isSuccess) {
                // Each template's height and width become a size entry, and distinct drops entries
                // that compare equal.
                sizes = result.result.data.list.map { SizeResponse.SizeData(it.height, it.width) }.distinct()
            }
        }
        val equipment = getApplicationScopeViewModel(EquipmentModel::class.java)
        requester.getLabelCategory(CategoryRequest(null, 3, equipment.printerType))
        // The label sizes, as the editor's size list asks for them (LabelActivity.checkSizeList).
        requester.getLabelTemplateRes(CategoryPageRequest(1, 132))
    }

    fun selectCategory(index: Int) {
        categoryIndex = index
        // index must be within categories; callers pass 0 after a non-empty result, or a position
        // chosen from the popup.
        tap.tvCategory.text = categories[index].categoryName
        load()
    }

    fun load() {
        if (categories.isNotEmpty()) fragment.load(categories[categoryIndex].categoryId, size)
    }

    private fun showCategories(anchor: TextView) {
        if (categories.isEmpty()) return
        val popup = CategoryPopupView(this)
        categories.forEach { it.isSelect = false }
        popup.list = categories
        popup.position = categoryIndex
        popup.setICategoryPopupView { position, _ -> selectCategory(position) }
        showAt(popup, anchor)
    }

    private fun showSizes(anchor: TextView) {
        if (sizes.isEmpty()) return
        val popup = SizePopupView(this, sizes)
        // The chosen size and its display text replace the current ones, and the list reloads
        // under the current category.
        popup.setISizePopupView { _, info, data ->
            size = data
            tap.tvSize.text = info
            load()
        }
        showAt(popup, anchor)
    }

    private fun showAt(popup: BasePopupView, anchor: View) {
        popup.popupConfig = PopupConfig().apply { atView = anchor }
        popup.show()
    }
}
