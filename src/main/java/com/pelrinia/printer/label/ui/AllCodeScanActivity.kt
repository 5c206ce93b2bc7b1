/*
 * Sets up a camera scan on the preview view that sends each frame to decode. The first code found
 * goes to onScanResult, which returns its text and format to the caller and closes the screen.
 * decode is also used for a picture picked from the gallery, so camera and gallery produce the
 * same result.
 */
package com.pelrinia.printer.label.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.king.camera.scan.BaseCameraScan
import com.king.camera.scan.BaseCameraScanActivity
import com.pelrinia.printer.databinding.ActivityAllScanBinding
import printer.listener.ClickHandler

/**
 * Scans a barcode or QR code with the camera (or from a picked picture) and returns its text and
 * format as SCAN_RESULT / SCAN_BARCODE_FORMAT.
 */
class AllCodeScanActivity : BaseCameraScanActivity() {
    lateinit var mBinding: ActivityAllScanBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityAllScanBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        b_3 = mBinding.ivFlashlight
        mBinding.ivFlashlight.setOnClickListener(ClickHandler(24, this))
        // The back button and the add-image button share one listener class, told apart by the
        // number passed with the activity.
        mBinding.ivBack.setOnClickListener(AllCodeScanClickListener(this, 1))
        mBinding.tvAddImage.setOnClickListener(AllCodeScanClickListener(this, 0))
        val scan = BaseCameraScan(mBinding.previewView)
            .setAnalyzer(BaseCameraScan.Analyzer { frame -> decode(frame) })
            .setOnScanResultCallback(BaseCameraScan.OnScanResultCallback<Result> { onScanResult(it) })
        c = scan
        scan.startCamera()
    }

    override fun onDestroy() {
        (c as? BaseCameraScan)?.release()
        super.onDestroy()
    }

    /**
     * Runs for the camera and for a picked picture alike; finish() closes the screen, so the first
     * code found is the only result returned.
     */
    fun onScanResult(result: Result) {
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("SCAN_RESULT", result.text)
            putExtra("SCAN_BARCODE_FORMAT", result.barcodeFormat)
        })
        finish()
    }

    companion object {
        /** The code in [bitmap], or null when none is found. */
        fun decode(bitmap: Bitmap): Result? {
            // One ARGB int per pixel, copied row by row with a stride equal to the width; for
            // example, a 640 by 480 frame gives 307200 ints.
            val pixels = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
            // TRY_HARDER makes the reader spend more time searching, trading speed for fewer
            // missed codes on each frame.
            val reader = MultiFormatReader().apply { setHints(mapOf(DecodeHintType.TRY_HARDER to true)) }
            return try {
                reader.decodeWithState(BinaryBitmap(HybridBinarizer(source)))
            } catch (e: NotFoundException) {
                null
            }
        }
    }
}
