/*
 * Builds the template market from a server list of categories. Each category becomes a vertical
 * tab and a pager page, added in the same order, so tab i and page i match. The tab bar and the
 * pager follow each other both ways: a swipe selects the tab through ViewPagerCallback, and a
 * change of selectedTab moves the pager. Each side checks the current position before setting it,
 * which keeps the two from setting each other again and again.
 */
package com.pelrinia.printer.diy.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.Observable
import androidx.viewpager2.widget.ViewPager2
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentTemplateMarketBinding
import com.pelrinia.printer.diy.adapter.TemplateTabAdapter
import com.pelrinia.printer.mvvm.data.PrintRepository
import com.pelrinia.printer.retrofit.bean.request.CategoryRequest
import com.pelrinia.printer.util.bind.StateHolder
import com.xuexiang.xui.widget.tabbar.vertical.TabView

/**
 * The template market: the template categories from the server as vertical tabs, each with its
 * page of templates; the tabs and the pager follow each other.
 */
class TemplateMarketFragment : ViewBindingFragment<FragmentTemplateMarketBinding>() {

    class TemplateMarketStates : StateHolder() {
        val selectedTab = State(0)
    }

    /** A swiped page selects its tab. */
    inner class ViewPagerCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            mBinding?.tabTemplate?.let { if (it.selectedTabPosition != position) it.setTabSelected(position) }
        }
    }

    lateinit var mStates: TemplateMarketStates

    override fun initViewModel() {
        mStates = getFragmentScopeViewModel(TemplateMarketStates::class.java)
    }

    override fun initDataBinding() {
        mBinding?.let { binding ->
            val click = TemplateMarketBackHandler(this)
            binding.vm = mStates
            binding.click = click
            binding.includeTitle.vmInclude = mStates
            binding.includeTitle.clickInclude = click
            val tabListener = TemplateMarketTabListener(this)
            binding.tabSelectedListener = tabListener
            // The tab listener is bound to the layout and also registered directly on the tab
            // view.
            binding.tabTemplate.addOnTabSelectedListener(tabListener)
            val callback = ViewPagerCallback()
            binding.viewPagerCallback = callback
            binding.viewPager.registerOnPageChangeCallback(callback)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A chosen tab shows its page.
        mStates.selectedTab.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val index = mStates.selectedTab.get() ?: return
                // Skipped when the pager already shows that index, as it does after a swipe.
                mBinding?.viewPager?.let { if (it.currentItem != index) it.currentItem = index }
            }
        })
        PrintRepository.getLabelCategory(CategoryRequest(categoryType = CATEGORY_TYPE)) { data ->
            val binding = mBinding ?: return@getLabelCategory
            // On failure no tabs or pages are built.
            if (!data.responseStatus.isSuccess()) return@getLabelCategory
            val categories = data.result.data
            // Only the category ids go to the pager adapter, in list order.
            val adapter = TemplateTabAdapter(this, categories.map { it.categoryId })
            binding.templateTabAdapter = adapter
            binding.viewPager.adapter = adapter
            // Tabs are added after the adapter is set, in the same order as the ids.
            categories.forEach { category ->
                binding.tabTemplate.addTab(TabView(requireContext()).apply { text = category.categoryName })
            }
        }
    }

    companion object {
        /** The template categories (the label editor's categories are asked for with this type too). */
        private const val CATEGORY_TYPE = 3
    }
}
