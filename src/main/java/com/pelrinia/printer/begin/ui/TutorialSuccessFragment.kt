/*
 * Binds an empty states model and a click holder that points back to this fragment; the page holds
 * no data of its own.
 */
package com.pelrinia.printer.begin.ui

import androidx.lifecycle.ViewModel
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentTutorialSuccessBinding

/**
 * The tutorial's last page after a successful test print.
 */
class TutorialSuccessFragment : ViewBindingFragment<FragmentTutorialSuccessBinding>() {

    class TutorialSuccessStates : ViewModel()

    lateinit var mStates: TutorialSuccessStates

    override fun initViewModel() {
        mStates = getFragmentScopeViewModel(TutorialSuccessStates::class.java)
    }

    /**
     * mStates must already be set by initViewModel, since reading an unset lateinit throws.
     */
    override fun initDataBinding() {
        mBinding?.vm = mStates
        mBinding?.click = TutorialSuccessClick(this)
    }
}
