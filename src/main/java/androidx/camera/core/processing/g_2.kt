/*
 * Runnable that captures four untyped values and a kind number. Kind 1 fits a background image
 * into a column-selection preview and hands scaled target coordinates to a SelectColumnFragment.
 * Any other kind places a QR image view into a LabelViewGroup.
 */
package androidx.camera.core.processing

import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView


import com.pelrinia.printer.databinding.FragmentLabelSelectColumnBinding
import com.pelrinia.printer.label.ui.ImportExcelActivity
import com.pelrinia.printer.label.ui.SelectColumnFragment
import com.pelrinia.printer.label.view.LabelViewGroup
import com.pelrinia.printer.label.view.contentview.QrCodeContentView

import app.viewattribute.ViewAttribute
import app.ui.callback.DispatchRunnable
import app.util.MiscUtils

/**
 * Runs one of several small tasks, chosen by [a], on the captured values [b], [c], [d] and [e].
 */
class g_2(
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val a: Int
) : Runnable {

    override fun run() {
        when (a) {
            // Kind 0 was a CameraX lambda merged in by the shrinker; nothing in the app posts it.
            1 -> {
                val view = b as View
                val options = c as BitmapFactory.Options
                val caller = d as ImportExcelActivity
                val fragment = e as SelectColumnFragment
                val measuredWidth = view.measuredWidth.toFloat()
                val outWidth = options.outWidth
                // The target is scaled by the ratio of view width to image width, so a 1080-pixel
                // view over a 540-pixel image turns a targetX of 100 into 200.
                val x3 = (measuredWidth / outWidth * caller.targetX).toInt()
                val layoutParams = view.layoutParams
                // The height keeps the image's aspect ratio at the view's width, so a 540 by 300
                // image in a 1080-wide view gets a height of 600.
                layoutParams.height = (options.outHeight.toFloat() / outWidth * view.measuredWidth).toInt()
                view.requestLayout()
                // This uses the new height just assigned, so it must come after that line. With
                // the figures above, targetY is doubled.
                val y3 = (layoutParams.height.toFloat() / options.outHeight * caller.targetY).toInt()
                fragment.mStates.targetX.set(x3)
                fragment.mStates.targetY.set(y3)
                // This reads view.width, the laid-out width, not the measured width used above.
                val targetScale = caller.targetScale * view.width / caller.bgWidth
                fragment.mStates.targetScale.set(targetScale)
                fragment.mExcelPreviewAdapter.nameWidth = caller.labelWidth
                val binding: FragmentLabelSelectColumnBinding? = fragment.mBinding
                if (binding != null) {
                    val excelPreview: View? = binding.rvExcel
                    if (excelPreview != null) {
                        // A zero pivot makes later scaling of the preview grow from its top-left
                        // corner.
                        excelPreview.pivotX = 0.0f
                        excelPreview.pivotY = 0.0f
                    }
                }
                val binding2: FragmentLabelSelectColumnBinding? = fragment.mBinding
                if (binding2 != null) {
                    val inPreview: View? = binding2.clInPreview
                    if (inPreview != null) {
                        // The follow-up is posted on the preview view, so it runs on the UI thread
                        // after the layout requested above has had its turn.
                        inPreview.post(DispatchRunnable(21, layoutParams, fragment))
                    }
                }
            }
            else -> {
                val imageView = b as ImageView
                val attribute = c as ViewAttribute
                val labelViewGroup = e as LabelViewGroup
                imageView.x = attribute.xPosition
                imageView.y = attribute.yPosition
                imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                QrCodeContentView.loadQrCodeBitmap(attribute, imageView)
                if (imageView.rotation != 0.0f) {
                    imageView.pivotX = imageView.width / 2.0f
                    imageView.pivotY = imageView.height / 2.0f
                }
                attribute.isSelect = true
                labelViewGroup.addViewToGroup(imageView, attribute)
                labelViewGroup.record(attribute)
                // Here invalidate comes after add and record, unlike the f_2 branches, which
                // invalidate first.
                labelViewGroup.invalidate()
            }
        }
    }
}
