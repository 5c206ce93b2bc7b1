/*
 * Acts as a single object for many roles: item click, confirm, seek bar, popup callback, bitmap
 * load, Glide disk cache factory, ASN.1 byte writer and Gson list converter. Each entry point
 * casts delegate to the type its role needs, so a holder used outside the role its constructor
 * prepared throws ClassCastException. Where one interface covers two roles, kind picks the branch.
 * In the writer methods, writeObject, writeElements and writeConstructed feed writePrimitive, and
 * writeEncoded assembles tag, length and body from writeByte, writeLength and writeBytes, all
 * ending in the delegate stream.
 */
package com.pelrinia.printer.label.window

import android.content.Context
import android.graphics.Bitmap
import org.bouncycastle.asn1.ASN1Encodable as Encodable
import org.bouncycastle.asn1.ASN1Encoding
import org.bouncycastle.asn1.ASN1OutputStream as EncodingOutputStream
import org.bouncycastle.asn1.ASN1Primitive as Primitive
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.pelrinia.printer.base.adapter.OnItemClickListener
import com.pelrinia.printer.diy.view.OnBitmapLoadListener
import com.pelrinia.printer.diy.view.SeekBarListener
import com.pelrinia.printer.label.bean.ExcelHeadItem
import com.pelrinia.printer.print.bean.FiltersItem
import com.pelrinia.printer.print.ui.PictureActivity
import com.pelrinia.printer.print.window.AdjustmentPopupView
import com.pelrinia.printer.print.window.FiltersPopupView
import com.pelrinia.printer.tattoo.view.fragment.ImgEditFragment
import com.pelrinia.printer.tattoo.view.popwin.PopWinCallback
import com.pelrinia.printer.tattoo.view.widget.ImgEditView
import com.pelrinia.printer.util.ConfirmCallback
import app.grid.panel.AdjustPanel
import app.viewattribute.ViewAttribute
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.lang.reflect.Type
import java.util.Enumeration

/**
 * Shared implementation of several callbacks; [kind] selects the behaviour and [delegate] holds its target.
 */
open class DispatchHolder : OnItemClickListener<Any>, ConfirmCallback, SeekBarListener, PopWinCallback, OnBitmapLoadListener, DiskCache.Factory {

    /**
     * Wraps the delegate in a library stream that uses DER rules; the delegate must be an
     * OutputStream, as it is in holders made by ofEncoding.
     */
    open fun derOutput(): EncodingOutputStream {
        return EncodingOutputStream.create(this.delegate as OutputStream, ASN1Encoding.DER)
    }

    open fun definiteLengthOutput(): EncodingOutputStream {
        return EncodingOutputStream.create(this.delegate as OutputStream, ASN1Encoding.DL)
    }

    companion object {
        /**
         * Only the exact names DER and DL give library streams; any other name, lower case
         * included, yields a kind 9 holder that writes into the same buffer, which is why the
         * return type is Any.
         */
        @JvmStatic
        fun ofEncoding(outputStream: ByteArrayOutputStream, str: String): Any {
            return when (str) {
                "DER" -> {
                    EncodingOutputStream.create(outputStream, ASN1Encoding.DER)
                }
                "DL" -> {
                    EncodingOutputStream.create(outputStream, ASN1Encoding.DL)
                }
                else -> {
                    DispatchHolder(9, outputStream)
                }
            }
        }

        @JvmStatic
        fun fromJson2(jsonStr: String): List<*> {
            val viewAttributes: List<*> = GsonBuilder().create().fromJson(jsonStr,
                    TypeToken.getParameterized(List::class.java, ViewAttribute::class.java).type)
            return viewAttributes
        }
    }


    @JvmField
    val delegate: Any

    constructor(kind: Int, delegate: Any) {
        this.kind = kind
        this.delegate = delegate
    }

    constructor(kind: Int) {
        this.kind = kind
        // toJson2 relies on the Gson delegate.
        this.delegate = Gson()
    }

