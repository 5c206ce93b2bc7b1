/*
 * Wraps one bitmap for a tattoo material preview and saves it on the IO dispatcher, either to the
 * gallery or as a PNG. Each save reports back on the main thread.
 */
package com.pelrinia.printer.tattoo.vm

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.MyApp
import app.util.MiscUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TattooMaterialPreview(mOriBitmap: Bitmap) : ViewModel() {

    val oriBitmap: Bitmap = mOriBitmap

    // saved to gallery
    fun download(callback: () -> Unit) {
        // The application instance is the context, so the coroutine holds no screen-level context.
        val context: MyApp = MyApp.instance
        viewModelScope.launch(Dispatchers.IO) {
            val saveFileName = System.currentTimeMillis().toString()
            val description = "from Tattoo Material"
            AppUtil.saveBitmapToGallery(context, oriBitmap, saveFileName, description)
            withContext(Dispatchers.Main) {
                callback.invoke()
            }
        }
    }

    fun saveEditFile(callback: (String?) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // The raw millisecond timestamp goes to saveBitmapPng, which returns the name that is
            // passed to the callback, possibly null.
            val saveFileName = System.currentTimeMillis()
            val newFileName = MiscUtils.saveBitmapPng(saveFileName, oriBitmap)
            withContext(Dispatchers.Main) {
                callback.invoke(newFileName)
            }
        }
    }

}
