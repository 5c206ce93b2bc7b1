package com.pelrinia.printer.begin.ui

/** The success page's click holder; its binding reads fragment. */
class TutorialSuccessClick(val fragment: TutorialSuccessFragment)
