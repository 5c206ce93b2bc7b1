/*
 * Keeps the size fields in proportion. With mode 0 the watcher follows width and writes height as
 * width / imgAspectRatio, and with any other mode it follows height and writes width as height *
 * imgAspectRatio. Both watchers share the fragment's suppressTextWatch flag.
 */
package com.pelrinia.printer.tattoo.view.fragment

import android.text.Editable
import android.text.TextWatcher
import app.util.MiscUtils

class ImgSettingSizeWatcher(
    private val fragment: ImgSettingFragment,
    private val mode: Int
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        when (mode) {
            0 -> {
                // setText below fires the other field's watcher; this flag stops that watcher from
                // writing back, which would otherwise loop between the two fields.
                if (fragment.suppressTextWatch) {
                    return
                }
                val str = s.toString()
                if (str.isNotEmpty()) {
                    // Text that is not a number, such as "." on its own, leaves the other field
                    // unchanged. For example, with a ratio of 1.5, a width of "30" passes 20.0 to
                    // roundFloat.
                    val valueWidth = str.toFloatOrNull() ?: return
                    fragment.suppressTextWatch = true
                    fragment.mBinding!!.includeSizeSetting.etHeightValue.setText(
                        (MiscUtils.roundFloat(valueWidth / fragment.imgAspectRatio)).toString()
                    )
                    // The flag is cleared after setText so the user's next edit in either field is
                    // handled again.
                    fragment.suppressTextWatch = false
                }
            }

            else -> {
                if (fragment.suppressTextWatch) {
                    return
                }
                val str = s.toString()
                if (str.isNotEmpty()) {
                    val valueHeight = str.toFloatOrNull() ?: return
                    fragment.suppressTextWatch = true
                    fragment.mBinding!!.includeSizeSetting.etWidthValue.setText(
                        (MiscUtils.roundFloat(valueHeight * fragment.imgAspectRatio)).toString()
                    )
                    fragment.suppressTextWatch = false
                }
            }
        }
    }
}
