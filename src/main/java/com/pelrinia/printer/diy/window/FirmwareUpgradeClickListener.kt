/*
 * Handles the two buttons of the firmware upgrade popup, which are told apart only by index. Index
 * 0 saves the current time under USER_FIRMWARE_UPGRADE_TIME and sets PrinterConfig.printCount back
 * to 0. Any other index runs the popup's callback when one is set. Both paths then call popup.b().
 */
package com.pelrinia.printer.diy.window

import android.view.View
import com.pelrinia.printer.util.PrinterConfig
import prefs.AppPrefs

/**
 * 固件升级事件监听器
 *
 */
class FirmwareUpgradeClickListener(private val popup: FirmwareUpgradePopupView, val index: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            DEFAULT_FLAG -> {
                // 记录固件升级提示时间
                AppPrefs.putLong(
                    System.currentTimeMillis(),
                    "USER_FIRMWARE_UPGRADE_TIME"
                )
                // 重置打印次数
                PrinterConfig.printCount = 0
                popup.b()
            }
            else -> {
                // 下载固件
                popup.callback?.invoke()

                popup.b()
            }
        }
    }

    companion object {

        private const val DEFAULT_FLAG = 0
    }

}
