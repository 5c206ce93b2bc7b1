/*
 * A one-shot global layout listener that finishes adding a line (type 0) or a shape (any other
 * type) once the view has been measured. Each branch unregisters itself, moves the view to the
 * attribute's position, takes its size from the measurement and centres the rotation pivot. It
 * then may record the attribute with code 7 and select the view, and may store a clone in
 * attributeCache. The branches differ only in the cast and in whether an existing width is kept.
 */
package com.pelrinia.printer.label.view.contentview

import android.view.View
import android.view.ViewTreeObserver
import com.pelrinia.printer.label.view.CustomLineView
import com.pelrinia.printer.label.view.CustomShapeView
import com.pelrinia.printer.label.view.LabelViewGroup
import app.util.MiscUtils
import app.viewattribute.ViewAttribute

class ViewLayoutListener(
    private val view: View,
    private val item: ViewAttribute,
    private val needRefresh: Boolean,
    private val viewGroup: LabelViewGroup, private val isSelected: Boolean,
    private val cache: Boolean,
    private val type: Int
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        when (type) {
            0 -> {// 线段
                val lineView = view as CustomLineView
                // The listener is removed first, so a later layout, for example after a move or
                // resize, does not reset the position or add another cached copy.
                lineView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // 调整标签在面板上的位置
                lineView.x = item.xPosition
                lineView.y = item.yPosition

                // 获取标签的高宽属性
                if (item.width == 0) {
                    // A line takes its measured size only when no width was stored. A saved 300 by
                    // 14 line keeps that size, while a new line with width 0 records what layout
                    // produced, such as 200 by 14.
                    item.height = lineView.measuredHeight
                    item.width = lineView.measuredWidth
                }

                //设置旋转变化的参考中心点
                if (lineView.rotation != 0f) {
                    // For a 200 by 14 line rotated 45 degrees the pivot becomes (100, 7), so the
                    // line turns about its centre.
                    lineView.pivotX = lineView.width / 2f
                    lineView.pivotY = lineView.height / 2f
                }

                // 设置标签是否更新
                if (needRefresh) {
                    // 更新标签在标签集合中的属性
                    LabelViewGroup.updateAttribute(viewGroup, item, 7)

                    // 设置标签的选中状态
                    if (isSelected) {
                        item.isSelect = true
                        viewGroup.selectView(lineView, item)
                    }
                }

                // 将新增的标签数据添加到缓存集合
                if (cache) LabelViewGroup.attributeCache.add(MiscUtils.cloneAttribute(item))
            }
            else -> {// 图形
                val shapeView = view as CustomShapeView
                // As in the line branch, removing the listener first keeps this work to the first
                // layout pass.
                shapeView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // 调整标签在面板上的位置
                shapeView.x = item.xPosition
                shapeView.y = item.yPosition

                // 获取标签的高宽属性
                item.height = shapeView.measuredHeight
                // Shapes always take the measured size, whatever width was stored before.
                item.width = shapeView.measuredWidth

                // 设置旋转变化的参考中心点
                if (shapeView.rotation != 0f) {
                    shapeView.pivotX = shapeView.width / 2f
                    // The centre pivot is set only when the shape is rotated; an unrotated shape
                    // keeps its pivot as it is.
                    shapeView.pivotY = shapeView.height / 2f
                }

                // 设置标签是否更新
                if (needRefresh) {
                    // 更新标签在标签集合中的属性
                    LabelViewGroup.updateAttribute(viewGroup, item, 7)

                    // 设置标签的选中状态
                    if (isSelected) {
                        item.isSelect = true
                        viewGroup.selectView(shapeView, item)
                    }
                }

                // 处理缓存数据
                if (cache) LabelViewGroup.attributeCache.add(MiscUtils.cloneAttribute(item))
            }
        }
    }
}
