/*
 * Implements the picture library's CompressFileEngine, which compresses a list of picked images
 * and reports the results back through the library's key/value callback. onStartCompress wraps
 * each source entry according to its runtime type (String, File or Uri), giving it a zero-based
 * position, and collects the wrapped entries in a list held on an options object. It then
 * configures a compressor with a CompressResultListener that carries the caller's callback and a
 * main-looper Handler, and submits one task per entry to AsyncTask.SERIAL_EXECUTOR. An empty
 * source list queues no work and reports an error instead.
 */
package com.pelrinia.printer.util

import android.content.Context
import android.net.Uri
import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.File

class ImageCompressEngine : CompressFileEngine {
    override fun onStartCompress(
        context: Context,
        source: ArrayList<Uri>,
        call: OnKeyValueResultCallbackListener
    ) {
        val options = A0.c_2(1, false)
        options.c = context
        options.b_3 = ArrayList<B5.d>()
        val iterator: Iterator<Any?> = source.iterator()
        // Starting at -1 and incrementing before use gives the first entry position 0, so
        // positions match the source list (three Uris get 0, 1, 2).
        var i = -1
        while (iterator.hasNext()) {
            val task = iterator.next()
            i++
            val items = options.b_3 as ArrayList<B5.d>
            when (task) {
                is String -> items.add(B5.f_2(i, 1, task))
                is File -> items.add(B5.f_2(i, 0, task))
                is Uri -> items.add(B5.g_2(options, task, i))
                else -> throw IllegalArgumentException("Incoming data type exception, it must be String, File, Uri or Bitmap")
            }
        }
        val renameListener = Z0.a_2(13)
        val filter = Z0.a_2(14)
        val listener = CompressResultListener()
        listener.call = call
        val compressor = B5.h_2()
        compressor.a = null
        compressor.c = renameListener
        val items = options.b_3 as ArrayList<B5.d>?
        compressor.d = listener
        compressor.b = 100
        compressor.e = filter
        // The compressor is passed as the Handler.Callback, so messages posted to this handler are
        // processed on the main thread.
        compressor.f = Handler(Looper.getMainLooper(), compressor)
        if (items != null && items.size != 0) {
            // Each input is compressed on the serial executor and then dropped from the queue.
            val taskIterator = items.iterator()
            while (taskIterator.hasNext()) {
                val provider = taskIterator.next()
                AsyncTask.SERIAL_EXECUTOR.execute(B5.e(compressor, options.c as Context, 0, provider))
                // Removing each entry right after it is queued leaves the list empty once every
                // task is submitted; the serial executor still runs the tasks one at a time in
                // submission order.
                taskIterator.remove()
            }
        } else {
            // Any non-empty source either fills the list or throws above, so this branch is
            // reached only for an empty source; the error goes to the listener with an empty key.
            listener.onError("", NullPointerException("image file cannot be null"))
        }
    }

    companion object {
        fun logDebug(msg: String, tag: String) {
            Log.d("MyAppLog_$tag", msg)
        }
    }
}
