package com.pelrinia.printer.material.ui

import com.pelrinia.printer.print.ui.PictureActivity
import android.content.Intent
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.R

/** The graphic preview's buttons: back, print through the preview, edit as a picture, save. */
class ActivityClickHandler(private val activity: GraphicPreviewActivity) {
    fun backClick() = activity.finish()

    fun previewClick() = activity.printPreview.showPreview(activity.mBinding.root)

    /** Opens the picture editor (print.ui.PictureActivity) on the downloaded graphic. */
    fun redactClick() {
        val states = activity.mStates
        activity.startActivity(
            Intent(activity, PictureActivity::class.java)
                .putExtra("PICTURE_PATH", states.localImagePath.get())
                .putExtra("PICTURE_URL", states.graphicImage.get())
                .putExtra("PICTURE_TEMPLATE_ID", states.templateId.get() ?: -1)
        )
    }

    fun saveClick() {
        val bitmap = activity.mStates.previewBitmap.get() ?: return
        AppUtil.saveBitmapToGallery(activity, bitmap, System.currentTimeMillis().toString(), "from Graphic")
        AppUtil.showToast(activity.getString(R.string.graphic_saved))
    }
}
