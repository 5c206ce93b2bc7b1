/*
 * Connects a label home-screen layout to a view-state object, five listeners and a click proxy.
 * Each setter stores its value, sets one bit in mDirtyFlags and asks for a rebind. Each of the six
 * observable State fields of the view state reports changes through onFieldChange, which sets one
 * of the bits 0x1 to 0x20. executeBindings takes and clears those bits under a lock, reads only
 * the State values whose bits are set, and pushes them into the banner, visibility, adapter,
 * refresh and colour adapters. Six views share click listeners that route back through
 * _internalCallbackOnClick to the proxy set with setClick.
 */
package com.pelrinia.printer.databinding

import com.pelrinia.printer.R
import bindingadapter.RecyclerBindingAdapter
import bindingadapter.ViewBindingAdapters
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import banner.BannerBindingAdapter
import callback.ClickCallbackHandler
import callback.ClickCallbackListener
import com.kunminx.architecture.ui.state.State
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zhpan.bannerview.BannerViewPager
import com.pelrinia.printer.diy.adapter.LabelRecordAdapter
import com.pelrinia.printer.diy.ui.LoadMoreListener
import com.pelrinia.printer.diy.ui.PageClickListener
import com.pelrinia.printer.diy.ui.PrintMainClickProxy
import com.pelrinia.printer.diy.ui.PrintMainFragment
import com.pelrinia.printer.diy.ui.RefreshListener
import com.pelrinia.printer.label.ui.LabelRecordActivity
import com.pelrinia.printer.retrofit.bean.response.BannerResponse
import com.pelrinia.printer.util.ViewUtils

class PrintMainLabelBindingImpl : PrintMainLabelBinding, ClickCallbackHandler {

    /**
     * Pending-change bits, read and written only under synchronized(this): 0x1 to 0x20 for the six
     * State slots 0 to 5, 0x40 for vm, 0x80 for loadMoreListener, 0x100 for adapter, 0x200 for
     * refreshListener, 0x400 for pageClickListener, 0x800 for click, and 0x1000 for a full rebind.
     * The starting -1 is replaced by invalidateAll at the end of the constructor.
     */
    private var mDirtyFlags: Long = -1L

    /**
     * Root view at index 0 of the mapped bindings array, kept here because it is not among the
     * views handed to the superclass.
     */
    private val mboundView0: ConstraintLayout

    /**
     * List view at index 9. It gets the record adapter in executeBindings whenever bit 0x100 or
     * 0x1000 is set.
     */
    private val mboundView9: RecyclerView

    /**
     * Each listener wraps this binding with a source id from 1 to 6, and _internalCallbackOnClick
     * switches on that id. They are built once in the constructor and attached to their views only
     * when the full-rebind bit 0x1000 is set.
     */
    private val mCallback148: View.OnClickListener?

    private val mCallback144: View.OnClickListener?

    private val mCallback145: View.OnClickListener?

    private val mCallback146: View.OnClickListener?

    private val mCallback147: View.OnClickListener?

