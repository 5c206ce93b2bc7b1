package com.pelrinia.printer.tattoo.view.fragment

class ImgEditLayoutTask(
    private val fragment: ImgEditFragment,
    private val mode: Int
) : Runnable {
    // Launches the coroutine that builds (mode 0) or crops the edit layout
    override fun run() {
        // Any mode other than 0 takes the crop path, not only mode 1.
        when (mode) {
            0 -> com.bumptech.glide.f_2.G(`ImgEditFragment$createImgEditLayout$1$1`(fragment, null))
            else -> com.bumptech.glide.f_2.G(`ImgEditFragment$cropImgEditLayout$1$1`(fragment, null))
        }
    }
}
