/*
 * Hosts an editor that rotates and crops either the rendered pages of a PDF or a set of picked
 * images. onCreate fills imageList, either by rendering PDF pages off the main thread or through
 * the image picker, and hands it to the ViewPager2 adapter. Swiping is turned off, so pages change
 * only through the arrow handlers, and the page-change callback keeps pageCurrentIndex in step.
 * Button handlers start top-level suspend functions on the main thread; these read and change
 * imageList and the shared FlourEditStates. The rotation helpers here replace page bitmaps and, in
 * PDF mode, keep a crop cache keyed by angle; the preview opens as a fragment on the back stack.
 */
package com.pelrinia.printer.flour.ui

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.brabenia.common.util.AppUtil
import com.kunminx.architecture.ui.state.State
import com.luck.picture.lib.config.SelectMimeType
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingActivity
import com.pelrinia.printer.databinding.ActivityFlourImageEditBinding
import com.pelrinia.printer.flour.adapter.FlourEditImagePagerAdapter
import com.pelrinia.printer.flour.bean.PdfEditImageData
import com.pelrinia.printer.flour.bean.PdfEditPaperData
import com.pelrinia.printer.flour.bean.PdfImageEditViewData
import com.pelrinia.printer.flour.view.FlourEditView
import com.pelrinia.printer.flour.view.PaperClickListener
import com.pelrinia.printer.picture.util.PictureUtils
import com.pelrinia.printer.util.PopupUtil
import com.pelrinia.printer.util.bind.StateHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import prefs.AppPrefs
import config.PaperTypeConfig
import java.io.File

/**
 * Also receives paper choices from the paper panel through PaperClickListener.
 */
class FlourEditActivity : ViewBindingActivity<ActivityFlourImageEditBinding>(), PaperClickListener {

    /**
     * Observable UI state, bound to the layout through mBinding.vm. The top-level handlers read
     * and write the same instance through activity.states.
     */
    class FlourEditStates : StateHolder() {
        // 纸型
        val paperName = State("")
        /**
         * Paper size label. onCreate replaces it with a string resource, and picking a paper item
         * replaces it again with that item's size.
         */
        val paperSize = State("100x150mm")
        /**
         * Visibility of the paper panel content, flipped by togglePaperView. alphaValue carries
         * its fade value, from 0 to 1.
         */
        val paperState = State(View.GONE)
        val alphaValue = State(0f)

        // 图片
        val pageNumStr = State("0")
        /**
         * The 1-based page number shown to the user. pageCurrentIndex is the 0-based position set
         * by the page-change callback, and pageNumStr holds the total page count.
         */
        val pageCurrentNumStr = State("1")
        val pageCurrentIndex = State(0)
        val pdfFile = State(File(""))

        // 箭头
        val titleIconRotate = State(0)
        val cropRectF = State(RectF())
        /**
         * The arrow defaults assume the first page is shown: left disabled at 0.5 alpha, right
         * enabled. The arrow handlers, updateEmptyState and the picker callback change them later.
         */
        val arrowRightEnable = State(true)
        val arrowLeftEnable = State(false)
        val arrowRightAlpha = State(1f)
        val arrowLeftAlpha = State(0.5f)

        // 数据
        val editViewData = State(PdfImageEditViewData())
        /**
         * Empty-state flags, always written together by updateEmptyState. addEnable allows picking
         * more only while fewer than 9 images are loaded.
         */
        val listIsEmpty = State(View.GONE)
        val listMoreZero = State(true)
        val addEnable = State(true)

        // 操作
        val isImageEdit = State(true)
        /**
         * Angle shared by all pages in PDF mode. rotateBitmapList sets it and resetClick puts it
         * back to 0. isImageEdit above is false only in PDF mode.
         */
        val rotateDegrees = State(0)
    }

    /**
     * Assigned at the start of onCreate. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var states: FlourEditStates
    val mStates get() = states

    /**
     * Null until the onCreate coroutine creates it. Callers use ?. so calls made before then are
     * skipped.
     */
    var pagerAdapter: FlourEditImagePagerAdapter? = null

    // 触摸过程中是否发生过滑动, 用于拦截随后的返回键
    private var touchMoved: Boolean = false

    /**
     * The list behind the adapter; its indexes match pager positions. Loading, picking, operate
     * and the rotation helpers all change it.
     */
    val imageList = ArrayList<PdfEditImageData>()

    // 文件类型 101是pdf, 其他为图片
    var fileType: Int = 101

