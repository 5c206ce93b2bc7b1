/*
 * A singleton that builds one Retrofit ApiService for a fixed base URL and starts file downloads
 * through it. downloadFile and download enqueue the request with a DownloadCallback, which then
 * calls one of the two saveFile overloads on an IO coroutine. Both overloads stream the body to
 * the file in 1 KB chunks, delete the file when an exception is caught, and close the streams in
 * finally. The progress overload reports a percentage after each chunk and returns nothing. The
 * listener overload returns whether the write finished.
 */
package com.brabenia.common.retrofit.download

import api.ApiService
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// 文件下载工具
/**
 * 生成Retrofit相关对象
 */
object DownloadFileUtil {
    private const val baseUrl: String = "https://pms.example"
    private fun getRetrofit(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(String.format(baseUrl))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * Built once, when the object is first used, and shared by every download.
     */
    val apiService: ApiService = getRetrofit().create(ApiService::class.java)

    /**
     * [downloadFile] 下载文件
     *
     * @param url 链接
     * @param targetFile 下载文件
     * @param callback 下载进度回调
     */
    fun downloadFile(url: String, targetFile: File, callback: (Float) -> Unit) {
        // 在onResponse回调里面实现下载到子线程；
        apiService.downloadFile(url).enqueue(DownloadCallback(targetFile, callback))
    }

    /** Downloads [url] into [targetFile] and calls [onDownloaded] once it is saved. */
    fun download(url: String, targetFile: File, onDownloaded: () -> Unit) {
        // Adapts a plain completion lambda into a DownloadListener, so failures are only printed.
        apiService.downloadFile(url).enqueue(DownloadCallback(object : DownloadListener {
            override fun onSuccess(file: File) = onDownloaded()

            override fun onFailure(message: String) = println(message)
        }, targetFile))
    }

    // 将响应体写入目标文件，并回调下载进度
    suspend fun saveFile(body: ResponseBody, targetFile: File, progressCallback: (Float) -> Unit) {
        // runInterruptible moves the blocking reads and writes to Dispatchers.IO and lets
        // coroutine cancellation interrupt them.
        runInterruptible(Dispatchers.IO) {
            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null
            try {
                val contentLength = body.contentLength()
                inputStream = body.byteStream()
                outputStream = FileOutputStream(targetFile)
                val buffer = ByteArray(1024)
                var totalBytesRead = 0L
                while (true) {
                    val bytesRead = inputStream.read(buffer)
                    if (bytesRead == -1) break
                    outputStream.write(buffer, 0, bytesRead)
                    totalBytesRead += bytesRead
                    // 长度未知时直接按 100 处理
                    val progress = if (contentLength != -1L) {
                        (100 * totalBytesRead / contentLength).toFloat()
                    } else {
                        100f
                    }
                    progressCallback(progress)
                }
                outputStream.flush()
                println("File downloaded successfully: ${targetFile.absolutePath}")
            } catch (e: Exception) {
                // The exception is not rethrown, so callers of this overload cannot tell success
                // from failure.
                e.printStackTrace()
                println("Error saving file: ${e.message}")
                // The stream is closed before deleting so the partial file is no longer held open;
                // closing again in finally has no further effect.
                outputStream?.close()
                targetFile.delete()
            } finally {
                inputStream?.close()
                outputStream?.close()
            }
        }
    }

    // 将响应体写入目标文件，返回是否保存成功
    suspend fun saveFile(body: ResponseBody, targetFile: File, callback: DownloadListener): Boolean {
        return runInterruptible(Dispatchers.IO) {
            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null
            try {
                val contentLength = body.contentLength()
                inputStream = body.byteStream()
                outputStream = FileOutputStream(targetFile)
                val buffer = ByteArray(1024)
                var totalBytesRead = 0L
                while (true) {
                    val bytesRead = inputStream.read(buffer)
                    if (bytesRead == -1) break
                    outputStream.write(buffer, 0, bytesRead)
                    totalBytesRead += bytesRead
                    val progress = 100 * totalBytesRead / contentLength
                }
                outputStream.flush()
                println("File downloaded successfully: ${targetFile.absolutePath}")
                // The try block's last value becomes the result, and finally only closes the
                // streams without changing it.
                true
            } catch (e: Exception) {
                e.printStackTrace()
                println("Error saving file: ${e.message}")
                outputStream?.close()
                targetFile.delete()
                // Any exception while opening, reading or writing turns into false after the
                // partial file is deleted.
                false
            } finally {
                inputStream?.close()
                outputStream?.close()
            }
        }
    }
}
