package com.pelrinia.printer

import android.app.Application
import app.util.MiscUtils
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.printer.ActivityTracker
import com.pelrinia.printer.printer.PrinterStateForwarder
import com.pelrinia.printer.util.PrinterSpecProvider
import com.pelrinia.printer.util.retrofit.RetrofitHolder
import database.DatabaseHolder
import prefs.AppPrefs
import printer.api.Printer

/**
 * The application: reachable as MyApp.instance (Kotlin and Java) and MyApp.getInstance(), and
 * does the start duties every screen relies on.
 */
class MyApp : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        AppPrefs.init(this)
        AppUtil.init(this)
        Printer.init(this, PrinterSpecProvider.lazyInstance)
        // printer events reach the resumed screen, or the app's hints
        registerActivityLifecycleCallbacks(ActivityTracker())
        Printer.requireInstance().registerStateChangeListener(PrinterStateForwarder())
        DatabaseHolder.init(this)
        RetrofitHolder.init()
        MiscUtils.noteRootDir = filesDir.absolutePath
        MiscUtils.bitmapCacheDir = cacheDir.absolutePath
    }

    companion object {
        // lateinit exposes the static field that Java callers read as MyApp.instance
        @get:JvmName("instanceOrThrow")
        lateinit var instance: MyApp

        @JvmStatic
        fun getInstance(): MyApp = instance
    }
}
