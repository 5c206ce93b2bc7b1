package grid

/**
 * A perspective transform's nine coefficients, as MiscUtils.sampleGrid reads them (ZXing's
 * PerspectiveTransform keeps its own private): x' = (a11·x + a21·y + a31) / (a13·x + a23·y + a33),
 * y' = (a12·x + a22·y + a32) / (a13·x + a23·y + a33).
 */
class PerspectiveMapping(
    val a11: Float, val a21: Float, val a31: Float,
    val a12: Float, val a22: Float, val a32: Float,
    val a13: Float, val a23: Float, val a33: Float
)
