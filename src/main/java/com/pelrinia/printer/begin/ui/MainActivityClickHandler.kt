package com.pelrinia.printer.begin.ui

/**
 * Clicks of the main screen's guides; the binding reads activity for the others.
 */
class MainActivityClickHandler(val activity: MainActivity) {
    /** "Got it" on the tutorial or paper guide closes it. */
    fun onClickKnow() {
        activity.mStates.isTutorialVisible.set(false)
        activity.mStates.isPagerVisible.set(false)
    }
}
