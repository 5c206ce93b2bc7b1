/*
 * A one-shot layout listener that finishes placing a picture element after its PictureView has
 * been measured. It moves the view to the stored position, writes the measured size back into the
 * attribute, centres the rotation pivot, and asks the PictureContentView to load the image. When
 * needRefresh is set it records the attribute with code 7 and may select the view; when cache is
 * set it stores a clone in attributeCache.
 */
package com.pelrinia.printer.label.view.contentview

import android.view.ViewTreeObserver
import com.pelrinia.printer.label.view.LabelViewGroup
import com.pelrinia.printer.label.view.PictureView
import app.util.MiscUtils
import app.viewattribute.ViewAttribute

class PictureLayoutListener(
    private val pictureView: PictureView,
    private val item: ViewAttribute,
    private val updater: PictureContentView,
    private val needRefresh: Boolean,
    private val viewGroup: LabelViewGroup, private val isSelected: Boolean,
    private val cache: Boolean
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // The listener removes itself first, so later layout passes do not move the view back,
        // reload the picture or add more cached copies.
        pictureView.viewTreeObserver.removeOnGlobalLayoutListener(this)

        // 调整标签在面板上的位置
        pictureView.x = item.xPosition
        pictureView.y = item.yPosition

        // 获取标签的高宽属性
        item.height = pictureView.measuredHeight
        // Width and height are always replaced by measured values, unlike the line branch of
        // ViewLayoutListener, which keeps a nonzero stored width.
        item.width = pictureView.measuredWidth

        // 设置旋转变化的参考中心点
        if (pictureView.rotation != 0f) {
            // For a rotated 120 by 80 view the pivot becomes (60, 40), so the view turns about its
            // centre.
            pictureView.pivotX = pictureView.width / 2f
            pictureView.pivotY = pictureView.height / 2f
        }

        // 加载标签的图片
        updater.loadPicture(item, pictureView)

        // 设置标签是否更新
        if (needRefresh) {
            // 更新标签在标签集合中的属性
            LabelViewGroup.updateAttribute(viewGroup, item, 7)

            // 设置标签的选中状态
            if (isSelected) {
                item.isSelect = true
                viewGroup.selectView(pictureView, item)
            }
        }

        // 将新增的标签数据添加到缓存集合
        if (cache) LabelViewGroup.attributeCache.add(MiscUtils.cloneAttribute(item))
    }
}
