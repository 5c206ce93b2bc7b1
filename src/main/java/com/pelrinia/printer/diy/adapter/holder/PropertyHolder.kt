/*
 * Keeps three checkboxes, a radio group and three seek bars in step with one text element. User
 * changes are written straight into the element, and bind copies the element's current values back
 * into the controls. The binding flag covers that copy: setting isChecked, check or progress fires
 * the same listeners, which would otherwise write the values back. Every listener reads the
 * element field, so a later bind retargets them all.
 */
package com.pelrinia.printer.diy.adapter.holder

import android.view.View
import android.widget.CheckBox
import android.widget.RadioGroup
import android.widget.SeekBar
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.view.element.TextElement

/** The properties page: bold, italic, underline, alignment, text size, word and line spacing. */
class PropertyHolder(view: View, private var element: TextElement) : BaseHolder(view) {
    private val cbBold: CheckBox = view.findViewById(R.id.cb_bold)
    private val cbItalic: CheckBox = view.findViewById(R.id.cb_italic)
    private val cbUnderline: CheckBox = view.findViewById(R.id.cb_underline)
    private val rgAlign: RadioGroup = view.findViewById(R.id.rg_align)
    private val sbSize: SeekBar = view.findViewById(R.id.sb_text_size)
    private val sbWord: SeekBar = view.findViewById(R.id.sb_word_spacing)
    private val sbLine: SeekBar = view.findViewById(R.id.sb_line_spacing)
    private var binding = false

    init {
        cbBold.setOnCheckedChangeListener { _, on -> if (!binding) element.setBold(on) }
        cbItalic.setOnCheckedChangeListener { _, on -> if (!binding) element.setItalic(on) }
        cbUnderline.setOnCheckedChangeListener { _, on -> if (!binding) element.setUnderLine(on) }
        rgAlign.setOnCheckedChangeListener { _, id ->
            if (!binding) element.setAlignment(when (id) {
                R.id.rb_align_center -> View.TEXT_ALIGNMENT_CENTER
                R.id.rb_align_end -> View.TEXT_ALIGNMENT_VIEW_END
                else -> View.TEXT_ALIGNMENT_VIEW_START
            })
        }
        sbSize.setOnSeekBarChangeListener(Change { element.setTextSize(it) })
        sbWord.setOnSeekBarChangeListener(Change { element.setWordSpacing(it) })
        sbLine.setOnSeekBarChangeListener(Change { element.setLineSpacing(it) })
        // This runs after the listeners are set and under the binding flag, so the first fill
        // pushes nothing into the element.
        bind(element)
    }

    private inner class Change(private val apply: (Int) -> Unit) : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // Size and spacing are applied on every move of the bar.
            if (!binding) apply(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            // The layout is redone only once, when the drag ends, not on each move.
            element.scheduleRelayout()
        }
    }

    override fun bind(element: TextElement) {
        this.element = element
        binding = true
        // Bold and underline are read from the edit text's paint, while italic and alignment come
        // from the element itself.
        val paint = element.editText.paint
        cbBold.isChecked = paint.isFakeBoldText
        cbItalic.isChecked = element.isItalic
        cbUnderline.isChecked = paint.isUnderlineText
        rgAlign.check(when (element.alignment) {
            View.TEXT_ALIGNMENT_CENTER -> R.id.rb_align_center
            View.TEXT_ALIGNMENT_VIEW_END -> R.id.rb_align_end
            else -> R.id.rb_align_start
        })
        // Setting progress fires onProgressChanged, which binding suppresses.
        sbSize.progress = element.textSize
        sbWord.progress = element.wordSpacing
        sbLine.progress = element.lineSpacing
        binding = false
    }
}
