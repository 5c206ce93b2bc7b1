package com.pelrinia.printer

import android.app.Application
import database.DatabaseHolder

/**
 * The application: reachable as MyApp.instance (Kotlin and Java) and MyApp.getInstance(), and
 * does the start duties every screen relies on.
 */
class MyApp : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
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
