/*
 * Runs the label editor screen: it sets up the canvas (LabelViewGroup), one content helper per
 * element kind and the panel adapters, then answers canvas callbacks by switching the bottom panel
 * to the selected element's viewType and copying that element's attributes into LabelStates, which
 * the data-bound layout reads. State shared between the activity, its listener classes and the
 * layout lives in the nested LabelStates view model. Fonts, borders, stickers and label sizes are
 * fetched through PrintRequester in pages of 50 and cached in LabelStates. The results are
 * observed in onCreate by callback classes that get this activity. Label sizes given in
 * millimetres are multiplied by 8 to get bitmap pixels when a preview is rendered for the Excel
 * import screen.
 */
package com.pelrinia.printer.label.ui

import com.pelrinia.printer.R
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.zxing.BarcodeFormat
import com.brabenia.common.util.KeyboardHeightListener
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.base.ui.ViewBindingActivity
import com.zhpan.bannerview.BannerViewPager
import com.pelrinia.printer.databinding.ActivityLabelBinding
import com.pelrinia.printer.dialog.PermissionPopup
import com.pelrinia.printer.diy.adapter.TypefaceAdapter
import com.pelrinia.printer.diy.view.FontSeekBar
import com.pelrinia.printer.impl.PrinterManagerImpl
import com.pelrinia.printer.label.adapter.AligningOperateAdapter
import com.pelrinia.printer.label.adapter.BorderContentAdapter
import com.pelrinia.printer.label.adapter.DateOperateAdapter
import com.pelrinia.printer.label.adapter.LabelFiltersAdapter
import com.pelrinia.printer.label.adapter.LabelOperate2Adapter
import com.pelrinia.printer.label.adapter.LabelOperateAdapter
import com.pelrinia.printer.label.adapter.LineAdapter
import com.pelrinia.printer.label.adapter.ShapeAdapter
import com.pelrinia.printer.label.adapter.StickerContentAdapter
import com.pelrinia.printer.label.bean.BorderTagItem
import com.pelrinia.printer.label.bean.DateOperateBean
import com.pelrinia.printer.label.bean.ExcelHeadItem
import com.pelrinia.printer.label.bean.LabelElementItem
import com.pelrinia.printer.label.bean.LabelOperateItem
import com.pelrinia.printer.label.bean.LineItem
import com.pelrinia.printer.label.bean.ShapeItem
import com.pelrinia.printer.label.view.CustomLineView
import com.pelrinia.printer.label.view.CanvasViewListener
import com.pelrinia.printer.label.view.LabelViewGroup
import com.pelrinia.printer.label.view.contentview.ImageViewManager
import com.pelrinia.printer.label.view.contentview.CodeContentView
import com.pelrinia.printer.label.view.contentview.LineContentHelper
import com.pelrinia.printer.label.view.contentview.PictureContentView
import com.pelrinia.printer.label.view.contentview.QrCodeContentView
import com.pelrinia.printer.label.view.contentview.ShapeContentView
import com.pelrinia.printer.label.view.contentview.LabelImageHelper
import com.pelrinia.printer.label.view.contentview.TextContentHelper
import com.pelrinia.printer.label.window.InputCodePopupView
import com.pelrinia.printer.label.window.InputQrCodePopupView
import com.pelrinia.printer.label.window.InputTextPopupView
import com.pelrinia.printer.label.window.SizeFullPopupView
import com.pelrinia.printer.mvvm.requester.PrintRequester
import com.pelrinia.printer.mvvm.viewmodel.EquipmentModel
import com.pelrinia.printer.mvvm.viewmodel.ExcelDataModel
import com.pelrinia.printer.mvvm.viewmodel.TutorialModel
import com.pelrinia.printer.print.bean.FiltersItem
import com.pelrinia.printer.printer.PrinterEventListener
import com.pelrinia.printer.printer.PrintCompleteEvent
import com.pelrinia.printer.printer.CoverEvent
import com.pelrinia.printer.printer.PrinterEvent
import com.pelrinia.printer.printer.PrinterEventHintManager
import com.pelrinia.printer.printer.PaperEvent
import com.pelrinia.printer.printer.TempEvent
import com.pelrinia.printer.retrofit.bean.request.CategoryPageRequest
import com.pelrinia.printer.retrofit.bean.request.CategoryRequest
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse
import com.pelrinia.printer.retrofit.bean.response.LabelTemplateResponse
import com.pelrinia.printer.util.CommonPopupView
import com.pelrinia.printer.util.PrinterConfig
import com.pelrinia.printer.util.PopupUtil
import com.pelrinia.printer.util.TaskUtils
import kotlin.jvm.internal.Ref
import app.viewattribute.ViewAttribute
import popup.CommonPopupCallback
import prefs.AppPrefs
import printer.api.Printer
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.Serializable
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Implements CanvasViewListener, so the canvas and content helpers report selection, double clicks
 * and layout changes here. It also implements PrinterEventListener for paper, cover, temperature
 * and print-complete events.
 */
