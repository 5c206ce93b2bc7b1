/*
 * Sets up the sticker picker panel when the element area is expanded. After the base class's
 * expand runs, it looks up the category tabs, the pager, the header views and the error image and
 * text. It then requests sticker categories from PrintRepository with a callback built around this
 * panel. bindElement ignores the element, so this panel does not follow the selection.
 */
package app.grid.panel

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.camera.camera2.internal.compat.workaround.WorkaroundCallbackDispatcher
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.view.ElementExpander
import com.pelrinia.printer.diy.view.ExpandLayout
import com.pelrinia.printer.diy.view.element.Element
import com.pelrinia.printer.mvvm.data.PrintRepository

class StickerPanel : ElementExpander() {
    var viewPager: ViewPager2? = null
    private lateinit var backButton: AppCompatImageView
    private lateinit var titleText: AppCompatTextView
    var tabLayout: TabLayout? = null
    /**
     * These are public and lateinit, so reading them before expand has run throws.
     */
    lateinit var ivStickerError: AppCompatImageView
    lateinit var tvStickerError: AppCompatTextView

    override fun getLayoutHeight(): Int {
        return 4
    }

    override fun getContentHeight(): Int {
       return R.layout.panel_sticker
    }


    override fun expand(expandLayout: ExpandLayout, element: Element?) {
        super.expand(expandLayout, element)
        tabLayout = expandLayout.findViewById(R.id.tab_sticker_category)
        viewPager = expandLayout.findViewById(R.id.vp_sticker)
        // The explicit casts throw if these ids resolve to a view of another type.
        backButton = expandLayout.findViewById<View>(R.id.actv_sticker_back) as AppCompatImageView
        titleText = expandLayout.findViewById<View>(R.id.tv_panel_title) as AppCompatTextView
        ivStickerError = expandLayout.findViewById(R.id.iv_sticker_error)
        tvStickerError = expandLayout.findViewById(R.id.tv_sticker_error)

        PrintRepository.getStickerCategory(
            WorkaroundCallbackDispatcher(19,this)
        )
    }

    override fun bindElement(element: Element?) {}
}
