/*
 * Builds and updates line elements on the label canvas reached through LabelViewGroup.groupRef.
 * addLineView creates a CustomLineView from a ViewAttribute, sizes it, gives it an id, attaches a
 * LabelTouchListener and adds it to the group. A ViewLayoutListener then finishes position, size,
 * selection and caching once layout has run. updateLineWidth changes the selected line through
 * selectedAttribute and lineViewRef, and refreshLineView reapplies a stored attribute to an
 * existing view. Apart from touchedItem, the touch fields are not read here; the helper itself is
 * handed to each LabelTouchListener.
 */
package com.pelrinia.printer.label.view.contentview

import com.pelrinia.printer.MyApp
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.pelrinia.printer.label.view.CanvasViewListener
import com.pelrinia.printer.label.view.CustomLineView
import com.pelrinia.printer.label.view.LabelViewGroup
import app.util.MiscUtils
import app.viewattribute.ViewAttribute

class LineContentHelper {

    var downTime: Long = 0

    var moved = false
    var longPressed = false
    var selected = false

    /**
     * Read once from the application context when the helper is created; the value is in device
     * pixels.
     */
    val touchSlop =
        ViewConfiguration.get(MyApp.instance).scaledTouchSlop // 移动的距离

    var downX: Float = 0f // 触摸点X坐标
    var downY: Float = 0f
    var touchedItem: CanvasViewListener? = null  // 被触摸的标签内容对象

    /**
     * 添加线段标签
     *
     * @param lineAttr 线段属性
     */
    @JvmOverloads
    fun addLineView(
        lineAttr: ViewAttribute, isFirst: Boolean = true,
        isSelected: Boolean = true
    ) {
        // Without a live canvas the call does nothing. The group is reached through a reference
        // whose get() may return null.
        val viewGroup = LabelViewGroup.groupRef?.get() ?: return

        // 取消所有标签对象的选中状态
        viewGroup.clearSelection(touchedItem)

        // 创建线段标签
        val lineView = CustomLineView(viewGroup.context)

        // 添加线段内容到面板上
        val width = lineAttr.width
        val height = lineAttr.height
        // Thickness is millimetres times 8, truncated: 0.5 mm gives 4 and 1.3 mm gives 10, since
        // 10.4 is cut down.
        val lineWidth = (lineAttr.lineWidthMM * 8f).toInt()
        // A stored width above 0 keeps the saved size. Otherwise a new line defaults to 200 wide
        // and thickness plus 10 high, for example 14 for 0.5 mm.
        val params: FrameLayout.LayoutParams = if (width > 0)
            FrameLayout.LayoutParams(width, height)
        else
            FrameLayout.LayoutParams(200, lineWidth + 10)

        lineView.layoutParams = params
        lineView.setLineIntervals(lineAttr.lineIntervals)
        lineView.setLineWidth(lineWidth)
        lineView.rotation = lineAttr.rotationAngle

        // 设置线段的id及是否为新增
        if (isFirst) {
            // A new element gets a fresh id, which is written back to the attribute. A restored
            // element reuses its saved viewId, so findChildById can find it again later.
            lineView.id = View.generateViewId()
            lineAttr.viewId = lineView.id
        } else
            lineView.id = lineAttr.viewId

        // 设置线段的选中状态
        lineAttr.isSelect = false

        // 设置触屏处理器
        LabelViewGroup.groupRef?.get()?.let {
            // Lines pass 0 as the listener's third argument, while text views pass 5.
            lineView.setOnTouchListener(LabelTouchListener(this, it, 0))
        }

        viewGroup.addView(lineView)
        // Position, size, pivot, the attribute update, selection and the cached copy are handled
        // once layout has produced measured sizes. cache is always true here, so each added line
        // also lands in attributeCache.
        lineView.viewTreeObserver.addOnGlobalLayoutListener(
            ViewLayoutListener(
                lineView,
                lineAttr,
                isFirst,
                viewGroup,
                isSelected,
                cache = true,
                0
            )
        )
    }

    /**
     * 设置线段的粗细
     *
     * @param lineWidthMM 线段粗细(单位：毫米)
     */
    fun updateLineWidth(lineWidthMM: Float) {
        // The method acts only when the selected element has viewType 7 and the thickness actually
        // changes. lineViewRef must also still hold a view.
        val selectedAttr = LabelViewGroup.selectedAttribute
        if (selectedAttr == null || selectedAttr.viewType != 7) return

        if (selectedAttr.lineWidthMM != lineWidthMM &&
            LabelViewGroup.lineViewRef?.get() != null
        ) {
            val attr = LabelViewGroup.selectedAttribute!!
            val lineView = LabelViewGroup.lineViewRef!!.get() as CustomLineView

            // 调整线段的高度参数
            val width = attr.width
            // The same times-8 rule as addLineView applies, and the height is thickness plus 10: 1
            // mm gives 8 and 18. The stored width is kept.
            val newLineWidthDP = (8f * lineWidthMM).toInt()
            val lineHeight = newLineWidthDP + 10
            val params = FrameLayout.LayoutParams(
                width,
                lineHeight
            )

            lineView.layoutParams = params
            lineView.setLineWidth(newLineWidthDP)

            // 更新线段数据集合中的状态
            attr.lineWidthMM = lineWidthMM
            // The attribute's height is updated to match the new params, so a later
            // refreshLineView rebuilds the same size.
            attr.height = lineHeight
            // The change is recorded in the group with code 24, and a LineViewLayoutListener of
            // kind 1 then runs after the new layout.
            LabelViewGroup.groupRef?.get()
                ?.let { LabelViewGroup.updateAttribute(it, attr, 24) }

            // 设置线段的显示状态
            lineView.viewTreeObserver.addOnGlobalLayoutListener(
                LineViewLayoutListener(lineView, 1)
            )
        }
    }

    /**
     * 刷新线段标签
     *
     * @param lineAttr 线段属性
     */
    fun refreshLineView(lineAttr: ViewAttribute) {
        // The view is looked up by the attribute's saved viewId. If none is found, only the
        // selection flag and the layout refresh at the end are applied.
        val view = LabelViewGroup.groupRef?.get()?.findChildById(lineAttr.viewId) as CustomLineView?

        if (view != null) {
            // 设置线段的属性：旋转角度、id、样式
            view.rotation = lineAttr.rotationAngle
            view.id = lineAttr.viewId
            // Passing 0 removes whatever background the view had before the stored attributes are
            // reapplied.
            view.setBackgroundResource(0)

            // 调整标签在面板中的位置
            view.x = lineAttr.xPosition
            view.y = lineAttr.yPosition

            // 调整线段的高度属性
            view.layoutParams = FrameLayout.LayoutParams(
                lineAttr.width,
                lineAttr.height
            )

            // 设置线段的间隔样式
            view.setLineIntervals(lineAttr.lineIntervals)
            // 设置线段的粗细
            view.setLineWidth((lineAttr.lineWidthMM * 8f).toInt())

            MiscUtils.applyAttribute(lineAttr)
        }

        // 更新线段的选中状态
        lineAttr.isSelect = false
        // This runs even when no view was found, so every call ends with a canvas refresh.
        LabelViewGroup.groupRef?.get()?.refreshLayout()
    }
}
