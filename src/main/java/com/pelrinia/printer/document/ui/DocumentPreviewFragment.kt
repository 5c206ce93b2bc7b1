/*
 * Previews a PDF named by the FILE_URI argument. Each page is rendered to a bitmap at screen width
 * and wrapped in a DocumentContentFragment for paging, and the state holder is filled with page
 * labels, indicator text, the full page range and the file. PageChangeCallback keeps currentPage
 * and the indicator in step with swipes and recolors the range mark through updatePageRangeColor,
 * which compares the current page with pageRange. A print preview child in DOC mode and a
 * back-press callback are attached after that. The onCreatePrintBitmap extension later reads the
 * file and pageRange stored here.
 */
package com.pelrinia.printer.document.ui

import com.pelrinia.printer.R
import android.os.Bundle
import android.view.View
import com.brabenia.common.util.AppUtil
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentDocumentPreviewBinding
import com.pelrinia.printer.preview.PrintMode
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragment
import com.pelrinia.printer.preview.view.fragment.PrintPreviewHelper
import com.pelrinia.printer.util.ViewUtils
import com.pelrinia.printer.util.bind.StateHolder
import androidx.viewpager2.widget.ViewPager2
import java.io.File

class DocumentPreviewFragment : ViewBindingFragment<FragmentDocumentPreviewBinding>() {

    /**
     * 文档预览界面的状态管理类
     */
    class DocumentPreviewStates : StateHolder() {
        // 文档内容的页面片段列表
        val contentFragments = State<ArrayList<DocumentContentFragment>>(arrayListOf())

        // 页号列表
        val pageNumbers = State<ArrayList<String>>(arrayListOf())

        // 页号选项列表
        val pageNumberOptions =
            State<ArrayList<String>>(arrayListOf())

        // 选中页的编号
        val selectedPage = State(0)

        // 上一页的编号
        val previousPage = State(0)

        // 活跃的颜色
        val activeColor = State(R.mipmap.ic_select_yes)

        // 活跃的颜色值
        val activeColorValue =
            State(R.mipmap.ic_select_yes)


        // 非活跃的颜色
        val inactiveColor =
            State(R.mipmap.ic_select_no)

        // 非活跃的颜色值
        val inactiveColorValue =
            State(R.mipmap.ic_select_no)

        // 页码范围
        val pageRange = State("1-1")

        // 页码指示文本
        val pageIndicatorText = State("")

        // 当前页码
        val currentPage = State(0)


        // 总页数
        val totalPages = State(0)

        // 文件
        val file = State(File(""))

    }

    /**
     * Public because the companion's updatePageRangeColor and the onCreatePrintBitmap extension
     * read it from outside the instance.
     */
    lateinit var mStates: DocumentPreviewStates


    /**
     * These three are set together in onViewCreated: a 5-page file gives pageCount 5 and both
     * ranges "1-5". They keep their initial values when FILE_URI is absent.
     */
    var pageCount = 0
    var pageRange = ""
    var printPageRange = ""

    /**
     * Null until onViewCreated attaches the preview child.
     */
    var printPreviewFragment: PrintPreviewFragment? = null

    override fun initDataBinding() {
        mBinding?.vm = mStates
        mBinding?.click = (DocumentPreviewPresenter(this))
        mBinding?.pageChangeCallback = (PageChangeCallback())
    }

