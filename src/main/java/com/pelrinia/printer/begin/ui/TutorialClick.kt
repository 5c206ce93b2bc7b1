package com.pelrinia.printer.begin.ui

import android.Manifest
import android.os.Build
import androidx.core.app.ActivityCompat
import com.pelrinia.printer.R
import com.pelrinia.printer.begin.window.TutorialPermissionPopupView
import com.pelrinia.printer.util.PopupUtil
import prefs.AppPrefs

/**
 * Tutorial buttons: skip leaves the tutorial for the main screen; start asks for the printer
 * permissions (TutorialPermissionPopupView), then goes on to the test print.
 */
class TutorialClick(val fragment: TutorialFragment) {
    fun onSkip() {
        (fragment.requireActivity() as StartActivity).toMain()
    }

    fun onStart() {
        val popup = TutorialPermissionPopupView(fragment.requireContext())
        popup.callback = {
            val permissions = if (Build.VERSION.SDK_INT >= 31) {
                arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
            } else {
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
            }
            ActivityCompat.requestPermissions(fragment.requireActivity(), permissions, 0)
            AppPrefs.putBoolean(true, StartActivity.KEY_TUTORIAL_DONE)
            fragment.nav().navigate(R.id.tutorialPrintFragment)
        }
        fragment.permissionPopupView = popup
        PopupUtil.showCenterPopup(popup)
    }
}
