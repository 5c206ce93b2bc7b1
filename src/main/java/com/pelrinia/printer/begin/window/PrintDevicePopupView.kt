/*
 * Lists the given equipment in a centered popup; a tap closes the popup and passes the tapped
 * entry to onChosen.
 */
package com.pelrinia.printer.begin.window

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.CenterPopupView
import com.pelrinia.printer.R
import com.pelrinia.printer.begin.adapter.PrintDeviceAdapter
import com.pelrinia.printer.retrofit.bean.response.EquipmentResponse

/** The printer-model choice: the supported models in a [PrintDeviceAdapter]; a tap picks one. */
@SuppressLint("ViewConstructor")
class PrintDevicePopupView(
    context: Context,
    private val equipment: List<EquipmentResponse.Equipment>,
    private val onChosen: (EquipmentResponse.Equipment) -> Unit
) : CenterPopupView(context) {
    val adapter = PrintDeviceAdapter()

    override fun getImplLayoutId(): Int = R.layout.window_print_device

    override fun onCreate() {
        adapter.items = equipment.toMutableList()
        // The position indexes equipment directly, which works because items is a copy of that
        // list in the same order. The popup is dismissed before the callback runs.
        adapter.itemClickListener = { _, position ->
            dismiss()
            onChosen(equipment[position])
        }
        findViewById<RecyclerView>(R.id.rv_print_device).run {
            layoutManager = LinearLayoutManager(context)
            // Inside run, a bare adapter would name the RecyclerView's own property, so the
            // qualifier selects this popup's field.
            adapter = this@PrintDevicePopupView.adapter
        }
    }
}
