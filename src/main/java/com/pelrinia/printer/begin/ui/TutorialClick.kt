package com.pelrinia.printer.begin.ui

/**
 * Tutorial buttons: skipping and starting both leave the tutorial for the main screen.
 */
class TutorialClick(val fragment: TutorialFragment) {
    fun onSkip() {
        (fragment.requireActivity() as StartActivity).toMain()
    }

    fun onStart() {
        (fragment.requireActivity() as StartActivity).toMain()
    }
}
