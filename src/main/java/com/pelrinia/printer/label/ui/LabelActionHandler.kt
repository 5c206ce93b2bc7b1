/*
 * Turns toolbar and panel actions of the label editor into state changes and view updates. Several
 * style actions first write a new value into activity.mStates. They then change the view only when
 * LabelViewGroup.selectedAttribute has the matching viewType and the view held by textViewRef or
 * shapeViewRef still exists. In that case they set the attribute, call
 * LabelViewGroup.updateAttribute and, for text, copy the value into every attributeList entry with
 * the same viewId. Date, time, format, Excel and label-spec actions open pickers or popups whose
 * results come back through listener objects built on the activity. startPrintPreview packs the
 * state, a rendered preview and, for Excel-bound labels, one image per selected row into an Intent
 * for LabelPrintPreviewActivity.
 */
package com.pelrinia.printer.label.ui

import android.content.Intent
import android.graphics.Paint
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import ui.ActivityActionBase
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.TimePicker
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.diy.window.LabelSpecPopupView
import com.pelrinia.printer.label.view.CustomShapeView
import com.pelrinia.printer.label.view.LabelViewGroup
import com.pelrinia.printer.label.view.contentview.CodeContentView
import com.pelrinia.printer.label.window.ExcelDataPopupView
import com.pelrinia.printer.label.window.InputPrefixPopupView
import com.pelrinia.printer.label.window.SelectColumnPopupView
import com.pelrinia.printer.label.window.SelectRowPopupView
import com.pelrinia.printer.util.PopupUtil
import com.pelrinia.printer.util.PrinterConfig
import app.viewattribute.ViewAttribute
import config.PopupConfig
import androidx.camera.camera2.internal.compat.workaround.WorkaroundCallbackDispatcher
import com.pelrinia.printer.R
import com.pelrinia.printer.label.window.DateFormatPickerFragment
import com.pelrinia.printer.label.window.TimeFormatPickerFragment
import picker.OptionPickedListener
import picker.OptionPickerDialog
import picker.OptionWheelGroup
import picker.OptionsSelectListener
import pickeradapter.ListWheelAdapter
import pickerconfig.OptionPickerConfig

/**
 * Handles label-editor actions for the LabelActivity, reading and writing its mStates and
 * mirroring style changes into the selected view, its Attribute and the shared
 * LabelViewGroup.attributeList list.
 */
class LabelActionHandler(@JvmField val activity: LabelActivity) : ActivityActionBase() {

    /**
     * Back navigation is left entirely to LabelActivity.handleBack.
     */
    override fun backClick() {
        activity.handleBack()
    }

    /**
     * mLabelView clears its own selection first, then the activity resets its selected-view state,
     * so both sides end with nothing selected.
     */
    fun clearSelection() {
        activity.mLabelView.clearSelection()
        activity.unSelectView()
    }

    /**
     * With a selected attribute, a click deselects it and leaves select mode alone. Without one,
     * it flips mStates.isSelectMode, and an unset mode counts as true, so the first such click
     * sets it to false.
     */
    fun handleSelectionClick() {
        val t: ViewAttribute? = activity.mLabelView.getSelectedAttribute()
        if (t != null) {
            if (t.isSelect) { // 取消选中
                val view: View? = activity.mLabelView.findChildById(t.viewId)
                // The child found by viewId loses its foreground drawable; if no child is found,
                // the attribute is still marked unselected.
                view?.foreground = null
                t.isSelect = false
                activity.mLabelView.refreshLayout()
            }
            // unSelectView runs whether or not the attribute was flagged isSelect.
            activity.unSelectView()
        } else {
            activity.unSelectView()
            val currentMode: Boolean = activity.mStates.isSelectMode.get() ?: true
            activity.mStates.isSelectMode.set(!currentMode)
        }
    }

