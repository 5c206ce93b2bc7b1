/*
 * Binds the document preview layout to three inputs: a states object, a presenter and a
 * page-change callback. Setters and State observers set bits in one shared dirty mask, and
 * executeBindings clears that mask under a lock and reads only the State values whose bits are
 * set. It then pushes those values into the matching image, text and ViewPager2 views. Each State
 * is re-registered by slot during a pass, so later changes reach onFieldChange, which marks that
 * slot dirty for the next pass. Fourteen click listeners are built once and all route by numeric
 * id through _internalCallbackOnClick, which looks up the presenter only when a view is tapped.
 */
package com.pelrinia.printer.databinding

import com.pelrinia.printer.R
import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import bindingadapter.ViewBindingAdapters
import callback.ClickCallbackHandler
import callback.ClickCallbackListener
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.base.adapter.MyPagerAdapter
import com.pelrinia.printer.document.ui.DocumentPreviewFragment
import com.pelrinia.printer.document.ui.DocumentPreviewPresenter

/**
 * Each bindings index passed to the base must be the slot where mapBindings stored that view. The
 * 7 is the number of observable slots, matching localFieldId 0 to 6 in onFieldChange and
 * updateRegistration.
 */
class FragmentDocumentPreviewBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentDocumentPreviewBinding(
    bindingComponent,
    root,
    7,
    bindings[23] as ConstraintLayout?,
    bindings[22] as ConstraintLayout?,
    bindings[24] as CardView?,
    bindings[11] as ImageView?,
    bindings[1] as ImageView?,
    bindings[9] as ImageView?,
    bindings[17] as ImageView?,
    bindings[13] as ImageView?,
    bindings[5] as ImageView?,
    bindings[25] as ImageView?,
    bindings[2] as ImageView?,
    bindings[7] as ImageView?,
    bindings[10] as ImageView?,
    bindings[12] as TextView?,
    bindings[18] as TextView?,
    bindings[14] as TextView?,
    bindings[6] as TextView?,
    bindings[16] as TextView?,
    bindings[3] as TextView?,
    bindings[8] as TextView?,
    bindings[19] as TextView?,
    bindings[20] as View?,
    bindings[21] as View?,
    bindings[4] as ViewPager2?
), ClickCallbackHandler {

    /**
     * The 26 is the size of the mapped array and must stay above the highest index used, which is
     * 25, from sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds)
    )

    /**
     * Bits 0x1 to 0x40 each stand for one State slot, 0 to 6, in order. 0x80 marks vm, 0x100 the
     * page callback, 0x200 click, and 0x400 a full invalidate. The mask starts as -1, with every
     * bit set, until init calls invalidateAll, which replaces it with 0x400.
     */
    private var mDirtyFlags: Long = -1L
    /**
     * Holds the callback currently attached to viewPager so the next pager rebind can detach it
     * first; without it, repeated rebinds would stack callbacks on the pager.
     */
    private var mRegisteredPageChangeCallback: DocumentPreviewFragment.PageChangeCallback? = null
    /**
     * The root and the container at index 15 are not exposed by the base binding, so they are kept
     * here; mboundView15 receives click id 12.
     */
    private val mboundView0: ConstraintLayout
    private val mboundView15: ConstraintLayout
    /**
     * Each ClickCallbackListener carries the id given in init and calls back into this handler
     * with it; the field name's number and the id differ, for example mCallback160 uses id 8.
     */
    private val mCallback156: View.OnClickListener?
    private val mCallback164: View.OnClickListener?
    private val mCallback160: View.OnClickListener?
    private val mCallback157: View.OnClickListener?
    private val mCallback153: View.OnClickListener?
    private val mCallback165: View.OnClickListener?
    private val mCallback161: View.OnClickListener?
    private val mCallback158: View.OnClickListener?
    private val mCallback166: View.OnClickListener?
    private val mCallback154: View.OnClickListener?
    private val mCallback162: View.OnClickListener?
    private val mCallback159: View.OnClickListener?
    private val mCallback155: View.OnClickListener?
    private val mCallback163: View.OnClickListener?

    init {
        // Tags are cleared once mapBindings has located the views through them.
        this.ivAll.tag = null
        this.ivBack.tag = null
        this.ivClose.tag = null
        this.ivCurrent.tag = null
        this.ivCustomize.tag = null
        this.ivPage.tag = null
        this.ivPrint.tag = null
        this.ivRange.tag = null
        this.ivSure.tag = null
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.tag = null
        mboundView15 = bindings[15] as ConstraintLayout
        mboundView15.tag = null
        this.tvAll.tag = null
        this.tvCurrent.tag = null
        this.tvCustomize.tag = null
        this.tvPage.tag = null
        this.tvPageNum.tag = null
        this.tvPrint.tag = null
        this.tvRange.tag = null
        this.viewPager.tag = null
        setRootTag(root)
        // listeners
        mCallback156 = ClickCallbackListener(this, 4)
        mCallback164 = ClickCallbackListener(this, 12)
        mCallback160 = ClickCallbackListener(this, 8)
        mCallback157 = ClickCallbackListener(this, 5)
        mCallback153 = ClickCallbackListener(this, 1)
        mCallback165 = ClickCallbackListener(this, 13)
        mCallback161 = ClickCallbackListener(this, 9)
        mCallback158 = ClickCallbackListener(this, 6)
        mCallback166 = ClickCallbackListener(this, 14)
        mCallback154 = ClickCallbackListener(this, 2)
        mCallback162 = ClickCallbackListener(this, 10)
        mCallback159 = ClickCallbackListener(this, 7)
        mCallback155 = ClickCallbackListener(this, 3)
        mCallback163 = ClickCallbackListener(this, 11)
        // invalidate all
        invalidateAll()
    }

    /**
     * Assigning instead of OR-ing drops any pending bits, which loses nothing: 0x400 is part of
     * every mask tested in executeBindings, so the next pass recomputes everything.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x400L
        }
        requestRebind()
    }

    /**
     * Only this binding's own mask is checked, since sIncludes is null and there are no included
     * layouts.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }
    
    /**
     * Only fieldId 0, a change to the whole State, marks the slot; any other fieldId is ignored
     * and returns false, so no rebind is requested.
     */
    private fun onChangeVmCustomizeImg(vmCustomizeImg: State<Int?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
                return true
            }
        }
        return false
    }
    
    private fun onChangeVmPageRangeStr(vmPageRangeStr: State<String?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
                return true
            }
        }
        return false
    }
    
    private fun onChangeVmFragmentList(vmFragmentList: State<List<Fragment>?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
                return true
            }
        }
        return false
    }
    
    private fun onChangeVmAllImg(vmAllImg: State<Int?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
                return true
            }
        }
        return false
    }
    
    private fun onChangeVmPageImg(vmPageImg: State<Int?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
                return true
            }
        }
        return false
    }
    
    private fun onChangeVmPageNumStr(vmPageNumStr: State<String?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
                return true
            }
        }
        return false
    }
    
    private fun onChangeVmCurrentImg(vmCurrentImg: State<Int?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
                return true
            }
        }
        return false
    }
    
    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings: 0 customizeImg
     * (vm.inactiveColorValue), 1 pageRangeStr (vm.pageIndicatorText), 2 fragmentList
     * (vm.contentFragments), 3 allImg (vm.activeColor), 4 pageImg (vm.activeColorValue), 5
     * pageNumStr (vm.pageRange), 6 currentImg (vm.inactiveColor).
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // An unknown localFieldId falls through to false.
        when (localFieldId) {
            0 -> {
                return onChangeVmCustomizeImg(
                    `object` as State<Int?>?,
                    fieldId
                )
            }
            1 -> {
                return onChangeVmPageRangeStr(
                    `object` as State<String?>?,
                    fieldId
                )
            }
            2 -> {
                return onChangeVmFragmentList(
                    `object` as State<List<Fragment>?>?,
                    fieldId
                )
            }
            3 -> {
                return onChangeVmAllImg(
                    `object` as State<Int?>?,
                    fieldId
                )
            }
            4 -> {
                return onChangeVmPageImg(
                    `object` as State<Int?>?,
                    fieldId
                )
            }
            5 -> {
                return onChangeVmPageNumStr(
                    `object` as State<String?>?,
                    fieldId
                )
            }
            6 -> {
                return onChangeVmCurrentImg(
                    `object` as State<Int?>?,
                    fieldId
                )
            }
        }
        return false
    }
    
    /**
     * 45, 27 and 12 are the ids this binding accepts for vm, pageChangeCallback and click. Any
     * other id returns false, telling the caller the variable is not part of this layout.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (45 == variableId) {
            setVm(variable as DocumentPreviewFragment.DocumentPreviewStates?)
        }
        else if (27 == variableId) {
            setPageChangeCallback(variable as DocumentPreviewFragment.PageChangeCallback?)
        }
        else if (12 == variableId) {
            setClick(variable as DocumentPreviewPresenter?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * 0x80 appears in all seven State masks, so a new vm makes every State be re-read and
     * re-registered. A null vm pushes null into each bound view.
     */
    override fun setVm(vm: DocumentPreviewFragment.DocumentPreviewStates?) {
        this.mVm = vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(45)
        super.requestRebind()
    }
    
    /**
     * 0x100 appears only in the pager mask 0x584. Changing the callback alone therefore reruns the
     * pager block, which also builds a new adapter whenever the fragment list is non-empty.
     */
    override fun setPageChangeCallback(pageChangeCallback: DocumentPreviewFragment.PageChangeCallback?) {
        this.mPageChangeCallback = pageChangeCallback
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(27)
        super.requestRebind()
    }
    
    /**
     * 0x200 is in no mask tested by executeBindings, so this pass changes no view. The listeners
     * read mClick at tap time, so a new presenter takes effect on the next tap.
     */
    override fun setClick(click: DocumentPreviewPresenter?) {
        this.mClick = click
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    /**
     * The mask is copied and zeroed inside the lock, so changes that arrive during the pass set
     * fresh bits and cause another pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val vm = this.mVm
        val callbackValue = this.mPageChangeCallback
        var vmCustomizeImgInt1: Int? = null
        var vmPageRangeStrValue: String? = null
        var vmFragmentListValueFragmentList: List<Fragment>? = null
        var vmAllImgInt1: Int? = null
        var vmPageImgInt1: Int? = null
        var vmPageNumStrValue: String? = null
        var vmCurrentImgInt1: Int? = null
        // 0x5ff is every bit except 0x200, so when only click changed, no State is read.
        if (dirtyFlags and 0x5ffL != 0L) do {
            // Worked case: if vm.inactiveColorValue changes, the mask is 0x1. 0x1 and 0x481 is
            // non-zero, so slot 0 is re-read here and ivCustomize gets its image below. Every
            // other State mask ANDed with 0x1 gives 0, so those views stay as they were.
            if (dirtyFlags and 0x481L != 0L) do {
                val vmCustomizeImg = vm?.inactiveColorValue
                // updateRegistration moves slot 0's observer to the State now on vm, so a State
                // from a replaced vm no longer marks this binding dirty.
                updateRegistration(0, vmCustomizeImg)
                vmCustomizeImgInt1 = vmCustomizeImg?.get()
            } while (false)
            if (dirtyFlags and 0x482L != 0L) do {
                val vmPageRangeStr = vm?.pageIndicatorText
                updateRegistration(1, vmPageRangeStr)
                vmPageRangeStrValue = vmPageRangeStr?.get()
            } while (false)
            if (dirtyFlags and 0x584L != 0L) do {
                val vmFragmentList = vm?.contentFragments
                updateRegistration(2, vmFragmentList)
                vmFragmentListValueFragmentList = vmFragmentList?.get()
            } while (false)
            if (dirtyFlags and 0x488L != 0L) do {
                val vmAllImg = vm?.activeColor
                updateRegistration(3, vmAllImg)
                vmAllImgInt1 = vmAllImg?.get()
            } while (false)
            if (dirtyFlags and 0x490L != 0L) do {
                val vmPageImg = vm?.activeColorValue
                updateRegistration(4, vmPageImg)
                vmPageImgInt1 = vmPageImg?.get()
            } while (false)
            if (dirtyFlags and 0x4a0L != 0L) do {
                val vmPageNumStr = vm?.pageRange
                updateRegistration(5, vmPageNumStr)
                vmPageNumStrValue = vmPageNumStr?.get()
            } while (false)
            if (dirtyFlags and 0x4c0L != 0L) do {
                val vmCurrentImg = vm?.inactiveColor
                updateRegistration(6, vmCurrentImg)
                vmCurrentImgInt1 = vmCurrentImg?.get()
            } while (false)
        } while (false)
        // 0x584 combines invalidate, callback, vm and the fragment list slot; these are the only
        // changes that reach the pager block.
        val bindingAllValueFragmentList = dirtyFlags and 0x584L
        // Click wiring happens only when 0x400 is set, which the constructor's invalidateAll
        // guarantees for the first pass.
        if (dirtyFlags and 0x400L != 0L) do {
            ViewBindingAdapters.bindClick(
                this.mCallback160,
                this.ivAll
            )
            ViewBindingAdapters.setupBackView(
                this.ivBack
            )
            ViewBindingAdapters.bindClick(
                this.mCallback153,
                this.ivBack
            )
            ViewBindingAdapters.bindClick(
                this.mCallback158,
                this.ivClose
            )
            ViewBindingAdapters.bindClick(
                this.mCallback165,
                this.ivCurrent
            )
            ViewBindingAdapters.bindClick(
                this.mCallback162,
                this.ivCustomize
            )
            ViewBindingAdapters.bindClick(
                this.mCallback154,
                this.ivPrint
            )
            ViewBindingAdapters.bindClick(
                this.mCallback156,
                this.ivRange
            )
            ViewBindingAdapters.bindClick(
                this.mCallback159,
                this.ivSure
            )
            ViewBindingAdapters.bindClick(
                this.mCallback164,
                this.mboundView15
            )
            ViewBindingAdapters.bindClick(
                this.mCallback161,
                this.tvAll
            )
            ViewBindingAdapters.bindClick(
                this.mCallback166,
                this.tvCurrent
            )
            ViewBindingAdapters.bindClick(
                this.mCallback163,
                this.tvCustomize
            )
            ViewBindingAdapters.bindClick(
                this.mCallback155,
                this.tvPrint
            )
            ViewBindingAdapters.bindClick(
                this.mCallback157,
                this.tvRange
            )
        } while (false)
        // Each image and text update uses the same mask as the State read above it, so a view is
        // touched only when its own value or vm changed, or on a full invalidate.
        if (dirtyFlags and 0x488L != 0L) do {
            ViewBindingAdapters.bindImageResource(
                this.ivAll,
                vmAllImgInt1
            )
        } while (false)
        if (dirtyFlags and 0x4c0L != 0L) do {
            ViewBindingAdapters.bindImageResource(
                this.ivCurrent,
                vmCurrentImgInt1
            )
        } while (false)
        if (dirtyFlags and 0x481L != 0L) do {
            ViewBindingAdapters.bindImageResource(
                this.ivCustomize,
                vmCustomizeImgInt1
            )
        } while (false)
        if (dirtyFlags and 0x490L != 0L) do {
            ViewBindingAdapters.bindImageResource(
                this.ivPage,
                vmPageImgInt1
            )
        } while (false)
        if (dirtyFlags and 0x482L != 0L) do {
            TextViewBindingAdapter.setText(
                this.tvPage,
                vmPageRangeStrValue
            )
        } while (false)
        if (dirtyFlags and 0x4a0L != 0L) do {
            TextViewBindingAdapter.setText(
                this.tvPageNum,
                vmPageNumStrValue
            )
        } while (false)
        // A null or empty list leaves the existing adapter and callback registration untouched.
        // Each non-empty pass builds a new MyPagerAdapter from the pager's context. That context
        // must be a FragmentActivity, or the cast throws ClassCastException.
        if (bindingAllValueFragmentList != 0L) do {
            val viewPager: ViewPager2 = this.viewPager
            val fragmentList = vmFragmentListValueFragmentList
            if (fragmentList != null && !fragmentList.isEmpty()) {
                val context: Context = viewPager.context
                val activity = context as FragmentActivity
                val cacheAdapterPagerAdapter = MyPagerAdapter(activity)
                cacheAdapterPagerAdapter.fragments = ArrayList()
                cacheAdapterPagerAdapter.fragments = fragmentList
                viewPager.adapter = cacheAdapterPagerAdapter
                viewPager.isUserInputEnabled = true
                // Detaching the previous callback before attaching the current one keeps at most
                // one callback from this binding on the pager; a null callbackValue only removes
                // the old one.
                val previousCallback = mRegisteredPageChangeCallback
                if (previousCallback != null) {
                    viewPager.unregisterOnPageChangeCallback(previousCallback)
                }
                if (callbackValue != null) {
                    viewPager.registerOnPageChangeCallback(callbackValue)
                }
                // The value is recorded even when null, so a later pass does not try to detach a
                // callback that was already removed.
                mRegisteredPageChangeCallback = callbackValue
            }
        } while (false)
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts?
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * These views have ids but no binding expressions; mapBindings finds them by id and stores
         * them at indexes 19 to 25, which the base-constructor call reads.
         */
        init {
            sIncludes = null
            sViewsWithIds.put(R.id.tvTotal, 19)
            sViewsWithIds.put(R.id.viewBgShade, 20)
            sViewsWithIds.put(R.id.viewBg2, 21)
            sViewsWithIds.put(R.id.clPrintRange, 22)
            sViewsWithIds.put(R.id.clPageNum, 23)
            sViewsWithIds.put(R.id.cvPreview, 24)
            sViewsWithIds.put(R.id.ivPreview, 25)
        }
    }

    /**
     * Ids map as follows: 1 is ivBack, 2 and 3 are ivPrint and tvPrint, 4 and 5 are ivRange and
     * tvRange, 6 is ivClose, 7 is ivSure, 8 and 9 are ivAll and tvAll, 10 to 12 are ivCustomize,
     * tvCustomize and mboundView15, and 13 and 14 are ivCurrent and tvCurrent. Every case reads
     * mClick at tap time, so a tap does nothing while no presenter is set.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        when(sourceId) {
            1 -> {
                val click = mClick
                if (click != null) {
                    click.backClick()
                }
            }
            2 -> {
                val click = mClick
                if (click != null) {
                    click.previewClick()
                }
            }
            3 -> {
                val click = mClick
                if (click != null) {
                    click.previewClick()
                }
            }
            4 -> {
                val click = mClick
                if (click != null) {
                    click.syncPreviewInput()
                }
            }
            5 -> {
                val click = mClick
                if (click != null) {
                    click.syncPreviewInput()
                }
            }
            6 -> {
                val click = mClick
                if (click != null) {
                    click.syncPreviewInput()
                }
            }
            // Confirms the page range. Both the copy below and the two calls that follow go
            // through click.fragment, not through vm.
            7 -> {
                val click = mClick
                if (click != null) {
                    val fragment = click.fragment
                    // A null totalPages counts as 0. For 0, 1 or 2, printPageRange is copied into
                    // pageRange. Any other value leaves pageRange as it is, but the color refresh
                    // and showPageNumber still run.
                    val mode = fragment.mStates.totalPages.get() ?: 0
                    if (mode != 0 && mode != 1) {
                        if (mode == 2) {
                            fragment.mStates.pageRange.set(fragment.printPageRange)
                        }
                    } else {
                        fragment.mStates.pageRange.set(fragment.printPageRange)
                    }
                    // Runs after the copy, so the refresh happens once pageRange holds the
                    // confirmed text.
                    DocumentPreviewFragment.updatePageRangeColor(fragment)
                    fragment.showPageNumber()
                }
            }
            // Taps map to modes as follows: the all pair passes 0, the customize views pass 2 and
            // the current pair pass 1.
            8 -> {
                val click = mClick
                if (click != null) {
                    click.onModeChanged(0)
                }
            }
            9 -> {
                val click = mClick
                if (click != null) {
                    click.onModeChanged(0)
                }
            }
            10 -> {
                val click = mClick
                if (click != null) {
                    click.onModeChanged(2)
                }
            }
            11 -> {
                val click = mClick
                if (click != null) {
                    click.onModeChanged(2)
                }
            }
            12 -> {
                val click = mClick
                if (click != null) {
                    click.onModeChanged(2)
                }
            }
            13 -> {
                val click = mClick
                if (click != null) {
                    click.onModeChanged(1)
                }
            }
            14 -> {
                val click = mClick
                if (click != null) {
                    click.onModeChanged(1)
                }
            }
        }
    }
}
