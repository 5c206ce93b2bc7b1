package com.pelrinia.printer.label.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingActivity
import com.pelrinia.printer.databinding.ActivityLabelPrintPreviewBinding
import com.pelrinia.printer.paper.model.entity.Paper
import com.pelrinia.printer.util.PrinterConfig
import printer.api.Printer

/**
 * Print preview of a saved label: shows the label's preview image (PREVIEW_URL) and prints it in
 * the number of copies typed, on the paper type the label was made for.
 */
class LabelPrintPreviewActivity : ViewBindingActivity<ActivityLabelPrintPreviewBinding>() {
    var previewBitmap: Bitmap? = null
    var paperType = 0
    var labelName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        paperType = intent.getIntExtra("PAPER_TYPE", 0)
        labelName = intent.getStringExtra("LABEL_NAME") ?: ""
        mBinding.tvLabelName.text = labelName
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.etCopiesNum.onFocusChangeListener = PreviewFocusListener(this)
        mBinding.tvPrint.setOnClickListener { print() }
        // The editor redraws the label into the same file for each print: no cached picture of it.
        Glide.with(this).asBitmap().load(intent.getStringExtra("PREVIEW_URL") ?: "")
            .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    previewBitmap = resource
                    mBinding.ivPreview.setImageBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    mBinding.ivPreview.setImageDrawable(placeholder)
                }
            })
    }

    /** Prints the preview on white, as many copies as typed (an empty or zero count prints one). */
    fun print() {
        val bitmap = previewBitmap ?: return
        if (!Printer.requireInstance().isConnected) {
            AppUtil.showToast(getString(R.string.no_main_printer_or_not_connected_to_main_printer))
            return
        }
        val copies = mBinding.etCopiesNum.text.toString().toIntOrNull()?.takeIf { it > 0 } ?: 1
        // A label bound to Excel rows brings one drawn page per row.
        val labels = intent.getStringArrayListExtra("EXCEL_ROW_PAGES")?.mapNotNull { BitmapFactory.decodeFile(it) } ?: listOf(bitmap)
        val pages = labels.map { label ->
            Bitmap.createBitmap(label.width, label.height, Bitmap.Config.ARGB_8888).also {
                Canvas(it).apply {
                    drawColor(Color.WHITE)
                    drawBitmap(label, 0f, 0f, null)
                }
            }
        }
        val type = Paper.Type.values().getOrElse(paperType) { Paper.Type.GAP }
        PrinterConfig.printBitmaps(pages, type, PrinterConfig.paperLevel, copies, null)
    }

    companion object {
        const val flags = 0
    }
}
