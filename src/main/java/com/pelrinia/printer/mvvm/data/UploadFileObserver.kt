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
        // The code is compared through its string form. Any other code leaves the callback
        // uncalled.
        if (t.code.toString() == "0") {
            val responseStatus = ResponseStatus("0", true, ResultSource.NETWORK)
            result.onResult(DataResult(data, responseStatus))
        }
    }

    /**
     * Errors close the popup and are only logged.
     */
    override fun onError(throwable: Throwable) {
        PopupUtil.dismissLoadingPopupView()
        throwable.printStackTrace()
    }
}
