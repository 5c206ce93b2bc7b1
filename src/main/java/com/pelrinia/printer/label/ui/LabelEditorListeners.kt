package com.pelrinia.printer.label.ui

import com.pelrinia.printer.R
import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioGroup
import com.google.android.material.tabs.TabLayout
import com.google.zxing.BarcodeFormat
import com.pelrinia.printer.base.adapter.OnItemClickListener
import com.pelrinia.printer.diy.adapter.TypefaceListener
import com.pelrinia.printer.diy.view.SeekBarListener
import com.pelrinia.printer.label.bean.DateOperateBean
import com.pelrinia.printer.label.bean.LabelOperateItem
import com.pelrinia.printer.label.view.LabelViewGroup
import com.pelrinia.printer.label.view.contentview.CodeContentView
import com.pelrinia.printer.label.view.contentview.ImageViewManager
import com.pelrinia.printer.label.view.contentview.ShapeContentView
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse.Data.CategoryPageBean
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import app.listeners.OperateListener
import app.util.MiscUtils
import com.pelrinia.printer.picture.util.PictureUtils
import app.viewattribute.ViewAttribute
import callback.BooleanCallback
import kotlin.jvm.internal.Ref

// The label editor's view listeners, binding variables and posted tasks (LabelActivity names them).

/** Posted by onCreate once laid out: sizes the canvas, places a saved label's elements, then adds the scanned code, if any. */
class InitLabelRunnable(
    private val activity: LabelActivity,
    private val paperType: Int,
    private val width: Int,
    private val height: Int,
    private val labelName: String?,
    private val isHorizontal: Ref.BooleanRef,
    private val code: String?,
    private val format: BarcodeFormat?
) : Runnable {
    override fun run() {
        activity.setLabelSize(paperType, width, height, isHorizontal.element, labelName, true)
        // A saved label's elements (a record's or a template's) are placed on the new canvas.
        activity.intent.getStringExtra("LABEL_ELEMENTS")?.takeIf { it.isNotBlank() }?.let {
            androidx.camera.core.processing.f_2(it, activity.mLabelView.getViewByTag(), 8, activity).run()
        }
        if (!code.isNullOrEmpty()) {
            if (format != null && format in LabelActivity.QR_CODE_FORMATS) {
                activity.addQrCode(code, format)
            } else {
                activity.addBarcode(code, format)
            }
        }
    }
}

/** Retries the pending font (kind 0) or frame (kind 1) page request. */
class LabelRunnable(private val activity: LabelActivity, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) {
            if (activity.pendingFontRequest > 0) activity.loadFontPage(activity.pendingFontRequest)
            activity.pendingFontRequest = -1
        } else {
            if (activity.pendingFrameRequest > 0) activity.loadBorderPage(activity.pendingFrameRequest)
            activity.pendingFrameRequest = -1
        }
    }
}

/** Shows the editor's first-use hint once the tutorial flag is posted. */
class TutorialObserver(private val activity: LabelActivity) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        activity.mStates.isExpanded.set(show)
    }
}

/** Kind 0: the scan button, which asks for the camera and opens the scanner. */
class LabelClickListener(private val activity: LabelActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0) activity.showCameraPermissionDialog()
    }
}

/** The sticker/border/picture switches: 0 inverse sticker, 1-3 proportional scaling. */
class SwitchCheckedListener(private val activity: LabelActivity, private val kind: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val attribute = LabelViewGroup.selectedAttribute ?: return
        if (kind == 0) {
            attribute.isInverse = isChecked
            activity.mStates.isStickerInverse.set(isChecked)
            LabelViewGroup.groupRef?.get()?.let { LabelViewGroup.updateAttribute(it, attribute, 12) }
        } else {
            attribute.isRatio = isChecked
        }
    }
}

/** Touching the contrast bar must not reach the canvas below it. */
class ContrastTouchListener(private val activity: LabelActivity) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        v.parent?.requestDisallowInterceptTouchEvent(true)
        return false
    }
}

/** Keyboard height: while the keyboard is up the operate bar is hidden. */
class LayoutChangeCallback(private val activity: LabelActivity) : BooleanCallback<Int> {
    override fun invoke(value: Int) {
        activity.mStates.isOperateVisible.set(value == 0)
    }
}

/** Barcode text: 1 above, 2 below, 0 none (as selectView and the saved template read it). */
class BarcodeStyleCheckedListener(private val activity: LabelActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val position = when (checkedId) {
            activity.mBinding.rbBarcodeTopText.id -> 1
            activity.mBinding.rbBarcodeNoneText.id -> 0
            else -> 2
        }
        CodeContentView.setTextPosition(position)
    }
}

