/*
 * Relays events from the image edit view and the print popup to ImgEditFragment. It shows the
 * operate panel when the image is selected, rescales both rulers when the image's on-screen size
 * changes, copies bitmaps into the fragment before opening the print preview, and moves the guides
 * overlay as the image is dragged. onSelected and printTattoo require mBinding to be non-null,
 * while the other two methods skip their work when it is null.
 */
package com.pelrinia.printer.tattoo.view.fragment

import android.graphics.Bitmap
import android.graphics.RectF
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.tattoo.view.popwin.PrintPopListener
import com.pelrinia.printer.tattoo.view.widget.ImgEditViewListener
import com.pelrinia.printer.util.ViewUtils

class ImgEditCallbacks(private val fragment: ImgEditFragment) : ImgEditViewListener, PrintPopListener {
    override fun onSelected() {
        val binding = fragment.mBinding!!
        ViewUtils.setViewVisibility(0, binding.clOperate)
    }

    override fun onSizeChanged(width: Int, height: Int) {
        val binding = fragment.mBinding
        if (null != binding) {
            // The vertical ruler is made as tall as the edit layout's lineHeight, so its ticks
            // cover the same span as the image area.
            binding.vRulerVer.layoutParams.height = binding.imgEditLayout.lineHeight
            binding.vRulerVer.requestLayout()

            var imgPixelSize = width
            if (width < height) {
                imgPixelSize = height
            }

            var dpi = fragment.imgWidth
            if (fragment.imgWidth < fragment.imgHeight) {
                dpi = fragment.imgHeight
            }

            val minDpi = binding.vRulerHor.textSpace

            val baseScale = imgPixelSize / dpi.toFloat()

            // The expression reduces to baseScale * minDpi / 5, unless imgPixelSize equals 14dp.
            // For example, with width 800, height 600, imgWidth 1600 and textSpace 40, baseScale
            // is 0.5 and baseSpacing is 4.
            val baseSpacing =
                (imgPixelSize - AppUtil.dpToPx(14f)) / ((imgPixelSize - AppUtil.dpToPx(14f)) / baseScale * 2 / minDpi) / 2.5f

            val realImgWidth = baseScale * fragment.imgWidth
            val realImgHeight = baseScale * fragment.imgHeight

            val imgLayoutWidth = binding.imgEditLayout.imageLayoutWidth
            val imgLayoutHeight = binding.imgEditLayout.imageLayoutHeight

            // When the image fills less than half of the layout in both directions, the tick
            // spacing is halved, so 4 becomes 2.
            val spacing =
                if ((imgLayoutWidth / 2 > realImgWidth) && (imgLayoutHeight / 2 > realImgHeight)) {
                    baseSpacing / 2f
                } else {
                    baseSpacing
                }

            binding.vRulerHor.scale = 1f
            binding.vRulerHor.tickCount = 10
            binding.vRulerHor.spacing = spacing
            binding.vRulerHor.invalidate()

            binding.vRulerVer.scale = 1f
            binding.vRulerVer.tickCount = 10
            binding.vRulerVer.spacing = spacing
            binding.vRulerVer.invalidate()
        }

        val binding2 = fragment.mBinding
        if (null != binding2) {
            val drawStartLeft = binding2.imgEditLayout.left
            // The 14dp inset matches the one taken off imgPixelSize above, so ruler text starts
            // where the drawable area starts.
            val start = drawStartLeft + AppUtil.dpToPx(14f)
            binding2.vRulerHor.setInitShowTextPosition(start)
            binding2.vRulerHor.setLayoutPaddingStart(start)
        }
    }

    override fun printTattoo(bitmapList: MutableList<Bitmap>) {
        // The caller's bitmaps replace the fragment's list rather than being added to it, so
        // bitmaps from an earlier print are not carried over.
        fragment.bitmapList.clear()
        fragment.bitmapList.addAll(bitmapList)
        val printFragment = fragment.mPrintPreviewFragment
        val binding = fragment.mBinding!!
        printFragment.showPreview(binding.root, true, true, 19)
    }

    override fun onMove(visible: Boolean, borderRect: RectF) {
        val binding = fragment.mBinding
        if (null != binding) {
            val drawStartLeft = binding.imgEditLayout.left
            binding.guidesView.apply {
                this.visible = visible
                this.borderRect = borderRect
                // offsetX is the layout's left edge, which places the border rect, given in layout
                // coordinates, correctly inside the guides view.
                offsetX = drawStartLeft
                invalidate()
            }
        }
    }
}
