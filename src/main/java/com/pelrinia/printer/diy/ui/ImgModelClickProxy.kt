/*
 * Toolbar actions for the image fragment. Each editor button passes P a key chosen by
 * PrinterConfig.model, then starts the picture screen or the puzzle screen. Back closes the host
 * activity.
 */
package com.pelrinia.printer.diy.ui

import android.content.Intent
import ui.ActivityActionBase
import com.pelrinia.printer.print.ui.PictureActivity
import com.pelrinia.printer.print.ui.PuzzleActivity
import com.pelrinia.printer.util.PrinterConfig

class ImgModelClickProxy(private val fragment: ImgModelFragment) : ActivityActionBase() {

    fun openPictureEditor() {
        // Models "D20" and "D21" share one key; every other model string, including an unknown
        // one, takes the d80 key.
        when (PrinterConfig.model) {
            "D20", "D21" -> com.bumptech.glide.f_2.P("nada_imgedit_click_d20")
            else -> {
                com.bumptech.glide.f_2.P("nada_imgedit_click_d80")
            }
        }
        fragment.startActivity(Intent(fragment.requireActivity(), PictureActivity::class.java))
    }

    fun openPuzzleEditor() {
        when(PrinterConfig.model){
            "D20", "D21"   -> com.bumptech.glide.f_2.P("nada_imgadd_click_d20")
            else -> {
                com.bumptech.glide.f_2.P("nada_imgadd_click_d80")
            }
        }
        fragment.startActivity(Intent(fragment.requireActivity(), PuzzleActivity::class.java))
    }

    override fun backClick() {
        // Finishes the whole host activity rather than popping a fragment.
        fragment.requireActivity().finish()
    }
}
