/*
 * Routes the permissions popup's buttons by index. Index 0 calls closePermissions and any other
 * index calls requestPermissions on iPermissionsPopupView; each call is skipped when no listener
 * is set. Both paths then call popup.b().
 */
package com.pelrinia.printer.diy.window

import android.view.View

/**
 * 权限事件监听器
 *
 */
class PermissionsClickListener(private val popup: PermissionsPopupView, val index: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            DEFAULT_FLAG -> {
                popup.iPermissionsPopupView?.closePermissions()
                popup.b()
            }
            else -> {
                popup.iPermissionsPopupView?.requestPermissions()
                popup.b()
            }
        }
    }

    companion object {

        private const val DEFAULT_FLAG = 0
    }
}
