package com.brabenia.common.retrofit.interceptor

import java.io.IOException

/**
 * @清單:
 * 網絡攔截器.
 */

class NetworkInterceptor {

    /**
     * Extends IOException so it travels through I/O failure paths, carrying errorType.
     */
    class CustomNetworkException(message: String, val errorType: NetworkErrorType): IOException(message)

    /** The kind of network failure an exception carries; no caller names one yet. */
    enum class NetworkErrorType
}
