/*
 * Renders a print template's elements onto a white bitmap, sized from the first two numbers of a
 * list, and then hands the finished bitmap to a callback. Both render entry points walk the
 * element list and choose a drawing routine by each element's component string. Text, shapes and
 * lines draw at once. Images, icons, borders and barcodes may finish later, so one CountDownLatch
 * sized to the element count travels with them and is awaited before the bitmap is cropped and
 * returned. Each element therefore has to count the latch down, either directly or in the helper
 * it is passed to, including on a missing position or a failure, or the await does not return.
 * Rotated elements share one scheme: getRotatedRect yields the unrotated box, the content is sized
 * to that box, and the canvas is rotated about the box centre while drawing.
 */
package com.pelrinia.printer.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.crashleast.imageprocessor.AdaptiveThresholdProcessor
import com.crashleast.imageprocessor.ErrorDiffusionProcessor
import com.google.gson.Gson
import com.brabenia.common.retrofit.download.DownloadCallback
import com.brabenia.common.retrofit.download.DownloadFileUtil
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.label.bean.PrintTemplateBean
import imaging.ProcessorInput
import app.util.MiscUtils
import okhttp3.OkHttpClient
import okhttp3.Request
import org.opencv.algorithm.OpenCVUtils
import app.viewattribute.EdgeInsets
import app.viewattribute.ViewAttribute
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CountDownLatch

/**
 * The cache and counter below are object-level state, so every render started from any caller
 * shares them.
 */
object DrawPrintBitmapUtil {

