// Stand-in for XPopup's view helpers (XPopup is not served), under the minified names the app calls.
package com.lxj.xpopup.util

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import android.view.View
import kotlin.math.roundToInt

object a_2 {
    /** An underline of [color], [width] px wide and 1 dp high, at the bottom of an input field. */
    fun b(context: Context, width: Int, color: Int): Drawable = LayerDrawable(arrayOf(ColorDrawable(color))).apply {
        setLayerWidth(0, width)
        setLayerHeight(0, context.resources.displayMetrics.density.roundToInt().coerceAtLeast(1))
        setLayerGravity(0, Gravity.BOTTOM)
    }

    /** A plain background of [color]. */
    fun c(color: Int): Drawable = GradientDrawable().apply { setColor(color) }

    /** Whether the layout runs right to left. */
    fun m(context: Context) = context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    /** Shows or hides [view] (GONE); a null view is ignored. */
    fun o(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