class ShapeBorderStyleChangeListener(private val activity: LabelActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        ShapeContentView.setShapeBorderStyle(if (checkedId == activity.mBinding.rbShapeBorderSolid.id) 0 else 1)
    }
}

class ShapeFillChangeListener(private val activity: LabelActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val attribute = LabelViewGroup.selectedAttribute ?: return
        if (attribute.viewType != 6) return
        attribute.shapeIsFill = isChecked
        activity.mStates.isShapeFill.set(isChecked)
        activity.mShapeContentView.refreshShapeView(attribute)
    }
}

/** Text size of the selected text (0) or date (2) element, from the size bar. */
open class TextSeekBarListener(private val activity: LabelActivity) : SeekBarListener {
    open val viewType = 0

    override fun onProgressChanged(progress: Int) {
        val attribute = LabelViewGroup.selectedAttribute ?: return
        if (attribute.viewType != viewType || progress < 1) return
        attribute.textSize = progress
        LabelViewGroup.textViewRef?.get()?.setTextSize(TypedValue.COMPLEX_UNIT_PX, progress.toFloat())
        activity.fontSizeChange(progress)
    }

    override fun onStopTrackingTouch(progress: Int) {
        val attribute = LabelViewGroup.selectedAttribute ?: return
        LabelViewGroup.groupRef?.get()?.let { LabelViewGroup.updateAttribute(it, attribute, 12) }
    }
}

class DateSeekBarListener(activity: LabelActivity) : TextSeekBarListener(activity) {
    override val viewType = 2
}

/**
 * Shows or hides the date ([isDate]) or the time part of the selected date element. LabelActivity's
 * DateCheckedChangeListener(activity) does the date part.
 */
internal fun onDateTimeChecked(activity: LabelActivity, isDate: Boolean, isChecked: Boolean) {
    val states = activity.mStates
    if (isDate) states.isDateEnabled.set(isChecked) else states.isTimeEnabled.set(isChecked)
    val showDate = states.isDateEnabled.get() ?: true
    val showTime = states.isTimeEnabled.get() ?: true
    activity.mDateContentView.updateDateWithFlags(
        if (showDate) states.dateString.get() ?: "" else "",
        if (showTime) states.timeString.get() ?: "" else "",
        showDate, showTime
    )
}

class TimeCheckedChangeListener(private val activity: LabelActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        onDateTimeChecked(activity, false, isChecked)
    }
}

/** Pull to refresh / load more of the sticker, font and border pages. */
class RefreshStickerListener(private val activity: LabelActivity) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        activity.loadStickerPage(1, activity.mStates.stickerCategoryIndex.get() ?: 0)
        refreshLayout.finishRefresh()
    }
}

class LoadMoreStickerListener(private val activity: LabelActivity) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        activity.loadStickerPage((activity.mStates.stickerPage.get() ?: 1) + 1, activity.mStates.stickerCategoryIndex.get() ?: 0)
        refreshLayout.finishLoadMore()
    }
}

class RefreshFontListener(private val activity: LabelActivity) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        activity.loadFontPage(1)
        refreshLayout.finishRefresh()
    }
}

class LoadMoreFontListener(private val activity: LabelActivity) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        activity.loadFontPage((activity.mStates.fontPage.get() ?: 1) + 1)
        refreshLayout.finishLoadMore()
    }
}

class RefreshBorderListener(private val activity: LabelActivity) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        activity.loadBorderPage(1)
        refreshLayout.finishRefresh()
    }
}

class LoadMoreBorderListener(private val activity: LabelActivity) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        activity.loadBorderPage((activity.mStates.borderPage.get() ?: 1) + 1)
        refreshLayout.finishLoadMore()
    }
}

/** Retry of the status view (empty, error): asks again for the page of the open panel. */
class MultipleStatusViewListener(private val activity: LabelActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val states = activity.mStates
        when {
            states.isModeBorder.get() == true -> activity.loadBorderPage(1)
            states.isModeSticker.get() == true -> activity.loadStickerPage(1, states.stickerCategoryIndex.get() ?: 0)
            else -> activity.loadFontPage(1)
        }
    }
}

/** The sticker category tabs. */
class TabSelectedListener(private val activity: LabelActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        activity.mStates.currentTab.set(tab.position)
        (tab.tag as? Int)?.let { activity.loadStickerPage(1, it) }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}

/** The border tags (Hot, Food, Letter): every tag shows the same frame pages. */
class BorderTabSelectedListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {}

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}

