// Stand-in for KunMinX's ViewModelScope (the KunMinX architecture library is not served), under the
// package the app names: the view-model providers a page keeps for its own and the app's scope.
package p2

import androidx.lifecycle.ViewModelProvider

class ViewModelScope {
    var activityProvider: ViewModelProvider? = null
    var applicationProvider: ViewModelProvider? = null
}
