/*
 * Handles a tattoo size pick. If the size differs and a paper is selected, it saves a new
 * selection with the current paper type, updates the view model and refreshes the fragment's
 * paper.
 */
package com.pelrinia.printer.preview.view.fragment

import com.pelrinia.printer.paper.PaperManager
import paper.model.PaperSelection
import prefs.AppPrefs

internal class PrintPreviewTattooSizeListener(
    private val fragment: PrintPreviewFragment
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        with(fragment.printVM) {
            // The position is stored first, even when the size is unchanged or no paper is
            // selected.
            AppPrefs.putInt(position, "d80_tattoo_position")
            val size = paperTypes[position]
            if (size == paperLD.value?.size) return
            val current = PaperManager.currentPaper ?: return
            val new = PaperSelection(current.paperType, size)
            PaperManager.savePaper(new)
            paperLD.value = new
            paperSizeLD.value = size.name
            fragment.refreshPaper()
        }
    }
}
