/*
 * Asks the server whether a newer app version exists, sending the app's version name and a channel
 * taken from the device brand. The server's reply goes to SoftwareUpgradeCallback, which also
 * receives autoPopup.
 */
package com.pelrinia.printer.print.manager

import android.content.Context
import android.os.Build
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.mvvm.requester.PrintRequester
import com.pelrinia.printer.retrofit.bean.request.SoftwareUpgradeRequest
import java.lang.ref.WeakReference

/**
 * 软件升级管理
 *
 */
object SoftwareUpgradeManager {
    /**
     * Weak, and replaced on every check.
     */
    var callbackRef: WeakReference<SoftwareUpgradeListener>? = null

    /**
     * 检测app软件升级
     *
     * @param context context
     * @param listener 软件升级的事件接口回调
     * @param autoPopup 如果有升级，是否自动弹出升级对话框
     */
    fun softwareUpgradeIfNeed(
        context: Context,
        listener: SoftwareUpgradeListener,
        autoPopup: Boolean
    ) {
        callbackRef = WeakReference(listener)
        val versionName = AppUtil.getAppVersionName(context)

        // The match is exact and case-sensitive, so "huawei" maps to "Other"; OnePlus shares the
        // OPPO channel.
        val channel = when (Build.BRAND) {
            "vivo" -> "VIVO"
            "OPPO", "OnePlus" -> "OPPO"
            "Huawei" -> "HUAWEI"
            "Xiaomi" -> "MI"
            "HONOR" -> "HONOR" //荣耀
            else -> "Other"
        }

        val request = SoftwareUpgradeRequest(versionName, channel)
        PrintRequester().softwareUpgrade(
            request,
            SoftwareUpgradeCallback(context, autoPopup)
        )

    }

}
