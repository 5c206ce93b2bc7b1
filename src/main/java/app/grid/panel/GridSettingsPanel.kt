/*
 * Grid settings panel shown in an expand layout. expand() looks up its controls and fills them
 * from the bound gridElement or from defaults while listenersEnabled is off. It then attaches the
 * listeners, and when the element passed in is missing or not type 1 it makes a new grid at once.
 * createElement() builds that grid from the current control values, sizes it from noteLayout's
 * width, and adds and selects it there. The listener classes read and write gridElement, mLvLine
 * and mLvBorder through this panel, so those members are shared state.
 */
package app.grid.panel

import android.content.Context
import android.util.Log
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.listeners.MultiClickListener
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.view.ElementExpander
import com.pelrinia.printer.diy.view.ExpandLayout
import com.pelrinia.printer.diy.view.LineView
import com.pelrinia.printer.diy.view.NumberAdjuster
import com.pelrinia.printer.diy.view.element.Element
import com.pelrinia.printer.diy.view.element.GridElement
import com.pelrinia.printer.diy.window.ChoiceConfirmListener
import com.pelrinia.printer.diy.window.LineStylePopupView
import com.pelrinia.printer.util.PopupUtil
import com.pelrinia.printer.util.ConsumingClickListener

internal class GridSettingsPanel : ElementExpander() {

    /**
     * Border and inner-line previews. GridBorderListener and GridLineListener set their line type
     * after a popup choice, and GridClickListener reads it to preselect the popup.
     */
    lateinit var mLvBorder: LineView
    lateinit var mLvLine: LineView
    private lateinit var mNumAdjCol: NumberAdjuster
    private lateinit var mNumAdjRow: NumberAdjuster
    private var orientationHorizontalButton: ImageView? = null
    private var orientationVerticalButton: ImageView? = null
    private var borderLabel: TextView? = null
    private var lineLabel: TextView? = null
    private var lineColorGroup: RadioGroup? = null
    private var borderColorGroup: RadioGroup? = null
    /**
     * Set only by bindElement, which stores null for any element that is not a GridElement, and by
     * createElement.
     */
    var gridElement: GridElement? = null
        private set
    /**
     * Kept from the last expand() call so GridBorderListener can reach it when the keyboard shows
     * or hides; null until then.
     */
    var expandLayout: ExpandLayout? = null
    /** Off while expand() fills in the controls, so that is not taken for the user's edits. */
    var listenersEnabled = false

    override fun getContentHeight(): Int = R.layout.popwindow_grid_sub_diy

    override fun getLayoutHeight(): Int = 1

    override fun expand(expandLayout: ExpandLayout, element: Element?) {
        super.expand(expandLayout, element)
        this.expandLayout = expandLayout
        mNumAdjRow = expandLayout.findViewById(R.id.rowAdjuster)
        mNumAdjCol = expandLayout.findViewById(R.id.colAdjuster)
        orientationHorizontalButton = expandLayout.findViewById(R.id.orientationHorizontalButton)
        orientationVerticalButton = expandLayout.findViewById(R.id.orientationVerticalButton)
        borderLabel = expandLayout.findViewById(R.id.borderLabel)
        mLvBorder = expandLayout.findViewById(R.id.borderLineView)
        lineLabel = expandLayout.findViewById(R.id.lineLabel)
        mLvLine = expandLayout.findViewById(R.id.lineLineView)
        borderColorGroup = expandLayout.findViewById(R.id.borderColorGroup)
        lineColorGroup = expandLayout.findViewById(R.id.lineColorGroup)
        mLvBorder.setLineType(3)
        expandLayout.findViewById<ImageView>(R.id.addGridButton).setOnClickListener(MultiClickListener(13, this, expandLayout))
        expandLayout.findViewById<ConstraintLayout>(R.id.resetSettingsButton).setOnClickListener(ConsumingClickListener(1))
        // Suppress the color listeners while the controls are filled in
        listenersEnabled = false
        var rowNum: Int
        var colNum: Int
        var lineType: Int
        var borderType: Int
        var lineColor: Int
        var borderColor: Int
        // Which branch runs depends on whatever gridElement holds at this point. With no grid, the
        // controls show a 4 by 4 grid, line type 0, border type 1 and the black button in both
        // color groups.
        if (gridElement != null) {
            rowNum = gridElement!!.rowNum
            colNum = gridElement!!.colNum
            lineType = gridElement!!.lineType
            borderType = gridElement!!.borderType
            lineColor = gridElement!!.lineColor
            borderColor = gridElement!!.borderColor
        } else {
            rowNum = 4
            colNum = 4
            lineType = 0
            borderType = 1
            lineColor = -0x1000000
            borderColor = -0x1000000
        }
        mNumAdjRow.setValue(rowNum)
        mNumAdjCol.setValue(colNum)
        mLvLine.setLineType(lineType)
        mLvBorder.setLineType(borderType)
        // Only the exact gray and white values pick those buttons; any other color, custom ones
        // included, shows as black.
        when (lineColor) {
            -0x808081 -> lineColorGroup!!.check(R.id.lineColorGray)
            -1 -> lineColorGroup!!.check(R.id.lineColorWhite)
            else -> lineColorGroup!!.check(R.id.lineColorBlack)
        }
        when (borderColor) {
            -0x808081 -> borderColorGroup!!.check(R.id.borderColorGray)
            -1 -> borderColorGroup!!.check(R.id.borderColorWhite)
            else -> borderColorGroup!!.check(R.id.borderColorBlack)
        }
        // Any color listener already on these groups ignores the check calls above, because the
        // flag is off until here. The new listeners are attached only after the fills.
        listenersEnabled = true
        // The row adjuster feeds GridLineListener, which sets rowNum, and the column adjuster
        // feeds GridBorderListener, which sets colNum.
        mNumAdjRow.setValueChangeListener(GridLineListener(this))
        mNumAdjCol.setValueChangeListener(GridBorderListener(this))
        orientationHorizontalButton!!.setOnClickListener(GridClickListener(this, 0))
        orientationVerticalButton!!.setOnClickListener(GridClickListener(this, 1))
        lineColorGroup!!.setOnCheckedChangeListener(GridColorListener(this, 0))
        borderColorGroup!!.setOnCheckedChangeListener(GridColorListener(this, 1))
        lineLabel!!.setOnClickListener(GridClickListener(this, 2))
        borderLabel!!.setOnClickListener(GridClickListener(this, 3))
        Log.i("MyAppLog_" + "TAG", "onOpen element=$element")
        // A new grid of orientation 0 is built here, after the controls are filled, because
        // createElement copies its rows, columns, colors and line types from those controls.
        if (element == null || element.type != 1) {
            createElement(0)
        }
    }

