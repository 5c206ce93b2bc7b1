package com.pelrinia.printer.label.window

import androidx.fragment.app.Fragment
import com.pelrinia.printer.label.ui.DateOptionHandler

/**
 * The date format picker: a picked pattern reaches [listener] through WorkaroundCallbackDispatcher
 * kind 11 (its OptionPickedListener).
 */
class DateFormatPickerFragment : Fragment() {
    var listener: DateOptionHandler? = null
}
