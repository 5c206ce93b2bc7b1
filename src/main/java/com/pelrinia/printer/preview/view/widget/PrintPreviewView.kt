/*
 * Draws a list of page bitmaps stacked vertically with a fixed gap, each centered on the widest
 * page, and lets the user drag, pinch-zoom and tap them. One global matrix holds the current scale
 * and offset. onLayout resets it so the widest page fits the padded width, and onDraw turns it
 * into a matrix for each page. Touch handling rewrites it from a snapshot in matrixValues taken
 * when each gesture phase starts. On release, reboundToBounds animates the matrix back into the
 * allowed zoom range and edges.
 */
package com.pelrinia.printer.preview.view.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.animation.doOnEnd
import com.brabenia.common.util.AppUtil
import kotlin.ranges.coerceIn as keepBetween
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

class PrintPreviewView : View {

  companion object {

    /**
     * Gap between consecutive pages in pixels at baseScale; onDraw multiplies it by scale /
     * baseScale so it zooms with the pages, while onMeasure and onLayout add it unscaled.
     */
    private val pageGap = AppUtil.dpToPxFloat(20F)

    @JvmStatic
    private fun distance(point1: PointF, point2: PointF): Float {
      return sqrt(
        abs(point1.x - point2.x).toDouble().pow(2.0) + abs(point1.y - point2.y).toDouble().pow(2.0)
      ).toFloat()
    }
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)


  /**
   * Sum of page heights at baseScale plus the gaps, rounded to whole pixels; reboundToBounds
   * rescales it by endScale / baseScale to get the content height at the final zoom.
   */
  private var totalHeight = 0 // total height of all print page
  private var maxPageWidth = 0 // max size of page width
  private var bitmapList: List<Bitmap>? = null  //bitmap for print
  private val paint = Paint()// paint for bitmap
  /**
   * Scale that makes the widest page fill the width inside the padding; reboundToBounds uses it as
   * the lowest zoom and three times it as the highest.
   */
  private var baseScale: Float = 1F // base scale unit
  private var activePointerId = 0 // single pointer id
  private var pointerId1 = 0// two pointers pointer id1, for zoom
  private var pointerId2 = 0// two pointers pointer id2, for zoom
  private var lastSinglePoint: PointF? = null // single mode: last single pointer position
  private var lastMidPoint: PointF? = null // two pointers mode: last middle point position
  private var lastSpacing: Float = 0F // two pointers mode: last distance between two pointers
  internal val matrix: Matrix = Matrix() // global matrix
  private val tempMatrix = Matrix() // per-page matrix used in onDraw
  /**
   * Snapshot of matrix taken when a gesture phase starts and when a rebound ends; drag and pinch
   * build the new matrix from this snapshot plus the total finger movement since then, not step by
   * step.
   */
  private val matrixValues = FloatArray(9)
  /**
   * Scratch array used only by onDraw, so drawing never overwrites the gesture snapshot in
   * matrixValues.
   */
  private val tempMatrixValues = FloatArray(9)
  /**
   * Set by setBitmapList so the next onLayout resets matrix to the fit-width position; cleared
   * there so later layouts keep the user's zoom and scroll.
   */
  private var needsInit = true
  private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
  private val reboundAnim: ValueAnimator = ValueAnimator.ofFloat(0F, 1F).apply { duration = 300 }
  /**
   * True from ACTION_DOWN until a second finger lands or a drag passes touch slop; if it is still
   * true on ACTION_UP, the gesture counts as a click.
   */
  private var clickDownTrigger = false

  init {
    paint.isFilterBitmap = true
  }

