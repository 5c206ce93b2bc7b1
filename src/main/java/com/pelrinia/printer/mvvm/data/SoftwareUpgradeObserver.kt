/*
 * Turns the outcome of one software-upgrade request into exactly one DataResult callback. The
 * loading popup is closed first on every path. onSuccess marks code 0 as a network success and any
 * other code as a failure that still carries the response, while onError reports a failure with
 * null data. A failure toast reuses AppUtil's shared text view and toast, so its text and duration
 * are set just before show.
 */
package com.pelrinia.printer.mvvm.data

import android.widget.Toast
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.mvvm.response.ResponseStatus
import com.pelrinia.printer.mvvm.response.ResultSource
import com.pelrinia.printer.retrofit.bean.response.SoftwareResponse
import com.pelrinia.printer.util.PopupUtil
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class SoftwareUpgradeObserver(private val result: DataResult.Result<SoftwareResponse>) :
    SingleObserver<SoftwareResponse> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onSuccess(t: SoftwareResponse) {
        PopupUtil.dismissLoadingPopupView()
        // Code 0 passes the response on. Other codes toast a non-empty msg and reach the callback
        // as a failure with the server's code.
        if (t.code == 0) {
            val responseStatus = ResponseStatus("0", true, ResultSource.NETWORK)
            result.onResult(DataResult(t, responseStatus))
        } else {
            if (!t.msg.isNullOrEmpty()) {
                AppUtil.textView.text = t.msg
                AppUtil.toast.duration = Toast.LENGTH_SHORT
                AppUtil.toast.show()
            }
            result.onResult(DataResult(t, ResponseStatus(t.code.toString(), false, ResultSource.NETWORK)))
        }
    }

    /**
     * Every error, whatever its cause, becomes status "500" with null data, and the stack trace is
     * printed only after the callback has run.
     */
    override fun onError(e: Throwable) {
        PopupUtil.dismissLoadingPopupView()
        result.onResult(DataResult(null, ResponseStatus("500", false, ResultSource.NETWORK)))
        e.printStackTrace()
    }
}
