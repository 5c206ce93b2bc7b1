/*
 * RecyclerBindingAdapter gives a RecyclerView a new layout manager and its adapter each time it
 * runs. All four other functions route to setAdapter.
 */
package bindingadapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Sets a RecyclerView's adapter; spanCount above 0 lays the rows out in a grid of that many
 * columns, 0 in a vertical list.
 */
object RecyclerBindingAdapter {
    @JvmStatic
    fun setAdapter(view: RecyclerView, adapter: RecyclerView.Adapter<*>?, spanCount: Int) {
        // A spanCount of 3 gives a three-column grid, while 0 or a negative value such as -1 gives
        // a vertical list. Each call replaces the previous layout manager.
        view.layoutManager = if (spanCount > 0) GridLayoutManager(view.context, spanCount)
        else LinearLayoutManager(view.context)
        view.adapter = adapter
    }

    @JvmStatic
    fun bindAdapter(view: RecyclerView, adapter: RecyclerView.Adapter<*>?, spanCount: Int) = setAdapter(view, adapter, spanCount)

    @JvmStatic
    fun bind(view: RecyclerView, adapter: RecyclerView.Adapter<*>?, spanCount: Int) = setAdapter(view, adapter, spanCount)

    /**
     * Despite its name, this does not force a list; spanCount alone decides the layout.
     */
    @JvmStatic
    fun setLinearAdapter(view: RecyclerView, adapter: RecyclerView.Adapter<*>?, spanCount: Int) = setAdapter(view, adapter, spanCount)

    /**
     * Despite its name, this does not force a grid; a spanCount of 0 still gives a list.
     */
    @JvmStatic
    fun setGridAdapter(view: RecyclerView, adapter: RecyclerView.Adapter<*>?, spanCount: Int) = setAdapter(view, adapter, spanCount)
}
