/*
 * Paints label template elements onto one shared page canvas. Pictures and icons are scaled,
 * dithered by the image processors and drawn turned about their box centre. Codes are encoded with
 * ZXing, and shapes and lines are stroked in black. The callback classes run from Glide, OkHttp or
 * download results, so each drawing function here locks the canvas and wraps its rotation in
 * save/restore, which keeps one element's turn out of the others. Each callback class counts its
 * latch down on success and on failure, so a failed load leaves a gap in the page instead of a
 * page that never finishes.
 */
package com.pelrinia.printer.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.widget.TextView
import com.brabenia.common.retrofit.download.DownloadListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.crashleast.imageprocessor.AdaptiveThresholdProcessor
import com.crashleast.imageprocessor.ErrorDiffusionProcessor
import com.pelrinia.printer.label.bean.PrintTemplateBean
import imaging.ProcessorInput
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.opencv.algorithm.OpenCVUtils
import java.io.File
import java.io.IOException
import java.util.concurrent.CountDownLatch

// The label print page's painters that finish later: a downloaded image, icon or font is drawn into
// the page canvas, then the page's latch is counted down (DrawPrintBitmapUtil waits on it).

/** Draws [source] dithered (filter 8 adaptive threshold, else error diffusion) into [rect], turned by [angle]. */
internal fun drawDithered(
    source: Bitmap, rect: RectF, filter: Int, contrast: Int?, angle: Float, canvas: Canvas, paint: Paint
) {
    // Under one pixel there is nothing to scale, and createScaledBitmap rejects a zero side, so
    // the element is skipped.
    if (rect.isEmpty || rect.width() < 1 || rect.height() < 1) return
    // The source is resized to the box's whole-pixel size before dithering; a 120.7 × 80.2 box
    // yields a 120 × 80 bitmap.
    val scaled = Bitmap.createScaledBitmap(source, rect.width().toInt(), rect.height().toInt(), false)
    val input = ProcessorInput(6, false)
    input.bitmap = scaled
    input.setWidth(rect.width().toInt())
    // Filter 8 picks adaptive thresholding. Any other value, including the 9 the icon painters
    // pass, uses error diffusion.
    var image = if (filter == 8) AdaptiveThresholdProcessor(0, input).process() else ErrorDiffusionProcessor(0, input).process()
    // A null value skips the adjustment; only the web image callback passes one.
    if (contrast != null) image = OpenCVUtils.adjustContrastAndBrightness(contrast, image, 0)
    synchronized(canvas) {
        canvas.save()
        // Only a positive angle rotates the canvas, and it turns about the box centre, so the
        // image stays centred on its box.
        if (angle > 0) canvas.rotate(angle, rect.centerX(), rect.centerY())
        // Left and top are cut to whole pixels, and the bitmap is drawn at its own size without
        // further scaling.
        canvas.drawBitmap(image, rect.left.toInt().toFloat(), rect.top.toInt().toFloat(), paint)
        canvas.restore()
    }
}

/** A web image of the page: drawn like a local one once Glide has it. */
class AdjustmentPopupCallback(
    private val rect: RectF,
    private val filter: Int,
    private val imageAlpha: Int?,
    private val canvas: Canvas,
    private val angle: Float,
    private val paint: Paint,
    private val latch: CountDownLatch
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // imageAlpha is passed through as drawDithered's contrast value.
        drawDithered(resource, rect, filter, imageAlpha, angle, canvas, paint)
        latch.countDown()
    }

    /**
     * Counting down on failure lets the page finish without this image.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        latch.countDown()
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}

/** An icon of the page, loaded by Glide, drawn into its position. */
class GlideIconTarget(
    private val oneElement: PrintTemplateBean.OneElement,
    private val position: List<Float>?,
    private val latch: CountDownLatch,
    private val canvas: Canvas,
    private val angle: Float,
    private val paint: Paint
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // getRotatedRect turns the four edges from applyPosition into this element's box, and
        // filter 9 selects error diffusion.
        DrawPrintBitmapUtil.applyPosition(position) { left, top, right, bottom ->
            val rect = DrawPrintBitmapUtil.getRotatedRect(oneElement, left, top, right, bottom)
            drawDithered(resource, rect, 9, null, angle, canvas, paint)
        }
        latch.countDown()
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        latch.countDown()
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}