/** Switches the add-element banner's page with its tab. */
class TabSelectionChangedListener(private val activity: LabelActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        activity.mBinding.bannerView.setCurrentItem(tab.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}

/** Banner page taps are handled by each page's own item list. */
class PageClickListener

/** Opens and closes the operate bar's "more" panel. */
class LabelOperateListener(private val activity: LabelActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.mStates.isShowMore.set(!(activity.mStates.isShowMore.get() ?: false))
    }
}

/** A sticker tapped in the sticker panel is added to the label. */
class StickerItemClickListener(private val activity: LabelActivity) : OnItemClickListener<CategoryPageBean> {
    override fun onItemClick(item: CategoryPageBean, position: Int) {
        val group = activity.mLabelView
        val attribute = ViewAttribute(
            xPosition = group.getLastItemLocationX(),
            yPosition = group.getLastItemLocationY(),
            text = item.imgUrl,
            viewType = 1,
            isSelect = true
        )
        activity.mStickerContentView.addImageView(attribute)
    }
}

/** A frame tapped in the border panel becomes the label's border. */
class BorderItemClickListener(private val activity: LabelActivity) : OnItemClickListener<CategoryPageBean> {
    override fun onItemClick(item: CategoryPageBean, position: Int) {
        val attribute = ViewAttribute(xPosition = 0f, yPosition = 0f, borderSrc = item.placeUrl, viewType = 4, isSelect = true)
        com.pelrinia.printer.label.view.contentview.ImageViewManager.addImageView(activity.mBorderContentView, attribute)
    }
}

/** The selected text's font. */
open class TypefaceSelectListener(private val activity: LabelActivity) : TypefaceListener {
    open val viewType = 0

    override fun onSelected(bean: CategoryPageBean) {
        val attribute = LabelViewGroup.selectedAttribute ?: return
        if (attribute.viewType != viewType) return
        val textView = LabelViewGroup.textViewRef?.get() ?: return
        // A font entry's file is at its placeUrl (as TypefaceClickListener downloads it); the
        // element keeps it, so a copy, a saved template and the print show the same font.
        attribute.fontUrl = bean.placeUrl
        attribute.fontName = bean.goodsName
        activity.mTextContentView.applyTypeface(attribute.fontUrl, attribute.fontName, attribute, textView)
    }
}

class DateTypefaceSelectListener(activity: LabelActivity) : TypefaceSelectListener(activity) {
    override val viewType = 2
}

/** The date panel's tabs: 0 date and time, 1 date, 2 time. */
class DateOperateItemClickListener(private val activity: LabelActivity) : OnItemClickListener<DateOperateBean> {
    override fun onItemClick(item: DateOperateBean, position: Int) {
        for (bean in activity.mDateOperateAdapter.dataList) bean.isSelect = bean === item
        activity.mDateOperateAdapter.notifyDataSetChanged()
        activity.mStates.dateFormatIndex.set(item.type)
    }
}

/** The operate bar: align, delete, rotate, lock and clear act on the canvas. */
class LabelOperateItemListener(private val activity: LabelActivity) : OperateListener {
    override fun onOperate(item: LabelOperateItem, position: Int) {
        val group = activity.mLabelView
        // Undo and redo are never switched on by selection: they work whenever there are steps.
        when (item.id) {
            ID_UNDO -> return group.undo()
            ID_REDO -> return group.redo()
        }
        if (!item.isEnabled) return
        when (item.id) {
            ID_COPY -> copySelected()
            ID_ZOOM_IN -> zoomSelected(true)
            ID_ZOOM_OUT -> zoomSelected(false)
            ID_MIRROR -> {
                val attribute = LabelViewGroup.selectedAttribute ?: return
                if (attribute.isLock) return
                group.findChildById(attribute.viewId)?.let { it.scaleX = -it.scaleX }
            }
            ID_DELETE -> group.deleteSelected()
            ID_ALIGN -> activity.mStates.isShowAlign.set(!(activity.mStates.isShowAlign.get() ?: false))
            ID_ROTATE -> group.rotateSelected()
            ID_LOCK -> {
                val attribute = LabelViewGroup.selectedAttribute ?: return
                attribute.isLock = !attribute.isLock
                item.isLock = attribute.isLock
                activity.mLabelOperateAdapter.notifyItemChanged(position)
            }
            ID_CLEAR -> group.clearElements()
        }
    }

