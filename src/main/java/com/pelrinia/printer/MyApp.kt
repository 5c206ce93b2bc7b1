package com.pelrinia.printer

import android.app.Application
import com.pelrinia.printer.util.PrinterSpecProvider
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
        Printer.init(this, PrinterSpecProvider.lazyInstance)
        DatabaseHolder.init(this)
    }

    companion object {
        // lateinit exposes the static field that Java callers read as MyApp.instance
        @get:JvmName("instanceOrThrow")
        lateinit var instance: MyApp

        @JvmStatic
        fun getInstance(): MyApp = instance
    }
}
