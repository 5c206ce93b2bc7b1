package paper.model

/**
 * A paper size offered for a model and paper type: its name (shown, stored in prefs and matched by
 * the print margins) and its page size in millimetres.
 */
open class PaperSize(val name: String, val widthMm: Float, val heightMm: Float) {
    override fun toString(): String = name
}
