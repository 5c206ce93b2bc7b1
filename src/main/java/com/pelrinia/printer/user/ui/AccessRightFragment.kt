package com.pelrinia.printer.user.ui

import android.os.Bundle
import android.view.View
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentAccessRightBinding
import popup.list.DispatchRunnable

/** The access rights page: once laid out, its three rows take the widest row's width. */
class AccessRightFragment : ViewBindingFragment<FragmentAccessRightBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.post(DispatchRunnable(25, this))
    }
}
