package com.pelrinia.printer.mvvm.viewmodel

import androidx.lifecycle.ViewModel
import com.kunminx.architecture.domain.message.MutableResult

/** Whether a screen's first-use tutorial is to be shown; the screen posts it and observes it. */
class TutorialModel : ViewModel() {
    val tutorialResult = MutableResult<Boolean>()
}
