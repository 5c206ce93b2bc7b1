/*
 * Creates and edits text and date elements on the label canvas. addTextView builds a TextView from
 * a ViewAttribute, fills a placeholder date with the current date and time, and applies prefix,
 * font, size, rotation, alignment and underline before posting a ViewPlacementTask. The other
 * methods act on the element given by LabelViewGroup.selectedAttribute and textViewRef. They
 * change date parts, spacing or style on both the attribute and the view, and report the change
 * through LabelViewGroup.updateAttribute or MiscUtils.applyAttribute. refreshTextView rebuilds a
 * view from a stored attribute, and applyTypeface downloads a missing font file before applying
 * it.
 */
package com.pelrinia.printer.label.view.contentview

import com.pelrinia.printer.R
import com.pelrinia.printer.MyApp
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.TextView
import com.brabenia.common.retrofit.download.DownloadFileUtil
import com.pelrinia.printer.label.view.CanvasViewListener
import com.pelrinia.printer.label.view.LabelViewGroup
import com.pelrinia.printer.util.UiUtils
import app.util.MiscUtils
import app.viewattribute.ViewAttribute
import java.text.SimpleDateFormat
import java.util.Date

class TextContentHelper {

    var downTime: Long = 0

    var moved = false
    var longPressed = false
    var selected = false

    val touchSlop =
        ViewConfiguration.get(MyApp.instance).scaledTouchSlop // 移动的距离
    /**
     * The field starts at -1, which no MotionEvent pointer id uses, so no pointer is tracked yet.
     */
    var activePointerId = -1 // 多点触控事件ID

    var editing = false

    // Set to skip the selection of the next laid-out text once (ViewLayoutTask clears it).
    var ignoreNextLayout = false

    var downX: Float = 0f // 触摸点X坐标
    var downY: Float = 0f
    var touchedItem: CanvasViewListener? = null  // 被触摸的标签内容对象

    /**
     * 添加文本标签
     *
     * @param viewAttribute 标签属性
     */
    @JvmOverloads
    fun addTextView(
        viewAttribute: ViewAttribute, isFirst: Boolean = true,
        isSelected: Boolean = true
    ) {
        // Without a live canvas nothing is added.
        val viewGroup = LabelViewGroup.groupRef?.get() ?: return

        // 取消所有标签内容的选中状态
        viewGroup.clearSelection(touchedItem)

        // 创建标签
        val textView = TextView(viewGroup.context)

        // 判断是否为日期内容
        var text = viewAttribute.text
        // A date element (type 2) with this string as its text shows the current date and time, for
        // example "2024-01-02 10:30". Date and time are also stored separately so the date editors
        // can rebuild the text. The stored text keeps no prefix.
        if (viewAttribute.viewType == 2 && text == textView.context.getString(R.string.default_text_content)) {
            @SuppressLint("SimpleDateFormat") val df1 =
                SimpleDateFormat(viewAttribute.dateFormat)
            @SuppressLint("SimpleDateFormat") val df2 =
                SimpleDateFormat(viewAttribute.timeFormat)
            // Each formatter reads the clock with its own Date(), then the date and time parts are
            // joined with a single space.
            val date = df1.format(Date())
            val time = df2.format(Date())
            text = "$date $time"
            viewAttribute.text = text
            viewAttribute.dateStr = date
            viewAttribute.timeStr = time
        }

        // The prefix goes only into the displayed text and is joined with ": ". For example,
        // prefix "No" with text "ABC" shows "No: ABC".
        val prefix = viewAttribute.prefix
        // 设置标签的前缀文本
        text = if (prefix.isEmpty()) {
            text
        } else {
            "$prefix: $text"
        }

        // 设置标签文字部分的属性：内容、字号、旋转角度、对齐方式、字体、样式、颜色
        textView.text = text
        // Turning off font padding makes the view's height follow the glyphs without extra space
        // above and below; refreshTextView does the same.
        textView.includeFontPadding = false
        val fontName = viewAttribute.fontName
        // A font that must be downloaded is applied later from the download callback, so the view
        // can first be laid out with its current typeface.
        applyTypeface(
            viewAttribute.fontUrl,
            fontName,
            viewAttribute,
            textView
        )
        val width = viewAttribute.width
        // A positive stored width fixes the width so text wraps inside it; otherwise the view
        // sizes to its text. Height always wraps.
        if (width > 0)
            textView.layoutParams = FrameLayout.LayoutParams(width, WRAP_CONTENT)
        else
            textView.layoutParams = FrameLayout.LayoutParams(
                WRAP_CONTENT,
                WRAP_CONTENT
            )
        // The size is applied in raw pixels, so a stored 24 means a 24 px text size regardless of
        // screen density.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewAttribute.textSize.toFloat())
        textView.rotation = viewAttribute.rotationAngle
        textView.gravity = viewAttribute.textAlignment
        textView.setTextColor(Color.BLACK)
        if (viewAttribute.isPaintFlags) { // 添加下划线
            textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }

        // 设置标签内容属性的ID及渲染状态
        if (isFirst) {
            // New elements get a fresh id, which is copied into the attribute. Restored ones reuse
            // viewId so later lookups by id succeed.
            textView.id = View.generateViewId()
            viewAttribute.viewId = textView.id
        } else {
            textView.id = viewAttribute.viewId
        }

        viewAttribute.isSelect = false

        // 设置触屏处理器
        LabelViewGroup.groupRef?.get()?.let {
            // Text views pass 5 as the listener's third argument, where lines pass 0.
            textView.setOnTouchListener(LabelTouchListener(this, it, 5))
        }

        // 添加标签内容到面板中
        viewGroup.addView(textView)
        // The remaining setup is done by ViewPlacementTask, which is posted to the view's message
        // queue after addView with addToList true and mode 1.
        textView.post(
            ViewPlacementTask(
                textView,
                viewAttribute,
                isFirst,
                viewGroup,
                isSelected,
                addToList = true,
                mode = 1
            )
        )
    }

