package com.pelrinia.printer.util

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.LocaleList
import prefs.AppPrefs
import java.util.Locale

/**
 * Gives screens a context in the language the user chose (pref USER_LANGUAGE: "default" for the
 * system's, or a code such as "en", "zh", "zh-rHK").
 */
object ContextUtil {

    @JvmStatic
    fun wrap(context: Context): Context {
        val language = context.getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE)
            .getString("USER_LANGUAGE", "default")
        val locale = localeOf(language, Resources.getSystem().configuration.locales.get(0))
        val config = Configuration(context.resources.configuration)
        config.setLocales(LocaleList(locale))
        return context.createConfigurationContext(config)
    }

    /** "default" (or nothing) is the system locale; "xx-rYY" is language xx in region YY. */
    @JvmStatic
    fun localeOf(language: String?, systemLocale: Locale): Locale {
        if (language.isNullOrEmpty() || language == "default") return systemLocale
        val parts = language.split("-r")
        return if (parts.size == 2) Locale(parts[0], parts[1]) else Locale(language)
    }
}
