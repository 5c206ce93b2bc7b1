package org.opencv.algorithm

import android.graphics.Bitmap
import android.util.Log
import imaging.MatTypes
import imaging.ScalarValue
import org.opencv.android.Utils
import org.opencv.core.Core
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc

open class OpenCVUtils {

    companion object {

        @JvmField
        var instance: OpenCVUtils? = null

        @JvmStatic
        fun getInstance(): OpenCVUtils? {
            // Double-checked creation: the second check under the class lock stops two threads
            // from each creating an instance.
            if (instance == null) {
                synchronized(OpenCVUtils::class.java) {
                    if (instance == null) {
                        val utils = OpenCVUtils()
                        utils.initialized = false
                        instance = utils
                    }
                }
            }
            return instance
        }

        @JvmStatic
        fun nostalgia(bitmap: Bitmap): Bitmap {
            val source = Mat()
            Utils.c(bitmap, source)
            val aMat = source.a
            nNostalgia(aMat)
            val dest =
                Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            Utils.b(aMat, dest)
            return dest
        }

        @JvmStatic
        fun negative(bitmap: Bitmap): Bitmap {
            val source = Mat()
            Utils.c(bitmap, source)
            val aMat = source.a
            nNegative(aMat)
            val dest =
                Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            Utils.b(aMat, dest)
            return dest
        }

        // 会回收传入的 bitmap
        @JvmStatic
        fun rotate90(bitmap: Bitmap): Bitmap {
            val config = Bitmap.Config.ARGB_8888
            val source = Mat()
            Utils.c(bitmap, source)
            // Recycled only after the copy, since the bitmap is read there; callers must not use
            // it afterwards.
            bitmap.recycle()
            val dest = Mat()
            val aMat = source.a
            nRotate(aMat, dest.a, 90)
            // Sized from dest, not the input, because a 90-degree turn swaps the sides, e.g.
            // 400×300 becomes 300×400.
            val output = Bitmap.createBitmap(dest.l(), dest.e(), config)
            Utils.b(dest.a, output)
            return output
        }

        @JvmStatic
        fun pencilSketch(bitmap: Bitmap): Bitmap {
            val source = Mat()
            Utils.c(bitmap, source)
            if (source.a() == 3) {
                Imgproc.a(source, source, 0)
            }
            val mat1 = Mat()
            Core.b(source, mat1)
            val dm = Mat(source.g(), source.b(), MatTypes.GRAY)
            dm.h(ScalarValue(255.0))
            val mask = Mat()
            val minScalar = ScalarValue()
            minScalar.values = doubleArrayOf(0.0, 0.0, 0.0, 0.0)
            Core.a(mat1, minScalar, mask)
            dm.i(ScalarValue(0.0), mask)
            val dest =
                Bitmap.createBitmap(dm.b(), dm.g(), Bitmap.Config.ARGB_8888)
            val matBlur = Mat()
            Imgproc.a(dm, matBlur, 9)
            Utils.b(matBlur.a, dest)
            return dest
        }

        @JvmStatic
        private external fun nNostalgia(addrSource: Long)

        @JvmStatic
        private external fun nNegative(addrSource: Long)

        @JvmStatic
        private external fun nRotate(addrSource: Long, addrDst: Long, dgree: Int)

        @JvmStatic
        fun sketch(bitmap: Bitmap): Bitmap {
            val source = Mat()
            Utils.c(bitmap, source)
            val aMat = source.a
            nSketch(aMat)
            val dest =
                Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            Utils.b(aMat, dest)
            return dest
        }

        @JvmStatic
        private external fun nSketch(addrSource: Long)

        @JvmStatic
        fun line(bitmap: Bitmap): Bitmap {
            val source = Mat()
            Utils.c(bitmap, source)
            val dm = Mat()
            nLine(source.a, dm.a)
            val dest =
                Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            Utils.b(dm.a, dest)
            return dest
        }

        @JvmStatic
        fun adjustContrastAndBrightness(
            brightness: Int,
            bitmap: Bitmap,
            progress: Int
        ): Bitmap {
            val input = Mat()
            Utils.c(bitmap, input)
            val output = Mat(
                input.j(),
                input.k()
            )
            // The value named brightness here fills the native contrast slot, and progress fills
            // the native brightness slot.
            nContrastAndBrightness(
                input.a,
                output.a,
                brightness,
                progress
            )
            val dest =
                Bitmap.createBitmap(output.b(), output.g(), Bitmap.Config.ARGB_8888)
            Utils.b(output.a, dest)
            return dest
        }

        @JvmStatic
        fun lineDrawing(
            sourceBitmap: Bitmap,
            mode: Int
        ): Bitmap {
            val source = Mat()
            Utils.c(sourceBitmap, source)
            val dest = Mat(
                source.g(),
                source.b(),
                source.k()
            )
            // mode is passed through unchanged, unlike grayLineSketch.
            nLineDrawing(source.a, dest.a, mode)
            val outBitmap =
                Bitmap.createBitmap(sourceBitmap.width, sourceBitmap.height, Bitmap.Config.ARGB_8888)
            Utils.b(dest.a, outBitmap)
            return outBitmap
        }

        @JvmStatic
        private external fun nLineDrawing(
            addrSource: Long, addrDist: Long,
            mode: Int
        )

        @JvmStatic
        private external fun nGrayLineSketch(addrSource: Long, addrDist: Long, mode: Int)

        @JvmStatic
        private external fun nLine(addrSource: Long, addrDist: Long)

        @JvmStatic
        private external fun nContrastAndBrightness(
            addrSource: Long,
            addrDist: Long,
            contrast: Int,
            brightness: Int
        )

        /**
         * Runs on first use of the companion. A load failure is only logged, so later native calls
         * throw UnsatisfiedLinkError.
         */
        init {
            try {
                System.loadLibrary("opencv_java4")
                System.loadLibrary("imageprocessor")
            } catch (e: UnsatisfiedLinkError) {
                Log.e(
                    "OpenCVUtils",
                    "Failed to load opencv_java4 e=" + e.message
                )
            }
        }

        // mode 8~13 使用各自的算法，其余按 mode - 1 交给 nGrayLineSketch
        @JvmStatic
        fun grayLineSketch(sourceBitmap: Bitmap, mode: Int): Bitmap {
            val source = Mat()
            Utils.c(sourceBitmap, source)
            val dest = Mat(
                source.g(),
                source.b(),
                source.k()
            )
            // E.g. mode 1 sends 0 to nGrayLineSketch, mode 7 sends 6, and mode 14 sends 13.
            when (mode) {
                8 -> nGrayLineSketch2(source.a, dest.a)
                9 -> nGrayLineSketch0(source.a, dest.a)
                10 -> nGrayLineSketch1(source.a, dest.a)
                11 -> nGrayLineSketch3(source.a, dest.a)
                12 -> nSobelSketch(source.a, dest.a)
                13 -> nScharrSketch(source.a, dest.a)
                else -> nGrayLineSketch(source.a, dest.a, mode - 1)
            }
            val outBitmap =
                Bitmap.createBitmap(sourceBitmap.width, sourceBitmap.height, Bitmap.Config.ARGB_8888)
            Utils.b(dest.a, outBitmap)
            return outBitmap
        }

        @JvmStatic
        private external fun nSobelSketch(
            addrSource: Long,
            addrDist: Long
        )

        @JvmStatic
        private external fun nScharrSketch(
            addrSource: Long,
            addrDist: Long
        )

        @JvmStatic
        private external fun nGrayLineSketch1(
            addrSource: Long,
            addrDist: Long
        )

        @JvmStatic
        private external fun nGrayLineSketch0(
            addrSource: Long,
            addrDist: Long
        )

        @JvmStatic
        private external fun nGrayLineSketch2(
            addrSource: Long,
            addrDist: Long
        )

        @JvmStatic
        private external fun nGrayLineSketch3(
            addrSource: Long,
            addrDist: Long
        )

    }

    /**
     * getInstance sets this to false when it creates the instance.
     */
    var initialized = false
}