    /**
     * 设置标签的日期后缀
     *
     * @param dateStr 日期
     */
    fun setSuffixText(dateStr: String) {
        // This applies only to a selected date element (viewType 2) with a live view. It stores
        // the value in setDateStr, leaves text and view as they are, and passes the attribute to
        // MiscUtils.applyAttribute.
        val attr = LabelViewGroup.selectedAttribute
        if (attr == null || attr.viewType != 2) return

        // The view is fetched only as a check; its value is not used.
        LabelViewGroup.textViewRef?.get() ?: return

        attr.setDateStr = dateStr
        MiscUtils.applyAttribute(attr)
    }

    /**
     * 设置标签的日期前缀
     *
     * @param timeStr 时间
     */
    fun setPrefixText(timeStr: String) {
        // The method has the same checks as setSuffixText, but stores the value in setTimeStr;
        // attr.prefix is not touched.
        val attr = LabelViewGroup.selectedAttribute
        if (attr == null || attr.viewType != 2) return

        LabelViewGroup.textViewRef?.get() ?: return

        attr.setTimeStr = timeStr
        MiscUtils.applyAttribute(attr)
    }

    /**
     * 更新标签的时间内容
     *
     * @param dateStr 日期
     * @param timeStr 时间
     */
    fun updateDateParts(dateStr: String, timeStr: String) {
        val attr = LabelViewGroup.selectedAttribute
        if (attr == null || attr.viewType != 2) return

        val dateTextView = LabelViewGroup.textViewRef?.get() as? TextView ?: return

        // Only the non-empty parts are joined and saved. With just a date d, the text becomes d
        // and the stored timeStr is kept. With both parts empty, the method returns before
        // anything changes.
        var date = ""
        if (dateStr.isNotEmpty() && timeStr.isNotEmpty()) {
            date = "$dateStr $timeStr"
            attr.dateStr = dateStr
            attr.timeStr = timeStr
        } else if (dateStr.isNotEmpty()) {
            date = dateStr
            attr.dateStr = dateStr
        } else if (timeStr.isNotEmpty()) {
            date = timeStr
            attr.timeStr = timeStr
        }

        if (date.isEmpty()) return

        val prefix = attr.prefix
        // Here attr.text stores the prefixed string as well as showing it: prefix P with date d
        // gives "P: d". refreshTextView splits on ": " so the prefix is not doubled.
        date = if (prefix.isEmpty()) date else "$prefix: $date"

        attr.text = date
        dateTextView.text = date

        // requestLayout re-measures the view for the new text length, since a longer date can
        // widen it.
        dateTextView.requestLayout()
        dateTextView.invalidate()

        // applyAttribute runs after a 100 ms delay on the view's queue rather than straight away,
        // leaving time for the layout pass.
        dateTextView.postDelayed({
            MiscUtils.applyAttribute(attr)
        }, 100)
    }

