/*
 * Either registers a NetworkStateCallback for internet-capable networks, or, in kind 2, posts
 * resources to a main-thread Handler so they are recycled there. The registered flag also serves
 * as a busy marker in recycle. Because recycle is synchronized, a nested recycle triggered on the
 * same thread while resource.recycle() runs sees the flag set and posts instead of recursing.
 */
package com.brabenia.common.manager

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.load.engine.Resource

class NetworkMonitor {
    val target: Any?
    var registered: Boolean

    constructor(context: Context, callback: (Boolean) -> Unit) {
        registered = true
        target = NetworkStateCallback(this, context, callback)
    }

    constructor(target: Any?, registered: Boolean) {
        this.registered = registered
        this.target = target
    }

    // Kind 2 holds a main-thread handler that recycles the resource of message 1; any other kind
    // holds nothing
    constructor(kind: Int) : this(
        if (kind == 2) Handler(Looper.getMainLooper()) { msg ->
            if (msg.what == 1) (msg.obj as Resource<*>).recycle()
            // Only message 1 is handled here; any other message is reported unhandled.
            msg.what == 1
        } else null,
        false
    )

    @Synchronized
    fun recycle(resource: Resource<*>, forcePost: Boolean) {
        // Posting happens when forced or when an inline recycle is already in progress on this
        // monitor.
        if (registered || forcePost) {
            (target as Handler).obtainMessage(1, resource).sendToTarget()
            return
        }
        registered = true
        resource.recycle()
        registered = false
    }

    companion object {
        @JvmStatic
        fun register(monitor: NetworkMonitor, context: Context) {
            // Clears the flag that the context constructor set before the callback is registered.
            monitor.registered = false
            context.getSystemService(ConnectivityManager::class.java).registerNetworkCallback(
                NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
                monitor.target as NetworkStateCallback
            )
        }
    }

    fun unregisterNetworkCallback2(context: Context) {
        context.getSystemService(ConnectivityManager::class.java)
            .unregisterNetworkCallback(target as NetworkStateCallback)
    }
}
