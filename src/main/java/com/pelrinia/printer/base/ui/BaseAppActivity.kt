/*
 * Gives plain AppCompat activities the same locale handling as BaseActivity. The base context goes
 * through ContextUtil.wrap, and a configuration change carrying a locale recreates the page; both
 * overrides are final.
 */
package com.pelrinia.printer.base.ui

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import com.pelrinia.printer.util.ContextUtil

abstract class BaseAppActivity : AppCompatActivity() {
    final override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ContextUtil.wrap(newBase))
    }

    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.locale != null) {
            // 语言配置存在时重启页面
            recreate()
        }
    }
}
