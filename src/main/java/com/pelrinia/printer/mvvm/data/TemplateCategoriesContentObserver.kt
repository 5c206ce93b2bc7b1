/*
 * Delivers the label-template response of one request to a single DataResult callback, closing the
 * loading popup on both the success and the error path. A non-zero code is still passed on with
 * the whole response, so the receiver can read its fields, but its status is marked as failed.
 * Errors carry no data at all. Messages are shown through AppUtil's shared toast and its text
 * view.
 */
package com.pelrinia.printer.mvvm.data

import android.widget.Toast
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.mvvm.response.ResponseStatus
import com.pelrinia.printer.mvvm.response.ResultSource
import com.pelrinia.printer.retrofit.bean.response.LabelTemplateResponse
import com.pelrinia.printer.util.PopupUtil
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class TemplateCategoriesContentObserver(private val result: DataResult.Result<LabelTemplateResponse>) : SingleObserver<LabelTemplateResponse> {

    override fun onSubscribe(disposable: Disposable) {
    }

    /**
     * The popup closes before the code is checked, so it goes away whether the server accepts or
     * rejects the request.
     */
    override fun onSuccess(t: LabelTemplateResponse) {
        PopupUtil.dismissLoadingPopupView()
        // Code 0 is a success. Any other code shows a non-empty msg as a short toast and reaches
        // the callback as a failure with the server's code.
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
     * A thrown error of any kind is reported as "500" with null data, since no server code exists
     * on this path.
     */
    override fun onError(throwable: Throwable) {
        PopupUtil.dismissLoadingPopupView()
        val responseStatus = ResponseStatus("500", false, ResultSource.NETWORK)
        result.onResult(DataResult(null, responseStatus))
        throwable.printStackTrace()
    }
}