    /**
     * The state flag flips on every call, but the view changes only when the selected attribute
     * has viewType 0 and textViewRef still yields a TextView; otherwise only mStates changes.
     */
    fun toggleUnderline() {
        val currentStyle: Boolean = activity.mStates.isTextUnderline.get() ?: false
        val newStyle = !currentStyle
        activity.mStates.isTextUnderline.set(newStyle)
        val t0: ViewAttribute? = LabelViewGroup.selectedAttribute
        if (t0 != null && t0.viewType == 0) {
            val textView: TextView? = LabelViewGroup.textViewRef?.get()
            if (textView != null) {
                if (newStyle) {
                    // Setting or clearing just UNDERLINE_TEXT_FLAG leaves the TextView's other
                    // paint flags as they were.
                    textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                } else {
                    textView.paintFlags = textView.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
                }
                t0.isPaintFlags = newStyle
                val v1: LabelViewGroup? = LabelViewGroup.groupRef?.get()
                if (v1 != null) {
                    // updateAttribute receives t0 with isPaintFlags already set, and the group, if
                    // still alive, is refreshed only after that call.
                    LabelViewGroup.updateAttribute(v1, t0, 13)
                }
                LabelViewGroup.groupRef?.get()?.refreshLayout()
                // Every attributeList entry sharing t0's viewId gets the flag, so copies of the
                // element stay in step with t0.
                for (t1 in LabelViewGroup.attributeList) {
                    if (t1.viewId == t0.viewId) {
                        t1.isPaintFlags = newStyle
                    }
                }
            }
        }
    }

    /**
     * Flips mStates.isTextBold and recomputes the style from both flags: 3 when both are on, 1 for
     * bold alone, 2 for italic alone, 0 for neither. For example, bold off and italic on becomes
     * bold on, and setTextStyle(3) follows. The style goes through mTextContentView alone, with no
     * attributeList pass here.
     */
    fun toggleFirstStyleFlag() {
        val oldFlag1 = activity.mStates.isTextBold.get() ?: false
        val newFlag1 = !oldFlag1
        val flag2 = activity.mStates.isTextItalic.get() ?: false
        activity.mStates.isTextBold.set(newFlag1)
        if (newFlag1 && flag2) {
            activity.mTextContentView.setTextStyle(3)
        } else if (newFlag1 && !flag2) {
            activity.mTextContentView.setTextStyle(1)
        } else if (!newFlag1 && flag2) {
            activity.mTextContentView.setTextStyle(2)
        } else {
            activity.mTextContentView.setTextStyle(0)
        }
    }

    /**
     * Flips isTextItalic and reads isTextBold without changing it, using the same 0 to 3 mapping
     * as toggleFirstStyleFlag. For example, bold on and italic on becomes italic off, giving
     * setTextStyle(1).
     */
    fun toggleSecondStyleFlag() {
        val styleFirst = activity.mStates.isTextBold.get() ?: false
        val styleSecond: Boolean = activity.mStates.isTextItalic.get() ?: false
        val styleSecondFlag = !styleSecond
        activity.mStates.isTextItalic.set(styleSecondFlag)
        if (styleFirst && styleSecondFlag) {
            activity.mTextContentView.setTextStyle(3)
        } else if (styleFirst && !styleSecondFlag) {
            activity.mTextContentView.setTextStyle(1)
        } else if (!styleFirst && styleSecondFlag) {
            activity.mTextContentView.setTextStyle(2)
        } else {
            activity.mTextContentView.setTextStyle(0)
        }
    }

