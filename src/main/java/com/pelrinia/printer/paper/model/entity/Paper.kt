/*
 * These are the paper kinds; by default the preview leaves only CONTINUOUS unpaged.
 */
package com.pelrinia.printer.paper.model.entity

class Paper {
    enum class Type { CONTINUOUS, GAP, BLACK_MARK, SHEET_FED, TATTOO }
}
