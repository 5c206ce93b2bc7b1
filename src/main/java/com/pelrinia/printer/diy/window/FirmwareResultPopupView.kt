/*
 * A centred popup that reports a firmware update result. The layout's own texts and images stand
 * for success. onCreate switches the title, message, icon and background to the failure versions
 * when success is false. The confirm button only dismisses the popup.
 */
package com.pelrinia.printer.diy.window

import android.content.Context
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lxj.xpopup.core.CenterPopupView
import com.pelrinia.printer.R

class FirmwareResultPopupView(context: Context) : CenterPopupView(context) {
    /**
     * Because this defaults to false, a popup created without calling setSuccess shows the failure
     * texts.
     */
    private var success: Boolean = false

    private lateinit var tvTitle: TextView
    private lateinit var tvContent: TextView
    private lateinit var btnConfirm: Button

    private lateinit var ivFirmware: ImageView
    private lateinit var clFirmware: ConstraintLayout

    /**
     * The flag is read only in onCreate(), so it has to be set before onCreate() runs to affect the views.
     */
    fun setSuccess(success: Boolean) {
        this.success = success
    }

    override fun getImplLayoutId(): Int {
        return R.layout.public_firmware_update_result
    }

    override fun onCreate() {
        tvTitle = findViewById(R.id.tv_title)
        tvContent = findViewById(R.id.tv_content)
        btnConfirm = findViewById(R.id.btn_confirm)

        ivFirmware = findViewById(R.id.iv_firmware)
        clFirmware = findViewById(R.id.clFirmware)
        if (!success) {
            tvTitle.text = context.getString(R.string.firmware_update_fail)
            tvContent.text = context.getString(R.string.check_network)
            ivFirmware.setImageResource(R.drawable.diy_icon_firm_fail)
            clFirmware.setBackgroundResource(R.drawable.public_bg_radius_fail)
        }

        // The label is not used inside the lambda; the button only dismisses the popup.
        btnConfirm.setOnClickListener PopupCloseClickListener@{
            dismiss()
        }
    }
}