    /**
     * The flag is stored even when no text is selected. Flag 1 maps to Gravity.CENTER, 2 to
     * Gravity.END, and any other value, including 0 or a negative one, to Gravity.START.
     */
    fun setTextGravity(gravityFlag: Int) {
        activity.mStates.textGravity.set(gravityFlag)
        val t0: ViewAttribute? = LabelViewGroup.selectedAttribute
        if (t0 != null && t0.viewType == 0) {
            val textView: TextView? = LabelViewGroup.textViewRef?.get()
            if (textView != null) {
                val gravity: Int
                when (gravityFlag) {
                    1 -> gravity = Gravity.CENTER
                    2 -> gravity = Gravity.END
                    else -> gravity = Gravity.START
                }
                textView.gravity = gravity
                // textAlignment keeps the Gravity constant, while mStates.textGravity keeps the 0
                // to 2 flag.
                t0.textAlignment = gravity
                val v1: LabelViewGroup? = LabelViewGroup.groupRef?.get()
                if (v1 != null) {
                    // Both gravity setters call updateAttribute with 14.
                    LabelViewGroup.updateAttribute(v1, t0, 14)
                }
                LabelViewGroup.groupRef?.get()?.refreshLayout()
                for (t1 in LabelViewGroup.attributeList) {
                    if (t1.viewId == t0.viewId) {
                        t1.textAlignment = gravity
                    }
                }
            }
        }
    }

    /**
     * Works like setTextGravity, but it stores mStates.dateGravity and acts only when the selected
     * attribute has viewType 2. For example, flag 2 on such an attribute puts Gravity.END into the
     * TextView, the attribute and its attributeList copies.
     */
    fun setDateGravity(gravityFlag: Int) {
        activity.mStates.dateGravity.set(gravityFlag)
        val t0: ViewAttribute? = LabelViewGroup.selectedAttribute
        if (t0 != null && t0.viewType == 2) {
            val textView: TextView? = LabelViewGroup.textViewRef?.get()
            if (textView != null) {
                val gravity: Int
                when (gravityFlag) {
                    1 -> gravity = Gravity.CENTER
                    2 -> gravity = Gravity.END
                    else -> gravity = Gravity.START
                }
                textView.gravity = gravity
                t0.textAlignment = gravity
                val v1: LabelViewGroup? = LabelViewGroup.groupRef?.get()
                if (v1 != null) {
                    LabelViewGroup.updateAttribute(v1, t0, 14)
                }
                LabelViewGroup.groupRef?.get()?.refreshLayout()
                for (t1 in LabelViewGroup.attributeList) {
                    if (t1.viewId == t0.viewId) {
                        t1.textAlignment = gravity
                    }
                }
            }
        }
    }

    /**
     * mTextContentView works out the next letter-spacing level; the state only records what it
     * returns, so any bound or step size is decided in nextTextSpacing.
     */
    fun increaseTextSpacing() {
        val spacingLevel: Float = activity.mTextContentView.nextTextSpacing(true)
        activity.mStates.textLetterSpacing.set(spacingLevel)
    }

    fun decreaseTextSpacing() {
        val spacingLevel: Float = activity.mTextContentView.nextTextSpacing(false)
        activity.mStates.textLetterSpacing.set(spacingLevel)
    }

    /**
     * Line spacing follows the same pattern: nextLineSpacing decides the level, and both this
     * method and decreaseLineSpacing just store it.
     */
    fun increaseLineSpacing() {
        val spacingLevel: Float = activity.mTextContentView.nextLineSpacing(true)
        activity.mStates.textLineSpacing.set(spacingLevel)
    }

    fun decreaseLineSpacing() {
        val spacingLevel: Float = activity.mTextContentView.nextLineSpacing(false)
        activity.mStates.textLineSpacing.set(spacingLevel)
    }

    /** The barcode's text size by [step]; a size the barcode can't take turns that button off until its next layout. */
    fun stepBarcodeSize(step: Int) {
        // An unset size starts from 16, so a first step of -1 asks for 15. When setBarcodeSize
        // returns false the state keeps its old value, and a step of 0 counts toward the add
        // button.
        val size = (activity.mStates.codeTextSize.get() ?: 16) + step
        if (CodeContentView.setBarcodeSize(size)) activity.mStates.codeTextSize.set(size)
        else (if (step < 0) activity.mBinding.ivMinus else activity.mBinding.ivAdd).isEnabled = false
    }

