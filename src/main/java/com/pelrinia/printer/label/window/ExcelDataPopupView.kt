/*
 * Shows the chosen spreadsheet rows as a grid of rendered labels in a bottom popup and lets the
 * user pick which row the label uses. onCreate keeps only rows marked isSelect, selects the one at
 * position, and binds an ExcelDataAdapter whose onBind calls createBitmap for every row it shows.
 * createBitmap builds a PrintTemplateBean for that row, either by walking
 * LabelViewGroup.attributeList when mLabelView is set or through mLabelPreviewViewGroup, and
 * renders it on the IO dispatcher. A row callback then stores the bitmap and refreshes the grid.
 * The host must set the public fields before onCreate, since both methods read them.
 */
package com.pelrinia.printer.label.window

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat
import com.brabenia.common.dialog.CommonBottomPopupView
import com.pelrinia.printer.R
import com.pelrinia.printer.label.adapter.ExcelDataAdapter
import com.pelrinia.printer.label.bean.ExcelHeadItem
import com.pelrinia.printer.label.bean.PrintTemplateBean
import com.pelrinia.printer.label.view.LabelPreviewViewGroup
import com.pelrinia.printer.label.view.LabelViewGroup
import com.pelrinia.printer.util.DrawPrintBitmapUtil
import com.pelrinia.printer.util.PrinterConfig
import com.pelrinia.printer.util.ViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.excel.ExcelItem
import app.listeners.OnBindListener
import java.text.SimpleDateFormat
import java.util.Locale

class ExcelDataPopupView(context: Context) : CommonBottomPopupView(context) {

    companion object {
        /**
         * Default row index into the filtered row list, used when the host does not set position.
         */
        const val DEFAULT_POSITION = 0
    }

    /**
     * Label size handed to the renderer as sizes; createBitmap may clip one side to
     * PrinterConfig.paperLevel, depending on the printer model.
     */
    var targetWidth = 0f
    var targetHeight = 0f

    private var horizontal = false //true 横打 false 竖打
    private var hasKey = false //true 带标识 false 不带
    /**
     * Index into the filtered list of isSelect rows, not into excelAllData; onCreate selects and
     * scrolls to it, and every tap overwrites it.
     */
    var position = DEFAULT_POSITION
    val mHadDrawExcels: MutableList<ExcelItem> = ArrayList()

    private lateinit var ivClose: ImageView
    private lateinit var rvPreview: RecyclerView
    /**
     * Told which row was tapped, and its index, only in the mLabelView branch of onCreate.
     */
    var iExcelDataPopupView: IExcelDataPopupView? = null

    var excelAllData: List<ExcelItem> = ArrayList() //全部数据
    /**
     * createBitmap uses a matching entry's index in this list as the column index into each row's
     * data, so its order must follow the data columns.
     */
    var selectKeyList: List<ExcelHeadItem> = ArrayList() //选择的标识，value: key, 是否被选择
    var subscriptList: List<Int> = ArrayList() //被打印行的角标集合

    /**
     * Whichever of these two is non-null decides the branch taken in onCreate and createBitmap; if
     * both are set, both branches run.
     */
    var mLabelView: LabelViewGroup? = null
    var mLabelPreviewViewGroup: LabelPreviewViewGroup? = null

    fun setHorizontal(horizontal: Boolean) {
        this.horizontal = horizontal
    }

    fun setHasKey(hasKey: Boolean) {
        this.hasKey = hasKey
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_excel_data
    }

