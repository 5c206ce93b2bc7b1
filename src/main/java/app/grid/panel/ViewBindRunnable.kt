/*
 * Runnable that attaches an EffectClickListener to one of the panel's filter, rotate or adjust
 * radios, picked by uid 0, 1 or any other value.
 */
package app.grid.panel

internal class ViewBindRunnable(private val panel: ImagePanel,
                                private val uid: Int) : Runnable {

    override fun run() {
        when (uid) {
            0 -> panel.filterRadio.setOnClickListener(EffectClickListener(panel, 2))
            1 -> panel.rotateRadio.setOnClickListener(EffectClickListener(panel, 0))
            else -> panel.adjustRadio.setOnClickListener(EffectClickListener(panel, 1))
        }
    }
}
