/*
 * Supplies shared plumbing whose meaning depends on which type `data` holds, and every method
 * casts `data` to the type it needs, so calling a method that does not match the stored object
 * throws ClassCastException. The no-argument constructor sets kind 2 with an empty deque used as
 * an object pool: obtainPoolItem takes from it or creates a fresh item, and releasePoolItem
 * returns items to it. renderBitmap reads a TapState, brings its bitmap into a supported config,
 * builds an input and a sized output Mat, lets the subclass's transform fill the output, and
 * returns it as a new ARGB_8888 bitmap.
 */
package I

import A0.TapState
import F.CharTable
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import com.airbnb.lottie.model.animatable.e
import com.bumptech.glide.load.engine.bitmap_recycle.k_2
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.m_2
import app.util.NumberUtils
import j.AnimationFrame
import j1.RecordItem
import org.opencv.android.Utils
import org.opencv.core.Mat
import y5.MatTypes
import java.util.ArrayDeque
import java.util.Arrays

abstract class PooledBitmapTransform : e, ModelLoaderFactory<Any, Any> {
    val kind: Int
    val data: Any?

    constructor(kind: Int, data: Any?) : super() {
        this.kind = kind
        this.data = data
    }

    constructor() : super() {
        kind = 2
        val chars = CharTable.CHARS
        data = ArrayDeque<k_2>(20)
    }

    /**
     * Reads five consecutive int columns, starting at [startColumn], into [record].
     */
    open fun readRecord(cursor: Cursor, record: RecordItem) {
        // Reads five adjacent columns from the subclass-chosen start; for example, a start of 3
        // reads columns 3 through 7, so the cursor must have at least start + 5 columns.
        val start = startColumn(cursor, record)
        record.first = cursor.getInt(start)
        record.second = cursor.getInt(start + 1)
        record.third = cursor.getInt(start + 2)
        record.fourth = cursor.getInt(start + 3)
        record.fifth = cursor.getInt(start + 4)
    }

    abstract fun startColumn(cursor: Cursor, record: RecordItem): Int

    @Suppress("UNCHECKED_CAST")
    override fun build(
        multiFactory: MultiModelLoaderFactory
    ): ModelLoader<Any, Any> {
        // multiFactory is not consulted; the loader is built only from the constant 2 and `data`,
        // which must be an m_2.
        return com.bumptech.glide.load.model.e(
            2,
            data as m_2
        ) as ModelLoader<Any, Any>
    }

    abstract fun createPoolItem(): k_2

    abstract fun newRecord(): RecordItem

    open fun obtainPoolItem(): k_2 {
        // poll returns null on an empty deque, and only then is a new item created through the
        // subclass.
        val poolItem: k_2? = (data as ArrayDeque<*>).poll() as k_2?
        return if (poolItem != null) poolItem else createPoolItem()
    }

    open fun releasePoolItem(poolItem: k_2) {
        @Suppress("UNCHECKED_CAST")
        val pool = data as ArrayDeque<k_2>
        // Items offered while the pool already holds 20 are dropped, so releasing never grows the
        // pool past 20.
        if (pool.size < 20) {
            pool.offer(poolItem)
        }
    }

    abstract fun transform(source: Mat, target: Mat)

    override fun getKeyframes(): List<*> {
        return data as List<*>
    }

    open fun renderBitmap(): Bitmap {
        val state = data as TapState
        val mat = Mat()
        val source = state.bitmap as Bitmap
        val config = source.config
        val argb = Bitmap.Config.ARGB_8888
        // Redraw the source into a config the conversion handles
        if (config != argb && source.config != Bitmap.Config.RGB_565) {
            val targetConfig = if (source.hasAlpha()) argb else Bitmap.Config.RGB_565
            val copy = Bitmap.createBitmap(source.width, source.height, targetConfig)
            state.bitmap = copy
            Canvas(state.bitmap as Bitmap).drawBitmap(source, 0.0f, 0.0f, null)
        }
        val converted = state.bitmap as Bitmap
        Utils.a(converted, mat.nativeObj, false)
        val width = (state.bitmap as Bitmap).width
        val height = (state.bitmap as Bitmap).height
        var targetWidth = state.targetWidth as Int?
        val targetHeight: Int
        // With no requested width, the output keeps the source size.
        if (targetWidth == null) {
            targetWidth = width
            targetHeight = height
        } else {
            // Keep the aspect ratio for the requested width
            targetHeight = NumberUtils.toInteger(height.toDouble() / width * targetWidth)
        }
        // The output Mat has targetHeight rows and targetWidth columns, and transform must fill it
        // from the input.
        val output = Mat(targetHeight, targetWidth, MatTypes.OUTPUT_TYPE)
        transform(mat, output)
        val bitmap = Bitmap.createBitmap(output.l(), output.e(), argb)
        Utils.b(output.nativeObj, bitmap)
        return bitmap
    }

    abstract fun formatValue(value: Long): String

    override fun isStatic(): Boolean {
        val keyframes = data as List<*>
        // An empty list counts as static, and so does a single frame that reports itself static;
        // two or more frames are never static.
        return keyframes.isEmpty() || keyframes.size == 1 && (keyframes[0] as AnimationFrame).isStatic()
    }

    override fun teardown() {
        // no-op
    }

    override fun toString(): String {
        // Kind 1 prints "values=[...]" when the list is non-empty and an empty string when it is
        // empty; every other kind falls back to the default toString.
        when (kind) {
            1 -> {
                val builder: StringBuilder = StringBuilder()
                val values = data as List<*>
                if (values.isNotEmpty()) {
                    builder.append("values=")
                    builder.append(Arrays.toString(values.toTypedArray()))
                }
                return builder.toString()
            }
            else -> return super.toString()
        }
    }
}
