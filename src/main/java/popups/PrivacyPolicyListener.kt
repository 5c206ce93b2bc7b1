package popups

/**
 * Receives the clicks of the privacy-policy popup: 0 the privacy link, 1 cancel, 2 agree.
 */
fun interface PrivacyPolicyListener {
    fun onPrivacyClick(code: Int)
}
