/*
 * Sets up an Android Paint for one of four line styles picked by an integer code, and reports each
 * code's stroke width. applyLineStyle sets anti-aliasing, width and path effect together.
 * getStrokeWidth returns widths fixed when the object is first used, so the two methods must be
 * changed together.
 */
package com.pelrinia.printer.diy.view

import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathDashPathEffect
import com.brabenia.common.util.AppUtil

object DashStyles {
    /**
     * Codes 0 and 1 clear any earlier path effect. Every code other than 0, 1 and 2, negatives
     * included, falls to the dotted branch. For code 2, the dash is 0.5 mm on and 0.5 mm off, so
     * the pattern repeats every 1 mm.
     */
    @JvmStatic
    fun applyLineStyle(paint: Paint, style: Int) {
        when (style) {
            0 -> {  // 实线
                paint.isAntiAlias = true
                paint.pathEffect = null // 实线不需要PathEffect
                paint.strokeWidth = AppUtil.mmToPx(0.25f) // 实线宽度
            }

            1 -> {  // 粗线
                paint.isAntiAlias = true
                paint.pathEffect = null // 粗线不需要PathEffect
                paint.strokeWidth = AppUtil.mmToPx(0.5f) // 粗线宽度
            }

            2 -> {  // 虚线
                paint.isAntiAlias = true
                // 创建虚线效果
                paint.strokeWidth = AppUtil.mmToPx(0.25f) // 虚线宽度
                val intervals = floatArrayOf(AppUtil.mmToPx(0.5f), AppUtil.mmToPx(0.5f)) // 间隔值可以根据实际需求调整
                paint.pathEffect = DashPathEffect(intervals, 0f)
            }

            else -> {  // 点线
                // The width stays as the Paint already had it. Dots 0.5 mm across are stamped
                // every 1 mm, which leaves gaps of about 0.5 mm, and TRANSLATE keeps each dot
                // unrotated.
                paint.isAntiAlias = true
                // 创建一个小圆点路径
                val dotPath = Path().apply {
                    addCircle(0f, 0f, AppUtil.mmToPx(0.25f), Path.Direction.CCW)
                }
                // 创建点线路径效果，将小圆点沿着直线路径重复绘制，advance参数控制圆点之间的间距
                paint.pathEffect =
                    PathDashPathEffect(dotPath, AppUtil.mmToPx(1f), 0f, PathDashPathEffect.Style.TRANSLATE)
            }
        }
    }

    private val solidStrokeWidth = AppUtil.mmToPx(0.25f) // 实线宽度
    private val thickStrokeWidth = AppUtil.mmToPx(0.5f) // 粗线宽度
    private val dashedStrokeWidth = AppUtil.mmToPx(0.25f)
    private val dottedStrokeWidth = AppUtil.mmToPx(0.25f)


    @JvmStatic
    fun getStrokeWidth(style: Int): Float {
        return when (style) {
            0 -> {  // 实线
                solidStrokeWidth // 实线宽度
            }

            1 -> {  // 粗线
                thickStrokeWidth // 粗线宽度
            }

            2 -> {  // 虚线
                dashedStrokeWidth
            }

            else -> {  // 点线
                dottedStrokeWidth
            }
        }
    }

}
