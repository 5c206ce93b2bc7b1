/*
 * Serves the row adjuster and the inner-line style popup for GridSettingsPanel, writing to the
 * grid only when one is bound.
 */
package app.grid.panel

import com.pelrinia.printer.diy.view.OnValueChangeListener
import com.pelrinia.printer.diy.window.ChoiceConfirmListener

internal class GridLineListener(private val panel: GridSettingsPanel)
    : OnValueChangeListener, ChoiceConfirmListener {

    override fun onValueChange(value: Int) {
        if (panel.gridElement != null) {
            panel.gridElement!!.rowNum = value
        }
    }

    override fun onConfirm(position: Int) {
        // The line preview changes even when no grid is bound.
        panel.mLvLine.setLineType(position)
        if (panel.gridElement != null) {
            panel.gridElement!!.setLineType(position)
        }
    }
}
