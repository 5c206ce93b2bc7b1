/*
 * Handles clicks in the new-group popup by mode: 0 clears the name field, 1 submits the typed name
 * to the popup's callback and closes the popup, and any other value just closes it.
 */
package app.group.listener

import android.view.View
import android.widget.Toast
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.R
import com.pelrinia.printer.scan.window.NewGroupPopupView

class NewGroupClickListener(val groupView : NewGroupPopupView, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                groupView.etGroup.setText("")
            }
            1 -> {
                val groupName = groupView.etGroup.text.toString()
                // Only an empty name is refused: the popup stays open with a toast prompt, while a
                // name of spaces still passes.
                if (groupName.isEmpty()) {
                    val str: String = groupView.context.getString(R.string.input_group_name)
                    if (str != null && str.isNotEmpty()) {
                        AppUtil.textView.text = str
                        AppUtil.toast.duration = Toast.LENGTH_SHORT
                        AppUtil.toast.show()
                    }
                } else {
                    // The popup closes even when no callback is set.
                    if (groupView.iNewGroupPopupView != null) {
                        groupView.iNewGroupPopupView!!.newGroup(groupName)
                    }
                    groupView.dismiss()
                }
            }
            else -> {
                groupView.dismiss()
            }
        }
    }
}
