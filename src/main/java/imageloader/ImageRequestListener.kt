package imageloader

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/** Passes the end of a Glide load to the callback; kind is 0 for a picture and 1 for a GIF. */
class ImageRequestListener<T : Any>(private val callback: ImageLoadCallback?, val kind: Int) : RequestListener<T> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>, isFirstResource: Boolean): Boolean {
        callback?.onLoadFinished(false)
        return false
    }

    override fun onResourceReady(resource: T, model: Any, target: Target<T>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        callback?.onLoadFinished(true)
        return false
    }
}