    /**
     * Builds the row list and the grid each time the popup is created, so excelAllData,
     * selectKeyList, position and the view groups must already be set.
     */
    override fun onCreate() {
        ivClose = findViewById(R.id.iv_close)
        rvPreview = findViewById(R.id.rv_preview)

        ivClose.setOnClickListener {
            dismiss()
        }

        val selectKeys = ArrayList<String>()
        for (item in selectKeyList) {
            if (item.isSelect) {
                selectKeys.add(item.key)
            }
        }
        // only the selected rows are shown, each starting unselected
        val allData = ArrayList<ExcelItem>()
        // Each kept row becomes a new ExcelItem, so isSelect and bitmap changes made here land on
        // those new objects rather than on excelAllData's items.
        for (item in excelAllData) {
            if (item.isSelect) {
                allData.add(ExcelItem(item.data, false))
            }
        }
        // An out-of-range position falls back to the last row: with 3 kept rows and position 5,
        // row 2 is selected; with no kept rows nothing is selected and no exception escapes.
        try {
            allData[position].isSelect = true
        } catch (e: IndexOutOfBoundsException) {
            allData.lastOrNull()?.isSelect = true
        }
        // The shared DrawPrintBitmapUtil cache is emptied here, and again on every tap, before the
        // adapter rebinds rows.
        DrawPrintBitmapUtil.bitmapCache.clear()

        if (mLabelPreviewViewGroup != null) {
            val adapter = ExcelDataAdapter(context)
            adapter.items = allData
            adapter.setData(allData)
            // Every bind starts an asynchronous render of that row; the callback stores the bitmap
            // on the row and refreshes the adapter on the main thread.
            adapter.listener = object : OnBindListener {
                override fun onBind(item: ExcelItem) {
                    createBitmap(item, ExcelPreviewRowBitmapCallback(this@ExcelDataPopupView, item, adapter))
                }
            }
            // Single selection: all rows are cleared and only the tapped one is marked, and
            // position keeps the index for the next onCreate.
            adapter.setOnItemClickListener { _, i ->
                position = i
                allData.forEach { it.isSelect = false }
                allData[i].isSelect = true
                DrawPrintBitmapUtil.bitmapCache.clear()
                adapter.notifyDataSetChanged()
            }
            // Hands the adapter to rvPreview through ViewUtils with a count of 2, then scrolls to
            // the selected row.
            ViewUtils.setupGridLayout(rvPreview, context, adapter, 2)
            rvPreview.scrollToPosition(position)
        }

        // Same setup as the preview branch, except that a tap also reports the row to
        // iExcelDataPopupView.
        if (mLabelView != null) {
            val adapter = ExcelDataAdapter(context)
            adapter.items = allData
            adapter.setData(allData)
            adapter.listener = object : OnBindListener {
                override fun onBind(item: ExcelItem) {
                    createBitmap(item, ExcelLabelRowBitmapCallback(this@ExcelDataPopupView, item, adapter))
                }
            }
            adapter.setOnItemClickListener { _, i ->
                position = i
                allData.forEach { it.isSelect = false }
                allData[i].isSelect = true
                DrawPrintBitmapUtil.bitmapCache.clear()
                adapter.notifyDataSetChanged()
                // The label shows the tapped row.
                iExcelDataPopupView?.excelDataClick(allData[i], i)
            }
            ViewUtils.setupGridLayout(rvPreview, context, adapter, 2)
            rvPreview.scrollToPosition(position)
        }

    }

