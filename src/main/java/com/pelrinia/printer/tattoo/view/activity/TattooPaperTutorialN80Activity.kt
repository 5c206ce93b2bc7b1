package com.pelrinia.printer.tattoo.view.activity

import com.pelrinia.printer.R

/** How to load the tattoo paper into the N80; the check box stores key_tattoo_tutorial_remind_again_n80. */
class TattooPaperTutorialN80Activity : TattooPaperTutorialD80Activity(R.string.tattoo_paper_tutorial_n80, 1) {
    companion object {
        @JvmField
        val initMarker = 0
    }
}
