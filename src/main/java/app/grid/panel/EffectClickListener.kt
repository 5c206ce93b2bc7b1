/*
 * Click listener that clears the checked button in the panel's effectGroup and then resets the
 * panel through its expandLayout.
 */
package app.grid.panel

import android.view.View

internal class EffectClickListener(
    private val panel: ImagePanel,
    private val uid: Int) : View.OnClickListener {
    
    override fun onClick(view: View?) {
        // All three branches run the same two calls, so uid 0, 1 and any other value behave alike.
        when (uid) {
            0 -> {
                panel.effectGroup.clearCheck()
                panel.resetPanel(panel.expandLayout)
            }
            
            1 -> {
                panel.effectGroup.clearCheck()
                panel.resetPanel(panel.expandLayout)
            }
            
            else -> {
                panel.effectGroup.clearCheck()
                panel.resetPanel(panel.expandLayout)
            }
        }
    }
}
