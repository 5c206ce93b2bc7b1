/*
 * Shows a list of PDF page bitmaps in a swipeable pager and prints a chosen range of them, one
 * page per print job. onViewCreated reads the fragment arguments into PdfPreviewStates, copies the
 * pages between startPage and endPage into printBitmapList through loadData, and wires up the
 * pager and its page callback. Printing starts at executePrint, which sends the first bitmap. Each
 * later onPrintComplete sends the next bitmap until the list runs out or printCancelled is set. A
 * ReentrantLock is taken for every page sent and released when that page completes, when sending
 * fails, or on certain printer state changes. setPdfList has to be called before the view is
 * created, because setup reads pageList.
 */
package com.pelrinia.printer.flour.ui

import com.pelrinia.printer.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import printer.api.Printer
import printer.listener.PrinterListener
import com.brabenia.common.dialog.TipDialog
import com.brabenia.common.util.AppUtil
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentPdfPrintPreviewBinding
import com.pelrinia.printer.flour.adapter.PdfPreviewImagePagerAdapter
import com.pelrinia.printer.flour.bean.PdfEditImageData
import com.pelrinia.printer.flour.dialog.LargePreviewCloseListener
import com.pelrinia.printer.flour.dialog.PrintLargePreviewPopupView
import com.pelrinia.printer.flour.dialog.PrintProgressDialog
import com.pelrinia.printer.impl.PrinterManagerImpl
import com.pelrinia.printer.util.PopupUtil
import com.pelrinia.printer.util.UiUtils
import com.pelrinia.printer.util.ViewUtils
import com.pelrinia.printer.util.bind.StateHolder
import java.util.concurrent.locks.ReentrantLock
import printer.job.PrintJob
import callback.PreviewSelectListener