    /**
     * Steps mStates.lineWidth by 0.1 within 0.3 to 4.0 and hands the rounded value to
     * mLineContentView. lineWidth must already hold a Float, since the cast does not accept null.
     */
    fun adjustLineSpacing(increase: Boolean) {
        val currentWidth: Float = activity.mStates.lineWidth.get() as Float
        val targetWidth: Float =
            (currentWidth + if (increase) 0.1f else -0.1f).coerceIn(0.3f, 4.0f)
        // round to one decimal place
        val roundedWidth: Float = Math.rint((targetWidth * 10).toDouble()).toFloat() / 10.0f
        activity.mStates.lineWidth.set(roundedWidth)
        activity.mLineContentView.updateLineWidth(roundedWidth)
    }

    /**
     * Uses the same stepping and clamping for mStates.shapeBorderWidth. The shape changes only
     * when the selected attribute has viewType 6 and its shapeBorderWidthMM differs, so a value
     * already clamped at a bound causes no update.
     */
    fun adjustBorderWidth(increase: Boolean) {
        val currentWidth: Float = activity.mStates.shapeBorderWidth.get() as Float
        val targetWidth: Float =
            (currentWidth + if (increase) 0.1f else -0.1f).coerceIn(0.3f, 4.0f)
        // round to one decimal place
        val roundedWidth: Float = Math.rint((targetWidth * 10).toDouble()).toFloat() / 10.0f
        activity.mStates.shapeBorderWidth.set(roundedWidth)
        val t0: ViewAttribute? = LabelViewGroup.selectedAttribute
        if (t0 != null && t0.viewType == 6 && t0.shapeBorderWidthMM != roundedWidth) {
            val customShapeView: CustomShapeView? = LabelViewGroup.shapeViewRef?.get()
            if (customShapeView != null) {
                // borderWidth is 8 times the rounded value, truncated: 1.5 gives 12, and 0.3 gives
                // 2 because 2.4 is truncated.
                LabelViewGroup.shapeViewRef?.get()!!.borderWidth = (8.0f * roundedWidth).toInt()
                // The attribute is reached through selectedAttribute again and pushed with 22; no
                // refreshLayout or attributeList pass follows here, unlike the text setters.
                LabelViewGroup.selectedAttribute!!.shapeBorderWidthMM = roundedWidth
                val v1: LabelViewGroup? = LabelViewGroup.groupRef?.get()
                if (v1 != null) {
                    LabelViewGroup.updateAttribute(
                        v1,
                        LabelViewGroup.selectedAttribute!!,
                        22
                    )
                }
            }
        }
    }

    fun showInputPrefixPopup() {
        // An unset dateHeader becomes an empty string, so the popup always gets non-null text.
        val currentPrefix = activity.mStates.dateHeader.get()?.toString() ?: ""
        justShowInputPrefixPopup(activity, currentPrefix)
    }

    private fun justShowInputPrefixPopup(activity: LabelActivity, currentText: String) {
        val popupView = InputPrefixPopupView(activity).apply {
            textStr = ""
            textStr = currentText
            // The entered prefix returns through InputPrefixListener, built on the activity passed
            // in.
            iInputPrefixPopupView = InputPrefixListener(activity)
        }
        PopupUtil.showBottomPopupSimple(popupView, false)
    }

    /**
     * Opens only when mStates.timeValue splits on ':' into at least three parts, and any extra
     * parts are ignored. For example, "8:30:15" presets 8, 30 and 15. A part that is not a number
     * makes toInt throw before the picker shows.
     */
    fun showTimePicker() {
        val timeText: String = activity.mStates.timeValue.get() ?: ""
        if (!TextUtils.isEmpty(timeText)) {
            val parts = timeText.split(":").toTypedArray()
            if (parts.size >= 3) {
                val hour = parts[0]
                val minute = parts[1]
                val second = parts[2]
                TimePicker(activity).apply {
                    wheelLayout.setTimeMode(1)
                    val target =
                        TimeEntity.target(hour.toInt(), minute.toInt(), second.toInt())
                    wheelLayout.setDefaultValue(target)
                    wheelLayout.setResetWhenLinkage(false)
                    // The picked time returns through TimePickedListener bound to the activity.
                    onTimePickedListener = TimePickedListener(activity)
                }.show()
            }
        }
    }

