package database

import android.content.Context
import androidx.room.Room
import com.brabenia.room.AppDatabase

/**
 * Holds the app's one Room database. The application opens it once with [init] at start; every
 * DAO caller then takes it from [getInstance].
 */
object DatabaseHolder {
    const val DATABASE_NAME = "app_database"

    @JvmStatic
    @Synchronized
    fun init(context: Context) {
        if (AppDatabase.INSTANCE == null) {
            // The device list's clear click deletes print details on the main thread
            // (FragmentScanDeviceBindingImpl), so main-thread queries are allowed.
            AppDatabase.INSTANCE = Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, DATABASE_NAME)
                .allowMainThreadQueries()
                .build()
        }
    }

    @JvmStatic
    fun getInstance(): AppDatabase = AppDatabase.INSTANCE
}
