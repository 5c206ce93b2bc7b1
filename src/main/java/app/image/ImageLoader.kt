package app.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import cache.ImageLruCache
import com.bumptech.glide.c_2
import com.bumptech.glide.d
import com.bumptech.glide.load.engine.q_2
import com.bumptech.glide.load.resource.bitmap.v_2
import com.bumptech.glide.request.h_2
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.MyApp
import com.pelrinia.printer.R
import r.e

object ImageLoader {
    val imageCache = ImageLruCache(10)

    fun loadRounded(res: Int, imageView: ImageView, radius: Float) {
        val diskCacheStrategy = q_2.b
        // A positive radius adds a transform sized in pixels, e.g. 6dp at density 2.5 gives 15,
        // and 5dp at 1.5 gives 7 because toInt truncates 7.5. Zero or negative radius skips it.
        val glideOptions = if (radius > 0f) {
            h_2()
                .k(R.color.image_default_bg)
                .g(R.color.image_default_bg)
                .x(
                    e(
                        com.bumptech.glide.load.resource.bitmap.e(),
                        v_2(AppUtil.dpToPxFloat(radius).toInt())
                    ), true
                )
                .e(diskCacheStrategy)
        } else {
            // Both branches share the placeholder colour and disk cache setting, so only the
            // transform differs.
            h_2()
                .k(R.color.image_default_bg)
                .g(R.color.image_default_bg)
                .e(diskCacheStrategy)
        }
        val instance = MyApp.instance
        val context = d.T()
        val builder = c_2.c(context).b(context)
            .a(Drawable::class.java)
        // load the resource id, then apply the options and show it in the view
        builder.B(builder.I(res))
            .a(glideOptions)
            .f()
            .E(imageView)
    }
}
