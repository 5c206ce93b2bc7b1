/*
 * Serves the expanded panel in two roles: it gives each tab of a TabLayoutMediator a custom icon
 * view, and it resizes host.expandLayout when window insets change. Tab icons are picked by
 * position from four mipmaps. The layout's height follows the keyboard while the keyboard is shown
 * and falls back to host.offset when it is hidden. The first keyboard height is stored in
 * host.offset.
 */
package app.grid.panel

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.R

class TabInsetsListener(private val host: ElementExpandPanel) : TabLayoutMediator.TabConfigurationStrategy,OnApplyWindowInsetsListener {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // expandLayout must be set before tabs are configured, or the !! throws. Positions above 3
        // keep whatever icon the tab layout itself defines.
        val expandLayout = host.expandLayout!!
        val context = expandLayout.context
        val tabView = LayoutInflater.from(context).inflate(R.layout.layout_tab_icon, null)
        val imageView = tabView.findViewById<ImageView>(R.id.iv_tab_icon)
        when (position) {
            0 -> {
                imageView.setImageResource(R.mipmap.ic_tab_1)
            }
            1 -> {
                imageView.setImageResource(R.mipmap.ic_tab_2)
            }
            2 -> {
                imageView.setImageResource(R.mipmap.ic_tab_3)
            }
            3 -> {
                imageView.setImageResource(R.mipmap.ic_tab_4)
            }
        }
        tab.customView = tabView
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
        val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val layout = host.expandLayout
        layout?.let {
            val params = layout.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = 0
            params.bottomMargin = 0
            if (imeInsets.bottom > 0) {
                // The height is the keyboard inset plus 60 dp minus the bottom system bar. With a
                // 900 px keyboard, 180 px for 60 dp and a 120 px bar, that gives 960.
                val realHeight =
                    imeInsets.bottom + AppUtil.dpToPxFloat(60f)
                        .toInt() - systemBarInsets.bottom
                // Only the first nonzero height is stored. A later keyboard of another size
                // changes params.height but not offset.
                if (host.offset == 0) {
                    host.offset = realHeight
                }
                params.height = realHeight
            } else {
                params.height = host.offset
            }
            layout.layoutParams = params
        }
        // The insets are returned as received, so none are consumed.
        return insets
    }
}
