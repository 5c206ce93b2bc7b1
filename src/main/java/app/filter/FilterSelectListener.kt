package app.filter

import android.graphics.Bitmap
import com.pelrinia.printer.databinding.ActivityPuzzleBinding
import com.pelrinia.printer.diy.view.ImageFilter
import com.pelrinia.printer.print.adapter.FiltersAdapter
import com.pelrinia.printer.print.bean.FiltersItem
import com.pelrinia.printer.print.bean.ImgModifyInfo
import com.pelrinia.printer.print.ui.PuzzleActivity
import com.pelrinia.printer.print.window.FilterBitmapListener
import com.pelrinia.printer.print.window.FiltersPopupView

/**
 * The puzzle's filter pick (mode 2). Modes 0 and 1 were library code (ZXing PDF417 row-number
 * checks, BouncyCastle LMS parameters) merged in by the shrinker; nothing in the app built them.
 */
class FilterSelectListener : FilterBitmapListener {

    val mode: Int
    val owner: Any
    val count: Int
    val data: Any
    var extra: Any? = null

    /**
     * Mode 2 is the layout filterBitmap casts to: popup in owner, source bitmap in data, activity
     * in extra, image position in count.
     */
    constructor(popupView: FiltersPopupView, bitmap: Bitmap, activity: PuzzleActivity, position: Int){
        mode = 2
        owner = popupView
        count = position
        extra = activity
        data = bitmap
    }


    /**
     * Only valid on a mode 2 instance. Each pick filters the bitmap given at construction, so
     * filters do not stack.
     */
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
        bitmapList[count] = bitmap
        puzzleActivity.mStates.bitmaps.set(bitmapList)
        puzzleActivity.mStates.currentBitmap.set(bitmap)
        imgInfoList[count].filterId = filterId
        (puzzleActivity.mBinding as ActivityPuzzleBinding).squarePuzzleView.updateImage(imgInfoList[count].contrast, imgInfoList[count].brightness, count, imgInfoList[count].isFlipVertically, imgInfoList[count].isFlipHorizontally, bitmap)
        puzzleActivity.mStates.modifyInfoList.set(imgInfoList)
    }
}