    /**
     * setExcelIcon looks up entries here by resource URL, and when an entry is present it draws
     * from it instead of starting a download.
     */
    val bitmapCache = HashMap<String, Bitmap>()
    /**
     * Reset at the start of each Excel render and bumped for drawn text and cache-hit icons; it is
     * read only by the log lines.
     */
    var drawCount = 0
    /**
     * Draws every element of printTemplate onto a canvas of bitmapList[0] by bitmapList[1] pixels
     * and passes the result to saveFile on the calling thread, which blocks on latches until all
     * asynchronous draws have counted down.
     */
    fun createExcelDataBitmap(
        context: Context,
        bitmapList: List<Number>,
        printTemplate: PrintTemplateBean,
        printLongSide: Boolean,
        saveFile: (Bitmap) -> Unit
    ) {
        // Starting from zero makes the logged counts refer to this render only.
        drawCount = 0
        // toFloat().toInt() truncates a fractional size, so 383.9 becomes 383.
        val width = bitmapList[0].toFloat().toInt()
        val height = bitmapList[1].toFloat().toInt()
        var bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // -0x1 is 0xFFFFFFFF, opaque white, which gives the label its blank background.
        canvas.drawColor(-0x1)
        val elements = printTemplate.elements
        // An empty or null element list returns here before saveFile is called, so the callback is
        // not invoked.
        if (elements.isNullOrEmpty()) return
        val paint = Paint()
        // Anti-aliasing off keeps drawn edges unblended against the white background.
        paint.isAntiAlias = false
        // Icons and borders are gathered for a first pass that runs before any other element is
        // drawn.
        val iconList = ArrayList<PrintTemplateBean.OneElement>()
        for (oneElement in elements) {
            val component = oneElement.component
            if (component == "icon")
                iconList.add(oneElement)
            else if (component == "border")
                iconList.add(oneElement)
        }
        // The first pass uses its own latch sized to the icon list, and it waits until every icon
        // and border has counted down. In the main loop below, those elements go through
        // setExcelIcon again, and they take the cached branch whenever bitmapCache now holds their
        // URL.
        if (iconList.size > 0) {
            val latch = CountDownLatch(iconList.size)
            for (oneElement in iconList) {
                setExcelIcon(oneElement, canvas, paint, latch)
            }
            latch.await()
        }
        // This latch is sized to the full element list, so each element below, whatever its type,
        // has to count it down once.
        val latch = CountDownLatch(elements.size)
        Log.d("MyAppLog_createExcelDataBitmap", "总共--${elements.size}")
        for (oneElement in elements) {
            // A null component maps to "", which falls to the else branch; that branch only counts
            // down, so unknown elements draw nothing but still release the latch.
            when (oneElement.component ?: "") {
                "text" -> {
                    val contents =
                        (if (oneElement.content.isNullOrEmpty()) "" else oneElement.content)!!
                    drawText(oneElement, context, contents, canvas)
                    Log.d("MyAppLog_createExcelDataBitmap", "次数--${++drawCount}")
                    // Text is counted as done once drawText returns, which is after a font that had
                    // to be downloaded first has drawn it.
                    latch.countDown()
                }
                "date" -> {
                    val contents =
                        (if (oneElement.content.isNullOrEmpty()) "" else oneElement.content)!!
                    drawText(oneElement, context, contents, canvas)
                    latch.countDown()
                }
                "matrixBarcode" -> {
                    val contents =
                        (if (oneElement.content.isNullOrEmpty()) "" else oneElement.content)!!
                    val barcodeType =
                        (if (oneElement.barCodeType.isNullOrEmpty()) "" else oneElement.barCodeType)!!
                    val angle = (if (oneElement.rotation == null) 0f else oneElement.rotation)!!
                    // When the position is missing, latch::countDown is passed as the missing
                    // callback. Otherwise the latch goes to drawMatrixBarcode, which then owns the
                    // countdown for this element.
                    applyPosition(oneElement.position, latch::countDown) { left, top, right, bottom ->
                        drawMatrixBarcode(
                            barcodeType, oneElement, contents, canvas,
                            angle, paint, latch
                        )
                    }
                }
                "icon" -> setExcelIcon(oneElement, canvas, paint, latch)

                "shape" -> {
                    // The default line width of 0.4 is scaled by 8 and truncated, so 0.4 gives
                    // 3.2, which becomes 3 px.
                    val lineWidth =
                        (if (oneElement.lineWidth == null) 0.4f else oneElement.lineWidth)!!.times(
                            8
                        )
                            .toInt()
                    val shapeType = oneElement.shape
                    val lineStyle = oneElement.lineStyle
                    val fill = oneElement.fill
                    val angle = (if (oneElement.rotation == null) 0f else oneElement.rotation)!!
                    // No missing callback is passed here, because the countdown below runs whether
                    // or not a position was present.
                    applyPosition(oneElement.position) { left, top, right, bottom ->
                        drawNewShape(
                            oneElement,
                            context,
                            canvas,
                            angle,
                            shapeType,
                            lineStyle,
                            lineWidth,
                            fill
                        )
                    }
                    latch.countDown()
                }
                "line" -> {
                    // Unlike shapes, the line width stays fractional: the default 0.4 × 8 gives
                    // 3.2f.
                    val lineWidth =
                        (if (oneElement.lineWidth == null) 0.4f else oneElement.lineWidth)!!.times(
                            8f
                        )
                    val arrayString = oneElement.dashData
                    val angle = (if (oneElement.rotation == null) 0f else oneElement.rotation)!!
                    applyPosition(oneElement.position) { left, top, right, bottom ->
                        drawNewLine(arrayString, canvas, angle, paint, lineWidth, RectF(left, top, right, bottom))
                    }
                    latch.countDown()
                }
                "image" -> {
                    val imageUrl =
                        (if (oneElement.imgUrl.isNullOrEmpty()) "" else oneElement.imgUrl)!!
                    val filter = oneElement.filter
                    // The template filter is turned into the code drawImage switches on: 2 gives 8
                    // (adaptive threshold), while 1, null and other values give 10 or 9 (both
                    // error diffusion).
                    val quality = when (filter) {
                        1 -> 10
                        2 -> 8
                        else -> 9
                    }

                    // The contrast value is passed on as imageAlpha; when it is null, drawImage
                    // skips the contrast adjustment.
                    val imagealpha = oneElement.contrast
                    val angle = (if (oneElement.rotation == null) 0f else oneElement.rotation)!!

                    applyPosition(oneElement.position, latch::countDown) { left, top, right, bottom ->
                        drawImage(
                            context, RectF(left, top, right, bottom), angle, imageUrl, quality,
                            imagealpha, canvas, paint, latch
                        )
                    }
                }
                "linearBarcode" -> {
                    val contents =
                        (if (oneElement.content.isNullOrEmpty()) "" else oneElement.content)!!
                    val angle = (if (oneElement.rotation == null) 0f else oneElement.rotation)!!
                    val barcodeType =
                        (if (oneElement.barCodeType.isNullOrEmpty()) "" else oneElement.barCodeType)!!
                    val text_gravity = oneElement.textPosition
                    // Top gives 1, None gives 0, and anything else, including null, gives 2.
                    val gravity = when (text_gravity) {
                        "Top" -> 1
                        "None" -> 0
                        else -> 2
                    }

                    applyPosition(oneElement.position, latch::countDown) { left, top, right, bottom ->
                        drawBarcoe(
                            oneElement, context, contents, canvas, angle,
                            barcodeType, gravity, latch
                        )
                    }
                }
                "border" -> {
                    //新框图
                    setExcelIcon(oneElement, canvas, paint, latch)
                }
                else -> latch.countDown()
            }
        }
        // Blocks until every element, including downloads and Glide loads, has counted down.
        latch.await()
        // Except on the N40 model, the printed side is cropped to a 384 px band taken from the
        // centre of the bitmap.
        if (PrinterConfig.model != "N40") {
            if (printLongSide) {
                if (width > 384) {
                    // For a 600 px wide bitmap, this keeps columns 108 to 491.
                    bitmap = cropBitmapCenter(384, bitmap, height)
                }
            } else {
                if (height > 384) {
                    bitmap = cropBitmapCenter(width, bitmap, 384)
                }
            }
        }

        // The callback may receive a new cropped bitmap rather than the one the canvas drew into.
        saveFile(bitmap)
    }

