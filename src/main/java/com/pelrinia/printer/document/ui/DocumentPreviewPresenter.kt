/*
 * Handles the print-preview toolbar and the page-range mode for a document preview fragment,
 * reading and writing the fragment's observable state in `mStates` and fields such as `pageRange`,
 * `printPageRange` and `pageCount`. `onModeChanged` stores the chosen mode and sets the range for
 * whole-document or current-page printing. For the custom mode it instead builds a two-wheel
 * picker dialog by hand and attaches it to the Activity's decor view. `syncPreviewInput` then
 * copies the custom range back into the observable state. `previewClick` parses that state's
 * "start-end" string into a page count and either refuses with a popup or starts the preview.
 */
package com.pelrinia.printer.document.ui

import android.app.Activity
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.xuexiang.xui.widget.picker.wheelview.WheelView
import com.pelrinia.printer.R
import com.pelrinia.printer.util.CommonPopupView
import com.pelrinia.printer.util.PrinterConfig
import com.pelrinia.printer.util.PopupUtil
import callback.IndexedPopupListener
import common.TypefaceProvider
import picker.OptionPickerDialog
import picker.OptionWheelGroup
import pickeradapter.ListWheelAdapter
import pickerconfig.OptionPickerConfig
import ui.PrintToolbarClickHandler

/**
 * 文档预览页面的点击处理器
 */
