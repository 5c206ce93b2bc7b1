package callback

/** Told which page of a preview pager was tapped. */
fun interface PreviewSelectListener {
    fun setSelected(position: Int)
}
