package anim

import android.view.ViewGroup
import app.grid.panel.ImagePanel
import com.brabenia.common.util.AnimationEndCallback
import com.pelrinia.printer.diy.view.ExpandLayout

/**
 * End of the image panel's sub-panel slide-out (ImagePanel.resetPanel): the editor's bottom layout
 * gets back its own height, which expandPanel had fixed at 200dp for the sub panel.
 */
class SlideEndCallback(private val layout: ExpandLayout?, private val panel: ImagePanel) : AnimationEndCallback {
    override fun onAnimationEnd() {
        val expandLayout = layout ?: return
        expandLayout.layoutParams = expandLayout.layoutParams.also {
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }
}
