package handler

import com.pelrinia.printer.base.adapter.OnItemClickListener
import com.pelrinia.printer.diy.view.SeekBarListener
import com.pelrinia.printer.scan.bean.ScanGroupItem
import com.pelrinia.printer.scan.window.GroupManagePopupView
import com.pelrinia.printer.scan.window.ScanAdjustmentPopupView

/**
 * Listener of the scan popups; [kind] picks the branch and [target] is the popup.
 * Kind 4: a group name tapped in GroupManagePopupView is added to, or taken off, the picked groups.
 * Kind 5: the contrast bar of ScanAdjustmentPopupView.
 */
class IndexedListener(val kind: Int, val target: Any) : OnItemClickListener<Any>, SeekBarListener {
    override fun onItemClick(item: Any, position: Int) {
        val popup = target as GroupManagePopupView
        val list = popup.groupNameList ?: ArrayList<ScanGroupItem?>().also { popup.groupNameList = it }
        val name = item as String
        val picked = list.firstOrNull { it?.name == name }
        if (picked != null) list.remove(picked) else list.add(ScanGroupItem(name, true))
    }

    override fun onProgressChanged(progress: Int) {
        val popup = target as ScanAdjustmentPopupView
        popup.mContrast = progress
        popup.iAdjustmentPopupView?.setContrast(progress)
    }

    override fun onStopTrackingTouch(i: Int) {}
}
