/*
 * Dispatches each value the Rx stream emits by kind: kinds 0 and 1 pass target and the value to
 * PrintRepository, kind 2 calls target directly, and any other kind casts target to a bitmap
 * listener.
 */
package com.pelrinia.printer.mvvm.data

import android.graphics.Bitmap
import com.pelrinia.printer.diy.view.OnBitmapLoadListener
import io.reactivex.functions.Consumer

/**
 * Consumer whose [kind] selects how the received value is handed to [target].
 */
class ActionConsumer(val kind: Int, val target: Any?) : Consumer<Any?> {

    override fun accept(o: Any?) {
        when (kind) {
            0 -> {
                PrintRepository.consumeNext(target as (Any?) -> Unit, o)
            }

            1 -> {
                PrintRepository.consumeError(target as (Any?) -> Unit, o)
            }

            2 -> {
                (target as (Any?) -> Unit).invoke(o)
            }

            else -> (target as OnBitmapLoadListener).onLoadCompleted(o as Bitmap?)
        }
    }
}
