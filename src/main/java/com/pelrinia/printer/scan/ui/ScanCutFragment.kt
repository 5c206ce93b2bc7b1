/*
 * Shows a photo in a crop view, lets the user turn it in 90-degree steps and crop it, then saves
 * the crop as a PNG and opens the edit screen. When the view is created, the image named by the
 * CUT_PATH argument is decoded on the IO thread through loadBitmap, which also reads the EXIF
 * rotation into mBitmapDegree. The main thread then hands the bitmap and that rotation to the crop
 * view. ClickProxy, bound into the layout, handles the buttons: rotationClick advances
 * mBitmapDegree, and cutClick saves the cropped image off the main thread and forwards the saved
 * path and mPrintType. mStates is lateinit, so initViewModel must have run before initDataBinding
 * or onViewCreated reads it.
 */
package com.pelrinia.printer.scan.ui

import ui.ActivityActionBase

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.NavHostFragment

import app.util.MiscUtils

import androidx.exifinterface.media.ExifInterface
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.BR
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentScanCutBinding
import com.pelrinia.printer.diy.view.ImageFilter
import com.pelrinia.printer.diy.view.crop.CropImageView
import com.pelrinia.printer.util.PopupUtil
import com.pelrinia.printer.util.UiUtils
import com.pelrinia.printer.util.bind.StateHolder

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException

class ScanCutFragment : ViewBindingFragment<FragmentScanCutBinding>() {
    companion object {
        private const val TAG = "ScanCutFragment"
    }

    class ScanCameraStates : StateHolder()

    inner class ClickProxy : ActivityActionBase() {

        fun cutClick() {
            PopupUtil.showDefaultLoadingPopup(
                requireContext(), getString(R.string.str_saving)
            )
            // Crop and save run on the IO thread; nothing is emitted when saveBitmapPng returns null.
            Observable.create<String> { emitter ->
                val croppedImage = mCropView.croppedImage
                // If croppedImage is null, the !! throws inside create, and the error handler
                // below receives it.
                val path = MiscUtils.saveBitmapPng(System.currentTimeMillis(), croppedImage!!)
                if (path != null) {
                    emitter.onNext(path)
                }
                // Completing without a value still reaches doOnComplete, so the popup closes even
                // when nothing was saved.
                emitter.onComplete()
            }.subscribeOn(Schedulers.io())
                // a failed save takes the saving popup down too
                .observeOn(AndroidSchedulers.mainThread()).doOnComplete { PopupUtil.dismissLoadingPopupView() }.doOnNext { path ->
                    PopupUtil.dismissLoadingPopupView()

                    val controller = NavHostFragment.findNavController(this@ScanCutFragment)
                    val dest = controller.currentDestination
                    // Navigates only while this fragment is still the current destination;
                    // otherwise it logs instead of calling navigate from a screen already left.
                    if (dest?.id == R.id.scanCutFragment) {
                        nav().navigate(R.id.action_scan_cut_to_edit_fragment,
                            Bundle().also {
                                it.putString("CUT_PATH", path)
                                it.putInt("print_type", mPrintType)
                            })
                    } else {
                        AppUtil.logErrorWithTag(TAG, "navigate to fragment_scan_img_edit failed")
                    }
                }.subscribe({}, { e ->
                    e.printStackTrace()
                    PopupUtil.dismissLoadingPopupView()
                })
        }

        fun rotationClick() {
            // Steps through 0, 90, 180, 270 and back to 0, so the angle never reaches 360.
            if ((mBitmapDegree + 90).also { mBitmapDegree = it } == 360) {
                mBitmapDegree = 0
            }
            mCropView.setRotatedDegrees(mBitmapDegree)
        }

        override fun backClick() {
            nav().popBackStack()
        }
    }

    private lateinit var mStates: ScanCameraStates
    private lateinit var mCropView: CropImageView
    private var mRectF: FloatArray? = null

    private var mWidth = 0
    private var mHeight = 0
    private var mBitmapDegree = 0

