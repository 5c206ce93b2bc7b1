/*
 * Bottom popup for choosing a print range, either all pages (rangeMode 1) or a custom range
 * (rangeMode 2). The custom range shows as text that opens a PrintCustomPagePopupView for picking
 * bounds. Incoming start and end are zero-based and are held as 1-based selectedStart and
 * selectedEnd. The confirm icon passes rangeMode and those 1-based values to the registered
 * PageRangeListener, then dismisses.
 */
package com.pelrinia.printer.flour.dialog

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.brabenia.common.dialog.CommonBottomPopupView
import com.pelrinia.printer.R
import com.pelrinia.printer.util.PopupUtil

@SuppressLint("ViewConstructor")
class PrintRangPopupView(
  context: Context, private val pageCount: Int, val start: Int, val end: Int, private val defaultMode: Int
) : CommonBottomPopupView(context), View.OnClickListener {
  private var listener: PageRangeListener? = null
  private var selectedStart = 1
  /**
   * These defaults hold only until the coroutine in initViews replaces them with the passed range.
   */
  private var selectedEnd = pageCount
  /**
   * 1 means all pages and 2 a custom range; this value is what confirm sends.
   */
  private var rangeMode = 1

  lateinit var closeIcon: AppCompatImageView
  lateinit var sureIcon: AppCompatImageView
  lateinit var allPageIcon: AppCompatImageView
  lateinit var customPageIcon: AppCompatImageView
  lateinit var pageNumberView: AppCompatTextView
  lateinit var rightIcon: AppCompatImageView

  override fun getImplLayoutId(): Int = R.layout.pdf_print_page_rang_bottom_popup

  override fun initViews() {
    closeIcon = findViewById(R.id.iv_document_print_close)
    sureIcon = findViewById(R.id.iv_document_print_sure)
    allPageIcon = findViewById(R.id.iv_document_print_all_page)
    customPageIcon = findViewById(R.id.iv_document_print_custom_page)
    pageNumberView = findViewById(R.id.tv_document_print_page_num)
    rightIcon = findViewById(R.id.iv_document_print_right)
    closeIcon.setOnClickListener(this)
    sureIcon.setOnClickListener(this)
    allPageIcon.setOnClickListener(this)
    pageNumberView.setOnClickListener(this)
    customPageIcon.setOnClickListener(this)

    // Posted to the main dispatcher, so this body runs after initViews has returned and the views
    // are bound.
    GlobalScope.launch(Dispatchers.Main) {
      // Adds 1 to turn zero-based indices into 1-based page numbers; e.g. start 0 and end 9 give 1
      // and 10.
      selectedStart = start + 1
      selectedEnd = end + 1
      pageNumberView.text = context.getString(R.string.page_num_custom, 1, pageCount)
      // Mode 1 discards the passed range and resets to 1..pageCount; any other mode keeps it and
      // shows it.
      if (defaultMode == 1) {
        selectAllPages()
      } else {
        selectCustomPages()
        pageNumberView.text = context.getString(R.string.page_num_custom, selectedStart, selectedEnd)
      }
    }
  }

  override fun onClick(v: View) {
    when (v.id) {
      R.id.iv_document_print_close -> dismiss()

      R.id.iv_document_print_sure -> {
        // With no listener set nothing is reported, but the popup still closes.
        listener?.pageRange(rangeMode, selectedStart, selectedEnd)
        dismiss()
      }

      R.id.iv_document_print_all_page -> selectAllPages()
      R.id.iv_document_print_custom_page -> selectCustomPages()
      R.id.tv_document_print_page_num -> {
        PopupUtil.showBottomPopup(
          PrintCustomPagePopupView(context, selectedStart, selectedEnd, pageCount).apply {
            setPrintCustomPagePopupViewListener(PageNumberChangeListener { start, end ->
              selectedStart = start
              selectedEnd = end
              pageNumberView.text = context.getString(R.string.page_num_custom, start, end)
            })
          }
        )
      }
    }
  }

  /**
   * Resets to the full document and hides the range text and arrow, so the picker can't be opened;
   * a custom range chosen earlier is lost.
   */
  private fun selectAllPages() {
    selectedStart = 1
    selectedEnd = pageCount
    pageNumberView.text = context.getString(R.string.page_num_custom, selectedStart, selectedEnd)
    rangeMode = 1
    allPageIcon.setImageResource(R.drawable.ic_eledccc)
    customPageIcon.setImageResource(R.drawable.ic_eledcdd)
    pageNumberView.visibility = View.GONE
    rightIcon.visibility = View.GONE
  }

  /**
   * Keeps whatever range selectedStart and selectedEnd hold now, e.g. 1..pageCount right after an
   * all-pages reset.
   */
  private fun selectCustomPages() {
    rangeMode = 2
    customPageIcon.setImageResource(R.drawable.ic_eledccc)
    allPageIcon.setImageResource(R.drawable.ic_eledcdd)
    pageNumberView.visibility = View.VISIBLE
    rightIcon.visibility = View.VISIBLE
  }

  fun setPrintRangPopupViewListener(listener: PageRangeListener) {
    this.listener = listener
  }
}
