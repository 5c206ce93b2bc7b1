/*
 * Holds the ruler's length and width text in fragment-scoped states and draws them into a bitmap
 * for the print preview. A tap on the length label opens RulerInputPopupView with this fragment as
 * its listener. rulerContent then stores the typed value and updates the label. rulerBitmap turns
 * the length in centimetres into millimetre ticks at 8 dots each.
 */
package com.pelrinia.printer.diy.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentRulerToolBinding
import com.pelrinia.printer.diy.window.RulerInputPopupView
import com.pelrinia.printer.diy.window.RulerListener
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragment
import com.pelrinia.printer.util.PopupUtil
import com.pelrinia.printer.util.bind.StateHolder

/** The ruler tool page: a ruler of the typed length (cm), printed along the paper through the print preview. */
class RulerToolFragment : ViewBindingFragment<FragmentRulerToolBinding>(), RulerListener {

    class RulerToolStates : StateHolder() {
        /**
         * Both values are centimetres as typed, parsed only when drawing; text that does not parse
         * counts as 0.
         */
        val lengthText = State("")
        val widthText = State("")
    }

    lateinit var mStates: RulerToolStates
    lateinit var mPrintPreviewFragment: PrintPreviewFragment

    override fun initViewModel() {
        mStates = getFragmentScopeViewModel(RulerToolStates::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPrintPreviewFragment = PrintPreviewFragment.create(childFragmentManager, PrintBitmapDispatcher(3, this))
        // Runs right away on the main thread, before the length label is filled in.
        DiyPostRunnable(1, this).run()
        val length = view.findViewById<TextView>(R.id.tv_ruler_length)
        length.text = getString(R.string.ruler_tool_length, mStates.lengthText.get())
        length.setOnClickListener {
            val popup = RulerInputPopupView(requireContext())
            popup.rulerText = mStates.lengthText.get() ?: ""
            // This fragment receives the popup's result in rulerContent.
            popup.iRulerInputPopupView = this
            PopupUtil.showBottomPopupSimple(popup, false)
        }
        view.findViewById<View>(R.id.tv_ruler_print).setOnClickListener { mPrintPreviewFragment.showPreview(view) }
    }

    override fun rulerContent(content: String) {
        mStates.lengthText.set(content)
        // The state is updated even when the view is gone, in which case the label update is
        // skipped.
        view?.findViewById<TextView>(R.id.tv_ruler_length)?.text = getString(R.string.ruler_tool_length, content)
    }

    /** The ruler at 8 dots a millimetre: a tick each millimetre, longer at 5, numbered at each centimetre. */
    fun rulerBitmap(printWidth: Int): Bitmap {
        // Centimetres to whole millimetres, truncated: "12.5" gives 125 and "0.37" gives 3.
        val mm = ((mStates.lengthText.get()?.toFloatOrNull() ?: 0f) * 10).toInt()
        // Centimetres times 80 dots, capped at the print width. For example, "3" gives 240 dots on
        // a 384-dot head, and "6" is capped at 384.
        val band = minOf(printWidth, ((mStates.widthText.get()?.toFloatOrNull() ?: 0f) * 80).toInt())
        // Ticks sit at y = i*8 + 1, so the last one (y = mm*8 + 1) needs mm*8 + 2 rows. A length
        // of 125 mm gives 1002 rows, and a zero length gives 2.
        val bitmap = Bitmap.createBitmap(printWidth, maxOf(1, mm * DOTS_PER_MM + 2), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        // The number size is a sixth of the band, so a zero width draws zero-length ticks and
        // invisible numbers.
        val paint = Paint().apply { color = Color.BLACK; strokeWidth = 2f; textSize = band / 6f }
        for (i in 0..mm) {
            val y = i * DOTS_PER_MM + 1f
            // Each 10 mm tick spans half the band, each 5 mm tick a third, and every other tick a
            // fifth; with a 240-dot band these are 120, 80 and 48 dots.
            val tick = when { i % 10 == 0 -> band / 2f; i % 5 == 0 -> band / 3f; else -> band / 5f }
            canvas.drawLine(0f, y, tick, y, paint)
            // Numbers each centimetre but skips 0. The number sits right of the longest tick and
            // is moved down a third of its size to line up with it.
            if (i % 10 == 0 && i > 0) canvas.drawText((i / 10).toString(), band * 0.6f, y + paint.textSize / 3, paint)
        }
        // A full-height edge line along x = 0 joins the ticks.
        canvas.drawLine(0f, 0f, 0f, bitmap.height.toFloat(), paint)
        return bitmap
    }

    companion object {
        private const val DOTS_PER_MM = 8
    }
}
