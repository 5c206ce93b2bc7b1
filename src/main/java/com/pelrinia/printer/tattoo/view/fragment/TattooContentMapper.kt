/*
 * Adapts a Kotlin lambda to java.util.function.Function, mapping each position to a
 * TattooContentFragment.
 */
package com.pelrinia.printer.tattoo.view.fragment

import androidx.fragment.app.Fragment
import java.util.function.Function

class TattooContentMapper(
    private val mapper: (Any) -> TattooContentFragment
) : Function<Any, Fragment> {
    override fun apply(position: Any): Fragment = mapper(position)
}
