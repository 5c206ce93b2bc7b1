/*
 * Turns printer events into hints for the user: toasts for a disconnect and for a finished print,
 * and centred popups for overheating, power warnings and alarm states. It gets its context through
 * contextProvider and always reports the event as consumed. hintPopupView holds at most one alarm
 * popup, so a new popup replaces the old one.
 */
package com.pelrinia.printer.printer

import android.content.Context
import android.widget.Toast
import printer.api.Printer
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.R
import com.pelrinia.printer.impl.PrinterManagerImpl
import com.pelrinia.printer.util.CommonPopupView
import com.pelrinia.printer.util.PopupUtil
import java.lang.ref.WeakReference

object PrinterEventHintManager : PrinterEventListener {

    var contextProvider: (() -> Context?)? = null

    private var hintPopupView: WeakReference<CommonPopupView>? = null

    /**
     * Checks the alarm flags of the printer info in order (one, two, three) and shows a popup for
     * the first flag that is set. If no flag is set or there is no info, any alarm popup still
     * showing is dismissed.
     */
    fun showPrinterStatusHint(context: Context) {
        Printer.run {
            (requireInstance() as PrinterManagerImpl).printerInfo
        }?.run {
            when {
                isAlarmOne -> return showHintPopupView(context, R.string.hint_printer_alarm_1)
                isAlarmTwo -> return showHintPopupView(context, R.string.hint_printer_alarm_2)
                isAlarmThree -> return showHintPopupView(context, R.string.hint_printer_alarm_3)
                else -> {}
            }
        }
        hintPopupView?.get()?.dismiss()
    }

    private fun showHintPopupView(context: Context, stringId: Int) {
        hintPopupView?.get()?.dismiss()
        val commonPopupView = CommonPopupView(context).apply {
            setPopupContent(context.getString(stringId))
            // The reference is cleared only if it still points at this popup, so dismissing an
            // older popup never drops a newer one.
            setOnDismissListener { commonPopupView ->
                if (commonPopupView == hintPopupView?.get()) {
                    hintPopupView = null
                }
            }
        }
        PopupUtil.showCenterPopup(commonPopupView)
        hintPopupView = WeakReference(commonPopupView)
    }

    override fun onPrinterEvent(event: PrinterEvent): Boolean {
        val messageId = when (event) {
            is ConnectEvent -> {
                if (!event.isConnected) {
                    hintPopupView?.get()?.dismiss()
                    R.string.printer_disconnect
                } else {
                    null
                }
            }
            is CoverEvent, is PaperEvent, is TempEvent -> {
                // Cover and paper events show nothing. Of these events, only an overheated
                // temperature event opens a popup, and that popup is not tracked in hintPopupView.
                if (event is TempEvent && event.isOverheat) {
                    contextProvider?.invoke()?.let { context ->
                        PopupUtil.showCenterPopup(CommonPopupView(context).apply {
                            setPopupContent(context.getString(R.string.hint_printer_alarm_3))
                        })
                    }
                }
                null
            }
            is PowerEvent -> {
                if (event.isWarning) {
                    contextProvider?.invoke()?.let { context ->
                        PopupUtil.showCenterPopup(CommonPopupView(context).apply {
                            setPopupContent(context.getString(R.string.hint_printer_power))
                        })
                    }
                }
                null
            }
            is PrintCompleteEvent -> {
                if (event.isSuccess) {
                    R.string.hint_printer_success
                } else if (event.isCancel) {
                    R.string.cancel_task
                } else {
                    R.string.just_print_error
                }
            }
            else -> null
        }
        // Resolving the message needs a context, and without one nothing is shown. The shared
        // AppUtil toast is reused with new text.
        messageId?.let {
            contextProvider?.invoke()?.let { context ->
                context.getString(it)
            }
        }?.let {
            if (!it.isNullOrEmpty()) {
                AppUtil.textView.text = it
                AppUtil.toast.duration = Toast.LENGTH_SHORT
                AppUtil.toast.show()
            }
        }
        return true
    }
}
