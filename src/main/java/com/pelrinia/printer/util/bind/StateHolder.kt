package com.pelrinia.printer.util.bind

import androidx.lifecycle.ViewModel
import com.kunminx.architecture.ui.state.State

/** A screen's states with the toolbar's title and background colour, which include_toolbar binds. */
open class StateHolder : ViewModel() {
    val toolbarTitle = State("")
    val backgroundColor = State(0)
}
