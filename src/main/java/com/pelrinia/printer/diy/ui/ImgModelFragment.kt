package com.pelrinia.printer.diy.ui

import android.os.Bundle
import android.view.View
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentImgModelBinding

/** The image mode chooser: a picture of its own (PictureActivity) or a puzzle of several (PuzzleActivity). */
class ImgModelFragment : ViewBindingFragment<FragmentImgModelBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val click = ImgModelClickProxy(this)
        view.findViewById<View>(R.id.tv_img_model_picture).setOnClickListener { click.openPictureEditor() }
        view.findViewById<View>(R.id.tv_img_model_puzzle).setOnClickListener { click.openPuzzleEditor() }
    }
}