    /**
     * Disk cache holder: the directory is resolved lazily, only when build asks for it, as Glide's
     * default cache folder inside the app cache directory.
     */
    constructor(context: Context) {
        kind = 10
        delegate = DiskLruCacheFactory.CacheDirectoryGetter { File(context.cacheDir, DiskCache.Factory.DEFAULT_DISK_CACHE_DIR) }
    }

    @JvmField
    val kind: Int

    override fun build(): DiskCache? {
        val cacheDirectory: File? = (delegate as DiskLruCacheFactory.CacheDirectoryGetter).cacheDirectory
        // Returns null when the directory is unknown or cannot be made, for example when a plain
        // file already sits at that path, so both isDirectory and mkdirs fail.
        if (cacheDirectory == null || !cacheDirectory.isDirectory && !cacheDirectory.mkdirs()) {
            return null
        }
        return DiskLruCacheWrapper.create(cacheDirectory, DiskCache.Factory.DEFAULT_DISK_CACHE_SIZE.toLong())
    }

    open fun toJson2(viewAttributes: List<*>): String {
        val type: Type = object : TypeToken<List<ViewAttribute>>() {}.type
        return (delegate as Gson).toJson(viewAttributes, type)
    }

    override fun cancel() {}

    override fun changeSize(width: Int, height: Int) {
        val imgEditFragment = delegate as ImgEditFragment
        imgEditFragment.imgWidth = width
        imgEditFragment.imgHeight = height
        imgEditFragment.resizeImage()
        imgEditFragment.refreshPreview()
    }

    override fun confirm() {
        (delegate as PictureActivity).finish()
    }


    @Throws(IOException::class)
    open fun writeByte(i: Int) {
        (delegate as OutputStream).write(i)
    }

    @Throws(IOException::class)
    open fun writeBytes(buf: ByteArray, off: Int, len: Int) {
        (delegate as OutputStream).write(buf, off, len)
    }

    @Throws(IOException::class)
    open fun writeElements(enumeration: Enumeration<*>) {
        while (enumeration.hasMoreElements()) {
            writePrimitive((enumeration.nextElement() as Encodable).toASN1Primitive(), true)
        }
    }


    /**
     * Writes an optional tag byte, then the body length through writeLength, then the body; a
     * 3-byte body with tag 4 starts 4, 3.
     */
    @Throws(IOException::class)
    open fun writeEncoded(tag: Int, withTag: Boolean, bytes: ByteArray) {
        if (withTag) {
            writeByte(tag)
        }
        writeLength(bytes.size)
        writeBytes(bytes, 0, bytes.size)
    }

    @Throws(IOException::class)
    open fun writeConstructed(withTag: Boolean, tag: Int, elements: Array<Encodable>) {
        if (withTag) {
            writeByte(tag)
        }
        // 128 marks the ASN.1 indefinite-length form; the two zero bytes after the elements are
        // the end-of-contents octets that close it.
        writeByte(128)
        for (element in elements) {
            writePrimitive(element.toASN1Primitive(), true)
        }
        writeByte(0)
        writeByte(0)
    }

    @Throws(IOException::class)
    open fun writeLength(i: Int) {
        // Lengths from 0 to 127 take a single byte. Longer lengths count their significant bytes,
        // write that count with the high bit set, then write the bytes big-endian; 300 gives size
        // 2 and the output 130, 1, 44.
        if (i > 127) {
            var size: Int = 1
            var value: Int = i
            while (true) {
                value = value ushr 8
                if (value == 0) {
                    break
                }
                size++
            }
            writeByte((size or 128).toByte().toInt())
            for (shift: Int in (size - 1) * 8 downTo 0 step 8) {
                writeByte((i shr shift).toByte().toInt())
            }
            return
        }
        writeByte(i.toByte().toInt())
    }


