/*
 * Builds and refreshes picture elements on the label canvas held by LabelViewGroup.groupRef. A new
 * element gets a PictureView sized from its attribute or from the image's aspect ratio, plus a
 * touch listener and a layout listener; a refresh copies the attribute back onto the existing
 * view. Local files are decoded directly, and Glide takes over when decoding fails or the path
 * contains "http". A filter change decodes and filters on the IO thread, then posts a
 * PictureFilterTask to the UI thread, which stores the filtered bitmap in cachedBitmap and shows a
 * contrast-adjusted version.
 */
package com.pelrinia.printer.label.view.contentview

import com.pelrinia.printer.MyApp
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.diy.view.ImageFilter
import com.pelrinia.printer.label.view.CanvasViewListener
import com.pelrinia.printer.label.view.LabelViewGroup
import com.pelrinia.printer.label.view.PictureView
import com.pelrinia.printer.util.UiUtils
import com.pelrinia.printer.util.ViewUtils
import app.util.MiscUtils
import org.opencv.algorithm.OpenCVUtils
import app.viewattribute.ViewAttribute

class PictureContentView {
    var startTime: Long = 0
    var enabled = true
    var isMoving = false
    var isScaling = false
    var isDraggable = false
    /**
     * Pixel distance taken from ViewConfiguration.scaledTouchSlop, set once in init from the
     * application context.
     */
    val touchSlop: Int
    var downX = 0f
    var downY = 0f
    var selectedItem: CanvasViewListener? = null
    var isDoubleClicked = false
    /**
     * The last filtered bitmap before contrast adjustment. Only PictureFilterTask sets it, on the
     * UI thread.
     */
    var cachedBitmap: Bitmap? = null

    /*图片*/
    fun refreshPictureView(attribute: ViewAttribute) {
        // Looks up the existing child by attribute.viewId. When no child is found, only the
        // selection reset and layout refresh below run.
        val labelViewGroup = LabelViewGroup.groupRef?.get()
        val targetView = labelViewGroup?.findChildById(attribute.viewId)
        if (targetView != null) {
            val pictureView = targetView as PictureView
            pictureView.rotation = attribute.rotationAngle
            pictureView.setId(attribute.viewId)
            pictureView.x = attribute.xPosition
            pictureView.y = attribute.yPosition

            val layoutParams = pictureView.layoutParams
            layoutParams.width = attribute.width
            layoutParams.height = attribute.height
            pictureView.layoutParams = layoutParams
            MiscUtils.applyAttribute(attribute)
            loadPicture(attribute, pictureView)
        }
        // Runs whether or not a view was found, so the element is left unselected either way.
        attribute.isSelect = false
        LabelViewGroup.groupRef?.get()?.refreshLayout()
    }

    fun loadPicture(attribute: ViewAttribute, pictureView: PictureView) {
        // A path containing "http" anywhere, not only at the start, is treated as remote and skips
        // local decoding.
        if (attribute.picturePath.indexOf("http") == -1) {
            val originalBitmap = BitmapFactory.decodeFile(attribute.picturePath)
            // If decoding fails, for example because the file is missing or unreadable, the same
            // path is handed to Glide.
            if (originalBitmap == null) {
                AppUtil.logErrorWithTag("PictureContentView", "setPictureView resource is null")
                loadRemotePicture(attribute, pictureView)
            } else {
                val displayBitmap =
                    ImageFilter.filterBitmap(originalBitmap.width, originalBitmap, attribute.pictureFilter)
                // setPicture receives the filtered bitmap, while the image actually shown is the
                // contrast-adjusted result set next.
                pictureView.setPicture(displayBitmap)

                setFilteredBitmap(pictureView, displayBitmap, attribute.pictureContrast)
            }
        } else {
            loadRemotePicture(attribute, pictureView)
        }
    }

    fun loadRemotePicture(attribute: ViewAttribute, pictureView: PictureView) {
        val requestOptions = RequestOptions()
        // Glide is bound to the application context, so the request follows the app's lifetime
        // rather than an Activity's.
        val context = MyApp.instance
        val requestManager = Glide.with(context)
        val requestBuilder =
            requestManager.asBitmap().load(attribute.picturePath).apply(requestOptions)

        // The loaded bitmap is delivered to ImageLoadTarget together with this content view; the
        // RequestOptions add no settings.
        requestBuilder.into(ImageLoadTarget(attribute, pictureView, this, 0))
    }

    fun applyPictureFilter(pictureFilter: Int, bitmap: Bitmap, attribute: ViewAttribute, pictureView: PictureView) {
        // Filtering runs on the calling thread, which is the IO thread when reached through
        // SelectedFilterTask; only the view update is posted to the UI thread.
        val displayBitmap = ImageFilter.filterBitmap(bitmap.width, bitmap, pictureFilter)

        // The new filter is stored before the UI update, so a later loadPicture or refresh applies
        // it again.
        attribute.pictureFilter = pictureFilter
        UiUtils.runOnUiThread(
            PictureFilterTask(pictureView, displayBitmap, this, attribute)::run
        )
    }

