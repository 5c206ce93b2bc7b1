package app.listeners

import app.excel.ExcelItem

/** Told when an Excel row is bound in a list, so its preview bitmap can be drawn. */
interface OnBindListener {
    fun onBind(item: ExcelItem)
}
