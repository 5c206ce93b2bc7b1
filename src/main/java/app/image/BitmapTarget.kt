package app.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.b
import functions.BooleanCallback
import transition.TransitionCallback

class BitmapTarget(val callback: BooleanCallback) : b<Bitmap>() {

    /**
     * Clearing never invokes the callback.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }

    /**
     * Failure reports null, so the callback must accept a missing bitmap.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        callback.invoke(null)
    }

    override fun onResourceReady(resource: Bitmap, transition: TransitionCallback<in Bitmap>?) {
        callback.invoke(resource)
    }
}
