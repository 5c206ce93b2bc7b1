/*
 * Chooses and remembers the paper type and size for each printer model, storing them in
 * preferences under keys suffixed with the model name. getPaperTypes and getPaperSizes return the
 * choices a model allows. resetPaper restores the saved choice or falls back to the first allowed
 * entry. savePaper sets currentPaper and then writes or clears the stored names. savePaper builds
 * its keys from PrinterConfig.model, not from the model passed to resetPaper.
 */
package com.pelrinia.printer.paper

import androidx.core.content.edit
import com.pelrinia.printer.paper.model.entity.Paper
import com.pelrinia.printer.util.PrinterConfig
import paper.ContinuousPrimarySize
import paper.ContinuousSecondarySize
import paper.D2SeriesSize
import paper.D80SheetExtraSize
import paper.D80SheetSize
import paper.model.PaperSelection
import paper.model.PaperSize
import paper.SheetPrimarySize
import paper.SheetSecondarySize
import paper.TattooSize
import prefs.AppPrefs

/**
 * 纸张规格管理
 */
object PaperManager {

    /**
     * Null until resetPaper or savePaper sets it, and null again whenever no type or no size is
     * available.
     */
    var currentPaper: PaperSelection? = null

    fun getPaperTypes(model: String): ArrayList<Paper.Type> {
        return when {
            PrinterConfig.isD2Series(model) -> arrayListOf(Paper.Type.CONTINUOUS)
            // Tested after the D2 check, so a model that matches both tests gets only continuous
            // paper.
            PrinterConfig.isEightySeries(model) -> arrayListOf(
                Paper.Type.CONTINUOUS,
                Paper.Type.BLACK_MARK,
                Paper.Type.SHEET_FED,
                Paper.Type.TATTOO
            )

            else -> arrayListOf()
        }
    }

    fun getPaperSizes(model: String, type: Paper.Type): ArrayList<PaperSize> {
        return when {
            // Models are matched by exact name, and an unlisted name gets no sizes. For N80 and
            // D80, black mark and sheet fed share the sheet sizes.
            model == "N80" -> when (type) {
                Paper.Type.CONTINUOUS -> arrayListOf(ContinuousPrimarySize, ContinuousSecondarySize)
                Paper.Type.TATTOO -> arrayListOf(TattooSize)
                else -> arrayListOf(SheetPrimarySize, SheetSecondarySize)
            }

            model == "D80" || model == "D80W" -> when (type) {
                Paper.Type.CONTINUOUS -> arrayListOf(ContinuousPrimarySize, ContinuousSecondarySize)
                Paper.Type.TATTOO -> arrayListOf(TattooSize)
                else -> arrayListOf(SheetPrimarySize, SheetSecondarySize, D80SheetSize, D80SheetExtraSize)
            }

            // D20 and D21 get the same single size whatever the type.
            model == "D20" || model == "D21" ->
                arrayListOf(D2SeriesSize)

            else -> arrayListOf()
        }
    }

    fun resetPaper(model: String) {
        val typeKey = "paperType_$model"
        val sizeKey = "paperSize_$model"
        val typeName = AppPrefs.getString(typeKey, "")
        val sizeName = AppPrefs.getString(sizeKey, "")
        val types = getPaperTypes(model)
        // An empty or unknown saved name falls back to the first type getPaperTypes lists; a model
        // with no types yields null.
        val type: Paper.Type? = Paper.Type.entries.stream()
            .filter { it -> it.name == typeName }.findFirst().orElse(if (types.isNotEmpty()) types[0] else null)
        // With no type, savePaper(null) clears currentPaper and both stored keys.
        if (type == null) {
            savePaper(null)
            return
        }
        val sizes = getPaperSizes(model, type)
        // The size uses the same fallback: N80 with TATTOO and no saved size gets TattooSize, the
        // only entry in its list.
        val size: PaperSize? = sizes.stream().filter { it -> it.name == sizeName }.findFirst()
            .orElse(if (sizes.isNotEmpty()) sizes[0] else null)
        if (size == null) {
            savePaper(null)
            return
        }
        savePaper(PaperSelection(type, size))
    }

    fun savePaper(paper: PaperSelection?) {
        currentPaper = paper
        val model = PrinterConfig.model
        if (paper != null) {
            val typeKey = "paperType_$model"
            AppPrefs.putString(paper.paperType.name, typeKey)

            val sizeKey = "paperSize_$model"
            AppPrefs.putString(paper.size.name, sizeKey)
        } else {
             // Both keys are removed, so a later resetPaper falls back to the first allowed
             // choices.
             val typeKey = "paperType_$model"
             AppPrefs.mSp.edit {
                 remove(typeKey)
             }
             val sizeKey = "paperSize_$model"
             AppPrefs.mSp.edit {
                 remove(sizeKey)
             }
        }
    }
}