    override fun bindElement(e: Element?) {
        gridElement = e as? GridElement
    }

    /**
     * Needs expand() to have run first, since it reads the looked-up controls, and the lateinit
     * adjusters throw otherwise. It also needs noteLayout to be set.
     */
    fun createElement(orientation: Int) {
        val element: GridElement? = GridElement(context)
        element!!.orientation = orientation
        var width: Int
        var height: Int
        // Orientation 0 is wider than tall, and any other value is taller than wide. With a
        // noteLayout 1000 wide, the long side is 886 and the short side is 886 / 1.33, truncated
        // to 666.
        if (orientation == 0) {
            width = (noteLayout!!.width * 0.886f).toInt()
            height = (width / 1.33f).toInt()
        } else {
            height = (noteLayout!!.width * 0.886f).toInt()
            width = (height / 1.33f).toInt()
        }
        element!!.layoutParams = FrameLayout.LayoutParams(width, height)
        element!!.rowNum = mNumAdjRow.getValue()
        element!!.colNum = mNumAdjCol.getValue()
        // With no button checked the id is -1, and the grid gets the black value, matching the
        // else branches.
        val lineColorId: Int = lineColorGroup!!.getCheckedRadioButtonId()
        if (lineColorId == R.id.lineColorGray) {
            element!!.lineColor = -0x808081
        } else if (lineColorId == R.id.lineColorWhite) {
            element!!.lineColor = -0x1
        } else {
            element!!.lineColor = -0x1000000
        }
        val borderColorId: Int = borderColorGroup!!.getCheckedRadioButtonId()
        if (borderColorId == R.id.borderColorGray) {
            element!!.borderColor = -0x808081
        } else if (borderColorId == R.id.borderColorWhite) {
            element!!.borderColor = -0x1
        } else {
            element!!.borderColor = -0x1000000
        }
        element!!.borderType = mLvBorder.getLineType()
        element!!.setLineType(mLvLine.getLineType())
        // Stored before the grid is added, so later listener edits go to this new grid.
        this.gridElement = element
        noteLayout!!.addElement(element)
        noteLayout!!.setSelectedElement(element)
        noteLayout!!.refresh()
    }

    companion object {

        /**
         * In the companion so GridClickListener can call it without a panel instance. The popup
         * starts with lineType as its selected position and holds the given listener.
         */
        fun showLineStylePopup(context: Context,
                               lineType: Int,
                               listener: ChoiceConfirmListener?) {
            val popup: LineStylePopupView? = LineStylePopupView(context)
            popup!!.iLineStylePopupView = listener
            popup!!.setNormalColor(-0x1e1d1a)
            popup!!.setSelectedColor(-0x1000000)
            popup!!.setSelectedPosition(lineType)
            PopupUtil.showBottomPopup(popup, false)
        }
    }
}
