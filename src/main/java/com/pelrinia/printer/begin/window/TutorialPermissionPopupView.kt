/*
 * A centered permission popup whose close and confirm buttons get TutorialPermissionClickListener
 * objects with this view and codes 0 and 1. version must be assigned before it is read, or Kotlin
 * throws UninitializedPropertyAccessException. callback is optional and starts as null.
 */
package com.pelrinia.printer.begin.window

import android.content.Context
import android.widget.Button
import com.lxj.xpopup.core.CenterPopupView
import com.pelrinia.printer.R
import popups.TutorialPermissionClickListener

/**
 * Tutorial页面权限弹窗
 */
class TutorialPermissionPopupView(context: Context) : CenterPopupView(context) {
    private lateinit var btnConfirm: Button
    lateinit var version: String
    var callback: (() -> Unit)? = null

    override fun getImplLayoutId(): Int {
        return R.layout.app_tutorial_permission_popup_layout
    }

    override fun onCreate() {
        //关闭按钮
        val closeButton = findViewById<Button>(R.id.closeButton)
        closeButton.setOnClickListener(TutorialPermissionClickListener(this, DEFAULT_CODE))
        //确定按钮
        btnConfirm = findViewById(R.id.confirmButton)
        btnConfirm.setOnClickListener(TutorialPermissionClickListener(this, DEFAULT_CODE + 1))
    }

    companion object {
        private const val DEFAULT_CODE = 0
    }
}
