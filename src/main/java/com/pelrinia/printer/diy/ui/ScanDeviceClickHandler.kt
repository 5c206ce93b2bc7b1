package com.pelrinia.printer.diy.ui

/** The scan screen's taps, bound by fragment_scan_device. */
class ScanDeviceClickHandler(val fragment: ScanDeviceFragment) {
    fun backClick() = fragment.requireActivity().finish()

    /** Ends the scan screen without a printer, as the skip buttons do. */
    fun skipClick() {
        fragment.mEquipmentModel.skipResult.value = true
        fragment.requireActivity().finish()
    }

    /** Searches again. */
    fun scanClick() = fragment.search()
}
