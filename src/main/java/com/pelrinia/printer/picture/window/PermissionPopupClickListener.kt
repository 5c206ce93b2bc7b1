/*
 * Dismisses the permission popup on click after running an optional action: kind 0 runs
 * firstAction and any other kind runs secondAction. A null action is skipped, and the popup is
 * dismissed either way.
 */
package com.pelrinia.printer.picture.window

import android.view.View

class PermissionPopupClickListener(
    val popup: PicturePermissionPopupView,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val popup = popup
        when (kind) {
            0 -> {
                val popupType = PicturePermissionPopupView.popupType
                val firstAction = popup.firstAction
                if (firstAction != null) {
                    // The action runs before dismiss, so it executes while the popup is still
                    // showing.
                    firstAction.invoke()
                }
                popup.dismiss()
            }
            else -> {
                val popupType = PicturePermissionPopupView.popupType
                val secondAction = popup.secondAction
                if (secondAction != null) {
                    secondAction.invoke()
                }
                popup.dismiss()
            }
        }
    }
}
