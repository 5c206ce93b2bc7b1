/*
 * Tells a callback, synchronously on the calling thread, whether the active network reports
 * internet capability.
 */
package com.brabenia.common.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkChecker {
	fun checkNetworkCapability(context: Context, callback: (Boolean) -> Unit) {
		val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
		val activeNetwork = connectivityManager.activeNetwork
		val capabilities = if (activeNetwork != null) connectivityManager.getNetworkCapabilities(activeNetwork) else null
		// With no active network, or no capabilities for it, the answer is false; the INTERNET
		// capability means the network is meant to reach the internet, not that it was validated.
		val isInternetAvailable = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false

		callback.invoke(isInternetAvailable)
	}
}
