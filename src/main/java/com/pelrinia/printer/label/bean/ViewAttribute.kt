/*
 * Holds every editable property of one label element (text, shape, line, picture, barcode or
 * date/time) in a single mutable data class, with defaults for all fields except the coordinates.
 * Its companion object fixes the font-size bounds for text and barcode captions.
 */
package com.pelrinia.printer.label.bean

import com.google.zxing.BarcodeFormat
import com.pelrinia.printer.label.view.CustomLineView

/**
 * Only xPosition and yPosition lack defaults, so every construction must pass them. The generated
 * equals, hashCode and copy cover all constructor properties, including the nested lists. copy()
 * is shallow, so a copy shares clearList and position with its source until those fields are
 * reassigned.
 */
data class ViewAttribute(
    //  文字类
    var text: String = "",
    var width: Int = 0,
    var height: Int = 0,
    var textSize: Int = 16,
    var textWordSpace: Float = 1f,
    var textLineSpace: Float = 1f,
    var lineSpacingAbsolute: Float = 1f,
    //  形状模块参数
    var shapeIsFill: Boolean = false, //  形状是否实心，true实心
    var shapeType: Int = 0, //  形状类型...
    var shapeBorderStyle: Int = 0, //  边框样式
    var shapeBorderWidthMM: Float = 0.4f, //  边框粗细
    var lineIntervals: List<Float> = CustomLineView.d,
    var lineWidthMM: Float = 0.4f, //  线宽
    //  图片模块参数
    var pictureFilter: Int = 9, //  抖动算法类型
    var pictureContrast: Int = 0, //  对比度
    var borderSrc: String = "",
    //  条形码模块属性
    var codeFormat: BarcodeFormat = BarcodeFormat.CODE_128, //  条形码类型
    var codeType: Int = 0, //  我这儿用到了添加条形码和二维码同一个类
    var prefix: String = "",
    //  图片路径
    var picturePath: String = "",
    var isDate: Boolean = true, //  是否显示日期
    var isTime: Boolean = true,  //  是否显示时间
    var isShowText: Boolean = true, //  是否显示二维码下面的文字
    var barcodeTextPosition: Int = 2, // 条形码文字基准位置  0：顶部左侧   1：顶部右侧    2：底部左侧   3：底部右侧
    //  日期
    var dateStr: String = "",
    var timeStr: String = "",
    var dateFormat: String = "yyyy-MM-dd",
    var timeFormat: String = "HH:mm:ss",
    //  字库相关
    var textStyle: Int = 0,
    var fontName: String = "",
    var fontUrl: String = "",
    var textAlignment: Int = 8388611, // 水平居左
    var isPaintFlags: Boolean = false, //  是否加粗
    var rotationAngle: Float = 0f, //  orientation，元素旋转的角度
    //  通用类属性（位置坐标）
    var xPosition: Float,
    var yPosition: Float,
    var id: Int = 0,
    var viewType: Int = 0, //  00 文字  02 图片  03 条码   04 日期时间
    var isSelect: Boolean = false,
    var isDelete: Boolean = false,
    var isLock: Boolean = false,
    var clearList: MutableList<ViewAttribute> = mutableListOf(),
    var isClear: Boolean = false,
    var isExcel: Boolean = false,
    var excelKey: String = "",
    var position: MutableList<Int> = mutableListOf(),//表格说有的位置的id
    var isDateOpen: Boolean = true,
    var isTimeOpen: Boolean = true,
    var setDateStr: String = "",
    var setTimeStr: String = "",
    var isInverse: Boolean = false //反白
) {
    // Text and barcode caption sizes share the same range, 16 to 100 inclusive. Their defaults
    // differ: 26 for text and 16 for barcode captions.
    companion object {
        const val TEXT_SIZE_DEFAULT = 26 //文字默认大小
        const val TEXT_SIZE_MIN = 16
        const val TEXT_SIZE_MAX = 100
        const val BARCODE_TEXT_SIZE_DEFAULT = 16 //条形码文字默认大小
        const val BARCODE_TEXT_SIZE_MIN = 16
        const val BARCODE_TEXT_SIZE_MAX = 100
    }
}
