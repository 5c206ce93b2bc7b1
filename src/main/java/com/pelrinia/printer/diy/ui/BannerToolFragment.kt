package com.pelrinia.printer.diy.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentBannerToolBinding
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragment

/** The banner tool: the typed text turned to run along the paper, as tall as the print width, through the print preview. */
class BannerToolFragment : ViewBindingFragment<FragmentBannerToolBinding>() {

    lateinit var mPrintPreviewFragment: PrintPreviewFragment
    private var text = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPrintPreviewFragment = PrintPreviewFragment.create(childFragmentManager, PrintBitmapDispatcher(0, this))
        val input = view.findViewById<EditText>(R.id.et_banner_text)
        view.findViewById<View>(R.id.tv_banner_print).setOnClickListener {
            text = input.text.toString()
            if (text.isNotEmpty()) mPrintPreviewFragment.showPreview(view)
        }
    }

    /** One long page: the text drawn sideways, its letters as high as the paper is wide. */
    fun bannerBitmaps(printWidth: Int): MutableList<Bitmap> {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK; textSize = printWidth * 0.8f }
        val length = maxOf(1, paint.measureText(text).toInt())
        val bitmap = Bitmap.createBitmap(printWidth, length, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        canvas.rotate(90f)
        canvas.drawText(text, 0f, -printWidth * 0.2f, paint)
        return mutableListOf(bitmap)
    }
}
