package com.pelrinia.printer.scan.ui

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.begin.ui.FragmentResultCallback
import com.pelrinia.printer.databinding.FragmentScanMainBinding
import com.pelrinia.printer.picture.util.PictureUtils

/**
 * The scan home: the scan button asks for the camera, then the photo of the page opens in the cut
 * screen (CUT_PATH). ScanDocFragment below lists the saved scans.
 */
class ScanMainFragment : ViewBindingFragment<FragmentScanMainBinding>() {
    companion object {
        /** The answer to the permission request (FragmentResultCallback kind 2). */
        @JvmStatic
        fun onPermissionsResult(fragment: ScanMainFragment, result: Map<*, *>) {
            if (result.isNotEmpty() && result.values.all { it == true }) {
                fragment.pickPhoto()
            } else {
                AppUtil.showToast(fragment.getString(R.string.camera_permission_content))
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        FragmentResultCallback(this, 2) as ActivityResultCallback<Map<String, Boolean>>
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.tv_scan_start).setOnClickListener {
            permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
        }
    }

    private fun pickPhoto() {
        PictureUtils.selectPictures(requireActivity(), 1, 2, { medias ->
            nav().navigate(R.id.action_scan_main_to_cut, Bundle().apply {
                putString("CUT_PATH", medias[0].realPath)
            })
        }, {})
    }
}