    /**
     * Defaults to 20 when no print_type argument is given, and is passed on unchanged to the edit
     * screen.
     */
    var mPrintType = 20

    /**
     * Decodes the region of the file given by rectF, whose four values are fractions of width and
     * height: minX, minY, maxX, maxY. A null rectF means the whole image, and a max of 0 also
     * means the full extent. For a 4000x3000 file, [0.25, 0, 0.75, 0] becomes Rect(1000, 0, 3000,
     * 3000). Returns null when EXIF cannot be read or decoding fails.
     */
    private fun loadBitmap(pathName: String, rectF: FloatArray?): Bitmap? {
        val minX: Float
        val minY: Float
        val maxX: Float
        val maxY: Float
        if (rectF == null) {
            maxX = 1.0f
            maxY = maxX
            minX = 0f
            minY = 0f
        } else {
            mRectF = rectF
            minX = rectF[0]
            minY = rectF[1]
            maxX = if (rectF[2] == 0.0f) 1.0f else rectF[2]
            maxY = if (rectF[3] == 0.0f) 1.0f else rectF[3]
        }

        val options = BitmapFactory.Options()
        // RGB_565 stores 2 bytes per pixel instead of 4, at the cost of alpha.
        options.inPreferredConfig = Bitmap.Config.RGB_565
        // This first pass only fills outWidth and outHeight, which the region rectangle needs.
        options.inJustDecodeBounds = true

        BitmapFactory.decodeFile(pathName, options)

        // A file whose EXIF cannot be read aborts the whole load with null.
        mBitmapDegree = try { ExifInterface(pathName).rotationDegrees } catch (e: IOException) { return null }

        val rect = Rect(
            Math.round(options.outWidth * minX),
            Math.round(options.outHeight * minY),
            Math.round(options.outWidth * maxX),
            Math.round(options.outHeight * maxY)
        )

        var dst: Bitmap? = null
        try {
            // The stream is closed once the decoder is built.
            val decoder = FileInputStream(pathName).use { BitmapRegionDecoder.newInstance(it, false) }
            options.inJustDecodeBounds = false
            // The decoder is recycled even if decodeRegion throws.
            dst = try { decoder!!.decodeRegion(rect, options) } finally { decoder?.recycle() }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return dst
    }

    override fun initDataBinding() {
        mBinding?.run {
            // This layout binds no vm; setVariable ignores it.
            setVariable(BR.vm, mStates)
            click = ClickProxy()
        }
    }

    override fun initViewModel() {
        mStates = getFragmentScopeViewModel(ScanCameraStates::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mStates.toolbarTitle.set(getString(R.string.str_img_cut))

        mCropView = mBinding!!.cropView
        val cutPath = arguments?.getString("CUT_PATH")
        // Falls back to 20 both when there are no arguments and when the key is absent.
        mPrintType = arguments?.getInt("print_type", 20) ?: 20

        // With a missing or empty path, nothing is loaded and the crop view stays empty.
        if (cutPath != null && cutPath.isNotEmpty()) {
            Observable.create<Bitmap> { emitter ->
                val bitmap = loadBitmap(cutPath, null)
                if (bitmap != null) {
                    mWidth = bitmap.width
                    mHeight = bitmap.height
                    mBitmapDegree = ExifInterface(cutPath).rotationDegrees
                    // The crop view shows the filtered copy, not the raw decode. mWidth and
                    // mHeight keep the decoded size.
                    emitter.onNext(ImageFilter.filterBitmap(bitmap.width, bitmap, 0))
                }
            }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnNext { bitmap ->
                    mCropView.setImageBitmap(bitmap)
                    mCropView.setRotatedDegrees(mBitmapDegree)
                    // Bitmaps larger than the maximum texture size cannot be drawn by the hardware layer
                    val maxSize = UiUtils.maxTextureSize
                    if (bitmap.width > maxSize || bitmap.height > maxSize) {
                        mCropView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                    } else {
                        mCropView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                    }
                }.subscribe({}, { e -> e.printStackTrace() })
        }

    }
}
