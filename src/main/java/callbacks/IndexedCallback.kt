package callbacks

import com.pelrinia.printer.diy.ui.PrintMainFragment
import com.pelrinia.printer.diy.window.PermissionListener

/**
 * Kind 24: the print page's denied-permissions popup. Asking again repeats the request; closing
 * leaves the page as it is.
 */
class IndexedCallback(val kind: Int, val target: Any) : PermissionListener {
    override fun requestPermissions() {
        (target as PrintMainFragment).requestPermissions()
    }

    override fun closePermissions() {}
}
