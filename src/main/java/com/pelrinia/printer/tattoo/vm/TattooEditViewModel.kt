/*
 * Holds a tattoo editing screen's state: nine element slots filled by init from a list of names,
 * the selected element, and a list of filter items that init loads asynchronously. downLoad
 * renders the edit view to a bitmap on the IO dispatcher, saves it to the gallery, and then calls
 * back on the main thread.
 */
package com.pelrinia.printer.tattoo.vm

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.paper.PaperManager
import com.pelrinia.printer.print.bean.FiltersItem
import com.pelrinia.printer.tattoo.TattooFilterLoader
import com.pelrinia.printer.tattoo.model.bean.TattooElement
import com.pelrinia.printer.tattoo.view.widget.TattooEditView
import com.pelrinia.printer.util.PrinterConfig
import com.pelrinia.printer.util.UiUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.round

class TattooEditViewModel : ViewModel() {
    val materialList = ArrayList<FiltersItem>()

    /**
     * Fixed at nine entries by the init block; entries stay null until init assigns them.
     */
    val slots: Array<TattooElement?>

    // 当前编辑状态下选中的元素
    var selectedElement: TattooElement? = null

    fun downLoad(editView: TattooEditView, callback: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // The target width is the paper width divided by the print density, rounded; for
            // example 50 / 0.125 gives 400. This throws if no paper is selected.
            val bitmap = UiUtils.captureScaledBitmap(
                round(PaperManager.currentPaper!!.size.widthMm / PrinterConfig.printDensity).toInt(), editView
            )
            // A millisecond timestamp is the file name, so two saves in the same millisecond would
            // get the same name.
            val saveFileName = System.currentTimeMillis().toString()
            val description = "from Tattoo Edit"
            val context = editView.context
            AppUtil.saveBitmapToGallery(context, bitmap, saveFileName, description)
            withContext(Dispatchers.Main) {
                callback.invoke()
            }
        }
    }

    init {
        slots = Array(9) { index ->
            null
        }
    }

    /**
     * indexOf compares with equals. If the selected element is null, this returns the first empty
     * slot, or -1 when all nine slots are filled.
     */
    fun indexOfSelected(): Int {
        return slots.indexOf(selectedElement)
    }

    fun init(
        context: Context, names: ArrayList<String>
    ) {
        // Each name goes into the slot at its own index. A tenth name would throw, because the
        // array holds only nine.
        names.forEachIndexed { index, s ->
            val ele = TattooElement(s)
            slots[index] = ele
        }

        viewModelScope.launch {
            val items = suspendCoroutineUninterceptedOrReturn<List<FiltersItem>> { TattooFilterLoader.loadFilterItemList(context, it) }
            // Clearing before adding replaces any list loaded by an earlier init call.
            materialList.clear()
            materialList.addAll(items)
        }
    }
}