    /**
     * Opens only when mStates.dateValue splits on '-' into at least three parts, read as year,
     * month and day in that order. A part that is not a number makes toInt throw before the picker
     * shows.
     */
    fun showDatePicker() {
        val dateText: String = activity.mStates.dateValue.get() ?: ""
        if (!TextUtils.isEmpty(dateText)) {
            val parts = dateText.split("-").toTypedArray()
            if (parts.size >= 3) {
                val year = parts[0]
                val month = parts[1]
                val day = parts[2]
                DatePicker(activity).apply {
                    // 240dp wide
                    val layoutParams = j.layoutParams
                    // Density times 240, truncated: at density 2.75 this gives 660 pixels.
                    layoutParams.width = (j.resources.displayMetrics.density * 240).toInt()
                    j.layoutParams = layoutParams
                    wheelLayout.setDateMode(0)
                    wheelLayout.setRange(
                        DateEntity.target(1990, 1, 1),
                        DateEntity.target(2100, 12, 31),
                        DateEntity.today()
                    )
                    val target =
                        DateEntity.target(year.toInt(), month.toInt(), day.toInt())
                    wheelLayout.setDefaultValue(target)
                    // The picked date returns through DatePickedListener bound to the activity.
                    onDatePickedListener = DatePickedListener(activity)
                }.show()
            }
        }
    }

    /** The date panel's Date format row: a picked pattern reaches DateOptionHandler (dispatcher kind 11). */
    fun showDateFormatPicker() {
        // The current datePattern preselects the wheel; a pattern missing from DATE_FORMATS starts
        // the wheel on the first entry instead.
        val picker = DateFormatPickerFragment().also { it.listener = DateOptionHandler(activity) }
        showFormatPicker(LabelActivity.DATE_FORMATS, activity.mStates.datePattern.get(), WorkaroundCallbackDispatcher(11, picker))
    }

    /** The date panel's Time format row: a picked pattern reaches TimeOptionHandler (the dispatcher's other kinds). */
    fun showTimeFormatPicker() {
        // Works like showDateFormatPicker with TIME_FORMATS, the current timePattern,
        // TimeOptionHandler and 12.
        val picker = TimeFormatPickerFragment().also { it.listener = TimeOptionHandler(activity) }
        showFormatPicker(LabelActivity.TIME_FORMATS, activity.mStates.timePattern.get(), WorkaroundCallbackDispatcher(12, picker))
    }

