/*
 * Keeps a label-record screen's views in step with the `LabelRecordStates` held in `vm`, and sends
 * its button clicks to a `LabelRecordClickHandler`. Setters and observable-field callbacks only
 * set bits in `mDirtyFlags` and ask for a rebind. `executeBindings` later reads and clears those
 * bits under a lock, re-reads only the state fields whose bits are set, and pushes the values into
 * the views. Seven `ClickCallbackListener`s, each with a fixed id, route every click back into
 * `_internalCallbackOnClick`. That method reads `mClick` at the moment of the click.
 */
package com.pelrinia.printer.databinding

import com.pelrinia.printer.R
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import bindingadapter.RecyclerBindingAdapter
import bindingadapter.ViewBindingAdapters
import callback.ClickCallbackHandler
import callback.ClickCallbackListener
import com.kunminx.architecture.ui.state.State
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.pelrinia.printer.BR
import com.pelrinia.printer.diy.adapter.LabelRecord2Adapter
import com.pelrinia.printer.label.ui.ClickProxy
import com.pelrinia.printer.label.ui.LabelRecordActivity
import com.pelrinia.printer.label.ui.LabelRecordClickHandler
import com.pelrinia.printer.label.ui.LabelRecordLoadMoreListener
import com.pelrinia.printer.label.ui.LabelRecordRefreshListener
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse
import com.pelrinia.printer.util.CommonPopupView
import com.pelrinia.printer.util.PopupUtil

/**
 * Serves as both the binding for the screen's views and the `ClickCallbackHandler` that its own
 * click listeners call back into.
 */
class ActivityLabelRecordBindingImpl : ActivityLabelRecordBinding, ClickCallbackHandler {

    /**
     * Bit layout: 0x1 to 0x800 are the twelve observed state fields (local ids 0 to 11), 0x1000
     * vm, 0x2000 load-more listener, 0x4000 adapter, 0x8000 refresh listener, 0x10000 click
     * handler, and 0x20000 a full rebind. It starts at -1, so every bit is set until the
     * constructor's `invalidateAll` replaces it with 0x20000.
     */
    private var mDirtyFlags: Long = -1

    @NonNull
    private val mboundView0: ConstraintLayout

    /**
     * Each callback field wraps this binding with one source id. The id, not the field name,
     * decides which branch of `_internalCallbackOnClick` runs.
     */
    private val mCallback257: View.OnClickListener

    private val mCallback253: View.OnClickListener

    private val mCallback254: View.OnClickListener

    private val mCallback255: View.OnClickListener

    private val mCallback251: View.OnClickListener

    private val mCallback256: View.OnClickListener

    private val mCallback252: View.OnClickListener