    override fun initViewModel() {
        mStates = getFragmentScopeViewModel(DocumentPreviewStates::class.java)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a FILE_URI argument this whole block is skipped and the states keep their
        // defaults ("1-1", empty lists, File("")), but the print preview and back callback are
        // still attached.
        arguments?.getString("FILE_URI")?.let { FILE_URI ->
            val file = File(FILE_URI)
            // The preview passes no range text and true. Print rendering passes the selected range
            // and false.
            val contentBitmap =
                AppUtil.renderPdfPageRange(file, ViewUtils.getScreenWidth(), "", true)

            val fragmentList = arrayListOf<DocumentContentFragment>()
            // There is one page fragment per returned bitmap, so every later count comes from
            // fragmentList.size.
            for (bitmap in contentBitmap) {
                fragmentList.add(DocumentContentFragment(bitmap))
            }

            mStates.contentFragments.set(fragmentList)

            val pageNumberList = arrayListOf<String>()
            // Labels are 1-based: indices 0, 1 and 2 give "1", "2" and "3". The same list instance
            // is stored in both pageNumbers and pageNumberOptions.
            for (i in fragmentList.indices)
                pageNumberList.add("${(i + 1)}")
            mStates.pageNumbers.set(pageNumberList)
            mStates.pageNumberOptions.set(pageNumberList)

            // The indicator starts at page 1 of N, and PageChangeCallback rewrites it on each
            // swipe.
            val pageIndicatorText =
                getString(
                    R.string.page_indicator,
                    1,
                    fragmentList.size
                )
            mStates.pageIndicatorText.set(pageIndicatorText)

            // The selection defaults to all rendered pages. With no bitmaps it becomes "1-0", and
            // no page can then fall inside it.
            mStates.pageRange.set("1-${fragmentList.size}")
            printPageRange = "1-${fragmentList.size}"
            pageRange = "1-${fragmentList.size}"

            mStates.file.set(file)
            pageCount = fragmentList.size
        }
        printPreviewFragment = PrintPreviewHelper.attach(
            childFragmentManager,
            mode = PrintMode.DOC,
            printBitmapAdapter = DocumentPrintBitmapAdapter(
                this@DocumentPreviewFragment
            )
        )
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            DocumentPreviewBackCallback(this@DocumentPreviewFragment)
        )
    }

    /**
     * The position passed to onPageSelected is 0-based, and one is added wherever it is shown to
     * the user.
     */
    inner class PageChangeCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            // If the list is null, an empty list is used, and the indicator then shows a total of
            // 0.
            val contentFragments = mStates.contentFragments.get()
                ?: arrayListOf<DocumentContentFragment>()

            // This must come before updatePageRangeColor, because that method reads currentPage to
            // decide the mark.
            mStates.currentPage.set(position)
            updatePageRangeColor(this@DocumentPreviewFragment)

            val pageIndicatorText = getString(
                R.string.page_indicator, position + 1, contentFragments.size
            )

            mStates.pageIndicatorText.set(pageIndicatorText)
        }
    }

    // 显示当前页码数
    fun showPageNumber() {
        // mBinding!! throws if this runs after the view binding is gone.
        AppUtil.toggleSlideAnimation(
            mBinding!!.clPageNum, 200, null
        )


    }

    companion object {

        /**
         * Only activeColorValue changes. For example, with "2-4" and currentPage 2 the position is
         * 3, so the mark is ic_select_yes; with currentPage 4 the position is 5, so it is
         * ic_select_no.
         */
        fun updatePageRangeColor(f: DocumentPreviewFragment) {
            val pageRange = f.mStates.pageRange.get() ?: ""
            val position = (f.mStates.currentPage.get() ?: 0) + 1
            val pageRanges = pageRange.split("-")

            if (pageRanges.size > 1) {
                // The range must be "start-end" with integers on both sides; one without a dash is
                // skipped, and anything else throws here.
                val start = pageRanges[0].toInt()
                val end = pageRanges[1].toInt()

                // For example, "3-3" marks only page 3, which is the same result the range check
                // would give.
                if (start == end) {
                    if (start == position) {
                        f.mStates.activeColorValue.set(R.mipmap.ic_select_yes)
                    } else {
                        f.mStates.activeColorValue.set(R.mipmap.ic_select_no)
                    }

                } else {
                    if (start <= position && position <= end) {
                        f.mStates.activeColorValue.set(R.mipmap.ic_select_yes)
                    } else {
                        f.mStates.activeColorValue.set(R.mipmap.ic_select_no)
                    }
                }
            }
        }

    }
}
