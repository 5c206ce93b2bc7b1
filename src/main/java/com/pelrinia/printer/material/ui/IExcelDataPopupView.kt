package com.pelrinia.printer.material.ui

/** The material tab's click handler: the title asks the server for the categories again. */
class IExcelDataPopupView(private val fragment: MaterialMainFragment) {
    fun titleClick() = fragment.requester.getGraphicCategory()
}
