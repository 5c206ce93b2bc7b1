/*
 * Applies one of several image filters to a bitmap, chosen by an integer filter type. filterBitmap
 * builds a ProcessorInput from the source and width and returns the result. filterBitmapIO runs
 * the same call on the IO dispatcher for coroutines. applyFilterInPlace dispatches on an input the
 * caller built and drops the results. Processor-based types read the bitmap and width from that
 * input, while OpenCV-based types receive the bitmap directly.
 */
package com.pelrinia.printer.diy.view

import android.graphics.Bitmap
import imaging.ProcessorInput as BitmapFilterParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.crashleast.imageprocessor.AdaptiveThresholdProcessor
import com.crashleast.imageprocessor.ErrorDiffusionProcessor
import com.crashleast.imageprocessor.FixedThresholdProcessor
import com.crashleast.imageprocessor.GrayProcessor
import com.crashleast.imageprocessor.LocalAdaptiveThresholdProcessor
import org.opencv.algorithm.OpenCVUtils

object ImageFilter {
    /**
     * 根据滤镜效果生成新的bitmap
     *
     * @param width      输出bitmap的宽度
     * @param srcBitmap  待处理的图片
     * @param filterType 滤镜效果
     * @return bitmap
     */
    @JvmStatic
    fun filterBitmap(width: Int, srcBitmap: Bitmap, filterType: Int): Bitmap {
        // A width of zero or less falls back to the source width. The OpenCV branches never see
        // this width, since they only receive srcBitmap.
        val outWidth = if (width <= 0) srcBitmap.width else width
        val params = BitmapFilterParams(6, false)
        params.bitmap = srcBitmap
        params.width = outWidth
        // Unknown types, such as 1 or 12, reach the else branch and return srcBitmap itself,
        // unchanged.
        return when (filterType) {
            5, 10 -> GrayProcessor(0, params).process()
            6 -> {
                // Each OpenCV branch calls OpenCVUtils.getInstance() before its filter call.
                OpenCVUtils.getInstance()
                OpenCVUtils.nostalgia(srcBitmap)
            }
            7 -> {
                OpenCVUtils.getInstance()
                OpenCVUtils.pencilSketch(srcBitmap)
            }
            2 -> {
                val fixedThreshold = FixedThresholdProcessor(0, params)
                fixedThreshold.threshold = 128
                fixedThreshold.process()
            }
            11 -> LocalAdaptiveThresholdProcessor(0, params).process()
            8 -> AdaptiveThresholdProcessor(0, params).process()
            9 -> ErrorDiffusionProcessor(0, params).process()
            3 -> {
                OpenCVUtils.getInstance()
                OpenCVUtils.sketch(srcBitmap)
            }
            4 -> {
                OpenCVUtils.getInstance()
                OpenCVUtils.line(srcBitmap)
            }
            in 101..113 -> {
                // The type minus 100 becomes the lineDrawing argument, so 101..113 map to 1..13;
                // for example, 105 passes 5.
                OpenCVUtils.getInstance()
                OpenCVUtils.lineDrawing(srcBitmap, filterType - 100)
            }

            else -> srcBitmap
        }
    }

    /**
     * The parameter order here is bitmap then width, the reverse of filterBitmap.
     */
    @JvmStatic
    suspend fun filterBitmapIO(bitmap: Bitmap, width: Int, filterType: Int) =
        withContext(Dispatchers.IO) { filterBitmap(width, bitmap, filterType) }

    /**
     * params must already hold the bitmap and width that the processors should use. Types with no
     * branch here, including 101..113, do nothing, and any value the calls return is dropped.
     */
    @JvmStatic
    fun applyFilterInPlace(filterType: Int, bitmap: Bitmap, params: BitmapFilterParams) {
        when (filterType) {
            5, 10 -> GrayProcessor(0, params).process()
            6 -> {
                OpenCVUtils.getInstance()
                OpenCVUtils.nostalgia(bitmap)
            }
            7 -> {
                OpenCVUtils.getInstance()
                OpenCVUtils.pencilSketch(bitmap)
            }
            2 -> {
                val fixedThreshold = FixedThresholdProcessor(0, params)
                fixedThreshold.threshold = 128
                fixedThreshold.process()
            }
            11 -> LocalAdaptiveThresholdProcessor(0, params).process()
            8 -> AdaptiveThresholdProcessor(0, params).process()
            9 -> ErrorDiffusionProcessor(0, params).process()
            3 -> {
                OpenCVUtils.getInstance()
                OpenCVUtils.sketch(bitmap)
            }
            4 -> {
                OpenCVUtils.getInstance()
                OpenCVUtils.line(bitmap)
            }
        }
    }
}
