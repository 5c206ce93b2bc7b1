/*
 * Runnable that captures three untyped values and a kind number, and whose run casts those values
 * to the types the kind expects and performs one label-editor step with them. Kinds 7 and 8 add
 * new elements to a LabelActivity, from a scanned code or from JSON. Kinds 9, 10 and 13 place an
 * already built view into a LabelViewGroup and record its attribute. Kind 11 updates a text
 * element's prefix, kind 12 positions a QR image, and any other kind sets a ruler's scale. Pairing
 * a kind with values of the wrong types fails with ClassCastException.
 */
package androidx.camera.core.processing

import android.view.View
import android.widget.ImageView
import android.widget.TextView


import com.google.zxing.BarcodeFormat
import com.pelrinia.printer.R
import com.pelrinia.printer.label.ui.LabelActivity
import com.pelrinia.printer.label.view.BarcodeView
import com.pelrinia.printer.label.view.CustomBorderView
import com.pelrinia.printer.label.view.LabelViewGroup
import com.pelrinia.printer.label.view.contentview.CodeContentView
import com.pelrinia.printer.label.view.contentview.ImageViewManager
import com.pelrinia.printer.label.view.contentview.QrCodeContentView
import com.pelrinia.printer.util.DrawPrintBitmapUtil
import com.pelrinia.printer.util.ViewUtils

import app.viewattribute.ViewAttribute
import ruler.RulerScaleCallback
import app.util.MiscUtils

import yanzhikai.ruler.BooheeRuler


/**
 * Runs one of several small tasks, chosen by [a], on the captured values [b], [c] and [d].
 */
