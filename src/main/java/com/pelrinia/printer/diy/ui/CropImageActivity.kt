package com.pelrinia.printer.diy.ui

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import com.pelrinia.printer.base.ui.ViewBindingActivity
import com.pelrinia.printer.databinding.ActivityCropImageBinding
import com.pelrinia.printer.diy.view.crop.CropImageView
import com.pelrinia.printer.util.PopupUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Crops a picture (picture screen, image panel, label editor): the picture's region (extra "Rect",
 * fractions left/top/right/bottom), turned by its EXIF angle plus the given rotation and filtered
 * with "FilterId", is shown under the crop frame; the tick saves the framed part as a PNG and
 * returns its path under BUNDLE_KEY_PATH.
 */
class CropImageActivity : ViewBindingActivity<ActivityCropImageBinding>() {
    lateinit var cropImageView: CropImageView
    @JvmField var cropValues: FloatArray? = null
    @JvmField var rotatedDegrees = 0
    @JvmField var bitmapWidth = 0
    @JvmField var bitmapHeight = 0
    /** Sizes by view id, filled when the picture is loaded. */
    val viewSizes = HashMap<Int, Point>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cropImageView = mBinding.cropView
        mBinding.ivClose.setOnClickListener { finish() }
        mBinding.ivSure.isEnabled = false
        mBinding.ivSure.setOnClickListener {
            PopupUtil.showDefaultLoadingPopup(this)
            Observable.create(TaskDispatcher(0, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ActivityResultConsumer(this, 0))
        }
        val path = intent.getStringExtra(KEY_PATH) ?: return finish()
        Observable.create(
            RegionBitmapLoader(
                this, path, intent.getFloatArrayExtra(KEY_RECT), intent.getIntExtra(KEY_ROTATION, 0),
                intent.getIntExtra("FilterId", 0), 0, 0
            )
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ActivityResultConsumer(this, 1))
    }

    /** The picture is shown: the crop can be saved now. */
    fun onBitmapSizeReady(width: Int, height: Int) {
        mBinding.ivSure.isEnabled = width > 0 && height > 0
    }

    companion object {
        const val KEY_PATH = "PATH"
        const val KEY_RECT = "Rect"
        const val KEY_ROTATION = "ROTATION"

        @JvmStatic
        fun newIntent(context: Context, path: String?, rectF: FloatArray?, rotation: Int): Intent =
            Intent(context, CropImageActivity::class.java)
                .putExtra(KEY_PATH, path)
                .putExtra(KEY_RECT, rectF)
                .putExtra(KEY_ROTATION, rotation)
    }
}
