package com.pelrinia.printer.print.ui

import androidx.activity.OnBackPressedCallback

/** System back on the picture screen: the same as its toolbar back. */
class InitDataBackCallback(val activity: PictureActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.handleBack()
    }
}
