package app.callback

/** Told by InputTextWatcher (mode 1) on each text change. */
interface ActionCallback {
    fun onTextChanged()
}
