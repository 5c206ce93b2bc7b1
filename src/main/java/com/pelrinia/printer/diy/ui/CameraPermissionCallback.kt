package com.pelrinia.printer.diy.ui

import android.Manifest
import com.pelrinia.printer.dialog.PermissionPopup

/** Confirm on the camera explanation popup: asks for the camera, then closes the popup. */
class CameraPermissionCallback(private val fragment: PrintMainFragment, private val popup: PermissionPopup) : () -> Unit {
    override fun invoke() {
        // The answer arrives in PrintMainResultCallback type 1, which opens the scanner.
        fragment.cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        popup.dismiss()
    }
}
