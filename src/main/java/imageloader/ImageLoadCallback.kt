package imageloader

/** Told when an ImageLoaderEngine load ends. */
fun interface ImageLoadCallback {
    fun onLoadFinished(success: Boolean)
}
