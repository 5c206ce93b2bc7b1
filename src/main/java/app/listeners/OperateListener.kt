package app.listeners

import com.pelrinia.printer.label.bean.LabelOperateItem

/** A tap on an entry of the label editor's operate bar. */
interface OperateListener {
    fun onOperate(item: LabelOperateItem, position: Int)
}