class f_2(
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val a: Int,
    @JvmField val d: Any?
) : Runnable {

    override fun run() {
        // The field order differs between constructor positions and meaning, so each branch casts
        // b, c and d for itself.
        when (a) {
            // Kinds 0 to 6 were lambdas of the libraries (CameraX, Room), merged in here by the
            // shrinker: the served libraries run their own, and nothing in the app posts them.
            7 -> {
                val activity = c as LabelActivity
                val barcodeFormat = b as BarcodeFormat?
                val str = d as String
                // Linear formats go to the barcode path, and two-dimensional ones to the QR path.
                // For example, EAN_13 adds a barcode and AZTEC adds a QR code. A null or unlisted
                // format falls through to a plain text element, so the non-null assertions below
                // are only reached for listed formats.
                if (barcodeFormat in arrayListOf(
                        BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.CODABAR,
                        BarcodeFormat.EAN_8, BarcodeFormat.EAN_13, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E
                    )
                ) {
                    activity.mStates.codeTitle.set(activity.getString(R.string.barcode))
                    activity.addBarcode(str, barcodeFormat!!)
                } else if (barcodeFormat in arrayListOf(
                        BarcodeFormat.QR_CODE, BarcodeFormat.PDF_417, BarcodeFormat.DATA_MATRIX, BarcodeFormat.AZTEC
                    )
                ) {
                    activity.mStates.codeTitle.set(activity.getString(R.string.qr_code))
                    activity.addQrCode(str, barcodeFormat!!)
                } else {
                    activity.addTextElement(str)
                }
                // The change flag is set on every branch, including the text fallback.
                activity.mLabelView.isChanged = true
            }
            8 -> {
                val activity = d as LabelActivity
                // The JSON string in b is turned into attributes against the view in c. An empty
                // result adds nothing but still marks the label changed.
                for (viewAttribute in DrawPrintBitmapUtil.jsonConversionViewAttribute(b as String, c as View)) {
                    // A fresh id is assigned before readElement, so elements copied from stored
                    // JSON never share an id with views already on the label.
                    viewAttribute.viewId = View.generateViewId()
                    viewAttribute.readElement()
                    // Each view type goes to its own content view, and any type outside 0 to 8 is
                    // skipped silently.
                    when (viewAttribute.viewType) {
                        0 -> activity.mTextContentView.addTextView(viewAttribute, true, false)
                        1 -> activity.mStickerContentView.addImageView(viewAttribute, true)
                        2 -> activity.mDateContentView.addTextView(viewAttribute, true)
                        3 -> CodeContentView.addCodeViewToGroup(activity.mCodeContentView, viewAttribute, true)
                        4 -> ImageViewManager.addImageView(activity.mBorderContentView, viewAttribute, true)
                        5 -> activity.mPictureContentView.addPictureView(viewAttribute, true)
                        6 -> activity.mShapeContentView.addShapeView(viewAttribute, true)
                        7 -> activity.mLineContentView.addLineView(viewAttribute, true)
                        8 -> activity.mQrCodeContentView.addImageView(viewAttribute, true)
                    }
                }
                activity.mLabelView.isChanged = true
            }
            9 -> {
                val view = b as CustomBorderView
                val attribute = c as ViewAttribute
                val labelViewGroup = d as LabelViewGroup
                view.x = attribute.xPosition
                view.y = attribute.yPosition
                // Here the measured size is stored, while kind 10 stores the laid-out width and
                // height.
                attribute.height = view.measuredHeight
                attribute.width = view.measuredWidth
                // The pivot is moved to the centre only for rotated views, so rotation turns the
                // view about its middle rather than its top-left corner.
                if (view.rotation != 0.0f) {
                    view.pivotX = view.width / 2.0f
                    view.pivotY = view.height / 2.0f
                }
                ViewUtils.applyNoBorder(attribute.borderSrc, view, attribute)
                labelViewGroup.invalidate()
                // Unlike kinds 10 and 13, this view is added unselected.
                attribute.isSelect = false
                attribute.isDelete = false
                // The view is added before record, so the recorded attribute belongs to a view
                // already in the group.
                labelViewGroup.addViewToGroup(view, attribute)
                labelViewGroup.record(attribute)
            }
            10 -> {
                val view: View = b as BarcodeView
                val attribute = c as ViewAttribute
                val labelViewGroup = d as LabelViewGroup
                view.x = attribute.xPosition
                view.y = attribute.yPosition
                attribute.width = view.width
                attribute.height = view.height
                if (view.rotation != 0.0f) {
                    view.pivotX = view.width / 2.0f
                    view.pivotY = view.height / 2.0f
                }
                labelViewGroup.invalidate()
                attribute.isSelect = true
                labelViewGroup.addViewToGroup(view, attribute)
                labelViewGroup.record(attribute)
            }
            11 -> {
                val attribute = b as ViewAttribute
                val selectedTextView = c as TextView
                val prefix = d as String
                attribute.width = selectedTextView.width
                // The group is reached through a weak reference, and its selection is cleared only
                // while it is still alive.
                val weakReference = LabelViewGroup.groupRef
                if (weakReference != null) {
                    val labelViewGroup = weakReference.get()
                    if (labelViewGroup != null) {
                        labelViewGroup.clearSelection()
                    }
                }
                // Every cached attribute with the same viewId gets the prefix, duplicates
                // included.
                for (attr in LabelViewGroup.attributeCache) {
                    if (attr.viewId == attribute.viewId) {
                        attr.prefix = prefix
                    }
                }
                MiscUtils.applyAttribute(attribute)
            }
            12 -> {
                val imageView = b as ImageView
                val attribute = c as ViewAttribute
                imageView.x = attribute.xPosition
                imageView.y = attribute.yPosition
                imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                // Only position, scale type and bitmap change here. The view is not added to any
                // group.
                QrCodeContentView.loadQrCodeBitmap(attribute, imageView)
            }
            13 -> {
                val imageView = b as ImageView
                val attribute = c as ViewAttribute
                val labelViewGroup = d as LabelViewGroup
                imageView.x = attribute.xPosition
                imageView.y = attribute.yPosition
                // The size is taken from measurement only when no width is stored yet, so a
                // restored element keeps its saved size.
                if (attribute.width == 0) {
                    attribute.height = imageView.measuredHeight
                    attribute.width = imageView.measuredWidth
                }
                if (imageView.rotation != 0.0f) {
                    imageView.pivotX = imageView.width / 2.0f
                    imageView.pivotY = imageView.height / 2.0f
                }
                labelViewGroup.invalidate()
                attribute.isSelect = true
                labelViewGroup.addViewToGroup(imageView, attribute)
                // The border is applied from attribute.text after the view joins the group and
                // before it is recorded.
                ViewUtils.applyNoBorder(attribute.text, imageView, attribute)
                labelViewGroup.record(attribute)
            }
            else -> {
                val ruler = b as BooheeRuler
                val numValue = c as String
                // The string is parsed as a float and multiplied by ten, so "12.5" gives a scale
                // of 125. A non-numeric string throws NumberFormatException.
                ruler.setCurrentScale(numValue.toFloat() * 10)
                // With a null callback, the ruler's existing callback is left unchanged.
                val rulerCallback = d as RulerScaleCallback?
                if (rulerCallback != null) {
                    ruler.setCallback(rulerCallback)
                }
            }
        }
    }
}
