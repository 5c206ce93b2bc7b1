/*
 * Handles the results LabelActivity receives for a camera permission request, a scan and a picture
 * pick, choosing the branch by the kind given at construction. A granted camera permission
 * launches AllCodeScanActivity through activity.checkCameraAndScan. A scan result is sorted by
 * barcode format: one-dimensional formats update the current barcode view, two-dimensional formats
 * update the current QR view, and anything else opens a bottom popup. Any other kind is treated as
 * a picture pick and adds a picture element at the last item's position.
 */
package com.pelrinia.printer.label.ui

import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.zxing.BarcodeFormat
import com.pelrinia.printer.label.view.LabelViewGroup
import com.pelrinia.printer.label.window.ScanResultPopupView
import com.pelrinia.printer.util.PopupUtil
import com.pelrinia.printer.util.ViewUtils
import app.viewattribute.ViewAttribute

/**
 * LabelActivity 的结果回调：相机权限、扫码结果和图片选择，分支由 [kind] 决定。
 */
import com.pelrinia.printer.label.view.contentview.CodeContentView
import com.pelrinia.printer.label.view.contentview.QrCodeContentView

class ActivityResultHandler(
    private val activity: LabelActivity,
    private val kind: Int
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (kind) {
            Kind_PermissionCamera -> {
                // The cast expects the result of a permission request, which is a Boolean; pairing
                // this kind with any other launcher throws ClassCastException here.
                val granted = result as Boolean
                val activity_ = activity
                if (granted) {
                    val intent = Intent(activity_, AllCodeScanActivity::class.java)
                    activity_.checkCameraAndScan.launch(intent)
                } else {
                    ViewUtils.showPermissionDenied(activity_)
                }
            }
            Kind_PermissionScan -> {
                val result_ = result as ActivityResult
                val activity_ = activity
                // A cancelled or failed scan falls through without any feedback to the user.
                if (result_.resultCode == Activity.RESULT_OK) {
                    val data = result_.data
                    val res = data?.getStringExtra("SCAN_RESULT")
                    var format: BarcodeFormat? = null
                    // From Android 13 (TIRAMISU) the type-checked getSerializableExtra overload is
                    // used; older releases use the untyped call with a safe cast, so a value of
                    // another type becomes null instead of throwing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (data != null) {
                            format = data.getSerializableExtra("SCAN_BARCODE_FORMAT", BarcodeFormat::class.java)
                        }
                    } else {
                        format = data?.getSerializableExtra("SCAN_BARCODE_FORMAT") as? BarcodeFormat
                    }
                    // Both the text and the format are required; if either extra is missing, the
                    // result is dropped.
                    if (res != null && format != null) {
                        // 当前有条形码视图且结果为一维码：更新条形码内容
                        if (LabelViewGroup.barcodeViewRef?.get() != null && (format == BarcodeFormat.CODE_128 || format == BarcodeFormat.CODE_39 ||
                                    format == BarcodeFormat.EAN_8 || format == BarcodeFormat.CODABAR ||
                                    format == BarcodeFormat.EAN_13 || format == BarcodeFormat.UPC_A ||
                                    format == BarcodeFormat.UPC_E)
                        ) {
                            // Example: a CODE_128 result while a barcode view exists lands here,
                            // but the same result with only a QR view present goes to the popup
                            // branch.
                            activity_.mStates.scanResultText.set(res)
                            activity_.mStates.scanFormat.set(format)
                            CodeContentView.updateCodeContent(res, format)
                            // The follow-up is posted to the label view's queue so it runs after
                            // the content update, with 2 here and 3 in the QR branch.
                            activity_.mLabelView.post(LabelPostRunnable(activity_, 2))
                        } else if (LabelViewGroup.qrCodeViewRef?.get() != null && (format == BarcodeFormat.QR_CODE || format == BarcodeFormat.PDF_417 ||
                                    format == BarcodeFormat.DATA_MATRIX || format == BarcodeFormat.AZTEC)
                        ) {
                            // 当前有二维码视图且结果为二维码类格式：更新二维码内容
                            activity_.mStates.scanResultText.set(res)
                            activity_.mStates.scanFormat.set(format)
                            QrCodeContentView.updateQrCode(res, format)
                            activity_.mLabelView.post(LabelPostRunnable(activity_, 3))
                        } else {
                            // 其他情况弹窗展示扫描结果
                            val popupWindow =
                                ScanResultPopupView(activity_, res, format)
                            // The popup's listener is given the scanned format so that a
                            // confirmation can act on it.
                            popupWindow.setIScanResultPopupView(BarcodeFormatConfirmListener(format, activity_))
                            PopupUtil.showBottomPopup(
                                popupWindow,
                                false
                            )
                        }
                    }
                }
            }
            else -> {
                // Every remaining kind, Kind_PermissionStorage included, reads a picture path from
                // the result.
                val result_ = result as ActivityResult
                val activity_ = activity
                if (result_.resultCode == Activity.RESULT_OK) {
                    result_.data?.let { data ->
                        val path = data.getStringExtra("BUNDLE_KEY_PATH")
                        if (path != null) {
                            // The new picture goes at the last item's coordinates, unrotated,
                            // unlocked and with view type 5.
                            val lastX = activity_.mLabelView.getLastItemLocationX()
                            val lastY = activity_.mLabelView.getLastItemLocationY()
                            val attribute = ViewAttribute(
                                picturePath = path,
                                xPosition = lastX,
                                yPosition = lastY,
                                rotationAngle = 0f,
                                viewType = 5,
                                isLock = false,
                            )
                            activity_.mPictureContentView.addPictureView(attribute)
                            activity_.setLabelMode(7)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only 0 and 1 are matched explicitly, so 2 and any unknown value take the picture branch.
     */
    companion object {
        const val Kind_PermissionCamera = 0
        const val Kind_PermissionScan = 1
        const val Kind_PermissionStorage = 2
    }
}
