package app.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.label.adapter.LabelOperateAdapter
import com.pelrinia.printer.label.bean.LabelOperateItem

/** The icon of an operate-bar entry: hands the entry and its row to the adapter's operate listener. */
class ItemClickListener(
    private val adapter: LabelOperateAdapter,
    private val item: LabelOperateItem,
    private val kind: Int,
    private val holder: RecyclerView.ViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.operateListener?.onOperate(item, holder.absoluteAdapterPosition)
    }
}
