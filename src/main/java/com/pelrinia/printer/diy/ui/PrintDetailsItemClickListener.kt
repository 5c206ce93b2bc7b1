package com.pelrinia.printer.diy.ui

import com.pelrinia.printer.base.adapter.OnItemClickListener
import com.pelrinia.printer.diy.bean.PrintDetailsItem
import com.pelrinia.printer.diy.window.ShutdownClickListener
import com.pelrinia.printer.diy.window.ShutdownTimePopupView
import com.pelrinia.printer.util.PopupUtil
import printer.api.Printer

/** A tap on the status row (the one with an arrow) offers the shutdown times; the one chosen is set on the printer. */
class PrintDetailsItemClickListener(private val fragment: PrintDetailsFragment) : OnItemClickListener<PrintDetailsItem> {
    override fun onItemClick(item: PrintDetailsItem, position: Int) {
        if (!item.moreIconVisible) return
        val popup = ShutdownTimePopupView(fragment.requireContext())
        popup.position = CODES.indexOf(item.powerOffTime).coerceAtLeast(ShutdownTimePopupView.DEFAULT_VALUE)
        popup.iShutdownTimePopupView = ShutdownClickListener { shutdownItem, _ ->
            Printer.requireInstance().setPowerOffTime(shutdownItem.value)
            item.powerOffTime = shutdownItem.value
            item.content = shutdownItem.time
            fragment.printDetailsAdapter.notifyItemChanged(position)
            popup.dismiss()
        }
        PopupUtil.showBottomPopup(popup)
    }

    private companion object {
        /** The popup's values in its order (minutes / 5; 0 never). */
        val CODES = listOf(1, 3, 6, 12, 24, 48, 96, 0)
    }
}
