/*
 * Bottom popup that shows which page of a multi-copy print job is being printed, with that page's
 * image, a status message and next/cancel buttons whose taps go to the ProgressListener.
 * printBitmapList and setPrintCount must be set before updateProgress runs. Calls that arrive
 * before onCreate has bound the views are reposted on the main thread until it has.
 */
package com.pelrinia.printer.preview.view.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.brabenia.common.dialog.CommonBottomPopupView
import com.pelrinia.printer.R
import com.pelrinia.printer.databinding.PopwinPrintProgressBinding

/**
 *
 *  print progress popup view
 *
 */
class PrintProgressPopupView(context: Context) : CommonBottomPopupView(context) {

  companion object {
    const val DEFAULT_INDEX = 0
  }

  private lateinit var binding: PopwinPrintProgressBinding
  lateinit var printBitmapList: List<Bitmap>
  private var printCount = 0
  private var listener: ProgressListener? = null

  override fun getImplLayoutId(): Int {
    return R.layout.popwin_print_progress
  }

  override fun onCreate() {
    binding = PopwinPrintProgressBinding.bind((popupContentView as ViewGroup).getChildAt(0)).apply {
      // The printing animation is started 100 ms after creation by posting to the image view.
      ivPrinting.postDelayed({
        (ivPrinting.drawable as AnimationDrawable).start()
      }, 100)
      tvPrintNext.setOnClickListener { listener?.onPrintNext() }
      tvCancelPrint.setOnClickListener { listener?.onCancelPrint() }
    }
  }

  /**
   * update printing progress
   * @param index print page index(begin from 0)
   * @param isPrinting whether printing is in progress
   */
  fun updateProgress(index: Int, isPrinting: Boolean) {
    // Each repost retries until onCreate has bound the views, so early progress updates are not
    // dropped.
    if (!this::binding.isInitialized) {
      Handler(Looper.getMainLooper()).post {
        updateProgress(index, isPrinting)
      }
    } else {
      val context = binding.root.context
      val pageSize = printBitmapList.size
      // index counts across all copies, e.g. 3 pages and printCount 2 with index 4 show progress 5
      // of 6 and the image at 4 % 3 = 1; printBitmapList must not be empty.
      val totalSize = pageSize * printCount
      binding.tvProgress.text = context.getString(R.string.print_progress, index + 1, totalSize)
      binding.ivPrintImage.setImageBitmap(printBitmapList[index % pageSize])
      // While printing, Next is disabled and the animation shown; otherwise the error message is
      // shown, Next enabled and the animation hidden.
      if (isPrinting) {
        // printing
        binding.tvMessage.text = context.getString(R.string.print_progress_state_printing)
        binding.tvPrintNext.isEnabled = false
        binding.ivPrinting.visibility = View.VISIBLE
      } else {
        binding.tvMessage.text = context.getString(R.string.print_progress_state_error)
        binding.tvPrintNext.isEnabled = true
        binding.ivPrinting.visibility = View.GONE
      }
    }
  }

  fun setListener(listener: ProgressListener) {
    this.listener = listener
  }

  fun setPrintCount(printCount: Int) {
    this.printCount = printCount
  }

}
