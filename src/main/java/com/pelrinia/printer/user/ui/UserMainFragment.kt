package com.pelrinia.printer.user.ui

import androidx.fragment.app.Fragment

/**
 * The main screen's user tab (its issue fills it): an empty page until then.
 */
class UserMainFragment : Fragment()
