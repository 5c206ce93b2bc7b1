/*
 * Opens a PDF passed as an intent extra or data Uri, copies it to a cache file, renders each page
 * to a bitmap and shows the pages one at a time in a ViewPager2. Swiping is off, so paging happens
 * through setCurrentItem calls in the click handlers. PdfEditStates is the shared state: the
 * layout binds to it, the click extension functions read and write it, and the page callback keeps
 * currentPageIndex, cropRect and the page counter in step with the pager. A paper panel fades in
 * and out and reports the chosen paper through onPaperClick.
 */
package com.pelrinia.printer.flour.ui

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.brabenia.common.util.AppUtil
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingActivity
import com.pelrinia.printer.databinding.ActivityPdfEditBinding
import com.pelrinia.printer.flour.adapter.PdfEditImagePagerAdapter
import com.pelrinia.printer.flour.bean.PdfEditImageData
import com.pelrinia.printer.flour.bean.PdfEditPaperData
import com.pelrinia.printer.flour.bean.PdfImageEditViewData
import com.pelrinia.printer.flour.view.PaperClickListener
import com.pelrinia.printer.flour.view.PdfImageEditView
import com.pelrinia.printer.util.PopupUtil
import com.pelrinia.printer.util.bind.StateHolder
import config.PaperTypeConfig
import prefs.AppPrefs
import java.io.File

class PdfEditActivity : ViewBindingActivity<ActivityPdfEditBinding>(), PaperClickListener {

    lateinit var states: PdfEditStates

    /**
     * One entry per page, in page order. The adapter holds this same list, and the page callback
     * and click handlers index into it.
     */
    val pdfList = ArrayList<PdfEditImageData>()
    var pagerAdapter: PdfEditImagePagerAdapter? = null

    /**
     * Cancelled in onDestroy so the loading coroutine and its UI steps stop with the activity.
     */
    private val uiScope = MainScope()

