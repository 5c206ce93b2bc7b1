/*
 * Holds one of three field layouts, chosen by the constructor and recorded in mode, in the untyped
 * fields owner, count, data and extra, which each method casts back to the layout it expects. With
 * a popup, bitmap, activity and position (mode 2), filterBitmap highlights the chosen filter,
 * filters the bitmap and writes the result and filter id into the activity's state at that
 * position. With a cell and tap state (mode 0), compact clears cells in a walker between two row
 * indices, and toString prints the column array as a text table.
 */
package app.filter

import android.graphics.Bitmap
import app.params.BitmapFilterParams
import com.pelrinia.printer.databinding.ActivityPuzzleBinding
import com.pelrinia.printer.diy.view.ImageFilter
import com.pelrinia.printer.print.adapter.FiltersAdapter
import com.pelrinia.printer.print.bean.FiltersItem
import com.pelrinia.printer.print.bean.ImgModifyInfo
import com.pelrinia.printer.print.ui.PuzzleActivity
import com.pelrinia.printer.print.window.FilterBitmapListener
import com.pelrinia.printer.print.window.FiltersPopupView
import java.util.Formatter

class FilterSelectListener : FilterBitmapListener {

    /**
     * Set to 0, 1 or 2 by the constructor; only toString branches on it.
     */
    val mode: Int
    val owner: Any
    val count: Int
    val data: Any
    var extra: Any? = null

    constructor(cell: Cell, state: TapState){
        mode = 0
        owner = cell
        count = cell.size
        extra = state

        // Holds count + 2 columns, all null at first; toString reads slots 0 and count + 1 and
        // walks every slot up to count + 1, so the size must stay count + 2.
        val r = kotlin.arrayOfNulls<BitmapFilterParams>(count + 2)
        data = r
    }

    constructor(params: org.bouncycastle.pqc.crypto.lms.LMOtsParameters, bytes: ByteArray, number: Int, extraBytes: ByteArray){
        mode = 1
        owner = params
        count = number
        extra = extraBytes
        data = bytes
    }

    constructor(popupView: FiltersPopupView, bitmap: Bitmap, activity: PuzzleActivity, position: Int){
        mode = 2
        owner = popupView
        // The position becomes count, the index filterBitmap uses in the activity's bitmap and
        // modify-info lists.
        count = position
        extra = activity
        data = bitmap
    }


    // Drops cells whose index does not fit the sequence of their neighbours.
    fun compact (params: BitmapFilterParams?) {
        if (params!= null){
            // The argument must be a Walker and owner must be a Cell, which matches the mode 0
            // layout.
            val walker = params as Walker
            val cells = walker.cells as Array<Cell?>
            for (cell in cells) {
                cell?.reset()
            }
            val bound = owner as Cell
            walker.applyCells(cells, bound)
            val state = walker.state as TapState
            val flag = walker.flag

            val startPoint = if (flag) { state.startA } else { state.startB }
            val endPoint = if (flag) { state.endA } else { state.endB }

            // The y coordinates are truncated to Int before lookup; the scan runs up to but not
            // including endIndex, so an end at or before the start scans nothing.
            val startIndex = walker.indexOf(startPoint.y.toInt())
            val endIndex = walker.indexOf(endPoint.y.toInt())
            var maxRun = 1
            // lastIndex starts at -1 so a first cell with index 0 counts as the next step; run
            // counts cells sharing one index, and maxRun keeps the longest such run.
            var lastIndex = -1
            var run = 0

            for (l in startIndex until endIndex) {
                val current = cells[l] ?: continue
                if (current.index - lastIndex == 0) {
                    run++
                    continue
                }
                val target: Int
                if (current.index - lastIndex == 1) {
                    maxRun = maxOf(maxRun, run)
                    lastIndex = current.index
                } else {
                    val position = l
                    // A cell is cleared if its index goes backwards, reaches the owner's index, or
                    // jumps by more than its own slot number; lastIndex 3 and index 7 at slot 2
                    // jumps 4 > 2 and is cleared.
                    if ((current.index - lastIndex < 0) || (current.index >= bound.index) || current.index - lastIndex > position) {
                        target = l
                        cells[target] = null
                        continue
                    } else {
                        var gap = current.index - lastIndex
                        // Past a longest run of two the gap is scaled: a gap of 2 with maxRun 4
                        // becomes 4.
                        if (maxRun > 2) {
                            gap *= maxRun - 2
                        }
                        // The cell is kept only if the gap is below its slot and slots position -
                        // 1 down to position - gap are all null, which keeps those reads at index
                        // 1 or above; slot 5, lastIndex 2, index 4, maxRun 1 checks slots 4 and 3.
                        var blocked = if (gap >= position) { 1 } else { 0 }
                        var i = 1
                        while (true) {
                            if (i > gap) {
                                break
                            }
                            if (blocked == 0) {
                                blocked = if (cells[position - i] != null) { 1 } else { 0 }
                                i++
                            } else{
                                break
                            }

                        }
                        if (blocked == 0) {
                            lastIndex = current.index
                        } else {
                            target = l
                            cells[target] = null
                            // A cleared cell leaves lastIndex and run unchanged.
                            continue
                        }
                    }
                }
                run = 1
            }
        }
    }


