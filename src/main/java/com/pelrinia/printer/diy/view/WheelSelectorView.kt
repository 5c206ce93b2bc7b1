/*
 * Vertical RecyclerView used as a wheel picker that aligns one row at centerOffset and tracks its
 * adapter position. updateLayout measures rows, later applies an early requested position and
 * removes the layout listener registered in init. onScrollChanged reports each row's closeness to
 * the centre and notes the nearest child. When scrolling stops, onScrollStateChanged snaps that
 * child to the centre and then records its position.
 */
package com.pelrinia.printer.diy.view

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class WheelSelectorView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs, 0) {

    private var itemDecoration: WheelItemDecoration? = null

    private var centerOffset = 0
    private var itemHeight = 0F
    private var currentIndex = -1

    /**
     * 记录滚动条当前所在位置，该值从0开始。
     */
    var selectedPosition = 0
        /**
         * Changed by selectPosition, the pending sync in updateLayout, the idle snap and state
         * restore. An animated selectPosition only updates it once scrolling settles on an aligned
         * row.
         */
        private set

    /**
     * 记录下载调用方法期望的目标滚动位置，该值从0开始。
     * 用于目标时机未准备好的情况暂时保存位置，确保最终仍
     * 然可以调整到目标位置
     */
    private var pendingPosition = 0

    /**
     * pendingPosition是否已经同步到目标位置
     */
    private var ready = false

    private var layoutListener: WheelLayoutListener? = null

    init {
        overScrollMode = OVER_SCROLL_NEVER
        layoutManager = LinearLayoutManager(context, VERTICAL, false)

        layoutListener = WheelLayoutListener(this)
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    fun setOnSelectedChangeListener(listener: OnSelectedChangeListener?) {}

    // 首次布局时测量条目高度并添加装饰，之后同步pendingPosition并移除监听
    fun updateLayout() {
        // Two calls with children are needed before ready becomes true. The first sets itemHeight
        // and centerOffset (height 500 with rows of 100 gives 200) and adds the decoration. The
        // next scrolls by the pending difference through super.scrollBy, because this class's
        // scrollBy only logs.
        if (childCount <= 0) return

        if (itemDecoration == null) {
            itemHeight = getChildAt(0).height.toFloat()
            centerOffset = ((height - itemHeight) / 2).toInt()
            itemDecoration = WheelItemDecoration(centerOffset, itemHeight)
                .also { addItemDecoration(it) }
        } else {
            if (pendingPosition != selectedPosition) {
                val distance = ((pendingPosition - selectedPosition) * itemHeight).toInt()
                selectedPosition = pendingPosition
                super.scrollBy(0, distance)
            }

            ready = true
            viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            layoutListener = null
        }
    }

    override fun scrollBy(x: Int, y: Int) {
        Log.w("WheelSelectorView", "WheelSelectorView不支持滚动指定距离")
    }

    fun selectPosition(position: Int, animate: Boolean) {
        val adapter = adapter ?: return

        if (position < 0 || position >= adapter.itemCount || selectedPosition == position) {
            return
        }

        // 计算滚动距离
        val distance = ((position - selectedPosition) * itemHeight).toInt()

        // The distance counts whole rows from selectedPosition, so going from 2 to 5 with 100 px
        // rows is 300 px. Before ready, a non-animated request is only stored, and a later request
        // replaces it.
        if (animate) {
            super.smoothScrollBy(0, distance)
        } else if (ready) {
            selectedPosition = position
            super.scrollBy(0, distance)
        } else {
            // RecyclerView尚未准备好，保存滚动位置，等其准备好后进行该滚动操作
            pendingPosition = position
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // layoutListener becomes null once updateLayout removes it, so this only unregisters a
        // listener that is still attached.
        layoutListener?.let {
            viewTreeObserver.removeOnGlobalLayoutListener(it)
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // The state must be the SavedState built in onSaveInstanceState. pendingPosition is
        // restored along with selectedPosition.
        val savedState = state as SavedState
        super.onRestoreInstanceState(savedState.superState)
        selectedPosition = savedState.savedPosition
        pendingPosition = savedState.savedPosition
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()!!
        val savedState = SavedState(superState)
        savedState.savedPosition = selectedPosition
        return savedState
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)

        val size = childCount
        for (i in 0 until size) {
            val child = getChildAt(i)
            // itemHeight falls back to a child's height if updateLayout has not measured it yet.
            if (itemHeight == 0F) {
                itemHeight = child.height.toFloat()
            }

            // The ratio is 1 when a row's top sits at centerOffset. With itemHeight 100 and
            // centerOffset 200, top 230 gives 0.7 and top 320 gives -0.2, which is reported as 0.
            // Above 0.5, the child index, not the adapter position, goes into currentIndex.
            val deviationRatio = (itemHeight - abs(child.top - centerOffset)) / itemHeight
            if (deviationRatio <= 0F) {
                (adapter as? WheelSelectorAdapter<*>)?.let {
                    val holder = getChildViewHolder(child)
                    it.onItemScroll(holder, 0F)
                }
                continue
            }

            if (deviationRatio > 0.5) {
                currentIndex = i
            }

            (adapter as? WheelSelectorAdapter<*>)?.let {
                val holder = getChildViewHolder(child)
                it.onItemScroll(holder, deviationRatio)
            }
        }

    }

    override fun onScrollStateChanged(state: Int) {
        when (state) {
            SCROLL_STATE_IDLE -> {
                // No child has come near the centre yet, so there is nothing to snap.
                if (currentIndex < 0) return
                val currentTop = getChildAt(currentIndex).top
                if (currentTop != centerOffset) {
                    // A row more than half a row above the centre snaps forward to the next row,
                    // and any other row snaps back. With centerOffset 200 and itemHeight 100, top
                    // 140 scrolls by 40 and top 170 by -30. The next idle state records the
                    // aligned child.
                    if (currentTop < centerOffset - itemHeight / 2) {
                        smoothScrollBy(
                            0, (currentTop - centerOffset + itemHeight).toInt(),
                            OvershootInterpolator()
                        )
                    } else {
                        smoothScrollBy(
                            0,
                            currentTop - centerOffset,
                            OvershootInterpolator()
                        )
                    }
                } else {
                    val currentItem = getChildAt(currentIndex)
                    val pos = getChildAdapterPosition(currentItem)
                    if (pos != selectedPosition) {
                        selectedPosition = pos
                    }
                }
            }
        }
    }

    /**
     * Both scroll-to-position calls go through selectPosition, so they move by whole rows and obey
     * its range check.
     */
    override fun scrollToPosition(position: Int) {
        selectPosition(position, false)
    }

    override fun smoothScrollToPosition(position: Int) {
        selectPosition(position, true)
    }

    abstract class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    /**
     * Adapters must extend this class to receive onItemScroll progress from 0 to 1 for each
     * visible row.
     */
    abstract class WheelSelectorAdapter<HV : ViewHolder> : RecyclerView.Adapter<HV>() {
        abstract fun onItemScroll(holder: RecyclerView.ViewHolder, progress: Float)
    }

    class SavedState : BaseSavedState {

        var savedPosition = 0

        constructor(parcel: Parcel) : super(parcel)

        constructor(parcelable: Parcelable) : super(parcelable)

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(savedPosition)
        }

        companion object {
            @JvmField
            val CREATOR = SavedStateCreator()
        }
    }
}
