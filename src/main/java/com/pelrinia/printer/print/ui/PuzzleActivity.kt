package com.pelrinia.printer.print.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.camera.camera2.internal.compat.workaround.WorkaroundCallbackDispatcher
import com.kunminx.architecture.ui.state.State
import com.luck.picture.lib.entity.LocalMedia
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingActivity
import com.pelrinia.printer.databinding.ActivityPuzzleBinding
import com.pelrinia.printer.picture.util.PictureUtils
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragment
import com.pelrinia.printer.print.adapter.PuzzleAdapter
import com.pelrinia.printer.print.bean.ImgModifyInfo
import com.pelrinia.printer.util.bind.StateHolder
import puzzlelayout.ItemInfo
import ratiolayout.RatioPuzzleLayout
import slicelayout.SlicePuzzleLayout
import kotlin.math.ceil
import kotlin.math.sqrt

/**
 * Puzzle (collage) print: up to [MAX_PICTURES] pictures are picked and laid out in the square
 * puzzle view; the layout list shows each layout that fits their count, a tapped piece is edited
 * through the rotate, filter and adjust popups, and the preview prints the square.
 */
class PuzzleActivity : ViewBindingActivity<ActivityPuzzleBinding>() {
    lateinit var mStates: PuzzleStates
    lateinit var clImgOperate: ConstraintLayout
    lateinit var mPuzzleAdapter: PuzzleAdapter
    lateinit var mPrintPreviewFragment: PrintPreviewFragment

    override fun initViewModel() {
        mStates = getActivityScopeViewModel(PuzzleStates::class.java)
        mPuzzleAdapter = PuzzleAdapter()
    }

    override fun initDataBinding() {
        val click = PuzzleClickHandler(this)
        mBinding.vm = mStates
        mBinding.click = click
        mBinding.adapter = mPuzzleAdapter
        mBinding.pieceSelectedListener = PuzzlePieceSelectedListener(this)
        mBinding.tabSelectedListener = PuzzleTabSelectedListener(this)
        mBinding.includeTitle.vmInclude = mStates
        mBinding.includeTitle.clickInclude = click
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clImgOperate = mBinding.clImgOperate
        mStates.toolbarTitle.set(getString(R.string.puzzle_title))
        mPrintPreviewFragment = PrintPreviewFragment.create(supportFragmentManager, adapter = ModeBitmapAdapter(this, 1))

        // onItemClick reads no kind: every tap on a layout preview records the layout's position.
        mPuzzleAdapter.itemListener = WorkaroundCallbackDispatcher(0, this)
        mBinding.linFrame.findViewById<RecyclerView>(R.id.rv_puzzle_layout).apply {
            layoutManager = LinearLayoutManager(this@PuzzleActivity, RecyclerView.HORIZONTAL, false)
            adapter = mPuzzleAdapter
        }
        mBinding.squarePuzzleView.setOnPieceSelectedListener(mBinding.pieceSelectedListener)
        mBinding.ivFrame.setOnClickListener(mBinding.tabSelectedListener)
        mBinding.ivAdd.setOnClickListener { selectPictures() }
        mBinding.ivRotate.setOnClickListener { mBinding.click?.showRotationPopup() }
        mBinding.ivFilter.setOnClickListener { mBinding.click?.showFiltersPopup() }
        mBinding.ivAdjust.setOnClickListener { mBinding.click?.showAdjustmentPopup() }
        mStates.selectedPosition.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) = showLayout()
        })
        selectPictures()
    }

    fun selectPictures() {
        PictureUtils.selectPictures(this, MAX_PICTURES, 1, onResult = { setPictures(it) }, onCancel = {
            // Nothing picked yet: there is nothing to lay out.
            if (mStates.pathList.get().isNullOrEmpty()) finish()
        })
    }

    /** The picked pictures become the pieces, each with no edits, shown in the first layout that fits. */
    fun setPictures(media: List<LocalMedia>) {
        val paths = media.mapNotNull { it.realPath ?: it.path }
        val bitmaps = paths.mapNotNull { decodeScaled(it) }.toMutableList()
        if (bitmaps.isEmpty()) return
        mStates.pathList.set(paths)
        mStates.bitmaps.set(bitmaps)
        mStates.modifyInfoList.set(bitmaps.map { ImgModifyInfo() })
        mStates.selectedIndex.set(0)
        mStates.puzzleCount.set(bitmaps.size)
        mPuzzleAdapter.bitmaps = bitmaps
        mPuzzleAdapter.puzzleLayouts = layoutsFor(bitmaps.size)
        mPuzzleAdapter.notifyDataSetChanged()
        val first = mPuzzleAdapter.puzzleLayouts.first()
        val position = (first as? SlicePuzzleLayout)?.index ?: 0
        if (mStates.selectedPosition.get() == position) showLayout() else mStates.selectedPosition.set(position)
    }

    /** Puts the pieces into the layout at the selected position (a slice layout's index, 0 for a grid). */
    fun showLayout() {
        val bitmaps = mStates.bitmaps.get() ?: return
        val position = mStates.selectedPosition.get() ?: 0
        val layouts = mPuzzleAdapter.puzzleLayouts
        val layout = layouts.firstOrNull { (it as? SlicePuzzleLayout)?.index == position } ?: layouts.firstOrNull() ?: return
        val infos = mStates.modifyInfoList.get() ?: return
        mBinding.squarePuzzleView.apply {
            setNeedDrawLine(true)
            setNeedDrawOuterLine(true)
            setLineSize(LINE_SIZE)
            setPuzzleLayout(layout)
            bitmaps.forEachIndexed { i, bmp ->
                val info = infos[i]
                updateImage(info.contrast, info.brightness, i, info.isFlipVertically, info.isFlipHorizontally, bmp)
            }
        }
    }

    private fun decodeScaled(path: String): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sample = 1
        while (bounds.outWidth / (sample * 2) >= PIECE_SIZE && bounds.outHeight / (sample * 2) >= PIECE_SIZE) sample *= 2
        return BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
    }

    class PuzzleStates : StateHolder() {
        val pathList = State<List<String>?>(null)
        val bitmaps = State<MutableList<Bitmap>?>(null)
        val modifyInfoList = State<List<ImgModifyInfo>?>(null)
        val currentBitmap = State<Bitmap?>(null)
        /** The piece being edited. */
        val selectedIndex = State<Int?>(0)
        /** The layout picked in the layout list. */
        val selectedPosition = State<Int?>(null)
        val puzzleCount = State<Int?>(0)
    }

    companion object {
        const val PREVIEW_MODE = 17
        const val MAX_PICTURES = 9
        private const val LINE_SIZE = 4
        private const val PIECE_SIZE = 1080

        /** Slice layouts with one piece per picture, else the squarest grid that holds them all. */
        fun layoutsFor(count: Int): List<ItemInfo> {
            val slices = (0 until 7).map { SlicePuzzleLayout(it) }.filter { it.areaCount == count }
            if (slices.isNotEmpty()) return slices
            val columns = ceil(sqrt(count.toDouble())).toInt()
            return listOf(RatioPuzzleLayout(ceil(count / columns.toDouble()).toInt(), columns))
        }

        /** The page to print: the square puzzle, drawn without its piece lines and scaled to the print width. */
        fun onCreatePrintBitmap(activity: PuzzleActivity, printWidth: Int): MutableList<Bitmap> {
            val view = activity.mBinding.squarePuzzleView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            return mutableListOf(Bitmap.createScaledBitmap(bitmap, printWidth, bitmap.height * printWidth / bitmap.width, true))
        }
    }
}
