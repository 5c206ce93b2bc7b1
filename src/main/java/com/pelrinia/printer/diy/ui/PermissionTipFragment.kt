package com.pelrinia.printer.diy.ui

import android.os.Bundle
import android.view.View
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentPermissionTipBinding

/** The permission tips page: what each permission is for; its back (PermissionTipBackHandler) closes the activity holding it. */
class PermissionTipFragment : ViewBindingFragment<FragmentPermissionTipBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val back = PermissionTipBackHandler(this)
        view.findViewById<View>(R.id.tv_permission_tip_back).setOnClickListener { back.backClick() }
    }
}
