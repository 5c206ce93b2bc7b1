/*
 * Handles a click in the group-management popup by mode: 0 hands the group name list to the
 * popup's callback and closes the popup, and any other value asks the callback to dismiss its
 * window and then closes the popup.
 */
package app.group.listener

import android.view.View
import com.pelrinia.printer.scan.window.GroupManagePopupView

class GroupManageClickListener(val groupView : GroupManagePopupView, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // A null or empty list makes the click do nothing, and the popup stays open.
                if ((groupView.groupNameList?.size ?: 0) > 0) {
                    if (groupView.iGroupManagePopupView != null) {
                        groupView.iGroupManagePopupView!!.groupManage(groupView.groupNameList)
                    }
                    groupView.dismiss()
                }
            }
            else -> {
                if (groupView.iGroupManagePopupView != null) {
                    groupView.iGroupManagePopupView!!.dismissWindow()
                }
                groupView.dismiss()
            }
        }
    }
}
