/*
 * A set of static helpers on a companion object, grouped loosely by task. Several build file paths
 * under the noteRootDir and bitmapCacheDir fields, so those fields must be assigned before any
 * path helper runs. UI helpers build color state lists, tint a bundled image and configure a
 * tutorial banner. A large share is fixed-width arithmetic on five-word unsigned numbers held
 * least significant word first; these helpers share WORD_MASK and write into arrays the caller
 * supplies. Other helpers cover GF(2) bit polynomials, digest feeding, post-quantum public key
 * encoding, perspective sampling of a bit matrix and undispatched coroutine completion. The class
 * itself gives TapState no-op scrolling, and its createClient routes to buildClient.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.util

import com.pelrinia.printer.R
import scroll.TapState

import org.bouncycastle.crypto.Digest
import org.bouncycastle.crypto.params.AsymmetricKeyParameter as KeyParameters

import org.bouncycastle.asn1.DEROctetString as OctetString
import org.bouncycastle.asn1.x509.AlgorithmIdentifier as AlgorithmId
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo as PublicKeyInfo

import org.bouncycastle.pqc.asn1.PQCObjectIdentifiers as PqcObjectIds
import org.bouncycastle.pqc.asn1.SPHINCS256KeyParams as SphincsKeyParams
import org.bouncycastle.pqc.asn1.XMSSKeyParams as XmssKeyParams
import org.bouncycastle.pqc.asn1.XMSSMTKeyParams as XmssMtKeyParams
import org.bouncycastle.pqc.asn1.XMSSPublicKey as XmssPublicKeyData
import org.bouncycastle.pqc.asn1.XMSSMTPublicKey as XmssMtPublicKeyData
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers as PkcsObjectIds
import org.bouncycastle.internal.asn1.isara.IsaraObjectIdentifiers as XmssObjectIds
import pqc.util.KeyAlgorithms
import org.bouncycastle.pqc.legacy.crypto.qtesla.QTESLAPublicKeyParameters as LatticePublicKey
import org.bouncycastle.pqc.crypto.sphincs.SPHINCSPublicKeyParameters as SphincsPublicKey
import org.bouncycastle.pqc.crypto.newhope.NHPublicKeyParameters as NewHopePublicKey
import org.bouncycastle.pqc.crypto.lms.LMSPublicKeyParameters as LmsPublicKey
import org.bouncycastle.pqc.crypto.lms.HSSPublicKeyParameters as HssPublicKey
import org.bouncycastle.pqc.crypto.xmss.XMSSPublicKeyParameters as XmssPublicKey
import org.bouncycastle.pqc.crypto.xmss.XMSSMTPublicKeyParameters as XmssMtPublicKey
import org.bouncycastle.util.Arrays as ByteArrays
import org.bouncycastle.util.BigIntegers as BigIntegerConstants
import com.google.zxing.common.BitMatrix as BitGrid
import grid.PerspectiveMapping
import com.google.android.gms.common.internal.ClientSettings as ClientConfig
import tutorial.TutorialListener
import tutorial.TutorialPageClickListener

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PointF
import android.graphics.Typeface
import android.os.Looper
import android.view.View
import android.widget.ImageView

import org.bouncycastle.util.Pack
import com.google.android.gms.common.api.internal.OnConnectionFailedListener
import com.google.zxing.NotFoundException
import com.zhpan.bannerview.BannerViewPager
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.begin.adapter.TutorialBannerAdapter
import com.pelrinia.printer.diy.view.ImageFilter
import com.pelrinia.printer.label.view.LabelViewGroup

import app.viewattribute.ViewAttribute

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.math.BigInteger

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.sin

import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState

/**
 * Abstract, so it is only used through subclasses or through its companion helpers; the TapState
 * members below ignore every scroll request.
 */
