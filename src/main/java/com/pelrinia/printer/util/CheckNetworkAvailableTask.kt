/*
 * Checks whether a URL answers with a blocking HEAD request, using timeout as both the connect and
 * the read limit. invoke blocks the calling thread until a response or a timeout, then delivers
 * true or false to callback on the main dispatcher.
 */
package com.pelrinia.printer.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

internal class CheckNetworkAvailableTask(private val testUrl: String, private val timeout: Int, private val callback: (Boolean)->Unit): Function0<Unit> {

  override operator fun invoke() {
    try {
      val url = URL(testUrl)
      val client = url.openConnection() as HttpURLConnection
      client.connectTimeout = timeout
      client.readTimeout = timeout
      client.requestMethod = "HEAD"
      // Reading responseCode sends the request. Only 200 to 299 count as available, so 204 gives
      // true and 404 or 500 give false.
      val responseCode = client.responseCode
      client.disconnect()
      // Report the result on the main thread
      CoroutineScope(Dispatchers.Main).launch { callback((200..299).contains(responseCode)) }
    }
    catch (e: IOException) {
      // MalformedURLException is an IOException, so a bad URL, an unreachable host or a timeout
      // all report false here.
      CoroutineScope(Dispatchers.Main).launch { callback(false) }
    }
  }
}
