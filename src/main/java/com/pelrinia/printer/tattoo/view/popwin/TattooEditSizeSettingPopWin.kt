/*
 * Bottom popup for editing a width and height whose limits, pixel size and scale are set by the
 * caller. onCreate binds the included layout and wires the buttons and one DimensionTextWatcher
 * per field. onShow converts pixels into the displayed numbers and opens the keyboard. The confirm
 * button returns the two typed integers through resultCallback. minSize and maxSize are read only
 * in onCreate, so they must be set before the first show.
 */
package com.pelrinia.printer.tattoo.view.popwin

import android.content.Context
import android.view.View
import android.view.ViewGroup
import kotlin.math.roundToInt
import com.brabenia.common.dialog.CommonBottomPopupView
import com.brabenia.common.manager.KeyboardManager
import com.pelrinia.printer.R
import com.pelrinia.printer.databinding.WindowSizeSettingBinding

class TattooEditSizeSettingPopWin(context: Context) : CommonBottomPopupView(context) {
    private lateinit var binding: WindowSizeSettingBinding
    internal lateinit var resultCallback: (Int, Int) -> Unit
    var minSize = DEFAULT_VALUE
    var maxSize = DEFAULT_VALUE
    var scale = 0.0f
    var widthPx = 0.0f
    var heightPx = 0.0f
    var suppressWatcher = false
    private var isWidth = false // 当前输入的宽
    var pixelRatio = 0f

    override fun getImplLayoutId(): Int = R.layout.window_size_setting

    override fun onCreate() {
        // The layout's binding is attached to the first child of the popup content view.
        binding =
            WindowSizeSettingBinding.bind((popupContentView as ViewGroup).getChildAt(0))
        val includeSizeSetting = binding.includeSizeSetting
        includeSizeSetting.clImgSize.visibility = View.GONE
        // 最大最小值
        val limitSize = String.format(
            context.getString(R.string.tattoo_print_area) + "：%d~%dmm", minSize, maxSize
        )
        includeSizeSetting.tvWidthScope2.text = limitSize
        includeSizeSetting.tvHeightScope2.text = limitSize
        includeSizeSetting.ivClose.setOnClickListener {
            dismiss()
        }
        includeSizeSetting.ivSure.setOnClickListener {
            // Empty or non-numeric text becomes 0, and the values are passed on without being
            // checked against minSize or maxSize. resultCallback must be set before this tap, or
            // reading the lateinit property throws.
            val width = includeSizeSetting.etWidthValue.text.toString().toIntOrNull() ?: 0
            val height = includeSizeSetting.etHeightValue.text.toString().toIntOrNull() ?: 0
            resultCallback(width, height)
            dismiss()
        }
        // 输入框监听
        includeSizeSetting.etWidthValue.addTextChangedListener(
            DimensionTextWatcher(
                this,
                includeSizeSetting,
                0
            )
        )
        includeSizeSetting.etHeightValue.addTextChangedListener(
            DimensionTextWatcher(
                this,
                includeSizeSetting,
                1
            )
        )
    }

    override fun onShow() {
        super.onShow()
        val includeSizeSetting = binding.includeSizeSetting
        // 填充输入框数值
        val roundWidth = (widthPx / scale).roundToInt().toString()
        val roundHeight = (heightPx / scale).roundToInt().toString()
        // suppressWatcher is true only around these two setText calls, so a watcher that checks it
        // can tell this fill from typing.
        suppressWatcher = true
        includeSizeSetting.etWidthValue.setText(roundWidth)
        includeSizeSetting.etHeightValue.setText(roundHeight)
        suppressWatcher = false
        // 弹出键盘
        if (isWidth) {
            KeyboardManager.showKeyboard(includeSizeSetting.etWidthValue, true)
        } else {
            KeyboardManager.showKeyboard(includeSizeSetting.etHeightValue, true)
        }
    }

    fun setIsWidth(isWidth: Boolean) {
        this.isWidth = isWidth
    }

    fun setResultCallback(callback: (Int, Int) -> Unit) {
        resultCallback = callback
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
