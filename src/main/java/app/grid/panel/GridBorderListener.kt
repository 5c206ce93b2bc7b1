/*
 * Serves the column adjuster, keyboard visibility changes and the border-style popup for
 * GridSettingsPanel. Each callback touches the grid only when the panel has a gridElement.
 */
package app.grid.panel

import com.brabenia.common.manager.KeyboardVisibilityCallback
import com.pelrinia.printer.diy.view.OnValueChangeListener
import com.pelrinia.printer.diy.window.ChoiceConfirmListener

internal class GridBorderListener(private val panel: GridSettingsPanel)
    : KeyboardVisibilityCallback, OnValueChangeListener, ChoiceConfirmListener {

    override fun onValueChange(value: Int) {
        if (panel.gridElement != null) {
            panel.gridElement!!.colNum = value
        }
    }

    override fun onShow() {
        if (panel.gridElement != null) {
            panel.expandLayout!!.onExited(false)
        }
    }

    /**
     * On hide the layout is updated for the grid, but only if that grid is still the selected
     * element.
     */
    override fun onHide() {
        if (panel.gridElement != null) {
            if (panel.gridElement!!.isSelected()) {
                panel.expandLayout!!.update(1, panel.gridElement)
            }
        }
    }

    override fun onConfirm(position: Int) {
        // The border preview changes even when no grid is bound, so the popup choice still shows
        // in the panel.
        panel.mLvBorder.setLineType(position)
        if (panel.gridElement != null) {
            panel.gridElement!!.borderType = position
        }
    }
}
