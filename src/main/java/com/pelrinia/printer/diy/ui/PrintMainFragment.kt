package com.pelrinia.printer.diy.ui

import androidx.fragment.app.Fragment

/**
 * The main screen's print main page (first tab; its issue fills it): an empty page until then.
 */
class PrintMainFragment : Fragment()