/** An Excel page's icon fetched by OkHttp: kept in the bitmap cache, then drawn. */
class LabelPostRunnable(
    private val latch: CountDownLatch,
    private val url: String,
    private val oneElement: PrintTemplateBean.OneElement,
    private val canvas: Canvas,
    private val paint: Paint
) : Callback {
    override fun onResponse(call: Call, response: Response) {
        // use closes the response even if reading or decoding throws.
        response.use {
            // A read error, or bytes that do not decode, give null, and then nothing is cached or
            // drawn.
            val bitmap = (try { it.body?.bytes() } catch (e: IOException) { null })?.let { bytes -> BitmapFactory.decodeByteArray(bytes, 0, bytes.size) }
            if (bitmap != null) {
                // The decoded icon is stored in DrawPrintBitmapUtil's shared cache under its URL.
                DrawPrintBitmapUtil.bitmapCache[url] = bitmap
                DrawPrintBitmapUtil.applyPosition(oneElement.position) { left, top, right, bottom ->
                    val rect = DrawPrintBitmapUtil.getRotatedRect(oneElement, left, top, right, bottom)
                    // Unlike the Glide targets, the angle comes from the element's rotation, and 0
                    // when that is unset.
                    drawDithered(bitmap, rect, 9, null, oneElement.rotation ?: 0f, canvas, paint)
                }
            }
        }
        // This sits outside use, so the latch is counted whether or not a bitmap came out.
        latch.countDown()
    }

    override fun onFailure(call: Call, e: IOException) {
        latch.countDown()
    }
}

/**
 * A text whose font had to be downloaded: drawn with the font once it is saved (default font if
 * not); [drawn] is counted down after.
 */
class LongTapState(
    private val typefaceFile: File,
    private val context: Context,
    private val fontAttributes: List<String>?,
    private val textView: TextView,
    private val oneElement: PrintTemplateBean.OneElement,
    private val canvas: Canvas,
    private val contents: String,
    private val drawn: CountDownLatch
) : DownloadListener {
    override fun onSuccess(file: File) {
        // The typeface is built from typefaceFile, not from the callback's file argument.
        draw(Typeface.createFromFile(typefaceFile))
    }

    override fun onFailure(message: String) {
        // A failed download still draws the text, in the default typeface.
        draw(Typeface.DEFAULT)
    }

    private fun draw(typeface: Typeface) {
        try {
            DrawPrintBitmapUtil.setTextInfo(
                context, fontAttributes, textView, typeface, oneElement.position, oneElement, canvas, contents
            )
        } finally {
            // finally releases the latch even if setTextInfo throws.
            drawn.countDown()
        }
    }
}

/** The template's code name ("QRCode", "EAN13", ...) as a ZXing format; unknown names are CODE_128. */
internal fun barcodeFormatOf(barcodeType: String): com.google.zxing.BarcodeFormat = when (barcodeType) {
    "Code39" -> com.google.zxing.BarcodeFormat.CODE_39
    "CodaBar" -> com.google.zxing.BarcodeFormat.CODABAR
    "EAN8" -> com.google.zxing.BarcodeFormat.EAN_8
    "EAN13" -> com.google.zxing.BarcodeFormat.EAN_13
    "UPCA" -> com.google.zxing.BarcodeFormat.UPC_A
    "UPCE" -> com.google.zxing.BarcodeFormat.UPC_E
    "QRCode" -> com.google.zxing.BarcodeFormat.QR_CODE
    "PDF417" -> com.google.zxing.BarcodeFormat.PDF_417
    "DataMatrix" -> com.google.zxing.BarcodeFormat.DATA_MATRIX
    "Aztec" -> com.google.zxing.BarcodeFormat.AZTEC
    else -> com.google.zxing.BarcodeFormat.CODE_128
}