    // RotateBitmap 的 rectF 缓存 (key -> RectF)
    private val rectCache = HashMap<String, RectF>()

    /**
     * Any ACTION_MOVE sets touchMoved. It stays set until onKeyUp consumes a back key-up, and no
     * other event clears it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_MOVE -> touchMoved = true
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Suspends until the pager has been laid out, so its width and height are non-zero. Returns at
     * once if layout has already happened.
     */
    private suspend fun awaitPagerLayout() {
        val pager = mBinding.viewPagerImageEdit
        if (pager.isLaidOut) return
        suspendCancellableCoroutine<Unit> { cont ->
            pager.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, orr: Int, ob: Int) {
                    // The listener removes itself on its first call, so it resumes the coroutine
                    // at most once. The isActive check skips resuming a continuation that was
                    // already cancelled.
                    v.removeOnLayoutChangeListener(this)
                    if (cont.isActive) cont.resume(Unit)
                }
            })
        }
    }

    fun findEditView(position: Int): FlourEditView? {
        // ViewPager2 keeps its pages in an internal RecyclerView at child 0. The lookup returns
        // null when the page at position has no bound view holder, for example when it is off
        // screen or the adapter has no data yet.
        val recyclerView = mBinding.viewPagerImageEdit.getChildAt(0) as? RecyclerView
        return (recyclerView?.findViewHolderForAdapterPosition(position) as? FlourEditImagePagerAdapter.ImageViewHolder)?.view
    }

    fun togglePaperView() {
        // Hiding: the callback gets a rising alpha, so 1 - alpha fades the panel out. GONE is set
        // only once that value reaches exactly 0.
        if (states.paperState.get() != View.GONE) {
            states.titleIconRotate.set(0)
            mBinding.imageEditPaperView.hideContent { alpha ->
                states.alphaValue.set(1 - alpha)
                if (1 - alpha == 0f) states.paperState.set(View.GONE)
            }
        } else {
            // Showing: the panel is made visible before the fade-in starts so the animation can be
            // seen, and the title icon turns 180 degrees.
            states.paperState.set(View.VISIBLE)
            states.titleIconRotate.set(180)
            mBinding.imageEditPaperView.showContent { alpha ->
                states.alphaValue.set(alpha)
            }
        }
    }

    // ==================== 受控 Fragment 导航 ====================

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE. The entry named
            // PdfPreviewFragment, added by showPreview, is popped together with any entries above
            // it.
            supportFragmentManager.popBackStack("PdfPreviewFragment", 1)
        } else {
            super.onBackPressed()
        }
    }

    // ==================== 初始化 ====================

    private val uiScope = MainScope()

    override fun onDestroy() {
        // Cancels the onCreate coroutine, including a pending awaitPagerLayout or IO load.
        uiScope.cancel()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtil.applyTopInset(2, mBinding.root)

        // The states must exist before binding, because the layout reads mBinding.vm and the click
        // proxy calls handlers that use states.
        states = getActivityScopeViewModel(FlourEditStates::class.java)
        mBinding.vm = states
        mBinding.click = FlourImageEditClickProxy(this)
        // Paper clicks come back to onPaperClick.
        mBinding.imageEditPaperView.setPdfEditPaperCallback(this)

        uiScope.launch {
            withContext(Dispatchers.Main) {
                // The saved position indexes PaperTypeConfig.nameResIds directly. With nothing
                // saved it is 0, the first entry.
                val paperTypePos = AppPrefs.mSp.getInt("key_n40_paper_type_position", 0)
                states.paperName.set(getString(PaperTypeConfig.nameResIds[paperTypePos]))
                states.paperSize.set(ContextCompat.getString(this@FlourEditActivity, R.string.flour_preview_size))

                pagerAdapter = FlourEditImagePagerAdapter(imageList)
                mBinding.viewPagerImageEdit.adapter = pagerAdapter
                // With swiping off, pages change only when the arrow handlers call setCurrentItem.
                mBinding.viewPagerImageEdit.isUserInputEnabled = false

                // In PDF mode this popup is dismissed after the load below. In image mode the
                // picker's result or cancel callback dismisses it, and its close callback finishes
                // the activity instead.
                PopupUtil.showDefaultLoadingPopup(this@FlourEditActivity)

                fileType = intent.getIntExtra("key_pdf_file_type", 101)

                if (fileType != 101) {
                    states.isImageEdit.set(true)
                    // The picker returns at once and delivers images later in its callback. The
                    // page callback and the listener below are therefore registered before any
                    // image exists.
                    launchImagePicker(this@FlourEditActivity, false)
                } else {
                    states.isImageEdit.set(false)

                    // View sizes are read on the main thread after the first layout, before
                    // switching to IO.
                    awaitPagerLayout()
                    // In PDF mode, these sizes minus the padding become each page's view size.
                    val imageViewWidth = mBinding.viewPagerImageEdit.width
                    val imageViewHeight = mBinding.viewPagerImageEdit.height

                    withContext(Dispatchers.IO) {
                        // An explicit path extra wins. Otherwise intent.data is used,
                        // for files opened from other apps. If both are absent nothing is loaded
                        // and the list stays empty.
                        val filePath = intent?.getStringExtra("key_pdf_file_path").let {
                            if (it.isNullOrEmpty()) {
                                intent?.data?.toString().also {
                                    AppUtil.logDebug("FlourImageEditActivity", "loadData from other app filePath=$it")
                                }
                            } else it
                        }.also { AppUtil.logDebug("FlourImageEditActivity", "filePath =$it") }

                        if (filePath != null) {
                            // Paths containing /attachment/ are copied from intent.data into a
                            // temporary PDF. Any other path is parsed as a URI and copied into the
                            // cache.
                            val file = if (filePath.contains("/attachment/")) {
                                AppUtil.copyUriToTempPdf(this@FlourEditActivity, intent?.data)
                            } else {
                                AppUtil.copyUriToCacheFile(this@FlourEditActivity, Uri.parse(filePath))
                            }

                            // If the copy gives no file, the list stays empty and pageNumStr keeps
                            // its initial value.
                            if (file != null) {
                                // Each rendered page becomes one list entry. Its full bitmap
                                // bounds form the starting crop, and the same RectF object serves
                                // as rectF, mBitmapRectF and mRectF.
                                val bitmaps = AppUtil.renderPdfPages(file, 1920)
                                for (i in bitmaps.indices) {
                                    val rectF = RectF(0f, 0f, bitmaps[i].width.toFloat(), bitmaps[i].height.toFloat())
                                    // The padding is two 7dp margins plus 15dp, converted to
                                    // pixels and taken off both pager dimensions.
                                    val padding = AppUtil.dpToPx(7f) * 2 + AppUtil.dpToPx(15f)
                                    imageList.add(
                                        PdfEditImageData(
                                            path = file.path,
                                            imageName = file.name,
                                            rectF = rectF,
                                            rotate = 0,
                                            bitmap = bitmaps[i],
                                            pdfImageEditViewData = PdfImageEditViewData().apply {
                                                mBitmapRectF = rectF
                                                mRectF = rectF
                                                mWidth = imageViewWidth - padding
                                                mHeight = imageViewHeight - padding
                                            },
                                            number = i + 1,
                                            changeType = 0
                                        )
                                    )
                                }
                                states.apply {
                                    pageNumStr.set(bitmaps.size.toString())
                                    pdfFile.set(file)
                                }
                            }
                        }
                    }

                    // Runs back on the main thread after the IO block, once every page is in the
                    // list.
                    pagerAdapter?.setData(imageList)
                    PopupUtil.dismissLoadingPopupView()
                }

                // This callback is the only code here that writes pageCurrentIndex. The arrow,
                // rotate, reset and preview handlers all read it.
                mBinding.viewPagerImageEdit.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // A selection made while the list is empty is logged and ignored, and the
                        // index stays as it was.
                        if (imageList.size <= 0) {
                            AppUtil.logErrorWithTag("FlourImageEditActivity", "mImageList size<=0")
                            return
                        }
                        states.pageCurrentIndex.set(position)
                        states.pageCurrentNumStr.set((position + 1).toString())
                    }
                })

                pagerAdapter?.operateListener = PdfEditCallbacks(this@FlourEditActivity)
            }
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // Swallows the first back key-up after any move and clears the flag, so the next back
        // press is handled normally.
        if (keyCode == KeyEvent.KEYCODE_BACK && touchMoved) {
            touchMoved = false
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    // ==================== 纸张回调 ====================

    override fun onPaperClick(item: PdfEditPaperData) {
        // The picked item's name and size replace the labels, then togglePaperView flips the
        // panel's visibility.
        states.paperName.set(item.name)
        states.paperSize.set(item.paperSize)
        togglePaperView()
    }

    // ==================== 操作分发 ====================

    fun operate(data: PdfImageEditViewData, position: Int) {
        // The extra activity argument selects the top-level suspend operate. It runs on the main
        // dispatcher in GlobalScope, so cancelling uiScope does not stop it.
        GlobalScope.launch(Dispatchers.Main) { operate(this@FlourEditActivity, data, position) }
    }

    // ==================== 左右箭头 ====================

    fun arrowRightClick() { GlobalScope.launch(Dispatchers.Main) { arrowRightClick(this@FlourEditActivity) } }
    /**
     * The arrow, reset, rotate and preview wrappers all work this way. Each passes the activity to
     * a top-level suspend function of the same name, which picks that overload, and launches it on
     * the main dispatcher.
     */
    fun arrowLeftClick()  { GlobalScope.launch(Dispatchers.Main) { arrowLeftClick(this@FlourEditActivity) } }

    // ==================== 重置 ====================

    fun resetClick() { GlobalScope.launch(Dispatchers.Main) { resetClick(this@FlourEditActivity) } }

    // ==================== 旋转 ====================

    fun rotateClick() { GlobalScope.launch(Dispatchers.Main) { rotateClick(this@FlourEditActivity) } }

    // 旋转单张图片
    suspend fun rotateBitmapIO(degrees: Int, pdfEditImageData: PdfEditImageData, isReset: Boolean) {
        // Passing an empty RectF makes rotateBitmap reset the crop to the rotated bitmap's full
        // bounds.
        withContext(Dispatchers.IO) {
            rotateBitmap(degrees, pdfEditImageData, isReset, RectF())
        }
    }

    // 旋转全部页面, 并按旋转角度缓存裁剪区域
    suspend fun rotateBitmapList(isReset: Boolean, newDegrees: Int, pdfEditImageData: PdfEditImageData, degrees: Int) {
        withContext(Dispatchers.IO) {
            var cropRect: RectF? = null
            if (!isReset) {
                // The item's current crop is saved under its current angle, then the crop for the
                // target angle is looked up. A missing or empty one becomes an empty RectF, which
                // rotateBitmap fills with the rotated bounds. For example, a crop at 0 is saved as
                // rotate_0; turning to 90 finds nothing, so the full bounds are used; after four
                // turns back to 0, the saved crop is used again.
                states.rotateDegrees.set(newDegrees)
                rectCache["rotate_${pdfEditImageData.rotate}"] = RectF(pdfEditImageData.rectF)
                cropRect = rectCache["rotate_$newDegrees"]
                if (cropRect == null || cropRect.isEmpty) {
                    cropRect = RectF()
                }
            } else {
                // Reset drops every cached crop, so every page goes back to its full bounds.
                rectCache.clear()
            }
            val rect = cropRect ?: RectF()
            // Every page gets the same RectF instance. If it starts empty, the first page's
            // rotated bounds fill it, and later pages keep those values.
            imageList.forEach { data ->
                data.rectF = rect
                data.rotate = newDegrees
                data.pdfImageEditViewData.mRotate = newDegrees
                // Each bitmap is turned by the step in degrees, while rotate and mRotate record
                // the absolute angle newDegrees.
                rotateBitmap(degrees, data, isReset, rect)
            }
        }
    }

    // ==================== 预览 ====================

    fun showPreview() { GlobalScope.launch(Dispatchers.Main) { showPreview(this@FlourEditActivity) } }

    // ==================== 空状态 ====================

    companion object {
        /**
         * Index of the first page. After picking, it decides whether the left arrow is disabled.
         */
        private const val DEFAULT_POSITION = 0

        /**
         * Shows the empty view when no images are loaded. Otherwise it hides that view and enables
         * the right arrow.
         */
        fun updateEmptyState(activity: FlourEditActivity) {
            if (activity.imageList.size == 0) {
                activity.states.listMoreZero.set(false)
                activity.states.listIsEmpty.set(View.VISIBLE)
            } else {
                activity.states.listMoreZero.set(true)
                activity.states.listIsEmpty.set(View.GONE)
                activity.states.arrowRightEnable.set(true)
                activity.states.arrowRightAlpha.set(1f)
            }
        }

        /**
         * 选择图片并解码为 PdfEditImageData
         *
         * @param activity FlourEditActivity 实例
         * @param isAdd    true: 追加到现有列表; false: 清空后重新添加
         */
        fun launchImagePicker(activity: FlourEditActivity, isAdd: Boolean) {
            // At most 9 images in total: with 3 already loaded, the picker allows 6 more. The
            // lambdas handle the result, a cancel, and a close, which finishes the activity.
            PictureUtils.selectPictures(
                activity, 9 - activity.imageList.size, 1,
                { result ->
                    GlobalScope.launch(Dispatchers.Main) {
                        // Replace mode empties the list first; add mode appends after the existing
                        // pages.
                        if (!isAdd) activity.imageList.clear()

                        // The sizes are read on the main thread, before the switch to IO.
                        val availableWidth = activity.mBinding.viewPagerImageEdit.width
                        val availableHeight = activity.mBinding.viewPagerImageEdit.height

                        withContext(Dispatchers.IO) {
                            for ((index, localMedia) in result.withIndex()) {
                                val filePath = localMedia.realPath
                                val file = File(filePath)
                                // Glide's submit().get() blocks until decoding finishes, which is
                                // why it runs on the IO dispatcher. Each image is scaled to fit
                                // within 1080 × 1080.
                                val futureTarget = Glide.with(activity).asBitmap().load(filePath)
                                    .override(1080, 1080)
                                    .fitCenter()
                                    .submit()
                                val bitmap = futureTarget.get()

                                val rectF = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                                val padding = AppUtil.dpToPx(7f) * 2 + AppUtil.dpToPx(15f)

                                // number restarts at 1 for each picked batch. changeType is 1 here
                                // and 0 for PDF pages.
                                activity.imageList.add(
                                    PdfEditImageData(
                                        path = file.path,
                                        imageName = file.name,
                                        rectF = rectF,
                                        rotate = 0,
                                        bitmap = bitmap,
                                        pdfImageEditViewData = PdfImageEditViewData().apply {
                                            mBitmapRectF = rectF
                                            mRectF = rectF
                                            mWidth = availableWidth - padding
                                            mHeight = availableHeight - padding
                                        },
                                        number = index + 1,
                                        changeType = 1
                                    )
                                )
                            }
                        }

                        updateEmptyState(activity)

                        // The left arrow follows the current index: disabled on the first page,
                        // enabled on any other.
                        if (activity.states.pageCurrentIndex.get() == DEFAULT_POSITION) {
                            activity.states.arrowLeftEnable.set(false)
                            activity.states.arrowLeftAlpha.set(0.5f)
                        } else {
                            activity.states.arrowLeftEnable.set(true)
                            activity.states.arrowLeftAlpha.set(1f)
                        }

                        activity.states.pageNumStr.set(activity.imageList.size.toString())
                        // Adding is allowed only while fewer than 9 images are loaded.
                        activity.states.addEnable.set(activity.imageList.size < 9)
                        activity.pagerAdapter?.setData(activity.imageList)
                        PopupUtil.dismissLoadingPopupView()
                    }
                },
                {
                    AppUtil.logDebug("FlourImageEditActivity", "selectImage cancel")
                    // On cancel, the list keeps whatever it held, and the empty view shows that.
                    updateEmptyState(activity)
                    PopupUtil.dismissLoadingPopupView()
                },
                SelectMimeType.ofImage(),
                {
                    AppUtil.logSilent("FlourImageEditActivity", "selectImage close")
                    // Closing the picker ends the activity.
                    activity.finish()
                }
            )
        }

        /**
         * Replaces data.bitmap with a copy rotated by degrees; negative values turn it back. The
         * crop is written into data and its view data. For example, a 1080 × 720 bitmap turned 90
         * degrees becomes 720 × 1080, and with an empty rectF those bounds become the crop.
         */
        fun rotateBitmap(degrees: Int, data: PdfEditImageData, isReset: Boolean, rectF: RectF) {
            val bitmap = data.bitmap
            val matrix = Matrix()
            matrix.postRotate(degrees.toFloat())
            val newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)

            val bitmapRectF = RectF(0f, 0f, newBitmap.width.toFloat(), newBitmap.height.toFloat())

            if (rectF.isEmpty) {
                // The caller's RectF is filled in place. This is how a shared rect in
                // rotateBitmapList carries one page's bounds on to the next page.
                rectF.set(bitmapRectF)
            }
            AppUtil.logDebug("rotateBitmap", "degrees: $degrees rectF=$bitmapRectF")

            // set copies values into the existing RectF objects, so anything that holds data.rectF
            // or mRectF sees the new crop.
            data.rectF.set(rectF)
            data.pdfImageEditViewData.apply {
                this.isReset = isReset
                // mBitmapRectF, by contrast, is replaced with a new object that holds the rotated
                // bounds.
                mBitmapRectF = bitmapRectF
                mRectF.set(rectF)
            }
            data.bitmap = newBitmap
        }
    }
}