    override fun onDestroy() {
        uiScope.cancel()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppUtil.applyTopInset(2, mBinding.root)

        states = getActivityScopeViewModel(PdfEditStates::class.java)

        mBinding.vm = states

        mBinding.click = PdfEditClickProxy(this)

        mBinding.pdfEditPaperView.setPdfEditPaperCallback(this)

        uiScope.launch {

            // The saved position indexes paperTypeText directly, so it must be inside that array;
            // 0 is used when nothing is stored.
            val typePosition = AppPrefs.mSp.getInt("key_n40_paper_type_position", 0)

            val paperTypeName = PaperTypeConfig.paperTypeText[typePosition]

            val paperText =
                getString(paperTypeName)

            states.paperName.set(paperText)

            val paperSize =
                ContextCompat.getString(this@PdfEditActivity, R.string.letter)

            states.paperSize.set(paperSize)

            // 显示加载动画
            PopupUtil.showDefaultLoadingPopup(this@PdfEditActivity)

            // Created over the still-empty pdfList; pages appear once the IO block fills it and
            // setData runs.
            pagerAdapter = PdfEditImagePagerAdapter(this@PdfEditActivity, pdfList)
            mBinding.viewPagerPdfEdit.adapter = pagerAdapter

            // 获取 Intent 中的 PDF 路径或 Uri
            withContext(Dispatchers.IO) {
                // A path from this app wins; only if it is null or empty is the data Uri's text
                // used.
                var filePath: String? = intent?.getStringExtra("key_pdf_file_path")

                // 由其他应用打开时，从 Intent 的 Uri 中取路径
                if (filePath.isNullOrEmpty()) {
                    filePath = intent?.data?.toString()
                    AppUtil.logDebug(TAG, "loadData from other app filePath=$filePath")
                }

                AppUtil.logDebug(TAG, "filePath =$filePath")

                if (filePath != null) {

                    // Both branches copy the PDF into a cache file. Paths containing /attachment/
                    // copy the original data Uri, and other paths are parsed back into a Uri. A
                    // null copy adds no pages.
                    val pdfFile: File? =
                        if (filePath.contains("/attachment/")) {
                            intent?.data?.let { AppUtil.copyUriToCacheFile(this@PdfEditActivity, it) }
                        } else {
                            AppUtil.copyUriToCacheFile(this@PdfEditActivity, Uri.parse(filePath))
                        }

                    if (pdfFile != null) {

                        val bitmaps = AppUtil.renderPdfPages(pdfFile, 1080)

                        // Each page is shrunk into a same-size white copy with a 40 px margin on
                        // every side. A 1080 x 1398 page is drawn into (40, 40, 1040, 1358), which
                        // scales it to 1000 x 1318, so the output keeps the page's size but not
                        // its scale.
                        bitmaps.forEachIndexed { index, bitmap ->

                            // 四周留白（像素）
                            val minPadding = 40
                            // 创建 Paint，用于绘制
                            val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

                            // 新建同尺寸位图用于绘制后返回（必须是 mutable）
                            val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
                            val canvas = Canvas(output)

                            // 填白
                            canvas.drawColor(Color.WHITE)

                            // 原图内容矩形（与 output 同尺寸）
                            val src = Rect(0, 0, bitmap.width, bitmap.height)

                            // 目标绘制区域（四周内缩 minPadding）
                            val dst = Rect(
                                minPadding,
                                minPadding,
                                bitmap.width - minPadding,
                                bitmap.height - minPadding
                            )

                            // 绘制
                            canvas.drawBitmap(bitmap, src, dst, paint)

                            val width = output.width.toFloat()
                            val height = output.height.toFloat()

                            // Starts as the whole padded page. After the loop, cropRect holds the
                            // last page's rect until the page callback or a handler sets it.
                            val defaultRectF = RectF(0f, 0f, width, height)
                            states.cropRect.set(defaultRectF)

                            val defaultImagePageData = PdfImageEditViewData()
                            defaultImagePageData.mRectF = defaultRectF

                            pdfList.add(
                                PdfEditImageData(
                                    pdfFile.path,
                                    pdfFile.name,
                                    defaultRectF,
                                    0,
                                    output,
                                    pdfImageEditViewData = defaultImagePageData,
                                    number = index + 1
                                )
                            )
                        }

                        states.pageNumStr.set("${bitmaps.size}")
                        states.pdfFile.set(pdfFile)

                        return@withContext Unit
                    }
                }
                null
            }
            PopupUtil.dismissLoadingPopupView()

            // 初始化 ViewPager 内容
            AppUtil.logDebug(TAG, "initData getPageCount=${AppUtil.pageCount}")

            // Over 49 pages only triggers a short warning toast, and no page is dropped. The count
            // is AppUtil.pageCount, not pdfList.size.
            if (AppUtil.pageCount > 49) {

                val text = getString(R.string.above)

                if (!text.isNullOrEmpty()) {
                    AppUtil.textView.text = text
                    AppUtil.toast.duration = Toast.LENGTH_SHORT
                    AppUtil.toast.show()
                }
            }

            // First fill uses keepRect false; the arrow and rotate handlers pass true, and reset
            // passes false.
            pagerAdapter?.setData(pdfList, keepRect = false)

            // 禁用默认滑动（使用自定义箭头来切换）
            mBinding.viewPagerPdfEdit.isUserInputEnabled = false

            // 监听页面变化来更新当前页信息
            mBinding.viewPagerPdfEdit.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Also fires for setCurrentItem calls from the arrow handlers. It is the only
                // place currentPageIndex changes, and the shown number is 1-based, so position 2
                // shows 3.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    states.currentPageIndex.set(position)

                    val rectF = pdfList[position].rectF

                    states.cropRect.set(rectF)

                    states.pageCurrentNumStr.set((position + 1).toString())
                }
            })
        }
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        val fm = supportFragmentManager
        // Pops the preview entry by the name showPreview gives it, inclusive, so back closes the
        // preview and leaves the editor open.
        if (fm.backStackEntryCount > 0) {
            // 关闭 PdfPreviewFragment，而不是整个 Activity
            fm.popBackStack("PdfPreviewFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Set by any ACTION_MOVE and cleared when onKeyUp swallows one back release.
     */
    private var mTouch = false

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_MOVE) {
            mTouch = true
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {

        // After a move, the next back release is consumed without reaching super.onKeyUp. The flag
        // then clears, so only one release is swallowed.
        return if (keyCode == KeyEvent.KEYCODE_BACK && mTouch) {
            mTouch = false
            true
        } else {
            super.onKeyUp(keyCode, event)
        }
    }

    /**
     * Any state other than GONE counts as shown and is hidden, while GONE is shown. The title icon
     * turns to 180 when opening and back to 0 when closing.
     */
    fun showOrHidePaperView() {

        val visibility = states.paperState.get()

        if (visibility != View.GONE) {

            states.titleIconRotate.set(0)

            // 收起动画
            mBinding.pdfEditPaperView.hideContent { animatedValue ->

                val alpha = 1 - animatedValue

                states.alphaValue.set(alpha)

                // GONE is set only when the fade reaches exactly 0, that is when animatedValue
                // hits 1; until then the panel stays laid out.
                if (alpha == 0f) states.paperState.set(View.GONE)
            }

        } else {

            states.paperState.set(View.VISIBLE)

            states.titleIconRotate.set(180)

            // 弹出动画
            mBinding.pdfEditPaperView.showContent { animatedValue ->

                states.alphaValue.set(animatedValue)
            }
        }
    }

    /**
     * Applies the picked paper's name and size to the labels. The toggle after it hides the panel
     * when it is showing.
     */
    override fun onPaperClick(item: PdfEditPaperData) {

        // Load Attribute
        states.paperName.set(item.name)
        states.paperSize.set(item.paperSize)

        // Hide PanelView
        showOrHidePaperView()
    }

    /**
     * ViewPager2's internal RecyclerView is child 0. Returns null when the page's holder is not
     * bound at the moment, such as for an off-screen page.
     */
    fun findImageViewAt(position: Int): PdfImageEditView? {
        val recyclerView = mBinding.viewPagerPdfEdit.getChildAt(0) as? RecyclerView
        val holder =
            recyclerView?.findViewHolderForAdapterPosition(position) as? PdfEditImagePagerAdapter.ImageViewHolder
        return holder?.view
    }

    class PdfEditStates : StateHolder() {

        @JvmField val paperName = State("")

        @JvmField val paperSize = State("")

        @JvmField val paperState = State(View.GONE)

        @JvmField val alphaValue = State(0f)

        @JvmField val pageNumStr = State("0")

        @JvmField val pageCurrentNumStr = State("1")

        @JvmField val currentPageIndex = State(DEFAULT_INDEX)

        @JvmField val pdfFile = State(File(""))

        /**
         * Total rotation of all pages in degrees, one of 0, 90, 180 or 270. rotateClick steps it
         * and resetClick sets it back to 0.
         */
        @JvmField val rotation = State(0)

        @JvmField val titleIconRotate = State(0)

        @JvmField val cropRect = State(RectF())

        @JvmField val arrowRightEnable = State(true)

        @JvmField val arrowLeftEnable = State(false)

        /**
         * Each arrow's alpha dims with its enabled flag.
         */
        @JvmField val arrowRightAlpha = State(1f)

        @JvmField val arrowLeftAlpha = State(0.5f)

        /**
         * Edit data read from the current page's view; the click handlers copy it onto every page.
         */
        @JvmField val editViewState = State(PdfImageEditViewData())
    }

    companion object {

        const val TAG = "PdfEditActivity"

        const val DEFAULT_INDEX = 0
    }
}
