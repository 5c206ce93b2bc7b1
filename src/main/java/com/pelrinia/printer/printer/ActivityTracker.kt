/*
 * Keeps PrinterEventDispatcher.currentActivity pointing at the resumed activity: it is set on
 * resume and cleared on pause, and the other callbacks do nothing.
 */
package com.pelrinia.printer.printer

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

class ActivityTracker : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        PrinterEventDispatcher.currentActivity = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        // The reference is cleared only if it still holds the pausing activity, so one already set
        // by another activity's resume is kept.
        if (PrinterEventDispatcher.currentActivity?.get() == activity) {
            PrinterEventDispatcher.currentActivity = null
        }
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
