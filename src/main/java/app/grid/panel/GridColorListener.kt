/*
 * Turns a checked button in the line color group (uid 0) or the border color group (any other uid)
 * into a color on the panel's grid. Nothing happens while listenersEnabled is off, as during
 * expand(), or when no grid is bound.
 */
package app.grid.panel

import android.widget.RadioGroup
import com.pelrinia.printer.R

internal class GridColorListener(private val panel: GridSettingsPanel,
                                 private val uid: Int) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(view: RadioGroup?, id: Int) {
        when (uid) {
            0 -> if (panel.listenersEnabled && panel.gridElement != null) {
                when (id) {
                    // These color values must match the ones expand() and createElement() map to
                    // the same buttons, or a grid's color would reopen on the wrong button.
                    R.id.lineColorGray -> panel.gridElement!!.setLineColor(-0x808081)
                    
                    R.id.lineColorWhite -> panel.gridElement!!.setLineColor(-0x1)
                    
                    else -> panel.gridElement!!.setLineColor(-0x1000000)
                }
            }
            
            else -> if (panel.listenersEnabled && panel.gridElement != null) {
                // Any id other than gray or white, the black button included, gives the same value
                // as the else branch of the line group.
                when (id) {
                    R.id.borderColorGray -> panel.gridElement!!.setBorderColor(-0x808081)
                    
                    R.id.borderColorWhite -> panel.gridElement!!.setBorderColor(-0x1)
                    
                    else -> panel.gridElement!!.setBorderColor(-0x1000000)
                }
            }
        }
    }
}
