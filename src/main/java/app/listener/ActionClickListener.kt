/*
 * Click listener whose behaviour is fixed by the constructor used. The adapter form (id 0) does
 * nothing on click, while the panel form (id 1) hands the panel's selected element to that
 * element's addListener.
 */
package app.listener

import android.view.View
import app.grid.panel.ElementExpandPanel
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.diy.view.ElementActionListener

class ActionClickListener : View.OnClickListener {

    val id : Int

    val action: Any

    constructor(adapter: BaseDataBindingAdapter<*, *>,
        holder: BaseDataBindingAdapter.BaseBindingViewHolder) {
        id = 0
        action = adapter
    }

    constructor(panel: ElementExpandPanel) {
        id = 1
        action = panel
    }

    override fun onClick(v: View) {
        when(id) {
            0 -> {
                // nothing to do for adapter clicks
            }

            else -> {
                val panel = action as ElementExpandPanel
                // The element is read at click time, so the one selected when the button is tapped
                // is used. If there is no element or no listener, nothing happens.
                val element = panel.selectedElement
                if (element != null) {
                    val addListener =
                        element.addListener
                    if (addListener != null) {
                        addListener.onAddElement(element)
                    }
                }
            }
        }

    }
}
