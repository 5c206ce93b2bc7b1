/*
 * Loads a drawable resource id into an ImageView through Glide. Disk caching is off, and a colour
 * placeholder is also used for errors. When a radius is given, the image is centre-cropped and its
 * corners are rounded.
 */
package app.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import cache.ImageLruCache
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.MyApp
import com.pelrinia.printer.R

object ImageLoader {
    val imageCache = ImageLruCache(10)

    fun loadRounded(res: Int, imageView: ImageView, radius: Float) {
        val diskCacheStrategy = DiskCacheStrategy.NONE
        // A radius of 0 or less skips both transformations, so the image is shown uncropped. The
        // dp radius is converted to px and then truncated by toInt, so 10.7 px becomes 10.
        val glideOptions = if (radius > 0f) {
            RequestOptions()
                .placeholder(R.color.image_default_bg)
                .error(R.color.image_default_bg)
                .transform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(AppUtil.dpToPxFloat(radius).toInt())
                    )
                )
                .diskCacheStrategy(diskCacheStrategy)
        } else {
            RequestOptions()
                .placeholder(R.color.image_default_bg)
                .error(R.color.image_default_bg)
                .diskCacheStrategy(diskCacheStrategy)
        }
        // The request starts from MyApp.instance rather than from imageView's own context.
        val instance = MyApp.instance
        val context = instance
        val builder = Glide.with(context)
            .`as`(Drawable::class.java)
        // load the resource id, then apply the options and show it in the view
        builder.load(res)
            .apply(glideOptions)
            .dontAnimate()
            .into(imageView)
    }
}