    /**
     * 更新标签的日期及显示状态
     *
     * @param dateStr    日期
     * @param timeStr    时间
     * @param isDateOpen 是否显示日期
     * @param isTimeOpen 是否显示时间
     */
    fun updateDateWithFlags(
        dateStr: String, timeStr: String,
        isDateOpen: Boolean, isTimeOpen: Boolean
    ) {
        // This behaves like updateDateParts, but also saves the two visibility flags. Both flags
        // are set only when some text results, so two empty strings leave them unchanged.
        val attr = LabelViewGroup.selectedAttribute
        if (attr == null || attr.viewType != 2) return

        val dateTextView = LabelViewGroup.textViewRef?.get() as? TextView ?: return

        var date = ""
        if (dateStr.isNotEmpty() && timeStr.isNotEmpty()) {
            date = "$dateStr $timeStr"
            attr.dateStr = dateStr
            attr.timeStr = timeStr
        } else if (dateStr.isNotEmpty()) {
            date = dateStr
            attr.dateStr = dateStr
        } else if (timeStr.isNotEmpty()) {
            date = timeStr
            attr.timeStr = timeStr
        }

        if (date.isEmpty()) return

        // The flags are only stored here. The text below is built from whichever strings are
        // non-empty, whatever the flags say.
        attr.isDateOpen = isDateOpen
        attr.isTimeOpen = isTimeOpen

        val prefix = attr.prefix
        date = if (prefix.isEmpty()) date else "$prefix: $date"

        attr.text = date
        dateTextView.text = date

        dateTextView.requestLayout()
        dateTextView.invalidate()
        dateTextView.postDelayed({
            MiscUtils.applyAttribute(attr)
        }, 100)
    }

    /** Steps the selected text's letter spacing by 1 px (not below 0) and returns it. */
    fun nextTextSpacing(increase: Boolean): Float {
        // With nothing selected the method returns 0; without a live view it returns the current
        // value unchanged.
        val attr = LabelViewGroup.selectedAttribute ?: return 0f
        val textView = LabelViewGroup.textViewRef?.get() ?: return attr.textWordSpace
        // textWordSpace is in px, as a template's characterSpacing, which the print divides by the size.
        attr.textWordSpace = (attr.textWordSpace + if (increase) 1f else -1f).coerceAtLeast(0f)
        // letterSpacing is in ems, so the pixel value is divided by the text size: 3 px at size 24
        // gives 0.125. Stepping down from 0 stays at 0.
        textView.letterSpacing = attr.textWordSpace / attr.textSize
        LabelViewGroup.groupRef?.get()?.let { LabelViewGroup.updateAttribute(it, attr, 15) }
        return attr.textWordSpace
    }

    /** Steps the selected text's line spacing multiplier by 0.1 (0.5 to 3) and returns it. */
    fun nextLineSpacing(increase: Boolean): Float {
        // With nothing selected the method returns 1; without a live view it returns the stored
        // multiplier unchanged.
        val attr = LabelViewGroup.selectedAttribute ?: return 1f
        val textView = LabelViewGroup.textViewRef?.get() ?: return attr.textLineSpace
        // Clamping happens after the step: 2.95 plus 0.1 becomes 3, and 0.55 minus 0.1 becomes
        // 0.5.
        attr.textLineSpace = (attr.textLineSpace + if (increase) 0.1f else -0.1f).coerceIn(0.5f, 3f)
        // No extra pixels are added; the multiplier alone scales the line height.
        textView.setLineSpacing(0f, attr.textLineSpace)
        LabelViewGroup.groupRef?.get()?.let { LabelViewGroup.updateAttribute(it, attr, 16) }
        return attr.textLineSpace
    }

    /**
     * 设置标签文字部分
     *
     * @param fontStyle 字体样式
     */
    fun setTextStyle(fontStyle: Int) {
        val attr = LabelViewGroup.selectedAttribute
        // Texts (the text panel's bold and italic) and dates take a style.
        if (attr == null || (attr.viewType != 0 && attr.viewType != 2))
            return
        // The font is looked up by name again and the style is applied on top. The change is
        // recorded with code 12, and the canvas refresh lets a width change from bold or italic
        // show.
        val textView = LabelViewGroup.textViewRef?.get() as? TextView ?: return

        textView.setTypeface(
            MiscUtils.getTypeface(attr.fontName),
            fontStyle
        )
        attr.textStyle = fontStyle
        LabelViewGroup.groupRef?.get()?.let { LabelViewGroup.updateAttribute(it, attr, 12) }
        LabelViewGroup.groupRef?.get()?.refreshLayout()
    }