abstract class MiscUtils : TapState {
    companion object {
        /**
         * Ignores the system locale unless one of three cases matches, and returns the caller's
         * language otherwise. The locale string comes from the first system locale, so
         * "zh_TW_#Hant" maps to "zh-Hant", "zh_CN" maps to "zh", and "in_ID" maps to "id".
         */
        fun mapLanguage(language: String): String {
            var curLang = language
            val locale =
                Resources.getSystem().configuration.locales.get(0).toString()
            // Traditional Chinese regions are tested before zh_CN, and the broad "ID" substring
            // test runs last, so the earlier branches win on overlap.
            if (locale.contains("zh_TW") || locale.contains("zh_HK")) {
                curLang = "zh-Hant"
            } else if (locale.contains("zh_CN")) {
                curLang = "zh"
            } else if (locale.contains("ID")) {
                curLang = "id"
            }
            return curLang
        }

        /**
         * 验证两点距离是否在指定误差内
         *
         * @param x1        - 第一个点的X坐标
         * @param y1        - 第一个点的Y坐标
         * @param x2        - 第二个点的X坐标
         * @param y2        - 第二个点的Y坐标
         * @param tolerance - 允许的误差范围（浮点数）
         * @return 如果 abs(x1-x2) <= tolerance 且 abs(y1-y2) <= tolerance 返回true，否则false
         *
         */
        fun isClose(x1: Float, y1: Float, x2: Float, y2: Float, tolerance: Float): Boolean {
            // The test is a square box of half-width tolerance, not a circular distance: points
            // (0,0) and (3,3) with tolerance 3 count as close although they lie about 4.24 apart.
            val threshold = tolerance
            // 检查X轴方向的差值
            val xDiff = Math.abs(x1 - x2)
            // 检查Y轴方向的差值
            val yDiff = Math.abs(y1 - y2)
            // 同时满足两个条件才返回true
            return xDiff <= threshold && yDiff <= threshold
        }

        /**
         * Math.round on a Float already returns Int and saturates at the Int bounds, so only NaN
         * needs an explicit rejection here.
         */
        fun roundFloat(a: Float): Int {
            if (a.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            return Math.round(a)
        }

        /**
         * Math.round on a Double returns a Long, so the value is clamped to the Int range first.
         * For example, 3e9 yields Int.MAX_VALUE, and 2.5 rounds to 3 while -2.5 rounds to -2
         * (halves go toward positive infinity).
         */
        fun roundToInt(a: Double): Int {
            if (a.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            if (a > Int.MAX_VALUE) {
                return Int.MAX_VALUE
            }
            return if (a < Int.MIN_VALUE) {
                Int.MIN_VALUE
            } else Math.round(a).toInt()
        }

        /**
         * Nullable Boolean, so it has three states: null means not decided yet, as opposed to true
         * or false.
         */
        @JvmField
        var isReady: Boolean? = null

        /**
         * Shared application context held in a static field; it stays null until something assigns
         * it.
         */
        @JvmField
        var appContext: Context? = null

        /**
         * Root for every note and typeface path below. Until it is set, joinPath receives an empty
         * first segment.
         */
        @JvmField
        var noteRootDir: String = ""

        /**
         * Root for temporary PNG files written by saveBitmapPng.
         */
        @JvmField
        var bitmapCacheDir: String = ""

        /**
         * Collects the whole rest of the stream through a 4096-byte buffer. The stream is left
         * open, so the caller closes it.
         */
        @Throws(IOException::class)
        fun readAllBytes(stream: InputStream): ByteArray {
            val out = ByteArrayOutputStream()
            val buffer = ByteArray(4096)
            while (true) {
                val read = stream.read(buffer, 0, 4096)
                // Only -1 ends the loop. A read of 0 bytes just goes around again.
                if (read < 0) {
                    return out.toByteArray()
                }
                out.write(buffer, 0, read)
            }
        }

        // Reads until length bytes arrived or the stream ended; returns the count read
        @Throws(IOException::class)
        fun readFully(stream: InputStream, buffer: ByteArray, length: Int): Int {
            // When length is 0 the loop never runs and 0 is returned. When the stream ends early,
            // the partial count tells the caller how much of buffer is valid.
            var total = 0
            while (total < length) {
                val read = stream.read(buffer, total, length - total)
                if (read < 0) {
                    break
                }
                total += read
            }
            return total
        }

        /**
         * Maps an index one step outside either end back into range: with size 5, -1 gives 4 and 5
         * gives 0. It covers indexes from -size upward, because Kotlin's % keeps the sign of the
         * dividend.
         */
        fun wrapIndex(index: Int, size: Int): Int {
            // Guards the modulo against division by zero, so an empty collection yields index 0.
            if (size == 0) {
                return 0
            }
            return (index + size) % size
        }

        /**
         * Each note lives in its own folder, <noteRootDir>/res/Note/<l>/, which holds note.json,
         * the preview and the bitmap resources named by the two helpers below.
         */
        fun getNoteJsonFile(l: Long): File {
            return File(AppUtil.joinPath(noteRootDir, "res", "Note", l.toString(), "note.json"))

        }

        /**
         * Same per-note folder as getNoteJsonFile, with the caller's bitmapId as the file name.
         * The folder is not created here.
         */
        fun getNoteResourcePath(l: Long, bitmapId: String): String {
            return AppUtil.joinPath(noteRootDir, "res", "Note", l.toString(), bitmapId)
        }

        /**
         * Fixed file name "preview" inside the note folder. No extension is added.
         */
        fun getNotePreviewPath(l: Long): String {
            return AppUtil.joinPath(noteRootDir, "res", "Note", l.toString(), "preview")
        }

        /**
         * Unlike the note helpers, this one creates the Typeface directory on every call, so a
         * caller can write a downloaded font straight to the returned File.
         */
        fun getTypefaceFile(fileName: String): File {
            val typefacePath = AppUtil.joinPath(noteRootDir, "res", "Typeface", fileName)
            val ret = File(typefacePath)
            // Runs even when the caller only wants to test whether the font exists, so a lookup
            // alone creates the folder.
            AppUtil.ensureParentDirectory(ret)
            return ret
        }

        /**
         * The typeface a text element names: DEFAULT for no name, the downloaded font file when it
         * is there, else the named family.
         */
        fun getTypeface(fontName: String): Typeface {
            if (fontName.isEmpty()) return Typeface.DEFAULT
            // getTypefaceFile creates the font folder as a side effect of this lookup.
            val file = getTypefaceFile(fontName)
            // The length check keeps an empty file, such as one left by a failed download, from
            // being loaded as a font. Such a file falls through to the family-name path instead.
            if (file.isFile && file.length() > 0) return Typeface.createFromFile(file)
            return Typeface.create(fontName, Typeface.NORMAL)
        }

        /**
         * Writes temp/<an>.png under bitmapCacheDir, replacing any earlier file with the same an.
         * Returns that path, or null when opening or writing threw or the encoding failed.
         */
        fun saveBitmapPng(an: Long, bitmap: Bitmap): String? {
            // The file name depends only on an, which is why a second save with the same an
            // overwrites the first.
            val res = AppUtil.joinPath(bitmapCacheDir, "temp", "$an.png")
            val file = File(res)
            // Creates temp/ on demand, so the first save works without any setup step.
            AppUtil.ensureParentDirectory(file)
            var saved = false
            try {
                // Android ignores the quality argument for PNG, which is lossless. use closes the
                // stream before the result is returned, including when compress throws.
                FileOutputStream(file).use { out ->
                    saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // saved stays false both when compress reports failure and when the catch block ran.
            return if (saved) res else null
        }

        /**
         * 设置颜色过滤后的图片到 ImageView
         */
        fun setTintedImage(
            view: ImageView,
            tintColor: Int
        ) {
            // 获取原始 Bitmap
            val originalBitmap = BitmapFactory.decodeResource(
                view.context.resources,
                R.mipmap.demo_filter
            )

            // 应用颜色过滤
            val tintedBitmap = ImageFilter.filterBitmap((originalBitmap!!.width), originalBitmap, tintColor
            )
            // 设置到 ImageView
            view.setImageBitmap(tintedBitmap)
        }


        /**
         * 生成带按下/未按下状态的单色ColorStateList
         * @param baseColor 基础颜色
         */
        fun createPressedColors(baseColor: Int): ColorStateList {
            // ColorStateList uses the first row whose states all match, so the disabled rows sit
            // on top and win over pressed or checked. The offsets are added to baseColor, so they
            // act as alpha only when baseColor is a plain RGB value: 0x3366CC gives 0x563366CC
            // when disabled and checked, and 0x673366CC when pressed. The checked row ORs in full
            // opacity, and unchecked uses a fixed light grey.
            return ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_enabled, android.R.attr.state_checked), // 禁用选中
                    intArrayOf(-android.R.attr.state_enabled),                              // 禁用未选中
                    intArrayOf(android.R.attr.state_pressed, -android.R.attr.state_checked), // 按下未选中
                    intArrayOf(android.R.attr.state_pressed, android.R.attr.state_checked),  // 按下选中
                    intArrayOf(android.R.attr.state_checked),                               // 选中状态
                    intArrayOf(-android.R.attr.state_checked)                               // 未选中状态
                ),
                intArrayOf(
                    baseColor + 0x56000000,     // 禁用选中
                    0xFFBABABA.toInt(),       // 禁用未选中
                    baseColor + 0x67000000,     // 按下未选中
                    baseColor + 0x67000000,                 // 按下选中
                    baseColor.or(0xFF000000.toInt()),                // 选中状态
                    0xFFEEEEEE.toInt()            // 未选中
                )
            )
        }

        /**
         * Same first-match ordering as createPressedColors. Only checked rows take baseColor plus
         * an alpha offset (0x1F disabled, 0x30 pressed or plain checked). Unchecked rows use fixed
         * translucent black at alpha 0x10 (disabled) or 0x20.
         */
        fun createCheckedColors(baseColor: Int): ColorStateList {
            return ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_enabled, android.R.attr.state_checked), // 禁用选中
                    intArrayOf(-android.R.attr.state_enabled),                              // 禁用未选中
                    intArrayOf(android.R.attr.state_checked, android.R.attr.state_pressed),  // 按下选中
                    intArrayOf(-android.R.attr.state_checked, android.R.attr.state_pressed), // 按下未选中
                    intArrayOf(android.R.attr.state_checked),                               // 选中状态
                    intArrayOf(-android.R.attr.state_checked)                               // 未选中状态
                ),
                intArrayOf(
                    baseColor + 0x1F000000,     // 禁用选中
                    0x10000000,       // 禁用未选中
                    baseColor + 0x30000000,     // 按下选中
                    0x20000000,     // 按下未选中
                    baseColor + 0x30000000,     // 选中状态
                    0x20000000,            // 未选中
                )
            )
        }

        /**
         * Installs a fresh TutorialBannerAdapter, sets the paging options, attaches the click
         * listener and calls view.c() last. Every option is set before that final call.
         */
        fun setupBanner(view: BannerViewPager, listener: TutorialListener) {
            // The adapter is assigned first so that the read of view.i further down finds it.
            view.i = TutorialBannerAdapter()
            // Page margin comes from the dp_35 dimension of the shared common resources, converted
            // to whole pixels.
            val pageMargin = view.resources.getDimensionPixelOffset(com.brabenia.common.R.dimen.dp_35)
            val manager = view.g
            manager.options.pageMargin = pageMargin
            // manager is the same object as view.g, so these four settings all go through one
            // options holder: 800 for scrollDuration, 2000 for interval, pageStyle 8 and a 0.85
            // page scale.
            manager.bannerOptions().scrollDuration = 800
            view.g.bannerOptions().interval = 2000
            view.g.bannerOptions().pageStyle = 8
            view.g.bannerOptions().pageScale = 0.85f
            // Read back as a nullable, so the listener is attached only when an adapter is
            // present.
            val adapter = view.i
            if (adapter != null) {
                adapter.c = TutorialPageClickListener(view, listener)
            }
            // Called only after the adapter, options and listener are in place.
            view.c()
        }

        /**
         * z = x + y over five 32-bit words, least significant first. Each word is zero-extended
         * through WORD_MASK, and the high half of c carries into the next word. The return value
         * is the final carry, 0 or 1. Example: x[0] = 0xFFFFFFFF and y[0] = 1 give z[0] = 0 and a
         * carry of 1 into z[1].
         */
        fun addWords(x: IntArray, y: IntArray, z: IntArray): Int {
            var c = 0L
            // c starts at 0, so this line is a plain sum. A sum of two masked words fits in 33
            // bits, so it cannot overflow the Long.
            c += (x[0].toLong() and WORD_MASK) + (y[0].toLong() and WORD_MASK)
            z[0] = c.toInt()
            c = (c shr 32) + (x[1].toLong() and WORD_MASK) + (y[1].toLong() and WORD_MASK)
            z[1] = c.toInt()
            c = (c shr 32) + (x[2].toLong() and WORD_MASK) + (y[2].toLong() and WORD_MASK)
            z[2] = c.toInt()
            c = (c shr 32) + (x[3].toLong() and WORD_MASK) + (y[3].toLong() and WORD_MASK)
            z[3] = c.toInt()
            c = (c shr 32) + (x[4].toLong() and WORD_MASK) + (y[4].toLong() and WORD_MASK)
            z[4] = c.toInt()

            // The bits left above word 4 form the carry out of the 160-bit sum.
            return (c shr 32).toInt()
        }

        // z = x + y + z
        fun addThreeWords(x: IntArray, y: IntArray, z: IntArray): Int {
            var c = 0L
            c += (x[0].toLong() and WORD_MASK) + (y[0].toLong() and WORD_MASK) + (z[0].toLong() and WORD_MASK)
            z[0] = c.toInt()
            c = (c shr 32) + (x[1].toLong() and WORD_MASK) + (y[1].toLong() and WORD_MASK) + (z[1].toLong() and WORD_MASK)
            z[1] = c.toInt()
            c = (c shr 32) + (x[2].toLong() and WORD_MASK) + (y[2].toLong() and WORD_MASK) + (z[2].toLong() and WORD_MASK)
            z[2] = c.toInt()
            c = (c shr 32) + (x[3].toLong() and WORD_MASK) + (y[3].toLong() and WORD_MASK) + (z[3].toLong() and WORD_MASK)
            z[3] = c.toInt()
            c = (c shr 32) + (x[4].toLong() and WORD_MASK) + (y[4].toLong() and WORD_MASK) + (z[4].toLong() and WORD_MASK)
            z[4] = c.toInt()

            // Three masked words plus a carry can reach about 3·2^32, so the returned carry ranges
            // from 0 to 2. z can be passed as the same array as x or y.
            return (c shr 32).toInt()
        }

        /**
         * Every entry in the shared LabelViewGroup.attributeList with a matching viewId receives
         * every field of attribute; the loop does not stop at the first match. When nothing
         * matches, nothing changes.
         */
        fun applyAttribute(attribute: ViewAttribute) {
            for (border in LabelViewGroup.attributeList) {
                // Entries are matched by viewId alone.
                if (border.viewId != attribute.viewId) {
                    continue
                }
                border.text = attribute.text
                border.textSize = attribute.textSize
                border.width = attribute.width
                border.height = attribute.height
                border.textLineSpace = attribute.textLineSpace
                border.textWordSpace = attribute.textWordSpace
                border.prefix = attribute.prefix
                border.isDate = attribute.isDate
                border.isTime = attribute.isTime
                border.textStyle = attribute.textStyle
                border.textAlignment = attribute.textAlignment
                border.isPaintFlags = attribute.isPaintFlags
                border.rotationAngle = attribute.rotationAngle
                border.xPosition = attribute.xPosition
                border.yPosition = attribute.yPosition
                // Writes back the viewId that was just matched, so the value stays the same.
                border.viewId = attribute.viewId
                border.isSelect = attribute.isSelect
                border.isDelete = attribute.isDelete
                border.isLock = attribute.isLock
                border.isClear = attribute.isClear
                border.clearList = attribute.clearList
                border.viewType = attribute.viewType
                border.codeFormat = attribute.codeFormat
                border.codeType = attribute.codeType
                border.barcodeTextPosition = attribute.barcodeTextPosition
                border.picturePath = attribute.picturePath
                border.pictureContrast = attribute.pictureContrast
                border.pictureFilter = attribute.pictureFilter
                border.borderSrc = attribute.borderSrc
                border.shapeIsFill = attribute.shapeIsFill
                border.shapeType = attribute.shapeType
                border.shapeBorderStyle = attribute.shapeBorderStyle
                border.shapeBorderWidthMM = attribute.shapeBorderWidthMM
                border.lineIntervals = attribute.lineIntervals
                border.lineWidthMM = attribute.lineWidthMM
                border.isRatio = attribute.isRatio
                border.dateFormat = attribute.dateFormat
                border.timeFormat = attribute.timeFormat
                border.fontName = attribute.fontName
                border.fontUrl = attribute.fontUrl
                border.excelKey = attribute.excelKey
                border.position = attribute.position
                border.dateStr = attribute.dateStr
                border.timeStr = attribute.timeStr
                border.isDateOpen = attribute.isDateOpen
                border.isTimeOpen = attribute.isTimeOpen
                border.setDateStr = attribute.setDateStr
                border.setTimeStr = attribute.setTimeStr
                border.lineSpacingAbsolute = attribute.lineSpacingAbsolute
                border.isInverse = attribute.isInverse
                border.edgeInsets = attribute.edgeInsets
                border.isShowText = attribute.isShowText
            }
        }

        /**
         * Builds a new ViewAttribute from the same field values. Each value is passed as is, so
         * any mutable object among them, such as clearList or edgeInsets, is shared by the clone
         * and the source.
         */
        fun cloneAttribute(attribute: ViewAttribute): ViewAttribute {
            return ViewAttribute(
                text = attribute.text,
                textSize = attribute.textSize,
                width = attribute.width,
                height = attribute.height,
                textLineSpace = attribute.textLineSpace,
                textWordSpace = attribute.textWordSpace,
                prefix = attribute.prefix,
                isDate = attribute.isDate,
                isTime = attribute.isTime,
                textStyle = attribute.textStyle,
                textAlignment = attribute.textAlignment,
                isPaintFlags = attribute.isPaintFlags,
                rotationAngle = attribute.rotationAngle,
                xPosition = attribute.xPosition,
                yPosition = attribute.yPosition,
                viewId = attribute.viewId,
                isSelect = attribute.isSelect,
                isDelete = attribute.isDelete,
                isLock = attribute.isLock,
                isClear = attribute.isClear,
                clearList = attribute.clearList,
                viewType = attribute.viewType,
                codeFormat = attribute.codeFormat,
                codeType = attribute.codeType,
                barcodeTextPosition = attribute.barcodeTextPosition,
                picturePath = attribute.picturePath,
                pictureContrast = attribute.pictureContrast,
                pictureFilter = attribute.pictureFilter,
                borderSrc = attribute.borderSrc,
                shapeIsFill = attribute.shapeIsFill,
                shapeType = attribute.shapeType,
                shapeBorderStyle = attribute.shapeBorderStyle,
                shapeBorderWidthMM = attribute.shapeBorderWidthMM,
                lineIntervals = attribute.lineIntervals,
                lineWidthMM = attribute.lineWidthMM,
                isRatio = attribute.isRatio,
                dateFormat = attribute.dateFormat,
                timeFormat = attribute.timeFormat,
                fontName = attribute.fontName,
                fontUrl = attribute.fontUrl,
                excelKey = attribute.excelKey,
                position = attribute.position,
                dateStr = attribute.dateStr,
                timeStr = attribute.timeStr,
                isDateOpen = attribute.isDateOpen,
                isTimeOpen = attribute.isTimeOpen,
                setDateStr = attribute.setDateStr,
                setTimeStr = attribute.setTimeStr,
                lineSpacingAbsolute = attribute.lineSpacingAbsolute,
                isInverse = attribute.isInverse,
                edgeInsets = attribute.edgeInsets,
                isShowText = attribute.isShowText
            )
        }

        /**
         * z = x - y over five words. c is a signed Long, and shr is an arithmetic shift, so a
         * borrow moves up as -1. The result is 0 or -1 (borrow out). Example: x = 0 and y = 1 set
         * every word of z to 0xFFFFFFFF and return -1.
         */
        fun subtractWords(x: IntArray, y: IntArray, z: IntArray): Int {
            var c = 0L
            // The difference of two masked words lies between -(2^32-1) and 2^32-1, so the low 32
            // bits are the result word and the sign of the high part is the borrow.
            c += (x[0].toLong() and WORD_MASK) - (y[0].toLong() and WORD_MASK)
            z[0] = c.toInt()
            c = (c shr 32) + (x[1].toLong() and WORD_MASK) - (y[1].toLong() and WORD_MASK)
            z[1] = c.toInt()
            c = (c shr 32) + (x[2].toLong() and WORD_MASK) - (y[2].toLong() and WORD_MASK)
            z[2] = c.toInt()
            c = (c shr 32) + (x[3].toLong() and WORD_MASK) - (y[3].toLong() and WORD_MASK)
            z[3] = c.toInt()
            c = (c shr 32) + (x[4].toLong() and WORD_MASK) - (y[4].toLong() and WORD_MASK)
            z[4] = c.toInt()

            // Returns -1 when y > x as unsigned 160-bit numbers, otherwise 0.
            return (c shr 32).toInt()
        }

        // result of subtracting x from y
        fun subtractWordsReversed(x: IntArray, y: IntArray) {
            // Same borrow chain as subtractWords, but the result overwrites y and the final borrow
            // is dropped, so y wraps modulo 2^160 when x > y.
            var c = 0L
            c += (y[0].toLong() and WORD_MASK) - (x[0].toLong() and WORD_MASK)
            y[0] = c.toInt()
            c = (c shr 32) + (y[1].toLong() and WORD_MASK) - (x[1].toLong() and WORD_MASK)
            y[1] = c.toInt()
            c = (c shr 32) + (y[2].toLong() and WORD_MASK) - (x[2].toLong() and WORD_MASK)
            y[2] = c.toInt()
            c = (c shr 32) + (y[3].toLong() and WORD_MASK) - (x[3].toLong() and WORD_MASK)
            y[3] = c.toInt()
            c = (c shr 32) + (y[4].toLong() and WORD_MASK) - (x[4].toLong() and WORD_MASK)
            y[4] = c.toInt()
        }

        /**
         * z = x * y as a 320-bit product, so z needs ten words. Despite their names, x_0..x_4 hold
         * the words of y and y_0 holds one word of x at a time. The first row writes z[0..5]
         * outright, and each later row adds one word higher.
         */
        fun multiplyWords(x: IntArray, y: IntArray, z: IntArray) {
            // y is zero-extended once and reused by every row.
            val x_0 = y[0].toLong() and WORD_MASK
            val x_1 = y[1].toLong() and WORD_MASK
            val x_2 = y[2].toLong() and WORD_MASK
            val x_3 = y[3].toLong() and WORD_MASK
            val x_4 = y[4].toLong() and WORD_MASK
            // A word times a word plus two words of carry stays below 2^64, so the unsigned shifts
            // below never lose bits.
            var y_0 = x[0].toLong() and WORD_MASK
            var c = y_0 * x_0
            z[0] = c.toInt()
            c = (c ushr 32) + y_0 * x_1
            z[1] = c.toInt()
            c = (c ushr 32) + y_0 * x_2
            z[2] = c.toInt()
            c = (c ushr 32) + y_0 * x_3
            z[3] = c.toInt()
            c = (c ushr 32) + y_0 * x_4
            z[4] = c.toInt()
            // The top carry of the first row initialises z[5] before later rows add into it.
            z[5] = (c ushr 32).toInt()

            // Rows 1 to 4 each add x[i] * y into z[i..i+5]. z[i+5] has not been written yet at
            // that point, so it is set rather than added.
            for (i in 1 .. 5 - 1) {
                y_0 = x[i].toLong() and WORD_MASK
                // Accumulates into the words the earlier rows left in z.
                c = y_0 * x_0 + (z[i].toLong() and WORD_MASK)
                z[i] = c.toInt()
                c = (c ushr 32) + y_0 * x_1 + (z[i + 1].toLong() and WORD_MASK)
                z[i + 1] = c.toInt()
                c = (c ushr 32) + y_0 * x_2 + (z[i + 2].toLong() and WORD_MASK)
                z[i + 2] = c.toInt()
                c = (c ushr 32) + y_0 * x_3 + (z[i + 3].toLong() and WORD_MASK)
                z[i + 3] = c.toInt()
                c = (c ushr 32) + y_0 * x_4 + (z[i + 4].toLong() and WORD_MASK)
                z[i + 4] = c.toInt()
                // For i = 4 this writes z[9], the highest word of the product.
                z[i + 5] = (c ushr 32).toInt()
            }
        }

        /**
         * z += x * y, where z is ten words and already holds a value. Returns the carry out of
         * z[9]. As in multiplyWords, x_0..x_4 are the words of y.
         */
        fun multiplyAddWords(x: IntArray, y: IntArray, z: IntArray): Int {
            val x_0 = y[0].toLong() and WORD_MASK
            val x_1 = y[1].toLong() and WORD_MASK
            val x_2 = y[2].toLong() and WORD_MASK
            val x_3 = y[3].toLong() and WORD_MASK
            val x_4 = y[4].toLong() and WORD_MASK
            var c = 0L
            var y_0 = x[0].toLong() and WORD_MASK
            // c starts at 0, so this is the first row's lowest product plus the existing z[0].
            c += y_0 * x_0 + (z[0].toLong() and WORD_MASK)
            z[0] = c.toInt()
            c = (c ushr 32) + y_0 * x_1 + (z[1].toLong() and WORD_MASK)
            z[1] = c.toInt()
            c = (c ushr 32) + y_0 * x_2 + (z[2].toLong() and WORD_MASK)
            z[2] = c.toInt()
            c = (c ushr 32) + y_0 * x_3 + (z[3].toLong() and WORD_MASK)
            z[3] = c.toInt()
            c = (c ushr 32) + y_0 * x_4 + (z[4].toLong() and WORD_MASK)
            z[4] = c.toInt()
            // Unlike in multiplyWords, z[5] already holds data, so the row carry is added to it,
            // and whatever overflows is kept in c for the next row.
            c = (c ushr 32) + (z[5].toLong() and WORD_MASK)
            z[5] = c.toInt()
            c = c ushr 32

            for (i in 1 .. 5 - 1) {
                // The overflow from the previous row must join at z[i+5], one word above where
                // this row's chain ends.
                val carry = c
                y_0 = x[i].toLong() and WORD_MASK
                c = y_0 * x_0 + (z[i].toLong() and WORD_MASK)
                z[i] = c.toInt()
                c = (c ushr 32) + y_0 * x_1 + (z[i + 1].toLong() and WORD_MASK)
                z[i + 1] = c.toInt()
                c = (c ushr 32) + y_0 * x_2 + (z[i + 2].toLong() and WORD_MASK)
                z[i + 2] = c.toInt()
                c = (c ushr 32) + y_0 * x_3 + (z[i + 3].toLong() and WORD_MASK)
                z[i + 3] = c.toInt()
                c = (c ushr 32) + y_0 * x_4 + (z[i + 4].toLong() and WORD_MASK)
                z[i + 4] = c.toInt()
                c = (c ushr 32) + (z[i + 5].toLong() and WORD_MASK)
                // The saved row overflow joins here, after this row's own carry, and the new
                // overflow passes on to the next row.
                c = c + carry
                z[i + 5] = c.toInt()
                c = c ushr 32
            }

            // After row 4, c holds the carry out of z[9]; for operands where the true sum fits in
            // 320 bits it is 0.
            return c.toInt()
        }

        /**
         * z = x², ten words. The squares of x[1..4] are first stored shifted right by one bit. The
         * cross products x[i]·x[j] with i<j are then added once each, and the whole sum is shifted
         * left by one bit. That shift doubles the cross products and restores the squares in the
         * same step. x[0]² is kept unshifted and added last.
         */
        fun squareWords(x: IntArray, z: IntArray) {
            val x_0 = x[0].toLong() and WORD_MASK
            // Holds the low word of the previous, higher square, so that its bit 0 can move into
            // the top of the next word down when the value is halved.
            var x_vMask = 0
            var x_v = 4
            var vDelta = 10
            // Runs for x_v = 4, 3, 2 and 1. It fills z[9] down to z[2] with the halved squares,
            // and x_vMask ends holding the low word of x[1]².
            while (true) {
                val y_i = x[x_v].toLong() and WORD_MASK
                val c_1 = y_i * y_i

                // The top word of square x_v, halved, with bit 0 of the square above placed in bit
                // 31.
                z[vDelta - 1] = x_vMask shl 31 or (c_1 ushr 33).toInt()
                vDelta -= 2

                // The lower word of the halved square. Its lost bit 0 survives in x_vMask for the
                // next step down.
                z[vDelta] = (c_1 ushr 1).toInt()
                x_vMask = c_1.toInt()

                x_v--
                if (x_v <= 0) {
                    break
                }
            }

            // x[0]² is not halved. Its low word goes straight into z[0], and its bits 32 and up
            // join the halved data through c1.
            val c0 = x_0 * x_0
            z[0] = c0.toInt()
            val x_1 = x[1].toLong() and WORD_MASK
            val z_2 = z[2].toLong() and WORD_MASK
            // Starts the cross-product chain at word 1. It combines the halved top part of x[0]²,
            // the halved leftover bit of x[1]² and x[1]·x[0].
            val c1 = ((c0 ushr 33) or ((x_vMask shl 31).toLong() and WORD_MASK)) + x_1 * x_0
            val w1 = c1.toInt()
            // Bit 32 of x[0]² is put back here, because ushr 33 dropped it before the doubling.
            z[1] = (w1 shl 1) or ((c0 ushr 32).toInt() and 1)
            val x_2 = x[2].toLong() and WORD_MASK
            val z_3 = z[3]
            val z_4 = z[4].toLong() and WORD_MASK
            val c2 = z_2 + (c1 ushr 32) + x_2 * x_0
            val w2 = c2.toInt()
            z[2] = (w1 ushr 31) or (w2 shl 1)
            val c3 = x_2 * x_1 + (c2 ushr 32) + (z_3.toLong() and WORD_MASK)
            val z_4c = z_4 + (c3 ushr 32)
            val x_3 = x[3].toLong() and WORD_MASK
            val z_5 = (z[5].toLong() and WORD_MASK) + (z_4c ushr 32)
            val z_6 = (z[6].toLong() and WORD_MASK) + (z_5 ushr 32)
            val c4 = x_3 * x_0 + (c3 and WORD_MASK)
            val w3 = c4.toInt()
            z[3] = (w2 ushr 31) or (w3 shl 1)
            val c5 = x_3 * x_1 + (c4 ushr 32) + (z_4c and WORD_MASK)
            val c6 = x_3 * x_2 + (c5 ushr 32) + (z_5 and WORD_MASK)
            val z_6c = z_6 + (c6 ushr 32)
            val x_4 = x[4].toLong() and WORD_MASK
            val z_7 = (z[7].toLong() and WORD_MASK) + (z_6c ushr 32)
            val z_8 = (z[8].toLong() and WORD_MASK) + (z_7 ushr 32)
            val c7 = x_0 * x_4 + (c5 and WORD_MASK)
            val w4 = c7.toInt()
            z[4] = (w4 shl 1) or (w3 ushr 31)
            val c8 = x_4 * x_1 + (c7 ushr 32) + (c6 and WORD_MASK)
            val c9 = x_4 * x_2 + (c8 ushr 32) + (z_6c and WORD_MASK)
            val c10 = x_4 * x_3 + (c9 ushr 32) + (z_7 and WORD_MASK)
            val z_8c = z_8 + (c10 ushr 32)
            val w5 = c8.toInt()
            z[5] = (w5 shl 1) or (w4 ushr 31)
            val w6 = c9.toInt()
            z[6] = (w5 ushr 31) or (w6 shl 1)
            val w7 = c10.toInt()
            z[7] = (w6 ushr 31) or (w7 shl 1)
            val w8 = z_8c.toInt()
            z[8] = (w7 ushr 31) or (w8 shl 1)
            // The top word is doubled together with its incoming carry, taking bit 31 of the word
            // below. Any overflow above 320 bits is lost.
            z[9] = ((z[9] + (z_8c ushr 32).toInt()) shl 1) or (w8 ushr 31)
        }

        /**
         * Wraps a post-quantum public key in a SubjectPublicKeyInfo, choosing the algorithm
         * identifier by the runtime class of param. Key bytes are cloned before wrapping. A key
         * type that matches no branch raises IOException.
         */
        @Throws(IOException::class)
        fun createKeyInfo(param: KeyParameters): PublicKeyInfo {
            // The algorithm identifier comes from KeyAlgorithms, keyed on the security category,
            // and the raw public data is used as the key bits with no extra parameters.
            if (param is LatticePublicKey) {
                val algorithm = KeyAlgorithms.lookupAlgorithm(param.securityCategory)
                // Clones the key bytes so the encoded key does not share its array with the
                // parameter object.
                val bytes = ByteArrays.clone(param.publicData)
                return PublicKeyInfo(algorithm, bytes)
            } else if (param is SphincsPublicKey) {
                val sphincs256 = PqcObjectIds.sphincs256
                val digest = KeyAlgorithms.lookupSphincsDigest(param.treeDigest)
                val keyParams = SphincsKeyParams(digest)
                val algorithm = AlgorithmId(sphincs256, keyParams)
                val bytes = ByteArrays.clone(param.keyData)
                return PublicKeyInfo(algorithm, bytes)
            } else if (param is NewHopePublicKey) {
                val algorithm = AlgorithmId(PqcObjectIds.newHope)
                val bytes = ByteArrays.clone(param.pubData)
                return PublicKeyInfo(algorithm, bytes)
            } else if (param is LmsPublicKey) {
                // LMS and HSS keys share one layout: a four-byte big-endian prefix followed by the
                // encoded LMS key, inside an octet string.
                val bOS = ByteArrayOutputStream()
                // These four writes form the prefix 00 00 00 01, a big-endian 1, for a single LMS
                // key.
                bOS.write(0)
                bOS.write(0)
                bOS.write(0)
                bOS.write(1)
                try {
                    bOS.write(param.encoded)
                } catch (e: Exception) {
                    throw RuntimeException(e.message, e)
                }

                val bytes = bOS.toByteArray()
                val algorithm = AlgorithmId(PkcsObjectIds.id_alg_hss_lms_hashsig)
                return PublicKeyInfo(algorithm, OctetString(bytes))
            } else if (param is HssPublicKey) {
                val bOS = ByteArrayOutputStream()
                // HSS writes param.l big-endian as its prefix in place of the fixed 1. For
                // example, a value of 2 gives 00 00 00 02.
                val q = param.l
                bOS.write((q ushr 24))
                bOS.write((q ushr 16))
                bOS.write((q ushr 8))
                bOS.write((q))
                val key = param.lmsPublicKey
                try {
                    bOS.write(key.encoded)
                } catch (e: Exception) {
                    throw RuntimeException(e.message, e)
                }
                val bytes = bOS.toByteArray()
                val algorithm = AlgorithmId(PkcsObjectIds.id_alg_hss_lms_hashsig)
                return PublicKeyInfo(algorithm, OctetString(bytes))
            } else if (param is XmssPublicKey) {
                // If the full serialized key is longer than seed plus root, it carries more than
                // those two fields. In that case the whole encoding goes out under
                // XmssObjectIds.id_alg_xmss. Otherwise it uses the parameterised xmss form.
                val idxBytes = ByteArrays.clone(param.publicSeed)
                val rootBytes = ByteArrays.clone(param.root)
                val full: ByteArray = param.toByteArray()
                // Only the lengths are compared. A full encoding exactly seed plus root long takes
                // the parameterised path.
                if (full.size > idxBytes.size + rootBytes.size) {
                    val algorithm = AlgorithmId(XmssObjectIds.id_alg_xmss)
                    return PublicKeyInfo(algorithm, OctetString(full))
                }
                // Height and the tree digest identifier become the algorithm parameters, and the
                // seed and root become the structured key.
                val algorithm = AlgorithmId(
                    PqcObjectIds.xmss,
                    XmssKeyParams(
                        param.parameters.height,
                        KeyAlgorithms.lookupDigest(param.treeDigest)
                    )
                )
                return PublicKeyInfo(algorithm, XmssPublicKeyData(idxBytes, rootBytes))
            } else if (param is XmssMtPublicKey) {
                // Same length rule as the XMSS branch, using the xmssmt identifiers and adding the
                // layer count to the parameters.
                val idxBytes = ByteArrays.clone(param.publicSeed)
                val root = param.root
                val rootBytes = ByteArrays.clone(root)
                val full: ByteArray = param.toByteArray()
                // Seed and root are cloned again for keyData below, so the structured key gets
                // arrays of its own.
                if (full.size > idxBytes.size + rootBytes.size) {
                    val algorithm = AlgorithmId(XmssObjectIds.id_alg_xmssmt)
                    return PublicKeyInfo(algorithm, OctetString(full))
                }
                val parameters = param.parameters
                val algorithm = AlgorithmId(
                    PqcObjectIds.xmss_mt,
                    XmssMtKeyParams(
                        parameters.height, parameters.layers, KeyAlgorithms.lookupDigest(param.treeDigest)
                    )
                )
                val keyData = XmssMtPublicKeyData(
                    ByteArrays.clone(param.publicSeed),
                    ByteArrays.clone(root)
                )
                return PublicKeyInfo(algorithm, keyData)
            } else {
                // Reached for any parameter type not listed above, including other key kinds.
                throw IOException("key parameters not recognized")
            }
        }

        /**
         * Builds a width×height bit matrix by sampling image at the centre of each target cell,
         * mapped through a projective transform. Points just off the image by one pixel are pulled
         * onto the edge. Any larger overshoot, and any empty target size, raises
         * NotFoundException.
         */
        @Throws(NotFoundException::class)
        fun sampleGrid(image: BitGrid, width: Int, height: Int, transform: PerspectiveMapping): BitGrid {
            // Rejects an empty target before any allocation.
            if (width <= 0 || height <= 0) {
                throw NotFoundException.getNotFoundInstance()
            }
            val bits = BitGrid(width, height)
            // Packs x,y pairs, so a row of width cells needs 2·width floats. For width 3 the row
            // starts as (0.5,y+0.5), (1.5,y+0.5), (2.5,y+0.5).
            val max = width * 2
            val points = FloatArray(max)
            // One row at a time, reusing points. Each pass rewrites every slot before the slots
            // are read.
            for (y in 0 until height) {
                val rowCenter = y + 0.5f
                for (x in 0 until max step 2) {
                    // Cell centres: x/2 is the cell column, and 0.5 moves to its middle.
                    points[x] = (x / 2) + 0.5f
                    points[x + 1] = rowCenter
                }
                // Map the sample points through the perspective transform
                val last = max - 1
                for (j in 0 until last step 2) {
                    val px = points[j]
                    val py = points[j + 1]
                    // Homogeneous divide of the projective mapping. Both output coordinates share
                    // this denominator.
                    val denominator = transform.a23 * py + transform.a13 * px + transform.a33
                    points[j] = (transform.a21 * py + transform.a11 * px + transform.a31) / denominator
                    points[j + 1] = (transform.a22 * py + transform.a12 * px + transform.a32) / denominator
                }
                val imageWidth = image.width
                val imageHeight = image.height
                // Nudge points just outside the image back onto its edge, scanning from the start
                var nudged = true
                // Only the leading run of points is checked. The loop stops at the first point
                // whose x is inside the image and whose y needed no correction.
                var offset = 0
                while (offset < last && nudged) {
                    val px = points[offset].toInt()
                    val py = points[offset + 1].toInt()
                    // toInt truncates toward zero, so -0.7 becomes 0 and passes. Only values at or
                    // below -1, or at or past the size plus one, fail here.
                    if (px < -1 || px > imageWidth || py < -1 || py > imageHeight) {
                        throw NotFoundException.getNotFoundInstance()
                    }
                    // An x that truncates to exactly -1 or exactly imageWidth is off by one pixel
                    // and is clamped to 0 or imageWidth-1. For imageWidth 100, an x of 100.4
                    // becomes 99.
                    if (px == -1) {
                        points[offset] = 0.0f
                        nudged = true
                    } else if (px != imageWidth) {
                        nudged = false
                    } else {
                        points[offset] = (imageWidth - 1).toFloat()
                        nudged = true
                    }
                    // A y correction sets nudged again even when x was fine, so the scan continues
                    // past that point.
                    if (py == -1) {
                        points[offset + 1] = 0.0f
                        nudged = true
                    } else if (py == imageHeight) {
                        points[offset + 1] = (imageHeight - 1).toFloat()
                        nudged = true
                    }
                    offset += 2
                }
                // Same check, scanning from the end
                nudged = true
                // The mirror scan checks the trailing run, because perspective distortion pushes
                // points out of range mostly at the two ends of a row.
                offset = max - 2
                while (offset >= 0 && nudged) {
                    val px = points[offset].toInt()
                    val py = points[offset + 1].toInt()
                    if (px < -1 || px > imageWidth || py < -1 || py > imageHeight) {
                        throw NotFoundException.getNotFoundInstance()
                    }
                    if (px == -1) {
                        points[offset] = 0.0f
                        nudged = true
                    } else if (px != imageWidth) {
                        nudged = false
                    } else {
                        points[offset] = (imageWidth - 1).toFloat()
                        nudged = true
                    }
                    if (py == -1) {
                        points[offset + 1] = 0.0f
                        nudged = true
                    } else if (py == imageHeight) {
                        points[offset + 1] = (imageHeight - 1).toFloat()
                        nudged = true
                    }
                    offset -= 2
                }
                // Points in the middle of the row were not range-checked, so a bad read is caught
                // below and reported the same way.
                for (k in 0 until max step 2) {
                    try {
                        // A set image bit becomes a set bit at column k/2 of the current row.
                        if (image.get(points[k].toInt(), points[k + 1].toInt())) {
                            bits.set(k / 2, y)
                        }
                    } catch (e: ArrayIndexOutOfBoundsException) {
                        throw NotFoundException.getNotFoundInstance()
                    }
                }
            }
            return bits
        }

        /**
         * Zero-extends an Int to a Long, so -1 becomes 4294967295, the unsigned word value the
         * arithmetic helpers need.
         */
        private const val WORD_MASK = 0xFFFFFFFFL

        /**
         * Reads exactly five words, so x must have at least five.
         */
        fun isZero(x: IntArray): Boolean {
            for (i in 0 until 5) {
                if (x[i] != 0) {
                    return false
                }
            }
            return true
        }

        /**
         * Tests nine longs, a width separate from the five-word helpers.
         */
        fun isZeroLong(x: LongArray): Boolean {
            for (i in 0 until 9) {
                if (x[i] != 0L) {
                    return false
                }
            }
            return true
        }

        /**
         * Index of the highest set bit: 1 gives 0, 0b1011 gives 3, 0 gives -1. ushr makes a
         * negative input give 31.
         */
        fun highestBit(g: Int): Int {
            var g = g
            // Starts at -1 so that an input of 0, which never enters the loop, reports no bit.
            var k = -1
            while (g != 0) {
                g = g ushr 1
                k++
            }
            return k
        }

        /**
         * Remainder of bit polynomials over GF(2), where each bit is a coefficient and XOR is
         * subtraction. Example: f = 0b1011 and g = 0b11 reduce to 0b0111, then to 1.
         */
        fun gfRemainder(f: Int, g: Int): Int {
            var f = f
            // Dividing by the zero polynomial only prints a message and returns 0. It does not
            // throw.
            if (g == 0) {
                System.err.println("Error: to be divided by 0")
                return 0
            }
            // Each step cancels the leading term of f, so f ends with degree below g's. f = 0 has
            // degree -1 and exits at once.
            while (highestBit(f) >= highestBit(g)) {
                f = f xor (g shl (highestBit(f) - highestBit(g)))
            }
            return f
        }

        /**
         * Product of f and g modulo p over GF(2), by shift-and-add: each set bit of f XORs in the
         * current g, and g is multiplied by x and reduced once per step. Example with p = 0b111: f
         * = g = 2 gives 3.
         */
        fun gfMultiply(f: Int, g: Int, p: Int): Int {
            var f = f
            var g = g
            var res = 0
            // Both inputs are reduced first, so g's degree stays below p's and one conditional XOR
            // is enough after each shift.
            f = gfRemainder(f, p)
            g = gfRemainder(g, p)
            if (g != 0) {
                // 2 to the degree of p. When a shift makes g reach this bit, g has gained a
                // degree-p term that XOR with p removes.
                val two_k = 1 shl highestBit(p)
                while (f != 0) {
                    if (f and 1 == 1) {
                        res = res xor g
                    }
                    f = f ushr 1
                    g = g shl 1
                    // g had degree below p's before the shift, so at most one reduction is ever
                    // needed.
                    if (g >= two_k) {
                        g = g xor p
                    }
                }
            }
            return res
        }

        /**
         * True only for the five-word value 1, which has x[0] = 1 and all higher words 0.
         */
        fun isOne(x: IntArray): Boolean {
            if (x[0] != 1) {
                return false
            }
            for (i in 1 .. 5 - 1) {
                if (x[i] != 0) {
                    return false
                }
            }
            return true
        }

        /**
         * Parity of the five-word number; 1 means odd.
         */
        fun lowBit(x: IntArray): Int {
            return x[0] and 1
        }

        /**
         * Compares from word 4 down to word 0 and leaves at the first difference. Reaching i = -1
         * means all five words match.
         */
        fun equalsWords(x: IntArray, y: IntArray): Boolean {
            var i = 5
            do {
                if (--i < 0) {
                    return true
                }
                if (x[i] != y[i]) {
                    break
                }
            } while (true)

            return false
        }

        /**
         * Unsigned comparison of five-word numbers, from the most significant word down. Equal
         * values return true.
         */
        fun isGreaterOrEqual(x: IntArray, y: IntArray): Boolean {
            for (i in 4 downTo 0) {
                // Flipping the sign bit makes signed order match unsigned order: 0xFFFFFFFF (-1)
                // becomes Int.MAX_VALUE and ranks above 1, which becomes Int.MIN_VALUE + 1.
                val x_i = x[i] xor Int.MIN_VALUE
                val y_i = y[i] xor Int.MIN_VALUE
                if (x_i < y_i) return false
                if (x_i > y_i) return true
            }
            return true
        }

        /**
         * Converts a five-word value, least significant word first, into a non-negative BigInteger
         * through a 20-byte big-endian buffer.
         */
        fun toBigInteger(x: IntArray): BigInteger {
            val bs = ByteArray(20)
            for (i in 0 .. 5 - 1) {
                val x_i = x[i]
                if (x_i != 0) {
                    // Parsed as (4 - i) shl 2, so word 0 lands at bytes 16 to 19 and word 4 at
                    // bytes 0 to 3. Zero words are skipped because the buffer already starts
                    // zeroed.
                    Pack.intToBigEndian(x_i, bs, 4 - i shl 2)
                }
            }
            // Signum 1 reads the bytes as unsigned, so a top bit in word 4 does not make the value
            // negative.
            return BigInteger(1, bs)
        }

        /**
         * Feeds x to the digest as four big-endian bytes: 0x01020304 gives 01, 02, 03, 04. toByte
         * keeps the low eight bits of each shift.
         */
        fun updateInt(x: Int, d: Digest) {
            d.update(((x ushr 24)).toByte())
            d.update(((x ushr 16)).toByte())
            d.update(((x ushr 8)).toByte())
            d.update(((x)).toByte())
        }

        /**
         * Two big-endian bytes. The widening to Int sign-extends, but only the low byte of each
         * shift is kept.
         */
        fun updateShort(x: Short, d: Digest) {
            d.update(((x.toInt() ushr 8)).toByte())
            d.update(((x.toInt()).toByte()))
        }

        /**
         * Feeds the whole array, so an empty array adds nothing to the digest.
         */
        fun updateBytes(bs: ByteArray, d: Digest) {
            d.update(bs, 0, bs.size)
        }

        /**
         * Computes top·|bottom| / 2^shift, rounded half up on the magnitude, with the sign of
         * bottom applied at the end. Example: top 5, bottom 3, shift 2 gives 15/4 = 3.75, which
         * rounds to 4. shift must be at least 1, because testBit(-1) throws ArithmeticException.
         */
        fun multiplyShiftRound(
            top: BigInteger,
            bottom: BigInteger,
            shift: Int
        ): BigInteger {
            // Only the sign of bottom is recorded. The product uses its magnitude so the rounding
            // bit is read from a non-negative value.
            val toRound = bottom.signum() < 0
            var res = top.multiply(bottom.abs())
            // Bit shift-1 is the highest bit the right shift drops. When it is set, the discarded
            // part is at least one half.
            var tested = res.testBit(shift - 1)
            res = res.shiftRight(shift)
            if (tested) {
                res = res.add(BigIntegerConstants.ONE)
            }
            return if (toRound) {
                res.negate()
            } else {
                res
            }
        }

        /**
         * Splits a non-negative value of up to 160 bits into five words, least significant first.
         * For example, 2^32 + 5 becomes [5, 1, 0, 0, 0].
         */
        fun toWords(step1: BigInteger): IntArray {
            // Negative values and values wider than five words are rejected with no message.
            if ((step1.signum() < 0) || (step1.bitLength() > 160)) {
                throw IllegalArgumentException()
            }

            var x = step1
            // Each toInt keeps the low 32 bits of what remains, and the shift moves the next word
            // down.
            val x1 = IntArray(5)
            for (i in 0 until 5) {
                x1[i] = x.toInt()
                x = x.shiftRight(32)
            }
            return x1
        }

        /**
         * Appends two points, each at distance radius from center, one on each side along the line
         * whose slope is angleK. For slope 0 they are (cx+r, cy) and (cx−r, cy). The positive
         * offset is added first. A null angleK throws at the !!.
         */
        fun addOffsetPoints(
            center: PointF,
            radius: Float,
            angleK: Double?,
            resultList: ArrayList<PointF>
        ) {
            // atan turns the slope into an angle between −π/2 and π/2, so the two offsets are
            // always mirror images. The round trip through Float reduces the angle to float
            // precision.
            val angle = atan(angleK!!).toFloat().toDouble()
            // 计算偏移量
            val dx = (cos(angle) * radius.toDouble()).toFloat()
            val dy = (sin(angle) * radius.toDouble()).toFloat()

            // 添加两个对称点
            resultList.add(PointF(center.x + dx, center.y + dy))
            // Subtracting the same offset gives the point reflected through center.
            resultList.add(PointF(center.x - dx, center.y - dy))
        }

        /**
         * Uses the system density, not a particular context's. Adding 0.5 before truncation rounds
         * positive results: 10 dp at density 2.75 gives 27.5 + 0.5, so 28 px.
         */
        fun dpToPx(dp: Float): Int {
            val displayMetrics = android.content.res.Resources.getSystem().displayMetrics
            return (dp * displayMetrics.density + 0.5f).toInt()
        }

        /**
         * Runs block in the current frame and then completes coroutine r with its result. It
         * returns COROUTINE_SUSPENDED when block suspended or when completion must wait for
         * children. Otherwise it returns the final value, or throws the failure cause.
         */
        fun runUndispatched(r: ScopeCoroutine<*>, receiver: ScopeCoroutine<*>, block: (Any?, Any?) -> Any?): Any? {
            val result = try {
                // receiver goes in as the first argument and r as the second, the continuation for
                // block.
                block.invoke(receiver, r)
            } catch (e: Throwable) {
                // A thrown exception becomes a completion value, so it goes through the same
                // completion step as a normal result.
                CompletedExceptionally(e, false)
            }
            // A suspended block finishes later through r, so nothing may be completed here.
            if (result === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            // Completion is attempted once. The returned state tells whether children are still
            // running.
            val state = r.makeCompletingOnce(result)
            // Unfinished children mean the outcome is not known yet, so the caller sees a
            // suspension.
            if (state === COMPLETING_WAITING_CHILDREN) {
                return COROUTINE_SUSPENDED
            }
            // An exceptional final state is rethrown to the caller instead of being returned.
            if (state is CompletedExceptionally) {
                throw state.cause
            }
            // Unwraps a wrapped final state to the plain result value.
            return state.unboxState()
        }
    }
    /**
     * Reports that the content cannot scroll in either direction, whatever direction is passed.
     */
    override fun canScrollVertically(direction: Int): Boolean = false
    override fun flingContent(view: View, velocityY: Int) {}
    override fun stopContentScroll(view: View) {}
    override fun scrollContentToTop() {}
    override fun scrollContentToBottom() {}
    // MUST be overridden by inheritors
    open fun buildClient(
        context: Context,
        looper: Looper,
        clientOptions: ClientConfig,
        optionsNullable: Any?,
        connectedListener: com.google.android.gms.common.api.internal.ConnectionCallbacks,
        connectionFailedListener: OnConnectionFailedListener
    ): com.google.android.gms.common.api.Api.Client {
        // The base version only throws, so every createClient call fails unless a subclass
        // overrides buildClient.
        throw UnsupportedOperationException("buildClient must be implemented")
    }

    /**
     * Forwards all six arguments unchanged to buildClient. Overriding buildClient is enough to
     * make this path work.
     */
    open fun createClient(
        context: Context, looper: Looper, clientOptions: ClientConfig,
        optionsNullable: Any?, connectedListener: com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks,
        connectionFailedListener: com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener
    ): com.google.android.gms.common.api.Api.Client {

        // The result and any exception from buildClient pass straight through.
        return buildClient(
            context, looper, clientOptions, optionsNullable, connectedListener,
            connectionFailedListener
        )
    }
}
