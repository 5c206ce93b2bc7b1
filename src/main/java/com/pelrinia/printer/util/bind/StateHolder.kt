package com.pelrinia.printer.util.bind

import androidx.lifecycle.ViewModel
import com.kunminx.architecture.ui.state.State

/**
 * The states a toolbar include binds (vmInclude): its title and its background colour.
 */
open class StateHolder : ViewModel() {
    val toolbarTitle = State("")
    val backgroundColor = State<Int?>(null)
}
