/*
 * Binds the PDF print preview layout to a PdfPreviewFragment.PdfPreviewStates view model and sends
 * the clicks of eighteen listener ids to their handlers. Eighteen State fields are registered
 * under local ids 0 to 17, and each owns one bit of mDirtyFlags. A change sets that bit through
 * onFieldChange, and the rebind that requestRebind schedules later runs executeBindings, which
 * takes and clears the flags under the lock and pushes only the matching values into views.
 * Replacing the vm sets a bit that refreshes every field, and invalidateAll sets the full-rebind
 * bit, the only bit that attaches click listeners. Clicks arrive in _internalCallbackOnClick,
 * which reads mClick at click time and edits the fragment's states or calls the printer and popup
 * helpers.
 */
package com.pelrinia.printer.databinding

import bindingadapter.ViewBindingAdapters
import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.kunminx.architecture.ui.state.State
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.ui.ScanDeviceActivity
import com.pelrinia.printer.flour.dialog.PrintPreviewAllPopupView
import com.pelrinia.printer.flour.ui.ClickPdfPreviewProxy
import com.pelrinia.printer.flour.ui.PdfPreviewCallbacks
import com.pelrinia.printer.flour.ui.PdfPreviewFragment
import com.pelrinia.printer.flour.ui.PdfPreviewResultConsumer
import com.pelrinia.printer.impl.PrinterManagerImpl
import com.pelrinia.printer.printer.PrinterEventHintManager
import com.pelrinia.printer.util.PopupUtil
import com.pelrinia.printer.util.UiUtils
import printer.api.Printer
import callback.ClickCallbackHandler
import callback.ClickCallbackListener

/**
 * Also acts as the ClickCallbackHandler for its own listeners. The 18 passed to the superclass is
 * the number of observable local fields, matching ids 0 to 17 in onFieldChange. Each bindings[n]
 * cast hands the view mapped at index n to the matching superclass field; indices 25 to 38 are
 * views found by id through sViewsWithIds, and index 0 is the root ConstraintLayout.
 */
