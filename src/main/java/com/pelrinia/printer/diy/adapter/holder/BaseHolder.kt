package com.pelrinia.printer.diy.adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.diy.view.element.TextElement

/** A page of the text panel, shown for one text element. */
abstract class BaseHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(element: TextElement)
}
