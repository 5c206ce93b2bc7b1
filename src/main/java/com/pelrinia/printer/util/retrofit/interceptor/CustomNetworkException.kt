/*
 * IOException that pairs its message with a NetworkInterceptor.NetworkErrorType, which any catch
 * site can read.
 */
package com.pelrinia.printer.util.retrofit.interceptor

import com.brabenia.common.retrofit.interceptor.NetworkInterceptor
import java.io.IOException

class CustomNetworkException(
    message: String,
    val errorType: NetworkInterceptor.NetworkErrorType,
) : IOException(message)