@Suppress("unused", "unused")
public class FragmentPdfPrintPreviewBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentPdfPrintPreviewBinding(
    bindingComponent,
    root,
    18,
    bindings[24] as androidx.appcompat.widget.AppCompatButton,
    bindings[0] as androidx.constraintlayout.widget.ConstraintLayout,
    bindings[25] as androidx.constraintlayout.widget.ConstraintLayout,
    bindings[29] as androidx.appcompat.widget.AppCompatImageView,
    bindings[20] as ImageView,
    bindings[18] as androidx.appcompat.widget.AppCompatImageView,
    bindings[1] as androidx.appcompat.widget.AppCompatImageView,
    bindings[17] as ImageView,
    bindings[15] as androidx.appcompat.widget.AppCompatImageView,
    bindings[11] as androidx.appcompat.widget.AppCompatImageView,
    bindings[23] as ImageView,
    bindings[21] as ImageView,
    bindings[31] as androidx.appcompat.widget.LinearLayoutCompat,
    bindings[34] as androidx.appcompat.widget.LinearLayoutCompat,
    bindings[36] as androidx.appcompat.widget.LinearLayoutCompat,
    bindings[32] as androidx.appcompat.widget.LinearLayoutCompat,
    bindings[33] as androidx.appcompat.widget.LinearLayoutCompat,
    bindings[14] as androidx.appcompat.widget.AppCompatTextView,
    bindings[12] as androidx.appcompat.widget.AppCompatTextView,
    bindings[13] as androidx.appcompat.widget.AppCompatTextView,
    bindings[28] as TextView,
    bindings[19] as TextView,
    bindings[35] as TextView,
    bindings[37] as TextView,
    bindings[2] as androidx.appcompat.widget.AppCompatTextView,
    bindings[3] as androidx.appcompat.widget.AppCompatTextView,
    bindings[26] as androidx.appcompat.widget.AppCompatTextView,
    bindings[16] as TextView,
    bindings[10] as androidx.appcompat.widget.AppCompatTextView,
    bindings[22] as TextView,
    bindings[30] as androidx.viewpager2.widget.ViewPager2,
    bindings[38] as View,
    bindings[27] as View
), ClickCallbackHandler {

    // mapBindings is asked for 39 slots, indices 0 to 38: the tagged bound views plus the id-only
    // views from sViewsWithIds. sIncludes is null because the layout has no included bindings.
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds)
    )

    // One bit per reason to rebind: bits 0x1 to 0x20000 for the eighteen State fields, 0x40000 for
    // a new vm, 0x80000 for a new click proxy, and 0x100000 for a full rebind. The initial -1
    // marks everything dirty, but the init block's invalidateAll replaces it with 0x100000 before
    // first use.
    private var mDirtyFlags: Long = -1

    // Bound views that the superclass does not expose. View 4 is the left page arrow (listener 3,
    // left alpha and enabled), view 5 shows pageCurrentNumStr, view 6 shows pageNumStr, view 7 is
    // the right page arrow (listener 4, right alpha and enabled), and views 8 and 9 open the print
    // range popup (listeners 5 and 6).
    private val mboundView4: androidx.appcompat.widget.AppCompatImageView
    private val mboundView5: androidx.appcompat.widget.AppCompatTextView
    private val mboundView6: androidx.appcompat.widget.AppCompatTextView
    private val mboundView7: androidx.appcompat.widget.AppCompatImageView
    private val mboundView8: androidx.appcompat.widget.LinearLayoutCompat
    private val mboundView9: androidx.appcompat.widget.AppCompatTextView

    // One listener per click id. Each is built with `this` and its number, and each number has a
    // branch in _internalCallbackOnClick. The listener objects never change, so executeBindings
    // needs to attach them only on a full rebind.
    private val mCallback15: View.OnClickListener?
    private val mCallback2: View.OnClickListener?
    private val mCallback16: View.OnClickListener?
    private val mCallback9: View.OnClickListener?
    private val mCallback1: View.OnClickListener?
    private val mCallback13: View.OnClickListener?
    private val mCallback8: View.OnClickListener?
    private val mCallback14: View.OnClickListener?
    private val mCallback7: View.OnClickListener?
    private val mCallback11: View.OnClickListener?
    private val mCallback6: View.OnClickListener?
    private val mCallback12: View.OnClickListener?
    private val mCallback5: View.OnClickListener?
    private val mCallback17: View.OnClickListener?
    private val mCallback4: View.OnClickListener?
    private val mCallback10: View.OnClickListener?
    private val mCallback18: View.OnClickListener?
    private val mCallback3: View.OnClickListener?

    init {
        // Each view is taken from the mapped array. Its tag is then cleared, because mapBindings
        // has already used the tag to locate it.
        mboundView4 = bindings[4] as androidx.appcompat.widget.AppCompatImageView
        mboundView4.tag = null
        mboundView5 = bindings[5] as androidx.appcompat.widget.AppCompatTextView
        mboundView5.tag = null
        mboundView6 = bindings[6] as androidx.appcompat.widget.AppCompatTextView
        mboundView6.tag = null
        mboundView7 = bindings[7] as androidx.appcompat.widget.AppCompatImageView
        mboundView7.tag = null
        mboundView8 = bindings[8] as androidx.appcompat.widget.LinearLayoutCompat
        mboundView8.tag = null
        mboundView9 = bindings[9] as androidx.appcompat.widget.AppCompatTextView
        mboundView9.tag = null

        btnPdfPreviewPrint.tag = null
        clPdfPreview.tag = null
        ivHorizontallyAdd.tag = null
        ivHorizontallyMinus.tag = null
        ivPdfPreviewBack.tag = null
        ivPdfPrintAddCopies.tag = null
        ivPdfPrintReduceCopies.tag = null
        ivRangeArrow.tag = null
        ivVerticallyAdd.tag = null
        ivVerticallyMinus.tag = null
        pdfPreviewHeavy.tag = null
        pdfPreviewLight.tag = null
        pdfPreviewMedium.tag = null
        tvHorizontallyNum.tag = null
        tvPdfPreviewPaperInfo.tag = null
        tvPdfPreviewPreviewAll.tag = null
        tvPdfPrintCopies.tag = null
        tvPrintRange.tag = null
        tvVerticallyNum.tag = null
        // Stores this binding on the root view, so the binding can be found again from that view.
        setRootTag(root)
        // The id given to each listener is the sourceId its clicks report. The ids are not in
        // order here; only the number matters, not the field name.
        mCallback15 = ClickCallbackListener(this, 15)
        mCallback2 = ClickCallbackListener(this, 2)
        mCallback16 = ClickCallbackListener(this, 16)
        mCallback9 = ClickCallbackListener(this, 9)
        mCallback1 = ClickCallbackListener(this, 1)
        mCallback13 = ClickCallbackListener(this, 13)
        mCallback8 = ClickCallbackListener(this, 8)
        mCallback14 = ClickCallbackListener(this, 14)
        mCallback7 = ClickCallbackListener(this, 7)
        mCallback11 = ClickCallbackListener(this, 11)
        mCallback6 = ClickCallbackListener(this, 6)
        mCallback12 = ClickCallbackListener(this, 12)
        mCallback5 = ClickCallbackListener(this, 5)
        mCallback17 = ClickCallbackListener(this, 17)
        mCallback4 = ClickCallbackListener(this, 4)
        mCallback10 = ClickCallbackListener(this, 10)
        mCallback18 = ClickCallbackListener(this, 18)
        mCallback3 = ClickCallbackListener(this, 3)
        // Sets the full-rebind bit and schedules the first executeBindings, which attaches all
        // listeners and reads every vm field.
        invalidateAll()
    }

    // Reports work pending whenever any dirty bit is set, including the full-rebind bit left by
    // invalidateAll until the first executeBindings clears it.
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    // Overwrites all flags with the full-rebind bit alone. This is enough because executeBindings
    // treats 0x100000 as dirtying every field mask as well as the listener block.
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x100000L
        }
        requestRebind()
    }

    // Dispatches by the local id that updateRegistration gave each State in executeBindings, so
    // the id order here must match those registrations. An unknown id returns false, which means
    // nothing was marked.
    override fun onFieldChange(localFieldId: Int, any: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeVmPaperInfo(any as State<String>?, fieldId)
            1 -> onChangeVmHorizontallyMoveNumStr(any as State<String>?, fieldId)
            2 -> onChangeVmPrintRang(any as State<String>?, fieldId)
            3 -> onChangeVmConcentrationHeavyTextColor(any as State<Int>?, fieldId)
            4 -> onChangeVmPrintCopies(any as State<String>?, fieldId)
            5 -> onChangeVmPageCurrentNumStr(any as State<String>?, fieldId)
            6 -> onChangeVmConcentrationHeavySelect(any as State<Boolean>?, fieldId)
            7 -> onChangeVmVerticallyNumStr(any as State<String>?, fieldId)
            8 -> onChangeVmArrowLeftAlpha(any as State<Float>?, fieldId)
            9 -> onChangeVmArrowLeftEnable(any as State<Boolean>?, fieldId)
            10 -> onChangeVmArrowRightEnable(any as State<Boolean>?, fieldId)
            11 -> onChangeVmConcentrationMediumSelect(any as State<Boolean>?, fieldId)
            12 -> onChangeVmConcentrationLightSelect(any as State<Boolean>?, fieldId)
            13 -> onChangeVmConcentrationMediumTextColor(any as State<Int>?, fieldId)
            14 -> onChangeVmPrintEnable(any as State<Boolean>?, fieldId)
            15 -> onChangeVmArrowRightAlpha(any as State<Float>?, fieldId)
            16 -> onChangeVmPageNumStr(any as State<String>?, fieldId)
            17 -> onChangeVmConcentrationLightTextColor(any as State<Int>?, fieldId)
            else -> false
        }
    }

    // Every onChange method follows the same rule: only fieldId 0, a change of the whole
    // observable, sets its bit, and any other fieldId returns false without marking. The bit
    // doubles each step from 0x1 for paperInfo to 0x20000 for concentrationLightTextColor.
    // Example: paperInfo changes, 0x1 is set, executeBindings sees 0x1 within mask 0x140001 and
    // rewrites only tvPdfPreviewPaperInfo.
    private fun onChangeVmPaperInfo(state: com.kunminx.architecture.ui.state.State<String>?, fieldId: Int): Boolean {
        if (fieldId != 0) return false
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x000001L }
        return true
    }

    private fun onChangeVmHorizontallyMoveNumStr(state: com.kunminx.architecture.ui.state.State<String>?, fieldId: Int): Boolean {
        if (fieldId != 0) return false
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x000002L }
        return true
    }

    private fun onChangeVmPrintRang(state: com.kunminx.architecture.ui.state.State<String>?, fieldId: Int): Boolean {
        if (fieldId != 0) return false
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x000004L }
        return true
    }

    private fun onChangeVmConcentrationHeavyTextColor(state: com.kunminx.architecture.ui.state.State<Int>?, fieldId: Int): Boolean {
        if (fieldId != 0) return false
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x000008L }
        return true
    }

    private fun onChangeVmPrintCopies(state: com.kunminx.architecture.ui.state.State<String>?, fieldId: Int): Boolean {
        if (fieldId != 0) return false
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x000010L }
        return true
    }

    private fun onChangeVmPageCurrentNumStr(state: com.kunminx.architecture.ui.state.State<String>?, fieldId: Int): Boolean {
        if (fieldId != 0) return false
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x000020L }
        return true
    }

    private fun onChangeVmConcentrationHeavySelect(state: com.kunminx.architecture.ui.state.State<Boolean>?, fieldId: Int): Boolean {
        if (fieldId != 0) return false
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x000040L }
        return true
    }

    private fun onChangeVmVerticallyNumStr(state: com.kunminx.architecture.ui.state.State<String>?, fieldId: Int): Boolean {
        if (fieldId != 0) return false
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x000080L }
        return true
    }

    private fun onChangeVmArrowLeftAlpha(state: com.kunminx.architecture.ui.state.State<Float>?, fieldId: Int): Boolean {
        if (fieldId != 0) return false
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x000100L }
        return true
    }

    private fun onChangeVmArrowLeftEnable(state: com.kunminx.architecture.ui.state.State<Boolean>?, fieldId: Int): Boolean {
        if (fieldId != 0) return false
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x000200L }
        return true
    }

    private fun onChangeVmArrowRightEnable(state: com.kunminx.architecture.ui.state.State<Boolean>?, fieldId: Int): Boolean {
        if (fieldId != 0) return false
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x000400L }
        return true
    }

    private fun onChangeVmConcentrationMediumSelect(state: com.kunminx.architecture.ui.state.State<Boolean>?, fieldId: Int): Boolean {
        if (fieldId != 0) return false
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x000800L }
        return true
    }

    private fun onChangeVmConcentrationLightSelect(state: com.kunminx.architecture.ui.state.State<Boolean>?, fieldId: Int): Boolean {
        if (fieldId != 0) return false
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x001000L }
        return true
    }

    private fun onChangeVmConcentrationMediumTextColor(state: com.kunminx.architecture.ui.state.State<Int>?, fieldId: Int): Boolean {
        if (fieldId != 0) return false
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x002000L }
        return true
    }

    private fun onChangeVmPrintEnable(state: com.kunminx.architecture.ui.state.State<Boolean>?, fieldId: Int): Boolean {
        if (fieldId != 0) return false
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x004000L }
        return true
    }

    private fun onChangeVmArrowRightAlpha(state: com.kunminx.architecture.ui.state.State<Float>?, fieldId: Int): Boolean {
        if (fieldId != 0) return false
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x008000L }
        return true
    }

    private fun onChangeVmPageNumStr(state: com.kunminx.architecture.ui.state.State<String>?, fieldId: Int): Boolean {
        if (fieldId != 0) return false
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x010000L }
        return true
    }

    private fun onChangeVmConcentrationLightTextColor(state: com.kunminx.architecture.ui.state.State<Int>?, fieldId: Int): Boolean {
        if (fieldId != 0) return false
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x020000L }
        return true
    }

    // Keys 45 and 12 are the same ids that setVm and setClick announce through
    // notifyPropertyChanged. Any other key is left for other bindings and reports false.
    override fun setVariable(key: Int, value: Any?): Boolean {
        return when (key) {
            45 -> {
                setVm(value as PdfPreviewFragment.PdfPreviewStates?)
                true
            }

            12 -> {
                setClick(value as ClickPdfPreviewProxy?)
                true
            }

            else -> false
        }
    }

    // Bit 0x40000 is part of every per-field mask in executeBindings, so a new vm makes each of
    // the eighteen States be read and registered again from the new object. With a null vm, each
    // field registers null and gets its default value.
    override fun setVm(it: PdfPreviewFragment.PdfPreviewStates?) {
        mVm = it
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x040000L
        }
        notifyPropertyChanged(45)
        super.requestRebind()
    }

    // Bit 0x80000 lies outside the 0x17ffff mask executeBindings checks, so a new click proxy
    // causes no view work. The handlers read mClick only when a click arrives.
    override fun setClick(click: ClickPdfPreviewProxy?) {
        mClick = click
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x080000L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    // Every branch first reads mClick and quietly ignores the click if no proxy has been set.
    // Branches with their own logic reach the fragment through clickImpl.fragment and change its
    // mStates; those State changes then come back through onFieldChange and redraw the affected
    // views.
    override fun _internalCallbackOnClick(sourceId: Int, view: View?) {
        when (sourceId) {
            // Left page arrow (view 4); the whole page-back logic sits in the proxy's
            // arrowLeftClick.
            3 -> {
                val clickImpl = mClick
                if (clickImpl == null) return
                clickImpl.arrowLeftClick()
            }

            // Right page arrow (view 7). Example: five pages and a current index of 2 give
            // nextPage 3, which is below 4, so the right arrow stays enabled at alpha 1 and the
            // label becomes "4". With index 3, nextPage 4 reaches the last index, so it stays 4,
            // the right arrow is disabled at alpha 0.5, and the label becomes "5". A null index
            // counts as 0, and a single page clamps nextPage to 0.
            4 -> {
                val clickImpl = mClick
                if (clickImpl == null) return
                val fragment = clickImpl.fragment
                var nextPage = (fragment.mStates.currentPageIndex.get() ?: 0) + 1
                if (nextPage >= fragment.pageList.size - 1) {
                    nextPage = fragment.pageList.size - 1
                    fragment.mStates.arrowRightEnable.set(false)
                    fragment.mStates.arrowRightAlpha.set(0.5f)
                } else {
                    fragment.mStates.arrowRightEnable.set(true)
                    fragment.mStates.arrowRightAlpha.set(1.0f)
                }
                // Any forward step leaves at least one page behind, so the left arrow is always
                // enabled again here.
                fragment.mStates.arrowLeftAlpha.set(1.0f)
                fragment.mStates.arrowLeftEnable.set(true)
                // The pager is reached through the fragment's own binding and is skipped when that
                // binding is null. The label is still set to the 1-based page number.
                fragment.mBinding?.viewPagerPdfPreview?.setCurrentItem(nextPage)
                fragment.mStates.pageCurrentNumStr.set((nextPage + 1).toString())
            }

            // Ids 5 to 8 come from views 8 and 9, ivRangeArrow and tvPrintRange, and all of them
            // open the same range popup.
            5, 6, 7, 8 -> {
                val clickImpl = mClick
                if (clickImpl == null) return
                clickImpl.showPrintRangPopupView()
            }

            // R.color.concentration_text_selected / R.color.concentration_text_normal: text color resources for the selected / unselected concentration
            9 -> {
                // Light concentration, value 1. Each of the three concentration branches sets one
                // select flag and one selected color and clears the other two, so exactly one
                // option shows as chosen after any click.
                val clickImpl = mClick
                if (clickImpl == null) return
                val targetVm = clickImpl.fragment.mStates
                targetVm.concentration.set(1)
                targetVm.concentrationLightSelect.set(true)
                targetVm.concentrationMediumSelect.set(false)
                targetVm.concentrationHeavySelect.set(false)
                targetVm.concentrationLightTextColor.set(R.color.concentration_text_selected)
                targetVm.concentrationMediumTextColor.set(R.color.concentration_text_normal)
                targetVm.concentrationHeavyTextColor.set(R.color.concentration_text_normal)
            }

            // Medium concentration, value 2, with the same one-of-three pattern as the light
            // branch.
            10 -> {
                val clickImpl = mClick
                if (clickImpl == null) return
                val targetVm = clickImpl.fragment.mStates
                targetVm.concentration.set(2)
                targetVm.concentrationLightSelect.set(false)
                targetVm.concentrationMediumSelect.set(true)
                targetVm.concentrationHeavySelect.set(false)
                targetVm.concentrationLightTextColor.set(R.color.concentration_text_normal)
                targetVm.concentrationMediumTextColor.set(R.color.concentration_text_selected)
                targetVm.concentrationHeavyTextColor.set(R.color.concentration_text_normal)
            }

            // Heavy concentration, value 3, with the same one-of-three pattern.
            11 -> {
                val clickImpl = mClick
                if (clickImpl == null) return
                val targetVm = clickImpl.fragment.mStates
                targetVm.concentration.set(3)
                targetVm.concentrationLightSelect.set(false)
                targetVm.concentrationMediumSelect.set(false)
                targetVm.concentrationHeavySelect.set(true)
                targetVm.concentrationLightTextColor.set(R.color.concentration_text_normal)
                targetVm.concentrationMediumTextColor.set(R.color.concentration_text_normal)
                targetVm.concentrationHeavyTextColor.set(R.color.concentration_text_selected)
            }

            // Reduce copies. Example: "3" becomes 2 and is stored as "2"; "1" becomes 0 and is
            // raised to "1"; a null value counts as 0, so -1 is also raised to "1".
            12 -> {
                val clickImpl = mClick
                if (clickImpl == null) return
                val targetVm = clickImpl.fragment.mStates
                val copies = (targetVm.printCopies.get()?.toInt() ?: 0) - 1
                // at least one copy
                targetVm.printCopies.set((if (copies > 1) copies else 1).toString())
            }

            // Add copies. Example: "9" becomes "10"; "10" would become 11 and is held at "10"; a
            // null value counts as 0 and becomes "1".
            13 -> {
                val clickImpl = mClick
                if (clickImpl == null) return
                val targetVm = clickImpl.fragment.mStates
                val copies = (targetVm.printCopies.get()?.toInt() ?: 0) + 1
                // at most ten copies
                targetVm.printCopies.set((if (copies < 10) copies else 10).toString())
            }

            // Horizontal offset minus, held within -10 to 10 as text. Example: "-9" becomes -10,
            // which is not above -10, so it stays "-10"; a null value gives "-1".
            14 -> {
                val clickImpl = mClick
                if (clickImpl == null) return
                val targetVm = clickImpl.fragment.mStates
                val moveNum = (targetVm.horizontallyMoveNumStr.get()?.toInt() ?: 0) - 1
                targetVm.horizontallyMoveNumStr.set((if (moveNum > -10) moveNum else -10).toString())
            }

            // Horizontal offset plus, capped at 10. Example: "9" becomes "10", and "10" stays
            // "10".
            15 -> {
                val clickImpl = mClick
                if (clickImpl == null) return
                val targetVm = clickImpl.fragment.mStates
                val moveNum = (targetVm.horizontallyMoveNumStr.get()?.toInt() ?: 0) + 1
                targetVm.horizontallyMoveNumStr.set((if (moveNum < 10) moveNum else 10).toString())
            }

            // Vertical offset minus, with the same -10 floor as the horizontal branch, applied to
            // verticallyNumStr.
            16 -> {
                val clickImpl = mClick
                if (clickImpl == null) return
                val targetVm = clickImpl.fragment.mStates
                val moveNum = (targetVm.verticallyNumStr.get()?.toInt() ?: 0) - 1
                targetVm.verticallyNumStr.set((if (moveNum > -10) moveNum else -10).toString())
            }

            // Vertical offset plus, with the same cap of 10, applied to verticallyNumStr.
            17 -> {
                val clickImpl = mClick
                if (clickImpl == null) return
                val targetVm = clickImpl.fragment.mStates
                val moveNum = (targetVm.verticallyNumStr.get()?.toInt() ?: 0) + 1
                targetVm.verticallyNumStr.set((if (moveNum < 10) moveNum else 10).toString())
            }

            // Print button. requireContext throws if the fragment is not attached, so this branch
            // assumes an attached fragment.
            18 -> {
                val clickImpl = mClick
                if (clickImpl == null) return
                val context = clickImpl.fragment.requireContext()
                // Without a connection nothing else is checked. The scan screen is opened with the
                // SCAN_DEVICE_NAV extra set to 1, and the print attempt ends there.
                if (!(Printer.requireInstance() as PrinterManagerImpl).isConnected) {
                    val intent = Intent(context, ScanDeviceActivity::class.java)
                    intent.putExtra("SCAN_DEVICE_NAV", 1)
                    context.startActivity(intent)
                    return
                }
                val printerInfo = (Printer.requireInstance() as PrinterManagerImpl).printerInfo
                // If the printer reports no info object, the click does nothing: no print, no log
                // and no hint.
                if (printerInfo != null) {
                    val isLackPaper = printerInfo.isLackPaper
                    // With paper present and no overheat, the cover state is queried when checkCover
                    // is set, and its result goes to PdfPreviewResultConsumer; otherwise the busy
                    // check runs straight away and prints when the printer is free.
                    if (!isLackPaper && !printerInfo.isTempOverheat) {
                        if (printerInfo.checkCover) {
                            (Printer.requireInstance() as PrinterManagerImpl)
                                .queryCoverState(PdfPreviewResultConsumer(context, clickImpl, 1))
                        } else {
                            Printer.requireInstance()
                                .queryBusyState(PdfPreviewResultConsumer(clickImpl.fragment, clickImpl, 0))
                        }
                        // The return keeps the error log and status hint below for the
                        // paper-missing or overheated case only.
                        return
                    }
                    // Reached only when paper is missing or the printer is overheated; both flags
                    // are logged before the user is shown the printer status hint.
                    AppUtil.logDebug(
                        "PdfPreviewFragment",
                        "printClick print error isLackPaper=" + isLackPaper + " isTempOverheat=" + printerInfo.isTempOverheat
                    )
                    PrinterEventHintManager.showPrinterStatusHint(context)
                }
            }

            // Preview-all text. isAdded is tested first and && stops early, so requireActivity,
            // which throws when the fragment is detached, is only called on an attached fragment.
            2 -> {
                val clickImpl = mClick
                if (clickImpl == null) return
                val fragment = clickImpl.fragment
                if (fragment.isAdded && !fragment.requireActivity().isDestroyed && !fragment.requireActivity().isFinishing) {
                    val context = fragment.requireContext()
                    // The popup gets the fragment's pageList, and its listener events go to
                    // PdfPreviewCallbacks bound to the same fragment.
                    val popupView = PrintPreviewAllPopupView(context, fragment.pageList)
                    popupView.setPreviewAllPopupViewListener(PdfPreviewCallbacks(fragment))
                    PopupUtil.showPopup(popupView)
                    return
                }
                AppUtil.logDebug("PdfPreviewFragment", "showPreviewAllPopupView isDestroyed or isFinishing or !isAdded")
            }

            // Back icon; it pops the back stack of the fragment's parent manager.
            1 -> {
                val clickImpl = mClick
                if (clickImpl == null) return
                clickImpl.fragment.parentFragmentManager.popBackStack()
            }
        }
    }

    // Reads values for the dirty fields first and then writes only the views whose masks match.
    // Locals start at null, false, 0 or 0f, so a null vm or a State holding null leaves those
    // defaults; safeUnbox gives the same defaults for boxed nulls.
    override fun executeBindings() {
        var dirtyFlags: Long
        var paperInfoText: String? = null
        var moveNumText: String? = null
        var rangStr: String? = null
        var targetColor: Int = 0
        var copyText: String? = null
        var pageLabel: String? = null
        var isHeavyOn: Boolean = false
        var verticalNumStr: String? = null
        var arrowLeftAlpha: Float = 0f
        var arrowLeftEnable: Boolean = false
        var arrowRightEnable: Boolean = false
        var isMediumOn: Boolean = false
        var isLightOn: Boolean = false
        var mediumTextColor: Int = 0
        var printEnable: Boolean = false
        var arrowRightAlpha: Float = 0f
        var pageNumStr: String? = null
        var lightTextColor: Int = 0

        // The flags are copied and cleared under the lock. A change that arrives during the view
        // writes sets fresh bits and triggers another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        val targetVm = mVm
        // bits 0..17: single vm fields, 0x40000: vm replaced, 0x100000: full rebind
        if ((dirtyFlags and 0x17ffffL) != 0L) {
            // Each read block checks its own bit plus 0x40000 and 0x100000. updateRegistration
            // ties the State to the local id that onFieldChange dispatches on, so that id must
            // stay in step with the list there.
            if ((dirtyFlags and 0x140001L) != 0L) {
                val vmPaperInfo = targetVm?.paperInfo
                updateRegistration(0, vmPaperInfo)
                paperInfoText = vmPaperInfo?.get()
            }
            if ((dirtyFlags and 0x140002L) != 0L) {
                val vmHorizontallyMoveNumStr = targetVm?.horizontallyMoveNumStr
                updateRegistration(1, vmHorizontallyMoveNumStr)
                moveNumText = vmHorizontallyMoveNumStr?.get()
            }
            if ((dirtyFlags and 0x140004L) != 0L) {
                val vmPrintRang = targetVm?.printRang
                updateRegistration(2, vmPrintRang)
                rangStr = vmPrintRang?.get()
            }
            if ((dirtyFlags and 0x140008L) != 0L) {
                val vmHeavyTextColor = targetVm?.concentrationHeavyTextColor
                updateRegistration(3, vmHeavyTextColor)
                // The color is kept as a resource id, as the click branches store R.color values;
                // setTextColorRes resolves it later.
                targetColor = ViewDataBinding.safeUnbox(vmHeavyTextColor?.get())
            }
            if ((dirtyFlags and 0x140010L) != 0L) {
                val vmPrintCopies = targetVm?.printCopies
                updateRegistration(4, vmPrintCopies)
                copyText = vmPrintCopies?.get()
            }
            if ((dirtyFlags and 0x140020L) != 0L) {
                val vmPageCurrentNumStr = targetVm?.pageCurrentNumStr
                updateRegistration(5, vmPageCurrentNumStr)
                pageLabel = vmPageCurrentNumStr?.get()
            }
            if ((dirtyFlags and 0x140040L) != 0L) {
                val vmHeavySelect = targetVm?.concentrationHeavySelect
                updateRegistration(6, vmHeavySelect)
                isHeavyOn = ViewDataBinding.safeUnbox(vmHeavySelect?.get())
            }
            if ((dirtyFlags and 0x140080L) != 0L) {
                val vmVerticallyNumStr = targetVm?.verticallyNumStr
                updateRegistration(7, vmVerticallyNumStr)
                verticalNumStr = vmVerticallyNumStr?.get()
            }
            if ((dirtyFlags and 0x140100L) != 0L) {
                val vmArrowLeftAlpha = targetVm?.arrowLeftAlpha
                updateRegistration(8, vmArrowLeftAlpha)
                arrowLeftAlpha = ViewDataBinding.safeUnbox(vmArrowLeftAlpha?.get())
            }
            if ((dirtyFlags and 0x140200L) != 0L) {
                val vmArrowLeftEnable = targetVm?.arrowLeftEnable
                updateRegistration(9, vmArrowLeftEnable)
                arrowLeftEnable = ViewDataBinding.safeUnbox(vmArrowLeftEnable?.get())
            }
            if ((dirtyFlags and 0x140400L) != 0L) {
                val vmArrowRightEnable = targetVm?.arrowRightEnable
                updateRegistration(10, vmArrowRightEnable)
                arrowRightEnable = ViewDataBinding.safeUnbox(vmArrowRightEnable?.get())
            }
            if ((dirtyFlags and 0x140800L) != 0L) {
                val vmMediumSelect = targetVm?.concentrationMediumSelect
                updateRegistration(11, vmMediumSelect)
                isMediumOn = ViewDataBinding.safeUnbox(vmMediumSelect?.get())
            }
            if ((dirtyFlags and 0x141000L) != 0L) {
                val vmLightSelect = targetVm?.concentrationLightSelect
                updateRegistration(12, vmLightSelect)
                isLightOn = ViewDataBinding.safeUnbox(vmLightSelect?.get())
            }
            if ((dirtyFlags and 0x142000L) != 0L) {
                val vmMediumTextColor = targetVm?.concentrationMediumTextColor
                updateRegistration(13, vmMediumTextColor)
                mediumTextColor = ViewDataBinding.safeUnbox(vmMediumTextColor?.get())
            }
            if ((dirtyFlags and 0x144000L) != 0L) {
                val vmPrintEnable = targetVm?.printEnable
                updateRegistration(14, vmPrintEnable)
                printEnable = ViewDataBinding.safeUnbox(vmPrintEnable?.get())
            }
            if ((dirtyFlags and 0x148000L) != 0L) {
                val vmArrowRightAlpha = targetVm?.arrowRightAlpha
                updateRegistration(15, vmArrowRightAlpha)
                arrowRightAlpha = ViewDataBinding.safeUnbox(vmArrowRightAlpha?.get())
            }
            if ((dirtyFlags and 0x150000L) != 0L) {
                val vmPageNumStr = targetVm?.pageNumStr
                updateRegistration(16, vmPageNumStr)
                pageNumStr = vmPageNumStr?.get()
            }
            if ((dirtyFlags and 0x160000L) != 0L) {
                val vmLightTextColor = targetVm?.concentrationLightTextColor
                updateRegistration(17, vmLightTextColor)
                lightTextColor = ViewDataBinding.safeUnbox(vmLightTextColor?.get())
            }
        }

        // Only invalidateAll sets this bit, so listeners are attached once per full rebind. The
        // six plus and minus steppers use setOnStepClick and the other views use setOnClick.
        if ((dirtyFlags and 0x100000L) != 0L) {
            ViewBindingAdapters.setOnClick(mCallback18, btnPdfPreviewPrint)
            ViewBindingAdapters.setOnStepClick(mCallback15, ivHorizontallyAdd)
            ViewBindingAdapters.setOnStepClick(mCallback14, ivHorizontallyMinus)
            ViewBindingAdapters.setOnClick(mCallback1, ivPdfPreviewBack)
            ViewBindingAdapters.setOnStepClick(mCallback13, ivPdfPrintAddCopies)
            ViewBindingAdapters.setOnStepClick(mCallback12, ivPdfPrintReduceCopies)
            ViewBindingAdapters.setOnClick(mCallback8, ivRangeArrow)
            ViewBindingAdapters.setOnStepClick(mCallback17, ivVerticallyAdd)
            ViewBindingAdapters.setOnStepClick(mCallback16, ivVerticallyMinus)
            // Views 4 and 7 are the page arrows, with listeners 3 and 4; views 8 and 9 share the
            // range popup with listeners 5 and 6.
            ViewBindingAdapters.setOnClick(mCallback3, mboundView4)
            ViewBindingAdapters.setOnClick(mCallback4, mboundView7)
            ViewBindingAdapters.setOnClick(mCallback5, mboundView8)
            ViewBindingAdapters.setOnClick(mCallback6, mboundView9)
            ViewBindingAdapters.setOnClick(mCallback11, pdfPreviewHeavy)
            ViewBindingAdapters.setOnClick(mCallback9, pdfPreviewLight)
            ViewBindingAdapters.setOnClick(mCallback10, pdfPreviewMedium)
            ViewBindingAdapters.setOnClick(mCallback2, tvPdfPreviewPreviewAll)
            ViewBindingAdapters.setOnClick(mCallback7, tvPrintRange)
        }

        // Each write block uses the same mask as its read block, so a view is touched only when
        // the value it shows was read in this pass.
        if ((dirtyFlags and 0x144000L) != 0L) {
            UiUtils.setViewEnabled(btnPdfPreviewPrint, printEnable)
        }
        if ((dirtyFlags and 0x140100L) != 0L) {
            // The alpha is written only when the build SDK level is 11 or higher; the enabled
            // state below is written without that check.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                mboundView4.alpha = arrowLeftAlpha
            }
        }
        if ((dirtyFlags and 0x140200L) != 0L) {
            mboundView4.isEnabled = arrowLeftEnable
        }
        if ((dirtyFlags and 0x140020L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView5, pageLabel)
        }
        if ((dirtyFlags and 0x150000L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView6, pageNumStr)
        }
        if ((dirtyFlags and 0x148000L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                mboundView7.alpha = arrowRightAlpha
            }
        }
        if ((dirtyFlags and 0x140400L) != 0L) {
            mboundView7.isEnabled = arrowRightEnable
        }
        if ((dirtyFlags and 0x140040L) != 0L) {
            pdfPreviewHeavy.isSelected = isHeavyOn
        }
        if ((dirtyFlags and 0x140008L) != 0L) {
            // The heavy option gets both its selected state and its text color, and the light and
            // medium options follow the same pair of writes.
            ViewBindingAdapters.setTextColorRes(targetColor, pdfPreviewHeavy)
        }
        if ((dirtyFlags and 0x141000L) != 0L) {
            pdfPreviewLight.isSelected = isLightOn
        }
        if ((dirtyFlags and 0x160000L) != 0L) {
            ViewBindingAdapters.setTextColorRes(lightTextColor, pdfPreviewLight)
        }
        if ((dirtyFlags and 0x140800L) != 0L) {
            pdfPreviewMedium.isSelected = isMediumOn
        }
        if ((dirtyFlags and 0x142000L) != 0L) {
            ViewBindingAdapters.setTextColorRes(mediumTextColor, pdfPreviewMedium)
        }
        if ((dirtyFlags and 0x140002L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvHorizontallyNum, moveNumText)
        }
        // Text views are set through the stock data binding TextViewBindingAdapter. A null string
        // from a null vm or an empty State is passed on as is.
        if ((dirtyFlags and 0x140001L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvPdfPreviewPaperInfo, paperInfoText)
        }
        if ((dirtyFlags and 0x140010L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvPdfPrintCopies, copyText)
        }
        if ((dirtyFlags and 0x140004L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvPrintRange, rangStr)
        }
        if ((dirtyFlags and 0x140080L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvVerticallyNum, verticalNumStr)
        }
    }

    public companion object {
        /**
         * No included layouts, which is why mapBindings receives null for them.
         */
        private val sIncludes: androidx.databinding.ViewDataBinding.IncludedLayouts? = null
        /**
         * Maps ids of views that carry no binding expressions to slots 25 to 38 of the mapped
         * array, which the superclass constructor reads by those indices. Changing an index here
         * requires changing the matching bindings[n] cast above, or the cast will pick the wrong
         * view.
         */
        private val sViewsWithIds: SparseIntArray? = android.util.SparseIntArray().apply {
            put(R.id.clBackground, 25)
            put(R.id.flPreviewContain, 26)
            put(R.id.ivPageContentEnd, 27)
            put(R.id.tvPreviewPageSize, 28)
            put(R.id.userBannerLayout, 29)
            put(R.id.viewPagerPdfPreview, 30)
            put(R.id.llPageRangeFirstRow, 31)
            put(R.id.llPageRangePosition, 32)
            put(R.id.llPageRangeSelection, 33)
            put(R.id.llPageRangeSecondRow, 34)
            put(R.id.tvPageRangeContent, 35)
            put(R.id.tvPageRangeDomain, 36)
            put(R.id.tvPageRangeTitle, 37)
            put(R.id.vPdfPreviewShadowView, 38)
        }
    }
}
