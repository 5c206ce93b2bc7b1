package com.pelrinia.printer.diy.ui

import android.os.Bundle
import com.pelrinia.printer.base.ui.ViewBindingActivity
import com.pelrinia.printer.databinding.ActivityToolboxBinding

/**
 * The tools screen opened from the print main page: it shows the tools hub.
 */
class ToolboxActivity : ViewBindingActivity<ActivityToolboxBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, ToolboxFragment()).commit()
        }
    }
}
