/*
 * Shows a common-problems screen: it gets a fragment-scoped state holder, binds it and a
 * back-click handler to the layout, then sets the holder's toolbar title and white background once
 * the view exists.
 */
package com.pelrinia.printer.diy.ui

import android.os.Bundle
import android.view.View
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentCommonProblemBinding
import com.pelrinia.printer.util.bind.StateHolder

class CommonProblemFragment : ViewBindingFragment<FragmentCommonProblemBinding>() {
    /**
     * Set only in initViewModel; because it is lateinit, reading it before then (as
     * initDataBinding and onViewCreated do) throws.
     */
    lateinit var mStates: CommonProblemStates

    class CommonProblemStates : StateHolder()

    override fun initViewModel() {
        mStates = getFragmentScopeViewModel(CommonProblemStates::class.java)
    }

    override fun initDataBinding() {
        mBinding?.let { binding ->
            binding.vm = mStates
            binding.click = EmptyBackClickHandler()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(mStates) {
            toolbarTitle.set(getString(R.string.diy_common_problem))
            backgroundColor.set(R.color.white)
        }
    }
}
