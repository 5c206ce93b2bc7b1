/*
 * Locks the width and height fields of SizeSettingPopupView to popupView.ratio. Mode 0 watches the
 * width and rewrites the height, and any other mode watches the height and rewrites the width.
 * Each write is wrapped in suppressWatcher so the partner watcher skips it.
 */
package com.pelrinia.printer.tattoo.view.popwin

import android.text.Editable
import android.text.TextWatcher
import app.util.MiscUtils

/**
 * 刺青机页面 修改尺寸的wxh输入框变化
 */
class SizeTextWatcher(val popupView: SizeSettingPopupView, val mode: Int) :
    TextWatcher {
    override fun afterTextChanged(editable: Editable) {
        when (mode) {
            0 -> {
                // This also skips the restore done by SizeSettingClickListener, which sets the
                // same flag.
                if (!popupView.suppressWatcher) {
                    val wStr = editable.toString()
                    if (wStr.isNotEmpty()) {
                        val widthMm = wStr.toFloat()
                        // Height is width divided by ratio: a width of 100 with ratio 2 gives 50.
                        val heightMm = widthMm / popupView.ratio
                        popupView.suppressWatcher = true
                        popupView.etHeightValue.setText(MiscUtils.roundFloat(heightMm).toString())
                        popupView.suppressWatcher = false
                    }
                }
            }

            else -> {
                if (!popupView.suppressWatcher) {
                    val hStr = editable.toString()
                    if (hStr.isNotEmpty()) {
                        val heightMm = hStr.toFloat()
                        // Width is height times ratio: a height of 50 with ratio 2 gives 100.
                        val widthMm = heightMm * popupView.ratio
                        popupView.suppressWatcher = true
                        popupView.etWidthValue.setText(MiscUtils.roundFloat(widthMm).toString())
                        popupView.suppressWatcher = false
                    }
                }
            }
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
}
