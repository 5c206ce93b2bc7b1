/*
 * Function-type predicate that is true for a ScaleType whose value equals the stored integer.
 */
package com.pelrinia.printer.print.view

class ScaleTypeMatcher(private val scaleTypeValue: Int) : (GestureBitmapView.ScaleType) -> Boolean {
    override fun invoke(scaleType: GestureBitmapView.ScaleType): Boolean {
        return scaleType.value == scaleTypeValue
    }
}
