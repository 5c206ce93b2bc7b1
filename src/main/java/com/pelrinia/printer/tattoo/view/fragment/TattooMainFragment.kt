/*
 * Builds the tab pager from the server's category list. getCategories is called only after the
 * observer is registered, and a successful primaryResult installs one TattooContentFragment per
 * category and attaches the tabs. The insets and app bar offset listeners drive the collapsing
 * header, and the edit button opens ImgEditActivity.
 */
package com.pelrinia.printer.tattoo.view.fragment

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.core.view.ViewCompat
import com.google.android.material.tabs.TabLayoutMediator
import com.pelrinia.printer.base.adapter.MyPagerAdapter
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentTattooMainBinding
import com.pelrinia.printer.diy.ui.ImgEditActivity
import com.pelrinia.printer.retrofit.bean.response.TattooCategoryResponse
import com.pelrinia.printer.tattoo.model.bean.TattooCategory
import com.pelrinia.printer.tattoo.vm.TattooViewModel
import java.util.stream.Collectors

/** The tattoo main page: a tab per material category from the server, each a TattooContentFragment. */
class TattooMainFragment : ViewBindingFragment<FragmentTattooMainBinding>() {
    /**
     * Assigned in initViewModel; it is lateinit and must not be read before then.
     */
    lateinit var viewModel: TattooViewModel

    /**
     * 48 dp in pixels, computed on first access, once resources are available.
     */
    val toolbarHeight = lazy { TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, resources.displayMetrics) }

    /**
     * Kept so the tab titles can read the names by position.
     */
    var categories: List<TattooCategory> = emptyList()

    override fun initViewModel() {
        viewModel = getFragmentScopeViewModel(TattooViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = mBinding!!
        ViewCompat.setOnApplyWindowInsetsListener(binding.clCollapsed, TattooInsetsListener(this))
        binding.appBarLayout.addOnOffsetChangedListener(TattooAppBarOffsetListener(this))
        binding.clEdit.setOnClickListener { startActivity(Intent(requireContext(), ImgEditActivity::class.java)) }
        viewModel.primaryResult.d(viewLifecycleOwner) { result ->
            val list = (result.result as? TattooCategoryResponse)?.data
            // A failure or an empty body leaves the current tabs as they are.
            if (result.responseStatus.isSuccess && list != null) showCategories(list)
        }
        viewModel.getCategories()
    }

    private fun showCategories(list: List<TattooCategory>) {
        categories = list
        // The view may already be gone when the answer arrives.
        val binding = mBinding ?: return
        val adapter = MyPagerAdapter(requireActivity())
        // One fragment per category, in the same order, so pager and tab position n is
        // categories[n].
        adapter.fragments = list.stream()
            .map(TattooContentMapper { TattooContentFragment.newInstance((it as TattooCategory).name) })
            .collect(Collectors.toList())
        binding.vpTattoo.adapter = adapter
        // attach() builds the tabs from the adapter, and the lambda names each one from
        // categories.
        TabLayoutMediator(binding.tabTattoo, binding.vpTattoo) { tab, position ->
            tab.text = categories[position].name
        }.attach()
    }
}
