package viewsize

import android.view.View

/**
 * Sets a view's height in pixels; 0 or less leaves the layout's height.
 */
object ViewSizeAdapters {
    @JvmStatic
    fun setHeight(view: View, height: Int) {
        if (height <= 0) return
        val params = view.layoutParams ?: return
        params.height = height
        view.layoutParams = params
    }
}
