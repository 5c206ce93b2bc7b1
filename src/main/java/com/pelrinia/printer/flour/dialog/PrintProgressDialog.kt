/*
 * Centred popup that shows print progress as text built from the current count and the total, with
 * an image and a cancel button. onCreate creates the view binding from the first child of the
 * popup content, sets the image 100 ms later and routes the cancel button to progressListener.
 * refreshPrintProgress can be called before onCreate, because it reposts itself to the main looper
 * until the binding exists. setPrintCount should come before progress updates, because the total
 * is read when the text is built.
 */
package com.pelrinia.printer.flour.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.brabenia.common.util.AppUtil
import com.lxj.xpopup.core.CenterPopupView
import com.pelrinia.printer.R
import com.pelrinia.printer.databinding.DialogPrintProgressBinding

@SuppressLint("ViewConstructor")
class PrintProgressDialog(
    context: Context
) : CenterPopupView(context) {

    /** 打印总数 */
    private var printCount = 0

    /** ViewBinding */
    private var binding: DialogPrintProgressBinding? = null

    /** 弹窗监听 */
    var progressListener: PrintCancelListener? = null

    override fun getImplLayoutId() = R.layout.dialog_print_progress

    override fun onCreate() {
        // 绑定视图
        binding = DialogPrintProgressBinding.bind((popupContentView as ViewGroup).getChildAt(0)).apply {
            ivPrintProgress.postDelayed({
                val lottieDrawable = createCenterCropLottieDrawable(312, 302)
                ivPrintProgress.setImageDrawable(lottieDrawable)
            }, 100)
            btnPrintProgress.setOnClickListener {
                // The cancel button does not dismiss the popup itself. Closing is left to whoever
                // handles onPrintCancel.
                progressListener?.onPrintCancel()
            }
        }
    }

    /**
     * 更新打印进度
     */
    fun refreshPrintProgress(progress: Int) {
        AppUtil.logDebug("PrintProgressDialog", "refreshPrintProgress: $progress")
        // Each pass posts the same call again, so it keeps repeating on the main thread until
        // onCreate has set the binding.
        if (binding == null) {
            Handler(Looper.getMainLooper()).post {
                refreshPrintProgress(progress)
            }
        } else {
            binding?.run {
                // For progress 3 and printCount 10, the text is the printer_progress string
                // followed by printer_flour_printed_count formatted with 3 and 10. If
                // setPrintCount was never called, the total shows as 0.
                tvPrintProgress.text = "${ContextCompat.getString(root.context, R.string.printer_progress)}" +
                        "${root.context.getString(R.string.printer_flour_printed_count, progress, printCount)}"
            }
        }
    }

    /**
     * 设置监听
     */
    fun setListener(listener: PrintCancelListener) {
        // Sets the same public field that callers can also assign directly.
        progressListener = listener
    }


    /**
     * 设置打印总数
     */
    fun setPrintCount(count: Int) {
        printCount = count
    }

}

/** The printing animation's picture: a plain circle of the given size in place of the animation file. */
private fun createCenterCropLottieDrawable(width: Int, height: Int): Drawable =
    ShapeDrawable(OvalShape()).apply {
        // These intrinsic sizes are the size the drawable reports to the ImageView, here 312 by
        // 302 from the caller.
        intrinsicWidth = width
        intrinsicHeight = height
        paint.color = 0xFF3D7BF7.toInt()
    }
