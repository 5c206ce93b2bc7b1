package cache

import android.graphics.Bitmap
import android.util.LruCache

/**
 * A memory cache of at most maxSize bitmaps, by key.
 */
class ImageLruCache(maxSize: Int) : LruCache<String, Bitmap>(maxSize)
