package app.filter

import com.google.zxing.ResultPoint

/** The A and B start/end points a Walker's column runs between (FilterSelectListener.compact). */
interface TapState {
    val startA: ResultPoint
    val startB: ResultPoint
    val endA: ResultPoint
    val endB: ResultPoint
}
