/*
 * Holds the print preview settings as LiveData and turns the preview bitmaps into a print job.
 * executePrint reads the bitmap list, copy count, border flag and concentration from these fields.
 * It may narrow the list to one image and mirror it for the N80. It then either pads each image
 * onto a fixed paper-size canvas or draws a randomly chosen border around it, and hands the result
 * to PrinterConfig.printBitmaps. The same LiveData instances back the State object, so what the UI
 * sets is what the next print uses. recordMileage adds the current bitmaps' heights to a stored
 * running total.
 */
package com.pelrinia.printer.preview.vm

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import printer.api.Printer
import border.BorderResources
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.impl.PrinterManagerImpl
import com.pelrinia.printer.paper.PaperManager
import com.pelrinia.printer.paper.model.entity.Paper
import com.pelrinia.printer.preview.PrintMode
import com.pelrinia.printer.util.PrinterConfig
import paper.model.PaperSelection
import paper.model.PaperSize
import prefs.AppPrefs
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PrintViewModel : ViewModel() {
    /**
     * printModeLD takes its starting value from this property when the ViewModel is created.
     */
    var printMode: PrintMode = PrintMode.IMG

    val printModeLD = MutableLiveData(printMode)
    /**
     * Starts from PaperManager.currentPaper as read at construction time.
     */
    val paperLD = MutableLiveData<PaperSelection?>(PaperManager.currentPaper)
    val paperWidthLD = MutableLiveData<String?>(null)
    val paperLengthLD = MutableLiveData<String?>(null)
    /**
     * executePrint reads this to choose a page canvas; only "A4", "Letter", "B5" and "A5" are
     * matched there, and any other value, including the initial null, leaves images unchanged. It
     * is not part of State.
     */
    val paperSizeLD = MutableLiveData<String?>(null)
    val printBitmapListLD = MutableLiveData<MutableList<Bitmap>?>(null)
    val printCountLD = MutableLiveData(1)
    val concentrationLD = MutableLiveData(0)
    val addBorderLD = MutableLiveData(false)

    /**
     * State wraps these same LiveData instances, so observers of state see every value set on the
     * fields above.
     */
    val state = State(
        printModeLD,
        paperLD,
        paperWidthLD,
        paperLengthLD,
        printBitmapListLD,
        printCountLD,
        concentrationLD,
        addBorderLD
    )

    /**
     * Computed once at construction for the current model and paper type; it is empty when no
     * paper is current and is not recomputed if the paper changes later.
     */
    val paperTypes: ArrayList<PaperSize> = PrinterConfig.model.let { model ->
        PaperManager.currentPaper?.let { paper ->
            PaperManager.getPaperSizes(
                model,
                paper.paperType
            )
        }
    } ?: arrayListOf()

    fun recordMileage() {
        var mileage =
            AppPrefs.mSp.getLong("USER_PRINT_MILEAGE", 0L)
        // Throws if no bitmap list has been set. Each bitmap adds its height divided by 8,
        // truncated per bitmap: heights 2376 and 100 add 297 and 12.
        printBitmapListLD.value!!.forEach {
            mileage += (it.height / 8.0f).toInt()
        }
        AppPrefs.putLong(mileage, "USER_PRINT_MILEAGE")
    }

    /**
     * Launches the work in viewModelScope and returns at once; the coroutine is cancelled if the
     * ViewModel is cleared. isMirror only has an effect on the N80, and startCallback is passed on
     * to printBitmaps unchanged.
     */
    fun executePrint(
        context: Context,
        isMirror: Boolean,
        currentIndex: Int,
        startCallback: (() -> Unit)?
    ) {
        viewModelScope.launch {
            // A null list throws here inside the coroutine, while an empty list is only logged.
            var bitmaps: List<Bitmap> = printBitmapListLD.value!!

            if (bitmaps.isEmpty()) {
                AppUtil.logErrorWithTag(TAG, "Print bitmap list is empty")
                return@launch
            }

            // A null count is treated as one copy.
            var printCount = printCountLD.value ?: 1

            val isAddBorder = addBorderLD.value ?: false

            // 只打印指定位置的一张
            val isUpdateListPrint = currentIndex in 0..bitmaps.size * printCount - 1
            // The accepted range covers every copy of every image: with 3 images and a count of 2,
            // indices 0 to 5 are accepted, and index 4 prints bitmaps[1] once. A negative or
            // larger index prints the whole list printCount times.
            if (isUpdateListPrint) {
                bitmaps = mutableListOf(bitmaps[currentIndex % bitmaps.size])
                printCount = 1
            }

            AppUtil.logDebug(
                TAG,
                "executePrint model:${PrinterConfig.model} isAddBorder=$isAddBorder"
            )

            // N80 镜像打印
            bitmaps = if (isMirror && PrinterConfig.model == "N80") {
                // Only for N80 with mirroring on. Bitmaps with a null config are dropped, so the
                // list can get shorter. The mirror is made from a mutable copy, not the preview
                // bitmap.
                withContext(Dispatchers.IO) {
                    val resultList = ArrayList<Bitmap>()
                    for (i in bitmaps.indices) {
                        if (bitmaps[i].config != null) {
                            val temp =
                                bitmaps[i].copy(bitmaps[i].config!!, true)
                            // preScale(-1, 1) flips each copy left to right; this step runs before
                            // the margin or border step, so those are added unflipped.
                            resultList.add(Bitmap.createBitmap(temp, 0, 0, temp.width, temp.height, Matrix().apply { preScale(-1f, 1f) }, false))
                        }
                    }
                    resultList
                }
            } else {
                bitmaps
            }

            // 不加边框时，80 系列非连续纸添加边距
            if (!isAddBorder) {
                // The margin applies only to 80-series models other than the N40 when the current
                // paper is not continuous; a null current paper counts as not continuous.
                val topMargin =
                    if (PrinterConfig.isEightySeries(PrinterConfig.model) && PaperManager.currentPaper?.paperType != Paper.Type.CONTINUOUS && !PrinterConfig.isN40Model)
                        80f
                    else
                        0f
                // With no margin the images go on unchanged.
                if (topMargin != 0f) {
                    bitmaps = bitmaps.map {
                        var pw = 0f
                        var ph = 0f
                        // Page sizes are in pixels at 8 per millimetre, which equals the 203.2 per
                        // inch used for Letter: A4 becomes 1680 by 2376.
                        when (paperSizeLD.value) {
                            "A4" -> {
                                pw = 210 * 8f
                                ph = 297 * 8f
                            }
                            "Letter" -> {
                                pw = 8.5f * 203.2f
                                ph = 11 * 203.2f
                            }
                            "B5" -> {
                                pw = 176 * 8f
                                ph = 245 * 8f
                            }
                            "A5" -> {
                                pw = 148 * 8f
                                ph = 210 * 8f
                            }
                            else -> return@map it
                        }
                        // The image is fitted to the page minus the whole margin, 1600 by 2296 for
                        // A4. It is then drawn at (40, 40), half the margin in from the top-left
                        // corner.
                        val scaleBitmap = AppUtil.scaleBitmapCentered(
                            pw.toInt() - topMargin.toInt(),
                            it,
                            ph.toInt() - topMargin.toInt()
                        )
                        // 先根据宽高创建Bitmap
                        val newBitmap = Bitmap.createBitmap(pw.toInt(), ph.toInt(), Bitmap.Config.ARGB_8888)
                        newBitmap.eraseColor(Color.WHITE)
                        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
                        paint.isAntiAlias = false
                        val canvas = Canvas(newBitmap)
                        canvas.drawColor(Color.WHITE)
                        // 将原图放上去
                        canvas.drawBitmap(scaleBitmap, topMargin / 2f, topMargin / 2f, paint)
                        newBitmap
                    }
                }
            } else {
                // 添加随机边框
                bitmaps = withContext(Dispatchers.IO) {
                    val result = ArrayList<Bitmap>()
                    // nextInt(5) gives 0 to 4, so each of the four border arrays needs at least
                    // five entries; one index is shared by all four sides and by every image in
                    // this print.
                    val randomValue = Random.nextInt(5)
                    AppUtil.logDebug(TAG, "handleByHeight randomValue =$randomValue")
                    // decodeResource returns null when a resource cannot be decoded, and the !!
                    // then throws inside the coroutine.
                    val leftBorder = BitmapFactory.decodeResource(
                        context.resources,
                        BorderResources.leftBorders[randomValue]
                    )!!
                    val topBorder = BitmapFactory.decodeResource(
                        context.resources,
                        BorderResources.topBorders[randomValue]
                    )!!
                    val rightBorder = BitmapFactory.decodeResource(
                        context.resources,
                        BorderResources.rightBorders[randomValue]
                    )!!
                    val bottomBorder = BitmapFactory.decodeResource(
                        context.resources,
                        BorderResources.bottomBorders[randomValue]
                    )!!
                    // Strips sit 16 pixels in from each edge and are 16 thick, ending at borderEnd
                    // (32). The image is inset 40 on each side, which leaves an 8-pixel white gap
                    // inside the strips.
                    val borderPadding = 16
                    val borderPadding2 = 40
                    for (bitmap in bitmaps) {
                        // The output keeps the source size, so the image is scaled down to fit
                        // inside the border: a 400 by 600 image is drawn into 320 by 520.
                        val bordered = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(bordered)
                        canvas.drawColor(Color.WHITE)
                        // 边框条的内侧边界
                        val borderEnd = borderPadding * 2
                        // Each border bitmap is stretched whole over its strip. The strips overlap
                        // at the corners, and later draws cover earlier ones there.
                        canvas.drawBitmap(
                            leftBorder,
                            Rect(0, 0, leftBorder.width, leftBorder.height),
                            Rect(borderPadding, borderPadding, borderEnd, bordered.height - borderPadding),
                            null
                        )
                        canvas.drawBitmap(
                            topBorder,
                            Rect(0, 0, topBorder.width, topBorder.height),
                            Rect(borderPadding, borderPadding, bordered.width - borderPadding, borderEnd),
                            null
                        )
                        canvas.drawBitmap(
                            rightBorder,
                            Rect(0, 0, rightBorder.width, rightBorder.height),
                            Rect(
                                bordered.width - borderEnd,
                                borderPadding,
                                bordered.width - borderPadding,
                                bordered.height - borderPadding
                            ),
                            null
                        )
                        canvas.drawBitmap(
                            bottomBorder,
                            Rect(0, 0, bottomBorder.width, bottomBorder.height),
                            Rect(
                                borderPadding,
                                bordered.height - borderEnd,
                                bordered.width - borderPadding,
                                bordered.height - borderPadding
                            ),
                            null
                        )
                        // Drawn last, so the image sits on top of anything beneath its inset
                        // rectangle.
                        canvas.drawBitmap(
                            bitmap,
                            Rect(0, 0, bitmap.width, bitmap.height),
                            Rect(
                                borderPadding2,
                                borderPadding2,
                                bitmap.width - borderPadding2,
                                bitmap.height - borderPadding2
                            ),
                            null
                        )
                        result.add(bordered)
                    }
                    result
                }
            }
            // The N models have no paper to choose: they print on continuous paper, as the
            // preview lays them out. A null concentration throws.
            PrinterConfig.printBitmaps(
                bitmaps,
                PaperManager.currentPaper?.paperType ?: Paper.Type.CONTINUOUS,
                concentrationLD.value!!,
                printCount,
                startCallback
            )
        }
    }


    companion object {
        private const val TAG = "PrintViewModel"

        /**
         * True only when printer info exists and the printer is connected and not printing.
         * Throws if the instance is not a PrinterManagerImpl.
         */
        fun isPrinterConnected() =
            (Printer.requireInstance() as PrinterManagerImpl).let {
                it.printerInfo != null && it.isConnected && !it.isPrinting()
            }
    }
}
