package com.pelrinia.printer.print.manager

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.pelrinia.printer.diy.window.SoftwareUpgradePopupView
import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.retrofit.bean.response.SoftwareResponse
import com.pelrinia.printer.util.PopupUtil

/**
 * The server's answer to the app upgrade check: a version that is not the newest is reported to
 * the listener and, with autoPopup, offered in the upgrade popup (confirm opens its download page).
 */
class SoftwareUpgradeCallback(private val context: Context, private val autoPopup: Boolean) :
    DataResult.Result<SoftwareResponse> {
    override fun onResult(dataResult: DataResult<SoftwareResponse>) {
        val data = dataResult.result?.data
        val hasUpgrade = dataResult.responseStatus.isSuccess && data != null && !data.newest
        SoftwareUpgradeManager.callbackRef?.get()?.onSoftwareUpgrade(hasUpgrade, data)
        if (!hasUpgrade || !autoPopup) return
        val popup = SoftwareUpgradePopupView(context).apply {
            title = data!!.title
            content = data.content ?: ""
            version = data.version
            setForce(data.forceFlag)
            callback = {
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(data.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }
        PopupUtil.showCenterPopup(popup)
    }
}
