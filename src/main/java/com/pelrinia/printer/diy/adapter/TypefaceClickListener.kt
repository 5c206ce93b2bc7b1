package com.pelrinia.printer.diy.adapter

import android.view.View
import app.util.MiscUtils
import com.pelrinia.printer.databinding.ItemTypefaceBinding
import com.pelrinia.printer.util.UiUtils
import com.pelrinia.printer.util.retrofit.download.ProgressDownloadTask
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * A tap on a font row selects it. The built-in font and fonts already on disk go to the listener
 * at once; others are first downloaded from placeUrl to their typeface file, the row's bar showing
 * the progress.
 */
class TypefaceClickListener(
    private val holder: TypefaceAdapter.TypefaceItemHolder,
    private val adapter: TypefaceAdapter,
    private val binding: ItemTypefaceBinding
) : View.OnClickListener {

    override fun onClick(v: View) {
        val position = holder.bindingAdapterPosition
        val bean = adapter.items?.getOrNull(position) ?: return
        val old = adapter.selectedPosition
        adapter.selectedPosition = position
        if (old != -1) adapter.notifyItemChanged(old)
        adapter.notifyItemChanged(position)
        val file = MiscUtils.getTypefaceFile(bean.goodsName)
        if (bean.goodsId == 0 || file.exists()) {
            adapter.typefaceListener?.onSelected(bean)
            return
        }
        UiUtils.runOnIoThread {
            file.parentFile?.mkdirs()
            val progress = ProgressCallback(binding)
            try {
                OkHttpClient().newCall(Request.Builder().url(bean.placeUrl).build()).execute().use { response ->
                    if (response.isSuccessful) response.body?.let { ProgressDownloadTask(it, file) { p -> UiUtils.runOnUiThread { progress(p) } }() }
                }
            } catch (e: Exception) {
                file.delete()
            }
            UiUtils.runOnUiThread { if (file.exists()) adapter.typefaceListener?.onSelected(bean) }
        }
    }
}
