package p2

import androidx.lifecycle.ViewModelProvider

/**
 * A screen's view-model providers, made on first use: one for the screen, one for the app.
 */
class ViewModelScope {
    var activityProvider: ViewModelProvider? = null
    var applicationProvider: ViewModelProvider? = null
}
