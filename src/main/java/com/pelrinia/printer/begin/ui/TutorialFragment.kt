/*
 * mStates is lateinit, so initViewModel must run before initDataBinding fills it. The binding
 * reads the title, button text and three banner pages from mStates. TutorialClick and
 * PageClickListener both get this fragment: PageClickListener writes to mStates, and TutorialClick
 * stores its popup in permissionPopupView.
 */
package com.pelrinia.printer.begin.ui

import androidx.lifecycle.ViewModel
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.begin.bean.TutorialBanner
import com.pelrinia.printer.begin.window.TutorialPermissionPopupView
import com.pelrinia.printer.databinding.FragmentTutorialBinding

/**
 * The first-run tutorial: banner pages, skip, and start.
 */
class TutorialFragment : ViewBindingFragment<FragmentTutorialBinding>() {

    class TutorialStates : ViewModel() {
        val bannerList = State<List<TutorialBanner>>(emptyList())
        val btnStr = State("")
        /**
         * An index into bannerList that starts on the first page; PageClickListener sets it to the
         * tapped page.
         */
        val tutorialPosition = State(0)
        val tutorialTitle = State("")
    }

    lateinit var mStates: TutorialStates

    /** The permission popup of the last tap on start. */
    var permissionPopupView: TutorialPermissionPopupView? = null

    override fun initViewModel() {
        mStates = getFragmentScopeViewModel(TutorialStates::class.java)
    }

    override fun initDataBinding() {
        mStates.tutorialTitle.set(getString(R.string.tutorial_title))
        mStates.btnStr.set(getString(R.string.tutorial_start))
        // All three pages share one picture and differ only in their text.
        mStates.bannerList.set(
            listOf(
                TutorialBanner(R.drawable.begin_tutorial_page, getString(R.string.tutorial_page_connect)),
                TutorialBanner(R.drawable.begin_tutorial_page, getString(R.string.tutorial_page_choose)),
                TutorialBanner(R.drawable.begin_tutorial_page, getString(R.string.tutorial_page_print))
            )
        )
        // mBinding may be null; in that case none of the three variables is set, and the states
        // and click handlers stay detached.
        mBinding?.vm = mStates
        mBinding?.click = TutorialClick(this)
        mBinding?.pageClickListener = PageClickListener(this)
    }
}
