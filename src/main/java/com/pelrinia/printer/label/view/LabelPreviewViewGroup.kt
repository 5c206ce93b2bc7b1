/*
 * The view group shows a scaled preview of a label and turns its children into a print template.
 * fitToScreen turns the label size into dots, scales and scrolls the group so the paper area is
 * centered, and inserts a PrintAreaContentView as the bottom child. buildPrintTemplate walks
 * LabelViewGroup.attributeList. It matches each attribute to a child by viewId and emits one
 * OneElement per supported, non-deleted attribute, each carrying the axis-aligned box of the
 * rotated child in group coordinates. adjustElementPositions then rebases those boxes onto the
 * child tagged "bg", so it must run after buildPrintTemplate and while such a child exists.
 */
package com.pelrinia.printer.label.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.google.zxing.BarcodeFormat
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.label.bean.ExcelHeadItem
import com.pelrinia.printer.label.bean.PrintTemplateBean
import com.pelrinia.printer.label.view.contentview.PrintAreaContentView
import com.pelrinia.printer.util.PrinterConfig
import app.excel.ExcelItem
import app.viewattribute.ViewAttribute
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.min

class LabelPreviewViewGroup(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {


    /**
     * Factor written to scaleX and scaleY by fitToScreen: the largest that fits the label's dots
     * into the free screen area.
     */
    var scale = 0F
    /**
     * Half of scale; fitToScreen uses it only to decide whether to enlarge the layout params.
     */
    var halfScale = 0F
    /**
     * Negative scroll set by fitToScreen, in unscaled units, so the scaled content starts at the
     * centering offset.
     */
    var scrollOffsetX = 0
    var scrollOffsetY = 0

    var iContentView: CanvasViewListener? = null

    companion object {

        /**
         * 获取 View 旋转后的四个角的坐标
         */
        fun getViewCorners(view: View): FloatArray {
            // The corners are worked out in parent coordinates: the local rectangle is shifted by
            // x and y, then rotated about the pivot. The view's own scale is not applied. Example:
            // a 100x40 view at (10,20) with pivot (50,20) and rotation 90 rotates about (60,40),
            // and its top-left corner maps to (80,-10).
            val x = view.x
            val y = view.y
            val width = view.width.toFloat()
            val height = view.height.toFloat()
            var matrix = Matrix()
            val centerX = x + view.pivotX
            val centerY = y + view.pivotY
            matrix.postTranslate(x, y)
            matrix.postRotate(view.rotation, centerX, centerY)

            val corners = floatArrayOf(
                0f, 0f,           // 左上角 (top-left)
                width, 0f,        // 右上角 (top-right)
                width, height,    // 右下角 (bottom-right)
                0f, height        // 左下角 (bottom-left)
            )

            matrix.mapPoints(corners)
            return corners
        }

        /**
         * 获取文本对齐名称
         */
        fun getAlignmentName(viewAttribute: ViewAttribute): String {
            // Only exact matches count. A combined value such as CENTER_VERTICAL or START, or
            // CENTER_HORIZONTAL alone, falls to "Left".
            return when (viewAttribute.textAlignment) {
                Gravity.START -> "Left"
                Gravity.CENTER -> "Center"
                Gravity.END -> "Right"
                else -> "Left"
            }
        }
    }


    init {
        // With the pivot at the top-left, the scaling in fitToScreen grows the content right and
        // down from the origin, and the scroll offsets there rely on this.
        pivotX = 0F
        pivotY = 0F
        // Children moved or rotated past the group's bounds still draw.
        clipChildren = false
    }

    /**
     * 根据 tag 获取背景 View
     * @return 背景 View 或 null
     */
    private fun getViewByTag(): View? {
        // Returns the first direct child whose tag equals the string "bg"; later matches are
        // ignored.
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            if (view.tag == "bg") {
                return view
            }
        }
        return null
    }


    /**
     * 设置组件拖动效果,使组件上下左右移动
     */
    fun nudgeElements(direction: Int) {
        // Every attribute with a matching child moves 2 units in the group's unscaled space, which
        // is 2 times scale on screen. Deleted attributes are not excluded.
        val children = LabelViewGroup.attributeList

        for (attr in children) {
            val view = findChildById(attr.viewId) ?: continue

            var newX = view.x
            var newY = view.y

            // Directions other than 0 to 3 leave the coordinates unchanged, so the assignments
            // below are no-ops.
            when (direction) {
                0 -> { // 向左
                    newX -= 2f
                }

                1 -> { // 向右
                    newX += 2f
                }

                2 -> { // 向上
                    newY -= 2f
                }

                3 -> { // 向下
                    newY += 2f
                }
            }
            view.x = newX
            view.y = newY
        }
    }


    /**
     * 构建打印模板数据
     */
    fun buildPrintTemplate(
        selectExcelItem: ExcelItem,
        selectHeaderKeyList: List<ExcelHeadItem>,
        isConcatKey: Boolean
    ): PrintTemplateBean {

        // Elements keep the order of attributeList. Deleted attributes and unknown viewType values
        // add nothing.
        val printTemplateBean = PrintTemplateBean()
        val elements = mutableListOf<PrintTemplateBean.OneElement>()
        printTemplateBean.elements = elements

        for (attr in LabelViewGroup.attributeList) {

            if (attr.isDelete) {
                continue
            }

            when (attr.viewType) {
                //文本组件
                0 -> {
                    val oneElement = PrintTemplateBean.OneElement()

                    //拼接文本值
                    var content = attr.text
                    if (attr.isExcel) {
                        // The index into selectHeaderKeyList is reused as the column index into
                        // selectExcelItem.data, so both lists must share one column order.
                        // Example: a selected header "Name" at index 2 takes data[2]; with "Ann"
                        // there and isConcatKey set, the content becomes "Name: Ann".
                        for (i in 0 until selectHeaderKeyList.size) {
                            val excelHeadItem = selectHeaderKeyList[i]

                            if (excelHeadItem.isSelect
                                && excelHeadItem.key == attr.excelKey
                                && excelHeadItem.viewId == attr.viewId
                            ) {
                                var value = selectExcelItem.data[i]
                                if (isConcatKey) {
                                    value = "${excelHeadItem.key}${": "}$value"
                                }
                                // The first matching header wins. With no match, content stays
                                // attr.text.
                                content = value
                                break
                            }
                        }
                    }
                    oneElement.content = content
                    oneElement.alignment = getAlignmentName(attr)
                    oneElement.font = attr.fontName
                    oneElement.fontUrl = attr.fontUrl

                    oneElement.fontStyle = mutableListOf<String>().apply {
                        // Styles 1, 2 and 3 map to Bold, Italic and both. Any other value adds no
                        // weight or slant, though Underline can still be added.
                        when (attr.textStyle) {
                            //加粗
                            1 -> {
                                add("Bold")
                            }
                            //斜体
                            2 -> {
                                add("Italic")
                            }
                            //加粗+斜体
                            3 -> {
                                add("Bold")
                                add("Italic")
                            }

                        }

                        //是否是下划线
                        if (attr.isPaintFlags) {
                            add("Underline")
                        }
                    }

                    // 预览字号换算为打印字号
                    oneElement.fontSize = attr.textSize / 2.8224F
                    oneElement.lineSpacing = attr.textLineSpace
                    oneElement.lineSpacingAbsolute = attr.lineSpacingAbsolute
                    oneElement.characterSpacing = attr.textWordSpace
                    oneElement.component = "text"
                    oneElement.rotation = attr.rotationAngle

                    //文本属性
                    val points = mutableListOf<Float>()

                    findChildById(attr.viewId)?.let {
                        val corners = getViewCorners(it)

                        //corners为4个角的坐标,顺序为 左上(x0,y0),右上(x1,y1) 右下(x2,y2) 左下(x3,y3)
                        val x0 = corners[0]
                        val y0 = corners[1]
                        val x1 = corners[2]
                        val y1 = corners[3]
                        val x2 = corners[4]
                        val y2 = corners[5]
                        val x3 = corners[6]
                        val y3 = corners[7]

                        // 根据四个点计算边界
                        val minX = minOf(x0, x1, x2, x3)
                        val minY = minOf(y0, y1, y2, y3)
                        val maxX = maxOf(x0, x1, x2, x3)
                        val maxY = maxOf(y0, y1, y2, y3)

                        points.add(minX)
                        points.add(minY)
                        points.add(maxX)
                        points.add(maxY)
                    }



                    oneElement.position = points
                    elements.add(oneElement)
                }

                //图标组件
                1 -> {
                    val oneElement = PrintTemplateBean.OneElement()
                    oneElement.resId = attr.text;

                    applyCommonAttributes("icon", oneElement, attr)
                    elements.add(oneElement)

                }

                //日期时间戳组件
                2 -> {
                    val oneElement = PrintTemplateBean.OneElement()
                    oneElement.alignment = getAlignmentName(attr)

                    //加入样式字体
                    oneElement.fontStyle = mutableListOf<String>().apply {
                        when (attr.textStyle) {
                            //加粗
                            1 -> {
                                add("Bold")
                            }
                            //斜体
                            2 -> {
                                add("Italic")
                            }
                            //加粗+斜体
                            3 -> {
                                add("Bold")
                                add("Italic")
                            }
                        }
                        //是否是下划线
                        if (attr.isPaintFlags) {
                            add("Underline")
                        }
                    }

                    oneElement.fontUrl = attr.fontUrl
                    oneElement.font = attr.fontName
                    oneElement.fontSize = attr.textSize / 2.8224F

                    val dateFormat = attr.dateFormat
                    val timeFormat = attr.timeFormat
                    val dateStr = attr.dateStr
                    val timeStr = attr.timeStr


                    // Format and value are joined with one space in the same order, so both
                    // strings must follow the dateFormat-then-timeFormat layout. When both strings
                    // are empty, timestamp is left unset.
                    if (dateStr.isNotEmpty() && timeStr.isNotEmpty()) {
                        // 同时存在日期和时间
                        val fullFormat = "$dateFormat $timeFormat"
                        val dateTimeStr = "$dateStr $timeStr"

                        // Parsing uses the device's default locale, so month or day names in the
                        // string must match that locale.
                        val simpleDateFormat = SimpleDateFormat(fullFormat, Locale.getDefault())
                        simpleDateFormat.parse(dateTimeStr)?.let {
                            oneElement.timestamp = it.time
                        }
                    } else if (dateStr.isNotEmpty()) {
                        // 只有日期
                        val simpleDateFormat = SimpleDateFormat(dateFormat, Locale.getDefault())
                        simpleDateFormat.parse(dateStr)?.let {
                            oneElement.timestamp = it.time
                        }
                    } else if (timeStr.isNotEmpty()) {
                        // 只有时间
                        val simpleDateFormat = SimpleDateFormat(timeFormat, Locale.getDefault())
                        simpleDateFormat.parse(timeStr)?.let {
                            oneElement.timestamp = it.time
                        }
                    }



                    oneElement.dateFormat = dateFormat
                    oneElement.timeFormat = timeFormat
                    oneElement.prefix = attr.prefix //时间戳前缀
                    oneElement.content = attr.text
                    applyCommonAttributes("date", oneElement, attr)
                    elements.add(oneElement)

                }
                //一维码组件
                3 -> {
                    //条码类型
                    val barCodeType = when (attr.codeFormat) {
                        BarcodeFormat.CODE_39 -> "Code39"
                        BarcodeFormat.CODE_128 -> "Code128"
                        BarcodeFormat.CODABAR -> "CodaBar"
                        BarcodeFormat.EAN_8 -> "EAN8"
                        BarcodeFormat.EAN_13 -> "EAN13"
                        BarcodeFormat.UPC_A -> "UPCA"
                        BarcodeFormat.UPC_E -> "UPCE"
                        BarcodeFormat.QR_CODE -> "QRCode"
                        BarcodeFormat.PDF_417 -> "PDF417"
                        BarcodeFormat.DATA_MATRIX -> "DataMatrix"
                        BarcodeFormat.AZTEC -> "Aztec"
                        else -> "Code128"
                    }

                    //条码高度
                    val barCodeHeight = attr.height

                    //字体大小
                    val fontSize = attr.textSize / 2.8224F

                    //条码文字位置
                    val textPosition = when (attr.barcodeTextPosition) {
                        0 -> "None"
                        1 -> "Top"
                        2 -> "Bottom"
                        else -> "None"
                    }

                    val oneElement = PrintTemplateBean.OneElement()
                    oneElement.content = attr.text
                    oneElement.barCodeType = barCodeType
                    oneElement.codeHeight = barCodeHeight
                    oneElement.fontSize = fontSize
                    oneElement.textPosition = textPosition
                    applyCommonAttributes("linearBarcode", oneElement, attr)
                    elements.add(oneElement)
                }

                //二维码组件
                8 -> {
                    //条码类型
                    val barCodeType = when (attr.codeFormat) {
                        BarcodeFormat.CODE_39 -> "Code39"
                        BarcodeFormat.CODE_128 -> "Code128"
                        BarcodeFormat.CODABAR -> "CodaBar"
                        BarcodeFormat.EAN_8 -> "EAN8"
                        BarcodeFormat.EAN_13 -> "EAN13"
                        BarcodeFormat.UPC_A -> "UPCA"
                        BarcodeFormat.UPC_E -> "UPCE"
                        BarcodeFormat.QR_CODE -> "QRCode"
                        BarcodeFormat.PDF_417 -> "PDF417"
                        BarcodeFormat.DATA_MATRIX -> "DataMatrix"
                        BarcodeFormat.AZTEC -> "Aztec"
                        else -> "Code128"
                    }

                    //字体大小
                    val fontSize = attr.textSize / 2.8224F
                    val oneElement = PrintTemplateBean.OneElement()
                    oneElement.content = attr.text
                    oneElement.barCodeType = barCodeType
                    // Every matrix barcode gets the fixed correction level 3, whatever the
                    // attribute holds.
                    oneElement.correctionLevel = 3
                    oneElement.fontSize = fontSize
                    applyCommonAttributes("matrixBarcode", oneElement, attr)
                    elements.add(oneElement)
                }

                //图片组件
                5 -> {
                    //过滤算法
                    val piecture = when (attr.pictureFilter) {
                        10 -> {
                            1
                        }

                        8 -> {
                            2
                        }

                        else -> {
                            3
                        }
                    }

                    val oneElement = PrintTemplateBean.OneElement()
                    oneElement.imgUrl = attr.picturePath
                    oneElement.filter = piecture
                    oneElement.contrast = attr.pictureContrast
                    oneElement.stretch = false

                    applyCommonAttributes("image", oneElement, attr)
                    elements.add(oneElement)
                }

                //边框组件
                4 -> {
                    val oneElement = PrintTemplateBean.OneElement()
                    oneElement.resId = attr.borderSrc
                    applyCommonAttributes("border", oneElement, attr)
                    //相对于内容的内边距
                    oneElement.edgeInsets = attr.edgeInsets.toString()
                    elements.add(oneElement)

                }

                //形状组件
                6 -> {
                    val oneElement = PrintTemplateBean.OneElement()

                    //形状
                    when (attr.shapeType) {
                        0 -> oneElement.shape = "Rectangle"
                        1 -> oneElement.shape = "RoundedRectangle"
                        2 -> oneElement.shape = "Oval"
                        3 -> oneElement.shape = "Circle"
                    }

                    oneElement.lineWidth = attr.shapeBorderWidthMM
                    oneElement.fill = attr.shapeIsFill

                    //实线,虚线
                    when (attr.shapeBorderStyle) {
                        0 -> oneElement.lineStyle = "Solid"
                        1 -> oneElement.lineStyle = "Dash"
                    }

                    applyCommonAttributes("shape", oneElement, attr)
                    elements.add(oneElement)
                }

                //直线组件
                7 -> {
                    val oneElement = PrintTemplateBean.OneElement()

                    //线宽与虚线间隔
                    oneElement.lineWidth = attr.lineWidthMM
                    // Each interval is cast to Number and converted to Float, so the entries must
                    // be numeric.
                    oneElement.dashData = attr.lineIntervals.map { (it as Number).toFloat() }

                    applyCommonAttributes("line", oneElement, attr)
                    elements.add(oneElement)
                }

            }
        }
        return printTemplateBean
    }
    //======================元素组件处理结束======================


    /**
     * 适应屏幕 + 定位
     * @param labelWidth 标签宽度
     * @param labelHeight 标签高度
     * @param rectHeight 画板纸张高度
     * @param rectCircleHeight 画板背景纸张高度
     * @param isPaper 固定宽高
     * @param isCircle 横屏模式
     */
    fun fitToScreen(
        labelWidth: Int,
        labelHeight: Int,
        rectHeight: Int,
        rectCircleHeight: Int,
        isPaper: Boolean,
        isCircle: Boolean
    ) {
        // The label size is multiplied by 8 to give dots. Example: a width of 50 gives dotW 400.
        // Without isPaper the area is square, 400 by 400.
        val dotW = (labelWidth * 8.0F).toInt()

        // 判断标签是固定高度还是自适应高度
        val dotH = if (isPaper) (labelHeight * 8.0F).toInt() else dotW
        val backgroundView = getViewByTag()
        // Any existing background is removed first, so repeated calls never stack backgrounds.
        backgroundView?.let { removeView(it) } // 移除底部背景图

        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
        val padW = AppUtil.dpToPxFloat(60f).toInt()
        val padH = AppUtil.dpToPxFloat(40f).toInt()
        val availW = screenWidth - padW
        val availH = screenHeight - rectHeight - rectCircleHeight - padH

        // Example: a 1080x2340 screen with padW 180 and padH 120, rectHeight 300 and
        // rectCircleHeight 200 gives availW 900 and availH 1720. Scale is min(900/400, 1720/400),
        // which is 2.25, and halfScale is 1.125.
        scale = min(availW / dotW.toFloat(), availH / dotH.toFloat())
        halfScale = scale * 0.5F

        // 设置缩放
        scaleX = scale
        scaleY = scale

        // 计算缩放后的位移量（让组件居中）
        val scaledWidth = dotW * scale

        // 计算居中所需的偏移量
        val offsetX = (screenWidth - scaledWidth) / 2
        val offsetY = (AppUtil.dpToPxFloat(20f).toInt() + rectHeight)

        // 由于缩放会改变视觉位置，需要补偿
        scrollOffsetX = -(offsetX / scale).toInt()
        scrollOffsetY = -(offsetY / scale).toInt()
        setScrollX(scrollOffsetX)
        setScrollY(scrollOffsetY)

        // 设置容器尺寸
        val lp = layoutParams
        if (lp != null) {
            val fullContentWidth = screenWidth * halfScale
            // Both checks are true only when halfScale is below 1, that is when scale is below 2.
            // The size then grows to screen / halfScale. In the example, 1080 * 1.125 is 1215, so
            // the width stays unchanged.
            if (fullContentWidth < screenWidth) {
                lp.width = (screenWidth / halfScale).toInt()
                requestLayout()
            }

            val fullContentHeight = availH * halfScale
            if (fullContentHeight < availH) {
                lp.height = (availH / halfScale).toInt()
                requestLayout()
            }
        }

        val paperBg = PrintAreaContentView(context, isPaper)
        paperBg.setHorizontal(isCircle) //横屏模式
        // Inserted at index 0 so it draws beneath every element, sized to the dot dimensions in
        // unscaled units.
        addView(paperBg, 0, FrameLayout.LayoutParams(dotW, dotH))
    }

    /**
     * 调整元素坐标
     */
    fun adjustElementPositions(
        printTemplateBean: PrintTemplateBean,
        imgWidth: Float,
        imgHeight: Float,
        isCircle: Boolean
    ): ArrayList<Float> {

        // Paper level and model are read from PrinterConfig when the method is called.
        val paperLevel = PrinterConfig.paperLevel.toFloat()
        val printerModel = PrinterConfig.model

        val result = ArrayList<Float>()

        // 获取预览背景
        val backgroundView = getViewByTag() ?: return result

        // 计算偏移量,元素坐标以预览背景为准,所以只需要计算背景的偏移量即可
        var paperWidth = imgWidth
        var paperHeight = imgHeight
        var offsetX = 0f
        var offsetY = 0f

        // N12 和 N15：高度需要修改
        val needHeightFix = (printerModel == "N12" || printerModel == "N15") && imgHeight > paperLevel

        // N20、N21 和 N40：宽度需要修改（环形）
        val needWidthFix = (printerModel == "N20" || printerModel == "N21" || printerModel == "N40")
                && imgWidth > paperLevel && isCircle

        // N20、N21 和 N40：高度需要修改（非环形）
        val needHeightFixNonCircle =
            (printerModel == "N20" || printerModel == "N21" || printerModel == "N40")
                    && imgHeight > paperLevel && !isCircle

        when {
            // N12 和 N15：高度修正
            needHeightFix -> {
                paperHeight = paperLevel
                // The part that exceeds the paper level is cut off. Example: N12 with imgHeight
                // 500 and paperLevel 384 gives paperHeight 384 and offsetY 116.
                offsetY = imgHeight - paperHeight
            }

            // N20、N21 和 N40：环形 - 宽度修正
            needWidthFix -> {
                paperWidth = paperLevel
                offsetX = imgWidth - paperWidth
            }

            // N20、N21 和 N40：非环形 - 高度修正
            needHeightFixNonCircle -> {
                paperHeight = paperLevel
                offsetY = imgHeight - paperHeight
            }
        }

        // The result is always two values in this order: paper width, then paper height.
        result.add(paperWidth)
        result.add(paperHeight)

        // 计算偏移量（补偿背景位移）
        var backgroundX = backgroundView.left.toFloat()
        var backgroundY = backgroundView.top.toFloat()

        // 计算偏移量（补偿背景位移） - 根据具体打印机型号
        // N12/N15
        // （N20,21，40）并且是环形模板
        // （N20,21，40）并且不是环形模板
        if (printerModel == "N12" || printerModel == "N15") {
            if (offsetY > 0) {
                // Half of the cut-off size is added, which centers the trimmed paper. In the N12
                // example, backgroundY grows by 58.
                backgroundY += offsetY / 2
            }
        } else if (printerModel == "N20" || printerModel == "N21" || printerModel == "N40") {
            if (!isCircle) {
                if (offsetY > 0) {
                    backgroundY += offsetY / 2
                }
            } else {
                if (offsetX > 0) {
                    backgroundX += offsetX / 2
                }
            }
        }


        printTemplateBean.elements?.forEach { element ->
            val pos = element.position?.takeIf { it.isNotEmpty() } ?.toMutableList() ?: return@forEach

            // 计算相对于背景的坐标
            pos[0] = pos[0] - backgroundX
            pos[1] = pos[1] - backgroundY
            pos[2] = pos[2] - backgroundX
            pos[3] = pos[3] - backgroundY
            element.position = pos
        }

        return result
    }

    /**
     * 根据 viewId 查找子 View
     * @param viewId View 的 ID
     * @return 找到的 View 或 null
     */
    fun findChildById(viewId: Int): View? {
        // Only direct children are searched, and the first child with the id wins.
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            if (view.id == viewId) {
                return view
            }
        }
        return null
    }

    /**
     * 公共属性处理函数
     */
    fun applyCommonAttributes(
        component: String,
        oneElement: PrintTemplateBean.OneElement,
        attr: ViewAttribute
    ) {
        // Non-text branches share this helper, so component, inverse, rotation and the bounding
        // box are filled the same way for all of them.
        oneElement.component = component
        oneElement.inverse = attr.isInverse
        oneElement.rotation = attr.rotationAngle

        // Builds the same rotated-corner bounding box as the text branch, and gives an empty list
        // when no child has this viewId.
        val points = mutableListOf<Float>()
        findChildById(attr.viewId)?.let {
            val corners = getViewCorners(it)
            val x0 = corners[0]
            val y0 = corners[1]
            val x1 = corners[2]
            val y1 = corners[3]
            val x2 = corners[4]
            val y2 = corners[5]
            val x3 = corners[6]
            val y3 = corners[7]

            val minX = minOf(x0, x1, x2, x3)
            val minY = minOf(y0, y1, y2, y3)
            val maxX = maxOf(x0, x1, x2, x3)
            val maxY = maxOf(y0, y1, y2, y3)

            points.add(minX)
            points.add(minY)
            points.add(maxX)
            points.add(maxY)
        }
        oneElement.position = points
    }
}
