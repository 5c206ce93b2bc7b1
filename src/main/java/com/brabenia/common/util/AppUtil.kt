/*
 * Gathers app-wide helpers behind the AppUtil singleton. They cover file copying and importing a
 * Uri into the cache directory, PDF page rendering to bitmaps, barcode generation, bitmap cropping
 * and scaling, unit conversion, inset and slide-animation helpers, app-store and location-settings
 * navigation, MD5 hashing and date parsing. Most functions are independent of one another. The
 * shared state is the global toast, its text view and appContext, which init must set before
 * showToast runs, and pageCount, which each PDF render overwrites with the page count of the file
 * it just opened. A PDF from a Uri can reach bitmaps through uriToFile or copyUriToTempPdf, then
 * renderPdfPages or renderPdfPageRange, then scaleBitmapCentered or letterboxBitmap to fit a
 * target size.
 */
package com.brabenia.common.util

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.pdf.PdfRenderer
import android.icu.text.SimpleDateFormat
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.graphics.createBitmap
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.google.zxing.datamatrix.encoder.SymbolShapeHint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.security.MessageDigest
import java.util.EnumMap
import java.util.Locale
import kotlin.math.min

//region 快速工具
object AppUtil {

    // 最近一次打开的 PDF 总页数
    var pageCount: Int = 0

    /**
     * The single shared Toast that showToast reuses. init creates it, so reading it before init
     * throws UninitializedPropertyAccessException.
     */
    lateinit var toast: Toast// 全局 Toast
    /**
     * The custom view inside the toast. showToast changes its text instead of building a new
     * toast.
     */
    lateinit var messageView: TextView

    /** The global toast's text view; messageView under the name most callers use. */
    val textView: TextView
        get() = messageView

    /** The application context, set by init. */
    lateinit var appContext: Context

    /**
     * Keeps the application context and makes the global toast (a dark rounded box with white
     * text), once at start, before any screen shows a message through it.
     */
    fun init(context: Context) {
        // Keeping applicationContext stops the toast from holding an Activity. The elvis falls
        // back to the given context when applicationContext is null.
        val app = context.applicationContext ?: context
        appContext = app
        // Padding in pixels from the system display metrics. At density 3.0, 12 dp gives 36 px, so
        // the horizontal padding is 36 and the vertical padding 18.
        val pad = dpToPx(12f)
        messageView = TextView(app).apply {
            setTextColor(Color.WHITE)
            setPadding(pad, pad / 2, pad, pad / 2)
            background = android.graphics.drawable.GradientDrawable().apply {
                // A translucent black fill behind the white text. cornerRadius reuses the padding,
                // so the rounding scales with density.
                setColor(0xCC000000.toInt())
                cornerRadius = pad.toFloat()
            }
        }
        // Toast.view is deprecated, hence the suppression. The custom view is what lets showToast
        // restyle the text.
        @Suppress("DEPRECATION")
        toast = Toast(app).apply { view = messageView }
    }

    /** Shows message in the global toast for a short time. */
    fun showToast(message: String) {
        // Writes through the textView getter into messageView. init must have run first or the
        // lateinit access throws.
        textView.text = message
        toast.duration = Toast.LENGTH_SHORT
        toast.show()
    }

    //region 文件与目录
    fun joinPath(vararg parts: String): String {
        // Joins the parts with the platform separator, so ("a","b","c") gives "a/b/c" on Android.
        // parts[0] is read unconditionally, so a call with no arguments throws
        // ArrayIndexOutOfBoundsException.
        val builder = StringBuilder()
        builder.append(parts[0])
        for (i in 1 until parts.size) {
            builder.append(File.separator)
            builder.append(parts[i])
        }
        return builder.toString()
    }

    fun ensureParentDirectory(file: File) {
        // A path with no parent is left alone. The mkdirs result is not checked, so a failure only
        // shows up when the caller writes.
        val dir = file.parentFile ?: return
        if (!dir.exists()) {
            dir.mkdirs()
        }
    }

    /**
     * Copies src to dest through file channels and reports success. A null src returns false at
     * once.
     */
    fun copyFile(src: File?, dest: File): Boolean {
        if (src == null) return false
        try {
            val parent = dest.parent
            if (parent != null) {
                val parentDir = File(parent)
                if (!parentDir.exists()) {
                    // Failing to create the parent directory is the only setup failure that
                    // returns false. An IOException from createNewFile is logged and the copy
                    // still goes ahead.
                    if (!parentDir.mkdirs()) return false
                }
            }
            // An existing dest is kept here and then truncated when its FileOutputStream opens.
            dest.createNewFile()
        } catch (io: IOException) {
            logErrorWithTag("FileCopyException", "IOException e=${io.message}")
            io.printStackTrace()
        }
        var inChannel: FileChannel? = null
        var outChannel: FileChannel? = null
        try {
            inChannel = java.io.FileInputStream(src).channel
            outChannel = java.io.FileOutputStream(dest).channel
            // Copies from position 0 for the whole source size in one transferTo call.
            inChannel.transferTo(0, inChannel.size(), outChannel)
            return true
        } catch (fnf: FileNotFoundException) {
            logErrorWithTag("FileCopyException", "FileNotFoundException e=${fnf.message}")
            fnf.printStackTrace()
            // A missing src or an unopenable dest deletes any empty or partial dest before
            // returning false.
            dest.delete()
            return false
        } catch (io: IOException) {
            logErrorWithTag("FileCopyException", "IOException e=${io.message}")
            io.printStackTrace()
            dest.delete()
            return false
        } finally {
            // The channels close in finally even after a return. A close failure logs the error
            // and deletes dest.
            try {
                inChannel?.close()
                outChannel?.close()
            } catch (io: IOException) {
                logErrorWithTag("FileCopyException", "IOException e=${io.message}")
                io.printStackTrace()
                dest.delete()
            }
        }
    }

