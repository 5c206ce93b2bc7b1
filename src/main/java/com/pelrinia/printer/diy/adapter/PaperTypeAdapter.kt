/*
 * A fixed set of three items previews a paper type. Each item is a CardView around a color view
 * whose background follows paperType (gray, transparent or white). Its shape follows fixedSize: a
 * 157 by 112 dp rectangle with square corners, or a 141 dp circle. Only the first item shows its
 * label, which arrowRotated can turn by -90 degrees. The three fields are read only at bind time,
 * so the adapter has to be notified after changing them.
 */
package com.pelrinia.printer.diy.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.R

// region PaperTypeAdapter [ 纸张类型适配器 ]
class PaperTypeAdapter(
    val context: Context,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // region 字段
    var paperType = 1   // [ 纸张类型 0 : 灰色背景 1 : 透明背景 2 : 白色背景 ]
    var fixedSize = true    // [ true : 矩形尺寸 false : 圆形尺寸 ]
    var arrowRotated = true // [ 首项标签是否旋转-90度 ]
    // endregion

    // region 1.方法 [ 获取项目数量 ] getItemCount
    override fun getItemCount(): Int {
        // Always three items, whatever paperType is.
        return 3
    }
    // endregion

    // region 1.方法 [ 绑定ViewHolder ] onBindViewHolder
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vo = holder as ViewHolder

        // A paperType other than 0, 1 or 2 leaves the card's background, radius and size as they
        // were last bound.
        when (paperType) {
            0 -> {
                vo.colorView.setBackgroundColor(Color.parseColor("#808080"))
                vo.card.radius = 0f
                if (fixedSize) {
                    vo.card.radius = 0f
                    // Layout params exist because onCreateViewHolder inflates with the parent. The
                    // safe calls skip the resize when they are missing.
                    vo.card.layoutParams?.width = AppUtil.dpToPx(157f)
                    vo.card.layoutParams?.height = AppUtil.dpToPx(112f)
                    vo.colorView.layoutParams?.height = AppUtil.dpToPx(112f)
                } else {
                    // A radius of half the 141 dp side turns the square card into a circle. If
                    // dpToPx returns 282 px, the radius is 141 px.
                    vo.card.radius = AppUtil.dpToPx(141f) * 1f / 2
                    vo.card.layoutParams?.width = AppUtil.dpToPx(141f)
                    vo.card.layoutParams?.height = AppUtil.dpToPx(141f)
                    vo.colorView.layoutParams?.height = AppUtil.dpToPx(141f)
                }
                // Editing layoutParams fields in place does not trigger a new layout, so both
                // views request one.
                vo.colorView.requestLayout()
                vo.card.requestLayout()
            }
            1 -> {
                vo.colorView.setBackgroundColor(Color.TRANSPARENT)
                if (fixedSize) {
                    vo.card.radius = 0f
                    vo.card.layoutParams?.width = AppUtil.dpToPx(157f)
                    vo.card.layoutParams?.height = AppUtil.dpToPx(112f)
                    vo.colorView.layoutParams?.height = AppUtil.dpToPx(112f)
                } else {
                    vo.card.radius = AppUtil.dpToPx(141f) * 1f / 2
                    vo.card.layoutParams?.width = AppUtil.dpToPx(141f)
                    vo.card.layoutParams?.height = AppUtil.dpToPx(141f)
                    vo.colorView.layoutParams?.height = AppUtil.dpToPx(141f)
                }
                vo.colorView.requestLayout()
                vo.card.requestLayout()
            }
            2 -> {
                vo.colorView.setBackgroundColor(Color.WHITE)
                if (fixedSize) {
                    vo.card.radius = 0f
                    vo.card.layoutParams?.width = AppUtil.dpToPx(157f)
                    vo.card.layoutParams?.height = AppUtil.dpToPx(112f)
                    vo.colorView.layoutParams?.height = AppUtil.dpToPx(112f)
                }
                vo.colorView.requestLayout()
                vo.card.requestLayout()
            }
        }
        // The label is set on every bind, whether shown or hidden, because holders are recycled
        // between positions.
        if (position == 0) {
            vo.label.visibility = View.VISIBLE
            if (arrowRotated) {
                vo.label.rotation = -90f
            } else {
                vo.label.rotation = 0f
            }
        } else {
            vo.label.visibility = View.GONE
        }
    }
    // endregion

    // region 1.方法 [ 创建ViewHolder ] onCreateViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates with the stored context and does not attach to the parent; RecyclerView adds
        // the view itself.
        val view = LayoutInflater.from(context).inflate(R.layout.item_paper_type, parent, false)
        return ViewHolder(view)
    }
    // endregion

    // region ViewHolder [ ViewHolder ]
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The color view, card and label are found once per holder and reused on every bind.
         */
        val colorView: View = view.findViewById(R.id.colorView)
        val card: CardView = view.findViewById(R.id.card)
        val label: TextView = view.findViewById(R.id.label)
    }
    // endregion
}
// endregion
