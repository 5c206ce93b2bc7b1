/*
 * Reports internet availability to a Boolean lambda from system network events. The first
 * onAvailable seen while the shared NetworkMonitor is not yet registered is only used to set that
 * flag, so only later availability events reach the callback. onLost always reports false without
 * querying anything.
 */
package com.brabenia.common.manager

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.brabenia.common.util.AppUtil

/**
 * [NetworkCallback] 网络状态回调
 */
class NetworkStateCallback(private val state:  NetworkMonitor,private val context: Context, private val callback: (Boolean) -> Unit): ConnectivityManager.NetworkCallback() {

    //网络状态发生改变
    override fun onAvailable(network: Network) {
        if (!state.registered) {
            AppUtil.logSilent("NetworkManager", "first not callback network status")
            state.registered = true
            return
        }
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Availability is judged from the current active network's INTERNET capability, not from
        // the network passed in. No active network or no capabilities gives false.
        val isNetworkAvailable = connectivityManager.activeNetwork?.let { activeNetwork ->
            connectivityManager.getNetworkCapabilities(activeNetwork)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
        } ?: false
        callback.invoke(isNetworkAvailable)
    }

    override fun onLost(network: Network) {
        callback.invoke(false)
    }
}
