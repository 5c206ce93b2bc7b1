package com.pelrinia.printer.document.ui

import android.view.View
import androidx.activity.OnBackPressedCallback

/** Back on the document preview: closes the open page-range panel, else leaves the preview. */
class DocumentPreviewBackCallback(val fragment: DocumentPreviewFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (fragment.mBinding?.clPageNum?.visibility == View.VISIBLE) fragment.showPageNumber()
        else fragment.nav().popBackStack()
    }
}
