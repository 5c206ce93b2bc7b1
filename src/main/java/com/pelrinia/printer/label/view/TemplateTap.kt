/*
 * Builds a three-entry filter row whose TextViews each get zero width and weight 1, so they share
 * the width equally. mark recolours all three so that only the chosen entry is blue. handleClick
 * and the two companion handlers each mark one entry before calling onTap with its mode, so the
 * colour has already changed when the listener hears of it.
 */
package com.pelrinia.printer.label.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pelrinia.printer.R

/**
 * The filter bar of the label template screen: "All" (mode 0), the category (mode 1) and the
 * size (mode 2). Each tap marks its entry and reports the mode and the tapped view to [onTap].
 */
class TemplateTap(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /**
     * Property initializers run in declaration order before init, so the entries are added left to
     * right as All, category, size. All three exist by the time init calls mark.
     */
    val tvAll = entry(R.string.template_tap_all, 0)
    val tvCategory = entry(R.string.template_tap_category, 1)
    val tvSize = entry(R.string.size, 2)
    var onTap: ((Int, TextView) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        mark(tvAll)
    }

    private fun entry(text: Int, mode: Int) = TextView(context).also {
        it.setText(text)
        it.gravity = Gravity.CENTER
        // These paddings are raw pixels, not dp.
        it.setPadding(24, 24, 24, 24)
        it.setOnClickListener(TemplateTapClickListener(this, mode))
        addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    private fun mark(selected: TextView) {
        for (view in listOf(tvAll, tvCategory, tvSize)) {
            view.setTextColor(ContextCompat.getColor(context, if (view == selected) R.color.blue_499ffb else R.color.black_333333))
        }
    }

    fun handleClick() {
        mark(tvAll)
        // onTap is optional; when it is unset, the entry is still marked.
        onTap?.invoke(0, tvAll)
    }

    companion object {
        fun handleFirst(tap: TemplateTap) {
            tap.mark(tap.tvCategory)
            tap.onTap?.invoke(1, tap.tvCategory)
        }

        fun handleSecond(tap: TemplateTap) {
            tap.mark(tap.tvSize)
            tap.onTap?.invoke(2, tap.tvSize)
        }
    }
}
