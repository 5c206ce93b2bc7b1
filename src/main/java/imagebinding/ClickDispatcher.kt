package imagebinding

import app.grid.panel.SelectionListener
import com.luck.picture.lib.photoview.PhotoView

/**
 * Work posted on a bound view, by kind. 0: a photo view that got a new image shows it whole
 * (zoom back to its minimum scale).
 * 1-3: an image edit panel (filter, adjust, flip/rotate) that was just laid out keeps its height
 * (mode), which its close hands to the host; the host opened the panel itself.
 */
class ClickDispatcher(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as PhotoView).let { it.scale = it.minimumScale }
            1, 2, 3 -> (target as SelectionListener).let { it.mode = it.contentView.height }
        }
    }
}
