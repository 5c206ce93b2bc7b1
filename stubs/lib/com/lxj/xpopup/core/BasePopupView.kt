// Stand-in for XPopup's BasePopupView (XPopup is not served). A popup is a full-window layer added
// to its activity's decor view; popupContentView holds the layout of getImplLayoutId(). show()
// builds it once (onCreate), applies popupConfig and calls onShow; dismiss() removes the layer and
// calls onDismiss (on the main thread when called from another). No animation. o(), b(), a and e are the minified names some callers use.
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.lxj.xpopup.enums.PopupStatus
import config.PopupConfig
import theme.ThemeColors

open class BasePopupView(context: Context?) : FrameLayout(context), LifecycleOwner {
    // Resumed while shown, back to created when dismissed (callers use lifecycleScope).
    private val lifecycleRegistry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle get() = lifecycleRegistry

    var popupConfig: PopupConfig? = null
    var a: PopupConfig?
        get() = popupConfig
        set(value) {
            popupConfig = value
        }
    var popupStatus = PopupStatus.Dismiss
    val e: PopupStatus get() = popupStatus

    /** Holds the popup's own layout; its size is capped by maxWidth and maxHeight. */
    val popupContentView: FrameLayout = object : FrameLayout(context) {
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(cap(widthMeasureSpec, popupConfig?.maxWidth ?: 0), cap(heightMeasureSpec, popupConfig?.maxHeight ?: 0))
        }
    }
    private var implView: View? = null
    private var created = false

    /** The inflated layout of getImplLayoutId(), built on first use. */
    val popupImplView: View
        get() = implView ?: (if (getImplLayoutId() == 0) View(context)
        else LayoutInflater.from(context).inflate(getImplLayoutId(), popupContentView, false)).also {
            implView = it
            popupContentView.addView(it)
        }

    init {
        addView(popupContentView, contentLayoutParams())
        popupContentView.isClickable = true
        setOnClickListener { if (popupConfig?.dismissOnTouchOutside != false) dismiss() }
    }

    protected open fun getImplLayoutId(): Int = 0

    protected open fun contentLayoutParams() = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)

    protected open fun onCreate() {}

    /** Height of the system status bar in pixels, 0 where the system has none. */
    protected fun getStatusBarHeight(): Int {
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    protected open fun onShow() {}

    protected open fun onDismiss() {}

    open fun show(): BasePopupView {
        // As in XPopup, a popup shown from a background task is shown on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { show() }
            return this
        }
        if (popupStatus != PopupStatus.Dismiss) return this
        var c = context
        while (c !is Activity && c is ContextWrapper) c = c.baseContext
        val decor = (c as? Activity)?.window?.decorView as? ViewGroup ?: return this
        popupStatus = PopupStatus.Showing
        (parent as? ViewGroup)?.removeView(this)
        decor.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        popupImplView
        if (!created) {
            created = true
            onCreate()
        }
        applyConfig(popupConfig ?: PopupConfig())
        popupStatus = PopupStatus.Show
        isFocusableInTouchMode = true
        requestFocus()
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        onShow()
        return this
    }

    fun o(): BasePopupView = show()

    open fun dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { dismiss() }
            return
        }
        if (popupStatus != PopupStatus.Show) return
        popupStatus = PopupStatus.Dismissing
        (parent as? ViewGroup)?.removeView(this)
        popupStatus = PopupStatus.Dismiss
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        onDismiss()
    }

    fun b() = dismiss()

    protected open fun applyConfig(config: PopupConfig) {
        setBackgroundColor(if (config.hasShadowBg) ThemeColors.bgColor else Color.TRANSPARENT)
        val params = popupContentView.layoutParams
        if (config.popupWidth > 0) params.width = config.popupWidth
        if (config.popupHeight > 0) params.height = config.popupHeight
        popupContentView.layoutParams = params
        popupContentView.translationX = config.offsetX.toFloat()
        popupContentView.translationY = config.offsetY.toFloat()
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK && popupStatus == PopupStatus.Show) {
            if (event.action == KeyEvent.ACTION_UP && popupConfig?.dismissOnBackPressed != false) dismiss()
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    private fun cap(spec: Int, max: Int): Int {
        if (max <= 0) return spec
        val size = MeasureSpec.getSize(spec)
        val mode = MeasureSpec.getMode(spec)
        return if (mode == MeasureSpec.UNSPECIFIED || size > max) MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST) else spec
    }
}