/** Black and white bitmap of [contents] as [format], [width] x [height] (ZXing's writers). */
internal fun encodeCode(contents: String, format: com.google.zxing.BarcodeFormat, width: Int, height: Int): Bitmap? {
    // Empty contents, or a side under one pixel, produce no code, and the callers then draw
    // nothing for this element.
    if (contents.isEmpty() || width < 1 || height < 1) return null
    return try {
        // A margin of 0 keeps ZXing from adding its blank border, so the code fills the requested
        // size.
        val hints = mapOf(com.google.zxing.EncodeHintType.MARGIN to 0)
        val matrix = com.google.zxing.MultiFormatWriter().encode(contents, format, width, height, hints)
        // The matrix is read row by row: index i is column i % width and row i / width. With width
        // 100, i = 250 is column 50, row 2.
        val pixels = IntArray(matrix.width * matrix.height) { i ->
            if (matrix.get(i % matrix.width, i / matrix.width)) android.graphics.Color.BLACK else android.graphics.Color.WHITE
        }
        Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    } catch (e: Exception) {
        null
    }
}

/** A 2D code (QR, PDF417, DataMatrix, Aztec) of the page, filling its position. */
internal fun drawMatrixBarcode(
    barcodeType: String, oneElement: PrintTemplateBean.OneElement, contents: String, canvas: Canvas,
    angle: Float, paint: Paint, latch: CountDownLatch
) {
    DrawPrintBitmapUtil.applyPosition(oneElement.position) { left, top, right, bottom ->
        val rect = DrawPrintBitmapUtil.getRotatedRect(oneElement, left, top, right, bottom)
        encodeCode(contents, barcodeFormatOf(barcodeType), rect.width().toInt(), rect.height().toInt())?.let {
            synchronized(canvas) {
                canvas.save()
                if (angle > 0) canvas.rotate(angle, rect.centerX(), rect.centerY())
                // The bitmap is stretched into rect, whatever size ZXing actually produced.
                canvas.drawBitmap(it, null, rect, paint)
                canvas.restore()
            }
        }
    }
    // The latch is counted after drawing, and also when encoding gave nothing.
    latch.countDown()
}

/** A 1D barcode of the page with its text above (gravity 1), below (2) or none (0). */
internal fun drawBarcoe(
    oneElement: PrintTemplateBean.OneElement, context: Context, contents: String, canvas: Canvas, angle: Float,
    barcodeType: String, gravity: Int, latch: CountDownLatch
) {
    DrawPrintBitmapUtil.applyPosition(oneElement.position) { left, top, right, bottom ->
        val rect = DrawPrintBitmapUtil.getRotatedRect(oneElement, left, top, right, bottom)
        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = android.graphics.Color.BLACK
            // 6 is used when the font size is unset; a size of 10 gives a text size of 28.224 px.
            textSize = (oneElement.fontSize ?: 6f) * 2.8224f
            textAlign = Paint.Align.CENTER
        }
        // The text's line spacing is taken from the bar height: a 100 px box with 28 px spacing
        // leaves 72 px for the bars.
        val textHeight = if (gravity == 0) 0f else textPaint.fontSpacing
        // Text above pushes the bars down by the text height; text below leaves them at the box
        // top.
        val barTop = if (gravity == 1) rect.top + textHeight else rect.top
        val bars = encodeCode(contents, barcodeFormatOf(barcodeType), rect.width().toInt(), (rect.height() - textHeight).toInt())
        synchronized(canvas) {
            canvas.save()
            if (angle > 0) canvas.rotate(angle, rect.centerX(), rect.centerY())
            // The bars are drawn at their own height from barTop, which keeps the text strip free.
            bars?.let { canvas.drawBitmap(it, null, RectF(rect.left, barTop, rect.right, barTop + it.height), null) }
            when (gravity) {
                // The baseline is placed so the ascent starts at the box top, or so the descent
                // ends at the box bottom. Gravity 0 or any other value draws no text.
                1 -> canvas.drawText(contents, rect.centerX(), rect.top - textPaint.ascent(), textPaint)
                2 -> canvas.drawText(contents, rect.centerX(), rect.bottom - textPaint.descent(), textPaint)
            }
            canvas.restore()
        }
    }
    latch.countDown()
}

