/*
 * A Retrofit callback that, on a successful response with a body, writes the body to targetFile on
 * a new IO coroutine. The two public constructors pick the target: a DownloadListener, which hears
 * of success or of every failure with a message, or a progress lambda, which only gets progress
 * values while failures are just printed. The private constructor stores either target as Any, and
 * both callbacks branch on its runtime type.
 */
package com.brabenia.common.retrofit.download

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// target 为 DownloadListener 时通过监听器回调结果，否则为下载进度回调
class DownloadCallback private constructor(private val target: Any, private val targetFile: File) : Callback<ResponseBody> {

    constructor(callback: DownloadListener, targetFile: File) : this(callback as Any, targetFile)

    constructor(targetFile: File, progressCallback: (Float) -> Unit) : this(progressCallback as Any, targetFile)

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        when(target) {
            is DownloadListener -> { // 下载文件
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        // The scope is created per response and not kept, so nothing here cancels
                        // the save once it starts.
                        CoroutineScope(Dispatchers.IO).launch {
                            val success = DownloadFileUtil.saveFile(body, targetFile, target)
                            if (success) {
                                // Listener methods run on the IO coroutine, not on the thread that
                                // enqueued the call.
                                target.onSuccess(targetFile)
                            } else {
                                target.onFailure("File save failed")
                            }
                        }
                    } else {
                        target.onFailure("Response body is null")
                    }
                } else {
                    target.onFailure("Download failed: ${response.errorBody()?.string()}")
                }
            }

            else -> {
                if (response.isSuccessful) {
                    val body = response.body()
                    // In progress mode a successful response with a null body produces no call and
                    // no message.
                    if (body != null) {
                        @Suppress("UNCHECKED_CAST")
                        val progressCallback = target as (Float) -> Unit
                        CoroutineScope(Dispatchers.IO).launch {
                            DownloadFileUtil.saveFile(body, targetFile, progressCallback)
                        }
                    }
                } else {
                    println("Download failed: ${response.errorBody()}")
                }
            }
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        when(target) {
            is DownloadListener -> {
                target.onFailure("Download error: ${t.message}")
            }

            else -> {
                println("Download error: ${t.message}")
            }
        }
    }

}
