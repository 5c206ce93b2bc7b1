package callback

/** Hands one value to its receiver (KeyboardHeightListener: the keyboard height in pixels). */
fun interface BooleanCallback<T> {
    fun invoke(value: T)
}