    override fun filterBitmap(item: FiltersItem) {
        val mFiltersAdapter: FiltersAdapter = (owner as FiltersPopupView).mFiltersAdapter
        mFiltersAdapter.currentFilterId = item.filterId
        mFiltersAdapter.notifyDataSetChanged()
        val bitmap = ImageFilter.filterBitmap((data as Bitmap).getWidth(), data as Bitmap, item.filterId)
        val filterId = item.filterId
        val puzzleActivity: PuzzleActivity = extra as PuzzleActivity
        var imgInfoList: List<ImgModifyInfo>? = puzzleActivity.mStates.modifyInfoList.get()
        if (imgInfoList == null) {
            imgInfoList = ArrayList()
        }
        var bitmapList: MutableList<Bitmap>? = puzzleActivity.mStates.bitmaps.get()
        if (bitmapList == null) {
            bitmapList = ArrayList()
        }
        // The filtered bitmap replaces the entry at the stored position, so the list must already
        // hold at least count + 1 items.
        bitmapList[count] = bitmap
        puzzleActivity.mStates.bitmaps.set(bitmapList)
        puzzleActivity.mStates.currentBitmap.set(bitmap)
        // The filter id is saved in that position's modify info, and the view redraws using that
        // entry's contrast, brightness and flips before the list is stored back.
        imgInfoList[count].filterId = filterId
        (puzzleActivity.mBinding as ActivityPuzzleBinding).squarePuzzleView.updateImage(imgInfoList[count].contrast, imgInfoList[count].brightness, count, imgInfoList[count].isFlipVertically, imgInfoList[count].isFlipHorizontally, bitmap)
        puzzleActivity.mStates.modifyInfoList.set(imgInfoList)
    }

    override fun toString(): String {
        return when(mode){
            0 -> {
                val columns = data as Array<BitmapFilterParams?>
                // The row count comes from column 0, or from the last column when column 0 is
                // null; if both are null the !! throws.
                val base = if (columns[0] != null) {
                    columns[0]
                } else {
                    columns[count + 1]
                }
                // use closes the Formatter, so its text is read inside the block.
                Formatter().use { formatter ->
                    val rowCount = (base!!.cells as Array<Cell?>).size

                    for (i in 0 until rowCount) {
                        formatter.format("CW %3d:", i)
                        for (j in 0 until count + 2) {
                            val column = columns[j]

                            if (column == null) {
                                // The blank is eight characters, like ' %3d|%3d', so columns stay
                                // aligned.
                                formatter.format("    |   ")
                            } else {
                                val cell = (column.cells as Array<Cell?>)[i]
                                if (cell == null) {
                                    formatter.format("    |   ")
                                } else {
                                    formatter.format(" %3d|%3d", cell.index, cell.value)
                                }
                            }
                        }
                        formatter.format("%n")
                    }
                    formatter.toString()
                }
            }
            else -> super.toString()
        }
    }

}
