package app.listeners

import android.view.View
import com.lxj.easyadapter.MultiItemTypeAdapter
import com.lxj.easyadapter.ViewHolder
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.label.adapter.LabelOperateAdapter

/**
 * Long-click listener shared by several views; [kind] selects the handler,
 * [target] and [payload] are the objects that handler works on.
 */
class MultiLongClickListener(
    val kind: Int,
    val target: Any,
    val payload: Any
    ) : View.OnLongClickListener {
    /**
     * Returning true consumes the long click. Kind 0 without a listener, valid position or data,
     * and kind 1 without a listener, return false; kind 1 otherwise returns the listener's result.
     */
    override fun onLongClick(v: View): Boolean {
        when (kind) {
            0 -> {
                val viewHolder =
                   target as BaseDataBindingAdapter.BaseBindingViewHolder
                val baseDataBindingAdapter = payload as LabelOperateAdapter
                val absoluteAdapterPosition = viewHolder.absoluteAdapterPosition
                // Same guard as the click handler: a negative position, a missing listener or an
                // empty list leaves the event unconsumed.
                if (baseDataBindingAdapter.mOnItemLongClickListener != null && absoluteAdapterPosition >= 0 && baseDataBindingAdapter.getDataList().isNotEmpty()) {
                    baseDataBindingAdapter.mOnItemLongClickListener?.onItemLongClick(
                        baseDataBindingAdapter.getDataList()[absoluteAdapterPosition],
                        absoluteAdapterPosition
                    )
                    return true
                }
            }

            1 -> {
                val multiItemTypeAdapter = target as MultiItemTypeAdapter<*>
                val holder = payload as ViewHolder
                if (multiItemTypeAdapter.e != null) {
                    // The position is shifted by multiItemTypeAdapter.b.size(), the same way as
                    // the click handler.
                    val position = holder.adapterPosition - multiItemTypeAdapter.b.size()
                    return multiItemTypeAdapter.e!!.onItemLongClick(v, holder, position)
                }

            }

            else -> {
                val viewHolder =
                    target as BaseDataBindingAdapter.BaseBindingViewHolder
                val baseDataBindingAdapter = payload as BaseDataBindingAdapter<*, *>
                // Any other kind takes its consumed result from dispatchLongClick.
                return BaseDataBindingAdapter.dispatchLongClick(viewHolder, baseDataBindingAdapter)
            }
        }
        return false
    }
}
