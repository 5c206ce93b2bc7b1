package com.bumptech.glide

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
}
