package tutorial

/**
 * Told which tutorial banner page was tapped.
 */
fun interface TutorialListener {
    fun onPageClick(position: Int)
}
