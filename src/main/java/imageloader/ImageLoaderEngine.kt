package imageloader

import android.content.Context
import android.widget.ImageView
import androidx.fragment.app.Fragment

/** Loads pictures and GIFs into image views for a fragment. */
interface ImageLoaderEngine {
    fun displayImage(fragment: Fragment, imageUrl: String, target: ImageView, progressCallback: ImageLoadCallback)
    fun displayGifImage(fragment: Fragment, imageUrl: String, target: ImageView, progressCallback: ImageLoadCallback)
    fun clearMemory(context: Context)
    fun onStop(fragment: Fragment)
}
