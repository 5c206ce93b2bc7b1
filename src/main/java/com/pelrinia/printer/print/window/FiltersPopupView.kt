/*
 * Bottom popup listing filter choices in a horizontal RecyclerView. It highlights and scrolls to
 * the filter recorded in imgModifyInfo, so assign imgModifyInfo before onCreate. Item clicks are
 * passed to a DispatchHolder built with this popup, and the drag handle goes to a ClickHandler.
 * Dismissing plays the same short fade used by the other popups.
 */
package com.pelrinia.printer.print.window

import android.content.Context
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brabenia.common.dialog.CommonBottomPopupView
import com.pelrinia.printer.R
import com.pelrinia.printer.label.window.DispatchHolder
import com.pelrinia.printer.print.adapter.FiltersAdapter
import com.pelrinia.printer.print.bean.FiltersItem
import com.pelrinia.printer.print.bean.ImgModifyInfo
import printer.listener.ClickHandler

/**
 * des: 滤镜效果
 */
class FiltersPopupView(context: Context) : CommonBottomPopupView(context) {
    var imgModifyInfo: ImgModifyInfo? = null
    private lateinit var rvView: RecyclerView
    lateinit var mFiltersAdapter: FiltersAdapter
    var iFiltersPopupView: FilterBitmapListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.window_filters
    }

    override fun onCreate() {
        rvView = findViewById(R.id.rv_view)
        // Order here is display order. Each item's filterId, not its position, is what gets
        // matched against the current selection.
        val data = ArrayList<FiltersItem>()
        data.add(FiltersItem(context.getString(R.string.label_original), 0))
        data.add(FiltersItem(context.getString(R.string.label_gray), 2))
        data.add(FiltersItem(context.getString(R.string.label_sketch), 3))
        data.add(FiltersItem(context.getString(R.string.label_porcelain), 4))
        data.add(FiltersItem(context.getString(R.string.label_medium), 5))
        data.add(FiltersItem(context.getString(R.string.label_ice), 6))
        data.add(FiltersItem(context.getString(R.string.label_gold), 7))
        var currentPos = 0
        // With no imgModifyInfo, 0 is used, which selects the first item.
        val filterId = imgModifyInfo?.filterId ?: DEFAULT_VALUE
        // The last matching index wins, and with no match currentPos stays 0. For example,
        // filterId 5 gives currentPos 4.
        data.forEachIndexed { index, filtersItem ->
            if (filtersItem.filterId == filterId) currentPos = index
        }
        mFiltersAdapter = FiltersAdapter(context, R.layout.item_filters)
        mFiltersAdapter.currentFilterId = filterId
        mFiltersAdapter.notifyDataSetChanged()
        rvView.adapter = mFiltersAdapter
        // Data is supplied after the adapter is attached and after currentFilterId is set, so the
        // first bind already knows which item is current.
        mFiltersAdapter.setData(data)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        rvView.layoutManager = layoutManager
        // With no item animator, changes to the highlighted item redraw immediately without change
        // animations.
        rvView.itemAnimator = null
        // Stops a multi-finger touch from being split across two items, so only one item receives
        // each gesture.
        rvView.setMotionEventSplittingEnabled(false)
        // The 200 ms delay lets the list lay out its items before it scrolls to the current one.
        rvView.postDelayed({ rvView.scrollToPosition(currentPos) }, 200)
        mFiltersAdapter.setOnItemClickListener(DispatchHolder(3, this))
        // Here the handle is required. A missing iv_bottom_drag makes this call throw.
        findViewById<View>(R.id.iv_bottom_drag).setOnClickListener(ClickHandler(20, this))
    }

    override fun dismiss() {
        super.dismiss()
        val animation = AlphaAnimation(1.0f, 0.0f)
        animation.duration = 20
        animation.fillAfter = true
        startAnimation(animation)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
