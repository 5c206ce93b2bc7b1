package com.pelrinia.printer.preview.view.fragment

import androidx.fragment.app.Fragment

/**
 * Placeholder: the print preview screen is not joined yet; only UiUtils.findFragmentOrNew names
 * this class so far.
 */
open class PrintPreviewFragment : Fragment()
