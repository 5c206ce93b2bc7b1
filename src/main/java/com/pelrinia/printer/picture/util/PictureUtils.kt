package com.pelrinia.printer.picture.util

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.brabenia.common.util.AppUtil
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia

/**
 * Picks pictures through the system's document picker. Each picked file is copied into the cache
 * and handed on as a LocalMedia whose realPath is that copy.
 */
object PictureUtils {

    /**
     * onResult gets at most maxSelectNum pictures; onCancel runs when the picker is left without a
     * choice, onNothingSelectedAction when it returns with none that could be read.
     */
    fun selectPictures(
        activity: ComponentActivity,
        maxSelectNum: Int,
        requestCode: Int,
        onResult: (ArrayList<LocalMedia>) -> Unit,
        onCancel: () -> Unit,
        mimeType: Int = SelectMimeType.ofImage(),
        onNothingSelectedAction: () -> Unit = {}
    ) {
        var launcher: ActivityResultLauncher<Intent>? = null
        launcher = activity.activityResultRegistry.register(
            "PictureUtils.$requestCode", ActivityResultContracts.StartActivityForResult()
        ) { result ->
            launcher?.unregister()
            val data = result.data
            if (result.resultCode != Activity.RESULT_OK || data == null) {
                onCancel()
                return@register
            }
            val uris = data.clipData?.let { clip -> List(clip.itemCount) { clip.getItemAt(it).uri } }
                ?: listOfNotNull(data.data)
            val medias = ArrayList<LocalMedia>()
            for (uri in uris.take(maxSelectNum)) {
                val file = AppUtil.copyUriToCacheFile(activity, uri) ?: continue
                medias.add(LocalMedia().apply { realPath = file.absolutePath })
            }
            if (medias.isEmpty()) onNothingSelectedAction() else onResult(medias)
        }
        val type = if (mimeType == SelectMimeType.ofVideo()) "video/*" else "image/*"
        launcher.launch(
            Intent(Intent.ACTION_GET_CONTENT).setType(type).addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1)
        )
    }
}