    override fun onItemClick(item: Any, position: Int) {
        val kind = this.kind
        // Kind 0 is the Excel column picker; every other kind treats the item as a filter choice.
        if (kind == 0) {
            val excelHeadItem: ExcelHeadItem = item as ExcelHeadItem
            val selectColumnPopupView = delegate as SelectColumnPopupView
            // The toggle is skipped only when getSelectNum returns 1 and the tapped column is
            // already selected; in that case nothing changes and no callback fires.
            if ((selectColumnPopupView.getSelectNum() != 1) || !excelHeadItem.isSelect) {
                excelHeadItem.isSelect = (!excelHeadItem.isSelect)
                selectColumnPopupView.mExcelColumnAdapter.notifyItemChanged(position)
                // Collects the indices of the selected columns in adapter order, so selections
                // [yes, no, yes] give [0, 2].
                val arrayList: ArrayList<Int> = ArrayList<Int>()
                var intValue: Int = 0
                for (any in selectColumnPopupView.mExcelColumnAdapter.getDataList()) {
                    val next: Int = intValue + 1
                    if ((any as ExcelHeadItem).isSelect) {
                        arrayList.add(intValue)
                    }
                    intValue = next
                }
                selectColumnPopupView.iSelectColumnPopupView?.excelColumnClick(excelHeadItem, arrayList,
                        selectColumnPopupView.getSelectNum())

            }
        } else {
            val filtersItem: FiltersItem = item as FiltersItem
            (delegate as FiltersPopupView).iFiltersPopupView?.filterBitmap(filtersItem)
        }
    }


    override fun onLoadCompleted(result: Bitmap?) {
        // A null bitmap is ignored; otherwise the same bitmap becomes both the crop bitmap and the
        // tattoo bitmap before the edit listener is told.
        result?.also {
            val imgEditView = delegate as ImgEditView
            imgEditView.getMTattooImageView()?.setCorp(true)
            imgEditView.getMTattooImageView()?.setCropBitmap(result)
            imgEditView.getMTattooImageView()?.setTattooBitmap(result)
            imgEditView.getImgEditListener()?.cropImg(result)
        }
    }


    override fun onProgressChanged(progress: Int) {
        when (kind) {
            // Kind 2 stores the progress on the adjustment popup before forwarding it; any other
            // kind sends it straight to the AdjustPanel view model.
            2 -> {
                val adjustmentPopupView = delegate as AdjustmentPopupView
                adjustmentPopupView.mBrightness = progress
                adjustmentPopupView.iAdjustmentPopupView?.setBrightness(adjustmentPopupView.mBrightness)
            }
            else -> (delegate as AdjustPanel).viewModel.setBrightness(progress)
        }
    }


    override fun onStopTrackingTouch(i: Int) {
        val kind = this.kind
    }

    @Throws(IOException::class)
    open fun writeObject(obj: Encodable?) {
        if (obj != null) {
            writePrimitive(obj.toASN1Primitive(), true)
        } else throw IOException("null object detected")
    }

    @Throws(IOException::class)
    open fun writePrimitive(primitive: Primitive, b: Boolean) {
        // bcprov encodes the primitive; its tag is always written
        val encoded = primitive.encoded
        // The whole encoding is written as one block, so writeTag and writeLength play no part
        // here.
        writeBytes(encoded, 0, encoded.size)
    }

    @Throws(IOException::class)
    open fun writeTag(flags: Int, tagNo: Int, withTag: Boolean) {
        if (!withTag) return
        // Tag numbers below 31 share one byte with the flags; larger numbers put 31 in the low
        // bits and follow it with the number in base 128.
        if (tagNo < 31) {
            writeByte(flags or tagNo)
        } else {
            writeByte(flags or 31)
            if (tagNo < 128) {
                writeByte(tagNo)
            } else {
                // The array is filled from the end: the last byte holds the low 7 bits, and
                // earlier bytes carry the high bit. Tag 200 gives 129, 72 after the flags byte.
                val bytes: ByteArray = ByteArray(5)
                var length: Int = 4
                bytes[4] = ((tagNo and 127).toByte())
                var value: Int = tagNo
                do {
                    value = value shr 7
                    length--
                    bytes[length] = ((value and 127) or 128).toByte()
                } while (value > 127)
                writeBytes(bytes, length, bytes.size - length)
            }
        }
    }

}
