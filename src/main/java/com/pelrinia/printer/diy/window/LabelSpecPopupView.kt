/*
 * Lets the user set up a label in a bottom popup: a name, a width and height (or one diameter for
 * a round label), a shape, a feed orientation and a paper type, with a ruler preview drawn to
 * match. onCreate binds the views and copies the caller's starting values from mName, mWidth,
 * mHeight, rect, horizontal and mPaperType into the fields and selection lists. It then wires
 * listeners that keep those same fields in step with the user's choices. updateLabelSpec switches
 * the form between rectangle and round, reloading saved sizes from AppPrefs when the user picks a
 * shape, and updatePaperTypeImage redraws the preview for the current paper type and orientation.
 * The confirm button validates the entries and hands them to the ImageConfirmListener before
 * dismissing, and the N40 model gets its own ruler, a shape selector, a two-item paper list and a
 * paper type strip.
 */
package com.pelrinia.printer.diy.window

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brabenia.common.dialog.CommonBottomPopupView
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.adapter.PaperTypeAdapter
import com.pelrinia.printer.diy.adapter.SingleSelectAdapter
import com.pelrinia.printer.diy.view.SizeText
import com.pelrinia.printer.tattoo.view.popwin.DimensionTextWatcher
import com.pelrinia.printer.util.PrinterConfig
import prefs.AppPrefs

/**
 * Starting values are read once, in onCreate, so mName, mWidth, mHeight, mPaperType, setRect and
 * setHorizontal must be set before the popup builds its views; later changes to them do not
 * refresh the fields.
 */
class LabelSpecPopupView(context: Context) : CommonBottomPopupView(context) {
    lateinit var cvPreview: CardView
    lateinit var etLabelName: EditText
    lateinit var etLabelWidth: EditText
    lateinit var etLabelHeight: EditText
    private lateinit var lyLabelShape: ConstraintLayout
    private lateinit var lyLabelHeight: ConstraintLayout
    private lateinit var clPaperTypeH: ConstraintLayout
    private lateinit var clPaperTypeV: ConstraintLayout
    private lateinit var rvShape: RecyclerView
    private lateinit var ivClose: ImageView
    private lateinit var btnConfirm: CardView
    private lateinit var rvOrientation: RecyclerView
    private lateinit var tvTitle: TextView
    private lateinit var tvLabelWidth: TextView
    /**
     * Ruler captions in the preview; tvHeight shows the height for a rectangle and the diameter
     * for a round label.
     */
    lateinit var tvWidth: SizeText
    lateinit var tvHeight: SizeText
    private lateinit var tvConfirm: TextView
    private var rvPaperTypeList: RecyclerView? = null
    private lateinit var rvPaperType: RecyclerView
    private lateinit var rvPaperType2: RecyclerView
    private var ivPreview: ImageView? = null
    private var paperTypeAdapter: PaperTypeAdapter? = null
    /**
     * Set to 150 for a rectangle and 108 for a round label by updateLabelSpec.
     */
    var previewHeight = 150
    private var horizontal = true
    var mName: String = ""
    /**
     * Holds the rectangle width or the round diameter, and is overwritten from AppPrefs whenever
     * the user picks a shape.
     */
    var mWidth: Int = 40
    var mHeight: Int = 30
    /**
     * True for a rectangle, false for a round label; changed by updateLabelSpec or setRect.
     */
    var rect: Boolean = true
        private set
    /**
     * The width bounds 10 to 200 also apply to the diameter, because a round label's size is
     * entered in the width field.
     */
    val minWidth = 10
    val maxWidth = 200
    val minHeight = 10
    /**
     * Paper type code: 0 no paper, 1 continuous paper, 2 hole paper, as mapped by the paper type
     * listener; passed unchanged to onConfirm.
     */
    var mPaperType = DEFAULT_INDEX
    private var supportCircle = PrinterConfig.model == "N40"
    /**
     * Receives the confirmed spec; if it is null, confirm still validates but neither reports nor
     * dismisses.
     */
    var iLabelSpecPopupView: ImageConfirmListener? = null