    /**
     * Same flow as createExcelDataBitmap, but without the icon pre-pass: icons load through Glide,
     * SVG borders draw as nine-patches, and missing line widths default to 0 rather than 0.4.
     */
    fun createPrintBitmap(
        context: Context,
        list: ArrayList<Number>,
        template: PrintTemplateBean,
        printLongSide: Boolean,
        backMethod: (Bitmap) -> Unit
    ) {
        val width = list[0].toFloat().toInt()
        val height = list[1].toFloat().toInt()
        var bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(-0x1)
        val elements = template.elements
        val paint = Paint()
        paint.isAntiAlias = false
        // Returns before backMethod runs when there are no elements, so the caller gets no bitmap.
        if (elements.isNullOrEmpty()) return
        val latch = CountDownLatch(elements.size)
        for (oneElement in elements) {
            when (oneElement.component ?: "") {
                "date", "text" -> {
                    val contents =
                        (if (oneElement.content.isNullOrEmpty()) "" else oneElement.content)!!
                    drawText(oneElement, context, contents, canvas)
                    latch.countDown()
                }
                "matrixBarcode" -> {
                    val contents =
                        (if (oneElement.content.isNullOrEmpty()) "" else oneElement.content)!!
                    val barcodeType =
                        (if (oneElement.barCodeType.isNullOrEmpty()) "" else oneElement.barCodeType)!!
                    val angle = (if (oneElement.rotation == null) 0f else oneElement.rotation)!!
                    applyPosition(oneElement.position, latch::countDown) { left, top, right, bottom ->
                        drawMatrixBarcode(
                            barcodeType, oneElement, contents, canvas,
                            angle, paint, latch
                        )
                    }
                }
                "icon" -> loadGlideIcon(context, oneElement, canvas, paint, latch)

                "border" -> {
                    val resId = oneElement.resId
                    // The resId is matched on "svg" anywhere in it, ignoring case; any other
                    // border goes through loadGlideIcon.
                    if (resId != null && resId.contains("svg", true)) {
                        try {
                            val url = oneElement.resId ?: ""
                            val position = oneElement.position
                            // This call passes an empty callback; the drawable used for drawing
                            // comes from the next call.
                            SvgUtil.loadFromUrl(url) { }
                            // The edge insets decide which parts of the SVG stay fixed while the
                            // middle stretches to the target size.
                            val edgeInsets =
                                EdgeInsets(oneElement.edgeInsets)
                            SvgUtil.loadSvgUrlToNinepatchDrawable(
                                url,
                                edgeInsets
                            ) { drawable ->
                                applyPosition(position) { left, top, right, bottom ->
                                    val rect = getRotatedRect(oneElement, left, top, right, bottom)
                                    // The nine-patch is stretched to the unrotated box, so a 90°
                                    // border in a 100×40 area is rendered 40×100 and then rotated
                                    // into place.
                                    val rectWidth = rect.width().toInt()
                                    val rectHeight = rect.height().toInt()
                                    // A zero-sized box draws nothing, but the countdown after this
                                    // block still runs.
                                    if (rectWidth > 0 && rectHeight > 0) {
                                        // 将九宫格图绘制到目标大小的位图上
                                        val svgBitmap = Bitmap.createBitmap(
                                            rectWidth, rectHeight, Bitmap.Config.ARGB_8888
                                        )
                                        // A null drawable leaves svgBitmap transparent, which is
                                        // still drawn.
                                        drawable?.setBounds(0, 0, rectWidth, rectHeight)
                                        drawable?.draw(Canvas(svgBitmap))
                                        canvas.save()
                                        val angle = oneElement.rotation ?: 0f
                                        // The canvas is rotated only for angles above zero.
                                        if (angle > 0) canvas.rotate(angle, rect.centerX(), rect.centerY())
                                        canvas.drawBitmap(
                                            svgBitmap,
                                            rect.left.toInt().toFloat(),
                                            rect.top.toInt().toFloat(),
                                            paint
                                        )
                                        canvas.restore()
                                    }
                                }
                                // Counts down inside the callback, so the element is released only
                                // once the drawable has arrived, whether or not anything was
                                // drawn.
                                latch.countDown()
                            }

                        } catch (e: Exception) {
                            // A setup failure releases this element's count so that the await
                            // below can return.
                            latch.countDown()
                            e.printStackTrace()
                        }
                    } else {
                        // Non-SVG borders load like icons, and the Glide target then holds the
                        // latch.
                        loadGlideIcon(context, oneElement, canvas, paint, latch)
                    }
                }
                "shape" -> {
                    // With no lineWidth the result is 0; otherwise the value is scaled by 8 and
                    // truncated, so 0.5 gives 4.
                    val lineWidth =
                        (if (oneElement.lineWidth == null) 0f else oneElement.lineWidth)!!.times(8)
                            .toInt()
                    val shapeType = oneElement.shape
                    val lineStyle = oneElement.lineStyle
                    val fill = oneElement.fill
                    val angle = (if (oneElement.rotation == null) 0f else oneElement.rotation)!!
                    applyPosition(oneElement.position) { left, top, right, bottom ->
                        drawNewShape(
                            oneElement,
                            context,
                            canvas,
                            angle,
                            shapeType,
                            lineStyle,
                            lineWidth,
                            fill
                        )
                    }
                    latch.countDown()
                }
                "line" -> {
                    // The line width is scaled by 8 and kept as a Float: 0.25 gives 2.0f.
                    val lineWidth =
                        (if (oneElement.lineWidth == null) 0f else oneElement.lineWidth)!!.times(8f)
                    val arrayString = oneElement.dashData
                    val angle = (if (oneElement.rotation == null) 0f else oneElement.rotation)!!
                    applyPosition(oneElement.position) { left, top, right, bottom ->
                        drawNewLine(arrayString, canvas, angle, paint, lineWidth, RectF(left, top, right, bottom))
                    }
                    latch.countDown()
                }
                "image" -> {
                    val imageUrl =
                        (if (oneElement.imgUrl.isNullOrEmpty()) "" else oneElement.imgUrl)!!
                    val filter = oneElement.filter
                    val quality = when (filter) {
                        1 -> 10
                        2 -> 8
                        else -> 9
                    }

                    val imagealpha = oneElement.contrast
                    val angle = (if (oneElement.rotation == null) 0f else oneElement.rotation)!!

                    applyPosition(oneElement.position, latch::countDown) { left, top, right, bottom ->
                        drawImage(
                            context, RectF(left, top, right, bottom), angle, imageUrl, quality,
                            imagealpha, canvas, paint, latch
                        )
                    }
                }
                "linearBarcode" -> {
                    val contents =
                        (if (oneElement.content.isNullOrEmpty()) "" else oneElement.content)!!
                    val angle = (if (oneElement.rotation == null) 0f else oneElement.rotation)!!
                    val barcodeType =
                        (if (oneElement.barCodeType.isNullOrEmpty()) "" else oneElement.barCodeType)!!
                    val text_gravity = oneElement.textPosition
                    val gravity = when (text_gravity) {
                        "Top" -> 1
                        "None" -> 0
                        else -> 2
                    }
                    applyPosition(oneElement.position, latch::countDown) { left, top, right, bottom ->
                        drawBarcoe(
                            oneElement, context, contents, canvas, angle,
                            barcodeType, gravity, latch
                        )
                    }
                }
                else -> latch.countDown()
            }
        }
        // Returns only after every element has counted down.
        latch.await()
        if (PrinterConfig.model != "N40") {
            if (printLongSide) {
                if (width > 384) {
                    bitmap = cropBitmapCenter(384, bitmap, height)
                }
            } else {
                if (height > 384) {
                    bitmap = cropBitmapCenter(width, bitmap, 384)
                }
            }
        }

        // Called on the thread that ran this method, after the optional 384 px crop.
        backMethod(bitmap)


    }


