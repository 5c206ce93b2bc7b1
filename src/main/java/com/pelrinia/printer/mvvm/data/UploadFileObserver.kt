package com.pelrinia.printer.mvvm.data

import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.mvvm.response.ResponseStatus
import com.pelrinia.printer.mvvm.response.ResultSource
import com.pelrinia.printer.retrofit.bean.response.UploadFileResponse
import com.pelrinia.printer.util.PopupUtil
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * Passes the uploaded file's data, not the whole response, to the callback.
 */
class UploadFileObserver(private val result: DataResult.Result<UploadFileResponse.Data>) : SingleObserver<UploadFileResponse<UploadFileResponse.Data>> {

    override fun onSubscribe(disposable: Disposable) {
    }

    override fun onSuccess(t: UploadFileResponse<UploadFileResponse.Data>) {
        PopupUtil.dismissLoadingPopupView()
        val data = t.data
        // The code is compared through its string form. Any other code reaches the callback as a
        // failure with the server's code.
        if (t.code.toString() == "0") {
            val responseStatus = ResponseStatus("0", true, ResultSource.NETWORK)
            result.onResult(DataResult(data, responseStatus))
        } else {
            result.onResult(DataResult(data, ResponseStatus(t.code.toString(), false, ResultSource.NETWORK)))
        }
    }

    /**
     * Errors close the popup and reach the callback as a "500" status with null data.
     */
    override fun onError(throwable: Throwable) {
        PopupUtil.dismissLoadingPopupView()
        result.onResult(DataResult(null, ResponseStatus("500", false, ResultSource.NETWORK)))
        throwable.printStackTrace()
    }
}
