/*
 * Shows every PDF page image as a rounded thumbnail in a two-column grid inside a bottom popup.
 * Taps on a thumbnail go to a PreviewItemListener. onCreate first fixes the grid's height from the
 * page count. Then, on the main dispatcher, it attaches the grid layout manager, the adapter, the
 * data and the item click handler. The confirm icon closes the popup.
 */
package com.pelrinia.printer.flour.dialog

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brabenia.common.dialog.CommonBottomPopupView
import com.brabenia.common.util.AppUtil
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.OnItemClickListener
import com.pelrinia.printer.flour.adapter.PreviewAllPopupAdapter
import com.pelrinia.printer.flour.bean.PdfEditImageData

@SuppressLint("ViewConstructor")
class PrintPreviewAllPopupView(
    context: Context,
    private val pdfList: List<PdfEditImageData>,
) : CommonBottomPopupView(context), View.OnClickListener {

    private lateinit var ivPreviewAllSure: AppCompatImageView
    private lateinit var recyclerPreviewAll: RecyclerView

    private var previewListener: PreviewItemListener? = null

    private val adapter by lazy {
        PreviewAllPopupAdapter(context, R.layout.item_preview_all).apply {
            // Glide's RoundedCorners takes its radius in pixels, so the corners are rounded by 20
            // px whatever the screen density.
            requestOptions = RequestOptions.bitmapTransform(RoundedCorners(20))
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_print_preview_all
    }

    override fun onCreate() {

        ivPreviewAllSure = findViewById(R.id.iv_preview_all_sure)
        recyclerPreviewAll = findViewById(R.id.recycler_preview_all)
        ivPreviewAllSure.setOnClickListener(this)

        // One row of two pages gets 242 dp, so 1–2 pages give 242 dp and 3–4 pages give 484 dp.
        // Five or more pages are capped at 605 dp, two and a half rows, and the rest scroll. For
        // example, 7 pages make 4 rows but still get 605 dp. An empty list gets 242 dp.
        val fixedHeight = when {
            pdfList.size <= 2 -> AppUtil.dpToPx(242f)
            pdfList.size <= 4 -> AppUtil.dpToPx(484f)
            else -> AppUtil.dpToPx(605f)
        }
        AppUtil.logDebug("PrintPreviewAllPopupView", "initDynamicHeight height: $fixedHeight")
        // Reassigning the edited params makes the view request a new layout with the new height.
        recyclerPreviewAll.layoutParams = recyclerPreviewAll.layoutParams.apply {
            height = fixedHeight
        }

        // 初始化数据
        GlobalScope.launch(Dispatchers.Main) {
            recyclerPreviewAll.layoutManager = GridLayoutManager(context, 2)
            recyclerPreviewAll.adapter = adapter
            adapter.setData(pdfList)
            // previewListener is read at tap time, so a listener set after onCreate still receives
            // taps. With none set, a tap does nothing.
            adapter.setOnItemClickListener(OnItemClickListener<PdfEditImageData> { item, position ->
                previewListener?.let { clickListener ->
                    clickListener.onItemClick(item, position)
                }
            })
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.iv_preview_all_sure) {
            dismiss()
        }
    }

    /**
     * Replaces any earlier listener.
     */
    fun setPreviewAllPopupViewListener(listener: PreviewItemListener) {
        previewListener = listener
    }
}
