package com.pelrinia.printer.paper

import java.util.function.Predicate

/**
 * Adapts a Kotlin function to a [Predicate]; every kind forwards to [predicate].
 */
class PredicateFilter(val kind: Int, val predicate: (Any?) -> Boolean) : Predicate<Any?> {

    /**
     * kind never changes the outcome; every value, including unlisted ones, calls predicate.
     */
    override fun test(o: Any?): Boolean {
        return when (kind) {
            0 -> predicate.invoke(o)
            1 -> predicate.invoke(o)
            2 -> predicate.invoke(o)
            3 -> predicate.invoke(o)
            else -> predicate.invoke(o)
        }
    }
}
