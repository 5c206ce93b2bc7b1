package com.pelrinia.printer.label.bean

/**
 * Every field is nullable and defaults to null, so a template that lacks any key still builds and
 * each reader must handle null. Paper size is in millimetres while element positions and line
 * widths are in 1/8 mm, so a 50 mm wide label spans 400 position units. In OneElement only
 * stretch, ratio, inverse, fill and edgeInsets are non-null; stretch and ratio default to true and
 * edgeInsets to "{0,0,0,0}".
 */
data class PrintTemplateBean(
    //elements: 所有元素（文本，图片，位图，矩形（圆形）线条，二维码，条形码等）
    var elements: List<OneElement>? = null,

    // excelRows 需要打印数据Excel表格文件对应行号的数组
    var excelRows: List<Int>? = null,

    //excelUrl 元素元数据Excel表格文件 Url 地址
    var excelUrl: String? = null,

    //height: 纸张高度。单位：毫米。
    var height: Int? = null,

    //paperType: 纸张模式: 1，连续纸；2，固定高度纸
    var paperType: Int? = null,

    //version: 模板版本号
    var version: Int? = null,

    //width: 纸张宽度。单位：毫米
    var width: Int? = null
) {

    /**
     *  OneElement: 元素对象
     */
    data class OneElement(
        //colWidths: 表格各列宽度
        var colWidths: List<Int>? = null,

        //component: String 所属组件
        var component: String? = null,

        //rotation:Float  旋转角度。单位：度
        var rotation: Float? = null,

        //content: String   内容。若组件是图片、二维码、条形码、PDF417、DataMatrix 码等，则为 Base64 编码数据字符串（或 URL 地址）；若组件是文本，则为文本字符串
        var content: String? = null,

        //alignment:  水平对齐方式（字符串）
        var alignment: String? = null,

        //--------文本组件 begin

        //font:   字体名称。如："微软雅黑"
        var font: String? = null,

        //fontUrl: 字体路径（当字体不在操作系统字体中时存在）
        var fontUrl: String? = null,

        //fontStyle: 字体样式。包括"粗体","斜体","下划线","贯穿线"四个字符串数组
        var fontStyle: List<String>? = null,

        //fontSize   字体尺寸。单位：单位 points(pt)。float类型， 1pt ≈ 0.3514mm。
        var fontSize: Float? = null,

        //lineSpacing   当 lineSpacingAbsolute 不存在时，lineSpacing代表行间距的倍率。
        var lineSpacing: Float? = null,

        //lineSpacingAbsolute  行间距绝对值。单位1/8毫米。
        var lineSpacingAbsolute: Float? = null,

        //characterSpacing  字符间距（倍率）。负数时为压缩，正数为扩展
        var characterSpacing: Float? = null,

        //textTransform   文本转化。共4种类型。0：原样输出；1：转为大写；2：转为小写；3：首字母大写。
        var textTransform: Float? = null,

        //dateType  日期类型
        var dateType: Float? = null,

        //------------------位图组件 begin
        //imgUrl  图片地址
        var imgUrl: String? = null,

        //filter  图片过滤方式。共三种类型。
        //    1 : 灰度扩散
        //    2 : 自适应阈值
        //    3 : 误差扩散
        var filter: Int? = null,
        var contrast: Int? = null,

        //stretch  拉伸图或缩放图。true代表拉伸图像；false代表缩放图像。
        var stretch: Boolean = true,

        //barCodeType  条码类型（字符串）
        var barCodeType: String? = null,

        //textPosition  条码文本位置
        var textPosition: String? = null,

        //codeHeight  条形码高度，仅一维码需要
        var codeHeight: Int? = null,

        //correctionLevel   仅二维码需要的.二维码纠错级别。共4种，分别为：L，M，Q，H。对应数字1-4
        var correctionLevel: Int? = null,
        var resId: String? = null,

        //------------------矩形组件 begin
        //inverse   反显
        var inverse: Boolean = false,

        //shape 形状。共三种：线条，矩形，圆形。
        var shape: String? = null,

        //--------通用字段
        //fill 是否为实心
        var fill: Boolean = false,

        //lineStyle  实线或虚线。共三种类型：实线，点线，虚线
        var lineStyle: String? = null,

        //lineWidth  线条粗细尺寸。单位 1/8 毫米。
        var lineWidth: Float? = null,

        //dashData  虚线数据
        var dashData: List<Float>? = null,

        var timestamp: Long? = null,   //日期用
        var dateFormat: String? = null,
        var timeFormat: String? = null,
        var prefix: String? = null,
        var elements: List<TwoElement>? = null,

        //position: 元素在纸张中原点坐标。[Float]类型数组，共两个成员，分别表示 x, y 坐标，单位 1/8 毫米。
        var position: List<Float>? = null,

        //rowHeights: 表格各行高度
        var rowHeights: List<Int>? = null,

        //edgeInsets: 内边距
        var edgeInsets: String = "{0,0,0,0}",

        //ratio  条码比例
        var ratio: Boolean = true
    ) {
        // These are the values that filter and textPosition are meant to hold. The filter codes 1
        // to 3 follow the order given in the filter field's comment.
        companion object {
            /**
             * 灰度扩散方式实现黑白
             */
            const val FILTER_GRAY_DIFFUSION: Int = 1
            /**
             * 自适应阈值的方式实现黑白
             */
            const val FILTER_ADAPTIVE_THRESHOLD: Int = 2
            /**
             * 错误扩散的方式实现黑白
             */
            const val FILTER_ERROR_DIFFUSION: Int = 3

            /**
             * 底部显示条码内容
             */
            const val BARCODE_TEXT_POSITION_BOTTOM: String = "Bottom"
            /**
             * 顶部显示条码内容
             */
            const val BARCODE_TEXT_POSITION_TOP: String = "Top"
            /**
             * 不显示条码内容
             */
            const val BARCODE_TEXT_POSITION_NONE: String = "None"
        }

        // Unlike the outer element, every field here is non-null with no default, so all three
        // must be given when it is built. Its position holds Int values, while OneElement.position
        // holds Float values.
        data class TwoElement(
            var content: String,
            var fontSize: Double,
            var position: List<Int>
        )
    }
}
