/*
 * Sends every click to the owning DiyActivity's onBackClick, whichever view was tapped.
 */
package com.pelrinia.printer.diy.ui

import android.view.View

class DiyClickListener : View.OnClickListener {

    @JvmField
    val activity: DiyActivity

    constructor(activity: DiyActivity) {
        this.activity = activity
    }

    override fun onClick(v: View) {
        activity.onBackClick()
    }
}
