/*
 * Toolbar actions for the post-notes template screen. resetStates, preview and save dismiss the
 * keyboard and clear showPopup, while back only pops the nav stack. Preview and save also hide the
 * note field when it is empty. Preview then posts DiyPostRunnable(4, fragment) to the root view,
 * while save shows a loading popup and runs saveClickBlock in an IO coroutine.
 */
package com.pelrinia.printer.diy.ui

import android.view.View
import ui.PrintToolbarClickHandler
import com.pelrinia.printer.R
import com.pelrinia.printer.util.PopupUtil
import com.pelrinia.printer.util.ViewUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TemplatePostNotesClickProxy(@JvmField val fragment: TemplatePostNotesFragment) :
    PrintToolbarClickHandler() {
    fun resetStates() {
        fragment.dismissKeyboard()
        fragment.mStates.showPopup.set(false)
        fragment.mStates.showDialog.set(false)
    }

    override fun backClick() {
        fragment.nav().popBackStack()
    }

    override fun previewClick() {
        fragment.dismissKeyboard()
        fragment.mStates.showPopup.set(false)
        fragment.mBinding!!.apply {
            if (etPostNotes.text.isNullOrEmpty()) {
                ViewUtils.setViewVisibility(View.GONE, etPostNotes)
            }
            // Posting makes the runnable run on the main thread after this handler returns, with
            // the visibility change already set.
            root.post(DiyPostRunnable(4, fragment))
        }
    }

    fun saveClick() {
        val ctx = fragment.requireContext()
        PopupUtil.showDefaultLoadingPopup(ctx, fragment.getString(R.string.handing))
        fragment.dismissKeyboard()
        fragment.mStates.showPopup.set(false)
        fragment.mBinding!!.apply {
            val templateImg = clTemplateImg
            if (etPostNotes.text.isNullOrEmpty()) ViewUtils.setViewVisibility(View.GONE, etPostNotes)
            // The views are read from the binding before launch; saveClickBlock returns a block,
            // which is then invoked on the IO dispatcher.
            CoroutineScope(Dispatchers.IO).launch {
                saveClickBlock(fragment, templateImg, etPostNotes)()
            }
        }
    }
}