    /** Adds a copy of the selected element, a little below and right of it, and selects the copy. */
    private fun copySelected() {
        val source = LabelViewGroup.selectedAttribute ?: return
        val copy = MiscUtils.cloneAttribute(source).apply {
            xPosition += 16f
            yPosition += 16f
            isSelect = true
            isLock = false
        }
        when (copy.viewType) {
            0 -> activity.mTextContentView.addTextView(copy)
            1 -> activity.mStickerContentView.addImageView(copy)
            2 -> activity.mDateContentView.addTextView(copy)
            3 -> CodeContentView.addCodeViewToGroup(activity.mCodeContentView, copy)
            4 -> ImageViewManager.addImageView(activity.mBorderContentView, copy)
            5 -> activity.mPictureContentView.addPictureView(copy)
            6 -> activity.mShapeContentView.addShapeView(copy)
            7 -> activity.mLineContentView.addLineView(copy)
            8 -> activity.mQrCodeContentView.addImageView(copy)
        }
    }

    /** Text and dates grow or shrink by 2 px of text size, stickers by a fifth of their size. */
    private fun zoomSelected(bigger: Boolean) {
        val attribute = LabelViewGroup.selectedAttribute ?: return
        if (attribute.isLock) return
        when (attribute.viewType) {
            0, 2 -> {
                val sizeBar = if (attribute.viewType == 0) TextSeekBarListener(activity) else DateSeekBarListener(activity)
                sizeBar.onProgressChanged(attribute.textSize + if (bigger) 2 else -2)
                sizeBar.onStopTrackingTouch(attribute.textSize)
            }
            else -> {
                val group = activity.mLabelView
                val view = group.findChildById(attribute.viewId) ?: return
                val factor = if (bigger) 1.2f else 1 / 1.2f
                LabelViewGroup.resizeView(view, attribute, (view.width * factor).toInt(), (view.height * factor).toInt())
                LabelViewGroup.updateAttribute(group, attribute, 3)
            }
        }
    }

    companion object {
        const val ID_UNDO = R.id.label_operate_9
        const val ID_REDO = R.id.label_operate_7
        const val ID_COPY = R.id.label_operate_3
        const val ID_ZOOM_IN = R.id.label_operate_10
        const val ID_ZOOM_OUT = R.id.label_operate_11
        const val ID_MIRROR = R.id.label_operate_6
        const val ID_DELETE = R.id.label_operate_4
        const val ID_ALIGN = R.id.label_operate_1
        const val ID_ROTATE = R.id.label_operate_8
        const val ID_LOCK = R.id.label_operate_5
        const val ID_CLEAR = R.id.label_operate_2
    }
}

/** The date picker's result: the selected date element shows it in its date pattern. */
class DatePickedListener(private val activity: LabelActivity) :
    com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener {
    override fun onDatePicked(year: Int, month: Int, day: Int) {
        val states = activity.mStates
        val calendar = java.util.Calendar.getInstance()
        calendar.set(year, month - 1, day)
        val date = java.text.SimpleDateFormat(states.datePattern.get() ?: "yyyy-MM-dd", java.util.Locale.US)
            .format(calendar.time)
        states.dateValue.set("$year-$month-$day")
        activity.applyDateContent(date, states.timeString.get() ?: "", states.isTimeEnabled.get() ?: true)
    }
}

/** The time picker's result: the selected date element shows it in its time pattern. */
class TimePickedListener(private val activity: LabelActivity) :
    com.github.gzuliyujiang.wheelpicker.contract.OnTimePickedListener {
    override fun onTimePicked(hour: Int, minute: Int, second: Int) {
        val states = activity.mStates
        val calendar = java.util.Calendar.getInstance()
        calendar.set(java.util.Calendar.HOUR_OF_DAY, hour)
        calendar.set(java.util.Calendar.MINUTE, minute)
        calendar.set(java.util.Calendar.SECOND, second)
        val time = java.text.SimpleDateFormat(states.timePattern.get() ?: "HH:mm:ss", java.util.Locale.US)
            .format(calendar.time)
        states.timeValue.set("$hour:$minute:$second")
        activity.applyTimeContent(states.dateString.get() ?: "", time, states.isDateEnabled.get() ?: true)
    }
}

/** The prefix popup: the selected date element's prefix ("Made: 2024-01-02"), as typed and on confirm. */
class InputPrefixListener(private val activity: LabelActivity) :
    com.pelrinia.printer.label.window.IInputPrefixPopupView {
    override fun onConfirm(content: String) = inputText(content)

    fun inputText(content: String) {
        activity.mStates.dateHeader.set(content)
        val attribute = LabelViewGroup.selectedAttribute ?: return
        if (attribute.viewType != 2) return
        attribute.prefix = content
        activity.mDateContentView.updateDateParts(attribute.dateStr, attribute.timeStr)
    }
}

