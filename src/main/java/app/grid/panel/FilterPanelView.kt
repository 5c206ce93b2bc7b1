/*
 * Builds the filter sub-panel inside the given parent by emptying it, inflating a horizontal
 * filter list with its adapter and wiring a close button. selectFilter then records the image
 * being edited and moves the adapter's highlight to the filter that image uses.
 */
package app.grid.panel

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.view.BaseImageView
import com.pelrinia.printer.diy.view.panel.FilterSubPanelAdapter
import imagebinding.ClickDispatcher
import printer.listener.ClickHandler

internal class FilterPanelView(parent: ConstraintLayout) : SelectionListener() {

    val adapter: FilterSubPanelAdapter

    init {
        // Old children are removed first so this sub-panel replaces whatever the parent showed.
        // Inflating with attachToRoot true is why the lookups below search parent.
        parent.removeAllViews()
        contentView = LayoutInflater.from(parent.context)
                .inflate(R.layout.panel_image_sub_filter, parent, true)
        val recyclerView: RecyclerView = parent.findViewById<View>(R.id.filterList) as RecyclerView
        val layoutManager: LinearLayoutManager = LinearLayoutManager(parent.getContext())
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
        recyclerView.layoutManager = layoutManager
        recyclerView.isHorizontalFadingEdgeEnabled = true
        adapter = FilterSubPanelAdapter(this)
        recyclerView.adapter = adapter
        // Posted rather than run now, so ClickDispatcher runs later from the view's message queue,
        // after construction ends.
        contentView.post(ClickDispatcher(1, this))
        // The nullable lookup skips the listener when the layout has no close button.
        parent.findViewById<View?>(R.id.closeButton)?.setOnClickListener(ClickHandler(27, this))
    }

    override fun selectFilter(img: BaseImageView?) {
        target = img
        // A null image only clears target; the row highlighted before stays highlighted.
        if (img != null) {
            val filterId: Int = img.filter
            // Clear the previous selection, then select the last entry matching the image's filter
            val previous = adapter.selectedIndex
            adapter.selectedIndex = -1
            adapter.notifyItemChanged(previous)
            val filters = adapter.filters
            // If no entry matches, selectedIndex stays -1 and no row is highlighted. With labels
            // [0, 2, 2] and filter 2, index 2 is chosen.
            for (i in filters.size - 1 downTo 0) {
                if (filters[i].label == filterId) {
                    adapter.selectedIndex = i
                    adapter.notifyItemChanged(i)
                    return
                }
            }
        }
    }
}
