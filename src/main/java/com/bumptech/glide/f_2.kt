package com.bumptech.glide

import android.content.Context
import android.util.TypedValue
import com.pelrinia.printer.MyApp
import com.umeng.analytics.MobclickAgent

/** R8-merged app helper (named after a library package): the analytics calls. */
object f_2 {
    /** Reports the named click event to the analytics SDK. */
    @JvmStatic
    fun P(event: String) {
        MobclickAgent.onEvent(MyApp.instance, event)
    }

    /** Reports the named event with its parameters. */
    @JvmStatic
    fun Q(event: String, params: Map<String, Any?>) {
        MobclickAgent.onEventObject(MyApp.instance, event, params)
    }

    /** The theme's primary colour, for text drawn in it (the page-range picker's buttons). */
    @JvmStatic
    fun y(context: Context): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(android.R.attr.colorPrimary, value, true)
        return value.data
    }
}