    /**
     * Returns the axis-aligned bounds of the element box after rotating it by the negative of its
     * rotation about its centre. For a 90° element at 0,0,100,40 (centre 50,20), this gives
     * 30,-30,70,70, a 40×100 box whose content, when drawn with the canvas turned +90° about that
     * centre, fills the original area.
     */
    fun getRotatedRect(
        oneElement: PrintTemplateBean.OneElement,
        left: Float,
        top: Float,
        right: Float,
        bottom: Float
    ): RectF {
        // 获取旋转角度
        val rotationAngle = -1 * (oneElement.rotation ?: 0f)

        //目标图片位置
        val targetRect = RectF(left, top, right, bottom)

        // 创建矩阵并应用旋转角度
        val rotationMatrix = Matrix().apply {
            // The rotation is about the box centre, so the result keeps the same centre as the
            // input.
            setRotate(rotationAngle, targetRect.centerX(), targetRect.centerY())
        }

        // 计算旋转前的矩形边界
        val rotatedRect = RectF()
        // mapRect stores the bounding box of the rotated corners, so at angles that are not
        // multiples of 90° the result is larger than the input.
        rotationMatrix.mapRect(rotatedRect, targetRect)
        return rotatedRect

    }

    /**
     * Draws a dithered image into rect rotated by c degrees, where filter is the 8, 9 or 10 code
     * chosen by the callers and imageAlpha an optional contrast value. A local file is drawn
     * synchronously and counts the latch down here; a URL is handed to Glide with the latch.
     */
    fun drawImage(
        context: Context,
        rect: RectF,
        c: Float,
        url: String,
        filter: Int,
        imageAlpha: Int?,
        canvas: Canvas,
        paint: Paint,
        latch: CountDownLatch
    ) {
        // The same negative rotation as getRotatedRect gives the unrotated box the image is scaled
        // to.
        val rotationMatrix = Matrix()
        rotationMatrix.setRotate(-1 * c, rect.centerX(), rect.centerY())
        val floatPoint = RectF()
        rotationMatrix.mapRect(floatPoint, rect)
        //不是网络图片
        if (url.indexOf("http") == -1) {
            // Any url without "http" anywhere in it is treated as a file path. An undecodable file
            // or an empty box counts down and returns without drawing.
            val bitmap = BitmapFactory.decodeFile(url)
            //资源不能回收 ,空矩形,宽高0
            if (bitmap == null || bitmap.isRecycled || floatPoint.isEmpty || floatPoint.width() <= 0 || floatPoint.height() <= 0) {
                AppUtil.logDebug("DrawPrintBitmapUtil", "beforeRotateRect width or heigh is zero")
                latch.countDown()
                return
            }

            // The image is scaled to the exact box size with filtering off, so the dither runs at
            // print resolution.
            val resizeImage = Bitmap.createScaledBitmap(
                bitmap,
                floatPoint.width().toInt(), floatPoint.height().toInt(),
                false
            )
            val targetWidth = floatPoint.width().toInt()
            val input = ProcessorInput(6, false)
            input.bitmap = resizeImage
            input.setWidth(targetWidth)
            // Code 8 uses adaptive thresholding; 9, 10 and every other value use error diffusion.
            val filterBitmap = when (filter) {
                8 -> AdaptiveThresholdProcessor(0, input).process()
                9, 10 -> ErrorDiffusionProcessor(0, input).process()
                else -> ErrorDiffusionProcessor(0, input).process()
            }
            // 调整对比度
            val actualImg = if (imageAlpha == null) filterBitmap else {
                val applyFilter = OpenCVUtils.getInstance()
                // Applied after dithering, with imageAlpha as the contrast argument.
                OpenCVUtils.adjustContrastAndBrightness(imageAlpha, filterBitmap, 0)
            }
            // save/restore keeps this element's rotation from affecting later elements on the
            // shared canvas.
            canvas.save()

            if (c > 0) {
                canvas.rotate(c, floatPoint.centerX(), floatPoint.centerY())
            }

            // The position is truncated to whole pixels before drawing.
            canvas.drawBitmap(
                actualImg, floatPoint.left.toInt().toFloat(),
                floatPoint.top.toInt().toFloat(), paint
            )
            canvas.restore()

            latch.countDown()

        } else Glide.with(context).asBitmap()
            .load(url)
            .apply(RequestOptions())
            .into(AdjustmentPopupCallback(floatPoint, filter, imageAlpha, canvas, c, paint, latch))
    }