    // 删除文件；若为目录则先递归删除其中内容
    fun deleteFileRecursively(path: String) {
        val file = File(path)
        // Anything that is not a regular file, including a missing path, goes through listFiles.
        // listFiles returns null for non-directories, so only real directories recurse, and their
        // children go first so the directory is empty when it is deleted.
        if (!file.isFile) {
            val files = file.listFiles()
            if (files != null) {
                for (child in files) {
                    deleteFileRecursively(child.absolutePath)
                }
            }
        }
        // Delete results are ignored, so an entry that cannot be removed stays without any report.
        file.delete()
    }

    // 根据扩展名返回文件类型：txt 为 1，pdf 为 2，其余为 0
    fun getFileType(fileName: String): Int {
        // Takes the text after the last dot, lower-cased with Locale.ROOT. So "Report.PDF" gives
        // 2, and a name with no dot matches none of the cases and gives 0.
        return when (fileName.substringAfterLast('.', "").lowercase(Locale.ROOT)) {
            "txt" -> 1
            "pdf" -> 2
            "doc", "docx" -> 0
            else -> 0
        }
    }

    fun getUriFileSize(
        context: Context,
        uri: Uri
    ): Long {
        var fileSize = 0L
        try {
            val cr = context.contentResolver

            // statSize is the size the descriptor reports, and it is -1 when the content is not a
            // plain file. A null descriptor or any exception leaves 0.
            cr.openFileDescriptor(uri, "r")?.use { pfd ->
                fileSize = pfd.statSize
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return fileSize
    }
    fun queryDisplayName(context: Context, uri: Uri): String? {
        // This default name stays when the provider returns no row or no display-name column. The
        // method returns null only after a SecurityException.
        var displayName: String = "temp_pdf_file"
        try {
            context.contentResolver.query(
                uri,
                null,
                null,
                null,
                null
            )?.use { cursor ->
                val nameIndex = if (cursor.moveToFirst()) {
                    // getColumnIndex gives -1 when DISPLAY_NAME is absent, so the default name
                    // stays.
                    val idx = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (cursor.moveToFirst()) idx else -1
                } else -1
                if (nameIndex != -1) {
                    displayName = cursor.getString(nameIndex)
                }
            }
        } catch (e: SecurityException) {
            e.printStackTrace()
            return null
        }
        return displayName
    }
    /**
     * Runs the blocking copy on Dispatchers.IO so that coroutine callers on the main thread can
     * await it. The result is whatever copyUriToCacheFile returns.
     */
    suspend fun uriToFile(context: Context, uri: Uri): File? = withContext(Dispatchers.IO) {
        copyUriToCacheFile(context, uri)
    }

    //endregion


    /** 把 Uri 的内容复制到缓存目录，返回临时 File（异常返回 null） */
    fun copyUriToCacheFile(context: Context, uri: Uri): File? {
        try {
            // 1. 获取真实文件名（如 "手册.pdf"）
            var fileName: String? = queryDisplayName(context, uri)
            // Null here comes only from a SecurityException during the name query.
            if (fileName == null) {
                return null
            }

            // 2. 在缓存目录创建同名文件
            val cacheDir = context.cacheDir.canonicalFile
            // File(fileName).name keeps only the last path segment, and canonicalFile resolves
            // links. A display name "../x.pdf" becomes "x.pdf" inside cacheDir.
            val cacheFile = File(cacheDir, File(fileName).name).canonicalFile
            // Rejects any name whose resolved file is not a direct child of the canonical cache
            // directory, so the copy is written only there.
            if (cacheFile.parentFile != cacheDir) {
                return null
            }

            // 3. 复制内容
            context.contentResolver.openInputStream(uri)?.use { input ->
                cacheFile.outputStream().use { output ->
                    input.copyTo(output)
                }
            }
            // An earlier file with the same name is overwritten. If the resolver gives no input
            // stream, the file is returned without being written in this call.
            return cacheFile
        } catch (e: java.io.IOException) {
            // Only IOException is caught. Other exceptions, such as a SecurityException from
            // openInputStream, reach the caller.
            e.printStackTrace()
        }
        return null
    }

    //region 媒体与图片处理
    fun replaceWhiteWithTransparent(bitmap: Bitmap): Bitmap {
        val width = bitmap.width
        val height = bitmap.height

        //创建一个与原图相同大小的透明背景位图
        val resultBitmap =
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        //遍历原始位图的每一个像素点
        for (x in 0 until width) {
            for (y in 0 until height) {
                // Only pure white (255,255,255) becomes transparent, whatever its alpha. Off-white
                // such as (254,255,255) is copied unchanged.
                val pixel = bitmap.getPixel(x, y)
                //如果当前像素点是白色，则将其在新位图中的对应位置设置为透明色
                if (android.graphics.Color.red(pixel) == 255 && android.graphics.Color.green(pixel) == 255 && android.graphics.Color.blue(
                        pixel
                    ) == 255
                ) {
                    resultBitmap.setPixel(x, y, android.graphics.Color.TRANSPARENT)
                } else {
                    //否则原样复制
                    resultBitmap.setPixel(x, y, pixel)
                }
            }
        }
        return resultBitmap
    }

    /**
     * 渲染 PDF 前 50 页
     * 使用 Kotlin 0-based 索引，与 renderPdfPageRange 保持一致
     */
    fun renderPdfPages(file: File, targetWidth: Int): ArrayList<Bitmap> {
        // Every bitmap added is targetWidth wide and keeps the page's aspect ratio.
        val bitmaps = ArrayList<Bitmap>()
        val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        // The nested try/finally closes the page, then the renderer, then the descriptor, even
        // when rendering throws. If the PdfRenderer constructor fails on a damaged file, the
        // descriptor still closes. A missing file makes open throw FileNotFoundException to the
        // caller.
        try {
            val renderer = PdfRenderer(descriptor)
            try {
                // Stores the full page count in the shared pageCount, not the number of pages
                // rendered.
                pageCount = renderer.pageCount
                // Last index to render. A 120-page file gives min(119, 49) = 49, so pages 0..49. A
                // 3-page file gives 2. An empty document gives -1, and the loop runs zero times.
                val maxPages = minOf(pageCount - 1, 49) // 0-based 最多渲染 50 页
                for (i in 0..maxPages) {
                    val page = renderer.openPage(i)
                    try {
                        // Fit to width: a 612×792 page at targetWidth 384 gives scale 0.627 and
                        // height 496 after truncation.
                        val scale = targetWidth.toFloat() / page.width
                        val height = (page.height * scale).toInt()
                        val bitmap =
                            createBitmap(targetWidth, height, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(bitmap)
                        // The white fill comes first, so areas the page leaves transparent come
                        // out white.
                        canvas.drawColor(android.graphics.Color.WHITE) // 白色背景
                        // A null clip and null transform make the page fill the whole bitmap,
                        // using print rendering mode.
                        page.render(
                            bitmap,
                            null,
                            null,
                            PdfRenderer.Page.RENDER_MODE_FOR_PRINT
                        )
                        bitmaps.add(bitmap)
                    } finally {
                        page.close()
                    }
                }
            } finally {
                renderer.close()
            }
        } finally {
            descriptor.close()
        }
        return bitmaps
    }

    /**
     * 渲染指定页面范围（0-based 索引）
     * @param file PDF 文件
     * @param targetWidth 目标宽度（像素）
     * @param pageRange 页码范围，格式 "start-end"（1-based，如 "1-3"）
     * @param unlimited 是否不限制页数
     * @return ArrayList<Bitmap> 渲染后的位图列表
     */
    fun renderPdfPageRange(file: File, targetWidth: Int, pageRange: String, unlimited: Boolean): ArrayList<Bitmap> {
        val bitmaps = ArrayList<Bitmap>()

        val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        try {
            val renderer = PdfRenderer(descriptor)
            try {
                // Overwrites the shared pageCount just as renderPdfPages does.
                pageCount = renderer.pageCount

                // 使用 0-based 索引
                var startPage = 0
                var endPage = pageCount - 1

                // 解析页码范围（用户输入 1-based，转为 0-based）
                if (pageRange.isNotEmpty()) {
                    // Parsing examples: "3-7" gives indices 2..6, and "5" gives 4..4 because a
                    // missing end reuses the start. A blank or non-numeric part makes toInt throw
                    // NumberFormatException to the caller.
                    val parts = pageRange.split("-")
                    if (parts.isNotEmpty()) {
                        startPage = parts[0].toInt() - 1  // 转为 0-based
                        endPage = parts.getOrElse(1) { parts[0] }.toInt() - 1    // 转为 0-based
                    }
                }

                // 限制最多打印页数（非 unlimited 时最多 20 页）
                if (!unlimited && endPage - startPage > 19) {
                    endPage = startPage + 19
                }
                // Clamps the end to the last page, so "8-12" on a 10-page file becomes 7..9. A
                // start past the end, as in "15-20", leaves the loop empty.
                endPage = minOf(endPage, pageCount - 1)

                // 0-based 循环：startPage 到 endPage（包含）
                for (i in startPage..endPage) {
                    // openPage throws IllegalArgumentException for an index outside the document,
                    // such as the -1 produced by a start of "0".
                    val page = renderer.openPage(i)
                    try {
                        // Same width fitting, white fill and print rendering as renderPdfPages.
                        val scale = targetWidth.toFloat() / page.width
                        val height = (page.height * scale).toInt()
                        val bitmap =
                            createBitmap(targetWidth, height, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(bitmap)
                        canvas.drawColor(android.graphics.Color.WHITE) // 白色背景
                        page.render(
                            bitmap,
                            null,
                            null,
                            PdfRenderer.Page.RENDER_MODE_FOR_PRINT
                        )
                        bitmaps.add(bitmap)
                    } finally {
                        page.close()
                    }
                }
            } finally {
                renderer.close()
            }
        } finally {
            descriptor.close()
        }
        return bitmaps
    }

    /**
     * 复制 Uri PDF 到临时文件
     */
    fun copyUriToTempPdf(context: Context, uri: Uri?): File? {
        // A null uri returns null without touching the resolver.
        if (uri == null) return null
        return try {
            val inputStream = context.contentResolver.openInputStream(uri)
            // A timestamped name in the cache directory gives each call its own file. Nothing in
            // this method deletes these files.
            val tempFile = File(context.cacheDir, "wechat_temp_${System.currentTimeMillis()}.pdf")
            // When the resolver returns a null stream, copyTo is skipped and an empty temp file is
            // still returned.
            inputStream.use { input ->
                FileOutputStream(tempFile).use { output ->
                    input?.copyTo(output)
                }
            }
            tempFile
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 白色背景合成
     */
    @JvmStatic
    fun withWhiteBackground(bitmap: Bitmap): Bitmap {
        // Flattens transparency. The white canvas goes down first and the bitmap is drawn on top
        // at its own size, so transparent pixels turn white and partly transparent ones blend
        // toward white.
        val result = createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        result.eraseColor(android.graphics.Color.WHITE)
        Canvas(result).drawBitmap(bitmap, 0f, 0f, null)
        return result
    }

    /**
     * 裁剪图片四周的白边，无内容时返回 1x1 透明图
     */
    fun cropWhiteBorder(bitmap: Bitmap): Bitmap {
        val width = bitmap.width
        val height = bitmap.height

        // The bounds start inverted so that any content pixel pulls them in. If no pixel
        // qualifies, minX stays greater than maxX.
        var minX = width
        var minY = height
        var maxX = 0
        var maxY = 0

        for (x in 0 until width) {
            for (y in 0 until height) {
                val pixel = bitmap.getPixel(x, y)
                val r = Color.red(pixel)
                val g = Color.green(pixel)
                val b = Color.blue(pixel)
                // A pixel counts as content when any channel is 245 or below: (250,250,250) is
                // border and (250,240,250) is content. Alpha is not checked, so a transparent
                // pixel counts by its color channels alone.
                if (r <= 245 || g <= 245 || b <= 245) {
                    if (x < minX) minX = x
                    if (x > maxX) maxX = x
                    if (y < minY) minY = y
                    if (y > maxY) maxY = y
                }
            }
        }

        if (minX <= maxX && minY <= maxY) {
            // The bounds are inclusive, hence the +1: content in columns 10..89 gives a width of
            // 80.
            return Bitmap.createBitmap(bitmap, minX, minY, maxX - minX + 1, maxY - minY + 1)
        }
        // With no content, the method returns a 1×1 transparent bitmap, because createBitmap
        // rejects a size of zero.
        val empty = createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        empty.eraseColor(Color.TRANSPARENT)
        return empty
    }

    /**
     * 对二维码图片进行边框裁剪
     */
    fun cropBarcodeBitmap(bitmap: Bitmap, codeFormat: BarcodeFormat): Bitmap {
        val width = bitmap.width
        val height = bitmap.height

        // 1. 计算内容（非白色）边界
        var minX = width
        var minY = height
        var maxX = 0
        var maxY = 0

        // Same content test, 245 threshold and bounds search as cropWhiteBorder.
        for (x in 0 until width) {
            for (y in 0 until height) {
                val pixel = bitmap.getPixel(x, y)
                val r = android.graphics.Color.red(pixel)
                val g = android.graphics.Color.green(pixel)
                val b = android.graphics.Color.blue(pixel)
                if (r <= 245 || g <= 245 || b <= 245) {
                    if (x < minX) minX = x
                    if (x > maxX) maxX = x
                    if (y < minY) minY = y
                    if (y > maxY) maxY = y
                }
            }
        }

        // Blank input returns a 1×1 transparent bitmap.
        if (minX > maxX || minY > maxY) {
            val empty = createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            empty.eraseColor(Color.TRANSPARENT)
            return empty
        }

        // Inclusive bounds converted to a size: content in 20..219 gives a cropWidth of 200.
        var cropWidth = maxX - minX + 1
        var cropHeight = maxY - minY + 1

        // 2. 裁剪边框白边
        val cropped = Bitmap.createBitmap(bitmap, minX, minY, cropWidth, cropHeight)
        val croppedWidth = cropped.width
        val croppedHeight = cropped.height

        // 3. 取正方形边长
        val side = maxOf(croppedWidth, croppedHeight)

        val actualCropped = createBitmap(side, side, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(actualCropped)
        canvas.drawBitmap(
            cropped,
            ((side - croppedWidth) / 2).toFloat(),
            ((side - croppedHeight) / 2).toFloat(),
            null
        )

        return cropped
    }
    suspend fun generateQrcodePrintBitmap(
        qrSize: Int,
        printWidth: Int,
        qrText: String,
        codeFormat: BarcodeFormat,
        callback: (Bitmap) -> Unit
    ) {
        // Encoding and drawing run on Dispatchers.IO. Only the callback switches to the main
        // thread.
        withContext(Dispatchers.IO) {
            val bitmap = generateBarcodeBitmap(qrText, codeFormat,  qrSize)
            // When encoding fails, generateBarcodeBitmap returns null and the callback is never
            // called.
            bitmap?.let {
                // 创建白色背景的Bitmap
                val whiteBitmap =
                    createBitmap(printWidth, printWidth)
                // A printWidth×printWidth canvas is filled white before the barcode is drawn.
                val canvas = Canvas(whiteBitmap)
                canvas.drawColor(Color.WHITE)

                // 计算居中位置
                val left = (printWidth - qrSize) / 2
                // Centers by qrSize: a printWidth of 384 and a qrSize of 300 give a 42 px offset
                // on both axes.
                val top = (printWidth - qrSize) / 2

                // 绘制Bitmap
                canvas.drawBitmap(it, left.toFloat(), top.toFloat(), null)
                // 回调
                withContext(Dispatchers.Main) {
                    callback.invoke(whiteBitmap)
                }
            }
        }
    }
    fun letterboxBitmap(src: Bitmap, targetW: Float, targetH: Float): Bitmap {
        // The target floats are truncated for the canvas size, while the scale and offsets use the
        // exact values.
        val result = createBitmap(targetW.toInt(), targetH.toInt(), Bitmap.Config.ARGB_8888)
        result.setHasAlpha(true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        val canvas = Canvas(result)
        canvas.drawColor(Color.WHITE);
        val matrix = Matrix()

        // Taking the smaller ratio keeps the aspect. A 200×100 source into 400×400 gives min(2, 4)
        // = 2, so it draws 400×200 at offsetY (400-200)/2 = 100 over the white fill.
        val scale = min((targetW / src.width), (targetH / src.height))
        matrix.postScale(scale, scale)
        val offsetX = (targetW - (src.width * scale)) / 2
        val offsetY = (targetH - (src.height * scale)) / 2
        // The translate is applied after the scale, so the offsets are in target pixels.
        matrix.postTranslate(offsetX, offsetY)
        canvas.drawBitmap(src, matrix, paint)
        return result
    }
    fun scaleBitmapCentered(
        targetWidth: Int,
        srcBitmap: Bitmap,
        targetHeight: Int
    ): Bitmap{
        // The parameter order is width, bitmap, height. Shadowing turns both sizes into Float, so
        // the ratios below are not integer division.
        val targetWidth=targetWidth.toFloat()
        val targetHeight=targetHeight.toFloat()
        val originalWidth = srcBitmap.width // 原始宽度
        val originalHeight = srcBitmap.height // 原始高度

        // 计算缩放比例以适应纸张
        val scaleX = targetWidth / originalWidth
        val scaleY = targetHeight / originalHeight
        // 选择较小的缩放比例以保持长宽比
        val minScale = min(scaleX, scaleY)

        // 计算居中位置
        val x = (targetWidth - (originalWidth * minScale)) / 2
        // Example: 300×600 into 384×576 gives scaleX 1.28 and scaleY 0.96, so 0.96 wins. The image
        // is drawn at 288×576 with x = (384-288)/2 = 48 and y = 0.
        val y = (targetHeight - (originalHeight * minScale)) / 2

        val matrix = Matrix()
        // setScale followed by postTranslate scales first and then moves, the same order as
        // letterboxBitmap.
        matrix.setScale(minScale, minScale)
        matrix.postTranslate(x, y)

        val canvasBitmap =
            createBitmap(targetWidth.toInt(), targetHeight.toInt()) // 新建画布
        // The white background fills the bars left on either side of the fitted image.
        canvasBitmap.eraseColor(Color.WHITE) // 设置白色背景

        val canvas = Canvas(canvasBitmap) // 创建画布
        canvas.drawBitmap(srcBitmap, matrix, null) // 绘制缩放并居中的位图
        return canvasBitmap
    }



    /**
     * 生成二维码位图
     * 二维码大小 [qrSize] 单位 px
     */
    fun generateBarcodeBitmap(content: String, format:BarcodeFormat, qrSize: Int): Bitmap? {
        // Any exception from encoding or bitmap creation is printed and becomes null, which
        // generateQrcodePrintBitmap treats as nothing to draw.
        return try {
            val hints = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java)
            hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
            // The quiet-zone size passed to the writer, which interprets it per format.
            hints[EncodeHintType.MARGIN] = 1 // 边框设为1
            // For Data Matrix only, forces square symbols instead of rectangular ones.
            if(format==BarcodeFormat.DATA_MATRIX) {
                hints[EncodeHintType.DATA_MATRIX_SHAPE] =
                    SymbolShapeHint.FORCE_SQUARE // Data Matrix 强制为正方形（1:1 比例）
            }

            val contentFormat= when (format) {
                // Each UTF-8 byte becomes one ISO-8859-1 character. So "é" (2 bytes) becomes two
                // characters, while ASCII passes through unchanged.
                BarcodeFormat.CODE_128 -> {
                    // 内容按 UTF-8 字节转为 ISO-8859-1 字符串
                    content.toByteArray(Charsets.UTF_8)
                        .toString(Charsets.ISO_8859_1)
                }
                else -> content//其它码可以不用转码
            }
            val tempQrsize=when (format) {
                // PDF_417 is drawn one third as tall as it is wide, so a qrSize of 300 gives
                // 300×100. Other formats get a qrSize square.
                BarcodeFormat.PDF_417 -> {
                    qrSize / 3
                }
                else -> qrSize
            }
            // 生成二维码矩阵
            val bitMatrix: BitMatrix = MultiFormatWriter().encode(
                contentFormat, format, qrSize, tempQrsize, hints
            )

            // 转换为Bitmap
            val pixels = IntArray(qrSize * tempQrsize)
            // A row-major copy into an ARGB array. Cells outside the returned matrix stay white,
            // so a matrix smaller than requested just leaves white space.
            for (y in 0 until tempQrsize) {
                for (x in 0 until qrSize) {
                    pixels[y * qrSize + x] = if (x < bitMatrix.width && y < bitMatrix.height && bitMatrix[x, y]
                    ) Color.BLACK else Color.WHITE
                }
            }

            // The stride of qrSize matches the row layout used to fill pixels.
            val bitmap = Bitmap.createBitmap(qrSize, tempQrsize, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, qrSize, 0, 0, qrSize, tempQrsize)
            bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    //endregion
    //region 字体与尺寸转换
    fun fontPtToPx(Pt: Float): Float {
        // 磅值换算为像素：pt × 0.3528 × 8
        val fInch = Pt * 0.3528f;

        // Computes pt × 0.3528 × 8, so 10 pt → 3.528 → 28.224. Unlike mmToPx, no display metrics
        // are involved.
        val fPixel = fInch * 8f;

        return fPixel;
    }

    //endregion
    fun mmToPx(millimeters: Float): Float {
        val
        // Uses the system display metrics rather than a window's, so COMPLEX_UNIT_MM converts with
        // the screen's xdpi.
        metrics = Resources.getSystem().displayMetrics
        return android.util.TypedValue.applyDimension(
            android.util.TypedValue.COMPLEX_UNIT_MM,
            millimeters,
            metrics
        )
    }

    fun dpToPx(dp: Float): Int {
        val metrics = Resources.getSystem().displayMetrics
        // Truncates toward zero: at density 2.75, 10 dp is 27.5 and returns 27. dpToPxFloat keeps
        // the fraction.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            metrics
        ).toInt()
    }

    @JvmStatic
    fun dpToPxFloat(dp: Float): Float {
        val metrics = Resources.getSystem().displayMetrics
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            metrics
        )
    }

    fun applyTopInset(inset:Int, toolbar: View) {
        // A zero inset installs no listener, so any earlier listener and padding stay.
        if(inset==0)return
        // The listener ignores the insets it receives and sets the fixed inset as top padding,
        // replacing the old top padding. The insets are returned unconsumed, so child views still
        // see them.
        ViewCompat.setOnApplyWindowInsetsListener(toolbar) { v, insets ->
            val topInset = inset
            v.updatePadding(top = topInset)
            insets
        }
    }

    fun applyInsetsToViews(viewTop: View, viewBottom: View, inset: Int) {
        if(inset==0)return
        // Both views get the same fixed value, top padding on viewTop and bottom padding on
        // viewBottom, but only when viewTop receives insets.
        ViewCompat.setOnApplyWindowInsetsListener(viewTop) { view, insets ->
            val topInset = inset
            val bottomInset = inset
            // 给顶部和底部View添加padding
            view.updatePadding(top = topInset)
            viewBottom.updatePadding(bottom = bottomInset)
            insets
        }
    }

    fun setLightStatusBar(activity: Activity) {
        val window = activity.window
        val decorView = window.decorView
        // 设置系统UI标志以使状态栏内容变为深色
        decorView.systemUiVisibility = decorView.systemUiVisibility or
                android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    // 设置防重复点击监听
    fun setDebouncedClickListener(listener: View.OnClickListener?, view: View) {
        // A null listener leaves the view's current click listener untouched. Otherwise the
        // listener is passed, with 700L, to DebouncedClickListener.
        if (listener != null) {
            view.setOnClickListener(DebouncedClickListener(700L, listener))
        }
    }

    //region 蓝牙工具
    // --- 简单蓝牙工具 ---
    fun requestBluetoothEnable(
        context: Context,
        launcher: ActivityResultLauncher<Intent>,
        onEnabled: () -> Unit
    ) {
        val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val adapter = manager.adapter
        // Only an existing, disabled adapter launches the enable request. A device with no
        // adapter, or one already on, calls onEnabled at once. After a launch this method does not
        // call onEnabled; the launcher's result callback does any follow-up.
        if (adapter != null && !adapter.isEnabled) {
            launcher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
        } else {
            onEnabled.invoke()
        }
    }
    //endregion

    //region 应用市场跳转
    fun openAppMarket(mContext:Context, appId: String,url: String) {
        try {
            val deviceBrand = Build.BRAND
            // Upper-cases the brand to match the keys in getMarketPackageName, so "Abc" becomes
            // "ABC".
            val manufacturer = deviceBrand.uppercase(Locale.getDefault())
            if (TextUtils.isEmpty(manufacturer)) {
                logError("没有读取到手机厂商~~")
                return
            }
            val appStorePackageName = getMarketPackageName(manufacturer)
            // logSilent discards these lines.
            logSilent("openAppMarket", "marketPackageName:$appStorePackageName")
            logSilent("openAppMarket", "brandName:$manufacturer")
            logSilent("openAppMarket", "deviceBrand:$deviceBrand")
            // Brands with no mapped store open url in the browser.
            if (appStorePackageName == "") {
                openUrlInBrowser(mContext, url)
                return
            }
            // One store gets an explicit activity with its own detail link. If that activity is
            // missing, the failure is swallowed and nothing opens, with no browser fallback.
            if (appStorePackageName == "com.sec.android.app.samsungapps") {
                val uri2: Uri =
                    "http://www.samsungapps.com/appquery/appDetail.as?appId=$appId".toUri()
                val intent = Intent()
                intent.setClassName(
                    "com.sec.android.app.samsungapps",
                    "com.sec.android.app.samsungapps.Main"
                )
                intent.setData(uri2)
                try {
                    mContext.startActivity(intent)
                } catch (ignored2: ActivityNotFoundException) {
                }
                return
            }
            // Every other mapped store goes through tryOpenMarket. The method ends whether it
            // returns true or false.
            if (tryOpenMarket(mContext, appId, appStorePackageName, url)) return

        } catch (anf: ActivityNotFoundException) {
            // Exceptions escaping the steps above, including one from a browser fallback inside
            // tryOpenMarket, lead to one more browser attempt. An exception from this attempt
            // reaches the caller.
            openUrlInBrowser(mContext, url)
        } catch (e: Exception) {
            openUrlInBrowser(mContext, url)
            logError("startMarket e：" + e.message)
        }
    }

    fun tryOpenMarket(
        context: Context,
        appId: String,
        appStorePackageName: String,
        url: String
    ): Boolean {
        try {
            // openMarketApp catches its own failures and falls back to the browser, so true only
            // means nothing escaped it.
            openMarketApp(context, appId, appStorePackageName, url)
            return true
        } catch (e: ActivityNotFoundException) {
            logError("startMarket!" + e.message)
            openUrlInBrowser(context, url)
            return false
        } catch (e: Exception) {
            openUrlInBrowser(context, url)
            logError("startMarket e：" + e.message)
            return false
        }
    }

    fun openMarketApp(
        context: Context,
        appId: String,
        appStorePackageName: String,
        url: String
    ) {
        try {
            // A market details link for appId, pinned to the store package so that no other app
            // answers it. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it.
            val uri: Uri = "market://details?id=$appId".toUri()
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.setPackage(appStorePackageName)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (anf: ActivityNotFoundException) {
            logError("openMarket!" + anf.message)
            openUrlInBrowser(context, url)
        } catch (e: Exception) {
            openUrlInBrowser(context, url)
            logError("openMarket：" + e.message)
        }
    }

    fun openUrlInBrowser(context: Context, url: String) {
        // There is no catch here, so any startActivity failure goes to whoever called this method.
        context.startActivity(Intent(Intent.ACTION_VIEW, url.toUri()))
    }

    fun getMarketPackageName(manufacturer: String): String {
        // Keys are the upper-cased brands from openAppMarket. An unlisted brand gives empty text,
        // which openAppMarket treats as browser-only.
        return when (manufacturer) {
            "HUAWEI" -> "com.huawei.appmarket"
            "XIAOMI", "REDMI" -> "com.xiaomi.market"
            "REALME", "ONEPLUS", "OPPO" -> "com.heytap.market"
            "SAMSUNG" -> "com.sec.android.app.samsungapps"
            "VIVO" -> "com.bbk.appstore"
            "HONOR" -> "com.hihonor.appmarket"
            "MEIZU" -> "com.meizu.mstore"
            "LENOVO" -> "com.lenovo.leos.appstore"
            "ZTE" -> "zte.com.market"
            "NUBIA" -> "com.nubia.neostore"
            "SONY" -> "com.android.vending"
            "GOOGLE" -> "com.android.vending"
            else -> ""
        }
    }
    //endregion

    //region 日志与格式化
    @JvmStatic
    fun logDebug(TAG: String, msg: String) {
        // The MyAppLog_ prefix lets all of these logs be filtered together.
        Log.d("MyAppLog_$TAG", msg)
    }

    fun logError(msg: String) {
        Log.e("MyAppLog_", msg)
    }

    @JvmStatic
    fun logErrorWithTag(TAG: String, msg: String) {
        Log.e("MyAppLog_$TAG", msg)
    }

    // 静默日志：不输出
    fun logSilent(TAG: String, msg: String) {
    }
    //endregion

    //region 升级、定位与安全请求
    fun getAppVersionName(context: Context): String {
        // Empty when the package lookup fails or versionName is null.
        var version = ""
        try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            version = packageInfo.versionName ?: ""
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return version
    }

    fun enableLocationService(activity: FragmentActivity, closBlock: (Boolean) -> Unit) {
        // The fine-location permission picks the path. If granted, the location settings are
        // checked. If not, the system location settings screen opens directly and closBlock is not
        // called.
        if (ActivityCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // High accuracy: 10 s interval, at least 5 s between updates, delivery delayed up to
            // 30 s, expiring after 60 s. The request is used here only to describe the settings
            // needed, not to receive updates.
            val locationRequest =
                LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10000L)
                    .setMinUpdateIntervalMillis(5000L)
                    .setMaxUpdateDelayMillis(30000L)
                    .setDurationMillis(60000L)
                    .build()

            // 添加位置请求到请求列表
            val locationRequests: ArrayList<LocationRequest> = ArrayList()
            locationRequests.add(locationRequest)

            // 创建LocationSettingsRequest并设置alwaysShow为true
            val settingsRequest = LocationSettingsRequest.Builder()
                .addAllLocationRequests(locationRequests)
                .setAlwaysShow(true)
                .build()

            // 检查设备位置设置状态
            val client = LocationServices.getSettingsClient(activity)
            // The check is asynchronous, and the listeners below run later on the main thread.
            val task = client.checkLocationSettings(settingsRequest)

            // When the settings are satisfied, nothing happens and closBlock is not called.
            task.addOnSuccessListener { }
            task.addOnFailureListener { _ ->
                // 位置设置未满足，跳到位置开关设置页面
                val intent =
                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
                // closBlock is only ever called with false, after the settings screen has started.
                closBlock(false)
            }
            return
        }
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
        return
    }

    fun computeFileMd5(file: File): String? {
        var md5: String? = null
        // Directories and missing paths return null before any reading.
        if (!file.isFile()) {
            return null
        }
        try {
            val digest = MessageDigest.getInstance("MD5")
            FileInputStream(file).use { fis ->
                val buffer = ByteArray(1024)
                var len: Int
                // Reads in 1024-byte chunks, so the whole file is never held in memory.
                while ((fis.read(buffer).also { len = it }) != -1) {
                    digest.update(buffer, 0, len)
                }
            }

            val bytes = digest.digest()
            if (bytes.isEmpty()) {
                return null
            }

            md5 = ""

            // Lower-case hex with two digits per byte: 0x0A → "0a" and 0xFF → "ff", giving 32
            // characters for the 16-byte MD5.
            for (b in bytes) {
                // Masking maps the signed byte into 0..255 so that negative bytes print correctly.
                val bt = b.toInt() and 0xFF
                if (bt < 16) {
                    md5 += "0"
                }
                md5 += Integer.toHexString(bt)
            }

            return md5
        } catch (e: java.lang.Exception) {
            // A read or digest failure is printed, and the method returns null because md5 is
            // still unset.
            e.printStackTrace()
        }
        return md5
    }

    fun parseDateToMillis(time: String): Long {
        // ICU SimpleDateFormat in the default time zone, so the result is local midnight of that
        // day in millis. Unparsable text returns 0.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        try {
            val startDateTime = dateFormat.parse(time)
            return startDateTime.time
        } catch (e: java.lang.Exception) {
            return 0
        }
    }

    fun parseTimeToMillis(time: String): Long {
        // A time-only pattern leaves the date at the epoch day. So "01:00:00" gives 3600000 in UTC
        // and is shifted by the local offset elsewhere. Failures return 0.
        val dateFormat = SimpleDateFormat("HH:mm:ss")
        try {
            val startTime = dateFormat.parse(time)
            return startTime.time
        } catch (e: java.lang.Exception) {
            return 0
        }
    }

    fun isLocationEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // True if either the GPS or the network provider is on. No other providers are checked.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    fun toggleSlideAnimation(view: View, animType: Int, callback: AnimationEndCallback?) {
        var isClose = false
        var hideAnimation: Animation
        // The slide distance is layoutParams.height. For MATCH_PARENT or WRAP_CONTENT this is the
        // negative constant, not a measured size.
        val height = view.layoutParams.height
        // A visible view slides out and isClose becomes true. An animType of 0 moves it down by
        // its height; any other value moves it up.
        if (view.visibility == View.VISIBLE) {
            isClose = true
            hideAnimation = if (animType == 0) {
                TranslateAnimation(0.0f, 0.0f, 0.0f, height.toFloat())
            } else {
                TranslateAnimation(0.0f, 0.0f, 0.0f, -height.toFloat())
            }
        } else {
            // The view is made visible before the slide-in, so it is drawn while moving from the
            // offset to its place.
            view.visibility = View.VISIBLE
            if (animType == 0) {
                hideAnimation = TranslateAnimation(0.0f, 0.0f, height.toFloat(), 0.0f)
            } else {
                hideAnimation = TranslateAnimation(0.0f, 0.0f, -height.toFloat(), 0.0f)
            }
        }
        // 200 ms. ViewAnimationHideListener receives isClose, the view and the optional callback.
        hideAnimation.setDuration(200)
        hideAnimation.setAnimationListener(
            ViewAnimationHideListener(
                isClose,
                view,
                callback
            )
        )
        view.startAnimation(hideAnimation)
    }

    fun toggleSlideWithTrigger(
        trigger: View,
        view: View
    ) {
        // The trigger is made unclickable while the slide runs and is handed to
        // ViewAnimationEndListener.
        trigger.setClickable(false)
        var animation: Animation?
        var isClose = false
        val height = view.layoutParams.height
        // Always hides downward and shows from below, unlike toggleSlideAnimation, which takes a
        // direction.
        if (view.visibility == View.VISIBLE) {
            isClose = true
            animation = TranslateAnimation(0.0f, 0.0f, 0.0f, height.toFloat())
        } else {
            view.visibility = View.VISIBLE
            animation = TranslateAnimation(0.0f, 0.0f, height.toFloat(), 0.0f)
        }
        animation?.setDuration(200)
        animation?.setAnimationListener(
            ViewAnimationEndListener(
                isClose,
                view,
                trigger,
                null,
                0
            )
        )
        view.startAnimation(animation)
    }


    fun saveBitmapToGallery(context: Context, bitmap: Bitmap, title: String, description: String?) {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, title)
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            // RELATIVE_PATH is a MediaStore column from API 29, which places the image under
            // Pictures.
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)  // 指定Pictures目录
            put(MediaStore.Images.Media.DESCRIPTION, description) // 保存描述
        }

        // insert returns null when the entry cannot be created, and then nothing is written.
        var uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

        uri?.let {
            try {
                context.contentResolver.openOutputStream(uri).use { outputStream ->
                    // 将Bitmap压缩并写入OutputStream
                    if (outputStream != null) {
                        // PNG is lossless, so the quality value of 100 has no effect.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace() // 处理异常
            }
        }
    }
    //endregion
}
//endregion
