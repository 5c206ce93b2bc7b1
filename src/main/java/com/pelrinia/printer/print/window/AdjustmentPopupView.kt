/*
 * Bottom popup with two FontSeekBars for brightness and contrast. The bars start at mBrightness
 * and mContrast, so set these before onCreate runs. Brightness changes go to a DispatchHolder and
 * contrast changes to an AdjustmentImageLoader, both built with this popup. The drag handle routes
 * clicks through a ClickHandler, and dismissing also plays a brief fade.
 */
package com.pelrinia.printer.print.window

import android.content.Context
import android.view.View
import android.view.animation.AlphaAnimation
import com.brabenia.common.dialog.CommonBottomPopupView
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.view.FontSeekBar
import com.pelrinia.printer.label.window.DispatchHolder
import printer.listener.ClickHandler

/**
 * des: 图片调整 对比度、亮度
 */
class AdjustmentPopupView(context: Context) : CommonBottomPopupView(context) {
    private lateinit var seekbarBrightness: FontSeekBar
    private lateinit var seekbarContrast: FontSeekBar
    /**
     * Read only in onCreate here. Changing it later does not move an already created seekbar.
     */
    var mContrast = 0
    var mBrightness = 0
    var iAdjustmentPopupView: AdjustmentCallback? = null

    override fun getImplLayoutId(): Int {
        return R.layout.window_adjustment
    }

    override fun onCreate() {
        seekbarBrightness = findViewById(R.id.seekbar_brightness)
        seekbarContrast = findViewById(R.id.seekbar_contrast)
        // Brightness and contrast run -100..100, 0 being no change.
        seekbarBrightness.setMinValue(-100)
        seekbarContrast.setMinValue(-100)
        seekbarBrightness.setValue(mBrightness)
        seekbarContrast.setValue(mContrast)
        seekbarBrightness.setOnSeekBarChangeListener(DispatchHolder(2, this))
        seekbarContrast.setOnSeekBarChangeListener(AdjustmentImageLoader(0, this))
        // The handle is optional: if the layout has no iv_bottom_drag, no listener is attached.
        findViewById<View?>(R.id.iv_bottom_drag)?.setOnClickListener(ClickHandler(19, this))
    }

    override fun dismiss() {
        super.dismiss()
        // The fade starts after super.dismiss(). fillAfter keeps the view at alpha 0 once the 20
        // ms run ends, rather than snapping back to opaque.
        val animation = AlphaAnimation(1.0f, 0.0f)
        animation.duration = 20
        animation.fillAfter = true
        startAnimation(animation)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
