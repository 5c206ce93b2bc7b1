/*
 * Draws a one-dimensional barcode as vertical lines, one per dark module, with its characters
 * above or below the bars. encodeContent prepares the text first: it drops non-ASCII characters,
 * adds Codabar start/stop characters or a check digit, and turns the text into a module array with
 * a ZXing writer. The refresh methods then work out the minimum width, the width each character
 * may take and the text height, using that array, the guard and quiet-zone counts from BarcodeSpec
 * and the text paint. onMeasure fixes the pixel width of one module, and onDraw uses it with the
 * guard sizes to place bars and characters.
 */
package com.pelrinia.printer.label.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import barcode.BarcodeSpec
import action.ActionCallback
import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.CodaBarWriter
import com.google.zxing.oned.Code128Writer
import com.google.zxing.oned.Code39Writer
import com.google.zxing.oned.EAN13Writer
import com.google.zxing.oned.EAN8Writer
import com.google.zxing.oned.UPCEReader
import com.google.zxing.oned.UPCEWriter
import java.util.Comparator.comparingInt
import kotlin.math.ceil
import kotlin.math.max

class BarcodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    // 容纳文字所需的最小宽度
    private var minWidth = 0
    /**
     * Font line height plus 10 px of padding, rounded up; it is recomputed by refreshTextHeight
     * whenever the text size changes.
     */
    private var textHeight = 0
    private lateinit var moduleArray: BooleanArray // 编码后的条码模块，true 为黑条
    /**
     * Pixels per module; it stays 0 until the first onMeasure, so a width computed from it before
     * then is 0 until refreshMinWidth raises it.
     */
    private var moduleWidth = 0f
    private var maxCharWidth = 0f // 每个字符可占的宽度
    companion object {
        const val ZERO = 0
    }

    private var onViewSizeChangeListener: ActionCallback? = null
    /**
     * The pixel size requested for the view; onMeasure reports these values whatever the parent's
     * measure specs say.
     */
    private var width = 500
    private var height = 100
    private var content = "1234567"
    private var format = BarcodeFormat.CODE_128
    // 0：不显示文字，1：文字在上方，其他：文字在下方
    private var textPosition = 2
    private val textPaint = TextPaint()
    var textAntiAliasEnable = true// 条形码文字默认开抗锯齿
        set(value) {
            field = value
            invalidate()
        }


    init {
        textPaint.color = Color.BLACK
        textPaint.textSize = 16.toFloat()
        textPaint.textAlign = Paint.Align.CENTER
        // moduleArray is lateinit, so the default content is encoded here; measuring or drawing
        // before this would throw.
        encodeContent() // 预先编码默认内容
    }

    private fun getTotalModuleCount(): Int {
        // Encoded modules plus the quiet modules on both sides, e.g. 60 encoded and 5 quiet on
        // each side give 70.
        val l = moduleArray.size + BarcodeSpec.leftQuietModules(format) + BarcodeSpec.rightQuietModules(format)
        return l
    }

    // 计算每个字符可占的宽度
    fun refreshCharWidth() {
        val middleQuietWidth = BarcodeSpec.leftQuietModules(format) + BarcodeSpec.rightQuietModules(format)
        val guardAndCs = BarcodeSpec.startGuardModules(format) + BarcodeSpec.middleGuardModules(format) + BarcodeSpec.endGuardModules(format)
        // With guards or quiet zones, only the non-guard modules hold characters, and leading or
        // trailing digits drawn outside them are not counted: 95 modules, 11 guard modules, 2 px
        // per module and 12 counted characters give 84*2/12 = 14 px.
        if (middleQuietWidth != ZERO || guardAndCs != ZERO) {
            var textCount = content.length
            if (BarcodeSpec.hasLeadingDigit(format)) textCount--
            if (BarcodeSpec.hasTrailingDigit(format)) textCount--
            maxCharWidth = (moduleArray.size - guardAndCs) * moduleWidth / textCount
        } else {
            // Without guards or quiet zones, the whole view width is shared evenly among all
            // characters.
            maxCharWidth = width.toFloat() / content.length
        }
    }

    fun refreshTextHeight() {
        val fontMetrics = textPaint.fontMetrics
        textHeight = ceil(fontMetrics.descent - fontMetrics.ascent + 10).toInt()
    }
    fun refreshMinWidth() {
        // The encoded module count is the floor, which keeps at least one pixel per module in the
        // branch without guards.
        minWidth = moduleArray.size // 编码宽度
        val middleQuietWidth = BarcodeSpec.leftQuietModules(format) + BarcodeSpec.rightQuietModules(format)
        val guardAndCs = BarcodeSpec.startGuardModules(format) + BarcodeSpec.middleGuardModules(format) + BarcodeSpec.endGuardModules(format)

        // Measures the widest single character with the current paint; the comparator compares
        // widths truncated to whole pixels.
        val maxTextWidth = content.split("").stream()
            .map { textPaint.measureText(it) }
            .max(comparingInt(Float::toInt)).get()
        // For example, a widest character of 10 px, 12 counted characters, 95 modules, 11 guard
        // modules and 18 quiet modules give 10*12/84*113 ≈ 161.4, rounded up to 162.
        if (middleQuietWidth != ZERO || guardAndCs != ZERO) {
            var textCount = content.length
            if (BarcodeSpec.hasLeadingDigit(format)) textCount--
            if (BarcodeSpec.hasTrailingDigit(format)) textCount--
            minWidth = ceil(
                maxTextWidth * textCount / (moduleArray.size - guardAndCs) * (moduleArray.size + middleQuietWidth) // 即 (单字符最大宽度)x(文字个数)/(实际的条码数)x(总模块数=实际的条码数+多余编码数)。
            ).toInt()
        } else {
            // The width must also fit every character side by side at the widest character's
            // width.
            minWidth = max(minWidth, ceil((content.length * maxTextWidth)).toInt())
        }
        // The stored width only grows here; a width already larger than the minimum is kept.
        width = max(minWidth, width)
    }

    fun encodeContent() {
        // Characters with codes of 128 or higher are silently removed before any padding or
        // encoding.
        content = content.filter { it.code < 128 }
        when (format) {
            BarcodeFormat.CODABAR-> {
                if (content.length < 2) {
                    // Content shorter than two characters is wrapped in startStopChars[0] at both
                    // ends; empty content becomes just that pair.
                    content = BarcodeSpec.startStopChars[0].toString() + content + BarcodeSpec.startStopChars[0]
                } else {
                    // 只在前四个起止符中查找
                    val startCharIndex =
                        (0 until 4).indexOfFirst { BarcodeSpec.startStopChars[it] == content[0] }
                    // The first and last characters are checked separately, so only the missing
                    // end gets startStopChars[0].
                    if (startCharIndex < 0) {
                        content = BarcodeSpec.startStopChars[0] + content
                    }
                    val endCharIndex = (0 until 4).indexOfFirst { BarcodeSpec.startStopChars[it] == content[content.length - 1] }
                    if (endCharIndex < 0) {
                        content += BarcodeSpec.startStopChars[0]
                    }
                }
            }
            BarcodeFormat.EAN_13 -> {
                // Input shorter than 13 characters gets one check digit from
                // BarcodeSpec.checkDigit appended; 13-character input is passed on unchanged.
                if (content.length < 13) {
                    content += BarcodeSpec.checkDigit(content)
                }
            }
            BarcodeFormat.EAN_8 -> {
                if (content.length < 8) {
                    content += BarcodeSpec.checkDigit(content)
                }
            }
            BarcodeFormat.UPC_A -> {
                if (content.length < 12) {
                    content += BarcodeSpec.checkDigit(content)
                }
            }
            BarcodeFormat.UPC_E -> {
                if (content.length < 8) {
                    // The UPC-E check digit is computed over the UPC-A expansion of the code, not
                    // over the short form itself.
                    val e = UPCEReader.convertUPCEtoUPCA(content)
                    content += BarcodeSpec.checkDigit(e)
                }
            }
            else -> {
                // 其他不需要补校验位。
            }
        }

        // Formats without their own writer fall back to Code 128. ZXing writers throw
        // IllegalArgumentException for content their format can't hold, and this method does not
        // catch it.
        moduleArray = when (format) {
            BarcodeFormat.CODE_128 -> Code128Writer().encode(content)
            BarcodeFormat.CODE_39 -> Code39Writer().encode(content)
            BarcodeFormat.CODABAR -> CodaBarWriter().encode(content)
            BarcodeFormat.EAN_8 -> EAN8Writer().encode(content)
            BarcodeFormat.EAN_13 -> EAN13Writer().encode(content)
            // A UPC-A code with a leading 0 has the same bars as the matching EAN-13 code.
            BarcodeFormat.UPC_A -> EAN13Writer().encode("0$content") // 0由数字补齐
            BarcodeFormat.UPC_E -> UPCEWriter().encode(content)
            else -> {
                Code128Writer().encode(content)
            }
        }
    }

    /**
     * Scales the width by the new module count at the current module width, so the bar pitch stays
     * the same; refreshMinWidth then enforces room for the text before the layout request.
     */
    fun setContentAndFormat(content: String, format: BarcodeFormat) {
        this.content = content
        this.format = format
        encodeContent()
        val totalModuleCount = getTotalModuleCount()
        width = ceil(moduleWidth * totalModuleCount).toInt() / 1
        refreshMinWidth()
        refreshCharWidth()
        requestLayout()
    }

    // return Success
    fun setFontSize(fontSize: Float): Boolean {
        val originFontSize = textPaint.textSize
        return if (fontSize <= originFontSize) {
            if (fontSize != originFontSize) {
                textPaint.textSize = fontSize
                refreshMinWidth()
                refreshTextHeight()
                invalidate()
            }
            true
        } else {
            textPaint.textSize = fontSize
            val maxTextWidth = content.split("").stream()
                .map { textPaint.measureText(it) }
                .max(comparingInt(Float::toInt)).get()
            return if (maxTextWidth <= maxCharWidth) {
                refreshMinWidth()
                refreshTextHeight()
                invalidate()
                true
            } else {
                textPaint.textSize = originFontSize // 恢复起始fontSize
                false
            }
        }
    }

    /**
     * Sets all properties first, then encodes, then refreshes the minimum width, the character
     * width and the text height in that order. refreshCharWidth still uses the module width from
     * the last measure.
     */
    fun configure(
        width: Int,
        height: Int,
        content: String,
        format: BarcodeFormat,
        textPosition: Int,
        textFontSize: Int
    ) {
        this.width = width
        this.height = height
        this.content = content
        this.format = format
        this.textPosition = textPosition
        textPaint.textSize = textFontSize.toFloat()

        encodeContent()
        refreshMinWidth()
        refreshCharWidth()
        refreshTextHeight()
        requestLayout()
    }

    /**
     * The text position changes only where bars and text are drawn, not the view size, so
     * redrawing is enough.
     */
    fun setTextPosition(textPosition: Int) {
        this.textPosition = textPosition
        invalidate()
    }

    fun setOnViewSizeChangeListener(listener: ActionCallback) {
        onViewSizeChangeListener = listener
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Bars are lines drawn with the text paint; a stroke one module wide makes adjacent dark
        // modules merge into one solid bar.
        textPaint.isAntiAlias = false // 线关闭抗锯齿
        textPaint.strokeWidth = moduleWidth
        val leftGuardWidth: Int = BarcodeSpec.startGuardModules(format)
        val rightGuardWidth: Int = BarcodeSpec.middleGuardModules(format)
        val auxBinsWidth: Int = BarcodeSpec.endGuardModules(format)
        val middleWidth: Int = moduleArray.size - leftGuardWidth - rightGuardWidth - auxBinsWidth
        // With a middle guard, the data modules form two equal halves; otherwise they form one run
        // after the start guard.
        val centerGuardWidth = if (rightGuardWidth > 0) middleWidth / 2 else middleWidth
        // x starts at the centre of the first module after the left quiet zone, so the centred
        // stroke covers exactly that module.
        var cordX: Float = moduleWidth * (BarcodeSpec.leftQuietModules(format).toFloat() + 0.5f) // 模块中心
        var moduleIndex = ZERO
        for (module in moduleArray) {
            if (module) {
                // draw partial line
                val startY = measuredHeight.toFloat()
                var stopY = startY // 默认与下边框平齐
                if (textPosition != 0) {
                    val textPaintFontMetricsY = with(textPaint.fontMetrics) {
                        descent - ascent
                    }
                    // 数据区让出整行文字高度，护栏区只让出三分之一
                    stopY -= when (moduleIndex) {
                        in leftGuardWidth until leftGuardWidth + centerGuardWidth,
                        in moduleArray.size - auxBinsWidth - centerGuardWidth
                                until moduleArray.size - auxBinsWidth
                        -> textPaintFontMetricsY
                        else -> {
                            textPaintFontMetricsY / 3
                        }
                    }
                }
                // startY - stopY equals the amount removed, so the bar runs from that offset to
                // the bottom and leaves the band above for text; otherwise it runs from the top
                // and leaves the band below. With textPosition 0 nothing is removed.
                if (textPosition == 1) {
                    canvas.drawLine(
                        cordX, startY - stopY,
                        cordX, startY,
                        textPaint
                    )
                } else {
                    canvas.drawLine(
                        cordX, 0f,
                        cordX, stopY,
                        textPaint
                    )
                }

            }
            // cordX更新为下一个条码中心
            cordX += moduleWidth
            moduleIndex++
        }

        if(textPosition != 0) {
            // draw char
            textPaint.isAntiAlias = textAntiAliasEnable// 文字抗锯齿按配置

            // The stroke width set for the bars is cleared so it does not affect glyph rendering.
            textPaint.strokeWidth = 0f // 重置字体的默认值

            val leftGuardWidth: Int = BarcodeSpec.startGuardModules(format)
            val rightGuardWidth: Int = BarcodeSpec.middleGuardModules(format)
            val auxBinsWidth: Int = BarcodeSpec.endGuardModules(format)
            // Here the name holds the sum of all three guard widths, unlike the half-run width
            // used for the bars.
            val centerGuardWidth: Int = leftGuardWidth + rightGuardWidth + auxBinsWidth
            var y: Float
            // At the top, line height minus descent equals -ascent, which puts the glyph tops at y
            // = 0; at the bottom, the descent ends at the view's lower edge.
            with(textPaint.fontMetrics) {
                y = descent - ascent
                if (textPosition == 1) {
                    y -= descent
                } else {
                    y = measuredHeight - descent
                }
            }

            if (centerGuardWidth != ZERO) {
                var isHaveLeftCodes = false// 是否有起始编码
                var isHaveRightCodes = false // 是否有结束编码

                isHaveLeftCodes = BarcodeSpec.hasLeadingDigit(format)
                isHaveRightCodes = BarcodeSpec.hasTrailingDigit(format)
                val barsWidth: Int = moduleArray.size - centerGuardWidth
                var textCount: Int = content.length
                if (isHaveLeftCodes) textCount-- // 左侧有单独的字符
                if (isHaveRightCodes) textCount-- // 右侧有单独的字符
                val charWidth: Float = barsWidth * moduleWidth / textCount // 字符占位宽度
                // Index after which the middle guard is skipped. For example, 12 counted
                // characters plus a leading digit give 7, so the guard gap comes after content[6].
                var middleCharIndex = textCount / 2
                if (isHaveLeftCodes) middleCharIndex++
                val quietWidth = BarcodeSpec.leftQuietModules(format) * moduleWidth
                var charIndex = 0
                if (isHaveLeftCodes) {
                    // The leading digit is drawn inside the left quiet zone, centred half a slot
                    // before the start guard.
                    canvas.drawText(content[0].toString(), quietWidth - charWidth / 2, y, textPaint)
                    charIndex = 1
                }
                cordX = charWidth / 2 + leftGuardWidth * moduleWidth + quietWidth // 字符位于其占位中心
                while (charIndex < content.length) {
                    canvas.drawText(content[charIndex].toString(), cordX, y, textPaint)
                    cordX += charWidth
                    charIndex++
                    if (rightGuardWidth > 0 && charIndex == middleCharIndex) {
                        cordX = rightGuardWidth * moduleWidth + cordX // 跳过中间护栏
                    }
                    // Stops before the last character when it is a trailing digit, so that digit
                    // can be placed after the end guard below.
                    if (isHaveRightCodes && charIndex == content.length - 1) {
                        break
                    }
                }
                if (isHaveRightCodes) {
                    cordX = auxBinsWidth * moduleWidth + cordX
                    canvas.drawText(content[charIndex].toString(), cordX, y, textPaint)
                }
            } else {
                val maxTextWidth = content.split("").stream()
                    .map { textPaint.measureText(it) }
                    .max(comparingInt(Float::toInt)).get()
                // Each character slot is at least five modules wide, even for narrow glyphs.
                val charWidth: Float = max(maxTextWidth, 5 * moduleWidth) // 字符占位宽度
                // Centres the row of slots: width 200 with 4 slots of 20 gives a first centre at
                // (200-80+20)/2 = 70, and the row spans 60 to 140.
                cordX = (measuredWidth - charWidth * content.length + charWidth) / 2
                for (charIndex in content.indices) {
                    canvas.drawText(content[charIndex].toString(), cordX, y, textPaint)
                    cordX += charWidth
                }
            }
        }
    }
    /**
     * The stored width and height override the result of super; the module width may be fractional
     * but never less than 1 px (500 px over 85 modules gives about 5.88). The character width
     * depends on it, so it is refreshed here.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(width, height)
        moduleWidth = max(1f, width.toFloat() / getTotalModuleCount())
        refreshCharWidth()
    }
    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The listener runs after every size change, including the first layout.
        onViewSizeChangeListener?.invoke()
    }
}