    /** A one-wheel option picker over the activity, built as DocumentPreviewPresenter builds its page picker. */
    private fun showFormatPicker(patterns: List<String>, current: String?, picked: OptionPickedListener) {
        val picker = OptionPickerDialog(activity)
        picker.config = OptionPickerConfig().apply {
            decorView = activity.window.decorView as ViewGroup
            // The picked index is passed on together with the pattern at that index, so patterns
            // must be the same list the wheel adapter shows; the other selection arguments are
            // ignored.
            listener = OptionsSelectListener { _, option, _, _ -> picked.onOptionPicked(option, patterns[option]); false }
        }
        val inflater = LayoutInflater.from(activity)
        // The root is inflated against the decor view for its layout params but not attached; it
        // is added only at the end, after everything is wired.
        picker.rootView = inflater.inflate(R.layout.picker_options_root, picker.config.decorView, false) as ViewGroup
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the root fills the decor view, and the
        // content container sits at its bottom on white.
        picker.rootView.layoutParams = FrameLayout.LayoutParams(-1, -1)
        picker.contentContainer = picker.rootView.findViewById(R.id.content_container)
        picker.contentContainer.layoutParams = FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM)
        picker.contentContainer.setBackgroundColor(Color.WHITE)
        // prepare() runs before the content layout is inflated into contentContainer, and the
        // buttons and wheels are looked up only after that inflate.
        picker.prepare()
        inflater.inflate(R.layout.picker_options_content, picker.contentContainer)
        mapOf(R.id.btnSubmit to R.string.confirm, R.id.btnCancel to R.string.cancel).forEach { (id, text) ->
            picker.contentContainer.findViewById<Button>(id).apply {
                // Both buttons share picker as their click listener and differ only by tag,
                // "submit" or "cancel", and by text.
                tag = if (id == R.id.btnSubmit) "submit" else "cancel"
                setText(text)
                setOnClickListener(picker)
            }
        }
        picker.wheelGroup = OptionWheelGroup().apply {
            wheel1 = picker.contentContainer.findViewById(R.id.options1)
            wheel2 = picker.contentContainer.findViewById(R.id.options2)
            wheel3 = picker.contentContainer.findViewById(R.id.options3)
            wheel1.setAdapter(ListWheelAdapter(patterns))
            // indexOf gives -1 for a null or unknown current pattern, and coerceAtLeast(0) then
            // starts the wheel on the first pattern.
            wheel1.setCurrentItem(patterns.indexOf(current).coerceAtLeast(0))
            // Only wheel1 carries options; the other two wheels are hidden.
            wheel2.visibility = View.GONE
            wheel3.visibility = View.GONE
        }
        // The picker appears once rootView is added to the decor view, which happens after showing
        // is set to true.
        picker.showing = true
        picker.config.decorView.addView(picker.rootView)
    }

    fun showSelectColumnPopup() {
        SelectColumnPopupView(activity).apply {
            // An unset headResult gives the popup an empty column list; a chosen column returns
            // through ExcelColumnClickListener.
            columns = activity.mExcelDataModel.headResult.value ?: ArrayList()
            iSelectColumnPopupView = ExcelColumnClickListener(activity)
        }.let {
            PopupUtil.showBottomPopupSimple(it, false)
        }
    }

    fun showSelectRowPopup() {
        val popupView = SelectRowPopupView(activity).apply {
            // The three lists start empty and are then replaced. excelAllData and subscriptList
            // take the model's lists, and selectKeyList takes each keyList entry looked up in
            // heading.
            selectKeyList = ArrayList()
            subscriptList = ArrayList()
            excelAllData = ArrayList()
            excelAllData = activity.mExcelDataModel.excelAllData
            selectKeyList =
                activity.mExcelDataModel.keyList.map { activity.mExcelDataModel.heading[it] }
            subscriptList = activity.mExcelDataModel.subscriptList
            iSelectRowPopupView = ExcelDataChangeListener(activity)
        }
        // This popup is configured here and shown by its own show(), not through PopupUtil like
        // the other popups.
        popupView.popupConfig = PopupConfig().apply {
            hasShadowBg = true
            autoDismiss = true
            enableDrag = true
            destroyOnDismiss = false
            dismissOnBackPressed = true
            dismissOnTouchOutside = true
            maxHeight = -1
        }
        popupView.show()
    }

    fun showExcelDataPopup() {
        // An unset orientation counts as horizontal here, as in startPrintPreview.
        val horizontal: Boolean = activity.mStates.horizontal.get() ?: true
        val labelWidth: Int = activity.mStates.width.get() ?: 40
        val labelHeight: Int = activity.mStates.height.get() ?: 30
        // Label sizes default to 40 by 30 and are scaled by 8, so 40 by 30 gives 320 by 240. A
        // vertical label swaps this to 240 by 320.
        var targetWidth = labelWidth * 8
        var targetHeight = labelHeight * 8
        // vertical labels swap width and height
        if (!horizontal) {
            val temp = targetHeight
            targetHeight = targetWidth
            targetWidth = temp
        }
        // The popup gets the label view itself, the stored position (0 when unset) and the scaled
        // size; row clicks return through LabelExcelClickListener.
        ExcelDataPopupView(activity).apply {
            excelAllData = activity.mExcelDataModel.excelAllData
            selectKeyList = activity.mExcelDataModel.headResult.value ?: ArrayList()
            subscriptList = activity.mExcelDataModel.subscriptList
            setHasKey(activity.mExcelDataModel.hasTitle)
            position = activity.mStates.position.get() ?: 0
            mLabelView = activity.mLabelView
            this.targetWidth = targetWidth.toFloat()
            this.targetHeight = targetHeight.toFloat()
            setHorizontal(horizontal)
            iExcelDataPopupView = LabelExcelClickListener(activity)
        }.let {
            PopupUtil.showBottomPopupSimple(it, false)
        }
    }

    /**
     * Unset values fall back to paper type 0, a 40 by 30 size, an empty name, position 0, no scan
     * and horizontal. An empty attributeList stops the method with the content_empty toast, and no
     * Intent is sent.
     */
    fun startPrintPreview() {
        val templateId: Long
        val isHistory: Boolean = activity.mStates.isHistory.get() ?: false
        val paperType: Int = activity.mStates.paperType.get() ?: 0
        val width: Int = activity.mStates.width.get() ?: 40
        val height: Int = activity.mStates.height.get() ?: 30
        val label = activity.mStates.labelName.get() ?: ""
        // An unsaved label has no uploaded preview: the preview shows the label as drawn now.
        val url = activity.mStates.previewUrl.get().takeUnless { it.isNullOrEmpty() }
            ?: activity.mStates.previewFile.get()?.let { activity.mLabelView.clearSelection(); activity.createLabelBitmap(it); it.path } ?: ""
        val position: Int = activity.mStates.position.get() ?: 0
        val labelScan: Boolean = activity.mStates.isScan.get() ?: false
        val horizontal: Boolean = activity.mStates.horizontal.get() ?: true
        val isExcelPreview: Boolean = activity.mStates.isExcelPreview.get() ?: false
        // History labels send historyTemplateId (0 when unset), and others send templateId widened
        // to Long (0 when unset). LABEL_TEMPLATE_ID below sends the raw templateId, with -1 when
        // unset.
        templateId = if (isHistory) {
            activity.mStates.historyTemplateId.get() ?: 0L
        } else {
            (activity.mStates.templateId.get() ?: 0).toLong()
        }
        val labelTemplateId: Int = activity.mStates.templateId.get() ?: -1
        AppUtil.logDebug("LabelActivity", "sViewAttributes =" + LabelViewGroup.attributeList.size)
        if (LabelViewGroup.attributeList.size <= 0) {
            showToastMessage(activity.getString(R.string.content_empty))
            return
        }
        // isRect must be set here, because a null throws on !!; showLabelSpecPopup instead
        // defaults it to true.
        val isRect: Boolean = activity.mStates.isRect.get()!!
        // A label bound to Excel columns prints one page per selected row, each drawn with its cells.
        val excel = activity.mExcelDataModel.excelAllData
        // rowPages stays null, and EXCEL_ROW_PAGES is left out, unless some attribute is
        // Excel-bound and not deleted. Otherwise each selected row, in list order, is loaded
        // through excelDataClick and rendered to excel_row_n.png in cacheDir, with n counting
        // selected rows from 0. For example, selected rows 2 and 5 give excel_row_0 and
        // excel_row_1. No selected rows gives an empty list, which is still sent.
        val rowPages = if (LabelViewGroup.attributeList.none { it.isExcel && !it.isDelete }) null
        else excel.filter { it.isSelect }.mapIndexed { n, row ->
            LabelExcelClickListener(activity).excelDataClick(row, excel.indexOf(row))
            java.io.File(activity.cacheDir, "excel_row_$n.png").also { activity.createLabelBitmap(it) }.path
        }
        val intent = Intent(
            activity,
            LabelPrintPreviewActivity::class.java
        ).apply {
            putExtra(
                "TEMPLATE_ID",
                templateId
            )
            putExtra(
                "PAPER_TYPE",
                paperType
            )
            putExtra(
                "LABEL_NAME",
                label
            )
            putExtra(
                "TEMPLATE_WIDTH",
                width
            )
            putExtra(
                "TEMPLATE_HEIGHT",
                height
            )
            putExtra(
                "TEMPLATE_IS_RECT",
                isRect
            )
            putExtra(
                "IS_HORIZONTAL",
                horizontal
            )
            putExtra(
                "TEMPLATE_IS_HISTORY",
                isHistory
            )
            putExtra(
                "IS_EXCEL_PREVIEW",
                isExcelPreview
            )
            // The preview gets a 1-based position: a stored 0 goes out as 1.
            putExtra(
                "PREVIEW_POSITION",
                position + 1
            )
            putExtra(
                "PREVIEW_URL",
                url
            )
            putExtra(
                "LABEL_TEMPLATE_ID",
                labelTemplateId
            )
            putExtra(
                "LABEL_SCAN",
                labelScan
            )
            rowPages?.let { putStringArrayListExtra("EXCEL_ROW_PAGES", ArrayList(it)) }
        }
        activity.startActivity(intent)
    }

    fun showToastMessage() {
        // The public variant always shows the try_again_later string.
        showToastMessage(activity.getString(R.string.try_again_later))
    }

    private fun showToastMessage(message: String?) {
        // A null or empty message shows nothing; otherwise the shared AppUtil toast gets new text
        // in its text view and is shown with LENGTH_SHORT.
        message ?: return
        if (message.isNotEmpty()) {
            AppUtil.textView.text = message
            AppUtil.toast.duration = Toast.LENGTH_SHORT
            AppUtil.toast.show()
        }
    }

    fun resetLabelView() {
        activity.mLabelView.clearElements()
        // isChanged is reset after clearElements, so it ends false.
        activity.mLabelView.isChanged = false
    }

    /**
     * What happens depends on PrinterConfig.model. For N12 and N15, pendingApplyLabel is set and
     * the label spec opens only when isLabelSpecReady holds, leaving the flag set otherwise. For
     * N20, N21 and N40, a LabelSpecPopupView is filled from the current state. Any other model
     * does nothing.
     */
    fun showLabelSpecPopup() {
        val printerModel = PrinterConfig.model
        when (printerModel) {
            "N12", "N15" -> {
                activity.mStates.pendingApplyLabel.set(true)
                if (LabelActivity.isLabelSpecReady(activity)) {
                    LabelActivity.openLabelSpec(activity)
                }
                return
            }

            "N20", "N21", "N40" -> {
                val paperType = activity.mStates.paperType.get() ?: 0
                val width = activity.mStates.width.get() ?: 40
                val height = activity.mStates.height.get() ?: 30
                val label = activity.mStates.labelName.get() ?: ""
                val horizontal = activity.mStates.horizontal.get() ?: true
                // Unset values use the same defaults as elsewhere, 40 by 30 and horizontal, plus
                // isRect true.
                val isRect = activity.mStates.isRect.get() ?: true
                LabelSpecPopupView(activity).apply {
                    mName = label
                    mWidth = width
                    mHeight = height
                    mPaperType = paperType
                    setHorizontal(horizontal)
                    setRect(isRect)
                    // LabelSpecConfirmListener receives both the activity and the popup itself.
                    iLabelSpecPopupView = LabelSpecConfirmListener(activity, this)
                }.let {
                    PopupUtil.showLabelSpecPopup(it)
                }
                return
            }

            else -> return
        }
    }
}