  fun setBitmapList(list: List<Bitmap>?) {
    bitmapList = list
    needsInit = true
    // The posted layout request makes onMeasure and onLayout recompute sizes and reset the matrix
    // for the new list.
    post { requestLayout() }
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    if (!bitmapList.isNullOrEmpty()) {
      // draw bitmap list
      val matrixValue = tempMatrixValues
      matrix.getValues(matrixValue)
      val scale = matrixValue[Matrix.MSCALE_X]
      val transX = matrixValue[Matrix.MTRANS_X]
      // transY walks down the page stack: it starts at the matrix offset and, after each page,
      // moves past that page's scaled height and the scaled gap.
      var transY = matrixValue[Matrix.MTRANS_Y]
      canvas.save()
      canvas.clipRect(0, 0, width, height)
      for (bmp in bitmapList!!) {
        val pageHeight = transY + bmp.height * scale
        // The page ends above the top edge, so it is skipped, but it still advances transY to the
        // next page's top.
        if (pageHeight < 0) {
          transY = pageGap * scale / baseScale + pageHeight
          continue
        }
        tempMatrix.apply {
          reset()
          setScale(scale, scale)
          // Centers narrower pages on the widest one, e.g. maxPageWidth 1000, page width 800,
          // scale 0.5 and transX 10 give dx = 100 * 0.5 + 10 = 60.
          val dx = (maxPageWidth - bmp.width) / 2 * scale + transX
          postTranslate(dx, transY)
        }
        canvas.drawBitmap(bmp, tempMatrix, paint)
        transY = pageGap * scale / baseScale + pageHeight
        // Once the next page would start below the bottom edge, no later page can be visible.
        if (transY > height) {
          break
        }
      }
      canvas.restore()
    }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    if (!bitmapList.isNullOrEmpty()) {
      val maxWidth = bitmapList!!.stream().map { it.width }.max(Integer::compare).get()
      val resolveWidth = View.resolveSize(Math.max(suggestedMinimumWidth, maxWidth), widthMeasureSpec)
      // Factor that maps the widest page onto the resolved width, e.g. two 1000x1400 pages at
      // resolved width 500 give a height of 700 + 700 + pageGap.
      val scale = resolveWidth.toFloat() / maxWidth
      val totalHeight = bitmapList!!.stream().map { it.height * scale }.reduce { acc, fl -> acc + fl }.get().let {
        val totalHeight = it + pageGap * (bitmapList!!.size - 1)
        Math.rint(totalHeight.toDouble()).toFloat().toInt()
      }
      setMeasuredDimension(
        resolveWidth, View.resolveSize(Math.max(suggestedMinimumHeight, totalHeight), heightMeasureSpec)
      )
    } else {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    super.onLayout(changed, left, top, right, bottom)
    if (!bitmapList.isNullOrEmpty()) {
      // calc max width
      maxPageWidth = bitmapList!!.stream().map { it.width }.max(Integer::compare).get()
      // Fits the widest page between the paddings, e.g. width 1080, paddings 40 each and widest
      // page 2000 give 1000 / 2000 = 0.5.
      baseScale = (width - paddingLeft - paddingRight).toFloat() / maxPageWidth
      // calc max height
      totalHeight = bitmapList!!
        .stream()
        .map { it.height * baseScale }
        .reduce { acc, fl -> acc + fl }
        .get()
        .let {
          val height = it + pageGap * (bitmapList!!.size - 1)
          Math.rint(height.toDouble()).toFloat().toInt()
        }
      if (needsInit) {
        needsInit = false
        // Cancelling first keeps a running rebound from overwriting the reset matrix.
        reboundAnim.cancel()
        matrix.apply {
          // Start position: fit-width zoom, left edge at the left padding, top of the first page
          // at the top of the view.
          setScale(baseScale, baseScale)
          postTranslate(paddingLeft.toFloat(), 0F)
          getValues(matrixValues)
        }
        invalidate()
      }
    }
  }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    if (bitmapList == null) return super.onTouchEvent(event)
    val index = event.actionIndex
    when (event.actionMasked) {
      MotionEvent.ACTION_DOWN -> {
        reboundAnim.cancel()
        recordSinglePointer(event, index)
        // Stops the parent from intercepting the gesture while the user drags or pinches inside
        // the preview.
        parent.requestDisallowInterceptTouchEvent(true)
        clickDownTrigger = true
      }
      MotionEvent.ACTION_POINTER_DOWN -> {
        // Only the second finger starts a pinch; a third finger leaves the tracked pair unchanged.
        if (event.pointerCount == 2) {
          recordTwoPointers(event, 0, 1)
        }
        // cancel checking is click event
        clickDownTrigger = false
      }
      MotionEvent.ACTION_POINTER_UP -> {
        // The count includes the finger going up. With three or more fingers, if a tracked finger
        // lifts, the other tracked one is kept and paired with the lowest-index finger that is
        // neither it nor the lifting one, and the snapshot is retaken.
        if (event.pointerCount != 2) {
          val id = event.getPointerId(index)
          if (id == pointerId1 || id == pointerId2) {
            var previous = event.findPointerIndex(pointerId1)
            if (id == pointerId1) {
              previous = event.findPointerIndex(pointerId2)
            }
            var next = 0
            while (next == previous || next == index) {
              next++
              if (next >= event.pointerCount) {
                break
              }
            }
            recordTwoPointers(event, previous, next)
          }
        } else if (index == 0) {
          recordSinglePointer(event, 1)
        } else {
          recordSinglePointer(event, 0)
        }
      }
      MotionEvent.ACTION_UP -> {
        if (clickDownTrigger) {
          super.performClick()
        }
        reboundToBounds()
        // With the start point cleared, single-pointer moves are ignored until the next
        // ACTION_DOWN records one again.
        lastSinglePoint = null
        parent.requestDisallowInterceptTouchEvent(false)
      }
      MotionEvent.ACTION_CANCEL -> {
        reboundToBounds()
        lastSinglePoint = null
        parent.requestDisallowInterceptTouchEvent(false)
      }
      MotionEvent.ACTION_MOVE -> {
        val pointCount = event.pointerCount
        val scaleValues = matrixValues
        val mainMatrix = matrix
        if (pointCount == 1) {
          if (lastSinglePoint == null) return true
          val curIdx = event.findPointerIndex(activePointerId)
          val disX = event.getX(curIdx) - lastSinglePoint!!.x
          val disY = event.getY(curIdx) - lastSinglePoint!!.y
          // Distance is measured from where this drag phase began, so nothing moves until the
          // finger is more than touchSlop away; the first such move also cancels the click.
          if (disY * disY + disX * disX > touchSlop * touchSlop) {
            val scale = scaleValues[Matrix.MSCALE_X]
            val dx = event.getX(curIdx) - lastSinglePoint!!.x
            val dy = event.getY(curIdx) - lastSinglePoint!!.y
            // The new offset is the snapshot offset plus the total movement since the phase began;
            // the scale is kept.
            val transX = scaleValues[Matrix.MTRANS_X] + dx
            val transY = scaleValues[Matrix.MTRANS_Y] + dy
            mainMatrix.setScale(scale, scale)
            mainMatrix.postTranslate(transX, transY)
            invalidate()
            clickDownTrigger = false
          }
        } else {
          val prevScaleX = scaleValues[Matrix.MSCALE_X]
          val prevScaleY = scaleValues[Matrix.MSCALE_Y]
          val prevTransX = scaleValues[Matrix.MTRANS_X]
          val prevTransY = scaleValues[Matrix.MTRANS_Y]
          val index1 = event.findPointerIndex(pointerId1)
          val index2 = event.findPointerIndex(pointerId2)
          val point1 = PointF(event.getX(index1), event.getY(index1))
          val point2 = PointF(event.getX(index2), event.getY(index2))
          val middlePoint = midPoint(point1, point2)
          val spacing = distance(point1, point2)
          // Zoom factor relative to the snapshot, e.g. fingers 200 px apart at the start and 300
          // px now give 1.5.
          val curScale = spacing / lastSpacing
          val curScaleX = prevScaleX * curScale
          val curScaleY = prevScaleY * curScale
          // Scales around the start midpoint so the content under it stays put, then shifts by how
          // far the midpoint moved, e.g. offset 0, factor 2 and an unmoved midpoint at 100 give
          // -100, which keeps screen x 100 at 100.
          val curTransX = prevTransX + (1 - curScale) * (lastMidPoint!!.x - prevTransX) + middlePoint.x - lastMidPoint!!.x
          val curTransY =
            prevTransY + (1 - curScale) * (lastMidPoint!!.y - prevTransY) + middlePoint.y - lastMidPoint!!.y
          mainMatrix.setScale(curScaleX, curScaleY)
          mainMatrix.postTranslate(curTransX, curTransY)
          invalidate()
        }
      }
    }
    return true
  }

