package com.pelrinia.printer.label.ui

/** The column screen's clicks (back and confirm); the binding runs them on [fragment]. */
class SelectColumnClickHandler(val fragment: SelectColumnFragment)
