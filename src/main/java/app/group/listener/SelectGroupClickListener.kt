/*
 * Handles clicks in the select-group popup by mode: 0 shows or hides the group list, 1 reports the
 * popup's name to its callback and closes the popup, and any other value just closes it.
 */
package app.group.listener

import android.view.View
import com.pelrinia.printer.R
import com.pelrinia.printer.scan.window.SelectGroupPopupView
import com.pelrinia.printer.util.ViewUtils

class SelectGroupClickListener(val groupView : SelectGroupPopupView, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // The flag flips first, so the icon and list visibility follow the new state; open
                // shows group_close and makes the list visible.
                groupView.open = !groupView.open
                if (groupView.open) {
                    groupView.ivClose.setImageResource(R.mipmap.group_close)
                    ViewUtils.setViewVisibility(View.VISIBLE, groupView.rvGroup)
                } else {
                    groupView.ivClose.setImageResource(R.mipmap.group_open)
                    ViewUtils.setViewVisibility(View.GONE, groupView.rvGroup)
                }
            }
            1 -> {
                // The popup closes even when no callback is set.
                groupView.iSelectGroupPopupView?.selectGroup(groupView.name)
                groupView.dismiss()
            }
            else -> {
                groupView.dismiss()
            }
        }
    }
}
