/*
 * A view-binding fragment that gets a fragment-scoped ViewModel in initViewModel and hands it to
 * the layout's vm variable in initDataBinding. initViewModel must run first, because reading the
 * lateinit mStates before it is assigned throws. If the binding is null, the vm assignment is
 * skipped.
 */
package com.pelrinia.printer.material.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentGraphicContentBinding

class GraphicContentFragment :
    ViewBindingFragment<FragmentGraphicContentBinding>() {

    lateinit var mStates: GraphicContentStates

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initViewModel() {
        mStates = getFragmentScopeViewModel(GraphicContentStates::class.java)
    }

    override fun initDataBinding() {
        mBinding?.run {
            vm = mStates
        }
    }

    /**
     * Declares no members, so the layout's vm variable exposes no fields.
     */
    class GraphicContentStates : ViewModel()
}
