/*
 * Base activity that builds its view binding by reflection and records each live instance in a
 * shared list. onCreate runs initViewModel first. It then finds the binding type argument on the
 * class that directly extends this one, calls that type's static inflate(LayoutInflater) and runs
 * initDataBinding. Only after that does it set the content view, so subclasses must not read
 * mBinding inside initViewModel. Each created activity is added to ACTIVITY_LIST in onCreate and
 * removed in onDestroy.
 */
package com.pelrinia.printer.base.ui

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.pelrinia.printer.util.ContextUtil
import com.brabenia.common.util.AppUtil
import com.kunminx.architecture.ui.scope.ApplicationInstance
import java.lang.reflect.ParameterizedType

abstract class ViewBindingActivity<B : ViewBinding> : AppCompatActivity() {

    companion object {
        const val ACTION_TOKEN_BROADCAST = "ACTION_TOKEN_BROADCAST"
        /**
         * Static and public, so it is shared by every subclass; it holds activities between their
         * onCreate and onDestroy.
         */
        @JvmField
        val ACTIVITY_LIST: MutableList<Activity> = mutableListOf()
    }

    /**
     * Assigned in onCreate just before initDataBinding; reading it earlier, for example in
     * initViewModel, throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: B
    var mDefaultStatusBarEnable = true

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ContextUtil.wrap(newBase))
    }

    open fun initViewModel() {}
    open fun initDataBinding() {}

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any handled configuration change that carries a locale rebuilds the activity, so the
        // wrapped context in attachBaseContext is applied again.
        if (newConfig.locale != null) {
            recreate()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initViewModel()

        // Inflate the binding class given as type argument by the direct subclass
        var clazz: Class<*> = javaClass
        // Walks up from the runtime class: for LoginActivity extends BaseX, and BaseX extends
        // ViewBindingActivity<XBinding>, the loop stops at BaseX, whose generic superclass names
        // XBinding.
        while (clazz.superclass != ViewBindingActivity::class.java) {
            clazz = clazz.superclass!!
        }
        val type = (clazz.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        // Throws ClassCastException if that subclass passes a type variable rather than a concrete
        // binding class.
        val inflate = (type as Class<B>).getDeclaredMethod("inflate", LayoutInflater::class.java)
        mBinding = inflate.invoke(null, layoutInflater) as B

        initDataBinding()

        setContentView(mBinding.root)
        enableEdgeToEdge()

        AppUtil.applyTopInset(1, mBinding.root)
        changeStatusBarColor()
        ACTIVITY_LIST.add(this)
    }

    fun changeStatusBarColor(darkEnable: Boolean = true) {
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
            darkEnable
    }

    fun <T : ViewModel> getActivityScopeViewModel(modelClass: Class<T>): T {
        return ViewModelProvider(this)[modelClass]
    }

    fun <T : ViewModel> getApplicationScopeViewModel(modelClass: Class<T>): T {
        return ViewModelProvider(ApplicationInstance.getInstance())[modelClass]
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        ACTIVITY_LIST.remove(this)
    }
}
