/*
 * Switches the tool panel when a tab is checked: fragment.hidePanels() runs first, then the
 * rotation, filter or adjust panel is shown. Any other id leaves only the effect of hidePanels.
 */
package com.pelrinia.printer.tattoo.view.fragment

import android.widget.RadioGroup
import com.pelrinia.printer.R

class ImgEditTabListener(private val fragment: ImgEditFragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        fragment.hidePanels()
        if (checkedId == R.id.btn_rotation) {
            val panel = fragment.mBinding!!.includeRotation.root
            fragment.showPanel(panel)
        } else if (checkedId == R.id.btn_filter) {
            val panel = fragment.mBinding!!.includeFilter.root
            fragment.showPanel(panel)
        } else if (checkedId == R.id.btn_adjust) {
            val panel = fragment.mBinding!!.includeAdjust.root
            fragment.showPanel(panel)
        }
    }
}
