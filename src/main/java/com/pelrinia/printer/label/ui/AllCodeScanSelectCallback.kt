package com.pelrinia.printer.label.ui

import android.graphics.BitmapFactory
import com.luck.picture.lib.entity.LocalMedia

/** A picture picked on the scan screen: its code, if it holds one, is the scan's result. */
class AllCodeScanSelectCallback(private val activity: AllCodeScanActivity) : (ArrayList<LocalMedia>) -> Unit {
    override fun invoke(result: ArrayList<LocalMedia>) {
        val bitmap = result.firstOrNull()?.let { BitmapFactory.decodeFile(it.realPath) } ?: return
        AllCodeScanActivity.decode(bitmap)?.let { activity.onScanResult(it) }
    }
}

/** Picking a picture was cancelled: the camera scan goes on. */
object AllCodeScanSelectCancel : () -> Unit {
    override fun invoke() {}
}
