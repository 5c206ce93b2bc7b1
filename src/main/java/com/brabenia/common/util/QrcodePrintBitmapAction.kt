/*
 * When invoked, builds a barcode bitmap of the given format from the content, trims it, scales it
 * to the print size, makes white transparent and hands the result to the callback, all on the
 * calling thread.
 */
package com.brabenia.common.util

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.brabenia.common.util.AppUtil.cropBarcodeBitmap
import com.brabenia.common.util.AppUtil.cropWhiteBorder
import com.brabenia.common.util.AppUtil.generateBarcodeBitmap
import com.brabenia.common.util.AppUtil.replaceWhiteWithTransparent

class QrcodePrintBitmapAction(
	private val content: String,
	private val codeFormat: BarcodeFormat,
	width: Int,
	height: Int,
	private val resultCallback: (Bitmap) -> Unit,
): () -> Unit {
	private val printWidth = width
	private val printHeight = height

	override fun invoke() {
		val barcodeBitmap1 = generateBarcodeBitmap(content, codeFormat, printWidth)
		// The !! throws a NullPointerException if generation returned null.
		val barcodeBitmap2 = cropBarcodeBitmap(barcodeBitmap1!!, codeFormat)
		// Only PDF_417 codes also get their white border cropped.
		val trimmedBarcodeBitmap = if (codeFormat == BarcodeFormat.PDF_417) cropWhiteBorder(barcodeBitmap2) else barcodeBitmap2

		// Scaling without filtering keeps module edges hard instead of blending them.
		val bmpResize = Bitmap.createScaledBitmap(trimmedBarcodeBitmap, printWidth, printHeight, false)

		var result = replaceWhiteWithTransparent(bmpResize)

		resultCallback.invoke(result)
	}

}