    /**
     * Renders one row as a label bitmap and passes it to saveFile. With mLabelView set, it builds
     * the template here from LabelViewGroup.attributeList, filling spreadsheet-bound text from
     * excelRow, and then rebases positions against the label view. With mLabelPreviewViewGroup
     * set, that group builds and positions the template. Rendering runs in a coroutine on
     * Dispatchers.IO in the popup's lifecycleScope, so the method returns without waiting for the
     * render, and the job is cancelled with that scope.
     */
    fun createBitmap(excelRow: ExcelItem, saveFile: (Bitmap) -> Unit) {
        val labelView = mLabelView
        if (labelView != null) {
            val headItems = selectKeyList
            val hasHead = hasKey
            val template = PrintTemplateBean()
            val elements = ArrayList<PrintTemplateBean.OneElement>()
            template.elements = elements

            // Deleted attributes are skipped; viewType picks the element kind, and values outside
            // 0 to 8 add nothing.
            for (be in LabelViewGroup.attributeList) {
                var otv: PrintTemplateBean.OneElement? = null
                if (!be.isDelete) {
                    when (be.viewType) {
                        // Text element: content defaults to the attribute text and is replaced by
                        // a row value when the attribute is bound to a selected column.
                        0 -> {
                            otv = PrintTemplateBean.OneElement()
                            otv.content = be.text
                            if (be.isExcel) {
                                var key = ""
                                var index = 0
                                var found = false
                                // A head matches only if it is selected and has the same key and
                                // viewId; the first match wins, and its index in selectKeyList
                                // doubles as the column index into excelRow.data.
                                for (i1 in headItems.indices) {
                                    val head = headItems[i1]
                                    if (head.isSelect && head.key == be.excelKey &&
                                        head.viewId == be.viewId
                                    ) {
                                        key = head.key
                                        index = i1
                                        found = true
                                        break
                                    }
                                }
                                // With no match, the attribute's own text stays.
                                if (found) {
                                    var content = excelRow.data[index]
                                    // With hasKey on, key "Name" and cell "Bob" give "Name: Bob".
                                    if (hasHead) {
                                        content = "$key: $content"
                                    }
                                    otv.content = content
                                }
                            }
                            otv.alignment = LabelPreviewViewGroup.getAlignmentName(be)
                            otv.font = be.fontName
                            otv.fontUrl = be.fontUrl
                            val style = ArrayList<String>()
                            // textStyle 1 adds Bold, 2 adds Italic, 3 adds both, and any other
                            // value adds neither; underline comes from isPaintFlags alone.
                            when (be.textStyle) {
                                1 -> style.add("Bold")
                                2 -> style.add("Italic")
                                3 -> {
                                    style.add("Bold")
                                    style.add("Italic")
                                }
                            }
                            if (be.isPaintFlags) {
                                style.add("Underline")
                            }
                            otv.fontStyle = style
                            otv.fontSize = be.textSize / 2.8224f
                            otv.lineSpacing = be.textLineSpace
                            otv.lineSpacingAbsolute = be.lineSpacingAbsolute
                            otv.characterSpacing = be.textWordSpace
                            otv.component = "text"
                            otv.rotation = be.rotationAngle
                            val position = ArrayList<Float>()
                            // If no child carries this viewId, position stays empty and the rebase
                            // loop below leaves it alone.
                            val itemView = labelView.findChildById(be.viewId)
                            if (itemView != null) {
                                // corner points as x0, y0, x1, y1, x2, y2, x3, y3
                                val corners = LabelPreviewViewGroup.getViewCorners(itemView)
                                // Axis-aligned box around the possibly rotated view: corners
                                // (10,0), (20,10), (10,20), (0,10) give 0, 0, 20, 20.
                                val x1 = minOf(corners[0], corners[2], corners[4], corners[6])
                                val y1 = minOf(corners[1], corners[3], corners[5], corners[7])
                                val x2 = maxOf(corners[0], corners[2], corners[4], corners[6])
                                val y2 = maxOf(corners[1], corners[3], corners[5], corners[7])
                                position.add(x1)
                                position.add(y1)
                                position.add(x2)
                                position.add(y2)
                            }
                            otv.position = position
                            elements.add(otv)
                        }

                        // Icon element: the attribute's text is sent as its resource id.
                        1 -> {
                            otv = PrintTemplateBean.OneElement()
                            otv.resId = be.text
                            labelView.fillCommonAttributes("icon", otv, be)
                            elements.add(otv)
                        }

                        // Date element: styled as for text, plus an optional timestamp parsed from
                        // the stored date and time strings.
                        2 -> {
                            otv = PrintTemplateBean.OneElement()
                            otv.alignment = LabelPreviewViewGroup.getAlignmentName(be)
                            val style3 = ArrayList<String>()
                            when (be.textStyle) {
                                1 -> style3.add("Bold")
                                2 -> style3.add("Italic")
                                3 -> {
                                    style3.add("Bold")
                                    style3.add("Italic")
                                }
                            }
                            if (be.isPaintFlags) {
                                style3.add("Underline")
                            }
                            otv.fontStyle = style3
                            otv.fontUrl = be.fontUrl
                            otv.font = be.fontName
                            otv.fontSize = be.textSize / 2.8224f
                            var date = be.dateFormat
                            val time = be.timeFormat
                            var dati: String? = null
                            var tiMe: String? = null
                            // A part counts only when its switch is on, so a closed date or time
                            // is ignored even if its string is set.
                            if (be.isDateOpen) {
                                dati = be.dateStr
                            }
                            if (be.isTimeOpen) {
                                tiMe = be.timeStr
                            }
                            // With both parts, the patterns are joined by one space and so are the
                            // strings: dateFormat "yyyy-MM-dd" and timeFormat "HH:mm" give the
                            // pattern "yyyy-MM-dd HH:mm". The timestamp is the parsed Date's
                            // milliseconds; parse throws ParseException when the text does not fit
                            // the pattern.
                            if (!dati.isNullOrEmpty() && !tiMe.isNullOrEmpty()) {
                                val sdf = SimpleDateFormat("$date $time", Locale.getDefault())
                                val d = sdf.parse("$dati $tiMe")
                                if (d != null) {
                                    val timestamp = d.time
                                    otv.timestamp = timestamp
                                }
                            } else if (!dati.isNullOrEmpty()) {
                                val sdf = SimpleDateFormat(date, Locale.getDefault())
                                val d = sdf.parse(dati)
                                if (d != null) {
                                    val timestamp = d.time
                                    otv.timestamp = timestamp
                                }
                            } else if (!tiMe.isNullOrEmpty()) {
                                val sdf = SimpleDateFormat(time, Locale.getDefault())
                                val d = sdf.parse(tiMe)
                                if (d != null) {
                                    val timestamp = d.time
                                    otv.timestamp = timestamp
                                }
                            }
                            // Formats, prefix and text are sent even when no part is open, in
                            // which case no timestamp is set.
                            otv.dateFormat = date
                            otv.timeFormat = time
                            otv.prefix = be.prefix
                            otv.content = be.text
                            labelView.fillCommonAttributes("date", otv, be)
                            elements.add(otv)
                        }

                        // Linear barcode element; the type name comes from the zxing format.
                        3 -> {
                            otv = PrintTemplateBean.OneElement()
                            otv.content = be.text
                            // Formats not listed, such as ITF or RSS_14, fall back to Code128.
                            val barCodesType = when (be.codeFormat) {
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
                            otv.barCodeType = barCodesType
                            otv.codeHeight = be.height
                            otv.fontSize = be.textSize / 2.8224f
                            // barcodeTextPosition 1 puts the text on top, 2 puts it below, and any
                            // other value hides it.
                            val textPosition = when (be.barcodeTextPosition) {
                                1 -> {
                                    "Top"
                                }

                                2 -> {
                                    "Bottom"
                                }

                                else -> {
                                    "None"
                                }
                            }
                            otv.textPosition = textPosition
                            labelView.fillCommonAttributes("linearBarcode", otv, be)
                            elements.add(otv)
                        }

                        // Border element: edgeInsets goes out as its toString text.
                        4 -> {
                            otv = PrintTemplateBean.OneElement()
                            otv.resId = be.borderSrc
                            labelView.fillCommonAttributes("border", otv, be)

                            otv.edgeInsets = be.edgeInsets.toString()
                            elements.add(otv)
                        }

                        5 -> {
                            // pictureFilter 10 maps to 1, 8 maps to 2, and every other value maps
                            // to 3.
                            val filterIndex = when (be.pictureFilter) {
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
                            otv = PrintTemplateBean.OneElement()
                            otv.imgUrl = be.picturePath
                            otv.filter = filterIndex
                            otv.contrast = be.pictureContrast
                            // Images are always sent unstretched.
                            otv.stretch = false
                            labelView.fillCommonAttributes("image", otv, be)
                            elements.add(otv)
                        }

                        6 -> {
                            otv = PrintTemplateBean.OneElement()
                            // A shapeType outside 0 to 3, or a shapeBorderStyle outside 0 to 1,
                            // leaves that field unset.
                            when (be.shapeType) {
                                0 -> otv.shape = "Rectangle"
                                1 -> otv.shape = "RoundedRectangle"
                                2 -> otv.shape = "Oval"
                                3 -> otv.shape = "Circle"
                            }
                            otv.lineWidth = be.shapeBorderWidthMM
                            otv.fill = be.shapeIsFill
                            when (be.shapeBorderStyle) {
                                0 -> otv.lineStyle = "Solid"
                                1 -> otv.lineStyle = "Dash"
                            }
                            labelView.fillCommonAttributes("shape", otv, be)
                            elements.add(otv)
                        }

                        7 -> {
                            otv = PrintTemplateBean.OneElement()
                            otv.lineWidth = be.lineWidthMM
                            // Every interval is cast to Number; an element of another type throws
                            // ClassCastException.
                            otv.dashData = be.lineIntervals.map { (it as Number).toFloat() }
                            labelView.fillCommonAttributes("line", otv, be)
                            elements.add(otv)
                        }

                        // Matrix barcode element: same format mapping and fallback as the linear
                        // one, with correctionLevel fixed at 3 and no height or text position.
                        8 -> {
                            otv = PrintTemplateBean.OneElement()
                            otv.content = be.text
                            val barCodesType = when (be.codeFormat) {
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
                            otv.barCodeType = barCodesType
                            otv.correctionLevel = 3
                            otv.fontSize = be.textSize / 2.8224f
                            labelView.fillCommonAttributes("matrixBarcode", otv, be)
                            elements.add(otv)
                        }
                    }
                }
            }

            // Sizing works on copies, so clipping does not change targetWidth and targetHeight.
            var width = targetWidth
            var height = targetHeight
            val horizontal = this.horizontal
            val paperWidth = PrinterConfig.paperLevel
            var offsetX = 0f
            var offsetY = 0f
            val sizes = ArrayList<Float>()
            // If getViewByTag returns null, sizes stays empty and every element keeps its view
            // coordinates.
            val targetView = labelView.getViewByTag()
            if (targetView != null) {
                // N12 and N15 clip height to the paper. For example, height 120 on paperLevel 96
                // gives offsetY 24 and height 96.
                when (PrinterConfig.model) {
                    "N12", "N15" -> {
                        if (height > paperWidth) {
                            offsetY = height - paperWidth
                            height = paperWidth.toFloat()
                        }
                    }

                    "N20", "N21" -> {
                        // N20 and N21 clip width in horizontal mode and height otherwise, each
                        // only when it is over the paper.
                        if ((if (horizontal) width else height) > paperWidth) {
                            // Example: horizontal, width 150 and paperLevel 96 give offsetX 54 and
                            // width 96; in that mode a height over the paper is kept.
                            if (horizontal) {
                                offsetX = width - paperWidth
                                width = paperWidth.toFloat()
                            } else {
                                offsetY = height - paperWidth
                                height = paperWidth.toFloat()
                            }
                        }
                    }
                }
                // sizes holds width then height, after clipping.
                sizes.add(width)
                sizes.add(height)
                // Positions are rewritten in place relative to targetView's x and y (its place with
                // translation, as the positions are), so they become label coordinates.
                for (ele in elements) {
                    // Elements without a position, such as a text whose view was not found, are
                    // left as they are.
                    if (ele.position != null && ele.position!!.isNotEmpty()) {
                        var x1 = ele.position!![0]
                        var y1 = ele.position!![1]
                        var x2 = ele.position!![2]
                        var y2 = ele.position!![3]

                        var os1 = targetView.x
                        var os2 = targetView.y
                        // The origin moves by half the clipped amount, so the kept area is
                        // centred: offsetY 24 shifts every y by a further 12.
                        when (PrinterConfig.model) {
                            "N12", "N15" -> {
                                if (offsetY > 0) {
                                    os2 += offsetY / 2
                                }
                            }

                            "N20", "N21" -> {
                                if (!horizontal) {
                                    if (offsetY > 0) {
                                        os2 += offsetY / 2
                                    }
                                } else {
                                    if (offsetX > 0) {
                                        os1 += offsetX / 2
                                    }
                                }
                            }
                        }

                        x1 -= os1
                        y1 -= os2
                        x2 -= os1
                        y2 -= os2

                        // A new list replaces the old one, holding the rebased box in the same x1,
                        // y1, x2, y2 order.
                        ele.position = listOf(x1, y1, x2, y2)
                    }
                }
            }
            // horizontal is read again from the field when the coroutine runs, not from the local
            // copy above.
            lifecycleScope.launch(Dispatchers.IO) {
                DrawPrintBitmapUtil.createExcelDataBitmap(
                    context, sizes, template, this@ExcelDataPopupView.horizontal, saveFile
                )
            }
        }

        // Preview branch: LabelPreviewViewGroup builds the template from the row and returns the
        // sizes, so none of the work above is repeated.
        if (mLabelPreviewViewGroup != null) {
            val template = mLabelPreviewViewGroup!!.buildPrintTemplate(
                excelRow, selectKeyList, hasKey
            )
            val sizes = mLabelPreviewViewGroup!!.adjustElementPositions(
                template, targetWidth, targetHeight, horizontal
            )
            lifecycleScope.launch(Dispatchers.IO) {
                DrawPrintBitmapUtil.createExcelDataBitmap(
                    context, sizes, template, this@ExcelDataPopupView.horizontal, saveFile
                )
            }
        }

    }
}
