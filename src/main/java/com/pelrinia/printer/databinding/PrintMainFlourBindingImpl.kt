/*
 * Binds the print main screen's layout to a PrintMainStates view model, a set of listener
 * variables and a click proxy, and keeps the views in step with them. Each setter and each
 * observable State change sets a bit in mDirtyFlags and asks for a rebind. executeBindings later
 * snapshots and clears those bits, then touches only the views whose mask matches. The view
 * model's six State fields are watched through registration slots 0 to 5, and onFieldChange maps
 * each slot back to its bit. Six click listeners share one handler, _internalCallbackOnClick,
 * which picks its action from the source id each listener was built with.
 */
package com.pelrinia.printer.databinding

import com.pelrinia.printer.R
import com.pelrinia.printer.label.ui.LabelRecordActivity
import banner.BannerBindingAdapter
import bindingadapter.RecyclerBindingAdapter
import bindingadapter.ViewBindingAdapters

import android.util.SparseIntArray
import android.view.View

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.begin.ui.MainActivity
import com.pelrinia.printer.flour.ui.PdfPrintActivity
import com.pelrinia.printer.retrofit.bean.response.BannerResponse

import callback.ClickCallbackHandler
import callback.ClickCallbackListener

/**
 * The 6 passed to the superclass is the number of observable registration slots, matching the
 * State fields watched as ids 0 to 5. Each bindings index picks out the view stored in the
 * superclass field at that argument position, so the index order here must agree with the layout
 * mapping.
 */
class PrintMainFlourBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : PrintMainFlourBinding(bindingComponent, root, 6
        , bindings[1] as com.zhpan.bannerview.BannerViewPager?
        , bindings[5] as androidx.cardview.widget.CardView?
        , bindings[17] as com.scwang.smart.refresh.header.ClassicsHeader?
        , bindings[14] as android.widget.ImageView?
        , bindings[15] as android.widget.ImageView?
        , bindings[16] as android.widget.ImageView?
        , bindings[12] as android.widget.ImageView?
        , bindings[9] as android.widget.ImageView?
        , bindings[2] as androidx.cardview.widget.CardView?
        , bindings[3] as androidx.cardview.widget.CardView?
        , bindings[4] as androidx.cardview.widget.CardView?
        , bindings[10] as com.scwang.smart.refresh.layout.SmartRefreshLayout?
        , bindings[13] as android.widget.TextView?
        , bindings[6] as android.widget.TextView?
        ), ClickCallbackHandler {
    // dirty flag
    private var mDirtyFlags: Long = -1L
    /* flag mapping
        flag 0 (0x1L): vm.bannerList
        flag 1 (0x2L): vm.isRecord
        flag 2 (0x4L): vm.printHistoryBg
        flag 3 (0x8L): vm.myTemplateTextColor
        flag 4 (0x10L): vm.printHistoryTextColor
        flag 5 (0x20L): vm.myTemplateBg
        flag 6 (0x40L): vm
        flag 7 (0x80L): loadMoreListener
        flag 8 (0x100L): adapter
        flag 9 (0x200L): refreshListener
        flag 10 (0x400L): pageClickListener
        flag 11 (0x800L): click
        flag 12 (0x1000L): invalidate all
    flag mapping end*/

    // views
    private val mboundView0: androidx.constraintlayout.widget.ConstraintLayout
    /**
     * Views that have bindings but no field on the superclass are kept here, taken from bindings
     * slots 11, 7 and 8 along with the root at slot 0.
     */
    private val mboundView11: androidx.recyclerview.widget.RecyclerView
    private val mboundView7: androidx.cardview.widget.CardView
    private val mboundView8: android.widget.TextView
    // listeners
    private val mCallback342: View.OnClickListener?
    private val mCallback343: View.OnClickListener?
    private val mCallback339: View.OnClickListener?
    private val mCallback344: View.OnClickListener?
    private val mCallback340: View.OnClickListener?
    private val mCallback341: View.OnClickListener?

    constructor(bindingComponent: DataBindingComponent?, root: View): this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds))

    /**
     * Runs as part of the primary constructor, so bindings is still in scope. Each mapped view's
     * tag is set to null once it has been found, the root is tagged with this binding, and
     * invalidateAll queues the first full bind.
     */
    init {
        this.bannerViewLabel.setTag(null)
        this.cvTemplate.setTag(null)
        this.ivEmpty.setTag(null)
        this.ivMore.setTag(null)
        this.lyCreateLabel.setTag(null)
        this.lyPdf.setTag(null)
        this.lyPicture.setTag(null)
        this.mboundView0 = bindings[0] as androidx.constraintlayout.widget.ConstraintLayout
        this.mboundView0.setTag(null)
        this.mboundView11 = bindings[11] as androidx.recyclerview.widget.RecyclerView
        this.mboundView11.setTag(null)
        this.mboundView7 = bindings[7] as androidx.cardview.widget.CardView
        this.mboundView7.setTag(null)
        this.mboundView8 = bindings[8] as android.widget.TextView
        this.mboundView8.setTag(null)
        this.refreshLayout.setTag(null)
        this.tvEmpty.setTag(null)
        this.tvTemplate.setTag(null)
        setRootTag(root)
        // listeners
        mCallback342 = ClickCallbackListener(this, 4)
        // Each listener carries the source id that _internalCallbackOnClick switches on: 1
        // lyCreateLabel, 2 lyPdf, 3 lyPicture, 4 cvTemplate, 5 mboundView7, 6 ivMore, as wired in
        // executeBindings.
        mCallback343 = ClickCallbackListener(this, 5)
        mCallback339 = ClickCallbackListener(this, 1)
        mCallback344 = ClickCallbackListener(this, 6)
        mCallback340 = ClickCallbackListener(this, 2)
        mCallback341 = ClickCallbackListener(this, 3)
        invalidateAll()
    }

    /**
     * Replaces the flags with bit 12 alone rather than ORing it in, which also overwrites the
     * starting value of -1. Every mask in executeBindings includes 0x1000, so that one bit makes
     * the next pass refresh every view and attach the click listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L
        }
        requestRebind()
    }

    /**
     * Any dirty bit still set, whether from a setter, a State change or invalidateAll, counts as a
     * pending binding. The lock pairs with the one in executeBindings that clears the flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Dispatches by variable id: 45 vm, 24 loadMoreListener, 1 adapter, 32 refreshListener, 28
     * pageClickListener, 12 click. An unknown id leaves everything untouched and returns false, so
     * the caller knows this binding has no such variable; a value of the wrong type for a known id
     * fails the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            45 -> {
                setVm(variable as com.pelrinia.printer.diy.ui.PrintMainFragment.PrintMainStates?)
            }
            24 -> {
                setLoadMoreListener(variable as com.pelrinia.printer.diy.ui.LoadMoreListener?)
            }
            1 -> {
                setAdapter(variable as com.pelrinia.printer.diy.adapter.LabelRecordAdapter?)
            }
            32 -> {
                setRefreshListener(variable as com.pelrinia.printer.diy.ui.RefreshListener?)
            }
            28 -> {
                setPageClickListener(variable as com.pelrinia.printer.diy.ui.PageClickListener?)
            }
            12 -> {
                setClick(variable as com.pelrinia.printer.diy.ui.PrintMainClickProxy?)
            }
            else -> variableSet = false
        }
        return variableSet
    }

    /**
     * Every setter follows the same order: store the value, set its bit (here 0x40) under the
     * lock, notify observers of the variable id, then request a rebind. Bit 0x40 is in all six
     * masks for the view model's State fields, so a new view model makes each of them be re-read
     * and re-registered.
     */
    override fun setVm(Vm: com.pelrinia.printer.diy.ui.PrintMainFragment.PrintMainStates?) {
        this.mVm = Vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(45)
        super.requestRebind()
    }
    override fun setLoadMoreListener(LoadMoreListener: com.pelrinia.printer.diy.ui.LoadMoreListener?) {
        this.mLoadMoreListener = LoadMoreListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(24)
        super.requestRebind()
    }
    override fun setAdapter(Adapter: com.pelrinia.printer.diy.adapter.LabelRecordAdapter?) {
        this.mAdapter = Adapter
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }
    override fun setRefreshListener(RefreshListener: com.pelrinia.printer.diy.ui.RefreshListener?) {
        this.mRefreshListener = RefreshListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200L
        }
        notifyPropertyChanged(32)
        super.requestRebind()
    }
    override fun setPageClickListener(PageClickListener: com.pelrinia.printer.diy.ui.PageClickListener?) {
        this.mPageClickListener = PageClickListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x400L
        }
        notifyPropertyChanged(28)
        super.requestRebind()
    }
    /**
     * setClick's bit 0x800 appears in no mask of executeBindings. The click handler reads mClick
     * at click time, so a new proxy takes effect on the next click without any view update.
     */
    override fun setClick(Click: com.pelrinia.printer.diy.ui.PrintMainClickProxy?) {
        this.mClick = Click
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x800L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings, and slot n sets
     * bit 1 shl n; for example, slot 4 (printHistoryTextColor) sets 0x10. Returning true lets the
     * library request a rebind, while an unmatched slot returns false.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeVmBannerList(obj as State<List<BannerResponse.Data>>?, fieldId)
            1 -> return onChangeVmIsRecord(obj as State<Boolean>?, fieldId)
            2 -> return onChangeVmPrintHistoryBg(obj as State<Int>?, fieldId)
            3 -> return onChangeVmMyTemplateTextColor(obj as State<Int>?, fieldId)
            4 -> return onChangeVmPrintHistoryTextColor(obj as State<Int>?, fieldId)
            5 -> return onChangeVmMyTemplateBg(obj as State<Int>?, fieldId)
        }
        return false
    }
    /**
     * Only fieldId 0, the State's whole-value change, marks the list dirty; any other field id
     * returns false and causes no rebind. The same rule holds for the five helpers below.
     */
    private fun onChangeVmBannerList(vmBannerList: State<List<BannerResponse.Data>>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }
    private fun onChangeVmIsRecord(vmIsRecord: State<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }
    private fun onChangeVmMyTemplateBg(vmMyTemplateBg: State<Int>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }
    private fun onChangeVmMyTemplateTextColor(vmMyTemplateTextColor: State<Int>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }
    private fun onChangeVmPrintHistoryBg(vmPrintHistoryBg: State<Int>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }
    private fun onChangeVmPrintHistoryTextColor(vmPrintHistoryTextColor: State<Int>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    /**
     * Copies and clears the flags inside the lock, so a change that arrives while views are being
     * updated sets fresh bits and is handled by the next pass rather than lost. Values are first
     * read into locals, then applied to views in a second phase.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // localize variables for thread safety
        // vm.bannerList.get()
        var vmBannerListGet: List<BannerResponse.Data?>? = null
        // !vm.bannerList.empty
        var vmBannerListNotEmpty: Boolean = false
        // androidx.databinding.ViewDataBinding.safeUnbox(vm.isRecord)
        var androidxDatabindingViewDataBindingSafeUnboxVmIsRecord1 = false
        // androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(vm.isRecord))
        var androidxDatabindingViewDataBindingSafeUnboxVmIsRecordNot = false
        var androidxDatabindingViewDataBindingSafeUnboxVmPrintHistoryBg: Int = 0
        var androidxDatabindingViewDataBindingSafeUnboxVmMyTemplateTextColor: Int = 0
        var androidxDatabindingViewDataBindingSafeUnboxVmPrintHistoryTextColor: Int = 0
        var androidxDatabindingViewDataBindingSafeUnboxVmMyTemplateBg: Int = 0
        // Variables are read once into locals so that a setter called on another thread cannot
        // swap them in the middle of a pass.
        val vm = mVm
        val loadMoreListener = mLoadMoreListener
        val adapter = mAdapter
        val refreshListener = mRefreshListener
        val pageClickListener = mPageClickListener

        // 0x107f covers invalidate-all, the vm bit and the six State bits, so a pass caused only
        // by a listener or adapter change skips reading the view model.
        if ((dirtyFlags and 0x107fL) != 0L) {
            // Each mask here is bit 12 plus the vm bit plus one State bit. For example, a change
            // to isRecord alone (0x2) gives 0x2 and 0x1041 = 0, so the banner list is neither read
            // nor re-registered.
            if ((dirtyFlags and 0x1041L) != 0L) {
                // read vm.bannerList
                val vmBannerList = vm?.bannerList
                // Registering a null State, as when vm is null, drops the listener in slot 0. A
                // list with entries makes vmBannerListNotEmpty true and an empty list makes it
                // false; that value drives the banner's visibility below.
                updateRegistration(0, vmBannerList)
                // read vm.bannerList.get()
                vmBannerListGet = vmBannerList?.get()
                // read !vm.bannerList.empty
                vmBannerListNotEmpty = !(vmBannerListGet?.isEmpty() ?: false)
            }
            if ((dirtyFlags and 0x1042L) != 0L) {
                // read vm.isRecord
                val vmIsRecord1 = vm?.isRecord
                // safeUnbox turns a null State value into false, so with no vm, ivEmpty and
                // tvEmpty get false and refreshLayout gets true.
                updateRegistration(1, vmIsRecord1)
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isRecord)
                androidxDatabindingViewDataBindingSafeUnboxVmIsRecord1 = ViewDataBinding.safeUnbox(vmIsRecord1?.get())
                // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(vm.isRecord))
                androidxDatabindingViewDataBindingSafeUnboxVmIsRecordNot = ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxVmIsRecord1)
            }
            if ((dirtyFlags and 0x1044L) != 0L) {
                // read vm.printHistoryBg
                val vmPrintHistoryBg = vm?.printHistoryBg
                updateRegistration(2, vmPrintHistoryBg)
                // The same null rule gives 0 for each Int read. The background Ints are later
                // resolved as color resource ids through the view's context, and the text color
                // Ints are passed to setTextColor as they are.
                androidxDatabindingViewDataBindingSafeUnboxVmPrintHistoryBg = ViewDataBinding.safeUnbox(vmPrintHistoryBg?.get())
            }
            if ((dirtyFlags and 0x1048L) != 0L) {
                // read vm.myTemplateTextColor
                val vmMyTemplateTextColor = vm?.myTemplateTextColor
                updateRegistration(3, vmMyTemplateTextColor)
                androidxDatabindingViewDataBindingSafeUnboxVmMyTemplateTextColor = ViewDataBinding.safeUnbox(vmMyTemplateTextColor?.get())
            }
            if ((dirtyFlags and 0x1050L) != 0L) {
                // read vm.printHistoryTextColor
                val vmPrintHistoryTextColor = vm?.printHistoryTextColor
                updateRegistration(4, vmPrintHistoryTextColor)
                androidxDatabindingViewDataBindingSafeUnboxVmPrintHistoryTextColor = ViewDataBinding.safeUnbox(vmPrintHistoryTextColor?.get())
            }
            if ((dirtyFlags and 0x1060L) != 0L) {
                // read vm.myTemplateBg
                val vmMyTemplateBg = vm?.myTemplateBg
                updateRegistration(5, vmMyTemplateBg)
                androidxDatabindingViewDataBindingSafeUnboxVmMyTemplateBg = ViewDataBinding.safeUnbox(vmMyTemplateBg?.get())
            }
        }
        // This second phase applies only the values whose bits are set. A local whose reading
        // block was skipped keeps its default, which is why each mask here matches the one that
        // filled its local.
        if ((dirtyFlags and 0x1041L) != 0L) {
            BannerBindingAdapter.setBannerList(this.bannerViewLabel, vmBannerListGet)
            ViewBindingAdapters.setVisibility(this.bannerViewLabel, vmBannerListNotEmpty)
        }
        // The page click listener has no State behind it, so it refreshes only on its own bit
        // 0x400 or on invalidate-all.
        if ((dirtyFlags and 0x1400L) != 0L) {
            BannerBindingAdapter.setPageClickListener(this.bannerViewLabel, pageClickListener)
        }
        if ((dirtyFlags and 0x1060L) != 0L) {
            // myTemplateBg is read as a color resource id and resolved with the card's own context
            // before being set as its background.
            this.cvTemplate.setCardBackgroundColor(this.cvTemplate.context.getColor(androidxDatabindingViewDataBindingSafeUnboxVmMyTemplateBg))
        }
        // The click listener objects are fixed for the life of the binding, so they are attached
        // only on a full invalidation, never on ordinary variable changes.
        if ((dirtyFlags and 0x1000L) != 0L) {
            ViewBindingAdapters.clickWithTrigger(mCallback342, this.cvTemplate)
            ViewBindingAdapters.clickWithTrigger(mCallback344, this.ivMore)
            ViewBindingAdapters.clickWithTrigger(mCallback339, this.lyCreateLabel)
            ViewBindingAdapters.clickWithTrigger(mCallback340, this.lyPdf)
            ViewBindingAdapters.clickWithTrigger(mCallback341, this.lyPicture)
            ViewBindingAdapters.clickWithTrigger(mCallback343, this.mboundView7)
        }
        // ivEmpty and tvEmpty get the isRecord value and refreshLayout gets its negation, so the
        // two groups always receive opposite values.
        if ((dirtyFlags and 0x1042L) != 0L) {
            ViewBindingAdapters.setVisibility(this.ivEmpty, androidxDatabindingViewDataBindingSafeUnboxVmIsRecord1)
            ViewBindingAdapters.setVisibility(this.refreshLayout, androidxDatabindingViewDataBindingSafeUnboxVmIsRecordNot)
            ViewBindingAdapters.setVisibility(this.tvEmpty, androidxDatabindingViewDataBindingSafeUnboxVmIsRecord1)
        }
        if ((dirtyFlags and 0x1100L) != 0L) {
            // Rebinds the recycler at slot 11 whenever the adapter variable is set, passing
            // whatever adapter was given, null included.
            RecyclerBindingAdapter.bindAdapter(this.mboundView11, adapter, 2)
        }
        if ((dirtyFlags and 0x1044L) != 0L) {
            // mboundView7 takes its background from printHistoryBg, resolved as a color resource
            // id the same way as cvTemplate's.
            this.mboundView7.setCardBackgroundColor(this.mboundView7.context.getColor(androidxDatabindingViewDataBindingSafeUnboxVmPrintHistoryBg))
        }
        if ((dirtyFlags and 0x1050L) != 0L) {
            ViewBindingAdapters.setTextColor(androidxDatabindingViewDataBindingSafeUnboxVmPrintHistoryTextColor, this.mboundView8)
        }
        // Both SmartRefreshLayout listeners are set directly on refreshLayout, each gated on its
        // own bit, so a change to one leaves the other alone.
        if ((dirtyFlags and 0x1080L) != 0L) {
            this.refreshLayout.setOnLoadMoreListener(loadMoreListener)
        }
        if ((dirtyFlags and 0x1200L) != 0L) {
            this.refreshLayout.setOnRefreshListener(refreshListener)
        }
        if ((dirtyFlags and 0x1048L) != 0L) {
            ViewBindingAdapters.setTextColor(androidxDatabindingViewDataBindingSafeUnboxVmMyTemplateTextColor, this.tvTemplate)
        }
    }

    /**
     * Invoked through ClickCallbackListener with the id it was built with. mClick is read once so
     * every branch sees the same proxy, and a null proxy makes any click do nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: android.view.View?) {
        // localize variables for thread safety
        val mClick = mClick

        when(sourceId)
        {
            // From lyCreateLabel; acts only when the fragment's activity is a MainActivity, so in
            // any other host the click is ignored.
            1 -> {
                // click != null
                if (mClick != null) {
                    // click.fragment
                    val fragment = mClick.fragment
                    // fragment.getActivity() instanceof MainActivity
                    val activityMainActivity = fragment.activity is MainActivity
                    if (activityMainActivity) {
                        // fragment.getActivity()
                        val fragmentActivity = fragment.activity
                        // fragment.getActivity() as MainActivity
                        val activityMainActivity1 = fragmentActivity as MainActivity
                        activityMainActivity1.onAddClick()
                    }
                }
            }
            // From lyPdf; requireActivity throws IllegalStateException if the fragment is not
            // attached, and PdfPrintActivity is started with a plain explicit intent carrying no
            // extras.
            2 -> {
                // click != null
                if (mClick != null) {
                    // PdfPrintActivity.requestCode
                    val pdfPrintActivityRequestCode = PdfPrintActivity.requestCode
                    // click.fragment
                    val fragment1 = mClick.fragment
                    // fragment.requireActivity()
                    val fragmentRequireActivity = fragment1.requireActivity()
                    fragmentRequireActivity.startActivity(android.content.Intent(fragmentRequireActivity, PdfPrintActivity::class.java))
                }
            }
            // From lyPicture; hands the click straight to the proxy's imgClick.
            3 -> {
                // click != null
                if (mClick != null) {
                mClick.imgClick()
                }
            }
            // Ids 4 and 5 come from cvTemplate and mboundView7 and call selectModeZero and
            // selectModeOne on the proxy. These are the two cards whose colors this binding sets
            // from the view model.
            4 -> {
                // click != null
                if (mClick != null) {
                mClick.selectModeZero()
                }
            }
            5 -> {
                // click != null
                if (mClick != null) {
                mClick.selectModeOne()
                }
            }
            // From ivMore; opens LabelRecordActivity through ViewUtils from the fragment's
            // activity, with the same attached-fragment requirement as id 2.
            6 -> {
                // click != null
                if (mClick != null) {
                    // click.fragment
                    val fragment2 = mClick.fragment
                    // fragment.requireActivity()
                    val fragmentRequireActivity1 = fragment2.requireActivity()
                    com.pelrinia.printer.util.ViewUtils.startActivity(fragmentRequireActivity1, LabelRecordActivity::class.java)
                }
            }
        }
    }

    companion object {
        /**
         * sIncludes stays null because no included layouts are mapped. sViewsWithIds maps layout
         * view ids with no binding expression to slots 14 to 17 of the bindings array, which holds
         * 18 entries (0 to 17) as sized in the secondary constructor.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.ivCreateLabel, 14)
            sViewsWithIds.put(R.id.ivPdf, 15)
            sViewsWithIds.put(R.id.ivPicture, 16)
            sViewsWithIds.put(R.id.header, 17)
        }
    }
}
