/*
 * Reports a template upload as a pair of the response and the exitWhenSuccess flag given at
 * construction, so the receiver learns both the outcome and that flag together. Code 0 sends the
 * response. Any other code, or an error, sends null with a failure status.
 */
package com.pelrinia.printer.mvvm.data

import com.pelrinia.printer.impl.PrinterManagerImpl
import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.mvvm.response.ResponseStatus
import com.pelrinia.printer.mvvm.response.ResultSource
import com.pelrinia.printer.retrofit.bean.response.AddTemplateResponse
import com.pelrinia.printer.util.PopupUtil
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import printer.api.Printer

class UploadTemplateObserver(
    private val result: DataResult.Result<Pair<AddTemplateResponse?, Boolean>>,
    private val exitWhenSuccess: Boolean
) : SingleObserver<AddTemplateResponse> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onSuccess(t: AddTemplateResponse) {
        // The loading popup is left open while PrinterManagerImpl reports that printing is in
        // progress. The instance is cast to that class, so any other implementation throws a
        // ClassCastException here.
        if (!(Printer.requireInstance() as PrinterManagerImpl).isPrinting())
            PopupUtil.dismissLoadingPopupView()
        if (t.code == 0) {
            val responseStatus = ResponseStatus("0", true, ResultSource.NETWORK)
            result.onResult(DataResult(Pair(t, exitWhenSuccess), responseStatus))
        } else {
            result.onResult(
                DataResult(
                    Pair(null, exitWhenSuccess),
                    ResponseStatus("${t.code}", false, ResultSource.NETWORK)
                )
            )

        }
    }

    /**
     * Errors report "404". The popup is dismissed after the callback and regardless of printing,
     * unlike in onSuccess.
     */
    override fun onError(e: Throwable) {
        result.onResult(
            DataResult(
                Pair(null, exitWhenSuccess),
                ResponseStatus("404", false, ResultSource.NETWORK)
            )
        )
        PopupUtil.dismissLoadingPopupView()
        e.printStackTrace()
    }
}
