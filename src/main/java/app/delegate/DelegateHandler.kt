package app.delegate

import com.pelrinia.printer.base.adapter.OnItemClickListener
import com.pelrinia.printer.document.bean.DocFileItem
import com.pelrinia.printer.document.ui.DocumentTypeFragment
import com.pelrinia.printer.label.adapter.LabelOperate2Adapter
import com.pelrinia.printer.label.bean.LabelElementItem
import android.app.Activity
import com.pelrinia.printer.diy.bean.ShutdownItem
import com.pelrinia.printer.diy.window.ShutdownTimePopupView
import com.pelrinia.printer.util.ConfirmCallback

/**
 * Dispatcher that stands for one small handler per kind, on the target it was given.
 * Kind 1: a tap in the label editor's add-element banner goes to the banner's listener.
 * Kind 23: a tap on a shutdown time goes to the shutdown popup's listener.
 * Kind 24: a row tap in a document type page goes to the page's item listener.
 * Kind 29: confirming the puzzle's leave dialog closes the puzzle.
 */
class DelegateHandler(private val kind: Int, private val target: Any) : OnItemClickListener<Any?>, ConfirmCallback {

    override fun onItemClick(item: Any?, position: Int) {
        when (kind) {
            1 -> (target as LabelOperate2Adapter).bannerListener?.onItemClick(item as LabelElementItem, position)
            23 -> (target as ShutdownTimePopupView).iShutdownTimePopupView?.shutdownClick(item as ShutdownItem, position)
            24 -> (target as DocumentTypeFragment).adapter?.onItemClick(item as DocFileItem, position)
        }
    }

    override fun confirm() {
        if (kind == 29) (target as Activity).finish()
    }

    override fun cancel() {}
}
