/*
 * Handles the taps of the print main screen, each method choosing a screen, popup or system
 * request from the printer model, current paper, saved preferences and granted permissions. It
 * reads state from PrintMainFragment and global config, and hands the work to the fragment, its
 * launchers or started activities.
 */
package com.pelrinia.printer.diy.ui

import com.pelrinia.printer.label.ui.AllCodeScanActivity
import com.pelrinia.printer.label.ui.LabelTemplateActivity
import com.pelrinia.printer.flour.ui.FlourEditActivity
import android.content.Intent
import androidx.core.content.ContextCompat
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.R
import com.pelrinia.printer.dialog.PermissionPopup
import com.pelrinia.printer.document.ui.DocumentActivity
import com.pelrinia.printer.paper.model.entity.Paper
import com.pelrinia.printer.tattoo.view.activity.TattooMainActivity
import com.pelrinia.printer.tattoo.view.popwin.TattooPrintPaperHintPopupView
import com.pelrinia.printer.util.PopupUtil
import com.pelrinia.printer.util.PrinterConfig
import com.pelrinia.printer.util.ViewUtils
import com.pelrinia.printer.paper.PaperManager
import prefs.AppPrefs

class PrintMainClickProxy(val fragment: PrintMainFragment) {

    fun templateClick() {
        val modelNew = PrinterConfig.model
        // D20 and D21 open TemplateActivity; every other model opens LabelTemplateActivity.
        val isD20New = modelNew == "D20" || modelNew == "D21"
        if (isD20New) {
            com.bumptech.glide.f_2.P("nada_template1_click_d20")
            val activity = fragment.requireActivity()
            activity.startActivity(Intent(activity, TemplateActivity::class.java))
        } else {
            val context = fragment.requireContext()
            context.startActivity(Intent(context, LabelTemplateActivity::class.java))
        }
    }

    fun documentClick() {
        val model = PrinterConfig.model
        // Only the argument differs by model; both branches then open DocumentActivity.
        if (model == "D20" || model == "D21") {
            com.bumptech.glide.f_2.P("nada_document_click_d20")
        } else {
            com.bumptech.glide.f_2.P("nada_document_click_d80")
        }
        ViewUtils.startActivity(
            fragment.requireActivity(),
            DocumentActivity::class.java
        )
    }

    fun scanCode() {
        // checkSelfPermission returns -1 (PERMISSION_DENIED) when the camera is not granted; the
        // popup's callback takes over and the scanner is not launched in this call.
        if (ContextCompat.checkSelfPermission(
                fragment.requireContext(),
                "android.permission.CAMERA"
            ) == -1
        ) {
            val popup = PermissionPopup(
                fragment.requireContext(),
                fragment.getString(R.string.print_nada_permissions_camera_permission_title),
                fragment.getString(R.string.print_nada_permissions_camera_permission_message)
            )
            popup.setCallback(
                CameraPermissionCallback(fragment, popup)
            )
            PopupUtil.showCenterPopup(popup, false, false)
            return
        }
        fragment.allCodeScannerLauncher.launch(
            Intent(fragment.requireContext(), AllCodeScanActivity::class.java)
        )
    }

    fun tattooClick() {
        val hasRemindAgain: Boolean
        // The remind-again flag is kept per model family: D80 and D80W read the d80 key, all other
        // models the n80 key, and both default to false.
        if (PrinterConfig.model == "D80" || PrinterConfig.model == "D80W") {
            hasRemindAgain =
                AppPrefs.mSp.getBoolean("key_tattoo_tutorial_remind_again_d80", false)
        } else {
            hasRemindAgain =
                AppPrefs.mSp
                    .getBoolean("key_tattoo_tutorial_remind_again_n80", false)
        }
        val paper = PaperManager.currentPaper
        // A null paper gives null here, which is not TATTOO, so with no paper the hint popup is
        // shown too; its callback receives the flag read above.
        if ((if (paper == null) null else paper.paperType) != Paper.Type.TATTOO) {
            val popupView =
                TattooPrintPaperHintPopupView(fragment.requireContext())
            popupView.setCallback(
                TattooPrintPaperHintCallback(hasRemindAgain, fragment)
            )
            PopupUtil.showCenterPopup(popupView)
        } else if (hasRemindAgain) {
            fragment.startActivity(
                Intent(
                    fragment.requireContext(),
                    TattooMainActivity::class.java
                )
            )
        } else {
            fragment.startTattooFlow()
        }
    }

    fun connectClick() {
        // Checks run in the order location, permissions, Bluetooth; each failing check starts its
        // own request and returns, so Bluetooth is only requested once the first two pass.
        if (!AppUtil.isLocationEnabled(fragment.requireContext())) {
            AppUtil.enableLocationService(
                fragment.requireActivity(),
                ConnectClickLocationCallback
            )
            return
        }
        // A null permission list counts as empty and goes straight to Bluetooth; the first
        // permission not granted (a result other than 0) calls requestPermissions and returns.
        for (permission in fragment.mStates.permissions.get() ?: emptyList()) {
            if (ContextCompat.checkSelfPermission(
                    fragment.requireActivity(),
                    permission
                ) != 0
            ) {
                fragment.requestPermissions()
                return
            }
        }
        AppUtil.requestBluetoothEnable(
            fragment.requireContext(),
            fragment.enableBluetoothLauncher,
            ConnectClickBluetoothCallback(fragment)
        )
    }

    fun selectModeZero() {
        fragment.selectMode(0)
        // The second argument is the stored mode-zero count, or 0 when it is unset.
        fragment.updateModeCount(1, fragment.mStates.modeZeroCount.get() ?: 0)
    }

    fun selectModeOne() {
        fragment.selectMode(1)
        fragment.updateModeCount(1, fragment.mStates.modeOneCount.get() ?: 0)
    }

    fun imgClick() {
        if (PrinterConfig.isN40Model) {
            // f_2.Z(activity, 102, "") of the minified build: the photo editor's picture mode
            // (102, not a PDF), with no picture yet; as f_2.Z(activity, 101, uri) opens its PDF mode.
            val activity = fragment.requireActivity()
            activity.startActivity(
                Intent(activity, FlourEditActivity::class.java)
                    .putExtra("key_pdf_file_type", 102).putExtra("key_pdf_file_path", "")
            )
        } else {
            // D2-series models skip the call below and go straight to ImgEditActivity.
            if (!PrinterConfig.isD2Series(PrinterConfig.model)) {
                com.bumptech.glide.f_2.P("nada_img_click_d80")
            }
            val context = fragment.requireActivity()
            context.startActivity(Intent(context, ImgEditActivity::class.java))
        }
    }
}