    /**
     * Lays out contents in a detached TextView styled from the element and draws it onto the
     * canvas. When the font file must be downloaded first, this blocks until that text has been
     * drawn.
     */
    fun drawText(
        oneElement: PrintTemplateBean.OneElement,
        context: Context,
        contents: String,
        canvas: Canvas
    ) {
        val fontAttributes = oneElement.fontStyle
        val fontName = oneElement.font
        val fontUrl = if (oneElement.fontUrl.isNullOrEmpty()) "" else oneElement.fontUrl!!
        // 26 px is used when the element has no fontSize.
        val defaultFontSize = 26
        var fontSize = defaultFontSize
        if (oneElement.fontSize != null) {
            // Math.rint rounds half to even, so 12.5 px becomes 12 and 13.5 px becomes 14.
            val px = AppUtil.fontPtToPx(oneElement.fontSize!!)
            fontSize = Math.rint(px.toDouble()).toFloat().toInt()
        }
        // The TextView is never attached to a window; it only measures, wraps and paints the text.
        val textView = TextView(context)
        textView.paint.isAntiAlias = false
        textView.includeFontPadding = false // 去除上下间距
        val alignment = oneElement.alignment ?: ""
        textView.gravity = getGravity(alignment)
        textView.setTextColor(Color.BLACK) // 设置黑色
        // The size is in raw pixels, and letterSpacing below is in ems, so characterSpacing is
        // divided by this size: spacing 2 at size 26 gives about 0.077 em, which is 2 px.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize.toFloat())
        // 设置字间距，单位为文本大小的比例
        textView.letterSpacing =
            (if (oneElement.characterSpacing == null) 0f else oneElement.characterSpacing)!!.div(
                fontSize
            )
        // 设置行间距
        val lineSpacingAbsolute =
            if (oneElement.lineSpacingAbsolute == null) 1f else oneElement.lineSpacingAbsolute
        val lineSpacing = if (oneElement.lineSpacing == null) 1f else oneElement.lineSpacing
        // The first argument is extra pixels added to each line and the second a multiplier, so
        // the defaults of 1 and 1 add one pixel to normal spacing.
        textView.setLineSpacing(lineSpacingAbsolute!!, lineSpacing!!)
        AppUtil.logDebug("DrawPrintBitmapUtil", "drawText font =$fontName")
        // A null or empty font name skips the file lookup and uses the platform default typeface.
        if (fontName == null || fontName.isEmpty()) {
            val defaultTypeface = Typeface.DEFAULT
            setTextInfo(
                context,
                fontAttributes,
                textView,
                defaultTypeface,
                oneElement.position,
                oneElement,
                canvas,
                contents
            )
        } else {
            try {
                // The font name decides the local file that is checked and, when it is absent,
                // written by the download.
                val typefaceFile = MiscUtils.getTypefaceFile(fontName)
                AppUtil.logDebug(
                    "DrawPrintBitmapUtil",
                    "drawText typefaceFile =${typefaceFile.exists()}"
                )
                // A font file already on disk is used directly. Otherwise the font is downloaded
                // from fontUrl, and LongTapState draws the text once the download callback runs;
                // this waits until it has, so the text is on the canvas when drawText returns.
                if (typefaceFile.exists()) {
                    val typeface = Typeface.createFromFile(typefaceFile)
                    setTextInfo(
                        context,
                        fontAttributes,
                        textView,
                        typeface,
                        oneElement.position,
                        oneElement,
                        canvas,
                        contents
                    )
                } else {
                    val drawn = CountDownLatch(1)
                    val methodBack =
                        LongTapState(
                            typefaceFile,
                            context,
                            fontAttributes,
                            textView,
                            oneElement,
                            canvas,
                            contents,
                            drawn
                        )

                    // The download is queued on the font URL, and DownloadCallback writes it to
                    // typefaceFile before handing off to LongTapState.
                    val observable = DownloadFileUtil.apiService.downloadFile(fontUrl)
                    observable.enqueue(DownloadCallback(methodBack, typefaceFile))
                    drawn.await()
                }

            } catch (e: Exception) {
                // Any failure in the lookup, in createFromFile or in queueing the download falls
                // back to drawing with the default typeface.
                AppUtil.logDebug("DrawPrintBitmapUtil", "drawText error=${e.message}")
                e.printStackTrace()
                val defaultTypeface = Typeface.DEFAULT
                setTextInfo(
                    context,
                    fontAttributes,
                    textView,
                    defaultTypeface,
                    oneElement.position,
                    oneElement,
                    canvas,
                    contents
                )
            }

        }


    }

