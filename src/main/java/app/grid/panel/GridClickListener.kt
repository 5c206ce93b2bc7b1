/*
 * One click handler for four panel controls, with uid choosing the action: two buttons create a
 * new grid and two labels open the line-style popup.
 */
package app.grid.panel

import android.view.View

internal class GridClickListener(private val panel: GridSettingsPanel,
                                 private val uid: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (uid) {
            // uid 0 asks for orientation 1, which createElement makes taller than wide. uid 1 asks
            // for orientation 0, which is wider than tall.
            0 -> panel.createElement(1)
            
            1 -> panel.createElement(0)
            
            2 -> GridSettingsPanel.showLineStylePopup(view.context, panel.mLvLine.lineType,
                    GridLineListener(panel))
            
            else -> GridSettingsPanel.showLineStylePopup(view.context, panel.mLvBorder.lineType,
                    GridBorderListener(panel))
        }
    }
}
