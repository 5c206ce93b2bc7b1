package callback

import com.pelrinia.printer.flour.bean.PdfImageEditViewData

/** Told of each crop or rotation made on a page of the editor, with the page's position. */
fun interface ImageOperateCallback {
    fun operate(position: Int, data: PdfImageEditViewData)
}