    /**
     * Unknown or empty alignments map to START, the same as "Left".
     */
    fun getGravity(alignment: String): Int {
        return when (alignment) {
            "Left" -> Gravity.START
            "Center" -> Gravity.CENTER
            "Right" -> Gravity.END
            else -> Gravity.START
        }
    }

    /**
     * Parses a JSON array of template elements and returns one ViewAttribute for each positioned
     * element of a known component, with its box shifted from the field view's local coordinates
     * into its parent's.
     */
    fun jsonConversionViewAttribute(
        json: String,
        fieldLinearLayout: View
    ): ArrayList<ViewAttribute> {
        // The array is wrapped under an "elements" key so that Gson can read it as a
        // PrintTemplateBean.
        var strJson = "{ \"elements\": ${json} }"
        val gson = Gson()
        val template = gson.fromJson(strJson, PrintTemplateBean::class.java)
        //控件内部相对坐标
        val relativeCoordinates = template.elements
        // Each position is shifted by the view's left and top: [10,5,60,25] in a view at left 100,
        // top 40 becomes [110,45,160,65].
        relativeCoordinates?.forEach { value ->
            val position = value.position
            if (!position.isNullOrEmpty()) {
                // A non-empty position needs at least four entries; fewer throw an index
                // exception.
                val left = position[0]
                val top = position[1]
                val right = position[2]
                val bottom = position[3]
                value.position = listOf(
                    left + fieldLinearLayout.left, top + fieldLinearLayout.top,
                    right + fieldLinearLayout.left, bottom + fieldLinearLayout.top
                )
            }
        }

        // This reads the same list that was adjusted above, so the boxes below use parent
        // coordinates.
        val elements = template.elements
        val list = ArrayList<ViewAttribute>()
        if (elements != null) {
            for (oneElement in elements) {
                // Components not listed here, and null components, produce no attribute.
                when (oneElement.component ?: "") {
                    "date" -> applyPosition(oneElement.position) { left, top, right, bottom ->
                        val rectF = RectF(
                            left, top,
                            right,
                            bottom
                        )
                        // Each branch builds the same record, with the element, its box, its
                        // rotation (0 when missing) and its component name.
                        val attribute = ViewAttribute()
                        attribute.data = oneElement
                        attribute.boundingRect = rectF
                        attribute.rotationAngle = oneElement.rotation ?: 0f
                        attribute.component = "date"
                        list.add(attribute)
                    }
                    "text" -> applyPosition(oneElement.position) { left, top, right, bottom ->
                        val rectF = RectF(left, top, right, bottom)
                        val attribute = ViewAttribute()
                        attribute.data = oneElement
                        attribute.boundingRect = rectF
                        attribute.rotationAngle = oneElement.rotation ?: 0f
                        attribute.component = "text"
                        list.add(attribute)
                    }
                    "matrixBarcode" -> applyPosition(oneElement.position) { left, top, right, bottom ->
                        val rectF = RectF(left, top, right, bottom)
                        val attribute = ViewAttribute()
                        attribute.data = oneElement
                        attribute.boundingRect = rectF
                        attribute.rotationAngle = oneElement.rotation ?: 0f
                        attribute.component = "matrixBarcode"
                        list.add(attribute)
                    }
                    "icon" -> applyPosition(oneElement.position) { left, top, right, bottom ->
                        val rectF = RectF(left, top, right, bottom)
                        val attribute = ViewAttribute()
                        attribute.data = oneElement
                        attribute.boundingRect = rectF
                        attribute.rotationAngle = oneElement.rotation ?: 0f
                        attribute.component = "icon"
                        list.add(attribute)
                    }
                    "border" -> applyPosition(oneElement.position) { left, top, right, bottom ->
                        val rectF = RectF(left, top, right, bottom)
                        val attribute = ViewAttribute()
                        attribute.data = oneElement
                        attribute.boundingRect = rectF
                        attribute.rotationAngle = oneElement.rotation ?: 0f
                        attribute.component = "border"
                        list.add(attribute)
                    }
                    "shape" -> applyPosition(oneElement.position) { left, top, right, bottom ->
                        val rectF = RectF(left, top, right, bottom)
                        val attribute = ViewAttribute()
                        attribute.data = oneElement
                        attribute.boundingRect = rectF
                        attribute.rotationAngle = oneElement.rotation ?: 0f
                        attribute.component = "shape"
                        list.add(attribute)
                    }
                    "line" -> applyPosition(oneElement.position) { left, top, right, bottom ->
                        val rectF = RectF(left, top, right, bottom)
                        val attribute = ViewAttribute()
                        attribute.data = oneElement
                        attribute.boundingRect = rectF
                        attribute.rotationAngle = oneElement.rotation ?: 0f
                        attribute.component = "line"
                        list.add(attribute)
                    }
                    "image" -> applyPosition(oneElement.position) { left, top, right, bottom ->
                        val rectF = RectF(left, top, right, bottom)
                        val attribute = ViewAttribute()
                        attribute.data = oneElement
                        attribute.boundingRect = rectF
                        attribute.rotationAngle = oneElement.rotation ?: 0f
                        attribute.component = "image"
                        list.add(attribute)
                    }
                    "linearBarcode" -> applyPosition(oneElement.position) { left, top, right, bottom ->
                        val rectF = RectF(left, top, right, bottom)
                        val attribute = ViewAttribute()
                        attribute.data = oneElement
                        attribute.boundingRect = rectF
                        attribute.rotationAngle = oneElement.rotation ?: 0f
                        attribute.component = "linearBarcode"
                        list.add(attribute)
                    }
                }
            }

        }
        // Elements without a position are left out, so the list can be shorter than the element
        // array.
        return list
    }

