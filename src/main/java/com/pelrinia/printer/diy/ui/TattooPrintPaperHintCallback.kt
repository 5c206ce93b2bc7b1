package com.pelrinia.printer.diy.ui

import android.content.Intent
import com.pelrinia.printer.tattoo.view.activity.TattooMainActivity

/**
 * The tattoo paper hint's answer: confirm goes on as with tattoo paper loaded (the tattoo screens
 * once the tutorial is not to be shown again, else the tutorial); cancel stays on the print page.
 */
class TattooPrintPaperHintCallback(private val hasRemindAgain: Boolean, private val fragment: PrintMainFragment) :
    (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (!confirmed) return
        if (hasRemindAgain) {
            fragment.startActivity(Intent(fragment.requireContext(), TattooMainActivity::class.java))
        } else {
            fragment.startTattooFlow()
        }
    }
}