    /**
     * 刷新标签的内容文本
     *
     * @param textAttr 标签属性
     */
    fun refreshTextView(textAttr: ViewAttribute) {
        val view = LabelViewGroup.groupRef?.get()?.findChildById(textAttr.viewId) as TextView?

        if (view != null) {
            var text = textAttr.text
            // This fills a placeholder date exactly as addTextView does, so a restored placeholder
            // shows the current clock.
            if (textAttr.viewType == 2 && text == view.context.getString(R.string.default_text_content)) {
                @SuppressLint("SimpleDateFormat") val df1 =
                    SimpleDateFormat(textAttr.dateFormat)
                @SuppressLint("SimpleDateFormat") val df2 =
                    SimpleDateFormat(textAttr.timeFormat)
                val date = df1.format(Date())
                val time = df2.format(Date())
                text = "$date $time"
                textAttr.text = text
                textAttr.dateStr = date
                textAttr.timeStr = time
            }

            // 设置标签的文本内容
            val prefix = textAttr.prefix
            // An empty prefix shows the stored text as it is.
            if (prefix.isEmpty()) {
                view.text = text
            } else {
                // The stored text may already carry a prefix, as updateDateParts stores "P: d".
                // Exactly two parts keep only the part after ": ", so prefix Q with text "P: d"
                // shows "Q: d". Text with no separator, or with more than one, gets the prefix
                // added in front.
                val split = text.split(": ")
                if (split.size == 2)
                    view.text = "$prefix: ${split[1]}"
                else
                    view.text = "$prefix: $text"
            }

            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textAttr.textSize.toFloat()) // 设置字号
            view.rotation = textAttr.rotationAngle // 设置旋转角度
            view.gravity = textAttr.textAlignment
            view.includeFontPadding = false // 去除标签内容的空白区域

            // 更新标签的id及删除原有的样式
            view.id = textAttr.viewId
            view.setBackgroundResource(0)

            // 设置标签的字体
            val fontName = textAttr.fontName
            // An empty fontName uses Typeface.DEFAULT; in both cases textStyle is applied on top.
            if (fontName.isNotEmpty()) {
                view.setTypeface(MiscUtils.getTypeface(fontName), textAttr.textStyle)
            } else {
                view.setTypeface(Typeface.DEFAULT, textAttr.textStyle)
            }

            // 设置标签的下划线
            view.paintFlags = if (textAttr.isPaintFlags) { // 添加下划线
                // Underline is turned on here and off in the else branch, whereas addTextView only
                // ever turns it on.
                view.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            } else { // 移除下划线
                view.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
            }

            // 调整标签在面板的位置
            val params = view.layoutParams
            // A width of 0 or less means no fixed width, so the label wraps its content as it does
            // in addTextView.
            params.width = if (textAttr.width > 0) textAttr.width else WRAP_CONTENT
            // Height always wraps the text; only the width can be fixed.
            params.height = WRAP_CONTENT
            view.layoutParams = params
            view.x = textAttr.xPosition
            view.y = textAttr.yPosition
            MiscUtils.applyAttribute(textAttr)
        }

        // This runs even when no view matches viewId, so the selection flag is cleared and the
        // canvas refreshed on every call.
        textAttr.isSelect = false
        LabelViewGroup.groupRef?.get()?.refreshLayout()
    }

    /**
     * 设置标签的显示样式
     *
     * @param typefaceUrl  字体地址
     * @param typefaceName 字体名称
     * @param textAttr     标签文字属性
     * @param textView     标签文字视图
     */
    fun applyTypeface(
        typefaceUrl: String,
        typefaceName: String,
        textAttr: ViewAttribute,
        textView: TextView
    ) {

        // A non-empty URL marks a downloadable font. If getTypeface returns the default for this
        // name, nothing is applied and the view keeps its current typeface.
        if (typefaceUrl.isNotEmpty()) {
            val fontName = MiscUtils.getTypeface(typefaceName)
            if (fontName != Typeface.DEFAULT) {
                val fontFile = MiscUtils.getTypefaceFile(typefaceName)
                // The file must exist, be a regular file and be non-empty. Anything else,
                // including a zero-length file, leads to a download into that same path.
                if (fontFile.exists() && fontFile.isFile && fontFile.length() > 0) {
                    val typeface = Typeface.createFromFile(fontFile)
                    val textStyle = textAttr.textStyle
                    // In each branch the view is changed inside UiUtils.runOnUiThread, including
                    // from the download callback.
                    UiUtils.runOnUiThread {
                        textView.setTypeface(typeface, textStyle)
                    }
                } else {
                    // 字体文件不存在时先下载，再应用字体
                    DownloadFileUtil.download(typefaceUrl, fontFile) {
                        // textStyle is read when the callback runs, not when the download was
                        // started.
                        val typeface = Typeface.createFromFile(fontFile)
                        val textStyle = textAttr.textStyle
                        UiUtils.runOnUiThread {
                            textView.setTypeface(typeface, textStyle)
                        }
                    }
                }
            }
        } else {
            // Without a URL, the default typeface is used with the stored style, even when
            // fontName is set.
            val typeface = Typeface.DEFAULT
            val textStyle = textAttr.textStyle
            UiUtils.runOnUiThread {
                textView.setTypeface(typeface, textStyle)
            }
        }
    }
}
