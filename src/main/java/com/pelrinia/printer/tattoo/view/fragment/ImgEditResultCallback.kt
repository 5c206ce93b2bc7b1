package com.pelrinia.printer.tattoo.view.fragment

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ImgEditResultCallback(
    private val fragment: ImgEditFragment
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // A cancelled result, a missing intent or a missing path leaves the picture unchanged.
        // CropImageActivity returns the framed part as a file under BUNDLE_KEY_PATH.
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data ?: return
            val path = data.getStringExtra("BUNDLE_KEY_PATH")
            if (path != null) {
                fragment.replaceWithCrop(path)
            }
        }
    }
}
