package com.pelrinia.printer.label.window

import androidx.fragment.app.Fragment
import com.pelrinia.printer.label.ui.TimeOptionHandler

/**
 * The time format picker: a picked pattern reaches [listener] through WorkaroundCallbackDispatcher
 * kinds other than 11 (its OptionPickedListener).
 */
class TimeFormatPickerFragment : Fragment() {
    var listener: TimeOptionHandler? = null
}
