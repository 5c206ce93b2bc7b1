package com.pelrinia.printer.retrofit.bean.response

/** The server's record of a printer that is not connected: its serial number and paper. */
data class PrintDetailsResponse(val code: Int, val msg: String?, val data: Data?) {
    data class Data(val serialNumber: String = "", val paperLevel: String = "")
}