class PdfPreviewFragment : ViewBindingFragment<FragmentPdfPrintPreviewBinding>(),
    PreviewSelectListener, PrinterListener {

    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mStates: PdfPreviewStates

    private var adapter: PdfPreviewImagePagerAdapter? = null

    /**
     * Position in printBitmapList of the page currently sent to the printer; executePrint resets
     * it to 0.
     */
    private var printIndex = 0

    /**
     * Checked only after a page completes, so setting it lets the current page finish and stops
     * the remaining ones.
     */
    var printCancelled = false

    var pageList: List<PdfEditImageData> = mutableListOf()

    /**
     * Stores the caller's list reference rather than a copy, so later changes to that list show up
     * in pageList.
     */
    fun setPdfList(list: List<PdfEditImageData>) {
        pageList = list
    }

    /**
     * Built on first use with requireContext(), so that first access must happen while the
     * fragment is attached.
     */
    private val progressDialog by lazy { PrintProgressDialog(requireContext()) }

    /**
     * Filled by loadData with the bitmaps of the selected range, then read by index during
     * printing.
     */
    private val printBitmapList = ArrayList<Bitmap>()

    /**
     * Taken by the main thread in each printPage call and held until that page's onPrintComplete
     * or an unlockPrint.
     */
    private val printLock = ReentrantLock()

    // 页面状态 UI 模型，显示页码区间、纸张规格、预览区域及打印按钮状态。
    class PdfPreviewStates : StateHolder() {
        val printEnable = State(true)
        val horizontallyMoveNumStr = State("0")
        val verticallyNumStr = State("0")
        val paperInfo = State("100*150mm连续纸")
        val arrowRightEnable = State(true)
        val arrowLeftEnable = State(false)
        val arrowRightAlpha = State(1.0f)
        val arrowLeftAlpha = State(0.5f)
        // Display text only; the current number is the 0-based page index plus one.
        val pageNumStr = State("0")
        val pageCurrentNumStr = State("1")
        val printRang = State("")
        val zoomLevel = State(1)
        val currentPageIndex = State(0)
        // The three color and selection pairs mark one of light, medium or heavy; medium starts
        // selected, which matches concentration 2.
        val concentrationLightTextColor = State(R.color.concentration_text_normal)
        val concentrationMediumTextColor = State(R.color.concentration_text_selected)
        val concentrationHeavyTextColor = State(R.color.concentration_text_normal)
        val concentrationLightSelect = State(false)
        val concentrationMediumSelect = State(true)
        val concentrationHeavySelect = State(false)
        // Kept as text and parsed with toInt() in printPage.
        val printCopies = State("1")
        val concentration = State(2)
        val paperType = State(1)
        // 0-based pageList indices, inclusive at both ends, read by loadData.
        val startPage = State(0)
        val endPage = State(0)
    }

    /**
     * Click handlers for the binding; each launches its work on the main dispatcher.
     */
    inner class ClickPdfPreviewProxy {

        // 切换到上一页，已到首页时禁用左箭头
        fun arrowLeftClick() {
            GlobalScope.launch(Dispatchers.Main) {
                mStates.apply {
                    // Example: at page index 2 the index becomes 1, the left arrow stays enabled
                    // and the label shows "2". At index 0 or 1 it clamps to 0 and the left arrow
                    // greys out.
                    var index = (currentPageIndex.get() ?: 0)
                    index -= 1
                    if (index <= 0) {
                        index = 0
                        arrowLeftEnable.set(false)
                        arrowLeftAlpha.set(0.5f)
                    } else {
                        arrowLeftEnable.set(true)
                        arrowLeftAlpha.set(1.0f)
                    }
                    // Moving left always leaves a page to the right, so the right arrow is
                    // re-enabled.
                    arrowRightAlpha.set(1.0f)
                    arrowRightEnable.set(true)
                    // When the item actually changes, the pager fires the onPageSelected callback
                    // from onViewCreated, which stores the new currentPageIndex.
                    mBinding?.viewPagerPdfPreview?.currentItem = index
                    pageCurrentNumStr.set("${index + 1}")
                }
            }
        }

        fun executePrint() {
            GlobalScope.launch(Dispatchers.Main) {
                val size = printBitmapList.size
                // With an empty range there is nothing to send, so no dialog is shown and the lock
                // is never taken.
                if (size <= 0) {
                    AppUtil.logErrorWithTag("PdfPreviewFragment", "executePrint mPrintBitmapList.size <= 0")
                    return@launch
                }
                try {
                    PopupUtil.showCenterPopup(
                        progressDialog,
                        showBack = false,
                        maxWidth = (ViewUtils.getScreenWidth() * 0.85f).toInt()
                    )
                    progressDialog.setListener(PdfPreviewCallbacks(this@PdfPreviewFragment))
                    // Resets the run so printing starts at the first bitmap and an earlier cancel
                    // does not stop this one.
                    printIndex = 0
                    printCancelled = false
                    // Only the first page is sent here; the rest follow one by one from
                    // onPrintComplete.
                    printPage(printBitmapList[printIndex])
                } catch (e: Exception) {
                    AppUtil.logErrorWithTag("PdfPreviewFragment", "executePrint error:" + e.message)
                    // Releases the lock if printPage took it before the exception.
                    unlockPrint()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mStates = getFragmentScopeViewModel(PdfPreviewStates::class.java)
        mBinding?.vm = mStates
        mBinding?.click = com.pelrinia.printer.flour.ui.ClickPdfPreviewProxy(this@PdfPreviewFragment)
        GlobalScope.launch(Dispatchers.Main) {
            (Printer.requireInstance() as PrinterManagerImpl).apply {
                registerStateChangeListener(this@PdfPreviewFragment)
            }
            mStates.printRang.set(getString(R.string.all_pages))
            val editInfo = arguments?.getString("key_pdf_edit_info") ?: ""
            mStates.paperInfo.set(editInfo)
            // Bundle.getInt returns 0 for a missing key, so the fallback 1 applies only when
            // arguments is null.
            val paperType = arguments?.getInt("key_paper_type") ?: 1
            mStates.paperType.set(paperType)
            mStates.startPage.set(0)
            // With an empty pageList, endPage becomes -1, so 0..-1 is empty and nothing is queued.
            mStates.endPage.set(pageList.size - 1)
            // Suspends while loadData runs on the IO dispatcher and resumes on main with
            // printBitmapList filled, so the count set below is current.
            loadData()
            progressDialog.setPrintCount(printBitmapList.size)
            // The right arrow is usable only when there is at least one page.
            if (pageList.isNotEmpty()) {
                mStates.arrowRightAlpha.set(1.0f)
                mStates.arrowRightEnable.set(true)
            } else {
                mStates.arrowRightAlpha.set(0.5f)
                mStates.arrowRightEnable.set(false)
            }
            mBinding?.run {
                adapter = PdfPreviewImagePagerAdapter(
                    requireContext(),
                    pageList,
                )
                viewPagerPdfPreview.adapter = adapter
                adapter?.apply {
                    // The adapter items are replaced with pageList and then fully refreshed.
                    items.clear()
                    items.addAll(pageList)
                    notifyDataSetChanged()
                }
                mStates.pageNumStr.set(pageList.size.toString())
                viewPagerPdfPreview.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // This keeps currentPageIndex in step with swipes, so the left arrow and the
                        // large preview start from the shown page.
                        mStates.currentPageIndex.set(position)
                        mStates.pageCurrentNumStr.set("${position + 1}")
                    }
                })
                // Taps on a page item reach setSelected through this listener.
                adapter?.listener = this@PdfPreviewFragment
            }
        }
    }

    // 按所选页码区间重新准备打印图片并更新区间标题
    fun pageRange(pageType: Int, startPageSize: Int, endPageSize: Int) {
        GlobalScope.launch(Dispatchers.Main) {
            // The bitmaps are rebuilt for the chosen start..end, so only those pages print.
            loadData()
            progressDialog.setPrintCount(printBitmapList.size)
            // A pageType of 1 shows the all-pages title; any other value shows the start and end
            // numbers exactly as the caller passed them.
            if (pageType == 1) {
                mStates.printRang.set(getString(R.string.all_pages))
            } else {
                mStates.printRang.set(getString(R.string.print_range_pages, startPageSize, endPageSize))
            }
        }
    }

    override fun setSelected(position: Int) {
        // The popup opens at currentPageIndex, not at the clicked position.
        showLargePreviewPopupView(mStates.currentPageIndex.get() ?: 0)
    }

    private suspend fun loadData(): ArrayList<Bitmap> = withContext(Dispatchers.IO) {
        printBitmapList.clear()
        val start = mStates.startPage.get() ?: 0
        val end = mStates.endPage.get() ?: (pageList.size - 1)
        // Example: with five pages, start 1 and end 3 put the bitmaps at indices 1, 2 and 3 into
        // the list, three in total.
        for (i in pageList.indices) {
            if (i in start..end) {
                printBitmapList.add(pageList[i].bitmap)
            }
        }
        // Returns the same shared list it filled; callers here read printBitmapList directly.
        printBitmapList
    }

    // 逐张提交打印任务，并通过锁将当前页与 onPrintComplete 回调串行化
    private fun printPage(bitmap: Bitmap) {
        // On a thread that already holds the lock this only raises the hold count; on any other
        // thread it waits until the lock is released.
        printLock.lock()
        val job = PrintJob()
        job.bitmapList = arrayListOf(bitmap)
        // toInt() throws NumberFormatException for text that is not a number; when reached from
        // executePrint, the exception is caught and logged.
        job.copies = mStates.printCopies.get()?.toInt() ?: 1
        job.paperType = mStates.paperType.get() ?: 1
        job.concentration = mStates.concentration.get() ?: 2
        (Printer.requireInstance() as PrinterManagerImpl).print(job)
        // Progress is reported with the 0-based index of the page just sent.
        progressDialog.refreshPrintProgress(printIndex)
    }

    private fun unlockPrint() {
        // ReentrantLock.unlock throws if the caller does not hold the lock, so the holder is
        // checked first; a call from another thread releases nothing.
        if (printLock.isHeldByCurrentThread) {
            printLock.unlock()
        }
    }

    // 打印下一页；全部完成后关闭弹窗并提示
    override fun onPrintComplete(success: Boolean, cancelled: Boolean) {
        // The report comes from the link's threads; the hold below belongs to the main thread, which took it.
        if (Looper.myLooper() != Looper.getMainLooper()) return UiUtils.runOnUiThread { onPrintComplete(success, cancelled) }
        // Drops the hold that printPage took for the page just finished, before the next page
        // takes it again.
        printLock.unlock()
        printIndex++
        if (printIndex < printBitmapList.size && !printCancelled) {
            printPage(printBitmapList[printIndex])
        } else {
            AppUtil.logDebug("PdfPreviewFragment", "onPrintComplete print complete")
            progressDialog.dismiss()
            PopupUtil.dismissLoadingPopupView()
            showTipDialog()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the progress dialog in case the fragment goes away while pages are still
        // printing.
        progressDialog.dismiss()
        (Printer.requireInstance() as PrinterManagerImpl).apply {
            unRegisterStateChangeListener(this@PdfPreviewFragment)
        }
    }

    /**
     * The four state listeners follow one rule: connection false, cover true, paper false or
     * temperature true each call unlockPrint, and any other value changes nothing.
     */
    override fun onConnectStateChange(str: Boolean) {
        if (!str) {
            unlockPrint()
        }
    }

    override fun onCoverStateChange(str: Boolean) {
        if (str) {
            unlockPrint()
        }
    }

    override fun onPaperStateChange(str: Boolean) {
        if (!str) {
            unlockPrint()
        }
    }

    override fun onTempStateChange(str: Boolean) {
        if (str) {
            unlockPrint()
        }
    }

    /**
     * Power changes do not touch the print lock or the run.
     */
    override fun onPowerChanged(str: Int, bool: Boolean) {}

    private fun showTipDialog() {
        TipDialog(requireContext()).showTip(getString(R.string.print_complete), R.drawable.ic_print_complete)
    }

    fun showLargePreviewPopupView(position: Int) {
        // isAdded is checked first, so requireActivity() is never called on a detached fragment,
        // where it would throw.
        if (isAdded && !requireActivity().isDestroyed && !requireActivity().isFinishing) {
            PrintLargePreviewPopupView(
                requireContext(),
                pageList,
                position
            ).apply {
                // The close listener does nothing, so closing the popup leaves the pager on the
                // page it showed before.
                setLargePreviewPopupViewListener(LargePreviewCloseListener {})
            }.let {
                PopupUtil.showBottomPopup(it)
            }
        } else {
            AppUtil.logErrorWithTag("PdfPreviewFragment", "showLargePreviewPopupView isDestroyed or isFinishing or !isAdded")
        }
    }
}
