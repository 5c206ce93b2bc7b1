package scroll

import android.view.View

/**
 * Scroll boundary of a content view: whether it can scroll, and the scroll and fling calls made on
 * it.
 */
interface TapState {
    fun canScrollVertically(direction: Int): Boolean
    fun flingContent(view: View, velocityY: Int)
    fun stopContentScroll(view: View)
    fun scrollContentToTop()
    fun scrollContentToBottom()
}