  private fun recordTwoPointers(event: MotionEvent, index1: Int, index2: Int) {
    pointerId1 = event.getPointerId(index1)
    pointerId2 = event.getPointerId(index2)
    val point1 = PointF(event.getX(index1), event.getY(index1))
    val point2 = PointF(event.getX(index2), event.getY(index2))
    // Pointer ids, start midpoint, start spacing and matrix snapshot are stored together, so
    // ACTION_MOVE computes the pinch relative to this moment.
    lastMidPoint = midPoint(point1, point2)
    lastSpacing = distance(point1, point2)
    matrix.getValues(matrixValues)
  }

  private fun recordSinglePointer(event: MotionEvent, index: Int) {
    activePointerId = event.getPointerId(index)
    lastSinglePoint = PointF(event.getX(index), event.getY(index))
    matrix.getValues(matrixValues)
  }

  private fun reboundToBounds() {
    if (bitmapList.isNullOrEmpty()) return
    val values = matrixValues
    matrix.getValues(values)
    val startScale = values[Matrix.MSCALE_X]
    val startTransX = values[Matrix.MTRANS_X]
    val startTransY = values[Matrix.MTRANS_Y]
    // Keeps zoom between baseScale and three times it; scaleRate is the zoom left for the
    // animation, e.g. startScale 0.5 with baseScale 1 gives endScale 1 and scaleRate 2.
    val endScale = startScale.keepBetween(baseScale, baseScale * 3)
    val scaleRate = endScale / startScale
    val endWidth = maxPageWidth * endScale
    val endHeight = totalHeight * endScale / baseScale
    // Content narrower than the view is centered; wider content is zoomed around the view center,
    // then clamped so no empty space shows past the left or right edge.
    val endTransX = if (endWidth <= width) {
      (width - endWidth) / 2
    } else {
      (startTransX + (width / 2F - startTransX) * (1 - scaleRate)).keepBetween(width - endWidth, 0F)
    }
    // Vertically, short content sits at the top; tall content is zoomed around the view center,
    // then clamped between the top and bottom edges.
    val endTransY = if (endHeight <= height) 0F else (startTransY + (height / 2F - startTransY) * (1 - scaleRate))
      .keepBetween(height - endHeight, 0F)
    val transX = endTransX - startTransX
    val transY = endTransY - startTransY
    // Animates only when something changes. Old listeners are removed first so repeated rebounds
    // don't stack, and the snapshot is retaken at the end so the next gesture starts from the
    // final matrix.
    if (transX != 0F || transY != 0F || scaleRate != 1F) {
      reboundAnim.cancel()
      reboundAnim.removeAllUpdateListeners()
      reboundAnim.removeAllListeners()
      reboundAnim.addUpdateListener(
        ReboundUpdateListener(scaleRate, startScale, this, transX, startTransX, transY, startTransY)
      )
      reboundAnim.doOnEnd { matrix.getValues(matrixValues) }
      reboundAnim.start()
    }
  }

  private fun midPoint(point1: PointF, point2: PointF): PointF {
    // The midpoint is clamped to the view, so a pinch centered outside the view zooms around the
    // nearest edge.
    val middleX = ((point1.x + point2.x) / 2).keepBetween(0F, width.toFloat())
    val middleY = ((point1.y + point2.y) / 2).keepBetween(0F, height.toFloat())
    return PointF(middleX, middleY)
  }


}