/** A shape of the page ("Rectangle", "RoundedRectangle", "Oval", "Circle"), solid or dashed, filled or not. */
internal fun drawNewShape(
    oneElement: PrintTemplateBean.OneElement, context: Context, canvas: Canvas, angle: Float,
    shapeType: String?, lineStyle: String?, lineWidth: Int, fill: Boolean
) {
    DrawPrintBitmapUtil.applyPosition(oneElement.position) { left, top, right, bottom ->
        val rect = DrawPrintBitmapUtil.getRotatedRect(oneElement, left, top, right, bottom)
        val half = lineWidth / 2f
        // The stroke is centred on the outline, so insetting by half its width keeps it inside the
        // box; a width of 4 insets 2 px on each side.
        rect.inset(half, half)
        val shapePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = android.graphics.Color.BLACK
            style = if (fill) Paint.Style.FILL_AND_STROKE else Paint.Style.STROKE
            strokeWidth = lineWidth.toFloat()
            // Dashes are 4 line widths on and 2 off, so a width of 3 gives 12 px dashes and 6 px
            // gaps.
            if (lineStyle == "Dash") pathEffect = android.graphics.DashPathEffect(floatArrayOf(4f * lineWidth, 2f * lineWidth), 0f)
        }
        synchronized(canvas) {
            canvas.save()
            if (angle > 0) canvas.rotate(angle, rect.centerX(), rect.centerY())
            // A null or unknown type draws a plain rectangle. Circle uses the smaller side, so a
            // 100 × 60 box gets a 30 px radius at its centre.
            when (shapeType) {
                "RoundedRectangle" -> canvas.drawRoundRect(rect, 4f * lineWidth, 4f * lineWidth, shapePaint)
                "Oval" -> canvas.drawOval(rect, shapePaint)
                "Circle" -> canvas.drawCircle(rect.centerX(), rect.centerY(), minOf(rect.width(), rect.height()) / 2, shapePaint)
                else -> canvas.drawRect(rect, shapePaint)
            }
            canvas.restore()
        }
    }
}

/** A line of the page across the middle of [rect], dashed by [dashData] (on, off, ... in px) when given. */
internal fun drawNewLine(dashData: List<Float>?, canvas: Canvas, angle: Float, paint: Paint, lineWidth: Float, rect: RectF) {
    // Copying the given paint keeps its flags while colour, style and width are overridden, and
    // the caller's paint is left unchanged.
    val linePaint = Paint(paint).apply {
        color = android.graphics.Color.BLACK
        style = Paint.Style.STROKE
        strokeWidth = lineWidth
        // DashPathEffect needs an even number of at least two intervals. Empty or odd-sized lists
        // draw a solid line.
        if (!dashData.isNullOrEmpty() && dashData.size % 2 == 0) pathEffect = android.graphics.DashPathEffect(dashData.toFloatArray(), 0f)
    }
    synchronized(canvas) {
        canvas.save()
        if (angle > 0) canvas.rotate(angle, rect.centerX(), rect.centerY())
        // The line always runs horizontally through the box centre; any slant comes only from the
        // rotation.
        canvas.drawLine(rect.left, rect.centerY(), rect.right, rect.centerY(), linePaint)
        canvas.restore()
    }
}
