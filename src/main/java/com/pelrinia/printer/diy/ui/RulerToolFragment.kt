package com.pelrinia.printer.diy.ui

import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentRulerToolBinding
import com.pelrinia.printer.util.bind.StateHolder

/** The ruler tool page: the ruler's length and width as typed (fragment_ruler_tool has no views yet). */
class RulerToolFragment : ViewBindingFragment<FragmentRulerToolBinding>() {

    class RulerToolStates : StateHolder() {
        val lengthText = State("")
        val widthText = State("")
    }

    lateinit var mStates: RulerToolStates

    override fun initViewModel() {
        mStates = getFragmentScopeViewModel(RulerToolStates::class.java)
    }
}