    private val mCallback143: View.OnClickListener?

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            20,
            sIncludes,
            sViewsWithIds
        )
    ) {}

    /**
     * mapBindings fills an array of 20 views. Indexes 1 to 19 go to the superclass in a fixed
     * order, while 0 and 9 are kept in this class. Indexes 12 to 19 come from sViewsWithIds, so
     * each cast here must match the index given to that id. The 6 matches the observation slots 0
     * to 5 used by updateRegistration and onFieldChange.
     */
    private constructor(`_bindingComponent`: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(
            `_bindingComponent`,
            root,
            6,
            bindings[1] as BannerViewPager,
            bindings[2] as ConstraintLayout,
            bindings[3] as ConstraintLayout,
            bindings[19] as ClassicsHeader,
            bindings[18] as ImageView,
            bindings[10] as ImageView,
            bindings[12] as ImageView,
            bindings[14] as ImageView,
            bindings[15] as ImageView,
            bindings[17] as ImageView,
            bindings[7] as ImageView,
            bindings[8] as SmartRefreshLayout,
            bindings[11] as TextView,
            bindings[13] as TextView,
            bindings[16] as TextView,
            bindings[6] as TextView,
            bindings[4] as TextView,
            bindings[5] as TextView
        ) {
        // The tags are cleared on the views that were mapped through their tags; the views found
        // through sViewsWithIds are left alone.
        this.bannerViewLabel.setTag(null)
        this.clLabelFunction1.setTag(null)
        this.clLabelFunction2.setTag(null)
        this.ivEmpty.setTag(null)
        this.ivMore.setTag(null)
        this.mboundView0 = bindings[0] as ConstraintLayout
        this.mboundView0.setTag(null)
        this.mboundView9 = bindings[9] as RecyclerView
        this.mboundView9.setTag(null)
        this.refreshLayout.setTag(null)
        this.tvEmpty.setTag(null)
        this.tvMore.setTag(null)
        this.tvMyTemplate.setTag(null)
        this.tvPrintRecord.setTag(null)
        // Associates the root view with this binding so the binding can be found from the view.
        setRootTag(root)
        // listeners
        mCallback148 = ClickCallbackListener(
            this,
            6
        )
        // The ids chosen here decide which branch runs on a click. For example, clLabelFunction2
        // gets mCallback144, which carries id 2, so a click on it calls scanCode.
        mCallback144 = ClickCallbackListener(
            this,
            2
        )
        mCallback145 = ClickCallbackListener(
            this,
            3
        )
        mCallback146 = ClickCallbackListener(
            this,
            4
        )
        mCallback147 = ClickCallbackListener(
            this,
            5
        )
        mCallback143 = ClickCallbackListener(
            this,
            1
        )
        // This runs last, so all six listeners exist before the first executeBindings attaches
        // them under bit 0x1000.
        invalidateAll()
    }

    /**
     * This assigns rather than ORs. 0x1000 is part of every mask tested in executeBindings, so the
     * next pass reapplies every value and listener.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1000
        }
        requestRebind()
    }

    /**
     * Any set bit, including one for a field or listener that did not change on screen, counts as
     * pending.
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
     * Dispatches on the variable id to the matching typed setter. An unknown id returns false and
     * changes nothing. A value of the wrong type makes the cast throw ClassCastException.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (45 == variableId) {
            setVm(variable as PrintMainFragment.PrintMainStates?)
        } else if (24 == variableId) {
            setLoadMoreListener(variable as LoadMoreListener?)
        } else if (1 == variableId) {
            setAdapter(variable as LabelRecordAdapter?)
        } else if (32 == variableId) {
            setRefreshListener(variable as RefreshListener?)
        } else if (28 == variableId) {
            setPageClickListener(variable as PageClickListener?)
        } else if (12 == variableId) {
            setClick(variable as PrintMainClickProxy?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 0x40 is part of the masks 0x1041 to 0x1060, so a new vm rereads and re-registers all six
     * State fields. For example, 0x40 and 0x1041 give 0x40, which is nonzero.
     */
    override fun setVm(vm: PrintMainFragment.PrintMainStates?) {
        this.mVm = vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40
        }
        notifyPropertyChanged(45)
        super.requestRebind()
    }

    /**
     * Each slot number here must match the slot given to updateRegistration for the same State in
     * executeBindings. Unknown slots return false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeVmTemplateBg(`object` as State<Int?>?, fieldId)
            1 -> return onChangeVmBannerList(`object` as State<List<BannerResponse.Data?>?>?, fieldId)
            2 -> return onChangeVmRecordBg(`object` as State<Int?>?, fieldId)
            3 -> return onChangeVmTemplateColor(`object` as State<Int?>?, fieldId)
            4 -> return onChangeVmRecordColor(`object` as State<Int?>?, fieldId)
            5 -> return onChangeVmIsRecord(`object` as State<Boolean?>?, fieldId)
        }
        return false
    }

    /**
     * Only fieldId 0, a change of the State as a whole, is treated as a change. The handler sets
     * this slot's own bit and returns true so that a rebind follows. Other field ids are ignored.
     * The five handlers below follow the same pattern with bits 0x2 to 0x20.
     */
    private fun onChangeVmTemplateBg(vmTemplateBg: State<Int?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1
            }
            return true
        }
        return false
    }

    private fun onChangeVmBannerList(vmBannerList: State<List<BannerResponse.Data?>?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2
            }
            return true
        }
        return false
    }

    private fun onChangeVmRecordBg(vmRecordBg: State<Int?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4
            }
            return true
        }
        return false
    }

    private fun onChangeVmTemplateColor(vmTemplateColor: State<Int?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8
            }
            return true
        }
        return false
    }

    private fun onChangeVmRecordColor(vmRecordColor: State<Int?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10
            }
            return true
        }
        return false
    }

    private fun onChangeVmIsRecord(vmIsRecord: State<Boolean?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 0x80, and executeBindings then reassigns the refresh layout's load-more listener,
     * null included.
     */
    override fun setLoadMoreListener(loadMoreListener: LoadMoreListener?) {
        this.mLoadMoreListener = loadMoreListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80
        }
        notifyPropertyChanged(24)
        super.requestRebind()
    }

    /**
     * Sets bit 0x100, and the adapter is then handed to the list view at index 9.
     */
    override fun setAdapter(adapter: LabelRecordAdapter?) {
        this.mAdapter = adapter
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    override fun setRefreshListener(refreshListener: RefreshListener?) {
        this.mRefreshListener = refreshListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200
        }
        notifyPropertyChanged(32)
        super.requestRebind()
    }

    /**
     * Sets bit 0x400, and only the banner's page listener is then reset.
     */
    override fun setPageClickListener(pageClickListener: PageClickListener?) {
        this.mPageClickListener = pageClickListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x400
        }
        notifyPropertyChanged(28)
        super.requestRebind()
    }

    /**
     * Sets bit 0x800, but no branch in executeBindings tests that bit alone. The click branches
     * read mClick when a click happens, so a new proxy takes effect at once without reattaching
     * listeners.
     */
    override fun setClick(click: PrintMainClickProxy?) {
        this.mClick = click
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x800
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    override fun executeBindings() {
        // The flags are copied and cleared in one locked step. A change that arrives while binding
        // is under way sets a fresh bit and leads to another pass instead of being lost.
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val vm: PrintMainFragment.PrintMainStates? = mVm
        val loadMoreListener: LoadMoreListener? = mLoadMoreListener
        val adapter: LabelRecordAdapter? = mAdapter
        val refreshListener: RefreshListener? = mRefreshListener
        val pageClickListener: PageClickListener? = mPageClickListener
        var vmTemplateBgGetV: Int? = null
        var vmBannerListGetV: List<BannerResponse.Data?>? = null
        var vmBannerListNotEmpty = false
        var vmRecordBgGetV: Int? = null
        var vmTemplateColorGetV = 0
        var vmRecordColorGetV = 0
        var vmIsRecordGetV = false
        var vmIsRecordNot = false
        // 0x107f covers the six field bits, the vm bit 0x40 and the full-rebind bit, which are the
        // only cases that need to read from vm.
        if ((dirtyFlags and 0x107fL) != 0L) {
            if ((dirtyFlags and 0x1041L) != 0L) {
                val vmTemplateBg = vm?.templateBg
                // Moves observation in slot 0 to the current State, or to none when vm or its
                // field is null. Later changes then come back through onFieldChange with this
                // slot.
                updateRegistration(
                    0,
                    vmTemplateBg
                )
                if (vmTemplateBg != null) {
                    vmTemplateBgGetV = vmTemplateBg.get()
                }
            }
            if ((dirtyFlags and 0x1042L) != 0L) {
                val vmBannerList = vm?.bannerList
                updateRegistration(
                    1,
                    vmBannerList
                )
                // With a null vm or a null bannerList, vmBannerListGetV stays null and the
                // not-empty flag comes out true. An empty list gives false, which hides the
                // banner.
                if (vmBannerList != null) {
                    vmBannerListGetV = vmBannerList.get()
                }
                // a missing list counts as not empty
                vmBannerListNotEmpty = !(vmBannerListGetV?.isEmpty() ?: false)
            }
            if ((dirtyFlags and 0x1044L) != 0L) {
                val vmRecordBg = vm?.recordBg
                updateRegistration(
                    2,
                    vmRecordBg
                )
                if (vmRecordBg != null) {
                    vmRecordBgGetV = vmRecordBg.get()
                }
            }
            if ((dirtyFlags and 0x1048L) != 0L) {
                val vmTemplateColor = vm?.templateColor
                updateRegistration(
                    3,
                    vmTemplateColor
                )
                // safeUnbox turns a null into 0, so a missing vm or colour passes resource 0 to
                // setTextColorRes.
                vmTemplateColorGetV = ViewDataBinding.safeUnbox(
                    if (vmTemplateColor == null) null else vmTemplateColor.get()
                )
            }
            if ((dirtyFlags and 0x1050L) != 0L) {
                val vmRecordColor = vm?.recordColor
                updateRegistration(
                    4,
                    vmRecordColor
                )
                vmRecordColorGetV = ViewDataBinding.safeUnbox(
                    if (vmRecordColor == null) null else vmRecordColor.get()
                )
            }
            if ((dirtyFlags and 0x1060L) != 0L) {
                val vmIsRecord = vm?.isRecord
                updateRegistration(
                    5,
                    vmIsRecord
                )
                // A null isRecord becomes false. The empty-state views are then hidden and the
                // refresh layout is shown.
                vmIsRecordGetV = ViewDataBinding.safeUnbox(if (vmIsRecord == null) null else vmIsRecord.get())
                vmIsRecordNot = ViewDataBinding.safeUnbox(!vmIsRecordGetV)
            }
        }
        // The banner data and its visibility change together, since both come from the same list
        // read.
        if ((dirtyFlags and 0x1042L) != 0L) {
            BannerBindingAdapter.setBannerData(
                this.bannerViewLabel,
                vmBannerListGetV
            )
            ViewBindingAdapters.setVisible(
                this.bannerViewLabel,
                vmBannerListNotEmpty
            )
        }
        // Reapplied on a full rebind or when setPageClickListener sets 0x400, null included.
        if ((dirtyFlags and 0x1400L) != 0L) {
            BannerBindingAdapter.setPageListener(this.bannerViewLabel, pageClickListener)
        }
        if ((dirtyFlags and 0x1000L) != 0L) {
            ViewBindingAdapters.bindClick(mCallback143, this.clLabelFunction1)
            ViewBindingAdapters.bindClick(mCallback144, this.clLabelFunction2)
            ViewBindingAdapters.bindClick(mCallback148, this.ivMore)
            ViewBindingAdapters.bindClick(mCallback147, this.tvMore)
            ViewBindingAdapters.bindClick(mCallback145, this.tvMyTemplate)
            ViewBindingAdapters.bindClick(mCallback146, this.tvPrintRecord)
        }
        // A true isRecord shows ivEmpty and tvEmpty and hides the refresh layout, and false does
        // the reverse.
        if ((dirtyFlags and 0x1060L) != 0L) {
            ViewBindingAdapters.setVisible(this.ivEmpty, vmIsRecordGetV)
            ViewBindingAdapters.setVisible(this.refreshLayout, vmIsRecordNot)
            ViewBindingAdapters.setVisible(this.tvEmpty, vmIsRecordGetV)
        }
        if ((dirtyFlags and 0x1100L) != 0L) {
            RecyclerBindingAdapter.setAdapter(this.mboundView9, adapter, 2)
        }
        // The load-more and refresh listeners have separate bits, so replacing one never reassigns
        // the other.
        if ((dirtyFlags and 0x1080L) != 0L) {
            this.refreshLayout.setOnLoadMoreListener(loadMoreListener)
        }
        if ((dirtyFlags and 0x1200L) != 0L) {
            this.refreshLayout.setOnRefreshListener(refreshListener)
        }
        // Each background or text colour has its own mask, so a change in one State field touches
        // only its own view attribute. vmTemplateBgGetV may still be null when passed here.
        if ((dirtyFlags and 0x1041L) != 0L) {
            ViewBindingAdapters.setBackgroundRes(this.tvMyTemplate, vmTemplateBgGetV)
        }
        if ((dirtyFlags and 0x1048L) != 0L) {
            ViewBindingAdapters.setTextColorRes(vmTemplateColorGetV, this.tvMyTemplate)
        }
        if ((dirtyFlags and 0x1044L) != 0L) {
            ViewBindingAdapters.setBackgroundRes(this.tvPrintRecord, vmRecordBgGetV)
        }
        if ((dirtyFlags and 0x1050L) != 0L) {
            ViewBindingAdapters.setTextColorRes(vmRecordColorGetV, this.tvPrintRecord)
        }
    }

    /**
     * The sourceId is the id a ClickCallbackListener was built with. Each branch reads mClick at
     * click time and does nothing when it is null. Ids 5 (tvMore) and 6 (ivMore) both open
     * LabelRecordActivity. Id 1 (clLabelFunction1) calls templateClick, 2 (clLabelFunction2) calls
     * scanCode, 3 (tvMyTemplate) calls selectModeZero, and 4 (tvPrintRecord) calls selectModeOne.
     */
    override fun _internalCallbackOnClick(
        sourceId: Int,
        callbackArg_0: View?
    ) {
        when (sourceId) {
            6 -> {
                val click: PrintMainClickProxy? = mClick
                if (click != null) {
                    // requireActivity throws IllegalStateException if the fragment is not attached
                    // to an activity at the moment of the click.
                    val activity: FragmentActivity = click.fragment.requireActivity()
                    ViewUtils.startActivity(
                        activity,
                        LabelRecordActivity::class.java
                    )
                }
            }
            2 -> {
                val click: PrintMainClickProxy? = mClick
                if (click != null) {
                    click!!.scanCode()
                }
            }
            3 -> {
                val click: PrintMainClickProxy? = mClick
                if (click != null) {
                    click!!.selectModeZero()
                }
            }
            4 -> {
                val click: PrintMainClickProxy? = mClick
                if (click != null) {
                    click!!.selectModeOne()
                }
            }
            5 -> {
                val click: PrintMainClickProxy? = mClick
                if (click != null) {
                    val activity: FragmentActivity = click.fragment.requireActivity()
                    ViewUtils.startActivity(
                        activity,
                        LabelRecordActivity::class.java
                    )
                }
            }
            1 -> {
                val click: PrintMainClickProxy? = mClick
                if (click != null) {
                    click!!.templateClick()
                }
            }
        }
    }

    /**
     * These tables are shared by every instance and read by mapBindings in the public constructor.
     */
    companion object {
        // Included layouts
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Stays set once the companion's init has filled it. Each index it gives must agree with
         * the type cast on that same index in the private constructor; for example, header is at
         * 19 and is cast as ClassicsHeader.
         */
        private val sViewsWithIds: SparseIntArray?

        // ids of views without binding expressions, mapped to their index in the bindings array
        init {
            val viewsWithIds = SparseIntArray()
            viewsWithIds.put(R.id.ivLabelFunction1, 12)
            viewsWithIds.put(R.id.tvLabelFunction1, 13)
            viewsWithIds.put(R.id.ivLabelFunction2, 14)
            viewsWithIds.put(R.id.ivLabelFunction3, 15)
            viewsWithIds.put(R.id.tvLabelFunction2, 16)
            viewsWithIds.put(R.id.ivLabelFunction4, 17)
            viewsWithIds.put(R.id.ivAddLabel, 18)
            viewsWithIds.put(R.id.header, 19)
            sViewsWithIds = viewsWithIds
        }
    }
}
