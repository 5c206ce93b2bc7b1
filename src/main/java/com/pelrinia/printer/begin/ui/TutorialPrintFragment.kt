package com.pelrinia.printer.begin.ui

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import android.content.Intent
import androidx.lifecycle.ViewModel
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentTutorialPrintBinding

/**
 * The tutorial's test print: a print started here reports back through FragmentResultCallback
 * kind 0.
 */
class TutorialPrintFragment : ViewBindingFragment<FragmentTutorialPrintBinding>() {

    class TutorialPrintStates : ViewModel()

    lateinit var mStates: TutorialPrintStates

    @Suppress("UNCHECKED_CAST")
    val printLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        FragmentResultCallback(this, 0) as ActivityResultCallback<ActivityResult>
    )

    override fun initViewModel() {
        mStates = getFragmentScopeViewModel(TutorialPrintStates::class.java)
    }

    override fun initDataBinding() {
        mBinding?.vm = mStates
        mBinding?.click = TutorialPrintClick(this)
    }
}
