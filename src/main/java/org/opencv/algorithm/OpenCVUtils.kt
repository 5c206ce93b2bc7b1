/*
 * Applies image effects to Android bitmaps. Each bitmap is converted to an OpenCV Mat, a native
 * routine from the imageprocessor library runs on the Mat's native address, and the result is
 * copied into a new ARGB_8888 bitmap. The native libraries are loaded when the companion is first
 * initialised, before any of its effects can run. Most effects pass the source Mat plus a
 * preallocated output Mat where one is needed, while pencilSketch uses only OpenCV Java calls. A
 * lazily created shared instance is also offered, although the effects themselves are static.
 */
package org.opencv.algorithm

import android.graphics.Bitmap
import android.util.Log
import org.opencv.android.Utils
import org.opencv.core.Core
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.core.Scalar
import org.opencv.imgproc.Imgproc

open class OpenCVUtils {

    companion object {

        @JvmField
        var instance: OpenCVUtils? = null

        /**
         * Double-checked creation: the lock is taken only while no instance exists, and the second
         * check stops two racing callers from each creating one.
         */
        @JvmStatic
        fun getInstance(): OpenCVUtils? {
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

        /**
         * The native call rewrites source in place through its address, so source itself is
         * converted back. The output bitmap keeps the input size.
         */
        @JvmStatic
        fun nostalgia(bitmap: Bitmap): Bitmap {
            val source = Mat()
            Utils.bitmapToMat(bitmap, source)
            val aMat = source.nativeObj
            nNostalgia(aMat)
            val dest =
                Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            Utils.matToBitmap(source, dest)
            return dest
        }

        /**
         * Works like nostalgia: the native routine edits source in place, and the output is sized
         * as the input.
         */
        @JvmStatic
        fun negative(bitmap: Bitmap): Bitmap {
            val source = Mat()
            Utils.bitmapToMat(bitmap, source)
            val aMat = source.nativeObj
            nNegative(aMat)
            val dest =
                Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            Utils.matToBitmap(source, dest)
            return dest
        }

        // 会回收传入的 bitmap
        @JvmStatic
        fun rotate90(bitmap: Bitmap): Bitmap {
            val config = Bitmap.Config.ARGB_8888
            val source = Mat()
            Utils.bitmapToMat(bitmap, source)
            // The input is recycled as soon as its pixels are copied, so callers must not use it
            // afterwards. The output size comes from what the native rotation wrote into dest.
            bitmap.recycle()
            val dest = Mat()
            val aMat = source.nativeObj
            nRotate(aMat, dest.nativeObj, 90)
            val output = Bitmap.createBitmap(dest.width(), dest.height(), config)
            Utils.matToBitmap(dest, output)
            return output
        }

        /**
         * Produces a black-and-white image. The inverse is turned grey, and every pixel whose
         * inverted grey is above 0, meaning the original was not pure white, becomes black on a
         * white canvas. For example, an original grey of 254 inverts to 1 and turns black, while
         * 255 inverts to 0 and stays white.
         */
        @JvmStatic
        fun pencilSketch(bitmap: Bitmap): Bitmap {
            val source = Mat()
            Utils.bitmapToMat(bitmap, source)
            if (source.channels() == 3) {
                Imgproc.cvtColor(source, source, 0)
            }
            val mat1 = Mat()
            Core.bitwise_not(source, mat1)
            Imgproc.cvtColor(mat1, mat1, Imgproc.COLOR_RGBA2GRAY)
            val dm = Mat(source.rows(), source.cols(), CvType.CV_8UC1)
            dm.setTo(Scalar(255.0))
            val mask = Mat()
            val minScalar = Scalar(0.0)
            minScalar.`val` = doubleArrayOf(0.0, 0.0, 0.0, 0.0)
            Core.compare(mat1, minScalar, mask, Core.CMP_GT)
            // Positions flagged in the mask go black, and all others keep the 255 fill.
            dm.setTo(Scalar(0.0), mask)
            val dest =
                Bitmap.createBitmap(dm.cols(), dm.rows(), Bitmap.Config.ARGB_8888)
            val matBlur = Mat()
            Imgproc.cvtColor(dm, matBlur, 9)
            Utils.matToBitmap(matBlur, dest)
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
            Utils.bitmapToMat(bitmap, source)
            val aMat = source.nativeObj
            nSketch(aMat)
            val dest =
                Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            Utils.matToBitmap(source, dest)
            return dest
        }

        @JvmStatic
        private external fun nSketch(addrSource: Long)

        /**
         * The native routine fills dm, which must match the input bitmap's size for matToBitmap to
         * accept it.
         */
        @JvmStatic
        fun line(bitmap: Bitmap): Bitmap {
            val source = Mat()
            Utils.bitmapToMat(bitmap, source)
            val dm = Mat()
            nLine(source.nativeObj, dm.nativeObj)
            val dest =
                Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            Utils.matToBitmap(dm, dest)
            return dest
        }

        /**
         * The brightness argument is passed as the native contrast value and progress as the
         * native brightness value. output is preallocated with the input's size and type.
         */
        @JvmStatic
        fun adjustContrastAndBrightness(
            brightness: Int,
            bitmap: Bitmap,
            progress: Int
        ): Bitmap {
            val input = Mat()
            Utils.bitmapToMat(bitmap, input)
            val output = Mat(
                input.size(),
                input.type()
            )
            nContrastAndBrightness(
                input.nativeObj,
                output.nativeObj,
                brightness,
                progress
            )
            val dest =
                Bitmap.createBitmap(output.cols(), output.rows(), Bitmap.Config.ARGB_8888)
            Utils.matToBitmap(output, dest)
            return dest
        }

        /**
         * mode is passed through unchanged, and dest is preallocated with the source's rows,
         * columns and type.
         */
        @JvmStatic
        fun lineDrawing(
            sourceBitmap: Bitmap,
            mode: Int
        ): Bitmap {
            val source = Mat()
            Utils.bitmapToMat(sourceBitmap, source)
            val dest = Mat(
                source.rows(),
                source.cols(),
                source.type()
            )
            nLineDrawing(source.nativeObj, dest.nativeObj, mode)
            val outBitmap =
                Bitmap.createBitmap(sourceBitmap.width, sourceBitmap.height, Bitmap.Config.ARGB_8888)
            Utils.matToBitmap(dest, outBitmap)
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
         * A load failure is only logged, so a later call to any native routine would then throw
         * UnsatisfiedLinkError.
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
            Utils.bitmapToMat(sourceBitmap, source)
            val dest = Mat(
                source.rows(),
                source.cols(),
                source.type()
            )
            // Example: mode 3 calls nGrayLineSketch with 2, while mode 8 calls nGrayLineSketch2
            // and mode 9 calls nGrayLineSketch0. The name suffixes do not follow the mode order.
            when (mode) {
                8 -> nGrayLineSketch2(source.nativeObj, dest.nativeObj)
                9 -> nGrayLineSketch0(source.nativeObj, dest.nativeObj)
                10 -> nGrayLineSketch1(source.nativeObj, dest.nativeObj)
                11 -> nGrayLineSketch3(source.nativeObj, dest.nativeObj)
                12 -> nSobelSketch(source.nativeObj, dest.nativeObj)
                13 -> nScharrSketch(source.nativeObj, dest.nativeObj)
                else -> nGrayLineSketch(source.nativeObj, dest.nativeObj, mode - 1)
            }
            val outBitmap =
                Bitmap.createBitmap(sourceBitmap.width, sourceBitmap.height, Bitmap.Config.ARGB_8888)
            Utils.matToBitmap(dest, outBitmap)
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

    var initialized = false
}
