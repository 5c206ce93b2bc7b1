/*
 * Checks whether the connected printer needs new firmware, flashes firmware, and reacts to printer
 * connect and disconnect events. firmwareUpgradeIfNeed builds a request from the printer's info
 * and hands the server's reply to FirmwareUpgradeCallback. upgrade downloads the file, passes it
 * to the printer and shows the result on the main thread. isUpgrading is shared by upgrade and the
 * disconnect branch, so whichever runs first dismisses the loading popup. On connect, two tasks
 * are posted 500 ms later: one records the serial number, and one shows the upgrade reminder.
 */
package com.pelrinia.printer.print.manager

import android.content.Context
import android.os.Handler
import com.pelrinia.printer.mvvm.data.RecordSnRepository
import android.os.Looper
import com.pelrinia.printer.diy.window.FirmwareUpgradePopupView
import com.pelrinia.printer.mvvm.requester.PrintRequester
import com.pelrinia.printer.printer.ConnectEvent
import com.pelrinia.printer.printer.PrinterEvent
import com.pelrinia.printer.printer.PrinterEventListener
import com.pelrinia.printer.retrofit.bean.request.FirmwareUpgradeRequest
import com.pelrinia.printer.util.PopupUtil
import com.pelrinia.printer.util.PrinterConfig
import com.pelrinia.printer.impl.PrinterManagerImpl
import prefs.AppPrefs
import callback.ActionCallback
import com.brabenia.common.retrofit.download.DownloadFileUtil
import com.pelrinia.printer.diy.window.FirmwareResultPopupView
import com.pelrinia.printer.mvvm.viewmodel.EquipmentModel
import com.pelrinia.printer.retrofit.bean.response.EquipmentResponse
import printer.api.Printer
import java.io.File
import java.lang.ref.WeakReference

/**
 * 固件升级管理
 *
 */
object FirmwareUpgradeManager : PrinterEventListener {

    /**
     * Weak, so this process-wide object does not keep the listener alive; readers must expect
     * get() to return null.
     */
    var upgradeListenerRef: WeakReference<FirmwareUpgradeListener>? = null

    /**
     * Read only on disconnect, where b() is called on the popup if it is still alive.
     */
    var popupRef: WeakReference<FirmwareUpgradePopupView>? = null

    /**
     * True from the start of upgrade until the result is posted or the printer disconnects,
     * whichever comes first.
     */
    private var isUpgrading = false

    /**
     * Invoked on connect; the serial number is recorded only when its result is a Context.
     */
    var upgradeConfig: ActionCallback? = null

    /**
     * 检测固件升级
     *
     * @param context context
     * @param listener 固件升级的事件接口回调
     */
    fun firmwareUpgradeIfNeed(context: Context, listener: FirmwareUpgradeListener) {
        // Stored before the connection check, so the listener is replaced even when no request is
        // sent.
        upgradeListenerRef = WeakReference(listener)

        val printerInfo = (Printer.requireInstance() as PrinterManagerImpl).printerInfo
            ?: return//打印机未连接，不发起升级网络请求

        // Missing fields are sent as empty strings.
        val serialNumber = printerInfo.serialNumber ?: ""
        val model = printerInfo.model ?: ""
        val version = printerInfo.firmwareVersion ?: ""
        // An unknown model gives an equipment id of -1 here.
        val request = FirmwareUpgradeRequest(equipmentId(model), 1, version, serialNumber)
        PrintRequester().firmwareUpgrade(request, FirmwareUpgradeCallback(version, context))
    }

    /** The server's id of [model], from the equipment list saved at start; -1 when it is not there. */
    @JvmStatic
    fun equipmentId(model: String): Int = EquipmentModel().equipmentList
        .filterIsInstance<EquipmentResponse.Equipment>().firstOrNull { it.equipmentName == model }?.equipmentId ?: -1

    /** Downloads the firmware at [url], sends it to the printer and shows the result. */
    fun upgrade(context: Context, url: String) {
        // Set before the download starts, so a disconnect during the download or flash also
        // dismisses the loading popup.
        isUpgrading = true
        PopupUtil.showLoadingPopup(context, null, true)
        // The same path is used for every upgrade; mkdirs creates the firmware folder under the
        // cache dir if it is missing.
        val file = File(context.cacheDir, "firmware/firmware.bin").apply { parentFile?.mkdirs() }
        DownloadFileUtil.download(url, file) {
            Printer.requireInstance().firmwareUpgrade(file) { success ->
                Handler(Looper.getMainLooper()).post {
                    // If a disconnect has already cleared the flag, the loading popup is already
                    // gone, but the result popup is still shown.
                    if (isUpgrading) {
                        PopupUtil.dismissLoadingPopupView()
                        isUpgrading = false
                    }
                    PopupUtil.showCenterPopup(FirmwareResultPopupView(context).apply { setSuccess(success) })
                }
            }
        }
    }

    override fun onPrinterEvent(event: PrinterEvent): Boolean {
        when (event) {
            is ConnectEvent -> {
                if (event.isConnected) {
                    //打印机连接成功
                    // the serial number, read at connect, is recorded with the server once it is in
                    Handler(Looper.getMainLooper()).postDelayed({
                        (upgradeConfig?.invoke() as? Context)?.let { RecordSnRepository.recordPrinterSn(it) }
                    }, 500)
                    // A missing key reads as -1, and currTime - (-1) exceeds seven days, so a
                    // first connect shows the reminder; so does a stored 0. A time stored three
                    // days ago skips it.
                    val lastTime = AppPrefs.mSp.getLong("USER_FIRMWARE_UPGRADE_TIME", -1L)
                    val currTime = System.currentTimeMillis()
                    //上次升级弹窗已超过7天为时机，弹出升级提醒框
                    if (lastTime==0L || currTime - lastTime > SevenDay) {
                        Handler(Looper.getMainLooper()).postDelayed(
                            FirmwareUpgradeRunnable(),
                            500
                        )
                    }
                } else {
                    // On disconnect, any upgrade in progress has its loading popup dismissed.
                    popupRef?.get()?.b()
                    if (isUpgrading) {
                        PopupUtil.dismissLoadingPopupView()
                        isUpgrading = false
                    }
                }
            }
        }
        // Always returns false, for every event type.
        return false
    }

    /**
     * 604,800,000 ms.
     */
    private const val SevenDay = 7 * 24 * 60 * 60 * 1000L
}
