/*
 * Builds a PrintTemplateBean from the label editor's elements and uploads it through
 * activity.printRequester together with a rendered label file. It first reads size, paper type,
 * orientation and name from activity.mStates, falling back to defaults. It then walks
 * LabelViewGroup.attributeList, and turns each undeleted item into a OneElement according to its
 * viewType. Each branch fills the type-specific fields, then calls labelView.fillCommonAttributes
 * with a tag string. Finally it fills the bean header, shows a loading popup, stores a printer
 * code chosen by model in state, and calls uploadTemplate.
 */
package com.pelrinia.printer.label.ui

import android.graphics.Typeface
import com.google.zxing.BarcodeFormat
import com.pelrinia.printer.R
import com.pelrinia.printer.label.bean.PrintTemplateBean
import com.pelrinia.printer.label.view.LabelViewGroup
import com.pelrinia.printer.label.view.LabelPreviewViewGroup
import com.pelrinia.printer.util.PopupUtil
import com.pelrinia.printer.util.PrinterConfig
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

internal class LabelActivitySaveFileAction(
    private val activity: LabelActivity,
    private val exitWhenSuccess: Boolean,
) : () -> Unit {
    override fun invoke() {
        val state = activity.mStates
        // Unset state falls back to a 30 by 40 label, paper type 0 and not horizontal.
        val width = state.width.get() ?: 30
        val height = state.height.get() ?: 40
        val paperType = state.paperType.get() ?: 0
        val hor = state.horizontal.get() ?: false
        // The default name string is used both when state holds null and when it holds an empty
        // string.
        var name = state.labelName.get() ?: activity.getString(R.string.label_name_default)
        if (name.isEmpty()) {
            name = activity.getString(R.string.label_name_default)
        }

        val labelView = activity.mLabelView
        val bean = PrintTemplateBean()
        val elements = ArrayList<PrintTemplateBean.OneElement>()
        bean.elements = elements
        // The list is read from LabelViewGroup itself, not from the labelView instance. Its order
        // becomes the order of elements in the bean, and a viewType outside 0 to 8 adds nothing.
        val list = LabelViewGroup.attributeList
        for (itemModel in list) {
            // Deleted items are still in the list with isDelete set, so they are filtered here
            // rather than removed.
            if (itemModel.isDelete) {
                continue  // 已删除
            }

            when (itemModel.viewType) {
                0 -> {
                    // 文字
                    val ele = PrintTemplateBean.OneElement()
                    ele.content = itemModel.text
                    ele.alignment = LabelPreviewViewGroup.getAlignmentName(itemModel)
                    ele.font = itemModel.fontName
                    ele.fontUrl = itemModel.fontUrl
                    val styles: MutableList<String> = ArrayList()
                    // BOLD gives [Bold], ITALIC gives [Italic], BOLD_ITALIC gives [Bold, Italic],
                    // and any other style gives nothing; isPaintFlags then appends Underline.
                    when (itemModel.textStyle) {
                        Typeface.BOLD -> styles.add("Bold")
                        Typeface.ITALIC -> styles.add("Italic")
                        Typeface.BOLD_ITALIC -> {
                            styles.add("Bold")
                            styles.add("Italic")
                        }
                    }
                    if (itemModel.isPaintFlags) {
                        styles.add("Underline")
                    }
                    ele.fontStyle = styles
                    // fontSize is textSize divided by 2.8224, so a textSize of 28.224 is stored as
                    // 10. The date branch and both barcode branches use the same divisor.
                    ele.fontSize = itemModel.textSize / 2.8224f
                    ele.lineSpacing = itemModel.textLineSpace
                    ele.lineSpacingAbsolute = itemModel.lineSpacingAbsolute
                    ele.characterSpacing = itemModel.textWordSpace.toFloat()
                    // Each branch passes its own tag string ("text", "icon", "date", and so on) to
                    // fillCommonAttributes, after its type-specific fields are set.
                    labelView.fillCommonAttributes("text", ele, itemModel)
                    elements.add(ele)
                }

                1 -> {
                    // 图标
                    val ele = PrintTemplateBean.OneElement()
                    // For icons, the model's text value is what gets stored as resId.
                    ele.resId = itemModel.text
                    ele.inverse = itemModel.isInverse
                    labelView.fillCommonAttributes("icon", ele, itemModel)
                    elements.add(ele)
                }

                2 -> {
                    // 日期
                    val ele = PrintTemplateBean.OneElement()
                    ele.alignment = LabelPreviewViewGroup.getAlignmentName(itemModel)
                    val styles: MutableList<String> = ArrayList()
                    when (itemModel.textStyle) {
                        Typeface.BOLD -> styles.add("Bold")
                        Typeface.ITALIC -> styles.add("Italic")
                        Typeface.BOLD_ITALIC -> {
                            styles.add("Bold")
                            styles.add("Italic")
                        }
                    }
                    if (itemModel.isPaintFlags) {
                        styles.add("Underline")
                    }
                    ele.fontStyle = styles
                    ele.fontUrl = itemModel.fontUrl
                    ele.font = itemModel.fontName
                    ele.fontSize = itemModel.textSize / 2.8224f
                    // Both formats are copied so that a part switched off can be blanked: with the
                    // date off, both dateStr and the saved dateFormat become empty.
                    var dateFormat = itemModel.dateFormat
                    var timeFormat = itemModel.timeFormat
                    val dateStr: String = if (itemModel.isDateOpen) itemModel.dateStr else {
                        dateFormat = ""
                        ""
                    }
                    val timeStr: String = if (itemModel.isTimeOpen) itemModel.timeStr else {
                        timeFormat = ""
                        ""
                    }
                    // The timestamp comes from whichever parts are present. With both, the pattern
                    // "<dateFormat> <timeFormat>" parses "<dateStr> <timeStr>", joined by one
                    // space. With neither, timestamp is not assigned. A string that does not match
                    // its pattern makes parse throw ParseException, and this method does not catch
                    // it.
                    if (dateStr.isNotEmpty() && timeStr.isNotEmpty()) {
                        val fmt = SimpleDateFormat(
                            "$dateFormat $timeFormat", Locale.getDefault()
                        )
                        val data = fmt.parse("$dateStr $timeStr")
                        if (data != null) {
                            ele.timestamp = data.time
                        }
                    } else if (dateStr.isNotEmpty()) {
                        val fmt = SimpleDateFormat(
                            dateFormat, Locale.getDefault()
                        )
                        val data = fmt.parse(dateStr)
                        if (data != null) {
                            ele.timestamp = data.time
                        }
                    } else if (timeStr.isNotEmpty()) {
                        val fmt = SimpleDateFormat(
                            timeFormat, Locale.getDefault()
                        )
                        val data = fmt.parse(timeStr)
                        if (data != null) {
                            ele.timestamp = data.time
                        }
                    }

                    // The saved formats reflect the blanking above, so a part that is switched off
                    // is stored with an empty format.
                    ele.dateFormat = dateFormat
                    ele.timeFormat = timeFormat
                    ele.prefix = itemModel.prefix
                    // content keeps the model's text and prefix is stored on its own; neither one
                    // takes part in computing the timestamp.
                    ele.content = itemModel.text

                    labelView.fillCommonAttributes("date", ele, itemModel)
                    elements.add(ele)
                }

                3 -> {
                    // 一维码
                    val ele = PrintTemplateBean.OneElement()
                    ele.content = itemModel.text
                    // Any codeFormat not listed, CODE_128 included, is saved as Code128.
                    ele.barCodeType = when (itemModel.codeFormat) {
                        BarcodeFormat.CODE_39 -> "Code39"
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
                    // Only the linear barcode saves codeHeight and textPosition.
                    // barcodeTextPosition 1 means Top, 2 means Bottom, and any other value means
                    // None.
                    ele.codeHeight = itemModel.height
                    ele.fontSize = itemModel.textSize / 2.8224f
                    ele.textPosition = when (itemModel.barcodeTextPosition) {
                        1 -> "Top"
                        2 -> "Bottom"
                        else -> "None"
                    }
                    labelView.fillCommonAttributes("linearBarcode", ele, itemModel)
                    elements.add(ele)
                }

                8 -> {
                    // 二维码
                    val ele = PrintTemplateBean.OneElement()
                    ele.content = itemModel.text
                    // Matrix codes use the same name table as linear ones, so a QR model saves
                    // QRCode and an unlisted format still becomes Code128. This branch sets no
                    // codeHeight or textPosition.
                    ele.barCodeType = when (itemModel.codeFormat) {
                        BarcodeFormat.CODE_39 -> "Code39"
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
                    // 误差纠正级别，有四个级别分别为L,M,Q,H。其中L(7%)、M(15%)、Q(25%)、H(30%)。纠错率指的是，二维码可被涂改面积的比率。
                    ele.correctionLevel = 3
                    ele.fontSize = itemModel.textSize / 2.8224f
                    labelView.fillCommonAttributes("matrixBarcode", ele, itemModel)
                    elements.add(ele)
                }

                7 -> {
                    // 直线
                    val ele = PrintTemplateBean.OneElement()
                    ele.lineWidth = itemModel.lineWidthMM
                    // Each interval is cast to Number before conversion, so a non-numeric entry
                    // throws ClassCastException. An empty interval list gives an empty dashData.
                    ele.dashData = itemModel.lineIntervals.map { (it as Number).toFloat() }
                    labelView.fillCommonAttributes("line", ele, itemModel)
                    elements.add(ele)
                }

                6 -> {
                    // 图形
                    val ele = PrintTemplateBean.OneElement()
                    // A shapeType outside 0 to 3 leaves shape unassigned, and a shapeBorderStyle
                    // outside 0 to 1 leaves lineStyle unassigned.
                    when (itemModel.shapeType) {
                        0 -> ele.shape = "Rectangle"
                        1 -> ele.shape = "RoundedRectangle"
                        2 -> ele.shape = "Oval"
                        3 -> ele.shape = "Circle"
                    }
                    ele.lineWidth = itemModel.shapeBorderWidthMM
                    ele.fill = itemModel.shapeIsFill
                    when (itemModel.shapeBorderStyle) {
                        0 -> ele.lineStyle = "Solid"
                        1 -> ele.lineStyle = "Dash"
                    }
                    labelView.fillCommonAttributes("shape", ele, itemModel)
                    elements.add(ele)
                }

                4 -> {
                    // 边框
                    val ele = PrintTemplateBean.OneElement()
                    // Borders keep their image source in resId. edgeInsets is stored as whatever
                    // the model value's toString returns, and is assigned after
                    // fillCommonAttributes.
                    ele.resId = itemModel.borderSrc
                    labelView.fillCommonAttributes("border", ele, itemModel)
                    ele.edgeInsets = itemModel.edgeInsets.toString()
                    ele.ratio = itemModel.isRatio
                    elements.add(ele)
                }

                5 -> {
                    // pictureFilter 8 is saved as filter 2 and 10 as filter 1; every other value
                    // is saved as 3.
                    val filter = when (itemModel.pictureFilter) {
                        8 -> 2
                        10 -> 1
                        else -> 3
                    }

                    // 图片
                    val ele = PrintTemplateBean.OneElement()
                    ele.imgUrl = itemModel.picturePath
                    ele.filter = filter
                    ele.contrast = itemModel.pictureContrast
                    // stretch is always false for images here, whatever the model holds.
                    ele.stretch = false
                    labelView.fillCommonAttributes("image", ele, itemModel)
                    elements.add(ele)
                }
            }
        }

        // The same file goes to createLabelBitmap here and to uploadTemplate below. When state has
        // no previewFile, a fallback File object is used for both calls.
        val labelFile = state.previewFile.get() ?: File("")
        activity.createLabelBitmap(labelFile)
        // The header takes width and height in their stored order, not swapped for orientation as
        // LabelActivityConfirmAction does for the view.
        bean.version = 0x1
        bean.width = width
        bean.height = height
        bean.paperType = paperType

        // 开始上传到云端
        PopupUtil.showDefaultLoadingPopup(
            activity, activity.getString(R.string.input_wait_warning)
        )
        // A missing or negative templateId sends -1 as the second upload argument. Otherwise the
        // templateId itself, widened to Long, is sent.
        val noTimeout = (state.templateId.get() ?: -1) < 0
        val timeout = (state.templateId.get() ?: -1).toLong()

        // 检测打印指令
        val printerCode = when (PrinterConfig.model) {
            "N12", "N15" -> 0x8e
            "N40" -> 0x12a
            else -> 0x67
        }
        // The code is stored in state before the upload starts: N12 and N15 give 0x8e, N40 gives
        // 0x12a, and any other model gives 0x67.
        state.printerCode.set(printerCode)

        // isRect must already be set in state, or the non-null assertion throws
        // NullPointerException; LabelActivityConfirmAction is one place that sets it. This method
        // does not dismiss the loading popup shown above, and it passes exitWhenSuccess through
        // unchanged.
        activity.printRequester.uploadTemplate(
            bean,
            if (noTimeout) -1L else timeout,
            name,
            labelFile,
            printerCode,
            hor,
            state.isRect.get()!!,
            exitWhenSuccess
        )
    }
}
