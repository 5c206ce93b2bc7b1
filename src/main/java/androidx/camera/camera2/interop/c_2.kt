package androidx.camera.camera2.interop

import androidx.core.util.Consumer

/**
 * Posted result: hands [b] to the consumer [a] (kind 3).
 */
class c_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Int) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        (a as Consumer<Any?>).accept(b)
    }
}
