/*
 * Routes activity results for the print main screen: one class serves several launchers, and
 * callbackType, fixed at construction, picks which result shape to expect and what to do with it.
 * Types 0, 2 and 3 cast the result to ActivityResult, type 1 to a Boolean and any other value to a
 * permission map, so a wrong pairing of type and launcher throws ClassCastException at the cast.
 */
package com.pelrinia.printer.diy.ui

import actions.IndexedAction
import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import callbacks.IndexedCallback
import com.google.zxing.BarcodeFormat
import com.pelrinia.printer.diy.window.PermissionsPopupView
import com.pelrinia.printer.label.ui.AllCodeScanActivity
import com.pelrinia.printer.label.window.ScanResultPopupView
import com.pelrinia.printer.util.PopupUtil
import com.pelrinia.printer.util.ViewUtils

class PrintMainResultCallback(val fragment: PrintMainFragment, val callbackType: Int) :
    ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (callbackType) {
            0 -> {
                // Scan result: show the decoded content and its barcode format
                result as ActivityResult
                val f = fragment
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    val scanResult = data?.getStringExtra("SCAN_RESULT")
                    // On API 33 and later the typed getSerializableExtra is used; older versions
                    // need the deprecated untyped call and a cast.
                    val format = if (Build.VERSION.SDK_INT >= 33) {
                        data?.getSerializableExtra("SCAN_BARCODE_FORMAT", BarcodeFormat::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        data?.getSerializableExtra("SCAN_BARCODE_FORMAT") as BarcodeFormat?
                    }
                    // A missing text or format, or a non-OK result, shows nothing.
                    if (scanResult != null && format != null) {
                        val popupView = ScanResultPopupView(f.requireContext(), scanResult, format)
                        popupView.setIScanResultPopupView(IndexedAction(20, f))
                        PopupUtil.showBottomPopup(popupView, false)
                    }
                }
                return
            }

            1 -> {
                // Permission result: open the scanner when granted
                result as Boolean
                val f = fragment
                // Granted camera permission launches the same scanner launcher that scanCode uses;
                // a denial shows the denied message instead.
                if (result) {
                    f.allCodeScannerLauncher.launch(Intent(f.requireContext(), AllCodeScanActivity::class.java))
                } else {
                    ViewUtils.showPermissionDenied(f.requireContext())
                }
                return
            }

            2 -> {
                result as ActivityResult
                val f = fragment
                if (result.resultCode == Activity.RESULT_OK) {
                    // A missing data intent gives null and a missing extra gives 0, so only an
                    // explicit SCAN_OPERATE of 1 asks for permissions.
                    val operate = result.data?.getIntExtra("SCAN_OPERATE", 0)
                    if (operate == 1) {
                        f.requestPermissions()
                    }
                }
                return
            }

            3 -> {
                result as ActivityResult
                val f = fragment
                if (result.resultCode == Activity.RESULT_OK) {
                    // Only an OK result switches the print mode to 1; a cancel leaves it
                    // unchanged.
                    f.selectPrintMode(1)
                }
                return
            }

            else -> {
                // Multiple permission results: show a popup when any was denied
                result as Map<*, *>
                val f = fragment
                // An empty map keeps allGranted true, so no popup is shown; one false value among
                // any number of trues is enough to show it.
                var allGranted = true
                @Suppress("UNCHECKED_CAST")
                for (entry in (result as Map<String, Boolean>).entries) {
                    if (!entry.value) allGranted = false
                }
                if (!allGranted) {
                    val popupView = PermissionsPopupView(f.requireContext())
                    popupView.iPermissionsPopupView = IndexedCallback(24, f)
                    PopupUtil.showCenterPopup(popupView)
                }
                return
            }
        }
    }
}
