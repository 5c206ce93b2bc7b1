// Stand-in for KunMinX's ui.state.State (that package is not served): the app's name for the
// observable field of the served strict-databinding library (ui.page.State), which it hands on to.
package com.kunminx.architecture.ui.state

open class State<T>(value: T) : com.kunminx.architecture.ui.page.State<T>(value)
