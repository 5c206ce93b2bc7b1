package callback

import com.pelrinia.printer.base.adapter.OnItemClickListener
import com.pelrinia.printer.diy.view.SeekBarListener
import com.pelrinia.printer.scan.bean.ScanGroupItem
import com.pelrinia.printer.scan.window.ScanAdjustmentPopupView
import com.pelrinia.printer.scan.window.SelectGroupPopupView
import com.pelrinia.printer.util.ConfirmCallback

/**
 * Listener of the scan popups; [kind] picks the branch and [target] is the popup.
 * Kind 8: the brightness bar of ScanAdjustmentPopupView.
 * Kind 9: a group tapped in SelectGroupPopupView becomes the only chosen one.
 * Kind 26: the document preview's "too many pages" notice, which only closes.
 */
class IndexedPopupListener(val kind: Int, val target: Any) : OnItemClickListener<Any>, SeekBarListener, ConfirmCallback {
    override fun onItemClick(item: Any, position: Int) {
        val popup = target as SelectGroupPopupView
        val group = item as ScanGroupItem
        popup.list.forEach { it.isSelect = it === group }
        popup.name = group.name
        popup.tvGroup.text = group.name
        popup.mScanSelectGroupAdapter.notifyDataSetChanged()
    }

    override fun onProgressChanged(progress: Int) {
        val popup = target as ScanAdjustmentPopupView
        popup.mBrightness = progress
        popup.iAdjustmentPopupView?.setBrightness(progress)
    }

    override fun onStopTrackingTouch(i: Int) {}

    override fun confirm() {}

    override fun cancel() {}
}
