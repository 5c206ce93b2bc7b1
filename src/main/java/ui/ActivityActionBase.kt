package ui

/**
 * The click holder of a screen with the plain toolbar (include_toolbar): its back arrow calls
 * backClick.
 */
abstract class ActivityActionBase {
    abstract fun backClick()
}
