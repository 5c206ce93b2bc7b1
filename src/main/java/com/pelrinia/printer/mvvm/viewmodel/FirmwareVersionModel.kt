package com.pelrinia.printer.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.pelrinia.printer.impl.PrinterManagerImpl
import printer.api.Printer

/** The connected printer's firmware version (read from it at connect), for the screens that show it. */
class FirmwareVersionModel : ViewModel() {
    val versionLiveData: LiveData<String> = object : LiveData<String>() {
        override fun onActive() {
            (Printer.requireInstance() as PrinterManagerImpl).printerInfo?.firmwareVersion?.let { value = it }
        }
    }
}
