/*
 * Shows a graphic image passed in the intent, saves a PNG copy and feeds a print preview fragment
 * bitmaps scaled to the printer width. onCreate reads the GRAPHIC_IMG extra and loads it with
 * Glide into GraphicPreviewStates.previewBitmap. It then writes the image to app-specific external
 * storage. Last, it creates the preview fragment, whose listener draws from that same bitmap.
 * onCreate reads mStates right after super.onCreate, so initViewModel must have assigned it by
 * then or the lateinit access throws.
 */
package com.pelrinia.printer.material.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowInsetsControllerCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.brabenia.common.util.AppUtil
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.base.ui.ViewBindingActivity
import com.pelrinia.printer.databinding.ActivityGraphicPreviewBinding
import com.pelrinia.printer.preview.view.fragment.PrintPreviewHelper
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragment
import com.pelrinia.printer.preview.view.fragment.PrintPreviewListener
import com.pelrinia.printer.util.bind.StateHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class GraphicPreviewActivity : ViewBindingActivity<ActivityGraphicPreviewBinding>() {
    lateinit var mStates: GraphicPreviewStates

    lateinit var printPreview: PrintPreviewFragment

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtil.applyInsetsToViews(mBinding.root, (mBinding.clBottom), 0b100)
        // 设置状态栏字体为白色
        WindowInsetsControllerCompat(window, window.decorView)
            .isAppearanceLightStatusBars = false
        // A missing extra becomes an empty string, which is stored and passed to Glide unchanged.
        val graphicImageUrl = intent.getStringExtra("GRAPHIC_IMG") ?: ""
        mStates.graphicImage.set(graphicImageUrl)
        // 下载到本地
        val imageFile = File(getExternalFilesDir(null), "graphic_image1.png")
        var fos: FileOutputStream? = null
        try {
            Glide.with(this).asBitmap().load(graphicImageUrl)
                .into(object : CustomTarget<Bitmap>() {
                    // Glide calls this once the image is decoded. It replaces the 100x100
                    // placeholder and writes a PNG, a lossless format that ignores the quality
                    // value of 100. use closes the stream even if compress throws.
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        mStates.previewBitmap.set(resource)
                        val output = FileOutputStream(imageFile)
                        fos = output
                        output.use { resource.compress(Bitmap.CompressFormat.PNG, 100, it) }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
            mStates.localImagePath.set(imageFile.absolutePath)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            fos?.close()
        }

        // The value is -1 when the extra is absent, which matches the State's initial value.
        mStates.templateId.set(intent.getIntExtra("TEMPLATE_ID", -1))
        printPreview = PrintPreviewHelper.createPrintPreviewFragment(
            supportFragmentManager,
            printPreviewListener = object : PrintPreviewListener {
                // The preview calls this with the printer width in pixels. The work runs on the IO
                // dispatcher and returns a single bitmap.
                override suspend fun onCreatePrintBitmap(printWidth: Int): List<Bitmap> =
                    withContext(Dispatchers.IO) {
                        // Until Glide delivers the image, this is the transparent 100x100
                        // placeholder from GraphicPreviewStates.
                        val originalBitmap: Bitmap = mStates.previewBitmap.get()!!
                        //计算出按printWidth缩放后的宽高
                        val targetWidth = printWidth
                        // The aspect ratio is kept. For example, a 1000x500 image at printWidth
                        // 384 becomes 384x192, and toInt truncates the float result.
                        val targetHeight =
                            (originalBitmap.height.toFloat() * targetWidth / originalBitmap.width).toInt()
                        // With filter set to false, scaling samples the nearest pixel instead of
                        // blending neighbours.
                        val resizedBitmap =
                            Bitmap.createScaledBitmap(originalBitmap, targetWidth, targetHeight, false)
                        val canvasBitmap = Bitmap.createBitmap(
                            resizedBitmap.width, resizedBitmap.height, Bitmap.Config.ARGB_8888
                        )
                        // The canvas is filled white first, so transparent areas of the image end
                        // up white. The source and destination rects are equal, so the draw is a
                        // 1:1 copy.
                        val mCanvas = Canvas(canvasBitmap).apply {
                            drawColor(Color.WHITE)
                            drawBitmap(
                                resizedBitmap,
                                Rect(
                                    0, 0, resizedBitmap.width, resizedBitmap.height
                                ),
                                Rect(
                                    0,
                                    0,
                                    resizedBitmap.width,
                                    resizedBitmap.height
                                ),
                                null
                            )
                        }
                        return@withContext listOf(canvasBitmap)
                    }
            }
        )
        // A print sent tells the opener (the tutorial's test print) that it succeeded.
        printPreview.onPrinted = { setResult(RESULT_OK, Intent().putExtra("PRINT_SUCCESS", 1)) }
        // Back only finishes the activity. The result stays whatever onPrinted set, or
        // RESULT_CANCELED if no print was sent.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    override fun initViewModel() {
        mStates = getActivityScopeViewModel(GraphicPreviewStates::class.java)
    }

    override fun initDataBinding() {
        mBinding.run {
            vm = mStates
            click = ActivityClickHandler(this@GraphicPreviewActivity)
        }
    }

    /**
     * This activity-scoped holder is shared with the layout through vm and with the print listener
     * through previewBitmap.
     */
    class GraphicPreviewStates : StateHolder() {
        val previewBitmap: State<Bitmap> =
            State(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888))
        /**
         * graphicImage keeps the raw URL string, and localImagePath the absolute path of the saved
         * PNG.
         */
        val graphicImage: State<String> = State("")
        val localImagePath: State<String> = State("")
        /**
         * The type is nullable, but the only value set here comes from getIntExtra, which never
         * returns null.
         */
        val templateId: State<Int?> = State(-1)
    }
}
