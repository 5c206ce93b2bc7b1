/*
 * Shows PDF page images full size in a bottom popup that can be swiped page by page, opening at a
 * chosen page. onCreate finds the pager and the back icon, then on the main dispatcher sets the
 * icon's top margin, attaches the lazily built adapter, refills the adapter's items with pdfList
 * and moves to startPosition. Either a click on the back icon or the adapter's PreviewCallback
 * dismisses the popup.
 */
package com.pelrinia.printer.flour.dialog

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager2.widget.ViewPager2
import com.brabenia.common.dialog.CommonBottomPopupView
import com.pelrinia.printer.R
import callback.PreviewCallback
import com.pelrinia.printer.flour.adapter.PdfLargePreviewPagerAdapter
import com.pelrinia.printer.flour.bean.PdfEditImageData

@SuppressLint("ViewConstructor")
class PrintLargePreviewPopupView(
    context: Context,
    private val pdfList: List<PdfEditImageData>,
    private val startPosition: Int,
) :
    CommonBottomPopupView(context), View.OnClickListener {

    private lateinit var viewPagerLargePreview: ViewPager2
    private lateinit var ivLargePreviewBack: AppCompatImageView
    private var listener: LargePreviewCloseListener? = null
    /**
     * Built on first access inside onCreate's coroutine, from the popup's context and pdfList.
     */
    private val pagerAdapter by lazy {
        PdfLargePreviewPagerAdapter(
            context,
            pdfList
        )
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_print_large_preview_pdf
    }

    override fun onCreate() {
        viewPagerLargePreview = findViewById(R.id.viewPagerLargePreview)

        ivLargePreviewBack = findViewById(R.id.iv_large_preview_back)
        ivLargePreviewBack.setOnClickListener(this)
        ivLargePreviewBack.setColorFilter(Color.WHITE)

        // 初始化数据
        GlobalScope.launch(Dispatchers.Main) {
            // Existing MarginLayoutParams are reused with only topMargin changed. Any other params
            // type is replaced by new wrap_content params, which drops its values. In both cases
            // the top margin is the value getStatusBarHeight returns.
            ivLargePreviewBack.layoutParams = (ivLargePreviewBack.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                topMargin = getStatusBarHeight()
            } ?: ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT).apply {
                topMargin = getStatusBarHeight()
            }

            viewPagerLargePreview.adapter = pagerAdapter
            // 直接修改 Adapter 的数据列表
            pagerAdapter.apply {
                // Clearing first leaves items holding exactly the entries of pdfList, whatever it
                // held before.
                items.clear()
                items.addAll(pdfList)
                notifyDataSetChanged()
            }
            // Lets a callback raised from inside a page close the popup.
            pagerAdapter.listener = PreviewCallback {
                dismiss()
            }

            // Runs after the data is set, so the pager has pages to move to. ViewPager2 clamps an
            // index outside 0 to size - 1 into that range.
            viewPagerLargePreview.currentItem = startPosition
        }

    }

    override fun onClick(v: View) {
        if (v.id == R.id.iv_large_preview_back) {
            dismiss()
        }
    }

    fun setLargePreviewPopupViewListener(listener: LargePreviewCloseListener) {
        this.listener = listener
    }
}