    companion object {
        const val DEFAULT_INDEX = 0
        /**
         * Upper bound for the rectangle height, used by both the focus check and the confirm
         * check.
         */
        const val maxHeight = 300
    }

    override fun getImplLayoutId(): Int {
        return R.layout.app_label_spec_popup_view
    }

    override fun onCreate() {
        // 初始化视图组件
        cvPreview = findViewById(R.id.lyPreview)
        // The preview card gets a ruler layout chosen by model, inflated with no parent and then
        // added to the card.
        LayoutInflater.from(context).inflate(if (PrinterConfig.model.equals("N40")) R.layout.app_layout_label_preview_ruler_n40 else R.layout.app_layout_label_preview_ruler, null, false).let { cvPreview.addView(it) }
        etLabelName = findViewById(R.id.etLabelName)
        etLabelWidth = findViewById(R.id.etLabelWidth)
        etLabelHeight = findViewById(R.id.etLabelHeight)
        ivClose = findViewById(R.id.ivClose)
        btnConfirm = findViewById(R.id.ibConfirm)
        rvPaperType = findViewById(R.id.rvPaperType)
        rvPaperType2 = findViewById(R.id.rvPaperType2)
        lyLabelShape = findViewById(R.id.lyLabelShape)
        lyLabelHeight = findViewById(R.id.lyLabelHeight)
        rvShape = findViewById(R.id.rvShape)
        rvOrientation = findViewById(R.id.rvOrientation)
        tvLabelWidth = findViewById(R.id.tvLabelWidth)
        tvWidth = findViewById(R.id.tvWidth)
        tvHeight = findViewById(R.id.tvHeight)
        rvPaperTypeList = findViewById(R.id.rvPaperTypeList)
        ivPreview = findViewById(R.id.ivPreview)
        tvTitle = findViewById(R.id.tvTitle)
        tvConfirm = findViewById(R.id.tvConfirm)
        clPaperTypeH = findViewById(R.id.clPaperTypeH)
        clPaperTypeV = findViewById(R.id.clPaperTypeV)
        // The title is narrowed to fit beside the confirm button: screen width minus 59dp minus
        // the confirm text's measured width plus 65dp. For example, on a 1080px screen where the
        // two dp amounts come to 177px and 195px and the text measures 60px, the title gets 1080 -
        // 177 - 255 = 648px.
        val paint = tvConfirm.paint
        val width1 = paint.measureText(context.getString(R.string.app_confirm)) + AppUtil.dpToPx(65f)
        val width = Resources.getSystem().displayMetrics.widthPixels - AppUtil.dpToPx(59f) - width1
        val layoutParams = tvTitle.layoutParams
        if (layoutParams != null) {
            layoutParams.width = width.toInt()
            tvTitle.requestLayout()
        }
        // 设置初始值
        if (mName.isNotEmpty()) etLabelName.setText(mName)
        // These fields are filled before the text watchers are added further down, so the starting
        // values do not pass through them.
        etLabelWidth.setText(mWidth.toString())
        etLabelHeight.setText(mHeight.toString())
        tvWidth.text = "${mWidth}mm"
        // A round label has one size, so the height caption repeats mWidth.
        tvHeight.text = "${if (rect) mHeight else mWidth}mm"
        // 适配器初始化
        if (PrinterConfig.isN40Model) {
            // Only N40 printers get a PaperTypeAdapter; on other models it stays null and every
            // safe call on it below is skipped.
            paperTypeAdapter = PaperTypeAdapter(context).apply {
                arrowRotated = horizontal
            }
        }
        rvPaperTypeList?.adapter = paperTypeAdapter
        // The strip is laid out in one row that cannot be scrolled sideways.
        rvPaperTypeList?.layoutManager = object : LinearLayoutManager(context, HORIZONTAL, false) {
            override fun canScrollHorizontally() = false
        }
        updatePaperTypeImage()
        // Starts empty; its items are added at the end of onCreate, after it has been attached to
        // one of the two paper type lists.
        val adapter = SingleSelectAdapter(context, arrayListOf())
        // The selected text, not the position, decides the code, because the N40 list leaves out
        // continuous paper: there position 1 is hole paper and maps to 2.
        adapter.setOnItemSelectedListener { position ->
            mPaperType = when (adapter.items[position]) {
                context.getString(R.string.app_no_paper) -> DEFAULT_INDEX
                context.getString(R.string.app_continuous_paper) -> 1
                context.getString(R.string.app_hole_paper) -> 2
                else -> DEFAULT_INDEX
            }
            updatePaperTypeImage()
        }
        // N40 always takes the horizontal paper type row; other models choose by the saved
        // USER_LANGUAGE, with a null value treated as default.
        val locale =
            if (PrinterConfig.isN40Model) "default" else AppPrefs.mSp.getString("USER_LANGUAGE", "default") ?: "default"
        // For these languages the paper type list sits in the vertical container and gets the
        // screen width minus 60dp as its available width; other languages, default included, use
        // the horizontal container.
        if (locale == "de" || locale == "en" || locale == "es" || locale == "fr" || locale == "it" || locale == "ja" || locale == "pt" || locale == "ru") {
            adapter.availableWidth =
                Resources.getSystem().displayMetrics.widthPixels - AppUtil.dpToPx(60f)
            clPaperTypeH.visibility = View.GONE
            clPaperTypeV.visibility = View.VISIBLE
            rvPaperType2.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            rvPaperType2.adapter = adapter
        } else {
            clPaperTypeH.visibility = View.VISIBLE
            clPaperTypeV.visibility = View.GONE
            rvPaperType.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            rvPaperType.adapter = adapter
        }
        // 标签形状选择
        val shapes =
            arrayListOf(context.getString(R.string.app_rectangle), context.getString(R.string.app_round))
        val shapeAdapter = SingleSelectAdapter(context, shapes)
        rvShape.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvShape.adapter = shapeAdapter
        // Picking a shape calls updateLabelSpec with reset false, so the saved size for that shape
        // replaces the fields: a rectangle loads SPEC_WIDTH and SPEC_HEIGHT (or the N40 keys), a
        // round label loads SPEC_CIRCLE_WIDTH.
        shapeAdapter.setOnItemSelectedListener { position ->
            when (position) {
                0 -> updateLabelSpec(false, false)
                1 -> updateLabelSpec(true, false)
            }
            updatePaperTypeImage()
        }
        if (rect) {
            shapeAdapter.setSelect(0)
        } else {
            shapeAdapter.setSelect(1)
        }
        // reset is true here so the caller's mWidth and mHeight are kept instead of being replaced
        // by saved sizes.
        updateLabelSpec(!rect, true)

        // 标签方向选择
        val orientations = arrayListOf(
            context.getString(R.string.app_vertical),
            context.getString(R.string.app_horizontal)
        )
        // Index 0 is vertical and 1 is horizontal; the selection is set again below from
        // horizontal.
        val orientationAdapter = SingleSelectAdapter(context, orientations).apply {
            setSelect(1)
        }
        rvOrientation.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvOrientation.adapter = orientationAdapter
        // Keeps horizontal, the N40 strip's arrow and the preview image in step with the chosen
        // orientation.
        orientationAdapter.setOnItemSelectedListener { position ->
            if (position == 0) {
                paperTypeAdapter?.arrowRotated = false
                horizontal = false
                updatePaperTypeImage()
            } else {
                paperTypeAdapter?.arrowRotated = true
                horizontal = true
                updatePaperTypeImage()
            }
        }
        if (horizontal)
            orientationAdapter.setSelect(1)
        else
            orientationAdapter.setSelect(0)

        ivClose.setOnClickListener {
           dismiss()
        }
        // Checks the width when the field loses focus. The text must be in range and written with
        // no extra characters: 5 fails the range, and 040 parses to 40 but prints back as 40, so
        // it is rejected too. The toast names the width when the rectangle is selected and uses
        // the height text otherwise.
        etLabelWidth.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && etLabelWidth.text.isNotEmpty()) {
                val s = etLabelWidth.text.toString()
                val size = s.toInt()
                if ((size.toString() == s && (size < minWidth || size > maxWidth)) || (size.toString() != s)) {
                    AppUtil.showToast(
                        context.resources.getString(
                            R.string.app_print_parameters_range_hint,
                            (if (shapeAdapter.isSelected(0)) context.getString(R.string.app_label_width) else context.getString(
                                R.string.app_label_height
                            )),
                            minWidth,
                            maxWidth
                        )
                    )
                    // The restored value is mWidth, which holds the width or the diameter.
                    etLabelWidth.setText(mWidth.toString())
                }
            }
        }
        etLabelWidth.addTextChangedListener(DimensionTextWatcher(this, shapeAdapter, 2))
        // Same focus check for the height, against 10 to 300, putting back mHeight when the value
        // is rejected.
        etLabelHeight.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && etLabelHeight.text.isNotEmpty()) {
                val s = etLabelHeight.text.toString()
                val size = s.toInt()
                if ((size.toString() == s && (size < minHeight || size > maxHeight)) || (size.toString() != s)) {
                    AppUtil.showToast(
                        context.resources.getString(
                            R.string.app_print_parameters_range_hint,
                            context.getString(R.string.app_label_height),
                            minHeight,
                            maxHeight
                        )
                    )
                    etLabelHeight.setText(mHeight.toString())
                }
            }
        }
        etLabelHeight.addTextChangedListener(HeightTextWatcher(this))
        btnConfirm.setOnClickListener {
            // A round label needs only the width field; a rectangle needs both.
            if ((!rect && etLabelWidth.text.isEmpty()) ||
                (rect && (etLabelWidth.text.isEmpty() || etLabelHeight.text.isEmpty()))
            ) {
                AppUtil.showToast(context.getString(R.string.app_dont_empty))
            }else{
                val name = etLabelName.text.toString()

                // The range is checked again here because the focus checks run only when a field
                // loses focus.
                val width = etLabelWidth.text.toString().toInt()
                if (width < minWidth || width > maxWidth) {
                    AppUtil.showToast(
                        context.resources.getString(
                            R.string.app_print_parameters_range_hint,
                            (if (shapeAdapter.isSelected(0)) context.getString(R.string.app_label_width) else context.getString(
                                R.string.app_label_height
                            )),
                            minWidth,
                            maxWidth
                        )
                    )
                    return@setOnClickListener
                }
                // A round label has a single diameter, so its height equals its width. On the N40 a
                // rectangle must be at least as tall as it is wide: width 100 with height 90 is
                // refused, and width 100 with height 150 is accepted. Other models take any height
                // in range, such as their default 40 x 30.
                val height = if (rect) {
                    val text = etLabelHeight.text.toString()
                    val h = text.toInt()
                    // 检查高度是否在最小和最大范围内
                    if (h < minHeight || h > maxHeight) {
                        // 超出范围，显示错误信息
                        AppUtil.showToast(
                            context.resources.getString(
                                R.string.app_print_parameters_range_hint,
                                context.getString(R.string.app_label_height),
                                minHeight,
                                maxHeight
                            )
                        )
                        return@setOnClickListener
                    } else if (PrinterConfig.isN40Model && h < width) {
                        // 低于宽度
                        AppUtil.showToast(context.getString(R.string.app_length_not_small_width))
                        return@setOnClickListener
                    } else {
                        h
                    }
                } else {
                    width
                }
                // 如果所有检查都通过，调用监听器并关闭视图
                if(iLabelSpecPopupView!=null){
                    // The shape goes out as the shape list position (0 rectangle, 1 round) and the
                    // orientation as 1 for horizontal, 0 for vertical.
                    iLabelSpecPopupView?.onConfirm(name,
                        width,
                        height,
                        mPaperType,
                        shapeAdapter.getSelectPosition(),
                        if (horizontal) 1 else 0)
                    // Dismissed only after the listener has been called.
                    dismiss()
                }

            }
        }
        // This list is changed in place, so each branch ends with notifyDataSetChanged.
        val paperTypes = adapter.items
        // N40 shows the shape selector and offers only no paper and hole paper; a mPaperType of 1
        // matches neither entry and leaves nothing selected.
        if (PrinterConfig.model.equals("N40")) {
            lyLabelShape.visibility = View.VISIBLE
            paperTypes.clear()
            paperTypes.addAll(
                arrayListOf(
                    context.getString(R.string.app_no_paper),
                    context.getString(R.string.app_hole_paper)
                )
            )
            when (mPaperType) {
                0 -> adapter.setSelect(0)
                2 -> adapter.setSelect(1)
            }
            adapter.notifyDataSetChanged()
        } else {
            // Other models hide the shape selector, so the shape stays as rect was on entry, and
            // offer all three paper types with position equal to the code.
            lyLabelShape.visibility = View.GONE
            paperTypes.clear()
            paperTypes.addAll(
                arrayListOf(
                    context.getString(R.string.app_no_paper),
                    context.getString(R.string.app_continuous_paper),
                    context.getString(R.string.app_hole_paper)
                )
            )
            when (mPaperType) {
                0 -> adapter.setSelect(0)
                1 -> adapter.setSelect(1)
                2 -> adapter.setSelect(2)
            }
            adapter.notifyDataSetChanged()
        }
    }
    /**
     * Maps mPaperType to the preview picture (the _v drawable when vertical) and to the N40
     * strip's own paperType code, which differs from mPaperType: 0 gives 1, 2 gives 0, and 1 gives
     * 0 on N40 or 2 elsewhere. Any other value changes nothing but still refreshes the strip.
     */
    fun updatePaperTypeImage() {
        when (mPaperType) {
            1 -> {
                // On N40, continuous paper sets only the strip code and leaves the preview image
                // as it was.
                if (PrinterConfig.model == "N40") {
                    paperTypeAdapter?.paperType = 0
                } else {
                    if (horizontal)
                        ivPreview?.setImageResource(R.drawable.app_image_paper_type_c)
                    else
                        ivPreview?.setImageResource(R.drawable.app_image_paper_type_c_v)
                    paperTypeAdapter?.paperType = 2
                }
            }

            2 -> {
                paperTypeAdapter?.paperType = 0
                if (horizontal)
                    ivPreview?.setImageResource(R.drawable.app_image_paper_type_b)
                else
                    ivPreview?.setImageResource(R.drawable.app_image_paper_type_b_v)
            }

            0 -> {
                paperTypeAdapter?.paperType = 1
                if (horizontal)
                    ivPreview?.setImageResource(R.drawable.app_image_paper_type_a)
                else
                    ivPreview?.setImageResource(R.drawable.app_image_paper_type_a_v)
            }
        }
        paperTypeAdapter?.notifyDataSetChanged()
    }

    /**
     * Switches the form between round (circle true) and rectangle. With reset false the stored
     * size for the new shape is read from AppPrefs into mWidth, mHeight and the fields; with reset
     * true the current values are kept. It also resizes the preview card and, on N40, the ruler
     * captions.
     */
    fun updateLabelSpec(circle: Boolean, reset: Boolean) {
        rect = !circle
        // The N40 strip draws a fixed size only for rectangles; fixedSize is also read below to
        // size the height caption.
        paperTypeAdapter?.fixedSize = rect
        if (circle) {
            previewHeight = 108
            lyLabelHeight.visibility = View.GONE
            tvLabelWidth.text = "${context.getString(R.string.app_diameter)}mm"
            etLabelWidth.hint = context.getString(R.string.app_diameter)
            if (!reset) {
                // Saved diameter, 50 when none was stored.
                mWidth = AppPrefs.mSp.getInt("SPEC_CIRCLE_WIDTH", 50)
                etLabelWidth.setText(mWidth.toString())
            }
            // The height caption gets the diameter even though it is hidden just below.
            tvHeight.text = "${mWidth}mm"
            val layoutParams = cvPreview.layoutParams
            if (layoutParams != null) {
                // The round preview card is 273dp high on every model; the rectangle branch sets
                // 213dp only on N40.
                layoutParams.height = AppUtil.dpToPx(273f)
                cvPreview.requestLayout()
            }
            tvHeight.visibility = View.GONE
        } else {
            previewHeight = 150
            lyLabelHeight.visibility = View.VISIBLE
            tvLabelWidth.text = context.getString(R.string.app_label_width)
            etLabelWidth.hint = context.getString(R.string.app_label_width)
            if (!reset) {
                if (PrinterConfig.isN40Model) {
                    // N40 keeps its own saved rectangle size, 100 x 150 by default, apart from the
                    // 40 x 30 default of other models.
                    mWidth = AppPrefs.mSp.getInt("SPEC_N40_WIDTH", 100)
                    mHeight = AppPrefs.mSp.getInt("SPEC_N40_HEIGHT", 150)
                } else {
                    mWidth = AppPrefs.mSp.getInt("SPEC_WIDTH", 40)
                    mHeight = AppPrefs.mSp.getInt("SPEC_HEIGHT", 30)
                }
                etLabelWidth.setText(mWidth.toString())
                etLabelHeight.setText(mHeight.toString())
            }
            tvHeight.text = "${mHeight}mm"
            if (PrinterConfig.isN40Model) {
                val layoutParams = cvPreview.layoutParams
                if (layoutParams != null) {
                    layoutParams.height = AppUtil.dpToPx(213f)
                    cvPreview.requestLayout()
                }
            }
            tvHeight.visibility = View.VISIBLE
        }
        // N40 captions are resized and moved per shape: the width caption is 141dp shifted 52dp
        // left for round, and 112dp shifted 38dp left for a rectangle.
        if (PrinterConfig.isN40Model) {
            tvWidth.lineEnable = true
            val params1 = tvWidth.layoutParams
            if (params1 != null) {
                params1.width = if (circle) AppUtil.dpToPx(141f) else AppUtil.dpToPx(112f)
                tvWidth.translationX =
                    AppUtil.dpToPx(if (circle) -52f else -38f).toFloat()
                tvWidth.requestLayout()
            }
            tvHeight.lineEnable = true
            val params2 = tvHeight.layoutParams
            if (params2 != null) {
                // fixedSize equals rect here, so the height caption is 157dp for a rectangle and
                // 141dp for a round label; with no strip adapter it gets width 0.
                params2.width =
                    if (paperTypeAdapter != null) AppUtil.dpToPx(if (paperTypeAdapter!!.fixedSize) 157f else 141f) else 0
                // Raised 10dp for a rectangle, left in place for a round label.
                tvHeight.translationY = if (circle) 0f else AppUtil.dpToPx(-10f).toFloat()
                tvHeight.requestLayout()
            }
        }
    }

    /**
     * Only stores the flag; onCreate reads it once to select the orientation, so call it before
     * the popup is created.
     */
    fun setHorizontal(horizontal: Boolean) {
        this.horizontal = horizontal
    }

    /**
     * Reflects the latest orientation, including changes the user made in the list.
     */
    fun isHorizontal() = horizontal

    /**
     * Only stores the flag; the form and shape selection follow it only when onCreate runs.
     */
    fun setRect(rect: Boolean) {
        this.rect = rect
    }

    fun setSupportCircle(supportCircle: Boolean) {
        this.supportCircle = supportCircle
    }
}
