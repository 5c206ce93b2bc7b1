package com.pelrinia.printer.label.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.util.MiscUtils
import app.viewattribute.ViewAttribute
import com.pelrinia.printer.label.bean.ExcelHeadItem
import com.pelrinia.printer.label.bean.PrintTemplateBean
import com.pelrinia.printer.label.view.contentview.PrintAreaContentView
import java.lang.ref.WeakReference

/**
 * The label editor's canvas. Its first child is the print area (tag "bg", label size in mm times
 * 8 px); every element is a child view whose id is its attribute's viewId. The element list, the
 * selected attribute and the current canvas are class-wide, as the content views read them.
 */
class LabelViewGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** Largest and smallest side, in px, an element may be resized to. */
    var maxSize = 8 * 100
    var minSize = 16

    /** True once an element was added or changed since the last save. */
    var isChanged = false

    private var canvasListener: CanvasViewListener? = null
    private var selectedView: View? = null
    private val framePaint = Paint().apply {
        color = Color.BLUE
        style = Paint.Style.STROKE
        strokeWidth = 2f
    }

    init {
        clipChildren = false
        setWillNotDraw(false)
        pivotX = 0f
        pivotY = 0f
    }

    fun setCanvasListener(listener: CanvasViewListener?) {
        canvasListener = listener
    }

    /**
     * Creates the print area of widthMm x heightMm (8 px a mm) and scales the canvas to fit its
     * parent's width. isReset drops every element.
     */
    fun initLabelSize(
        widthMm: Int, heightMm: Int, top: Int, isRect: Boolean, isReset: Boolean,
        bottomReserve: Int, isHorizontal: Boolean
    ) {
        if (isReset) {
            removeAllViews()
            attributeList.clear()
            attributeCache.clear()
            redoList.clear()
            removedViews.clear()
            selectedAttribute = null
            selectedView = null
        }
        getViewByTag()?.let { removeView(it) }
        val area = PrintAreaContentView(context, isRect)
        area.setHorizontal(isHorizontal)
        addView(area, 0, LayoutParams(widthMm * 8, heightMm * 8))
        maxSize = maxOf(widthMm, heightMm) * 8
        // Once laid out, the label fits the canvas, centred with a margin of 20 px each side.
        val measured = width > 0 && height > 0
        val scale = if (measured) minOf(width / (widthMm * 8f + 40f), height / (heightMm * 8f + 40f)) else 1f
        scaleX = scale
        scaleY = scale
        area.x = if (measured) (width / scale - widthMm * 8f) / 2 else 20f
        area.y = if (measured) (height / scale - heightMm * 8f) / 2 else top.toFloat()
        groupRef = WeakReference(this)
        requestLayout()
    }

    /** The print area (the child tagged "bg"). */
    fun getViewByTag(): View? {
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            if (view.tag == "bg") return view
        }
        return null
    }

    fun findChildById(viewId: Int): View? {
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            if (view.id == viewId) return view
        }
        return null
    }

    fun getSelectedAttribute(): ViewAttribute? = selectedAttribute

    /** Marks view and its attribute as the selected element and tells the canvas listener. */
    fun selectView(view: View, attribute: ViewAttribute) {
        for (item in attributeList) {
            if (item !== attribute) item.isSelect = false
        }
        attribute.isSelect = true
        selectedAttribute = attribute
        selectedView = view
        textViewRef = null
        barcodeViewRef = null
        qrCodeViewRef = null
        pictureViewRef = null
        shapeViewRef = null
        lineViewRef = null
        when (view) {
            is BarcodeView -> barcodeViewRef = WeakReference(view)
            is PictureView -> pictureViewRef = WeakReference(view)
            is CustomShapeView -> shapeViewRef = WeakReference(view)
            is CustomLineView -> lineViewRef = WeakReference(view)
            is ImageView -> qrCodeViewRef = WeakReference(view)
            is TextView -> textViewRef = WeakReference(view)
        }
        canvasListener?.selectView(view, attribute)
        invalidate()
    }

    /** Clears the selection; item is the content view's touch state that asked for it. */
    fun clearSelection(item: Any? = null) {
        for (attr in attributeList) attr.isSelect = false
        if (selectedAttribute != null) {
            selectedAttribute = null
            selectedView = null
            canvasListener?.unSelectView()
        }
        invalidate()
    }

    fun onItemDragged() {
        isChanged = true
        selectedView?.let { view ->
            selectedAttribute?.let {
                it.xPosition = view.x
                it.yPosition = view.y
            }
        }
        invalidate()
    }

    /** Puts an element's laid-out view in the element list and selects it if its attribute is. */
    fun addViewToGroup(view: View, attribute: ViewAttribute) {
        updateAttribute(this, attribute, 7)
        if (attribute.isSelect) selectView(view, attribute)
    }

    /** Views taken off the canvas by delete or undo, kept so that undo or redo can put them back. */
    private val removedViews = HashMap<Int, View>()

    /** Steps undone, newest last; any new change drops them. */
    private val redoList = ArrayList<ViewAttribute>()

    private fun same(a: ViewAttribute, b: ViewAttribute) = a.copy(isSelect = false) == b.copy(isSelect = false)

    /** Records attribute's state as a step in attributeCache, unless it is the element's last one. */
    fun record(attribute: ViewAttribute) {
        val last = attributeCache.lastOrNull { it.viewId == attribute.viewId }
        if (last != null && same(last, attribute)) return
        attributeCache.add(MiscUtils.cloneAttribute(attribute))
        redoList.clear()
    }

    /**
     * Takes back the last step that changed something: the element goes back to its state before
     * it, or off the canvas if the step added it.
     */
    fun undo() {
        while (true) {
            val step = attributeCache.removeLastOrNull() ?: return
            redoList.add(step)
            val before = attributeCache.lastOrNull { it.viewId == step.viewId }
            if (before != null && same(before, step)) continue
            restore(before ?: MiscUtils.cloneAttribute(step).apply { isDelete = true })
            return
        }
    }

    /** Does again the last step that undo took back. */
    fun redo() {
        while (true) {
            val step = redoList.removeLastOrNull() ?: return
            val before = attributeCache.lastOrNull { it.viewId == step.viewId }
            attributeCache.add(step)
            if (before != null && same(before, step)) continue
            restore(step)
            return
        }
    }

    /** Gives the element with snapshot's viewId that state, taking its view off or putting it back. */
    private fun restore(snapshot: ViewAttribute) {
        clearSelection()
        MiscUtils.applyAttribute(MiscUtils.cloneAttribute(snapshot).apply { isSelect = false })
        val view = findChildById(snapshot.viewId) ?: removedViews[snapshot.viewId] ?: return
        if (snapshot.isDelete) {
            removeView(view)
            removedViews[snapshot.viewId] = view
        } else {
            if (view.parent == null) addView(view)
            removedViews.remove(snapshot.viewId)
            view.x = snapshot.xPosition
            view.y = snapshot.yPosition
            view.rotation = snapshot.rotationAngle
            if (snapshot.width > 0 && snapshot.height > 0) {
                view.layoutParams = view.layoutParams.apply { width = snapshot.width; height = snapshot.height }
            }
            if (view is TextView && (snapshot.viewType == 0 || snapshot.viewType == 2)) {
                view.text = snapshot.text
                view.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, snapshot.textSize.toFloat())
            }
        }
        isChanged = true
        refreshLayout()
    }

    fun setPrintAreaVisible(visible: Boolean) {
        (getViewByTag() as? PrintAreaContentView)?.printDashVisible = visible
    }

    fun refreshLayout() {
        requestLayout()
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val view = selectedView ?: return
        if (view.parent !== this) return
        canvas.save()
        canvas.rotate(view.rotation, view.x + view.pivotX, view.y + view.pivotY)
        canvas.drawRect(view.x, view.y, view.x + view.width, view.y + view.height, framePaint)
        canvas.restore()
    }

    /** x of the last element (Excel ones included unless [exceptExcel]), or the print area's. */
    private fun lastItem(exceptExcel: Boolean): ViewAttribute? =
        attributeList.lastOrNull { !it.isDelete && !(exceptExcel && it.isExcel) }

    fun getLastItemLocationX(): Float = lastItem(false)?.xPosition ?: (getViewByTag()?.x ?: 0f)

    /** Just below the last element, so a new one doesn't cover it; the print area's top if none. */
    fun getLastItemLocationY(): Float =
        lastItem(false)?.let { it.yPosition + it.height } ?: (getViewByTag()?.y ?: 0f)

    fun getLastItemExceptExcelLocationX(): Float = lastItem(true)?.xPosition ?: (getViewByTag()?.x ?: 0f)

    fun getLastItemExceptExcelLocationY(): Float =
        lastItem(true)?.let { it.yPosition + it.height } ?: (getViewByTag()?.y ?: 0f)

    /** Shows or hides every element bound to an Excel column. */
    fun setExcelElementVisible(visibility: Int) {
        for (attr in attributeList) {
            if (attr.isExcel && !attr.isDelete) findChildById(attr.viewId)?.visibility = visibility
        }
    }

    /**
     * Aligns the selected element in the print area: 0 left, 1 centre across, 2 right, 3 top,
     * 4 centre down, 5 bottom.
     */
    fun setAligning(mode: Int) {
        val attr = selectedAttribute ?: return
        val view = findChildById(attr.viewId) ?: return
        val area = getViewByTag() ?: return
        when (mode) {
            0 -> view.x = area.x
            1 -> view.x = area.x + (area.width - view.width) / 2f
            2 -> view.x = area.x + area.width - view.width
            3 -> view.y = area.y
            4 -> view.y = area.y + (area.height - view.height) / 2f
            5 -> view.y = area.y + area.height - view.height
        }
        onItemDragged()
        record(attr)
    }

    /** The saved element's kind, inverse, rotation and bounds (min x, min y, max x, max y). */
    fun fillCommonAttributes(component: String, oneElement: PrintTemplateBean.OneElement, attr: ViewAttribute) {
        oneElement.component = component
        oneElement.inverse = attr.isInverse
        oneElement.rotation = attr.rotationAngle
        val points = mutableListOf<Float>()
        findChildById(attr.viewId)?.let {
            val c = LabelPreviewViewGroup.getViewCorners(it)
            points.add(minOf(c[0], c[2], c[4], c[6]))
            points.add(minOf(c[1], c[3], c[5], c[7]))
            points.add(maxOf(c[0], c[2], c[4], c[6]))
            points.add(maxOf(c[1], c[3], c[5], c[7]))
        }
        oneElement.position = points
    }

    /** Shows one Excel row: each element bound to a column key takes that column's cell. */
    fun setExcelData(list: List<ExcelHeadItem>, hasTitle: Boolean) {
        for (item in list) {
            for (attr in attributeList) {
                if (!attr.isExcel || attr.isDelete || attr.excelKey != item.key) continue
                attr.text = if (hasTitle) "${item.key}: ${item.value}" else item.value
                (findChildById(attr.viewId) as? TextView)?.text = attr.text
            }
        }
        isChanged = true
        requestLayout()
    }

    /** Removes the selected element, unless it is locked. */
    fun deleteSelected() {
        val attr = selectedAttribute ?: return
        if (attr.isLock) return
        findChildById(attr.viewId)?.let {
            removeView(it)
            removedViews[attr.viewId] = it
        }
        attr.isDelete = true
        record(attr)
        isChanged = true
        clearSelection()
    }

    /** Turns the selected element a quarter turn clockwise, unless it is locked. */
    fun rotateSelected() {
        val attr = selectedAttribute ?: return
        if (attr.isLock) return
        val view = findChildById(attr.viewId) ?: return
        attr.rotationAngle = (attr.rotationAngle + 90f) % 360f
        view.rotation = attr.rotationAngle
        record(attr)
        isChanged = true
        invalidate()
    }

    /** Removes every element, keeping the print area. */
    fun clearElements() {
        for (attr in attributeList) {
            if (!attr.isDelete) findChildById(attr.viewId)?.let {
                removeView(it)
                removedViews[attr.viewId] = it
            }
            attr.isDelete = true
            record(attr)
        }
        isChanged = true
        clearSelection()
    }

    companion object {
        /** The canvas of the open editor. */
        @JvmField
        var groupRef: WeakReference<LabelViewGroup>? = null

        /** The selected element, null when none. */
        @JvmField
        var selectedAttribute: ViewAttribute? = null

        /** Every element placed on the canvas (deleted ones keep isDelete = true). */
        @JvmField
        val attributeList: MutableList<ViewAttribute> = ArrayList()

        /** The editing steps: a copy of an element as placed and after each change, oldest first. */
        @JvmField
        val attributeCache: MutableList<ViewAttribute> = ArrayList()

        // The selected element's view, by kind.
        @JvmField var textViewRef: WeakReference<TextView>? = null
        @JvmField var barcodeViewRef: WeakReference<BarcodeView>? = null
        @JvmField var qrCodeViewRef: WeakReference<ImageView>? = null
        @JvmField var pictureViewRef: WeakReference<PictureView>? = null
        @JvmField var shapeViewRef: WeakReference<CustomShapeView>? = null
        @JvmField var lineViewRef: WeakReference<CustomLineView>? = null

        /**
         * Puts attribute in the element list (replacing the entry with its viewId) after a change
         * of the given kind (4 text added, 7 view laid out, 3 moved, ...), and tells the listener.
         */
        @JvmStatic
        fun updateAttribute(group: LabelViewGroup, attribute: ViewAttribute, code: Int) {
            val index = attributeList.indexOfFirst { it === attribute || it.viewId == attribute.viewId }
            if (index < 0) attributeList.add(attribute) else attributeList[index] = attribute
            group.record(attribute)
            group.isChanged = true
            group.canvasListener?.onLayoutChanged(attribute)
            group.invalidate()
        }

        /** Sets view's size and records it on the attribute. */
        @JvmStatic
        fun resizeView(view: View, attribute: ViewAttribute, width: Int, height: Int) {
            val params = view.layoutParams
            params.width = width
            params.height = height
            view.layoutParams = params
            attribute.width = width
            attribute.height = height
        }
    }
}
