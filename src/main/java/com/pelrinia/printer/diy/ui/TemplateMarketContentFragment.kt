/*
 * Shows one template category as a paged list; the category is the type stored in its arguments.
 * onViewCreated asks for page 1, and the refresh and load-more listeners bound in initDataBinding
 * ask for further pages. loadPage fills the adapter and the states from each successful server
 * response.
 */
package com.pelrinia.printer.diy.ui

import android.os.Bundle
import android.view.View
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentTemplateMarketContentBinding
import com.pelrinia.printer.diy.adapter.TemplateAdapter
import com.pelrinia.printer.mvvm.data.PrintRepository
import com.pelrinia.printer.retrofit.bean.request.CategoryPageRequest
import com.pelrinia.printer.util.bind.StateHolder

/**
 * One category page of the template market: the category's templates from the server, paged by
 * the refresh layout (refresh: page 1, load more: the next page).
 */
class TemplateMarketContentFragment() : ViewBindingFragment<FragmentTemplateMarketContentBinding>() {

    /**
     * The type goes into arguments so that a fragment recreated through the empty constructor
     * still knows its category.
     */
    constructor(type: Int) : this() {
        arguments = Bundle().apply { putInt(ARG_TYPE, type) }
    }

    class TemplateMarketContentStates : StateHolder() {
        @JvmField
        val isDataEmpty = State(false)
        val page = State(1)
        val type = State(0)
    }

    lateinit var mStates: TemplateMarketContentStates
    lateinit var adapter: TemplateAdapter

    override fun initViewModel() {
        mStates = getFragmentScopeViewModel(TemplateMarketContentStates::class.java)
    }

    override fun initDataBinding() {
        adapter = TemplateAdapter(requireContext(), R.layout.item_template)
        adapter.setOnItemClickListener(TemplateMarketItemClickListener(this))
        mBinding?.let { binding ->
            binding.vm = mStates
            binding.adapter = adapter
            binding.refreshListener = TemplateMarketRefreshListener(this)
            binding.loadMoreListener = TemplateMarketLoadMoreListener(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing type reads as 0.
        loadPage(1, arguments?.getInt(ARG_TYPE) ?: 0)
    }

    /** Page 1 replaces the list, a later page is added to it. */
    fun loadPage(page: Int, type: Int) {
        mStates.type.set(type)
        PrintRepository.getLabelTemplateRes(CategoryPageRequest(page, type)) { data ->
            if (!data.responseStatus.isSuccess()) return@getLabelTemplateRes
            val list = data.result.data.list
            // Example: after a page 1 of 20 items, a page 2 of 5 items is added for 25. A page 2
            // with no items leaves the list unchanged and mStates.page at 1.
            if (page == 1) adapter.setData(list.toMutableList()) else if (list.isNotEmpty()) adapter.addData(list)
            if (page == 1 || list.isNotEmpty()) mStates.page.set(page)
            // The empty flag covers the whole list, not only the page just loaded.
            mStates.isDataEmpty.set(adapter.dataList.isEmpty())
        }
    }

    companion object {
        private const val ARG_TYPE = "type"
    }
}
