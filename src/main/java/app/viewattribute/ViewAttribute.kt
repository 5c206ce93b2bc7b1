package app.viewattribute

import android.view.Gravity
import com.google.zxing.BarcodeFormat
import com.pelrinia.printer.util.barcodeFormatOf

/**
 * Only xPosition and yPosition lack defaults, so every construction must pass them. equals and
 * hashCode cover every field, including the lists, so changing a var alters an instance's hash and
 * can strand it in a hashed set or map key. copy() is shallow: the copy shares lineIntervals,
 * clearList and position with the original.
 */
data class ViewAttribute(
    var text: String = "",        //the text
    var width: Int = 0,          //the width
    var height: Int = 0 ,         //the height
    var textSize: Int = 16,        //the text size
    var textWordSpace: Float = 1f,
    var textLineSpace: Float = 1f,
    var lineSpacingAbsolute: Float = 1f,

    var shapeIsFill: Boolean = false,
    var shapeType: Int = 0,  // 形状
    var shapeBorderStyle: Int = 0,
    /// 边框粗细
    var shapeBorderWidthMM: Float = 0.4f,

    /// 虚线间隔数据
    var lineIntervals: MutableList<Any> = mutableListOf(),
    var lineWidthMM: Float = 0.4f,

    var pictureFilter: Int = 9,
    /// 对比度
    var pictureContrast: Int = 0,

    /// 边框图片路径
    var borderSrc: String = "",
    var codeFormat: BarcodeFormat = BarcodeFormat.CODE_128,
    var codeType: Int = 0,

    var prefix: String = "",
    var picturePath: String = "",

    var isDate: Boolean = true,
    var isTime: Boolean = true,
    var isShowText: Boolean = true,
    var barcodeTextPosition: Int = 2,
    var dateStr: String = "",
    var timeStr: String = "",
    var dateFormat: String = "yyyy-MM-dd",
    var timeFormat: String = "HH:mm:ss",
    var textStyle: Int = 0,
    var fontName: String = "",
    var fontUrl: String = "",

    var textAlignment: Int = Gravity.START,
    var isPaintFlags: Boolean = false,

    var rotationAngle: Float = 0f,
    var xPosition: Float = 0f,
    var yPosition: Float = 0f,
    var viewId: Int = 0,
    var viewType: Int = 0,

    var isSelect: Boolean = false,  //是否选中
    var isDelete: Boolean = false,   //是否删除

    var isLock: Boolean = false,    //是否锁定
    var clearList: MutableList<Any> = mutableListOf(),   //clear区域

    var isClear: Boolean = false,    //是否清除
    var isExcel: Boolean  = false,

    var excelKey: String = "",
    var position: MutableList<Any> = mutableListOf(),
    var isDateOpen: Boolean = true,
    var isTimeOpen: Boolean = true,

    var setDateStr: String = "",
    var setTimeStr: String = "",

    var isInverse: Boolean = false,
    var edgeInsets: EdgeInsets = EdgeInsets(),//设置padding
    var isRatio: Boolean = true,

) {
    // A saved template element read back for placing (DrawPrintBitmapUtil.jsonConversionViewAttribute):
    // the element, its box on the canvas and its component name.
    var data: com.pelrinia.printer.label.bean.PrintTemplateBean.OneElement? = null
    var boundingRect: android.graphics.RectF? = null
    var component: String = ""

    /** The editor's fields of that element, read back as LabelActivitySaveFileAction writes them. */
    fun readElement() {
        val e = data ?: return
        val box = boundingRect ?: return
        viewType = listOf("text", "icon", "date", "linearBarcode", "border", "image", "shape", "line", "matrixBarcode").indexOf(component)
        xPosition = box.left
        yPosition = box.top
        width = box.width().toInt()
        height = box.height().toInt()
        text = (if (viewType == 1) e.resId else e.content) ?: ""
        e.fontSize?.let { textSize = Math.round(it * 2.8224f) }
        textAlignment = when (e.alignment) { "Center" -> Gravity.CENTER; "Right" -> Gravity.END; else -> Gravity.START }
        val styles = e.fontStyle ?: emptyList()
        textStyle = (if ("Bold" in styles) 1 else 0) + (if ("Italic" in styles) 2 else 0)
        isPaintFlags = "Underline" in styles
        fontName = e.font ?: ""
        fontUrl = e.fontUrl ?: ""
        e.lineSpacing?.let { textLineSpace = it }
        e.lineSpacingAbsolute?.let { lineSpacingAbsolute = it }
        e.characterSpacing?.let { textWordSpace = it }
        isInverse = e.inverse
        isRatio = e.ratio
        codeFormat = barcodeFormatOf(e.barCodeType ?: "")
        codeType = if (viewType == 8) 1 else 0
        barcodeTextPosition = when (e.textPosition) { "Top" -> 1; "Bottom" -> 2; else -> 0 }
        if (viewType == 4) borderSrc = e.resId ?: ""
        picturePath = e.imgUrl ?: ""
        pictureFilter = when (e.filter) { 2 -> 8; 1 -> 10; else -> 9 }
        pictureContrast = e.contrast ?: 0
        shapeType = listOf("Rectangle", "RoundedRectangle", "Oval", "Circle").indexOf(e.shape).coerceAtLeast(0)
        shapeIsFill = e.fill
        shapeBorderStyle = if (e.lineStyle == "Dash") 1 else 0
        e.lineWidth?.let { shapeBorderWidthMM = it; lineWidthMM = it }
        e.dashData?.let { lineIntervals = it.toMutableList<Any>() }
        dateFormat = e.dateFormat ?: dateFormat
        timeFormat = e.timeFormat ?: timeFormat
        prefix = e.prefix ?: ""
    }
}
