package imagebinding

import com.luck.picture.lib.photoview.PhotoView

/**
 * Work posted on a bound view, by kind. 0: a photo view that got a new image shows it whole
 * (zoom back to its minimum scale).
 */
class ClickDispatcher(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as PhotoView).let { it.scale = it.minimumScale }
        }
    }
}
