/*
 * Shows a bottom popup with two number pickers for choosing the start and end of a print page
 * range. initViews binds the views, sizes both pickers, gives them formatters and turns off wheel
 * wrapping before calling initData. initData posts a range initializer to each picker and attaches
 * a value-change listener, passing index 0 for the left picker and 1 for the right. leftPage and
 * rightPage start from the constructor values and are sent to the PageNumberChangeListener when
 * the popup closes.
 */
package com.pelrinia.printer.flour.dialog

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.NumberPicker

import androidx.appcompat.widget.AppCompatImageView

import com.brabenia.common.dialog.CommonBottomPopupView
import com.pelrinia.printer.R

/**
 * 打印选择自定义页码
 */
@SuppressLint("ViewConstructor")
class PrintCustomPagePopupView @JvmOverloads constructor(
    context: Context,
    val startPage: Int,
    val endPage: Int,
    val totalPage: Int
) :
    CommonBottomPopupView(context),
    View.OnClickListener {
    lateinit var ivPrintCustomPageClose: AppCompatImageView
    lateinit var ivPrintCustomPageSure: AppCompatImageView
    lateinit var mNumberPickerCustomPageLeft: NumberPicker
    lateinit var mNumberPickerCustomPageRight: NumberPicker
    var pageSelected = false
    private var listener: PageNumberChangeListener? = null
    /**
     * Whatever values these two fields hold when close or confirm is tapped are reported to the
     * listener.
     */
    var leftPage = startPage
    var rightPage = endPage
    override fun getImplLayoutId(): Int {
        return R.layout.layout_print_custom_page
    }

    override fun initViews() {
        ivPrintCustomPageClose = findViewById(R.id.iv_custom_page_close)
        ivPrintCustomPageSure = findViewById(R.id.iv_custom_page_sure)
        mNumberPickerCustomPageLeft = findViewById(R.id.np_left)
        mNumberPickerCustomPageRight = findViewById(R.id.np_right)
        ivPrintCustomPageClose.setOnClickListener(this)
        ivPrintCustomPageSure.setOnClickListener(this)
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // values change by scrolling rather than by keyboard.
        mNumberPickerCustomPageLeft!!.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        mNumberPickerCustomPageRight!!.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        // 0 selects the left picker, 1 the right one
        mNumberPickerCustomPageLeft.layoutParams.width = mNumberPickerCustomPageLeft.resources.getDimensionPixelSize(R.dimen.up_pdf_custom_page_np_width)
        mNumberPickerCustomPageLeft.setFormatter(PageNumberFormatter(0))
        // With wrapping off, scrolling stops at the minimum and maximum instead of cycling from
        // the last page back to the first.
        mNumberPickerCustomPageLeft.wrapSelectorWheel = false

        mNumberPickerCustomPageRight.layoutParams.width = mNumberPickerCustomPageRight.resources.getDimensionPixelSize(R.dimen.up_pdf_custom_page_np_width)
        mNumberPickerCustomPageRight.setFormatter(PageNumberFormatter(1))
        mNumberPickerCustomPageRight.wrapSelectorWheel = false
        initData()
    }

    private fun initData() {
        GlobalScope.launch(Dispatchers.Main) {
            // post defers each initializer to the picker's message queue, so it runs after the
            // picker is attached rather than during initViews.
            mNumberPickerCustomPageLeft!!.post(CustomPageRangeInitializer(this@PrintCustomPagePopupView, 0))
            mNumberPickerCustomPageRight!!.post(CustomPageRangeInitializer(this@PrintCustomPagePopupView, 1))
            mNumberPickerCustomPageLeft!!.setOnValueChangedListener(CustomPageRangeChangeListener(this@PrintCustomPagePopupView, 0))
            mNumberPickerCustomPageRight!!.setOnValueChangedListener(CustomPageRangeChangeListener(this@PrintCustomPagePopupView, 1))
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Close and confirm behave the same, and both report the current range before
            // dismissing.
            R.id.iv_custom_page_close, R.id.iv_custom_page_sure -> {
                listener?.pageNumberChange(leftPage, rightPage)
                this.dismiss()
            }
        }
    }

    /**
     * 设置点击监听
     */
    fun setPrintCustomPagePopupViewListener(listener: PageNumberChangeListener) {
        // Replaces any earlier listener, and with none set a close only dismisses.
        this.listener = listener
    }

    companion object {
        const val ZERO: Int = 0
    }
}