/** The add-element banner: each entry adds its kind of element or opens its panel. */
class LabelElementClickListener(private val activity: LabelActivity) : app.listeners.ItemClickCallback {
    override fun onItemClick(item: com.pelrinia.printer.label.bean.LabelElementItem, position: Int) {
        when (item.srcResource) {
            ICON_TEXT -> activity.addTextElement()
            ICON_BARCODE -> {
                // A new barcode, then its content popup (whose confirm updates the selected barcode).
                activity.addBarcode("123456789", BarcodeFormat.CODE_128)
                activity.showInputCodePopup(null, null)
            }
            ICON_QR_CODE -> activity.addQrCode(activity.getString(R.string.qr_code), BarcodeFormat.QR_CODE)
            ICON_SCAN -> activity.showCameraPermissionDialog()
            ICON_EXCEL -> activity.openImportExcel()
            ICON_BORDER -> {
                activity.setLabelMode(11)
                activity.loadBorderPage(1)
            }
            ICON_STICKER -> {
                activity.setLabelMode(10)
                activity.loadStickerCategory()
            }
            ICON_PICTURE -> PictureUtils.selectPictures(activity, 1, 3, LabelOperateOnItemClickCallback(activity), {})
            ICON_TIME -> activity.mDateContentView.addTextView(newElement(2, activity.getString(R.string.default_text_content)))
            ICON_SHAPE -> activity.mShapeContentView.addShapeView(newElement(6, ""))
            ICON_LINE -> activity.mLineContentView.addLineView(newElement(7, ""))
        }
    }

    /** A new element of viewType below the last one; a date's text is the sentinel that shows the current date. */
    private fun newElement(viewType: Int, text: String): ViewAttribute {
        val group = activity.mLabelView
        return ViewAttribute(
            text = text, textSize = 26, viewType = viewType, isSelect = true,
            xPosition = group.getLastItemLocationX(), yPosition = group.getLastItemLocationY()
        )
    }

    companion object {
        const val ICON_TEXT = R.mipmap.ic_element_text
        const val ICON_EXCEL = R.mipmap.ic_element_excel
        const val ICON_BORDER = R.mipmap.ic_element_border
        const val ICON_BARCODE = R.mipmap.ic_element_barcode
        const val ICON_QR_CODE = R.mipmap.ic_element_qr_code
        const val ICON_SCAN = R.mipmap.ic_element_scan
        const val ICON_STICKER = R.mipmap.ic_element_icon
        const val ICON_PICTURE = R.mipmap.ic_element_picture
        const val ICON_SHAPE = R.mipmap.ic_element_shape
        const val ICON_LINE = R.mipmap.ic_element_line
        const val ICON_TIME = R.mipmap.ic_element_time
    }
}

/** A date pattern picked in the date format picker: the selected date element shows its date in it. */
class DateOptionHandler(private val activity: LabelActivity) {
    fun dateOptionPicked(option: Int, value: String) {
        val states = activity.mStates
        states.dateFormatIndex.set(option)
        states.datePattern.set(value)
        val attribute = LabelViewGroup.selectedAttribute ?: return
        if (attribute.viewType != 2) return
        attribute.dateFormat = value
        // The picked date, kept as "y-M-d"; today's date while none is kept.
        val picked = java.text.SimpleDateFormat("y-M-d", java.util.Locale.US)
            .parse(states.dateValue.get() ?: "", java.text.ParsePosition(0)) ?: java.util.Date()
        val date = java.text.SimpleDateFormat(value, java.util.Locale.US).format(picked)
        activity.applyDateContent(date, states.timeString.get() ?: "", states.isTimeEnabled.get() ?: true)
    }
}

/** A time pattern picked in the time format picker: the selected date element shows its time in it. */
class TimeOptionHandler(private val activity: LabelActivity) {
    fun timeOptionPicked(option: Int, value: String) {
        val states = activity.mStates
        states.timeFormatIndex.set(option)
        states.timePattern.set(value)
        val attribute = LabelViewGroup.selectedAttribute ?: return
        if (attribute.viewType != 2) return
        attribute.timeFormat = value
        // The picked time, kept as "H:m:s"; the current time while none is kept.
        val picked = java.text.SimpleDateFormat("H:m:s", java.util.Locale.US)
            .parse(states.timeValue.get() ?: "", java.text.ParsePosition(0)) ?: java.util.Date()
        val time = java.text.SimpleDateFormat(value, java.util.Locale.US).format(picked)
        activity.applyTimeContent(states.dateString.get() ?: "", time, states.isDateEnabled.get() ?: true)
    }
}
