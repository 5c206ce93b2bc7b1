package app.ninepatch

/** One stretchable span of a nine-patch, in pixels: start inclusive, end exclusive. */
class Stretch(val start: Int, val end: Int)
