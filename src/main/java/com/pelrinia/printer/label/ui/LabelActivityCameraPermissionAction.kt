/*
 * Launches the camera permission request through the activity's launcher, then dismisses the
 * permission popup that offered it.
 */
package com.pelrinia.printer.label.ui

import android.Manifest
import com.pelrinia.printer.dialog.PermissionPopup

internal class LabelActivityCameraPermissionAction(
    private val activity: LabelActivity,
    private val popupView: PermissionPopup,
) : () -> Unit {

    override fun invoke() {
        activity.cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        popupView.dismiss()
    }
}
