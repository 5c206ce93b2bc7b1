package com.pelrinia.printer.diy.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentToolboxBinding
import com.pelrinia.printer.util.bind.StateHolder

/**
 * The tools hub (ToolboxActivity's page): its toolbar with the title and back, which closes the
 * activity, and the cards of the little text, ruler and banner tools.
 */
class ToolboxFragment : ViewBindingFragment<FragmentToolboxBinding>() {

    class ToolboxStates : StateHolder()

    lateinit var mStates: ToolboxStates

    override fun initViewModel() {
        mStates = getFragmentScopeViewModel(ToolboxStates::class.java)
    }

    override fun initDataBinding() {
        mBinding?.let { binding ->
            val click = ToolboxBackHandler(this)
            binding.vm = mStates
            binding.click = click
            // fragment_toolbox hands no variable to its include, so the toolbar gets them here.
            binding.includeTitle.vmInclude = mStates
            binding.includeTitle.clickInclude = click
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mStates.toolbarTitle.set(getString(R.string.toolbox_title))
        // Each card opens its tool in this page's place; back returns to the hub.
        mBinding?.run {
            cvSmallCharacters.setOnClickListener { open(LittleTextFragment()) }
            cvRuler.setOnClickListener { open(RulerToolFragment()) }
            cvBanner.setOnClickListener { open(BannerToolFragment()) }
        }
    }

    private fun open(tool: Fragment) {
        parentFragmentManager.beginTransaction().replace(id, tool).addToBackStack(null).commit()
    }
}