    companion object {
        @Nullable
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null

        // Views that are bound by id rather than by tag, mapped to their binding index
        @Nullable
        private val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            // Indices 15 to 17 are the slots in the 18-entry bindings array where `mapBindings`
            // stores these id-found views; the super constructor reads the same slots back.
            put(R.id.clTop, 15)
            put(R.id.viewTop, 16)
            put(R.id.header, 17)
        }
    }

    /**
     * Collects the layout's views into an array of 18 slots, then passes that array to the private
     * constructor, which casts each slot to its view type.
     */
    constructor(@Nullable bindingComponent: DataBindingComponent?, @NonNull view: View) : this(bindingComponent, view, ViewDataBinding.mapBindings(
            bindingComponent, view, 18, sIncludes, sViewsWithIds
    ))

    /**
     * The 12 passed to the super constructor is the number of local observable-field slots,
     * matching ids 0 to 11 used by `updateRegistration` and `onFieldChange`.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<out Any?>) : super(bindingComponent, root, 12
            , bindings[12] as ConstraintLayout?
            , bindings[15] as ConstraintLayout?
            , bindings[17] as ClassicsHeader?
            , bindings[1] as ImageView?
            , bindings[8] as ImageView?
            , bindings[6] as ImageView?
            , bindings[10] as SmartRefreshLayout?
            , bindings[11] as RecyclerView?
            , bindings[14] as TextView?
            , bindings[9] as TextView?
            , bindings[7] as TextView?
            , bindings[2] as TextView?
            , bindings[4] as TextView?
            , bindings[13] as TextView?
            , bindings[3] as View?
            , bindings[5] as View?
            , bindings[16] as View?) {
        // Clears the binding tags that the layout put on bound views, so they carry no leftover
        // marker once this binding owns them.
        clBottom.setTag(null)
        ivBack.setTag(null)
        ivEmpty.setTag(null)
        ivManage.setTag(null)
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.setTag(null)
        refreshLayout.setTag(null)
        rvList.setTag(null)
        tvDelete.setTag(null)
        tvEmpty.setTag(null)
        tvManage.setTag(null)
        tvManuscript.setTag(null)
        tvPrintRecord.setTag(null)
        tvSelectAll.setTag(null)
        viewManuscript.setTag(null)
        viewPrintRecord.setTag(null)
        setRootTag(root)

        // Ids 1 to 7 are fixed here and matched in `_internalCallbackOnClick`. They are attached
        // to views only during the first full bind.
        mCallback257 = ClickCallbackListener(this, 7)
        mCallback253 = ClickCallbackListener(this, 3)
        mCallback254 = ClickCallbackListener(this, 4)
        mCallback255 = ClickCallbackListener(this, 5)
        mCallback251 = ClickCallbackListener(this, 1)
        mCallback256 = ClickCallbackListener(this, 6)
        mCallback252 = ClickCallbackListener(this, 2)

        // Has to run last, once every field is set, because it queues the first bind that attaches
        // listeners and reads every state.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, which replaces the initial -1. The first `executeBindings`
            // therefore sees only the full-rebind bit, which every branch mask includes.
            mDirtyFlags = 0x20000L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any set bit, including one left by a setter that no `executeBindings` check tests,
            // counts as pending.
            return mDirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, @Nullable variable: Any?): Boolean {
        var variableSet = true
        // The ids follow the generated BR constants. An unknown id returns false so that the
        // caller can try another binding, while a known id with the wrong type fails at the cast.
        when (variableId) {
            45 -> setVm(variable as LabelRecordActivity.LabelRecordStates?)
            24 -> setLoadMoreListener(variable as LabelRecordLoadMoreListener?)
            1 -> setAdapter(variable as LabelRecord2Adapter?)
            32 -> setRefreshListener(variable as LabelRecordRefreshListener?)
            12 -> setClick(variable as LabelRecordClickHandler?)
            else -> variableSet = false
        }
        return variableSet
    }

    override fun setVm(@Nullable Vm: LabelRecordActivity.LabelRecordStates?) {
        mVm = Vm
        synchronized(this) {
            // Marking the vm bit alone is enough to refresh everything, because every state branch
            // mask in `executeBindings` includes 0x1000. That makes the bind re-read and
            // re-register all twelve fields of the new vm.
            mDirtyFlags = mDirtyFlags or 0x1000
        }
        notifyPropertyChanged(45)
        super.requestRebind()
    }

    override fun setLoadMoreListener(@Nullable LoadMoreListener: LabelRecordLoadMoreListener?) {
        mLoadMoreListener = LoadMoreListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2000
        }
        notifyPropertyChanged(24)
        super.requestRebind()
    }

    override fun setRefreshListener(@Nullable RefreshListener: LabelRecordRefreshListener?) {
        mRefreshListener = RefreshListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8000
        }
        notifyPropertyChanged(32)
        super.requestRebind()
    }

    override fun setAdapter(@Nullable Adapter: LabelRecord2Adapter?) {
        mAdapter = Adapter
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4000
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    override fun setClick(@Nullable Click: LabelRecordClickHandler?) {
        mClick = Click
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10000
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    /**
     * `updateRegistration(n, …)` in `executeBindings` ties each state field to local id n. A
     * change in that field arrives here with the same n and sets bit 1 shl n.
     */
    public override fun onFieldChange(localFieldId: Int, @Nullable `object`: Any?, fieldId: Int): Boolean = localFieldId.let {
            when (it) {
                0 -> onChangeVmDeleteEnabled(`object` as State<Boolean?>?, fieldId)
                1 -> onChangeVmIsManageFile(`object` as State<Boolean?>?, fieldId)
                2 -> onChangeVmPrintRecordView(`object` as State<Boolean?>?, fieldId)
                3 -> onChangeVmTemplateColor(`object` as State<Int?>?, fieldId)
                4 -> onChangeVmSelectStr(`object` as State<String?>?, fieldId)
                5 -> onChangeVmPrintRecordColor(`object` as State<Int?>?, fieldId)
                6 -> onChangeVmDeleteStr(`object` as State<String?>?, fieldId)
                7 -> onChangeVmTemplateView(`object` as State<Boolean?>?, fieldId)
                8 -> onChangeVmIsRecord(`object` as State<Boolean?>?, fieldId)
                9 -> onChangeVmDeleteBg(`object` as State<Int?>?, fieldId)
                10 -> onChangeVmIsManageEnabled(`object` as State<Boolean?>?, fieldId)
                11 -> onChangeVmIsManage(`object` as State<Boolean?>?, fieldId)
                else -> false
            }
        }

    private fun onChangeVmDeleteEnabled(vmDeleteEnabled: State<Boolean?>?, fieldId: Int): Boolean {
        // Only a whole-object change, such as `set()` on the field, marks the view stale. Any
        // other property id is ignored and returns false, so no rebind is queued.
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
    }

    private fun onChangeVmIsManageFile(vmIsManageFile: State<Boolean?>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
    }

    private fun onChangeVmPrintRecordView(vmPrintRecordView: State<Boolean?>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        return true
    }

    private fun onChangeVmTemplateColor(vmTemplateColor: State<Int?>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        return true
    }

    private fun onChangeVmSelectStr(vmSelectStr: State<String?>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        return true
    }

    private fun onChangeVmPrintRecordColor(vmPrintRecordColor: State<Int?>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        return true
    }

    private fun onChangeVmDeleteStr(vmDeleteStr: State<String?>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        return true
    }

    private fun onChangeVmTemplateView(vmTemplateView: State<Boolean?>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        return true
    }

    private fun onChangeVmIsRecord(vmIsRecord: State<Boolean?>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        return true
    }

    private fun onChangeVmDeleteBg(vmDeleteBg: State<Int?>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200L
        }
        return true
    }

    private fun onChangeVmIsManageEnabled(vmIsManageEnabled: State<Boolean?>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x400L
        }
        return true
    }

    private fun onChangeVmIsManage(vmIsManage: State<Boolean?>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x800L
        }
        return true
    }

    public override fun executeBindings() {
        var vmShowEmptyGet: Boolean = false
        var vmTitleGet: String? = null
        var vmIsManageImpl: Boolean = false
        var vmIsManageEnabledImpl: Boolean = false
        var vmIsRecordImpl: Boolean = false
        var vmDeleteEnabledImpl: Boolean = false
        var vmIconImpl: Int? = null
        var vmTemplateViewImpl: Boolean = false
        var vmDeleteStrImpl1: String? = null
        var vmTemplateColorImpl: Int = 0
        var vmPrintRecordViewImpl: Boolean = false
        var vmIsManageFileImpl: Boolean = false
        var vmPrintRecordColorImpl: Int = 0
        val dirtyFlags: Long
        // Takes a snapshot of the bits and clears them under the lock. A setter or field change
        // that runs during this bind sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val vm = mVm
        val loadMoreListener = mLoadMoreListener
        val adapter = mAdapter
        val refreshListener = mRefreshListener
        // 0x21fff covers the twelve state bits, the vm bit and the full-rebind bit. When only
        // listeners or the adapter changed, the state reads are skipped completely.
        val j = dirtyFlags and 0x21fff
        if (j != 0L) {
            // Each mask is full-rebind | vm | one field bit. For example, if only `isRecord`
            // changed, the flags are 0x100, so only the 0x21100 branch and its view updates run.
            // If vm is null, each value falls back to false, 0 or null through `safeUnbox`.
            if (j and 0x21001 != 0L) {
                var vmDeleteEnabled = vm?.deleteEnabled
                updateRegistration(0, vmDeleteEnabled)
                vmDeleteEnabledImpl = safeUnbox(vmDeleteEnabled?.get())
            }
            if (j and 0x21002 != 0L) {
                var vmIsManageFile = vm?.isManageFile
                updateRegistration(1, vmIsManageFile)
                vmIsManageFileImpl = safeUnbox(vmIsManageFile?.get())
            }
            if (j and 0x21004 != 0L) {
                var vmPrintRecordView = vm?.printRecordView
                updateRegistration(2, vmPrintRecordView)
                vmPrintRecordViewImpl = safeUnbox(vmPrintRecordView?.get())
            }
            if (j and 0x21008 != 0L) {
                var vmTemplateColor = vm?.templateColor
                updateRegistration(3, vmTemplateColor)
                vmTemplateColorImpl = safeUnbox(vmTemplateColor?.get())
            }
            if (j and 0x21010 != 0L) {
                var vmSelectStr = vm?.selectStr
                updateRegistration(4, vmSelectStr)
                vmTitleGet = vmSelectStr?.get()
            }
            if (j and 0x21020 != 0L) {
                var vmPrintRecordColor = vm?.printRecordColor
                updateRegistration(5, vmPrintRecordColor)
                vmPrintRecordColorImpl = safeUnbox(vmPrintRecordColor?.get())
            }
            if (j and 0x21040 != 0L) {
                var vmDeleteStr = vm?.deleteStr
                updateRegistration(6, vmDeleteStr)
                vmDeleteStrImpl1 = vmDeleteStr?.get()
            }
            if (j and 0x21080 != 0L) {
                var vmTemplateView = vm?.templateView
                updateRegistration(7, vmTemplateView)
                vmTemplateViewImpl = safeUnbox(vmTemplateView?.get())
            }
            if (j and 0x21100 != 0L) {
                var vmIsRecord = vm?.isRecord
                updateRegistration(8, vmIsRecord)
                vmIsRecordImpl = safeUnbox(vmIsRecord?.get())
                // Derived from the same read, so the refresh list and the empty icon and text
                // always come from one `isRecord` value: with `isRecord` true, the empty views
                // show and the list hides.
                vmShowEmptyGet = !vmIsRecordImpl
            }
            if (j and 0x21200 != 0L) {
                var vmDeleteBg = vm?.deleteBg
                updateRegistration(9, vmDeleteBg)
                vmIconImpl = vmDeleteBg?.get()
            }
            if (j and 0x21400 != 0L) {
                var vmIsManageEnabled = vm?.isManageEnabled
                updateRegistration(10, vmIsManageEnabled)
                vmIsManageEnabledImpl = safeUnbox(vmIsManageEnabled?.get())
            }
            if (j and 0x21800 != 0L) {
                var vmIsManage = vm?.isManage
                updateRegistration(11, vmIsManage)
                vmIsManageImpl = safeUnbox(vmIsManage?.get())
            }
        }
        // Each mask pairs one setter bit with the full-rebind bit. The listeners and the adapter
        // are therefore applied on the first bind as well as after their setters, even when `vm`
        // is null.
        val j1 = dirtyFlags and 0x22000
        val j2 = dirtyFlags and 0x24000
        val j3 = dirtyFlags and 0x28000
        // Uses the same mask as the `isManage` read, so the bottom bar's visibility changes only
        // when that value was read again.
        if (dirtyFlags and 0x21800 != 0L) {
            ViewBindingAdapters.setVisible(clBottom, vmIsManageImpl)
        }
        // 0x20000 is only set by invalidateAll(): one-time setup of icons and click listeners
        if (dirtyFlags and 0x20000 != 0L) {
            ViewBindingAdapters.setupBackIcon(ivBack)
            ViewBindingAdapters.setOnClick(mCallback251, ivBack)
            ViewBindingAdapters.setOnClick(mCallback254, ivManage)
            ViewBindingAdapters.setOnClick(mCallback257, tvDelete)
            ViewBindingAdapters.setOnClick(mCallback255, tvManage)
            ViewBindingAdapters.setOnClick(mCallback252, tvManuscript)
            ViewBindingAdapters.setOnClick(mCallback253, tvPrintRecord)
            ViewBindingAdapters.setOnClick(mCallback256, tvSelectAll)
        }
        if (dirtyFlags and 0x21100 != 0L) {
            ViewBindingAdapters.setVisible(ivEmpty, vmIsRecordImpl)
            ViewBindingAdapters.setVisible(refreshLayout, vmShowEmptyGet)
            ViewBindingAdapters.setVisible(tvEmpty, vmIsRecordImpl)
        }
        // `isEnabled` comes from `isManageEnabled`, while `isSelected` comes from `isManageFile`.
        // The two flags are independent, and each is applied only after its own field was read.
        if (dirtyFlags and 0x21400 != 0L) ivManage!!.isEnabled = vmIsManageEnabledImpl
        if (dirtyFlags and 0x21002 != 0L) ivManage!!.isSelected = vmIsManageFileImpl
        if (j1 != 0L) refreshLayout.setOnLoadMoreListener(loadMoreListener)
        if (j3 != 0L) refreshLayout.setOnRefreshListener(refreshListener)
        // Called again whenever `setAdapter` runs or a full rebind happens, even if the adapter
        // object is the same one.
        if (j2 != 0L) RecyclerBindingAdapter.bindAdapter(rvList, adapter, 2)
        if (dirtyFlags and 0x21001 != 0L) tvDelete!!.isEnabled = vmDeleteEnabledImpl
        // `vmIconImpl` stays a nullable Int without unboxing, so a null `deleteBg` or null vm
        // reaches `setBackgroundRes` as null.
        if (dirtyFlags and 0x21200 != 0L) ViewBindingAdapters.setBackgroundRes(tvDelete, vmIconImpl)
        if (dirtyFlags and 0x21040 != 0L) TextViewBindingAdapter.setText(tvDelete, vmDeleteStrImpl1)
        if (dirtyFlags and 0x21008 != 0L) ViewBindingAdapters.setTextColor(vmTemplateColorImpl, tvManuscript)
        if (dirtyFlags and 0x21020 != 0L) ViewBindingAdapters.setTextColor(vmPrintRecordColorImpl, tvPrintRecord)
        if (dirtyFlags and 0x21010 != 0L) TextViewBindingAdapter.setText(tvSelectAll, vmTitleGet)
        if (dirtyFlags and 0x21080 != 0L) ViewBindingAdapters.setVisible(viewManuscript, vmTemplateViewImpl)
        if (dirtyFlags and 0x21004 != 0L) ViewBindingAdapters.setVisible(viewPrintRecord, vmPrintRecordViewImpl)
    }

    /**
     * Routes each click by the id given in the constructor: 1 back icon, 2 and 3 the two tabs, 4
     * and 5 manage icon and text, 6 select-all, 7 delete. When `mClick` is null, the click does
     * nothing.
     */
    public override fun _internalCallbackOnClick(sourceId: Int, @Nullable callbackArg_0: View?) {
        when (sourceId) {
            1 -> {
                val click = mClick
                // Ends the hosting activity directly, not through a method on the handler.
                if (click != null) click.activity.finish()
            }
            2 -> {
                val click1 = mClick
                if (click1 != null) click1.switchTab(0)
            }
            3 -> {
                val click2 = mClick
                if (click2 != null) click2.switchTab(1)
            }
            // The manage icon and the manage text both call the same toggle.
            4, 5 -> {
                val click5 = mClick
                if (click5 != null) click5.toggleManage()
            }
            6 -> {
                val click3 = mClick
                if (click3 != null) click3.activity.run {
                    // `managing` is used here as the select-all flag. Flipping it decides whether
                    // every item becomes selected or deselected. For example, if it starts false,
                    // it becomes true, every item gets `isSelect = true`, and the delete label
                    // shows the full list size.
                    managing = managing.not()

                    // Marks every row with the new value and then redraws the whole list. The cast
                    // requires every item in `dataList` to be a `CategoryPageBean`.
                    adapter.run {
                        (dataList as List<CategoryPageResponse.Data.CategoryPageBean>).forEach {
                            it.isSelect = managing
                        }
                        notifyDataSetChanged()
                    }
                    states.run {
                        if (managing) {
                            selectStr.set(getString(R.string.cancel_select_all))
                            // The count is the total list size, since select-all has just selected
                            // every row. Setting these `State` fields fires their change
                            // callbacks, which mark bits 0x10, 0x40, 0x200 and 0x1 and redraw the
                            // bottom bar.
                            deleteStr.set(getString(R.string.delete_count, adapter.dataList.size))
                            deleteBg.set(R.drawable.bg_delete_enabled)
                            deleteEnabled.set(true)
                        } else {
                            selectStr.set(getString(R.string.select_all))
                            deleteStr.set(getString(R.string.delete))
                            deleteBg.set(R.drawable.bg_delete_disabled)
                            deleteEnabled.set(false)
                        }
                    }
                }
            }
            7 -> {
                val click4 = mClick
                if (click4 != null) click4.activity.run {
                    // Asks for confirmation first and deletes nothing here. The popup's result
                    // goes to `ClickProxy` with action 1 and the activity.
                    val view =
                        CommonPopupView(this).apply {
                            setPopupContent(getString(R.string.delete_confirm))
                            setICommonPopupView(ClickProxy(1, this@run))
                        }
                    // The second argument is passed as true to the shared helper that shows the
                    // popup centred.
                    PopupUtil.showCenterPopup(view, true)
                }
            }
            else -> {}
        }
    }

}
