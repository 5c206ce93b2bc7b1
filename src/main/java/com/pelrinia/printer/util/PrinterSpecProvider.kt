package com.pelrinia.printer.util

class PrinterSpecProvider : o3.g_2 {
    override fun getPrinterSpecification(model: String): o3.k_2 {
        // Unknown models get the N20 spec, with the name "N20" instead of the requested one.
        return when (model) {
            "D20", "D21" -> o3.k_2(model, 384)
            "N12", "N15" -> o3.k_2(model, 96)
            "N20", "N21" -> o3.k_2(model, 384)
            "N40" -> o3.k_2(model, 800)
            "D80", "D80W", "N80" -> o3.k_2(model, 1664)
            else -> o3.k_2("N20", 384)
        }
    }

    /**
     * Null or unlisted models are unsupported. This list should match the models in
     * getPrinterSpecification.
     */
    override fun isSupport(model: String?): Boolean {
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
         * One shared instance, created on first access.
         */
        val lazyInstance by lazy { PrinterSpecProvider() }
    }
}
