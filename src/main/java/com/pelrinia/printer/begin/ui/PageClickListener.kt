package com.pelrinia.printer.begin.ui

import tutorial.TutorialListener

/**
 * A tapped tutorial page becomes the current one.
 */
class PageClickListener(val fragment: TutorialFragment) : TutorialListener {
    override fun onPageClick(position: Int) {
        fragment.mStates.tutorialPosition.set(position)
    }
}
