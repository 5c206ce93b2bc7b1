package com.pelrinia.printer.material.ui

import androidx.fragment.app.Fragment

/**
 * The main screen's material tab (its issue fills it): an empty page until then.
 */
class MaterialMainFragment : Fragment()