    fun applyFilterToSelected(attribute: Int) {
        // Does nothing when no element is selected. The Int parameter is the filter value passed
        // on to applyPictureFilter.
        val selectedAttr = LabelViewGroup.selectedAttribute
        if (selectedAttr != null) {
            // 开启异步加载
            val filePath = selectedAttr.picturePath
            // The view comes from LabelViewGroup.pictureViewRef, not from a lookup by the selected
            // attribute's viewId.
            val pictureView = LabelViewGroup.pictureViewRef?.get() as PictureView
            UiUtils.runOnIoThread(
                SelectedFilterTask(filePath, this, attribute, selectedAttr, pictureView)::run
            )
        }
    }

    companion object {
        class PictureFilterTask constructor(
            private val pictureView: PictureView, private val targetImage: Bitmap,
            private val contentView: PictureContentView, private val attribute: ViewAttribute?
        ) : Runnable {
            override fun run() {
                contentView.cachedBitmap = targetImage
                pictureView.setPicture(targetImage)
                setFilteredBitmap(
                    pictureView, targetImage, attribute!!.pictureContrast
                )
            }
        }

        private class SelectedFilterTask(
            private val filePath: String?,
            private val contentView: PictureContentView,
            private val attribute: Int,
            private val selectedAttr: ViewAttribute,
            private val pictureView: PictureView?,
        ) : Runnable {
            override fun run() {
                // Decoding happens here on the IO thread. A null result ends the task with no
                // visible change.
                val decodedBitmap = BitmapFactory.decodeFile(filePath)

                if (decodedBitmap != null) {
                    contentView.applyPictureFilter(attribute, decodedBitmap, selectedAttr, pictureView!!)
                }
            }
        }

        fun setFilteredBitmap(pictureView: PictureView, bitmap: Bitmap, brightness: Int) {
            // Callers pass their contrast value as the first argument and 0 as the third. The
            // returned bitmap, not the input, becomes the displayed image.
            val filteredBitmap = OpenCVUtils.adjustContrastAndBrightness(brightness, bitmap, 0)
            pictureView.setImageBitmap(filteredBitmap)
        }
    }

    /*添加图片视图*/
    fun addPictureView(
        attribute: ViewAttribute,
        addToGroup: Boolean = true,
        selectAfterAdd: Boolean = true,
    ) {
        // Returns without creating anything when the canvas group is no longer available.
        val targetGroup = LabelViewGroup.groupRef?.get() ?: return
        val scale = targetGroup.scaleX

        targetGroup.setCanvasListener(selectedItem)
        val context = targetGroup.context
        val pictureView = PictureView(context)
        // Two pixels of padding on every side; FIT_XY stretches the image over the remaining area.
        val paddingSize = 2
        pictureView.setPadding(paddingSize, paddingSize, paddingSize, paddingSize)
        pictureView.scaleType = ImageView.ScaleType.FIT_XY
        pictureView.rotation = attribute.rotationAngle

        val width = attribute.width
        val height = attribute.height

        // A positive stored width means the element already has a size, and both stored dimensions
        // are used unchanged.
        if (width > 0) {
            val layoutParams = ViewGroup.LayoutParams(width, height)
            pictureView.layoutParams = layoutParams
        } else {
            // The default width is a fraction of the screen width. For a 1080 px screen and scaleX
            // 1, adding gives 1080 / 5 = 216; otherwise it is 1080 / 4 = 270.
            val baseWidth = if (addToGroup) ViewUtils.getScreenWidth() / (4 + scale)
            else (ViewUtils.getScreenWidth() / 4).toFloat()
            val picturePath = attribute.picturePath
            val options = BitmapFactory.Options()
            // inJustDecodeBounds reads only the image dimensions into options, without allocating
            // a bitmap.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(picturePath, options)

            val outWidth = options.outWidth
            val outHeight = options.outHeight
            var ratio: Float? = null
            if (outWidth > 0 && outHeight > 0) {
                ratio = outWidth.toFloat() / outHeight.toFloat()
            }

            // Height follows the image's aspect ratio: an 800x400 image gives ratio 2, so a width
            // of 216 becomes 216x108. Without a ratio, no params are set and addView applies the
            // group's default layout params.
            if (ratio != null) {
                val calculatedHeight = (baseWidth / ratio).toInt()
                val layoutParams = ViewGroup.LayoutParams(baseWidth.toInt(), calculatedHeight)
                pictureView.layoutParams = layoutParams
            }
        }

        // A newly added element gets a fresh view id, saved into the attribute. Otherwise the
        // stored id is reused, so lookups by attribute.viewId still find the view.
        if (addToGroup) {
            pictureView.setId(View.generateViewId())
            attribute.viewId = pictureView.id
        } else {
            pictureView.setId(attribute.viewId)
        }
        attribute.isSelect = false

        // 处理触摸事件
        val groupRef = LabelViewGroup.groupRef?.get()
        if (groupRef != null) {
            pictureView.setOnTouchListener(LabelTouchListener(this, groupRef, 2))
        }

        targetGroup.addView(pictureView)
        // Registered after addView. PictureLayoutListener receives the same flags and the group so
        // it can finish setup once layout happens.
        pictureView.viewTreeObserver.addOnGlobalLayoutListener(
            PictureLayoutListener(
                pictureView,
                attribute,
                this,
                addToGroup, targetGroup, selectAfterAdd, true
            )
        )
    }

    init {
        val appContext = MyApp.instance
        touchSlop = ViewConfiguration.get(appContext).scaledTouchSlop
    }
}
