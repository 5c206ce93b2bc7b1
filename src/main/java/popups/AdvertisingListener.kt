package popups

/**
 * Receives the clicks of the promotion popup: 0 the image (with the popup's website address),
 * 1 close.
 */
fun interface AdvertisingListener {
    fun onAdvertisingClick(code: Int, websiteUrl: String)
}
