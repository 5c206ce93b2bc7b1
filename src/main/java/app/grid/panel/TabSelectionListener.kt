/*
 * Keeps the panel's tab icons and keyboard in step with the selected tab. Each of the first four
 * positions swaps between its select and unselect icon. Moving to a position other than 0 drops
 * focus and hides the soft keyboard on the selected element's edit text, while landing on 0
 * schedules a relayout. Every tab needs a custom view containing iv_tab_icon, and
 * panel.selectedElement must be non-null, or the !! calls throw.
 */
package app.grid.panel

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import com.google.android.material.tabs.TabLayout
import com.pelrinia.printer.R

class TabSelectionListener(val panel: ElementExpandPanel) :
    TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab) {}

    override fun onTabSelected(tab: TabLayout.Tab) {
        val icon = tab.customView!!.findViewById<ImageView>(R.id.iv_tab_icon)

        if (tab.position != 0) {
            val editText = panel.selectedElement!!.editText
            editText.clearFocus()
            val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(editText.windowToken, 0)
        } else {
            panel.selectedElement!!.scheduleRelayout()
        }

        // Positions above 3 match no branch and keep their current icon.
        when (tab.position) {
            0 -> icon.setImageResource(R.mipmap.ic_tab_text_select)
            1 -> icon.setImageResource(R.mipmap.ic_tab_emoji_select)
            2 -> icon.setImageResource(R.mipmap.ic_tab_figure_select)
            3 -> icon.setImageResource(R.mipmap.ic_tab_qr_select)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        val icon = tab.customView!!.findViewById<ImageView>(R.id.iv_tab_icon)
        when (tab.position) {
            0 -> icon.setImageResource(R.mipmap.ic_tab_text_unselect)
            1 -> icon.setImageResource(R.mipmap.ic_tab_emoji_unselect)
            2 -> icon.setImageResource(R.mipmap.ic_tab_figure_unselect)
            3 -> icon.setImageResource(R.mipmap.ic_tab_qr_unselect)
        }
    }
}