    /** Runs [applyRect] with the element's bounds, or [missing] when it has no position. */
    fun applyPosition(position: List<Float>?, missing: () -> Unit = {}, applyRect: (Float, Float, Float, Float) -> Unit) {
        // Entries are read in the order left, top, right, bottom. The default missing callback
        // does nothing, so callers that need a count without a position pass one or count down
        // themselves.
        if (!position.isNullOrEmpty()) {
            val left = position[0]
            val top = position[1]
            val right = position[2]
            val bottom = position[3]
            applyRect(left, top, right, bottom)
        } else {
            missing()
        }
    }

    /**
     * Styles textView from fontAttributes and the typeface, then measures it to the element's
     * unrotated box and draws it rotated about that box's centre. Nothing is drawn when the
     * position is missing.
     */
    fun setTextInfo(
        context: Context,
        fontAttributes: List<String>?,
        textView: TextView,
        typeface: Typeface,
        position: List<Float>?,
        oneElement: PrintTemplateBean.OneElement,
        canvas: Canvas,
        contents: String
    ) {
        // With no attributes, the given typeface is applied in its normal style.
        if (fontAttributes.isNullOrEmpty()) {
            textView.typeface = Typeface.create(typeface, Typeface.NORMAL)
        } else {
            // The attribute strings are joined, so the checks below are substring matches over the
            // whole list.
            var attributes: String = ""
            fontAttributes.forEach { value ->
                attributes += value
            }
            val isUnderline = attributes.contains("Underline")
            val isBold = attributes.contains("Bold")
            val isItalic = attributes.contains("Italic")
            // Bold and Italic together select BOLD_ITALIC; either one alone selects its own style.
            if (isBold && isItalic) {
                textView.typeface = Typeface.create(
                    typeface,
                    Typeface.BOLD_ITALIC
                )
            } else if (isBold) {
                textView.typeface = Typeface.create(
                    typeface,
                    Typeface.BOLD
                )
            } else if (isItalic) {
                textView.typeface = Typeface.create(
                    typeface,
                    Typeface.ITALIC
                )
            }
            // Underline is a paint flag rather than a typeface style, so it combines with any of
            // the styles above.
            if (isUnderline) {
                textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
        }
        applyPosition(position) { left, top, right, bottom ->
            val rect = getRotatedRect(oneElement, left, top, right, bottom)
            // The width and height come from the unrotated box, so a 90° element in a 100×40 area
            // is laid out 40 px wide and 100 px tall.
            val textWidth = rect.width().toInt()
            val textHeight = rect.height().toInt()
            textView.text = contents
            // 按目标区域大小测量并布局文本控件
            textView.measure(
                View.MeasureSpec.makeMeasureSpec(textWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(textHeight, View.MeasureSpec.EXACTLY)
            )
            // layout at 0,0 puts the view at the origin, and the translate below moves it onto the
            // box.
            textView.layout(0, 0, textWidth, textHeight)
            // save/restore undoes both the rotation and the translation before the next element
            // draws.
            canvas.save()
            val angle = oneElement.rotation ?: 0f
            // Only angles above zero rotate the canvas.
            if (angle > 0) canvas.rotate(angle, rect.centerX(), rect.centerY())
            // The translation follows the rotation, so the text is placed in the rotated frame
            // about the box centre.
            canvas.translate(rect.left, rect.top)
            textView.draw(canvas)
            canvas.restore()
        }
    }

    /**
     * Starts a Glide load of the element's resId into GlideIconTarget, which receives the
     * position, angle and latch and draws later.
     */
    fun loadGlideIcon(
        context: Context,
        oneElement: PrintTemplateBean.OneElement,
        canvas: Canvas,
        paint: Paint,
        latch: CountDownLatch
    ) {
        try {
            val url = oneElement.resId ?: ""
            val position = oneElement.position
            val angle = oneElement.rotation ?: 0f

            // An empty resId is still passed to Glide; the target then handles the result.
            Glide.with(context).asBitmap()
                .load(url)
                .into(GlideIconTarget(oneElement, position, latch, canvas, angle, paint))
        } catch (e: Exception) {
            // A failure while starting the load counts down here so that the render's await can
            // return.
            latch.countDown()
            e.printStackTrace()
        }

    }


    /**
     * Cuts a width-by-height region centred in bitmap. For a 600×200 source with width 384 and
     * height 200, startX is 108 and startY is 0, giving a 384×200 result. A requested size larger
     * than the source makes the start negative, which createBitmap rejects, so callers pass only a
     * smaller size.
     */
    fun cropBitmapCenter(width: Int, bitmap: Bitmap, height: Int): Bitmap {
        // 获取原始 Bitmap 的宽度和高度
        val originalWidth = bitmap.width
        val originalHeight = bitmap.height
        // 计算截取的起始位置
        val startX = (originalWidth - width) / 2
        val startY = (originalHeight - height) / 2

        // 创建新的 Bitmap
        return Bitmap.createBitmap(bitmap, startX, startY, minOf(width, originalWidth - startX), minOf(
            height,
            originalHeight - startY
        ))

    }

    /**
     * 设置Excel图片
     */
    fun setExcelIcon(
        oneElement: PrintTemplateBean.OneElement,
        canvas: Canvas,
        paint: Paint,
        latch: CountDownLatch
    ) {
        // Draws the element from bitmapCache when its URL is cached and counts down at once;
        // otherwise it queues an OkHttp request whose LabelPostRunnable receives the latch, URL,
        // canvas and paint.
        try {
            val url = oneElement.resId ?: ""
            // The cache key is the raw resId, with "" when it is null.
            val bit = bitmapCache[url]
            if (bit != null) {
                applyPosition(oneElement.position) { left, top, right, bottom ->
                    val floatPoint = getRotatedRect(
                        oneElement,
                        left, top, right, bottom
                    )

                    // The cached image is scaled to the unrotated box. A zero width or height
                    // makes createScaledBitmap throw, which lands in the catch below and counts
                    // down.
                    val actualImg = Bitmap.createScaledBitmap(
                        bit, floatPoint.width().toInt(),
                        floatPoint.height().toInt(),
                        false
                    )

                    val input = ProcessorInput(6, false)
                    input.bitmap = actualImg
                    input.setWidth(floatPoint.width().toInt())
                    // Icons always use error diffusion, with no filter or contrast options.
                    val filterBitmap = ErrorDiffusionProcessor(0, input).process()
                    canvas.save()
                    val angle =
                        if (oneElement.rotation == null) 0f else oneElement.rotation
                    // Only angles above zero rotate the canvas about the box centre.
                    if (angle!! > 0) canvas.rotate(angle, floatPoint.centerX(), floatPoint.centerY())

                    canvas.drawBitmap(
                        filterBitmap,
                        floatPoint.left.toInt().toFloat(),
                        floatPoint.top.toInt().toFloat(),
                        paint
                    )
                    canvas.restore()
                }
                // The countdown follows applyPosition, so a cached icon with no position still
                // releases its count.
                Log.d("MyAppLog_createExcelDataBitmap", "bit != null次数--${++drawCount}")
                latch.countDown()

            } else {
                // A new OkHttpClient is built for every uncached icon.
                val client = OkHttpClient()
                val request = Request.Builder().url(url).build()
                client.newCall(request)
                    .enqueue(
                        LabelPostRunnable(
                            latch, url, oneElement, canvas, paint
                        )
                    )
            }

        } catch (e: Exception) {
            // Any exception, including a malformed URL in Request.Builder, releases this element's
            // count.
            latch.countDown()
            e.printStackTrace()
        }


    }


}
