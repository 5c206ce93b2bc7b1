/*
 * Implements PrinterFilter by mapping printer model names to a DeviceModel carrying a width value,
 * and by reporting whether a model name is one of ten supported names. A single lazily created
 * instance is shared through the companion.
 */
package com.pelrinia.printer.util

import bluetooth.printer.DeviceModel
import bluetooth.printer.PrinterFilter

class PrinterSpecProvider : PrinterFilter {
    override fun getPrinterSpecification(model: String): DeviceModel {
        return when (model) {
            "D20", "D21" -> DeviceModel(model, 384)
            "N12", "N15" -> DeviceModel(model, 96)
            "N20", "N21" -> DeviceModel(model, 384)
            "N40" -> DeviceModel(model, 800)
            "D80", "D80W", "N80" -> DeviceModel(model, 1664)
            else -> DeviceModel("N20", 384)
        }
    }

    override fun isSupport(model: String?): Boolean {
        // A null model is reported as unsupported.
        return model?.let {
            it in listOf(
                "D20",
                "D21",
                "N12",
                "N15",
                "N20",
                "N21",
                "N40",
                "D80",
                "D80W",
                "N80"
            )
        } ?: false
    }

    companion object {
        /**
         * Created on first access and then reused, so every caller shares one provider.
         */
        val lazyInstance by lazy { PrinterSpecProvider() }
    }
}
