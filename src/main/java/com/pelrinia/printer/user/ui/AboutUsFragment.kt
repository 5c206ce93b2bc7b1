/*
 * Shows the app's version name and starts an upgrade check when the upgrade row is tapped, passing
 * itself as the listener. The answer comes back through onSoftwareUpgrade, and this fragment only
 * acts on the "no upgrade" answer.
 */
package com.pelrinia.printer.user.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentAboutUsBinding
import com.pelrinia.printer.print.manager.SoftwareUpgradeListener
import com.pelrinia.printer.print.manager.SoftwareUpgradeManager
import com.pelrinia.printer.retrofit.bean.response.SoftwareResponse

/** About: the app's version, and the app upgrade check (the popup when the server has a newer one). */
class AboutUsFragment : ViewBindingFragment<FragmentAboutUsBinding>(), SoftwareUpgradeListener {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_about_version).text =
            getString(R.string.user_version, AppUtil.getAppVersionName(requireContext()))
        view.findViewById<View>(R.id.tv_about_upgrade).setOnClickListener {
            SoftwareUpgradeManager.softwareUpgradeIfNeed(requireActivity(), this, true)
        }
    }

    override fun onSoftwareUpgrade(hasUpgrade: Boolean, data: SoftwareResponse.SoftwareData?) {
        // A toast needs three things: an answer without an upgrade, data present, and the fragment
        // still attached, since getString throws once the fragment is detached.
        if (!hasUpgrade && data != null && isAdded) AppUtil.showToast(getString(R.string.user_newest))
    }
}
