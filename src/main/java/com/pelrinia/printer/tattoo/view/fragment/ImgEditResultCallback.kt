package com.pelrinia.printer.tattoo.view.fragment

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ImgEditResultCallback(
    private val fragment: ImgEditFragment
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // A cancelled result, a missing intent or a missing "Rect" extra leaves the current
        // rectangle unchanged.
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data ?: return
            val floatArrayExtra = data.getFloatArrayExtra("Rect")
            if (floatArrayExtra != null) {
                fragment.mImgEditView.setRectF(floatArrayExtra)
            }
        }
    }
}
