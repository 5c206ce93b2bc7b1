package callback

/** Told which page of the large preview was tapped. */
fun interface PreviewCallback {
    fun onClick(position: Int)
}
