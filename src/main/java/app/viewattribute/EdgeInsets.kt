package app.viewattribute

/**
 * Padding of a label element (the stretch insets of a nine-patch border). Saved as its toString(),
 * "left,top,right,bottom", and read back through the String constructor; anything else reads as
 * no padding.
 */
data class EdgeInsets(
    var left: Float = 0f,
    var top: Float = 0f,
    var right: Float = 0f,
    var bottom: Float = 0f
) {
    constructor(saved: String?) : this() {
        val parts = saved?.split(',')?.map { it.trim().toFloatOrNull() }
        if (parts != null && parts.size == 4 && parts.all { it != null }) {
            left = parts[0]!!
            top = parts[1]!!
            right = parts[2]!!
            bottom = parts[3]!!
        }
    }

    override fun toString(): String = "$left,$top,$right,$bottom"
}
