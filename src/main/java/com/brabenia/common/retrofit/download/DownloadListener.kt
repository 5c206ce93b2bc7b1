package com.brabenia.common.retrofit.download

import java.io.File

/** Told how a file download ended. */
interface DownloadListener {
    fun onSuccess(file: File)

    fun onFailure(message: String)
}
