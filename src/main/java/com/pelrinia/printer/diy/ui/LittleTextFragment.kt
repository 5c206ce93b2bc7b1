/*
 * Keeps the typed text in a fragment-scoped state holder, binds it to the layout with a text
 * watcher and a click proxy, and sets up a print preview as a child fragment. textBitmap draws the
 * current text into a white bitmap as wide as the print width. initDataBinding reads mStates, so
 * it relies on initViewModel having set it first.
 */
package com.pelrinia.printer.diy.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.View
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentLittleTextBinding
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragment
import com.pelrinia.printer.util.bind.StateHolder

/** Little text tool: the typed text, printed through the print preview. */
class LittleTextFragment : ViewBindingFragment<FragmentLittleTextBinding>() {

    /**
     * Fragment-scoped holder for the text field, which starts as an empty string.
     */
    class LittleTextStates : StateHolder() {
        @JvmField
        val textStr = State("")
    }

    lateinit var mStates: LittleTextStates
    lateinit var mPrintPreviewFragment: PrintPreviewFragment

    override fun initViewModel() {
        mStates = getFragmentScopeViewModel(LittleTextStates::class.java)
    }

    override fun initDataBinding() {
        mBinding?.let {
            it.vm = mStates
            // The text watcher receives mStates, the same holder that textBitmap reads.
            it.editTextWatcher = SlopTapState(mStates)
            it.click = LittleTextClickProxy(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The preview is created in the child fragment manager, so it belongs to this fragment's
        // view lifetime.
        mPrintPreviewFragment = PrintPreviewFragment.create(childFragmentManager, PrintBitmapDispatcher(2, this))
    }

    /** The text laid out black on white across the print width, at 1/16 of it per line. */
    fun textBitmap(printWidth: Int): Bitmap {
        // A null state value is drawn as empty text.
        val text = mStates.textStr.get() ?: ""
        // The text size scales with the paper, so line breaks fall at about the same words on any
        // width; a 384-dot width gives 24-pixel text.
        val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK; textSize = printWidth / 16f }
        // StaticLayout wraps the text to printWidth, so the layout's height grows with the number
        // of wrapped lines.
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, printWidth)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL).build()
        // Bitmap.createBitmap throws on a zero height, so the height is floored at 1.
        val bitmap = Bitmap.createBitmap(printWidth, maxOf(1, layout.height), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // A new ARGB bitmap is transparent, so it is filled white before the text is drawn.
        canvas.drawColor(Color.WHITE)
        layout.draw(canvas)
        return bitmap
    }
}
