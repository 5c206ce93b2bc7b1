/*
 * Sends a printer event to listeners tied to the activity in currentActivity, which
 * ActivityTracker keeps up to date. The listener list is built on each call: the activity's
 * fragments that are listeners, then the activity itself, then FirmwareUpgradeManager for connect
 * events, and PrinterEventHintManager last. The handlers run on the main thread until one returns
 * true. If no activity is held, the event is dropped.
 */
package com.pelrinia.printer.printer

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.pelrinia.printer.print.manager.FirmwareUpgradeManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

object PrinterEventDispatcher {

    var currentActivity: WeakReference<Activity>? = null

    @JvmStatic
    fun dispatchPrinterEvent(printerEvent: PrinterEvent) {
        currentActivity?.get()?.let { activity ->
            val handlerList = ArrayList<PrinterEventListener>()
            if (activity is FragmentActivity) {
                // a comparator that always returns -1 reverses the fragment order
                val fragmentHandlerList = activity.supportFragmentManager
                    .fragments
                    .filterIsInstance<PrinterEventListener>()
                    .sortedWith { _, _ -> -1 }
                handlerList.addAll(fragmentHandlerList)
            }
            if (activity is PrinterEventListener) {
                handlerList.add(activity)
            }
            if (printerEvent is ConnectEvent) {
                // The providers read currentActivity when they are called, so each manager gets
                // whichever activity is in front at that moment, not the one captured here.
                FirmwareUpgradeManager.upgradeConfig = { currentActivity?.get() }
                handlerList.add(FirmwareUpgradeManager)
            }
            PrinterEventHintManager.contextProvider = { currentActivity?.get() }
            handlerList.add(PrinterEventHintManager)
            ((activity as? AppCompatActivity)?.lifecycleScope ?: GlobalScope).launch(Dispatchers.Main) {
                // the first handler that returns true consumes the event
                for (handler in handlerList) {
                    if (handler.onPrinterEvent(printerEvent)) {
                        break
                    }
                }
            }
        }
    }
}
