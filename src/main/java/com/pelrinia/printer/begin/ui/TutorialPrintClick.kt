package com.pelrinia.printer.begin.ui

/** The test-print page's click holder; its binding reads fragment. */
class TutorialPrintClick(val fragment: TutorialPrintFragment)
