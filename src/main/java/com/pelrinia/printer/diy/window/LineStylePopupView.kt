/*
 * A bottom popup for picking a line style on a WheelSelectorView backed by a LineStyleAdapter. The
 * caller sets the selected position and the normal and selected colours as plain fields before
 * creation. onCreate builds the adapter, hands it the colour channels and moves the wheel to the
 * stored position. The back and confirm icons share LineStyleClickListener, told apart by the
 * codes 0 and 1.
 */
package com.pelrinia.printer.diy.window

import android.content.Context
import android.widget.ImageView
import androidx.annotation.ColorInt
import com.brabenia.common.dialog.CommonBottomPopupView
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.adapter.LineStyleAdapter
import com.pelrinia.printer.diy.view.WheelSelectorView

class LineStylePopupView(context: Context) : CommonBottomPopupView(context) {
    var iLineStylePopupView: ChoiceConfirmListener? = null
        set(value) {
            field = value
        }

    private lateinit var mLineAdapter: LineStyleAdapter
    lateinit var wheelSelectorView: WheelSelectorView
    private lateinit var ivBack: ImageView
    private lateinit var ivSure: ImageView

    /**
     * The getter returns whatever was last stored here, starting at 0, and this file does not
     * update it from the wheel.
     */
    private var selectedPosition = 0
    private var normalColor = 0
    private var selectedColor = 0

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }

    fun getNormalColor(): Int {
        return normalColor
    }

    fun setNormalColor(@ColorInt normalColor: Int) {
        this.normalColor = normalColor
    }

    fun getSelectedColor(): Int {
        return selectedColor
    }

    fun setSelectedColor(@ColorInt selectedColor: Int) {
        this.selectedColor = selectedColor
    }

    override fun getImplLayoutId(): Int {
        return R.layout.widget_line_style
    }

    /**
     * The colours and selectedPosition are copied into the adapter and wheel here, so their
     * setters must be called before onCreate() runs.
     */
    override fun onCreate() {
        mLineAdapter = LineStyleAdapter()

        wheelSelectorView = findViewById(R.id.lineRight)
        ivBack = findViewById(R.id.ivBack)
        ivSure = findViewById(R.id.ivSure)

        // The adapter is attached before the channels are set and before the wheel is positioned,
        // so selectPosition has items to move to.
        wheelSelectorView.setAdapter(mLineAdapter)
        ivBack.setOnClickListener(LineStyleClickListener(this, 0))
        ivSure.setOnClickListener(LineStyleClickListener(this, 1))

        // Each channel is masked but not shifted, so it keeps its bit position. For example,
        // 0xFF336699 gives red 0x330000, green 0x006600 and blue 0x000099, and the alpha byte is
        // dropped.
        mLineAdapter.normalRed = normalColor and 0xff0000
        mLineAdapter.normalGreen = normalColor and 0x00ff00
        mLineAdapter.normalBlue = normalColor and 0x0000ff
        mLineAdapter.selectedRed = selectedColor and 0xff0000
        mLineAdapter.selectedGreen = selectedColor and 0x00ff00
        mLineAdapter.selectedBlue = selectedColor and 0x0000ff
        wheelSelectorView.selectPosition(selectedPosition, false)
    }
}
