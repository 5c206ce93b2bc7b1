package com.pelrinia.printer.diy.adapter

/** Told by TemplateTextAdapter when its lines change through a row's manage icon. */
interface ManageClickListener {
    fun manageClick()
}
