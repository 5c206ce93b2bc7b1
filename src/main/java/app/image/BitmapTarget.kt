/*
 * Turns a Glide bitmap load into one callback: the Bitmap when it is ready, or null when the load
 * fails.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class BitmapTarget(val callback: (Bitmap?) -> Unit) : CustomTarget<Bitmap>() {

    /**
     * Clearing does not invoke callback, so the caller gets no signal when a load is cleared.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        callback.invoke(null)
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        callback.invoke(resource)
    }
}
