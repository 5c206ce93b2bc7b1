/*
 * Reports the connected printer's serial number to the server, but only when the device has
 * internet access. recordPrinterSn reads the serial from the printer instance and checks the
 * active network. It then sets isRecording and calls recordPrinterSnRequest, which runs the
 * Retrofit call on the io scheduler and delivers a DataResult on the main thread.
 * onRecordPrinterSnResult clears isRecording and logs the outcome. isRecording is the only shared
 * state, and every completion path of the request ends in that callback.
 */
package com.pelrinia.printer.mvvm.data

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.impl.PrinterManagerImpl
import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.mvvm.response.ResponseStatus
import com.pelrinia.printer.mvvm.response.ResultSource
import com.pelrinia.printer.retrofit.bean.request.RecordPrinterSnRequestData
import com.pelrinia.printer.retrofit.bean.response.RecordPrinterSnResponseData
import com.pelrinia.printer.util.retrofit.RetrofitApi
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import printer.api.Printer

object RecordSnRepository {

    private const val TAG = "RecordSnRepository"

    /**
     * Set just before a request is sent and cleared only in onRecordPrinterSnResult; while it is
     * true, recordPrinterSn sends nothing.
     */
    private var isRecording = false

    /**
     * Every outcome becomes a DataResult: code 0 gives a success holding the body, any other code
     * gives a failure with that code as status, and a transport error gives a failure with status
     * "500" and no body.
     */
    private fun recordPrinterSnRequest(recordPrinterSnRequestData: RecordPrinterSnRequestData, result: DataResult.Result<RecordPrinterSnResponseData?>) {
        RetrofitApi.get().recordPrinterSn(recordPrinterSnRequestData)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<RecordPrinterSnResponseData?> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onSuccess(body: RecordPrinterSnResponseData) {
                    if (body.code == 0) {
                        val responseStatus = ResponseStatus("0", true, ResultSource.NETWORK)
                        result.onResult(DataResult<RecordPrinterSnResponseData?>(body, responseStatus))
                    } else {
                        // A non-zero code is reported as a failed result carrying the response
                        val responseStatus = ResponseStatus(body.code.toString(), false, ResultSource.NETWORK)
                        result.onResult(DataResult<RecordPrinterSnResponseData?>(body, responseStatus))
                    }
                }

                override fun onError(e: Throwable) {
                    AppUtil.logErrorWithTag(TAG, "recordPrinterSnRequest error =" + e.message)
                    val responseStatus = ResponseStatus("500", false, ResultSource.NETWORK)
                    result.onResult(DataResult<RecordPrinterSnResponseData?>(null, responseStatus))
                }
            })
    }

    fun recordPrinterSn(context: Context) {
        val printerInfo = (Printer.requireInstance() as PrinterManagerImpl).printerInfo
        val printerSN = printerInfo?.serialNumber
        // Returns before the network check, so a missing serial leaves isRecording untouched.
        if (printerSN.isNullOrEmpty()) {
            AppUtil.logErrorWithTag(TAG, "recordPrinterSn sn is null")
            return
        }
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val currentNetwork = connectivityManager.activeNetwork
        // No active network and no capabilities for it both count as having no internet.
        val networkCapabilities = if (currentNetwork != null) connectivityManager.getNetworkCapabilities(currentNetwork) else null
        val hasInternet = if (networkCapabilities != null) {
            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } else {
            false
        }
        if (!hasInternet) {
            AppUtil.logErrorWithTag(TAG, "recordPrinterSn is not network")
            return
        }
        // Checked after the serial and network tests, so those early returns never set the flag; a
        // call made while a request is pending is dropped, not queued.
        if (isRecording) {
            return
        }
        isRecording = true
        // The lambda is the DataResult.Result callback, so the outcome reaches
        // onRecordPrinterSnResult on the main thread.
        recordPrinterSnRequest(
            RecordPrinterSnRequestData(printerSN)
        ) { result -> onRecordPrinterSnResult(result) }
    }

    fun onRecordPrinterSnResult(result: DataResult<RecordPrinterSnResponseData?>) {
        // Cleared on success and failure alike, so the next recordPrinterSn call can send again.
        isRecording = false
        if (result.responseStatus.isSuccess) {
            AppUtil.logSilent(TAG, "record printer sn success")
        } else {
            // After a transport error the result has no body, so msg is logged as null.
            val data = result.result
            AppUtil.logSilent(TAG, "record printer sn fail =" + data?.msg)
        }
    }
}
