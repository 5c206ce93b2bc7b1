package app.filter

/** A numbered cell read by FilterSelectListener mode 0: its index, value, and the size of a row. */
interface Cell {
    val size: Int
    val index: Int
    val value: Int
    fun reset()
}
