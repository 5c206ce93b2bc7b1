/*
 * Base for data-binding activities. The base context passes through ContextUtil.wrap, a
 * configuration change that carries a locale recreates the activity, and onCreate draws content
 * under a transparent status bar. View models come from two providers kept in a ViewModelScope and
 * built on first use, one scoped to this activity and one to ApplicationInstance.
 */
package com.pelrinia.printer.base.ui

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.kunminx.architecture.ui.scope.ApplicationInstance
import com.pelrinia.printer.util.ContextUtil
import p2.ViewModelScope

abstract class BaseActivity : DataBindingActivity() {
    private var exitTime: Long = 0

    private val mViewModelScope = ViewModelScope()

    private var EXIT_TIME: Long = 600

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ContextUtil.wrap(newBase))
    }

    /**
     * The provider is built once and then reused. It returns the same instance per class while
     * this activity's store lives, and that store survives recreation after configuration changes.
     */
    fun <T : ViewModel> getActivityScopeViewModel(modelClass: Class<T>): T {
        // ViewModelProvider 按需创建并缓存
        if (mViewModelScope.activityProvider == null) {
            mViewModelScope.activityProvider = ViewModelProvider(this)
        }
        return mViewModelScope.activityProvider!!.get(modelClass)
    }

    /**
     * Same pattern on ApplicationInstance's store, so instances kept there outlive this activity.
     */
    fun <T : ViewModel> getApplicationScopeViewModel(modelClass: Class<T>): T {
        if (mViewModelScope.applicationProvider == null) {
            mViewModelScope.applicationProvider = ViewModelProvider(ApplicationInstance.instance)
        }
        return mViewModelScope.applicationProvider!!.get(modelClass)
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.locale != null) {
            recreate()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
        // This replaces the flags set above, so the final set is light status-bar icons plus
        // fullscreen layout.
        getWindow().decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * 调起浏览器
     */
    fun openUrlInBrowser(url: String?) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * 开关软键盘
     */
    fun toggleSoftInput() {
        val imm = this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Opens the keyboard if it is hidden; if it is shown, closes it unless it was shown
        // forced.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    companion object {
        const val ACTION_TOKEN_BROADCAST = "ACTION_TOKEN_BROADCAST"
    }
}