class DocumentPreviewPresenter(val fragment: DocumentPreviewFragment) :
    PrintToolbarClickHandler() {
    // 处理全部/当前页/自定义的UI状态
    fun onModeChanged(newMode: Int) {
        // An unset fragment list counts as zero pages, so mode 0 then yields the range "1-0".
        val contentFragments = fragment.mStates.contentFragments.get() ?: arrayListOf()
        val totalPages = contentFragments.size
        // The `totalPages` field holds the selected mode (0, 1 or 2), not a page count;
        // `syncPreviewInput` reads it back to detect the custom mode.
        fragment.mStates.totalPages.set(newMode)
        when (newMode) {
            // Mode 0 covers the whole document, so with 12 content fragments `pageRange` becomes
            // "1-12".
            0 -> {
                fragment.mStates.run {
                    activeColor.set(R.color.change_txt_color)
                    inactiveColor.set(R.color.printing_title_color)
                    inactiveColorValue.set(R.color.printing_title_color)
                    fragment.pageRange = "1-" + totalPages.toString()
                }
            }
            // `currentPage` is zero-based, so the text is shifted by one: current page 4 gives
            // "5-5". An unset page falls back to 0, giving "1-1".
            1 -> {
                fragment.mStates.run {
                    activeColor.set(R.color.printing_title_color)
                    inactiveColor.set(R.color.change_txt_color)
                    inactiveColorValue.set(R.color.printing_title_color)
                    // Modes 0 and 1 write the fragment's `pageRange` field, while the custom mode
                    // works through `printPageRange` and `mStates.pageRange`.
                    val currentP = currentPage.get() ?: 0
                    fragment.pageRange = "${currentP + 1}-${currentP + 1}"
                }
            }
            2 -> {
                fragment.mStates.run {
                    activeColor.set(R.color.printing_title_color)
                    inactiveColor.set(R.color.printing_title_color)
                    inactiveColorValue.set(R.color.change_txt_color)
                    // Both option lists are copied into new ArrayLists, so the wheel adapters do
                    // not share the list objects held in the observable fields.
                    val pageNumberSet =
                        ArrayList(pageNumbers.get() ?: arrayListOf())
                    val fullPageNumberSet =
                        ArrayList(pageNumberOptions.get() ?: arrayListOf())
                    val selectedP = selectedPage.get() ?: 0
                    val previousP = previousPage.get() ?: 0
                    // The current range is kept in `printPageRange` so that `syncPreviewInput` can
                    // write it back into `mStates.pageRange` after the picker closes.
                    fragment.printPageRange = pageRange.get() ?: ""
                    val context = fragment.requireContext()
                    val pickerListener = DocumentPreviewOptionsListener(fragment)

                    // 页码范围选择器的配置
                    val config = OptionPickerConfig()
                    config.submitColor = -16417281
                    config.cancelColor = -16417281
                    config.typeface = Typeface.MONOSPACE
                    config.dividerType = WheelView.DividerType.FILL
                    config.context = context
                    config.listener = pickerListener
                    config.submitColor = com.bumptech.glide.f_2.y(context)
                    config.cancelColor = com.bumptech.glide.f_2.y(context)
                    config.titleText = ""
                    config.cancelText = fragment.getString(R.string.cancel)
                    config.submitText = fragment.getString(R.string.confirm)
                    // The saved selections become the wheels' initial positions; they are applied
                    // near the end, once the adapters are set.
                    config.option1 = selectedP
                    config.option2 = previousP

                    // 创建选择器视图，挂在 Activity 的 decorView 下
                    val pickerContext = config.context
                    val picker = OptionPickerDialog(pickerContext)
                    picker.config = config
                    val layoutContext = config.context
                    // The content is full width, wraps its height and uses bottom gravity (-1, -2,
                    // 80), so the panel sits at the bottom of the screen.
                    val contentParams = FrameLayout.LayoutParams(-1, -2, 80)
                    val inflater = LayoutInflater.from(pickerContext)
                    picker.prepare()
                    // With no configured decor view, the picker falls back to the Activity
                    // window's decor view; this cast requires the fragment's context to be an
                    // Activity.
                    if (picker.config.decorView == null) {
                        picker.config.decorView =
                            (pickerContext as Activity).window.decorView as ViewGroup
                    }
                    // The root view is inflated with attachToRoot false, so it has no parent until
                    // the show step adds it; the check at that step depends on this.
                    picker.rootView =
                        inflater.inflate(R.layout.picker_options_root, picker.config.decorView, false) as ViewGroup
                    picker.rootView.layoutParams = FrameLayout.LayoutParams(-1, -1)
                    picker.contentContainer = picker.rootView.findViewById<ViewGroup>(R.id.content_container)
                    picker.contentContainer.layoutParams = contentParams
                    picker.prepare()
                    val pickerRoot: View = picker.rootView
                    // The root must be focusable in touch mode to receive key events through the
                    // picker's key listener; it gets focus when shown.
                    pickerRoot.isFocusable = true
                    pickerRoot.isFocusableInTouchMode = true
                    pickerRoot.setOnKeyListener(picker.keyListener)
                    picker.inAnim = AnimationUtils.loadAnimation(pickerContext, R.anim.picker_slide_in_bottom)
                    picker.outAnim = AnimationUtils.loadAnimation(pickerContext, R.anim.picker_slide_out_bottom)
                    picker.prepare()

                    // 标题栏与确认/取消按钮
                    LayoutInflater.from(layoutContext).inflate(R.layout.picker_options_content, picker.contentContainer)
                    val titleView = picker.contentContainer.findViewById<TextView>(R.id.tvTitle)
                    val topBar = picker.contentContainer.findViewById<LinearLayout>(R.id.rv_topbar)
                    val submitButton = picker.contentContainer.findViewById<Button>(R.id.btnSubmit)
                    val cancelButton = picker.contentContainer.findViewById<Button>(R.id.btnCancel)
                    // Both buttons share the picker as their click listener and carry distinct
                    // tags.
                    submitButton.tag = "submit"
                    cancelButton.tag = "cancel"
                    submitButton.setOnClickListener(picker)
                    cancelButton.setOnClickListener(picker)
                    // An empty configured text falls back to the picker's default string resource.
                    // Here the config already holds the confirm and cancel strings, so the
                    // fallback only applies if those resources are empty.
                    submitButton.text = if (TextUtils.isEmpty(picker.config.submitText))
                        layoutContext.resources.getString(R.string.picker_submit) else picker.config.submitText
                    cancelButton.text = if (TextUtils.isEmpty(picker.config.cancelText))
                        layoutContext.resources.getString(R.string.picker_cancel) else picker.config.cancelText
                    titleView.text = if (!TextUtils.isEmpty(picker.config.titleText))
                        picker.config.titleText else ""
                    submitButton.setTextColor(picker.config.submitColor)
                    cancelButton.setTextColor(picker.config.cancelColor)
                    titleView.setTextColor(-16777216)
                    picker.prepare()
                    topBar.setBackgroundColor(-657931)
                    val buttonTextSize = 17f
                    submitButton.setTextSize(buttonTextSize)
                    cancelButton.setTextSize(buttonTextSize)
                    val contentTextSize = 18f
                    titleView.setTextSize(contentTextSize)

                    // 三个滚轮的样式
                    val wheelContainer = picker.contentContainer.findViewById<LinearLayout>(R.id.optionspicker)
                    wheelContainer.setBackgroundColor(-1)
                    // Linkage is switched on here for the style setup and switched off again
                    // before the data is set.
                    val wheelGroup = OptionWheelGroup()
                    wheelGroup.linkage = true
                    wheelGroup.wheel1 = wheelContainer.findViewById<WheelView>(R.id.options1)
                    wheelGroup.wheel2 = wheelContainer.findViewById<WheelView>(R.id.options2)
                    wheelGroup.wheel3 = wheelContainer.findViewById<WheelView>(R.id.options3)
                    picker.wheelGroup = wheelGroup
                    val wheels = picker.wheelGroup
                    wheels.wheel1.setTextSize(contentTextSize)
                    wheels.wheel2.setTextSize(contentTextSize)
                    wheels.wheel3.setTextSize(contentTextSize)
                    wheels.wheel1.setTextXOffset(0)
                    wheels.wheel2.setTextXOffset(0)
                    wheels.wheel3.setTextXOffset(0)
                    wheels.wheel1.setCyclic(false)
                    wheels.wheel2.setCyclic(false)
                    wheels.wheel3.setCyclic(false)
                    // The config's monospace typeface is applied only when `TypefaceProvider` has
                    // no custom typeface.
                    if (TypefaceProvider.getCustomTypeface() == null) {
                        picker.wheelGroup.setTypeface(picker.config.typeface)
                    }
                    val touchRoot = picker.rootView
                    // The touch listener on `outmost_container` lets the picker react to touches
                    // outside the content panel.
                    if (touchRoot != null) {
                        touchRoot.findViewById<View>(R.id.outmost_container).setOnTouchListener(picker.touchListener)
                    }
                    // Each style value is stored on the group and then copied to all three wheels,
                    // so the group and the wheels stay consistent.
                    wheels.dividerColor = -2763307
                    wheels.wheel1.setDividerColor(-2763307)
                    wheels.wheel2.setDividerColor(wheels.dividerColor)
                    wheels.wheel3.setDividerColor(wheels.dividerColor)
                    wheels.dividerType = picker.config.dividerType
                    wheels.wheel1.setDividerType(wheels.dividerType)
                    wheels.wheel2.setDividerType(wheels.dividerType)
                    wheels.wheel3.setDividerType(wheels.dividerType)
                    wheels.lineSpacingMultiplier = 1.6f
                    wheels.wheel1.setLineSpacingMultiplier(1.6f)
                    wheels.wheel2.setLineSpacingMultiplier(wheels.lineSpacingMultiplier)
                    wheels.wheel3.setLineSpacingMultiplier(wheels.lineSpacingMultiplier)
                    wheels.textColorOut = -5723992
                    wheels.wheel1.setTextColorOut(-5723992)
                    wheels.wheel2.setTextColorOut(wheels.textColorOut)
                    wheels.wheel3.setTextColorOut(wheels.textColorOut)
                    wheels.textColorCenter = -14013910
                    wheels.wheel1.setTextColorCenter(-14013910)
                    wheels.wheel2.setTextColorCenter(wheels.textColorCenter)
                    wheels.wheel3.setTextColorCenter(wheels.textColorCenter)
                    wheels.wheel1.f = false
                    wheels.wheel2.f = false
                    wheels.wheel3.f = false

                    // 两列数据：起始页与结束页，第三列隐藏
                    wheels.linkage = false
                    // The first wheel lists `pageNumbers` and the second lists
                    // `pageNumberOptions`. These are the start and end columns.
                    val firstWheel = wheels.wheel1
                    firstWheel.setAdapter(ListWheelAdapter(pageNumberSet))
                    firstWheel.setCurrentItem(0)
                    val secondWheel = wheels.wheel2
                    secondWheel.setAdapter(ListWheelAdapter(fullPageNumberSet))
                    secondWheel.setCurrentItem(secondWheel.getCurrentItem())
                    val thirdWheel = wheels.wheel3
                    thirdWheel.setCurrentItem(thirdWheel.getCurrentItem())
                    firstWheel.setIsOptions(true)
                    secondWheel.setIsOptions(true)
                    thirdWheel.setIsOptions(true)
                    // Only two columns are used; the third wheel is hidden but still gets its
                    // current item reset below.
                    secondWheel.visibility = View.VISIBLE
                    thirdWheel.visibility = View.GONE

                    val selectWheels = picker.wheelGroup
                    if (selectWheels != null) {
                        val option1 = picker.config.option1
                        val option2 = picker.config.option2
                        // Linkage was set to false above, so this branch runs. It moves wheel 1 to
                        // `selectedPage` and wheel 2 to `previousPage`, overriding the earlier
                        // `setCurrentItem(0)`. For example, selectedPage 2 and previousPage 5 show
                        // the third and sixth entries.
                        if (!selectWheels.linkage) {
                            selectWheels.wheel1.setCurrentItem(option1)
                            selectWheels.wheel2.setCurrentItem(option2)
                            selectWheels.wheel3.setCurrentItem(0)
                        }
                    }

                    // 显示选择器
                    picker.prepare()
                    picker.prepare()
                    // The root is added only when it has no parent and the picker is not marked
                    // showing, so the same picker instance is never attached twice.
                    if (picker.rootView.parent == null && !picker.showing) {
                        picker.showing = true
                        picker.config.decorView.addView(picker.rootView)
                        picker.contentContainer.startAnimation(picker.inAnim)
                        picker.rootView.requestFocus()
                    }
                }
            }
        }
    }

    // 自定义模式下同步所选页码范围，并刷新页码显示
    fun syncPreviewInput() {
        // A missing mode is treated as 0, so nothing is copied unless the custom mode (2) is
        // active.
        val selectType = fragment.mStates.totalPages.get() ?: 0
        if (selectType == 2) { //自定义
            fragment.mStates.pageRange.set(fragment.printPageRange)
        }
        // The page-number display is refreshed in every mode, not only after a custom selection.
        fragment.showPageNumber()
    }

    // 左上返回箭头
    override fun backClick() {
        fragment.nav().popBackStack()
    }

    // 预览按钮
    override fun previewClick() {
        // When the page-number panel is visible, it is refreshed first so that `pageRange`
        // reflects what the user sees before parsing.
        if (fragment.mBinding!!.clPageNum.visibility == View.VISIBLE) {
            fragment.showPageNumber()
        }
        // The range is parsed as "start-end" with 1-based pages. For "3-7", start is 2 and end is
        // 6, so `pageCount` becomes 5.
        val newInput = fragment.mStates.pageRange.get() ?: ""
        val newPages = newInput.split("-")
        // Input without a "-" leaves `pageCount` at its previous value. A part that is not a
        // number makes `toInt` throw.
        if (newPages.size > 1) {
            val start = newPages[0].toInt() - 1  // 取用户预览页的真实页码(需-1)
            val end = newPages[1].toInt() - 1  // 取实际打印页码(需-1)
            fragment.pageCount = end - start + 1
        }
        // 若打印页数超过20页，直接弹窗提示，不打印并且停留在当前页面
        if (fragment.pageCount > 20) {
            val popupView = CommonPopupView(fragment.requireContext())
            popupView.setPopupContent(fragment.getString(R.string.pages_exceed))
            popupView.setICommonPopupView(IndexedPopupListener(26, fragment))
            PopupUtil.showCenterPopup(popupView)
        } else {
            // The loading popup is shown before the preview request is made.
            PopupUtil.showDefaultLoadingPopup(fragment.requireContext(),
                fragment.getString(R.string.preview_loading)
            )
            // D20、D21 机型使用不同的预览模式
            val isAoBian = PrinterConfig.model == "D20" || PrinterConfig.model == "D21"
            fragment.printPreviewFragment?.showPreview(fragment.mBinding!!.root, false, false, if (isAoBian) 4 else 33, null)
        }
    }
}
