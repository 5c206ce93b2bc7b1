package com.pelrinia.printer.diy.adapter

import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.diy.view.LineView
import com.pelrinia.printer.diy.view.WheelSelectorView

/**
 * The four grid line styles (solid, thick, dashed, dotted; DashStyles types 0-3) on the line style
 * wheel. An item's colour goes from the normal colour to the selected one as it nears the centre;
 * the colour parts are kept masked in place (red 0xFF0000, green 0xFF00, blue 0xFF).
 */
class LineStyleAdapter : WheelSelectorView.WheelSelectorAdapter<LineStyleAdapter.Holder>() {
    var normalRed = 0
    var normalGreen = 0
    var normalBlue = 0
    var selectedRed = 0
    var selectedGreen = 0
    var selectedBlue = 0

    class Holder(val lineView: LineView, root: FrameLayout) : WheelSelectorView.ViewHolder(root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val root = FrameLayout(parent.context)
        root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtil.dpToPxFloat(40f).toInt())
        val line = LineView(parent.context, null)
        root.addView(line, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return Holder(line, root)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.lineView.lineType = position
    }

    override fun getItemCount() = 4

    override fun onItemScroll(holder: RecyclerView.ViewHolder, progress: Float) {
        fun mix(normal: Int, selected: Int, shift: Int) =
            ((normal shr shift) + ((selected shr shift) - (normal shr shift)) * progress).toInt()
        val color = Color.rgb(mix(normalRed, selectedRed, 16), mix(normalGreen, selectedGreen, 8), mix(normalBlue, selectedBlue, 0))
        (holder as Holder).lineView.setColor(color)
    }
}
