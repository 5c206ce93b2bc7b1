package com.pelrinia.printer.print.manager

import android.content.Context
import com.pelrinia.printer.diy.window.FirmwareUpgradePopupView
import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.retrofit.bean.response.FirmwareResponse
import com.pelrinia.printer.util.PopupUtil
import java.lang.ref.WeakReference

/**
 * The server's answer to the firmware check for the printer's [version]: unless the printer has the
 * newest already, the firmware is offered in a popup whose confirm button downloads it and sends it
 * to the printer.
 */
class FirmwareUpgradeCallback(private val version: String, private val context: Context) :
    DataResult.Result<FirmwareResponse> {

    override fun onResult(dataResult: DataResult<FirmwareResponse>) {
        val data = dataResult.result?.data ?: return
        if (!dataResult.responseStatus.isSuccess || data.newestFlag) return
        val popup = FirmwareUpgradePopupView(context).apply {
            content = data.changelog ?: ""
            callback = { FirmwareUpgradeManager.upgrade(context, data.firmwareUrl) }
        }
        FirmwareUpgradeManager.popupRef = WeakReference(popup)
        PopupUtil.showCenterPopup(popup)
    }
}
