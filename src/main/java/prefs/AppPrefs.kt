package prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's settings store (one SharedPreferences file). mSp is set at start by init; the put
 * helpers take the value first, then the key.
 */
object AppPrefs {
    const val PREFS_NAME = "app_prefs"

    @JvmStatic
    lateinit var mSp: SharedPreferences

    @JvmStatic
    fun init(context: Context) {
        mSp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    @JvmStatic
    val prefs: SharedPreferences
        get() = mSp

    @JvmStatic
    fun getPreferences(): SharedPreferences = mSp

    @JvmStatic
    fun getString(key: String, defValue: String?): String? = mSp.getString(key, defValue)

    @JvmStatic
    fun getBoolean(key: String, defValue: Boolean): Boolean = mSp.getBoolean(key, defValue)

    @JvmStatic
    fun putString(value: String?, key: String) = mSp.edit().putString(key, value).apply()

    @JvmStatic
    fun putInt(value: Int, key: String) = mSp.edit().putInt(key, value).apply()

    @JvmStatic
    fun putLong(value: Long, key: String) = mSp.edit().putLong(key, value).apply()

    @JvmStatic
    fun putBoolean(value: Boolean, key: String) = mSp.edit().putBoolean(key, value).apply()

    /** Stores a String, Int, Long, Float or Boolean under its own type. */
    @JvmStatic
    fun putValue(value: Any, key: String) {
        val editor = mSp.edit()
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }
}
