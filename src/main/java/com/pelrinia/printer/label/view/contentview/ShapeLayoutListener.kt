package com.pelrinia.printer.label.view.contentview

import android.view.ViewTreeObserver
import com.pelrinia.printer.label.view.CustomShapeView
import com.pelrinia.printer.label.view.LabelViewGroup

/** After a shape view's next layout pass, redraws the canvas once (as LineViewLayoutListener does for lines). */
class ShapeLayoutListener(
    private val shapeView: CustomShapeView,
    private val group: LabelViewGroup,
    private val kind: Int
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        shapeView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        group.refreshLayout()
    }
}
