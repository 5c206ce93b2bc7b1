/*
 * Shows a popup attached to an anchor view, with two seekbars for brightness and contrast. The
 * starting values come from mBrightness and mContrast. Seekbar changes go to listener objects
 * built with this popup and an index.
 */
package com.pelrinia.printer.scan.window

import android.content.Context
import callback.IndexedPopupListener
import com.lxj.xpopup.core.AttachPopupView
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.view.FontSeekBar
import handler.IndexedListener
import app.group.listener.IAdjustmentPopupView

class ScanAdjustmentPopupView(context: Context) : AttachPopupView(context) {

    var iAdjustmentPopupView:IAdjustmentPopupView? = null

    /**
     * Both values are read only once, in onCreate, so set them before the popup is created; later
     * changes do not move the seekbars.
     */
    var mBrightness = 0
    var mContrast = 0
    lateinit var seekbarBrightness: FontSeekBar
    lateinit var seekbarContrast: FontSeekBar


    override fun getImplLayoutId(): Int {
        return R.layout.popupview_adjustment
    }

    override fun onCreate() {
        seekbarBrightness = findViewById(R.id.seekbar_brightness)
        seekbarContrast = findViewById(R.id.seekbar_contrast)
        // Brightness and contrast run -100..100, 0 being no change.
        seekbarBrightness.setMinValue(-100)
        seekbarContrast.setMinValue(-100)
        seekbarBrightness.setValue(mBrightness)
        seekbarContrast.setValue(mContrast)

        seekbarBrightness.setOnSeekBarChangeListener(IndexedPopupListener(8, this))
        seekbarContrast.setOnSeekBarChangeListener(IndexedListener(5, this))
        // Zero elevation removes the drop shadow Android draws under the container.
        attachPopupContainer.elevation = 0f
    }

    override fun onDismiss() {
        super.onDismiss()
        iAdjustmentPopupView?.dismissWindow()
    }
}