class LabelActivity : ViewBindingActivity<ActivityLabelBinding>(),
    CanvasViewListener, PrinterEventListener {

    var hasSaved: Boolean = false

    /**
     * Assigned in initViewModel, like every lateinit below except mLabelView and mContrastSeekbar,
     * which onCreate sets. Reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mStates: LabelStates
    /**
     * Set in onCreate from the binding and also published through the static
     * LabelViewGroup.groupRef as a weak reference.
     */
    lateinit var mLabelView: LabelViewGroup
    lateinit var mEquipmentModel: EquipmentModel
    lateinit var mTutorialModel: TutorialModel
    lateinit var mExcelDataModel: ExcelDataModel

    /**
     * Two separate TextContentHelper instances. This one adds text and Excel text elements in
     * addTextElement, while mDateContentView receives the date panel's prefix, suffix and date
     * parts.
     */
    lateinit var mTextContentView: TextContentHelper
    lateinit var mCodeContentView: CodeContentView
    lateinit var mQrCodeContentView: QrCodeContentView
    lateinit var mStickerContentView: LabelImageHelper
    lateinit var mBorderContentView: ImageViewManager
    lateinit var mDateContentView: TextContentHelper
    lateinit var mPictureContentView: PictureContentView
    lateinit var mShapeContentView: ShapeContentView
    lateinit var mLineContentView: LineContentHelper

    lateinit var mStickerContentAdapter: StickerContentAdapter
    lateinit var mLabelOperateAdapter: LabelOperateAdapter
    lateinit var mAligningOperateAdapter: AligningOperateAdapter
    /**
     * The two TypefaceAdapter instances get the same font list from loadFontPage but have
     * different select listeners, one for text elements and one for date elements.
     */
    lateinit var mAdapterTypeface: TypefaceAdapter
    lateinit var mDateTypefaceAdapter: TypefaceAdapter
    lateinit var mDateOperateAdapter: DateOperateAdapter
    lateinit var mBorderContentAdapter: BorderContentAdapter
    lateinit var mFiltersAdapter: LabelFiltersAdapter
    lateinit var mShapeAdapter: ShapeAdapter
    lateinit var mLineAdapter: LineAdapter
    lateinit var mMoreOperateAdapter: LabelOperate2Adapter

    /**
     * Picture contrast bar; selectView loads it from the picture element's pictureContrast value.
     */
    lateinit var mContrastSeekbar: FontSeekBar

    /**
     * Issues every network request of this screen. Its LiveData results are observed in onCreate
     * with this activity as lifecycle owner, so they stop arriving once the activity is destroyed.
     */
    val printRequester = PrintRequester()

    /**
     * The result launchers are registered in field initializers, which run during construction,
     * before the activity reaches STARTED as registerForActivityResult requires. Each launcher
     * gets its own ActivityResultHandler with a distinct number.
     */
    val checkCameraAndScan =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 1)::onActivityResult)

    val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 2)::onActivityResult)

    /**
     * Enabled from creation; routes every system back press to handleBack, which may ask to save
     * before finishing. It is added to the dispatcher in onCreate.
     */
    val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBack()
        }
    }

    val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ActivityResultHandler(this, 0)::onActivityResult)

    val mainHandler = Handler(Looper.getMainLooper())
    var pendingFontRequest = -1
    val fontRetryRunnable = LabelRunnable(this, 0)

    val frameHandler = Handler(Looper.getMainLooper())
    var pendingFrameRequest = -1
    val frameRetryRunnable = LabelRunnable(this, 1)

    /** Rows of the imported sheet, one label page each. */
    val pageTotal: Int
        get() = mExcelDataModel.excelAllData.size

    /**
     * Counts imported rows whose isSelect flag is set; an empty sheet gives 0.
     */
    fun getSelectedExcelRowCount(): Int {
        var count = 0
        for (row in mExcelDataModel.excelAllData) {
            if (row.isSelect) {
                count++
            }
        }
        return count
    }

    /**
     * Returns true only when both the sticker category name and the cached label tag list are
     * non-empty, and only then hides the size loading indicator. With a category but no list it
     * requests the template sizes. With no category it requests the category first, so a caller
     * that sees false has to wait for one of those results. Example: category set and list empty
     * gives one getLabelTemplateRes request and false.
     */
    fun checkSizeList(): Boolean {
        val list = mStates.labelTagList.get()
        val categoryName = mStates.stickerCategoryName.get()
        var hasList = false
        if (!categoryName.isNullOrEmpty()) {
            if (!list.isNullOrEmpty()) {
                mStates.isShowSizeLoading.set(false)
                hasList = true
            } else {
                printRequester.getLabelTemplateRes(CategoryPageRequest(1, 132))
            }
        } else {
            printRequester.getLabelCategory(CategoryRequest(null, 3, mEquipmentModel.printerType))
        }
        return hasList
    }

    /**
     * Asks about saving only when the canvas has more than one child and reports a change.
     * Otherwise the screen finishes at once. The return keeps finish from running while the popup
     * is open; HandleBackAction is handed to the popup callback instead.
     */
    fun handleBack() {
        if (mLabelView.childCount > 1 && mLabelView.isChanged) {
            val onSave = HandleBackAction(this)
            val view = CommonPopupView(this)
            view.setPopupContent(getString(R.string.save_before_leave))
            view.setICommonPopupView(CommonPopupCallback(25, this, onSave))
            PopupUtil.showPopup(view)
            return
        }
        finish()
    }

    /**
     * Stores the time string, then hands both strings to the date helper with the time as prefix
     * and the date as suffix. showDate decides whether the date part is blanked: with showDate
     * false only the time reaches updateDateParts.
     */
    fun applyTimeContent(date: String, time: String, showDate: Boolean) {
        mStates.timeString.set(time)
        mDateContentView.setPrefixText(time)
        mDateContentView.setSuffixText(date)
        if (showDate) {
            mDateContentView.updateDateParts(date, time)
        } else {
            mDateContentView.updateDateParts("", time)
        }
    }

    /**
     * Mirror of applyTimeContent: it stores the date string and blanks the time part when showTime
     * is false.
     */
    fun applyDateContent(date: String, time: String, showTime: Boolean) {
        mStates.dateString.set(date)
        mDateContentView.setPrefixText(time)
        mDateContentView.setSuffixText(date)
        if (showTime) {
            mDateContentView.updateDateParts(date, time)
        } else {
            mDateContentView.updateDateParts(date, "")
        }
    }

    /**
     * The action is handed to CommonPopupCallback rather than run here.
     */
    fun showConfirmPopup(action: () -> Unit) {
        val view = CommonPopupView(this)
        view.setPopupContent(getString(R.string.sure_to_continue))
        view.setICommonPopupView(CommonPopupCallback(2, this, action))
        PopupUtil.showPopup(view)
    }

    /**
     * A null list or category name falls back to an empty value, so the full-screen popup always
     * opens. Item clicks go to SizeFullClickListener, which holds both this activity and the
     * popup.
     */
    fun showSizeFullPopup() {
        val list = mStates.labelTagList.get() ?: ArrayList()
        val categoryName = mStates.stickerCategoryName.get() ?: ""
        val view = SizeFullPopupView(this)
        view.setSizeFullList(list)
        view.setCategoryName(categoryName)
        view.setISizeFullPopupView(SizeFullClickListener(this, view))
        PopupUtil.showFullScreenPopup(view)
    }

    /**
     * Renders the current label to previewFile and opens ImportExcelActivity. It passes the
     * position of the last non-Excel element measured in the pixels of that image, the view width,
     * the label width times 8 and the shape flag.
     */
    fun openImportExcel() {
        val file = mStates.previewFile.get() ?: File("")
        val selectedAttribute = mLabelView.getSelectedAttribute()
        if (selectedAttribute != null) {
            mLabelView.findChildById(selectedAttribute.viewId)
        }
        val labelView = mLabelView
        val focusAttribute = LabelViewGroup.selectedAttribute
        // Clear the focus mark of the focused element before taking the preview
        if (focusAttribute != null && focusAttribute.isSelect) {
            // Removing the foreground drops the focus frame from the capture, and refreshLayout
            // redraws the group before createLabelBitmap draws it.
            labelView.findChildById(focusAttribute.viewId)?.foreground = null
            focusAttribute.isSelect = false
            LabelViewGroup.selectedAttribute = null
            labelView.refreshLayout()
        }
        // Excel elements are hidden only for the capture, so the preview holds the rest of the
        // label; they are shown again straight after.
        mLabelView.setExcelElementVisible(View.GONE)
        val bitmap = createLabelBitmap(file)
        mLabelView.setExcelElementVisible(View.VISIBLE)
        val viewByTag = mLabelView.getViewByTag()
        val width: Int
        val targetX: Float
        val targetY: Float
        if (viewByTag != null) {
            // Offsets are measured from the tagged view's origin, then divided by scale to turn
            // view pixels into bitmap pixels. Example: a 640-wide view over a 320-wide bitmap
            // gives scale 2, so an offset of 100 becomes 50.
            val offsetX = mLabelView.getLastItemExceptExcelLocationX() - viewByTag.x
            val offsetY = mLabelView.getLastItemExceptExcelLocationY() - viewByTag.y
            val scale = viewByTag.width.toFloat() / bitmap!!.width
            width = viewByTag.width
            targetX = offsetX / scale
            targetY = offsetY / scale
        } else {
            // Without a tagged view there is nothing to measure against, so the origin and a fixed
            // width of 320 are sent.
            targetX = 0.0f
            width = 320
            targetY = 0.0f
        }
        val intent = Intent(this, ImportExcelActivity::class.java)
        intent.putExtra("preview_file_path", file.absolutePath)
        intent.putExtra("target_x", targetX.toInt())
        intent.putExtra("target_y", targetY.toInt())
        intent.putExtra("bg_width", width)
        // Label width times 8, using 40 when unset, which gives 320.
        intent.putExtra("label_width", (mStates.width.get() ?: 40) * 8)
        intent.putExtra("target_scale", 1.0f)
        intent.putExtra("is_rect", mStates.isRect.get() as Serializable?)
        startActivity(intent)
    }

    /**
     * Adds a text element at the last item's position and returns its viewId. For Excel text the
     * width is height times 8 when horizontal is false and width times 8 when it is true: a 40x30
     * vertical label gives 30 * 8 = 240. Non-Excel text keeps width 0. offsetY pushes the element
     * down from the last item, which lets addExcelText stack fields.
     */
    fun addTextElement(
        text: String = getString(R.string.default_text_content),
        isSelect: Boolean = true,
        isCenter: Boolean = true,
        isRecord: Boolean = true,
        isExcel: Boolean = false,
        excelKey: String = "",
        offsetY: Int = 0
    ): Int {
        var viewWidth = 0
        if (isExcel) {
            val isHorizontal = mStates.horizontal.get() ?: false
            val labelWidth = mStates.width.get() ?: 40
            val labelHeight = mStates.height.get() ?: 40
            viewWidth = if (!isHorizontal) labelHeight * 8 else labelWidth * 8
        }
        val lastX = mLabelView.getLastItemLocationX()
        val lastY = mLabelView.getLastItemLocationY() + offsetY
        val item = ViewAttribute(
            text = text,
            width = viewWidth,
            textSize = 26,
            textStyle = 0,
            rotationAngle = 0.0f,
            xPosition = lastX,
            yPosition = lastY,
            isSelect = true,
            isExcel = isExcel,
            excelKey = excelKey
        )
        mTextContentView.addTextView(item, true, isSelect)
        return item.viewId
    }

    /**
     * clearSelection runs first on the calling thread, before the save action is handed to
     * TaskUtils.runOnBackground. isPrint is passed on to LabelActivitySaveFileAction.
     */
    fun saveFile(isPrint: Boolean) {
        mLabelView.clearSelection()
        TaskUtils.runOnBackground(Runnable(LabelActivitySaveFileAction(this, isPrint)))
    }

    /**
     * Opens AllCodeScanActivity through checkCameraAndScan at once when the camera permission is
     * not denied. Otherwise it shows PermissionPopup with LabelActivityCameraPermissionAction as
     * its callback.
     */
    fun showCameraPermissionDialog() {
        val permission = android.Manifest.permission.CAMERA

        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED) {
            val title = getString(R.string.camera_permission_content)
            val content = getString(R.string.camera_permission_title)
            val permissionPopup = PermissionPopup(this, title, content)
            permissionPopup.setCallback(LabelActivityCameraPermissionAction(this, permissionPopup))
            PopupUtil.showPopup(permissionPopup, false, false)
        } else {
            val intent = Intent(this, AllCodeScanActivity::class.java)
            checkCameraAndScan.launch(intent)
        }
    }

    /**
     * Content falls back first to the barcode text kept in codeContent, then to an empty string.
     */
    fun showInputCodePopup(content: String?, format: BarcodeFormat?) {
        val text = content ?: (mStates.codeContent.get() ?: "")
        val view = InputCodePopupView(this)
        // With no format given the input starts as CODE_128.
        view.barcodeFormat = format ?: BarcodeFormat.CODE_128
        view.textStr = text
        view.iInputCodePopupView = CodeContentConfirmListener(this)
        PopupUtil.showBottomPopup(view, false)
    }

    /**
     * Records the starting text in inputText before the popup opens; TextInputListener receives
     * the confirmed text.
     */
    fun showInputTextPopup(text: String) {
        val view = InputTextPopupView(this)
        view.textStr = text
        mStates.inputText.set(text)
        view.iInputTextPopupView = TextInputListener(this)
        PopupUtil.showBottomPopup(view, false)
    }

    /**
     * Sets the mode flags from one number, matching selectView: 0 nothing selected, 1 text, 3
     * date, 4 barcode, 5 QR code, 7 picture, 8 shape, 9 line, 10 sticker, 11 border, with 2 and 6
     * setting the add and align flags. Modes 4 and 5 both set isModeCode, and only 4 sets
     * isModeBarcode. Any other value clears every flag, isModeNone included.
     */
    fun setLabelMode(mode: Int) {
        mStates.isModeNone.set(mode == 0)
        mStates.isModeText.set(mode == 1)
        mStates.isModeAdd.set(mode == 2)
        mStates.isModeDate.set(mode == 3)
        mStates.isModeCode.set(mode == 4 || mode == 5)
        mStates.isModeBarcode.set(mode == 4)
        mStates.isModeAlign.set(mode == 6)
        mStates.isModePicture.set(mode == 7)
        mStates.isModeShape.set(mode == 8)
        mStates.isModeLine.set(mode == 9)
        mStates.isModeSticker.set(mode == 10)
        val isBorderMode = mode == 11
        // Entering border mode first syncs the ratio switch with the selected element, unchecked
        // when nothing is selected. This happens before isModeBorder is set.
        if (isBorderMode) {
            val selectedAttribute = mLabelView.getSelectedAttribute()
            mBinding.borderProportionalScalingSwitchButton.isChecked =
                selectedAttribute != null && selectedAttribute.isRatio
        }
        mStates.isModeBorder.set(isBorderMode)
    }

    /**
     * Rebuilds the date panel's numeric values from an element's stored text. When both stored
     * strings exist they are joined with one space and parsed with the joined pattern under
     * Locale.US. The text must match dateFormat and timeFormat, or parse throws ParseException.
     * Values are written unpadded as year-month-day and hour:minute:second. Calendar months start
     * at 0, hence the +1, so a parsed month index of 2 is written as 3. With both strings empty it
     * returns without touching state.
     */
    fun parseDateTimeText(attribute: ViewAttribute) {
        var text = attribute.dateStr
        val timeText = attribute.timeStr
        // 0: date and time, 1: date only, 2: time only
        var textType = 0
        if (text.isNotEmpty() && timeText.isNotEmpty()) {
            text = "$text $timeText"
        } else if (text.isNotEmpty()) {
            textType = 1
        } else if (timeText.isNotEmpty()) {
            text = timeText
            textType = 2
        } else {
            text = ""
        }
        if (text.isEmpty()) {
            return
        }
        // A blank pattern for the chosen case skips both the parsing and the string updates below.
        val datePattern = attribute.dateFormat
        val timePattern = attribute.timeFormat
        when (textType) {
            0 -> {
                if (datePattern.isNotEmpty() && timePattern.isNotEmpty()) {
                    val date = SimpleDateFormat("$datePattern $timePattern", Locale.US).parse(text)
                    if (date != null) {
                        val calendar = Calendar.getInstance()
                        calendar.time = date
                        val year = calendar.get(Calendar.YEAR)
                        val month = calendar.get(Calendar.MONTH) + 1
                        val day = calendar.get(Calendar.DAY_OF_MONTH)
                        val hour = calendar.get(Calendar.HOUR_OF_DAY)
                        val minute = calendar.get(Calendar.MINUTE)
                        val second = calendar.get(Calendar.SECOND)
                        mStates.dateValue.set("$year-$month-$day")
                        mStates.timeValue.set("$hour:$minute:$second")
                    }
                    // The displayed strings come from setDateStr and setTimeStr, not from the
                    // parsed values.
                    mStates.dateString.set(attribute.setDateStr)
                    mStates.timeString.set(attribute.setTimeStr)
                }
            }
            1 -> {
                if (datePattern.isNotEmpty()) {
                    val date = SimpleDateFormat(datePattern, Locale.US).parse(text)
                    if (date != null) {
                        val calendar = Calendar.getInstance()
                        calendar.time = date
                        val year = calendar.get(Calendar.YEAR)
                        val month = calendar.get(Calendar.MONTH) + 1
                        val day = calendar.get(Calendar.DAY_OF_MONTH)
                        mStates.dateValue.set("$year-$month-$day")
                    }
                    mStates.dateString.set(attribute.setDateStr)
                }
            }
            2 -> {
                if (timePattern.isNotEmpty()) {
                    val date = SimpleDateFormat(timePattern, Locale.US).parse(text)
                    if (date != null) {
                        val calendar = Calendar.getInstance()
                        calendar.time = date
                        val hour = calendar.get(Calendar.HOUR_OF_DAY)
                        val minute = calendar.get(Calendar.MINUTE)
                        val second = calendar.get(Calendar.SECOND)
                        mStates.timeValue.set("$hour:$minute:$second")
                    }
                    mStates.timeString.set(attribute.setTimeStr)
                }
            }
        }
    }

    /**
     * CanvasViewListener callback; here it only resets the Excel-selected flag.
     */
    override fun clearView() {
        mStates.isExcelSelected.set(false)
    }

    /**
     * Opens an editor for LabelViewGroup.selectedAttribute, starting from an empty string when
     * nothing is selected or the text is null.
     */
    override fun doubleClick() {
        val attribute = LabelViewGroup.selectedAttribute
        val content = attribute?.text ?: ""
        // A QR code's content is typed in the 2D code popup, in the code's own format.
        if (attribute?.viewType == 8) {
            val view = InputQrCodePopupView(this)
            view.textStr = content
            view.barcodeFormat = attribute.codeFormat
            view.iInputCodePopupView = QrCodeConfirmListener(this)
            PopupUtil.showBottomPopup(view, false)
            return
        }
        mStates.inputText.set(content)
        showInputTextPopup(content)
    }

    /**
     * Marks the head item whose viewId matches the element as selected or not, then recounts.
     * Selecting always sets the selected flags. Deselecting flips them back only when no head item
     * is left selected, so with two selected and one cleared both flags stay as they were. The
     * count is stored in every case.
     */
    override fun excelStatusView(attribute: ViewAttribute, isSelect: Boolean) {
        @Suppress("UNCHECKED_CAST")
        val list = mExcelDataModel.headResult.value as List<ExcelHeadItem>?
        for (item in list ?: ArrayList()) {
            if (attribute.viewId == item.viewId) {
                item.isSelect = isSelect
            }
        }
        val count = getSelectedExcelHeadCount()
        if (isSelect) {
            mStates.isExcelSelected.set(true)
            mStates.isExcelUnselected.set(false)
        } else if (count == 0) {
            mStates.isExcelSelected.set(false)
            mStates.isExcelUnselected.set(true)
        }
        mStates.excelSelectCount.set(getSelectedExcelHeadCount())
    }

    override fun fontSizeChange(size: Int) {
        mStates.textSize.set(size)
    }

    /**
     * Reads the adapters created in initViewModel, so it must run after that method. Each listener
     * gets this activity, except BorderTabSelectedListener and PageClickListener, which take no
     * arguments.
     */
    override fun initDataBinding() {
        mBinding.run {
            vm = mStates
            click = LabelActionHandler(this@LabelActivity)
            tabSelectedListener = TabSelectedListener(this@LabelActivity)
            borderTabSelectedListener = BorderTabSelectedListener()
            adapter = mStickerContentAdapter
            adapter2 = mLabelOperateAdapter
            adapter3 = mAligningOperateAdapter
            adapter4 = mAdapterTypeface
            adapter5 = mDateOperateAdapter
            adapter6 = mDateTypefaceAdapter
            adapter8 = mBorderContentAdapter
            adapter9 = mFiltersAdapter
            adapter10 = mShapeAdapter
            adapter11 = mLineAdapter
            tabSelectionChangedListener = TabSelectionChangedListener(this@LabelActivity)
            pageClickListener = PageClickListener()
            labelOperateListener = LabelOperateListener(this@LabelActivity)
            seekBarListener = TextSeekBarListener(this@LabelActivity)
            dateSeekBarListener = DateSeekBarListener(this@LabelActivity)
            dateCheckedChangeListener = DateCheckedChangeListener(this@LabelActivity)
            timeCheckedChangeListener = TimeCheckedChangeListener(this@LabelActivity)
            refreshStickerListener = RefreshStickerListener(this@LabelActivity)
            loadMoreSticker = LoadMoreStickerListener(this@LabelActivity)
            refreshFontListener = RefreshFontListener(this@LabelActivity)
            loadMoreFont = LoadMoreFontListener(this@LabelActivity)
            shapeBorderStyleChangeListener = ShapeBorderStyleChangeListener(this@LabelActivity)
            shapeFillChangeListener = ShapeFillChangeListener(this@LabelActivity)
            refreshBorder = RefreshBorderListener(this@LabelActivity)
            loadMoreBorder = LoadMoreBorderListener(this@LabelActivity)
            multipleStatusViewListener = MultipleStatusViewListener(this@LabelActivity)
        }
    }

    /**
     * Creates the content helpers with this activity as their callback target. It gets LabelStates
     * and TutorialModel at activity scope and ExcelDataModel and EquipmentModel at application
     * scope, so the last two are shared beyond this screen. Then it builds the adapters with their
     * listeners.
     */
    override fun initViewModel() {
        mTextContentView = TextContentHelper().apply { touchedItem = this@LabelActivity }
        mStickerContentView = LabelImageHelper().apply { labelItem = this@LabelActivity }
        mDateContentView = TextContentHelper().apply { touchedItem = this@LabelActivity }
        mCodeContentView = CodeContentView().apply { selectedTarget = this@LabelActivity }
        mQrCodeContentView = QrCodeContentView().apply { selectedItem = this@LabelActivity }
        mBorderContentView = ImageViewManager().apply { gestureListener = this@LabelActivity }
        mPictureContentView = PictureContentView().apply { selectedItem = this@LabelActivity }
        mShapeContentView = ShapeContentView().apply { selectedItem = this@LabelActivity }
        mLineContentView = LineContentHelper().apply { touchedItem = this@LabelActivity }
        mStates = getActivityScopeViewModel(LabelStates::class.java)
        mExcelDataModel = getApplicationScopeViewModel(ExcelDataModel::class.java)
        mEquipmentModel = getApplicationScopeViewModel(EquipmentModel::class.java)
        mTutorialModel = getActivityScopeViewModel(TutorialModel::class.java)
        mStickerContentAdapter = StickerContentAdapter(this, R.layout.item_sticker).apply {
            setOnItemClickListener(StickerItemClickListener(this@LabelActivity))
        }

        mLabelOperateAdapter = LabelOperateAdapter(this, R.layout.item_label_operate).apply {
            operateListener = LabelOperateItemListener(this@LabelActivity)
        }

        mAligningOperateAdapter = AligningOperateAdapter(this, R.layout.item_aligning).apply {
            setOnItemClickListener(LabelActivityListener(this@LabelActivity, 2))
        }

        mMoreOperateAdapter = LabelOperate2Adapter().apply {
            bannerListener = LabelElementClickListener(this@LabelActivity)
        }
        mAdapterTypeface = TypefaceAdapter().apply {
            typefaceListener = TypefaceSelectListener(this@LabelActivity)
        }

        mDateTypefaceAdapter = TypefaceAdapter().apply {
            typefaceListener = DateTypefaceSelectListener(this@LabelActivity)
        }

        mDateOperateAdapter = DateOperateAdapter(this, R.layout.item_date_operate).apply {
            setOnItemClickListener(DateOperateItemClickListener(this@LabelActivity))
        }

        // Date operation rows; only the first starts selected.
        val labelCalendarDatas = ArrayList<DateOperateBean>()
        labelCalendarDatas.add(DateOperateBean(getString(R.string.date_current), 0, true))
        labelCalendarDatas.add(DateOperateBean(getString(R.string.date_only), 1, false))
        labelCalendarDatas.add(DateOperateBean(getString(R.string.date_and_time), 2, false))
        mDateOperateAdapter.setData(labelCalendarDatas)

        mBorderContentAdapter = BorderContentAdapter(this, R.layout.item_border).apply {
            setOnItemClickListener(BorderItemClickListener(this@LabelActivity))
        }

        mFiltersAdapter = LabelFiltersAdapter(this, R.layout.item_label_filters).apply {
            setOnItemClickListener(LabelActivityListener(this@LabelActivity, 3))
        }

        mShapeAdapter = ShapeAdapter(this, R.layout.item_label_shape).apply {
            setOnItemClickListener(LabelActivityListener(this@LabelActivity, 4))
        }

        mLineAdapter = LineAdapter(this, R.layout.item_label_line).apply {
            setOnItemClickListener(LabelActivityListener(this@LabelActivity, 1))
        }
    }

    /**
     * Everything after super.onCreate assumes mStates, the other models and mBinding already
     * exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The tutorial runs once: the pref is set to true straight after the first trigger, so
        // later launches skip this block.
        if (!AppPrefs.getBoolean("TUTORIAL_LABEL", false)) {
            mTutorialModel.tutorialResult.observe(this, FunctionObserverWrapper(1, TutorialObserver(this)))
            mTutorialModel.tutorialResult.setValue(true)
            AppPrefs.putValue(true, "TUTORIAL_LABEL")
        }

        // The Excel data preview clips its labels to the paper width (ExcelDataPopupView.createBitmap).
        PrinterConfig.updatePaperLevel()
        val labelView = mBinding.labelView
        mLabelView = labelView
        // The static groupRef is replaced and the static attribute cache emptied, so nothing from
        // an earlier editor instance stays in them.
        LabelViewGroup.groupRef = WeakReference(labelView)
        LabelViewGroup.attributeCache.clear()
        mLabelView.setCanvasListener(this)
        // The content views reach the canvas through LabelViewGroup.groupRef, set above.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        // saveDateTime uses the device locale, while the date panel patterns use Locale.US.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val currentTimeMillis = System.currentTimeMillis()
        val date = Date(currentTimeMillis)
        mStates.saveDateTime.set(sdf.format(date))
        mStates.saveFileName.set(getString(R.string.label_file_name))
        // Each launch gets its own preview file in the app's external Pictures directory, named by
        // the current millis; openImportExcel and createLabelBitmap write the rendered label to
        // it.
        val displayName = "screenshot_$currentTimeMillis.png"
        val tempFile = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), displayName)
        mStates.previewFile.set(tempFile)

        val titleArray = arrayOf(getString(R.string.date_only), getString(R.string.date_and_time), getString(R.string.content_save_both))
        mStates.saveTypeTitles.set(titleArray)

        mBinding.btnScanCode.setOnClickListener(LabelClickListener(this, 0))
        mBinding.stickerInverseSwitchButton.setOnCheckedChangeListener(SwitchCheckedListener(this, 0))
        mBinding.stickerProportionalScalingSwitchButton.setOnCheckedChangeListener(SwitchCheckedListener(this, 1))
        mBinding.borderProportionalScalingSwitchButton.setOnCheckedChangeListener(SwitchCheckedListener(this, 2))
        // Starts checked when no element is selected.
        mBinding.proportionalScalingSwitchButton.isChecked =
            LabelViewGroup.selectedAttribute?.isRatio ?: true
        mBinding.proportionalScalingSwitchButton.setOnCheckedChangeListener(SwitchCheckedListener(this, 3))

        val seekbarContrast = mBinding.seekbarContrast
        mContrastSeekbar = seekbarContrast
        seekbarContrast.setOnSeekBarChangeListener(LabelActivityListener(this, 0))
        mContrastSeekbar.setOnTouchListener(ContrastTouchListener(this))


        printRequester.mStickerImagesResult.observe(this, FunctionObserverWrapper(1, StickerImagesCallback(this)))
        printRequester.mStickerCategoryResult.observe(this, FunctionObserverWrapper(1, StickerCategoryCallback(this)))

        // setHasFixedSize tells RecyclerView that item changes don't alter its own size.
        mBinding.rvOperate.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvOperate.setHasFixedSize(true)
        mBinding.rvOperate.adapter = mLabelOperateAdapter

        // Other code relies on this order by index. selectView and unSelectView toggle items 2 to
        // 9 (delete through lock) by position, and items 5 and 6, zoom in and zoom out, follow
        // canScale. Undo, redo and clear at 0, 1 and 10 are never toggled there. The last argument
        // is true only for clear.
        val operateDatas: ArrayList<LabelOperateItem> = ArrayList()
        operateDatas.add(LabelOperateItem(R.id.label_operate_9, R.mipmap.ic_operate_undo, getString(R.string.operate_undo), false))
        operateDatas.add(LabelOperateItem(R.id.label_operate_7, R.mipmap.ic_operate_redo, getString(R.string.operate_redo), false))
        operateDatas.add(LabelOperateItem(R.id.label_operate_4, R.mipmap.ic_operate_delete, getString(R.string.delete), false))
        operateDatas.add(LabelOperateItem(R.id.label_operate_3, R.mipmap.ic_operate_copy, getString(R.string.operate_copy), false))
        operateDatas.add(LabelOperateItem(R.id.label_operate_1, R.mipmap.ic_operate_align, getString(R.string.operate_align), false))
        operateDatas.add(LabelOperateItem(R.id.label_operate_10, R.mipmap.ic_operate_zoom_in, getString(R.string.operate_zoom_in), false))
        operateDatas.add(LabelOperateItem(R.id.label_operate_11, R.mipmap.ic_operate_zoom_out, getString(R.string.operate_zoom_out), false))
        operateDatas.add(LabelOperateItem(R.id.label_operate_8, R.drawable.ic_operate_rotate, getString(R.string.operate_rotate), false))
        operateDatas.add(LabelOperateItem(R.id.label_operate_6, R.mipmap.ic_operate_mirror, getString(R.string.operate_mirror), false))
        operateDatas.add(LabelOperateItem(R.id.label_operate_5, R.mipmap.ic_operate_lock, getString(R.string.operate_lock), false))
        operateDatas.add(LabelOperateItem(R.id.label_operate_2, R.mipmap.ic_operate_clear, getString(R.string.operate_clear), true))
        mLabelOperateAdapter.setData(operateDatas)

        mBinding.rgBarcodeStyle.setOnCheckedChangeListener(BarcodeStyleCheckedListener(this))

        // Keyboard height changes are taken from the content view's global layout events and
        // passed to LayoutChangeCallback.
        val layoutCallback = LayoutChangeCallback(this)
        val contentView = findViewById<View>(android.R.id.content)
        contentView.viewTreeObserver.addOnGlobalLayoutListener(
            KeyboardHeightListener(this, contentView, layoutCallback)
        )

        mStates.alignTitle.set("对齐")
        val alignDatas = ArrayList<LabelElementItem>()
        alignDatas.add(LabelElementItem(R.mipmap.ic_align_h_left, getString(R.string.align_left)))
        alignDatas.add(LabelElementItem(R.mipmap.ic_align_h_center, getString(R.string.center_horizontal)))
        alignDatas.add(LabelElementItem(R.mipmap.ic_align_h_right, getString(R.string.align_right)))
        alignDatas.add(LabelElementItem(R.mipmap.ic_align_v_top, getString(R.string.align_top)))
        alignDatas.add(LabelElementItem(R.mipmap.ic_align_v_center, getString(R.string.center_vertical)))
        alignDatas.add(LabelElementItem(R.mipmap.ic_align_v_bottom, getString(R.string.align_bottom)))
        mAligningOperateAdapter.setData(alignDatas)

        // First banner page with ten element kinds; noTypeDatas forms a second page with a single
        // entry.
        val busDatas: ArrayList<LabelElementItem> = ArrayList()
        busDatas.add(LabelElementItem(R.mipmap.ic_element_text, getString(R.string.element_text)))
        busDatas.add(LabelElementItem(R.mipmap.ic_element_excel, getString(R.string.element_excel)))
        busDatas.add(LabelElementItem(R.mipmap.ic_element_border, getString(R.string.element_border)))
        busDatas.add(LabelElementItem(R.mipmap.ic_element_picture, getString(R.string.element_picture)))
        busDatas.add(LabelElementItem(R.mipmap.ic_element_shape, getString(R.string.element_shape)))
        busDatas.add(LabelElementItem(R.mipmap.ic_element_line, getString(R.string.element_line)))
        busDatas.add(LabelElementItem(R.mipmap.ic_element_barcode, getString(R.string.barcode)))
        busDatas.add(LabelElementItem(R.mipmap.ic_element_qr_code, getString(R.string.qr_code)))
        busDatas.add(LabelElementItem(R.mipmap.ic_element_time, getString(R.string.element_time)))
        busDatas.add(LabelElementItem(R.mipmap.ic_element_scan, getString(R.string.element_scan)))

        val noTypeDatas: ArrayList<LabelElementItem> = ArrayList()
        noTypeDatas.add(LabelElementItem(R.mipmap.ic_element_icon, getString(R.string.element_icon)))

        mStates.labelElements.set(arrayListOf(busDatas, noTypeDatas))

        mBinding.bannerView.setIndicatorView(mBinding.indicatorView)
        // The add-element banner shows labelElements, one page a list.
        mBinding.bannerView.i = mMoreOperateAdapter
        mBinding.bannerView.g.options.autoPlay = false
        BannerViewPager.a(mBinding.bannerView, mStates.labelElements.get())

        printRequester.mFontFileResult.observe(this, FunctionObserverWrapper(1, FontRequestCallback(this)))
        printRequester.mFrameResult.observe(this, FunctionObserverWrapper(1, BorderContentCallback(this)))

        mStates.dateHeader.set(getString(R.string.label_date_header))

        // Border tags, each with its index.
        val borderTagsList = ArrayList<BorderTagItem>()
        borderTagsList.add(BorderTagItem("Hot", 0))
        borderTagsList.add(BorderTagItem("Food", 1))
        borderTagsList.add(BorderTagItem("Letter", 2))
        mStates.borderTags.set(borderTagsList)

        // Dither starts selected.
        val labelFiltersDatas = ArrayList<FiltersItem>()
        labelFiltersDatas.add(FiltersItem(getString(R.string.label_filter_dither), 9, true))
        labelFiltersDatas.add(FiltersItem(getString(R.string.label_filter_threshold), 8))
        labelFiltersDatas.add(FiltersItem(getString(R.string.label_filter_gray), 10))
        mFiltersAdapter.setData(labelFiltersDatas)

        // Shapes are listed in shapeType order 0 to 3, and selectView relies on that when it
        // selects dataList[shapeType].
        val labeShapesDatas = ArrayList<ShapeItem>()
        labeShapesDatas.add(ShapeItem(R.mipmap.ic_shape_rect, true, 0))
        labeShapesDatas.add(ShapeItem(R.mipmap.ic_shape_round_rect, false, 1))
        labeShapesDatas.add(ShapeItem(R.mipmap.ic_shape_oval, false, 2))
        labeShapesDatas.add(ShapeItem(R.mipmap.ic_shape_circle, false, 3))
        mShapeAdapter.setData(labeShapesDatas)

        // The first line style starts selected; selectView later selects the items whose intervals
        // equal the element's lineIntervals.
        val labeLinesDatas = ArrayList<LineItem>()
        labeLinesDatas.add(LineItem(CustomLineView.d, true))
        labeLinesDatas.add(LineItem(CustomLineView.e, false))
        labeLinesDatas.add(LineItem(CustomLineView.f, false))
        labeLinesDatas.add(LineItem(CustomLineView.g, false))
        labeLinesDatas.add(LineItem(CustomLineView.h, false))
        labeLinesDatas.add(LineItem(CustomLineView.i, false))
        mLineAdapter.setData(labeLinesDatas)

        // Extras and their defaults: a 30x40 label, rectangular, horizontal, no scan.
        val paperType = intent.getIntExtra("PAPER_TYPE", 0)
        val labelWidth = intent.getIntExtra("LABEL_WIDTH", 30)
        val labelHeight = intent.getIntExtra("LABEL_HEIGHT", 40)
        mStates.isRect.set(intent.getBooleanExtra("LABEL_IS_RECT", true))
        val labelName = intent.getStringExtra("LABEL_NAME")
        val isHorizontal = Ref.BooleanRef()
        isHorizontal.element = intent.getBooleanExtra("IS_HORIZONTAL", true)
        val code = intent.getStringExtra("LABEL_CODE_CONTENT")
        val scan = intent.getBooleanExtra("LABEL_SCAN", false)
        mStates.isScan.set(scan)
        // From API 33 the typed getSerializableExtra is used, since the untyped form is deprecated
        // there; older versions cast and get null on a mismatch.
        val format = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("LABEL_CODE_FORMAT", BarcodeFormat::class.java)
        } else {
            intent.getSerializableExtra("LABEL_CODE_FORMAT") as? BarcodeFormat
        }

        // Models N12 and N15 always start vertical, whatever the extra says. isHorizontal is a
        // BooleanRef, so InitLabelRunnable receives this final value.
        if (PrinterConfig.model == "N12" || PrinterConfig.model == "N15") {
            isHorizontal.element = false
        }

        // The cached tag list is set only when the extra holds at least one item; otherwise
        // checkSizeList requests it later.
        val labelListExtra = intent.getSerializableExtra("LABEL_LIST")
        if (labelListExtra != null) {
            @Suppress("UNCHECKED_CAST")
            val labelList = labelListExtra as ArrayList<LabelTemplateResponse.Data.LabelTagBean>
            if (labelList.size > 0) {
                mStates.labelTagList.set(labelList.toMutableList())
            }
        }

        val category = intent.getStringExtra("LABEL_CATEGORY") ?: ""
        mStates.stickerCategoryName.set(category)

        // post queues the runnable on the label view, so it runs after onCreate returns rather
        // than during it.
        mLabelView.post(
            InitLabelRunnable(this, paperType, labelWidth, labelHeight, labelName, isHorizontal, code, format)
        )

        mExcelDataModel.headResult.observe(this, FunctionObserverWrapper(1, ExcelHeadCallback(this)))
        printRequester.mUploadTemplateResult.observe(this, FunctionObserverWrapper(1, TemplateSaveResultCallback(this)))
        printRequester.mLabelTemplateResResult.observe(this, FunctionObserverWrapper(1, LabelTagListCallback(this)))
        printRequester.mLabelCategoryResult.observe(this, FunctionObserverWrapper(1, StickerCategoryNameCallback(this)))
    }

    /**
     * Barcode elements get the minus and plus buttons re-enabled after a layout change.
     */
    override fun onLayoutChanged(attribute: ViewAttribute) {
        if (attribute.viewType == 3) {
            mBinding.ivMinus.isEnabled = true
            mBinding.ivAdd.isEnabled = true
        }
    }

    /**
     * Paper, cover and temperature events return true, and everything else returns false. While
     * printing, these three events always show the status hint.
     */
    override fun onPrinterEvent(event: PrinterEvent): Boolean {
        when (event) {
            is PaperEvent, is CoverEvent, is TempEvent -> {
                if (mStates.isPrinting) {
                    PrinterEventHintManager.showPrinterStatusHint(this)
                } else {
                    // Outside printing the hint is refreshed only when the printer reports no
                    // paper, cover or heat alarm; a null printerInfo skips it.
                    val printerInfo = (Printer.requireInstance() as PrinterManagerImpl).printerInfo
                    if (printerInfo != null && !printerInfo.isNoPaper && !printerInfo.isCoverOpen && !printerInfo.isOverheat) {
                        // With no alarm left, the status hint dismisses the open hint popup.
                        PrinterEventHintManager.showPrinterStatusHint(this)
                    }
                }
                return true
            }

            is PrintCompleteEvent -> {
                // Print complete only clears isPrinting and returns false, as unmatched events do.
                mStates.isPrinting = false
                return false
            }
        }
        return false
    }

    /**
     * Adds a barcode at the last item's position with text size 16. viewType 3 and codeType 0 are
     * the values selectView and onLayoutChanged treat as a barcode. A null format becomes
     * CODE_128.
     */
    fun addBarcode(content: String, format: BarcodeFormat?) {
        val lastX = mLabelView.getLastItemLocationX()
        val lastY = mLabelView.getLastItemLocationY()
        val item = ViewAttribute(
            text = content,
            textSize = 16,
            codeFormat = format ?: BarcodeFormat.CODE_128,
            codeType = 0,
            rotationAngle = 0.0f,
            xPosition = lastX,
            yPosition = lastY,
            viewType = 3,
            isSelect = true
        )
        CodeContentView.addCodeViewToGroup(mCodeContentView, item)
    }

    /**
     * Counterpart of addBarcode for 2D codes: viewType 8, codeType 1, QR_CODE when format is null,
     * and no text size.
     */
    fun addQrCode(content: String, format: BarcodeFormat?) {
        val lastX = mLabelView.getLastItemLocationX()
        val lastY = mLabelView.getLastItemLocationY()
        val item = ViewAttribute(
            text = content,
            codeFormat = format ?: BarcodeFormat.QR_CODE,
            codeType = 1,
            rotationAngle = 0.0f,
            xPosition = lastX,
            yPosition = lastY,
            viewType = 8,
            isSelect = true
        )
        mQrCodeContentView.addImageView(item)
    }

    /**
     * Builds key: value when showKey is true and the value alone otherwise, then adds it as an
     * Excel element with the key kept as excelKey and isCenter false. Example: key Size, value M
     * and showKey true give Size: M. The new viewId is returned.
     */
    fun addExcelText(key: String, value: String, showKey: Boolean, offsetY: Int): Int {
        return addTextElement(if (showKey) "$key: $value" else value, true, false, true, true, key, offsetY)
    }

    /**
     * Switches the bottom panel to the selected element's type and loads its attributes into
     * LabelStates. The when yields canScale, which is true only for text (0), sticker (1) and date
     * (2) and decides whether zoom in and zoom out are enabled. The save/print bar is hidden here,
     * and unSelectView shows it again.
     */
    override fun selectView(view: View, attribute: ViewAttribute) {
        if (!(mStates.isOperateVisible.get() ?: true)) {
            mStates.isOperateVisible.set(true)
        }

        mBinding.clSavePrint.visibility = View.GONE
        mStates.selectedType.set(attribute.viewType)
        // Scale up and scale down are only offered for text, sticker and date elements
        val canScale = when (attribute.viewType) {
            0 -> {
                loadFontPage(1)
                mStates.isTextUnderline.set(attribute.isPaintFlags)
                // Styles 0 to 3 map to bold and italic pairs: 1 is bold, 2 italic, 3 both. Any
                // other value leaves the flags as they were.
                when (attribute.textStyle) {
                    0 -> {
                        mStates.isTextBold.set(false)
                        mStates.isTextItalic.set(false)
                    }
                    1 -> {
                        mStates.isTextBold.set(true)
                        mStates.isTextItalic.set(false)
                    }
                    2 -> {
                        mStates.isTextBold.set(false)
                        mStates.isTextItalic.set(true)
                    }
                    3 -> {
                        mStates.isTextBold.set(true)
                        mStates.isTextItalic.set(true)
                    }
                }
                mStates.textLetterSpacing.set(attribute.textWordSpace)
                mStates.textLineSpacing.set(attribute.textLineSpace)

                // Only CENTER, START and END are mapped, to 1, 0 and 2; any other gravity keeps
                // the previous textGravity.
                when (attribute.textAlignment) {
                    Gravity.CENTER -> {
                        mStates.textGravity.set(1)
                    }
                    Gravity.START -> {
                        mStates.textGravity.set(0)
                    }
                    Gravity.END -> {
                        mStates.textGravity.set(2)
                    }
                }
                mStates.textSize.set(attribute.textSize)
                setLabelMode(1)
                // Scrolls the font grid to the element's font when the adapter finds it; -1 means
                // it was not found, and the grid stays put.
                val pos = mAdapterTypeface.selectTypeface(attribute.fontName)
                if (pos > -1) {
                    val layoutManager = mBinding.typefaceRecyclerView.layoutManager as GridLayoutManager
                    layoutManager.scrollToPositionWithOffset(pos, 0)
                }
                true
            }
            1 -> {
                setLabelMode(10)
                mStates.isStickerInverse.set(attribute.isInverse)
                true
            }
            2 -> {
                loadFontPage(1)
                // Parses the stored text into dateValue and timeValue first. The missing patterns
                // and strings below are then filled with defaults and written back into the
                // attribute itself.
                parseDateTimeText(attribute)

                val dateText = mStates.dateString.get()
                val currentTimeText = mStates.timeString.get()

                // An empty pattern becomes yyyy-MM-dd, here and later HH:mm:ss for time, both in
                // the local value and in the element.
                var datePattern = attribute.dateFormat
                if (datePattern.isEmpty()) {
                    datePattern = "yyyy-MM-dd"
                    attribute.dateFormat = "yyyy-MM-dd"
                }

                var dateSdf = attribute.setDateStr
                if (dateSdf.isEmpty()) {
                    // An element with no chosen date gets the current date in its pattern. The
                    // result is stored in the element and in dateValue; the time block below does
                    // the same.
                    dateSdf = SimpleDateFormat(datePattern, Locale.US).format(System.currentTimeMillis())
                    attribute.setDateStr = dateSdf
                    mStates.dateValue.set(dateSdf)
                }

                var timePattern = attribute.timeFormat
                if (timePattern.isEmpty()) {
                    timePattern = "HH:mm:ss"
                    attribute.timeFormat = "HH:mm:ss"
                }

                var timeSdf = attribute.setTimeStr
                if (timeSdf.isEmpty()) {
                    timeSdf = SimpleDateFormat(timePattern, Locale.US).format(System.currentTimeMillis())
                    attribute.setTimeStr = timeSdf
                    mStates.timeValue.set(timeSdf)
                }

                // An empty prefix shows the default date header string.
                val header = attribute.prefix
                if (header.isEmpty()) {
                    mStates.dateHeader.set(getString(R.string.label_date_header))
                } else {
                    mStates.dateHeader.set(header)
                }

                val showDate = attribute.isDateOpen
                val showTime = attribute.isTimeOpen

                // Each toggle enables or disables its value row and its format row together.
                mStates.isDateEnabled.set(showDate)
                mStates.isTimeEnabled.set(showTime)
                mBinding.clDate.isEnabled = showDate
                mBinding.clTime.isEnabled = showTime
                mBinding.clDateFormat.isEnabled = showDate
                mBinding.clTimeFormat.isEnabled = showTime
                mBinding.sbDate.isChecked = showDate
                mBinding.sbTime.isChecked = showTime
                // These overwrite the strings parseDateTimeText set, using the element's stored
                // strings or the defaults just made.
                mStates.dateString.set(dateSdf)
                mStates.timeString.set(timeSdf)
                mStates.datePattern.set(datePattern)
                mStates.timePattern.set(timePattern)

                mStates.isDateUnderline.set(attribute.isPaintFlags)

                mStates.isDateUnderline.set(attribute.isPaintFlags)
                when (attribute.textAlignment) {
                    Gravity.CENTER -> {
                        mStates.dateGravity.set(1)
                    }
                    Gravity.START -> {
                        mStates.dateGravity.set(0)
                    }
                    Gravity.END -> {
                        mStates.dateGravity.set(2)
                    }
                }
                when (attribute.textStyle) {
                    0 -> {
                        mStates.isDateBold.set(false)
                        mStates.isDateItalic.set(false)
                    }
                    1 -> {
                        mStates.isDateBold.set(true)
                        mStates.isDateItalic.set(false)
                    }
                    2 -> {
                        mStates.isDateBold.set(false)
                        mStates.isDateItalic.set(true)
                    }
                    3 -> {
                        mStates.isDateBold.set(true)
                        mStates.isDateItalic.set(true)
                    }
                }
                mStates.dateTextSize.set(attribute.textSize)
                setLabelMode(3)
                true
            }
            3 -> {
                mStates.isQrCode.set(false)
                mStates.codeTitle.set(getString(R.string.barcode))
                mStates.codeContent.set(attribute.text)
                mStates.codeFormats.set(BARCODE_FORMATS)
                mStates.codeFormat.set(attribute.codeFormat)
                mStates.codeTextSize.set(attribute.textSize)

                // barcodeTextPosition 0 means no text, 1 means text on top, and any other value
                // means text below.
                when (attribute.barcodeTextPosition) {
                    0 -> {
                        mBinding.rgBarcodeStyle.check(R.id.rbBarcodeNoneText)
                    }
                    1 -> {
                        mBinding.rgBarcodeStyle.check(R.id.rbBarcodeTopText)
                    }
                    else -> {
                        mBinding.rgBarcodeStyle.check(R.id.rbBarcodeBottomText)
                    }
                }

                // EAN-8, EAN-13, UPC-A and UPC-E are forced to text below with the other two
                // choices disabled. Other formats re-enable both, since an earlier selection may
                // have disabled them.
                when (attribute.codeFormat) {
                    BarcodeFormat.EAN_8, BarcodeFormat.EAN_13, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E -> {
                        mBinding.rbBarcodeBottomText.isChecked = true
                        mBinding.rbBarcodeNoneText.isEnabled = false
                        mBinding.rbBarcodeTopText.isEnabled = false
                    }
                    else -> {
                        mBinding.rbBarcodeNoneText.isEnabled = true
                        mBinding.rbBarcodeTopText.isEnabled = true
                    }
                }
                mBinding.ivMinus.isEnabled = true
                mBinding.ivAdd.isEnabled = true
                setLabelMode(4)
                false
            }
            4 -> {
                setLabelMode(11)
                false
            }
            5 -> {
                mFiltersAdapter.selectById(attribute.pictureFilter)
                mContrastSeekbar.setValue(attribute.pictureContrast)
                setLabelMode(7)
                false
            }
            6 -> {
                // Every shape is deselected first, then the one at index shapeType is selected; a
                // shapeType outside 0 to 3 leaves none selected.
                for (item in mShapeAdapter.dataList) {
                    item.isSelect = false
                }

                when (attribute.shapeType) {
                    0 -> {
                        mShapeAdapter.dataList[0].isSelect = true
                    }
                    1 -> {
                        mShapeAdapter.dataList[1].isSelect = true
                    }
                    2 -> {
                        mShapeAdapter.dataList[2].isSelect = true
                    }
                    3 -> {
                        mShapeAdapter.dataList[3].isSelect = true
                    }
                }
                mShapeAdapter.notifyDataSetChanged()

                // Border style 0 is solid; any other value is dashed.
                if (attribute.shapeBorderStyle == 0) {
                    mBinding.rbShapeBorderSolid.isChecked = true
                } else {
                    mBinding.rbShapeBorderDash.isChecked = true
                }
                mStates.shapeBorderWidth.set(attribute.shapeBorderWidthMM)
                mStates.isShapeFill.set(attribute.shapeIsFill)
                setLabelMode(8)
                false
            }
            7 -> {
                // Every line item whose intervals equal the element's is selected, and all others
                // are cleared.
                for (item in mLineAdapter.dataList) {
                    item.isSelect = item.intervals == attribute.lineIntervals
                }
                mLineAdapter.notifyDataSetChanged()
                mStates.lineWidth.set(attribute.lineWidthMM)
                setLabelMode(9)
                false
            }
            8 -> {
                mStates.isQrCode.set(true)
                mStates.codeTitle.set(getString(R.string.qr_code))
                mStates.codeContent.set(attribute.text)
                mStates.codeFormats.set(QR_CODE_FORMATS)
                mStates.codeFormat.set(attribute.codeFormat)
                setLabelMode(5)
                false
            }

            else -> false
        }

        // The lock item is found by its id, and then items 2 to 9 are enabled by position. This
        // depends on the list order set in onCreate.
        val mAdapter = mLabelOperateAdapter
        val status = attribute.isLock
        val index = mAdapter.dataList.indexOfFirst { it.id == R.id.label_operate_5 }
        if (index > -1) {
            mAdapter.dataList[index].isLock = status
            mAdapter.notifyItemChanged(index)
        }
        mAdapter.dataList[2].isEnabled = true
        mAdapter.dataList[3].isEnabled = true
        mAdapter.dataList[4].isEnabled = true
        mAdapter.dataList[5].isEnabled = canScale
        mAdapter.dataList[6].isEnabled = canScale
        mAdapter.dataList[7].isEnabled = true
        mAdapter.dataList[8].isEnabled = true
        mAdapter.dataList[9].isEnabled = true
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Stores size, orientation and name, then swaps width and height for a vertical label before
     * sizing the canvas. Example: width 40, height 30 and vertical give a 30x40 canvas, while
     * labelSize still reads 40x30mm. The paper info bottom and save bar height are read from
     * views, and both are 0 before those views are laid out.
     */
    fun setLabelSize(paperType: Int, width: Int, height: Int, isHorizontal: Boolean, labelName: String?, isReset: Boolean) {
        mStates.paperType.set(paperType)
        mStates.width.set(width)
        mStates.height.set(height)
        mStates.horizontal.set(isHorizontal)
        mStates.labelSize.set("${width}x${height}mm")
        if (labelName != null) {
            mStates.labelName.set(labelName)
        }
        var viewWidth = width
        var viewHeight = height
        if (!isHorizontal) {
            viewWidth = height
            viewHeight = width
        }
        val bottom = mBinding.tvPaperInfo.bottom
        val saveHeight = mBinding.clSavePrint.height
        mLabelView.initLabelSize(viewWidth, viewHeight, bottom, mStates.isRect.get()!!, isReset, saveHeight, isHorizontal)
    }

    /**
     * Draws the tagged label area into a bitmap of label millimetres times 8, with the sides
     * swapped for a vertical label. Example: 40x30 horizontal gives 320x240, and vertical gives
     * 240x320. Missing sizes default to 30 and 40. Without a tagged view it returns null and
     * writes no file.
     */
    fun createLabelBitmap(file: File): Bitmap? {
        var bitmap: Bitmap? = null
        val isHorizontal = mStates.horizontal.get() ?: false
        val labelWidth = mStates.width.get() ?: 30
        val labelHeight = mStates.height.get() ?: 40
        var targetWidth = labelWidth * 8
        var targetHeight = labelHeight * 8
        if (!isHorizontal) {
            val temp = targetWidth
            targetWidth = targetHeight
            targetHeight = temp
        }
        val labelView = mLabelView
        val viewByTag = labelView.getViewByTag()
        if (viewByTag != null) {
            val width = viewByTag.width
            val height = viewByTag.height
            // When the tagged view already matches the target size it is drawn directly. The
            // translate moves the view's top-left corner to the bitmap origin, so only its area
            // lands in the bitmap.
            if (width == targetWidth && height == targetHeight) {
                val labelBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(labelBitmap)
                canvas.translate(-viewByTag.x, -viewByTag.y)
                labelView.draw(canvas)
                bitmap = labelBitmap
            } else {
                val sourceBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(sourceBitmap)
                canvas.translate(-viewByTag.x, -viewByTag.y)
                labelView.draw(canvas)
                // Otherwise the view is drawn at its own size and then scaled with filtering to
                // the target; for a 40x30 horizontal label a 640x480 view becomes 320x240.
                bitmap = Bitmap.createScaledBitmap(sourceBitmap, targetWidth, targetHeight, true)
            }
        }
        // The PNG encoder ignores the quality argument. A write failure is only logged, and the
        // bitmap is still returned.
        if (bitmap != null) {
            try {
                FileOutputStream(file).use { stream ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    stream.flush()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return bitmap
    }

    /**
     * Restores the save/print bar, resets to mode 0 and hides the align and more panels. Only the
     * first locked item found is unlocked and redrawn. Then items 2 to 9 are disabled, the same
     * range selectView enables.
     */
    override fun unSelectView() {
        mBinding.clSavePrint.visibility = View.VISIBLE
        setLabelMode(0)

        mStates.isShowAlign.set(false)
        mStates.isShowMore.set(false)

        val mAdapter = mLabelOperateAdapter
        val size = mAdapter.dataList.size
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (mAdapter.dataList[index].isLock) {
                mAdapter.dataList[index].isLock = false
                break
            }
            index++
        }
        if (index > -1) mAdapter.notifyItemChanged(index)
        mAdapter.dataList[2].isEnabled = false
        mAdapter.dataList[3].isEnabled = false
        mAdapter.dataList[4].isEnabled = false
        mAdapter.dataList[5].isEnabled = false
        mAdapter.dataList[6].isEnabled = false
        mAdapter.dataList[7].isEnabled = false
        mAdapter.dataList[8].isEnabled = false
        mAdapter.dataList[9].isEnabled = false
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Sets fontPage to the requested page first. An empty cache on page 1 marks pageState as
     * loading and requests the page. A null list, or an empty list with a later page, does nothing
     * more.
     */
    fun loadFontPage(page: Int) {
        val list = mStates.fontList.get()
        mStates.fontPage.set(page)
        if (list != null) {
            val lastIndex = list.size - 1
            if (list.isEmpty() && page == 1) {
                mStates.pageState.set(1)
                printRequester.getFontFile(page)
            } else if (list.isNotEmpty()) {
                // The page count comes from lastIndex, not size. Example: 100 fonts give lastIndex
                // 99, so 99/50 + 1 = 2 pages. Page 3 then triggers a request for page 3, while
                // page 1 or 2 shows the cached list and sets fontPage to 2.
                val pageCount = if (lastIndex % 50 == 0) lastIndex / 50 else lastIndex / 50 + 1
                if (page > pageCount) {
                    mStates.fontPage.set(page)
                    printRequester.getFontFile(page)
                } else {
                    mStates.fontPage.set(pageCount)
                    mStates.pageState.set(0)
                    mAdapterTypeface.items = list
                    mDateTypefaceAdapter.items = list
                }
            }
        }
    }

    /**
     * Follows the same flow as loadFontPage for borders, but counts pages from the list size and
     * sets borderPage only on the branches that use it.
     */
    fun loadBorderPage(page: Int) {
        val list = mStates.borderList.get()
        if (list != null) {
            // Frame size sent with each request: 220 for N12 and N15, and 104 for every other
            // model, N20 and N21 included.
            val frameSize = when (PrinterConfig.model) {
                "N12", "N15" -> 220
                "N20", "N21" -> 104
                else -> 104
            }
            if (list.isEmpty() && page == 1) {
                mStates.borderPage.set(page)
                mStates.pageState.set(1)
                printRequester.getFrameImages(page, frameSize)
            } else if (list.isNotEmpty()) {
                // Example: 120 frames give 120/50 = 2 with a remainder of 20, so 3 pages. Asking
                // for page 4 requests more, while page 2 shows the cache and sets borderPage to 3.
                val pageCount = if (list.size % 50 == 0) list.size / 50 else list.size / 50 + 1
                if (page > pageCount) {
                    mStates.borderPage.set(page)
                    printRequester.getFrameImages(page, frameSize)
                } else {
                    mStates.borderPage.set(pageCount)
                    mStates.pageState.set(0)
                    mBorderContentAdapter.setData(list)
                }
            }
        }
    }

    /**
     * Counts head items marked selected by excelStatusView; a null head result counts as 0.
     */
    fun getSelectedExcelHeadCount(): Int {
        @Suppress("UNCHECKED_CAST")
        val list = mExcelDataModel.headResult.value as List<ExcelHeadItem>?
        var count = 0
        for (item in list ?: ArrayList()) {
            if (item.isSelect) {
                count++
            }
        }
        return count
    }

    /** The label tag list the size popup was waiting for has arrived. */
    fun onLabelTagListLoaded() {
        showSizeFullPopup()
    }

    /** The label category is known: ask for its sizes (checkSizeList), or show them if cached. */
    fun onStickerCategoryLoaded() {
        // With the list cached the popup opens at once; otherwise pendingApplyLabel records that a
        // popup is still owed.
        if (checkSizeList()) {
            showSizeFullPopup()
        } else {
            mStates.pendingApplyLabel.set(true)
        }
    }

    /**
     * Requests sticker categories only while none are cached.
     */
    fun loadStickerCategory() {
        if (mStates.stickerCategories.get().isNullOrEmpty()) {
            printRequester.getStickerCategory()
        }
    }

    /**
     * Shows or fetches one page of stickers for a category from the per-category cache in
     * stickerPageMap, with 50 stickers a page. Example: a cached list of 60 gives 2 pages, so page
     * 3 sends a request.
     */
    fun loadStickerPage(page: Int, categoryId: Int) {
        val map = mStates.stickerPageMap.get()
        if (map != null) {
            val list = map[categoryId]
            // A missing or empty list on page 1 sends the first request. An empty list with a
            // later page does nothing apart from recording the category.
            if (!list.isNullOrEmpty() || page != 1) {
                if (!list.isNullOrEmpty()) {
                    val pageCount = if (list.size % 50 == 0) list.size / 50 else list.size / 50 + 1
                    if (page > pageCount) {
                        mStates.stickerPage.set(page)
                        printRequester.getStickerImages(page, categoryId)
                    } else {
                        mStates.stickerPage.set(pageCount)
                        mStates.pageState.set(0)
                        mStickerContentAdapter.setData(list)
                    }
                }
            } else {
                mStates.stickerPage.set(page)
                printRequester.getStickerImages(page, categoryId)
            }
        }
        // The category index is recorded on every call, even when the map is null.
        mStates.stickerCategoryIndex.set(categoryId)
    }

    companion object {
        /**
         * A size change redraws the label; with elements on it the user confirms first.
         */
        /** The size list for the label spec is cached; otherwise it is asked for (checkSizeList). */
        @JvmStatic
        fun isLabelSpecReady(activity: LabelActivity): Boolean = activity.checkSizeList()

        /**
         * Clears pendingApplyLabel, then opens the size popup from whatever list is cached.
         */
        @JvmStatic
        fun openLabelSpec(activity: LabelActivity) {
            activity.mStates.pendingApplyLabel.set(false)
            activity.showSizeFullPopup()
        }

        /**
         * Runs the action at once on a canvas with at most one child; with more, it goes to a
         * confirm popup.
         */
        @JvmStatic
        fun applySizeChange(activity: LabelActivity, action: () -> Unit) {
            if (activity.mLabelView.childCount > 1) {
                activity.showConfirmPopup(action)
            } else {
                action()
            }
        }

        /**
         * Linear formats offered for barcodes; EAN_8, EAN_13, UPC_A and UPC_E also fix the text
         * position in selectView.
         */
        @JvmField
        val BARCODE_FORMATS = arrayOf(
            BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.CODABAR,
            BarcodeFormat.EAN_8, BarcodeFormat.EAN_13, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E
        )

        /** Date and time patterns offered by the date panel's format rows (Locale.US). */
        @JvmField
        val DATE_FORMATS = listOf("yyyy-MM-dd", "yyyy/MM/dd", "yyyy.MM.dd", "dd/MM/yyyy", "MM/dd/yyyy", "dd MMM yyyy")

        /**
         * 24-hour and 12-hour patterns; in the hh forms the a letter adds the AM/PM marker, which
         * Locale.US writes as AM or PM.
         */
        @JvmField
        val TIME_FORMATS = listOf("HH:mm:ss", "HH:mm", "hh:mm:ss a", "hh:mm a")

        /**
         * 2D formats offered when a QR code element is selected; selectView switches codeFormats
         * to this array.
         */
        @JvmField
        val QR_CODE_FORMATS = arrayOf(
            BarcodeFormat.QR_CODE, BarcodeFormat.PDF_417, BarcodeFormat.DATA_MATRIX,
            BarcodeFormat.AZTEC
        )
    }

    /**
     * Holds the editor state the layout binds to and the activity's listener classes read.
     * isPrinting and isEditable are plain fields rather than State.
     */
    class LabelStates : ViewModel() {
        /**
         * Cleared by onPrinterEvent on PrintCompleteEvent.
         */
        var isPrinting = false
        val paperType = State(0)
        val stickerPage = State(1)
        val stickerCategoryIndex = State(0)
        /**
         * Cached sticker pages keyed by category id, read by loadStickerPage.
         */
        val stickerPageMap = State(HashMap<Int, MutableList<CategoryPageResponse.Data.CategoryPageBean>>())
        val fontPage = State(1)
        val fontList = State<MutableList<CategoryPageResponse.Data.CategoryPageBean>>(ArrayList())
        val borderPage = State(1)
        val borderList = State<MutableList<CategoryPageResponse.Data.CategoryPageBean>>(ArrayList())
        /**
         * 1 while a first page is being requested and 0 once a cached list is shown, for fonts,
         * borders and stickers alike.
         */
        val pageState = State(1)
        val currentTab = State(0)
        val lastClickTime = State(-1L)
        val lastTouchTime = State(-1L)
        val isEditing = State(false)
        val selectedType = State(0)
        /**
         * Label size as given, before any swap for a vertical label.
         */
        val width = State(0)
        val height = State(0)
        val labelName = State("")
        /**
         * False means the width and height are swapped on the canvas and in rendered bitmaps.
         */
        val horizontal = State(true)
        val stickerCategoryName = State("")
        val labelTagList = State<List<LabelTemplateResponse.Data.LabelTagBean>>(ArrayList())
        val labelSize = State("")
        val textSize = State(0)
        val dateTextSize = State(0)
        val qrCodeSize = State(0)
        val excelSelectCount = State(0)
        val pictureIndex = State(0)
        val excelFileName = State("")
        val copies = State(0)
        val isPreview = State(false)
        val shapeBorderWidth = State(0.4f)
        val isShapeFill = State(false)
        val lineWidth = State(0.4f)
        val inputText = State("")
        val codeTitle = State("")
        val saveFileName = State("")
        val saveDateTime = State("")
        val excelPageText = State(": 1/100")
        /**
         * Replaced in onCreate with the per-launch screenshot file.
         */
        val previewFile = State(File(""))
        val saveTypeTitles = State(arrayOf(""))
        val textLetterSpacing = State(0.0f)
        val textLineSpacing = State(0.0f)
        /**
         * -1 until a text or date element is selected; then 0 is start, 1 center and 2 end.
         */
        val textGravity = State(-1)
        val dateGravity = State(-1)
        val textRotation = State(0)
        val stickerRotation = State(0)
        val isExcelSelected = State(false)
        val isTextBold = State(false)
        val isTextItalic = State(false)
        val isTextUnderline = State(false)
        val isDateBold = State(false)
        val isDateItalic = State(false)
        val isDateUnderline = State(false)
        val isModeAdd = State(false)
        val isModeSticker = State(false)
        val isStickerInverse = State(false)
        val isModeAlign = State(false)
        val isModeBorder = State(false)
        val isModeDate = State(false)
        val isModeShape = State(false)
        val isModeLine = State(false)
        val isModePicture = State(false)
        val isModeCode = State(false)
        val isModeBarcode = State(false)
        /**
         * The only mode flag that starts true, matching setLabelMode(0).
         */
        val isModeNone = State(true)
        val isOperateVisible = State(true)
        val isModeText = State(false)
        val isShowAlign = State(false)
        val isShowMore = State(false)
        val isDateEnabled = State(true)
        val isTimeEnabled = State(true)
        val isExcelUnselected = State(true)
        val isQrCode = State(false)
        val isExpanded = State(false)
        val alignTitle = State("")
        val dateString = State("")
        val dateValue = State("")
        val datePattern = State("yyyy-MM-dd")
        val dateFormatIndex = State(0)
        val timeString = State("")
        val timeValue = State("")
        val timePattern = State("HH:mm:ss")
        val timeFormatIndex = State(0)
        val dateHeader = State<CharSequence>("")
        val codeContent = State("")
        val codeTextSize = State(16)
        /**
         * Barcode defaults; selectView replaces the format and format list for each element.
         */
        val codeFormat = State<BarcodeFormat?>(BarcodeFormat.CODE_128)
        val codeFormats = State(LabelActivity.BARCODE_FORMATS)
        val stickerCategories = State<List<Any>>(ArrayList())
        val borderTags = State<List<BorderTagItem>>(ArrayList())
        /**
         * Pages of the add-element banner, set in onCreate.
         */
        val labelElements = State<List<List<LabelElementItem>>>(ArrayList())
        val codeMaxLength = State(103)
        val isShowSizeLoading = State(false)
        val isEditable = true
        val templateName = State("")
        val templateId = State(-1)
        val isScan = State(false)
        val keyIndex = State(0)
        val isSelectMode = State(true)
        /** Index of the Excel row the label shows. */
        val position = State(0)
        val isHistory = State(false)
        val historyTemplateId = State(-1L)
        val previewUrl = State("")
        val isExcelPreview = State(false)
        val isPageTextVisible = State(false)
        val isDateEditable = State(true)
        val pageTotal = State(0)
        val printerCode = State(0)
        val scanResultText = State("")
        val scanFormat = State<BarcodeFormat?>(null)
        val stickerLoadState = State(1)
        val templateType = State<Int?>(null)
        val modelTemplateId = State(-1)
        /** True while a size choice waits for the label tag list. */
        val pendingApplyLabel = State(false)
        /**
         * Read with !! in setLabelSize, so it must stay non-null; onCreate sets it from
         * LABEL_IS_RECT.
         */
        val isRect = State(true)
    }
}
