/*
 * Loads in a chain. onViewCreated asks for the categories, and showCategories fills the first tab
 * row and selects its first tab. selectCategory fills the second row and selects its first tab,
 * whose AdjustmentPopupCallback calls selectSubCategory, which stores the category id and loads
 * page 1. The image observer writes page and hasMore, which the refresh and load-more listeners
 * read. It replaces the grid on the first page and appends on later ones.
 */
package com.pelrinia.printer.material.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.base.adapter.OnItemClickListener
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentMaterialMainBinding
import com.pelrinia.printer.material.adapter.GraphicContentAdapter
import com.pelrinia.printer.mvvm.requester.PrintRequester
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse
import com.pelrinia.printer.retrofit.bean.response.GraphicCategoryResponse
import com.pelrinia.printer.util.bind.StateHolder

/**
 * The main screen's material tab: the server's graphic categories in two rows of tabs, the
 * chosen sub-category's graphics page by page; a graphic opens in [GraphicPreviewActivity].
 */
class MaterialMainFragment : ViewBindingFragment<FragmentMaterialMainBinding>() {
    lateinit var mStates: MaterialMainStates

    /**
     * IExcelDataPopupView asks this same requester for the categories again. The observer below
     * then rebuilds both tab rows from the new result.
     */
    val requester = PrintRequester()

    lateinit var adapter: GraphicContentAdapter

    override fun initViewModel() {
        mStates = getFragmentScopeViewModel(MaterialMainStates::class.java)
    }

    override fun initDataBinding() {
        adapter = GraphicContentAdapter(requireContext())
        // The adapter is created before the binding receives it, so the grid and this field share
        // one adapter object.
        adapter.setOnItemClickListener(OnItemClickListener { item, _ -> openPreview(item) })
        mBinding?.run {
            vm = mStates
            adapter = this@MaterialMainFragment.adapter
            tabSelectedListener = TabSelectedListener(this@MaterialMainFragment)
            tabSelectedListener2 = AdjustmentPopupCallback(this@MaterialMainFragment)
            refreshStickerListener = LabelPostRunnable(this@MaterialMainFragment)
            loadMoreSticker = ButtonTapState(this@MaterialMainFragment)
            click = IExcelDataPopupView(this@MaterialMainFragment)
            multipleStatusViewListener = MultipleStatusViewListener(this@MaterialMainFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requester.mGraphicCategoryResult.d(viewLifecycleOwner) { result ->
            val categories = result.result?.data
            // A failed request or missing data leaves the current tabs and lists as they are.
            if (result.responseStatus.isSuccess && categories != null) showCategories(categories)
        }
        requester.mGraphicImagesResult.d(viewLifecycleOwner) { result ->
            val data = result.result?.data
            if (!result.responseStatus.isSuccess || data == null) return@d
            mStates.page.set(data.pageNum)
            // hasMore holds while pageNum is below pages. For example, page 2 of 3 allows another
            // load, while page 3 of 3 stops ButtonTapState from asking for page 4.
            mStates.hasMore.set(data.pageNum < data.pages)
            // A first page, or a pageNum of 0, replaces the grid, so a refresh or a new
            // sub-category drops the old graphics. Later pages are appended.
            if (data.pageNum <= 1) adapter.setData(data.list) else adapter.addData(data.list)
        }
        requester.getGraphicCategory()
    }

    private fun showCategories(categories: List<GraphicCategoryResponse.Data>) {
        mStates.categories.set(categories)
        val tabs = mBinding?.tabGraphic1 ?: return
        tabs.removeAllTabs()
        // Tabs are added unselected so that adding them fires no selection. The one select of tab
        // 0 afterwards then triggers the first row's listener once.
        categories.forEach { tabs.addTab(tabs.newTab().setText(it.name), false) }
        if (categories.isNotEmpty()) tabs.getTabAt(0)?.select()
    }

    /** Fills the second row with the sub-categories of the first row's tab [index]. */
    fun selectCategory(index: Int) {
        // An index outside the list, or a null subList, returns without touching the second row.
        val subs = mStates.categories.get()?.getOrNull(index)?.subList ?: return
        mStates.subCategories.set(subs)
        val tabs = mBinding?.tabGraphic2 ?: return
        tabs.removeAllTabs()
        subs.forEach { tabs.addTab(tabs.newTab().setText(it.name), false) }
        // With no sub-categories the second row stays empty and categoryId keeps its previous
        // value. A refresh then still loads the earlier sub-category.
        if (subs.isNotEmpty()) tabs.getTabAt(0)?.select()
    }

    /** Loads the first page of the second row's tab [index]. */
    fun selectSubCategory(index: Int) {
        val sub = mStates.subCategories.get()?.getOrNull(index) ?: return
        mStates.categoryId.set(sub.id)
        loadPage(1)
    }

    fun loadPage(page: Int) {
        // Until a sub-category has been chosen, categoryId is null and no request is sent.
        val categoryId = mStates.categoryId.get() ?: return
        requester.getGraphicImages(page, categoryId)
    }

    fun openPreview(item: CategoryPageResponse.Data.CategoryPageBean) {
        startActivity(
            Intent(requireContext(), GraphicPreviewActivity::class.java)
                .putExtra("GRAPHIC_IMG", item.imgUrl)
                .putExtra("TEMPLATE_ID", item.templateId)
        )
    }

    class MaterialMainStates : StateHolder() {
        val categories = State<List<GraphicCategoryResponse.Data>>(emptyList())
        val subCategories = State<List<GraphicCategoryResponse.Data.Sub>>(emptyList())
        val categoryId = State<Int?>(null)
        /**
         * Each response overwrites this with its pageNum. Load-more asks for this value plus one.
         */
        val page = State(1)
        /**
         * Stays false until a page arrives, so load-more before the first response sends no
         * request.
         */
        val hasMore = State(false)
    }
}
