/*
 * Streams a response body into targetFile in 1 KB chunks on the calling thread, reporting percent
 * progress after every chunk through progressCallback. No completion or error callback exists, so
 * the result can be judged only from whether the file is present.
 */
package com.pelrinia.printer.util.retrofit.download

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import okhttp3.ResponseBody

internal class ProgressDownloadTask(
  private val body: ResponseBody,
  private val targetFile: File,
  private val progressCallback: (Float) -> Unit
) : Function0<Unit> {

  /**
   * On an error the partial file is deleted, so a caller that checks for the file sees no
   * download.
   */
  override operator fun invoke() {
    var inputStream: InputStream? = null
    var outputStream: FileOutputStream? = null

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
        // With a known length, 512 of 2048 bytes gives 25.0, since integer division runs before
        // toFloat and drops any fraction. An unknown length (-1) reports 100 for every chunk.
        val progress = if (fileSize != -1L) ((bytesRead * 100) / fileSize).toFloat() else 100f
        progressCallback(progress) // Update progress
      }
      outputStream.flush()
      println("File downloaded successfully: ${targetFile.absolutePath}")
    } catch (e: Exception) {
      e.printStackTrace()
      println("Error saving file: ${e.message}")
      targetFile.delete()
    } finally {
      inputStream?.close()
      outputStream?.close()
    }
  }
}
