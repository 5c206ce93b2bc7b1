/*
 * Fixed PaperSize objects; several share a name and dimensions but are still distinct objects.
 */
package paper

import paper.model.PaperSize

// The sizes PaperManager offers per model and paper type.
object ContinuousPrimarySize : PaperSize("A4", 210f, 297f)
object ContinuousSecondarySize : PaperSize("Letter", 215.9f, 279.4f)
object SheetPrimarySize : PaperSize("A4", 210f, 297f)
object SheetSecondarySize : PaperSize("Letter", 215.9f, 279.4f)
object D80SheetSize : PaperSize("B5", 176f, 245f)
object D80SheetExtraSize : PaperSize("A5", 148f, 210f)
object TattooSize : PaperSize("A4", 210f, 297f)
/**
 * The only size here with zero height; every other size gives both sides.
 */
object D2SeriesSize : PaperSize("57mm", 57f, 0f)
