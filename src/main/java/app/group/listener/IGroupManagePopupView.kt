package app.group.listener

import com.pelrinia.printer.scan.bean.ScanGroupItem

/** Owner of the group-manage popup: gets the groups picked there, and hears when it closes. */
interface IGroupManagePopupView {
    fun groupManage(groups: ArrayList<ScanGroupItem?>?)
    fun dismissWindow()
}
