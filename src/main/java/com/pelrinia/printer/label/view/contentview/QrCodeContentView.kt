/*
 * Creates and refreshes QR and barcode ImageViews on the label canvas, and renders their bitmaps
 * from the attribute's text and format. addImageView adds the view, attaches a touch listener and
 * posts ImageLayoutRunnable, which writes the measured size into the attribute before
 * loadQrCodeBitmap sizes the bitmap from it. updateQrCode changes the selected element's text and
 * format and renders again. refreshQrCodeView reapplies rotation and position to an existing view.
 * The rendered bitmap is handed to a QrcodeBitmapCallback bound to the attribute and view.
 */
package com.pelrinia.printer.label.view.contentview

import com.pelrinia.printer.MyApp
import android.graphics.Bitmap
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.zxing.BarcodeFormat
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.label.view.CanvasViewListener
import com.pelrinia.printer.label.view.LabelViewGroup
import app.util.MiscUtils
import app.viewattribute.ViewAttribute

class QrCodeContentView {
    var startTime: Long = 0.toLong()
    var isMoving = false
    var isScaling = false
    var isDraggable = false
    val touchSlop: Int
    var downX = 0f
    var downY = 0f
    var selectedItem: CanvasViewListener? = null

    /**
     * Sets no layout params. The bitmap is rendered again at the attribute's stored size, and the
     * selection flag is cleared even when no view is found.
     */
    fun refreshQrCodeView(attribute: ViewAttribute) {
        val labelViewGroup = LabelViewGroup.groupRef?.get()
        val targetView = labelViewGroup?.findChildById(attribute.viewId)

        if (targetView != null) {
            val qrCodeView = targetView as ImageView
            qrCodeView.rotation = attribute.rotationAngle
            qrCodeView.setId(attribute.viewId)
            qrCodeView.setBackgroundResource(0)
            qrCodeView.x = attribute.xPosition
            qrCodeView.y = attribute.yPosition

            loadQrCodeBitmap(attribute, qrCodeView)
            MiscUtils.applyAttribute(attribute)
        }
        attribute.isSelect = false
        LabelViewGroup.groupRef?.get()?.refreshLayout()
        LabelViewGroup.groupRef?.get()?.refreshLayout()
    }

    companion object {
        /*修改二维码*/
        fun updateQrCode(codeText: String, barcodeFormat: BarcodeFormat) {
            val attribute = LabelViewGroup.selectedAttribute
            // Acts only when the selected attribute's viewType is 8 and the referenced ImageView
            // still exists; otherwise nothing changes.
            if (attribute != null && attribute.viewType == 8) {
                LabelViewGroup.qrCodeViewRef?.let {
                    val imageView = it.get()
                    if (imageView != null) {
                        // Text and format are set on the attribute first, because loadQrCodeBitmap
                        // reads both from it.
                        attribute.text = codeText
                        attribute.codeFormat = barcodeFormat
                        loadQrCodeBitmap(attribute, imageView)
                        LabelViewGroup.groupRef?.get()?.let { group ->
                            LabelViewGroup.updateAttribute(group, attribute, 26)
                        }
                    }
                }
            }
        }

        fun loadQrCodeBitmap(attribute: ViewAttribute, imageView: ImageView) {
            val qrCodeWidth = attribute.width
            val qrCodeHeight = attribute.height
            val text = attribute.text
            val format = attribute.codeFormat

            val displayBitmapCallback: (Bitmap) -> Unit = QrcodeBitmapCallback(attribute, imageView)
            // Renders at size 500 first; the final pixel size is computed further down from the
            // attribute.
            var bitmap = AppUtil.generateBarcodeBitmap(text, format, 500)!!
            bitmap = AppUtil.cropBarcodeBitmap(bitmap, format)

            // 去掉PDF417左右两边空白
            if (format === BarcodeFormat.PDF_417) {
                bitmap = AppUtil.cropWhiteBorder(bitmap)
            }

            var bitmapWidth = qrCodeWidth
            var bitmapHeight = qrCodeHeight
            // The stored width is kept when it is at least the height, otherwise the stored height
            // is kept, and the other side follows the rendered bitmap's aspect ratio. Stored
            // 200x200 with a 500x250 bitmap gives 200x100; stored 100x300 with a 250x500 bitmap
            // gives 150x300.
            if (qrCodeWidth >= qrCodeHeight) {
                bitmapHeight = (bitmapWidth.toFloat() * bitmap.height / bitmap.width).toInt()
            } else {
                bitmapWidth = (bitmap.width / bitmap.height.toFloat() * bitmapHeight).toInt()
            }

            // Scales to three times the computed size, for example 600x300 for 200x100, without
            // bilinear filtering, so the code's edges are not blurred.
            bitmap = Bitmap.createScaledBitmap(bitmap, bitmapWidth * 3, bitmapHeight * 3, false)
            bitmap = AppUtil.replaceWhiteWithTransparent(bitmap)

            displayBitmapCallback.invoke(bitmap)
        }
    }

    fun addImageView(
        attribute: ViewAttribute,
        addToGroup: Boolean = true,
        selectAfterAdd: Boolean = true
    ) {
        val group = LabelViewGroup.groupRef?.get() ?: return

        // When adding, the default 200 px size is divided by half the canvas scale: scaleX 4 gives
        // 100 px, and scaleX 2 keeps 200 px.
        var size = group.scaleX / 2
        group.setCanvasListener(selectedItem)

        val imageView = ImageView(group.context)
        val qrCodeWidth = attribute.width
        val qrCodeHeight = attribute.height
        imageView.rotation = attribute.rotationAngle

        // A positive stored width reuses both stored dimensions; otherwise the view starts out
        // square.
        if (qrCodeWidth > 0) {
            val layoutParams = FrameLayout.LayoutParams(qrCodeWidth, qrCodeHeight)
            imageView.layoutParams = layoutParams
        } else {
            var baseSize = 200f
            if (addToGroup) {
                baseSize /= size
            }
            val layoutParams = FrameLayout.LayoutParams(baseSize.toInt(), baseSize.toInt())
            imageView.layoutParams = layoutParams
        }

        // New elements get a fresh id stored into the attribute. Others reuse the stored id, so
        // lookups by viewId still find them.
        if (addToGroup) {
            imageView.setId(View.generateViewId())
            attribute.viewId = imageView.id
        } else {
            imageView.setId(attribute.viewId)
        }
        attribute.isSelect = false

        LabelViewGroup.groupRef?.get()?.let {
            val touchListener = LabelTouchListener(this, it, 6)
            imageView.setOnTouchListener(touchListener)
        }

        group.addView(imageView)
        // post defers ImageLayoutRunnable to a later turn of the UI thread, after the view has
        // been added, because it reads the view's measured size. Its last argument makes it add
        // the result of MiscUtils.cloneAttribute to LabelViewGroup.attributeCache.
        imageView.post(
            ImageLayoutRunnable(
                imageView,
                attribute,
                this,
                addToGroup, selectAfterAdd, group, true
            )
        )
    }

    init {
        val appContext = MyApp.instance
        touchSlop = ViewConfiguration.get(appContext).scaledTouchSlop
    }
}
