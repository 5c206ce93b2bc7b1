/*
 * Turns label-editor UI events into edits on the currently selected label element. Seek bar
 * progress re-filters the cached picture bitmap and saves the contrast on the selected attribute.
 * List clicks are routed by the constructor's mode to line intervals, alignment, filters or
 * shapes. Every path reads shared state from LabelViewGroup's companion references (selected
 * attribute, view refs, group ref), so a path skips its view edits when nothing suitable is
 * selected or the referenced view is gone.
 */
package com.pelrinia.printer.label.ui

import com.pelrinia.printer.R
import android.widget.FrameLayout
import com.pelrinia.printer.base.adapter.OnItemClickListener
import com.pelrinia.printer.diy.view.SeekBarListener
import com.pelrinia.printer.label.bean.LabelElementItem
import com.pelrinia.printer.label.bean.LineItem
import com.pelrinia.printer.label.bean.ShapeItem
import com.pelrinia.printer.label.view.LabelViewGroup
import com.pelrinia.printer.label.view.contentview.LineViewLayoutListener
import com.pelrinia.printer.label.view.contentview.PictureContentView
import com.pelrinia.printer.label.view.contentview.ShapeLayoutListener
import com.pelrinia.printer.print.bean.FiltersItem

/**
 * The mode decides how onItemClick casts its item: 1 for lines, 2 for alignment elements, 3 for
 * filters, and any other value for shapes. An item of the wrong type fails the cast with a
 * ClassCastException.
 */
class LabelActivityListener(
    val activity: LabelActivity,
    val mode: Int
) : SeekBarListener, OnItemClickListener<Any> {

    /**
     * The progress is dropped unless a picture view, a selected attribute and a cached bitmap all
     * exist. The contrast is stored only after the bitmap has been filtered.
     */
    override fun onProgressChanged(progress: Int) {
        val pictureContentView = activity.mPictureContentView
        val view = LabelViewGroup.pictureViewRef?.get()
        if (view != null) {
            val attr = LabelViewGroup.selectedAttribute
            if (attr != null) {
                val bitmap = pictureContentView.cachedBitmap
                if (bitmap != null) {
                    PictureContentView.setFilteredBitmap(view, bitmap, progress)
                    attr.pictureContrast = progress
                }
            }
        }
    }

    /**
     * Nothing is needed when dragging ends, because each progress change has already been applied.
     */
    override fun onStopTrackingTouch(p0: Int) {
    }

    override fun onItemClick(item: Any, position: Int) {
        when (mode) {
            1 -> {
                val lineItem = item as LineItem
                // Clicking the line that is already selected does nothing, and the adapter is not
                // refreshed.
                if (!lineItem.isSelect) {
                    for (other in activity.mLineAdapter.dataList) {
                        (other as LineItem).isSelect = false
                    }
                    lineItem.isSelect = true
                    // Fails early if the line content view is not yet initialized
                    activity.mLineContentView
                    val intervalArray = lineItem.intervals
                    val attr = LabelViewGroup.selectedAttribute
                    // Only a selected element with viewType 7 gets new intervals. Any other
                    // selection only moves the highlight in the list.
                    if (attr != null && attr.viewType == 7) {
                        val line = LabelViewGroup.lineViewRef?.get()
                        line?.let {
                            it.setLineIntervals(intervalArray)
                            // toMutableList stores a new list, so the attribute does not share the
                            // item's array.
                            attr.lineIntervals = intervalArray.toMutableList<Any>()
                            val group = LabelViewGroup.groupRef?.get()
                            group?.let { LabelViewGroup.updateAttribute(it, attr, 23) }
                            // The listener runs on a later layout pass, after the new intervals
                            // have changed the view.
                            it.viewTreeObserver.addOnGlobalLayoutListener(
                                LineViewLayoutListener(it, 0)
                            )
                        }
                    }
                    activity.mLineAdapter.notifyDataSetChanged()
                }
            }
            2 -> {
                val element: LabelElementItem = item as LabelElementItem
                val type = element.srcResource
                val labelActivity = activity
                // The alignment is chosen by the item's icon resource. Values 0 to 2 are
                // horizontal left, center and right, and 3 to 5 are vertical top, center and
                // bottom. An unknown icon leaves the alignment unchanged.
                if (type == R.mipmap.ic_align_h_left) {
                    labelActivity.mLabelView.setAligning(0)
                } else if (type == R.mipmap.ic_align_h_center) {
                    labelActivity.mLabelView.setAligning(1)
                } else if (type == R.mipmap.ic_align_h_right) {
                    labelActivity.mLabelView.setAligning(2)
                } else if (type == R.mipmap.ic_align_v_top) {
                    labelActivity.mLabelView.setAligning(3)
                } else if (type == R.mipmap.ic_align_v_center) {
                    labelActivity.mLabelView.setAligning(4)
                } else if (type == R.mipmap.ic_align_v_bottom) {
                    labelActivity.mLabelView.setAligning(5)
                }
            }
            3 -> {
                val filtersItem = item as FiltersItem
                // The list highlight and the picture filter both use the same filterId.
                activity.mFiltersAdapter.selectById(filtersItem.filterId)
                activity.mPictureContentView.applyFilterToSelected(filtersItem.filterId)
            }
            else -> {
                val shapeItem = item as ShapeItem
                if (!shapeItem.isSelect) {
                    for (other in activity.mShapeAdapter.dataList) {
                        (other as ShapeItem).isSelect = false
                    }
                    shapeItem.isSelect = true
                    // Fails early if the shape content view is not yet initialized
                    activity.mShapeContentView
                    val shapeType = shapeItem.shapeOval
                    val attr = LabelViewGroup.selectedAttribute
                    if (attr != null) {
                        // viewType 6 marks a shape. Choosing the shape type it already has skips
                        // all view work.
                        if (attr.viewType == 6 && attr.shapeType != shapeType) {
                            if (LabelViewGroup.shapeViewRef?.get() != null) {
                                LabelViewGroup.selectedAttribute!!.shapeType = shapeType
                                val view = LabelViewGroup.shapeViewRef?.get()!!
                                view.setShapeMode(shapeType)
                                // Shape type 3 forces a square on the smaller side. For example,
                                // 200x120 becomes 120x120 in both the layout params and the stored
                                // attribute, so the two stay in agreement.
                                if (shapeType == 3) {
                                    val width = LabelViewGroup.selectedAttribute!!.width
                                    val minSize = Math.min(width, LabelViewGroup.selectedAttribute!!.height)
                                    view.layoutParams = FrameLayout.LayoutParams(minSize, minSize)
                                    view.requestLayout()
                                    LabelViewGroup.selectedAttribute!!.width = minSize
                                    LabelViewGroup.selectedAttribute!!.height = minSize
                                }
                                LabelViewGroup.groupRef?.get()?.let {
                                    LabelViewGroup.updateAttribute(it, LabelViewGroup.selectedAttribute!!, 21)
                                    view.viewTreeObserver.addOnGlobalLayoutListener(ShapeLayoutListener(view, it, 1))
                                }
                            }
                        }
                    }
                    // The list is refreshed even when no shape element was changed, so the
                    // highlight still moves.
                    activity.mShapeAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
