/*
 * Copies a response body into targetFile in 1 KB chunks on the calling thread, then reports once
 * to the DownloadListener. onSuccess gets the file only if the copy and the flush finished, and
 * any failure goes to onFailure instead. Both streams are closed in finally before the listener
 * runs. A failed copy leaves any partial file in place.
 */
package com.pelrinia.printer.util.retrofit.download

import com.brabenia.common.retrofit.download.DownloadListener
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import okhttp3.ResponseBody

internal class CallbackDownloadTask(private val body: ResponseBody, private val targetFile: File, private val callback: DownloadListener): Function0<Unit> {

  override operator fun invoke() {
    var inputStream: InputStream? = null
    var outputStream: FileOutputStream? = null
    var saved = false

    try {
      val fileSize = body.contentLength()
      inputStream = body.byteStream()
      outputStream = FileOutputStream(targetFile)

      val buffer = ByteArray(1024)
      var bytesRead: Long = 0
      var read: Int
      while (inputStream.read(buffer).also { read = it } != -1) {
        outputStream.write(buffer, 0, read)
        bytesRead += read
        val progress = (bytesRead * 100 / fileSize)
      }
      outputStream.flush()
      println("File downloaded successfully: ${targetFile.absolutePath}")
      // Set only after the flush, so an exception anywhere in the copy leaves saved false and
      // leads to onFailure.
      saved = true
    } catch (e: Exception) {
      e.printStackTrace()
      println("Error saving file: ${e.message}")
    } finally {
      inputStream?.close()
      outputStream?.close()
    }

    // Notify only after the streams have been closed
    if (saved) callback.onSuccess(targetFile) else callback.onFailure("File save failed")
  }
}
