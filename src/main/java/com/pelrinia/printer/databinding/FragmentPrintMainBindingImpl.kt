/*
 * Binds the print main screen's header and its swappable content area to a
 * PrintMainFragment.PrintMainStates view model, a PrintMainClickProxy and list listeners. Setters
 * and State change callbacks OR bits into mDirtyFlags and ask for a rebind, and executeBindings
 * later takes those bits, re-reads only the affected States and pushes their values into the
 * views. The content container is rebuilt by inflating one of four child layouts chosen by
 * printMainLayout and handing it the same view model, proxy and listeners. Clicks on five header
 * views come back through ClickCallbackListener ids into _internalCallbackOnClick, which routes
 * them to the click proxy.
 */
package com.pelrinia.printer.databinding

import android.content.Context
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import bindingadapter.ViewBindingAdapters
import callback.ClickCallbackHandler
import callback.ClickCallbackListener
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.BR
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.adapter.LabelRecordAdapter
import com.pelrinia.printer.diy.ui.LoadMoreListener
import com.pelrinia.printer.diy.ui.PageClickListener
import com.pelrinia.printer.diy.ui.PrintMainClickProxy
import com.pelrinia.printer.diy.ui.PrintMainFragment
import com.pelrinia.printer.diy.ui.RefreshListener
import com.pelrinia.printer.paper.view.activity.SelectPaperActivity
import com.pelrinia.printer.util.PrinterConfig
import com.pelrinia.printer.util.ViewUtils

/**
 * The 9 passed to the superclass is the number of local observable fields, matching ids 0 to 8
 * that onFieldChange switches on and executeBindings registers with updateRegistration.
 */
class FragmentPrintMainBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentPrintMainBinding(bindingComponent, root, 9, bindings[9] as ConstraintLayout,
    bindings[8] as FrameLayout, bindings[11] as ImageView, bindings[2] as CardView,
    bindings[7] as ImageView, bindings[5] as View, bindings[6] as TextView,
    bindings[10] as TextView, bindings[4] as TextView), ClickCallbackHandler {

    /**
     * Bit map: 0x1 to 0x100 are the States for local ids 0 to 8, 0x200 to 0x4000 are vm,
     * loadMoreListener, adapter, refreshListener, pageClickListener and click, and 0x8000 is a
     * full invalidate; 0x10000 and 0x20000 exist only inside one executeBindings pass. The -1
     * start value is replaced by 0x8000 when init calls invalidateAll.
     */
    private var mDirtyFlags : Long = -1
    private val mboundView0: ConstraintLayout
    private val mboundView1: View
    private val mboundView3: ImageView

    /**
     * The number given to each listener is the sourceId case in _internalCallbackOnClick that
     * handles it, so changing one number moves that view to another click action.
     */
    private val mCallback245: View.OnClickListener?
    private val mCallback241: View.OnClickListener?
    private val mCallback242: View.OnClickListener?
    private val mCallback243: View.OnClickListener?
    private val mCallback244: View.OnClickListener?

    constructor(component: DataBindingComponent?, view:View) : this(component, view, mapBindings(component, view, 12, sIncludes, sViewsWithIds))

    /**
     * The views come from the bindings array that mapBindings filled for the 12 indices, and their
     * layout tags are cleared once they are mapped.
     */
    init {
        clConnectState.tag = null
        dynamicContainer.tag = null
        ivDevice.tag = null
        ivSelectPaper.tag = null
        this@FragmentPrintMainBindingImpl.mboundView0 = bindings[0] as ConstraintLayout
        this@FragmentPrintMainBindingImpl.mboundView0.tag = null
        this@FragmentPrintMainBindingImpl.mboundView1 = bindings[1] as View
        this@FragmentPrintMainBindingImpl.mboundView1.tag = null
        this@FragmentPrintMainBindingImpl.mboundView3 = bindings[3] as ImageView
        this@FragmentPrintMainBindingImpl.mboundView3.tag = null
        redDot.tag = null
        tvConnect.tag = null
        tvConnect2.tag = null
        tvDevice.tag = null
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root)

        // Created once here and attached in executeBindings only under the 0x8000 bit, so they
        // survive later rebinds without being recreated.
        this@FragmentPrintMainBindingImpl.mCallback245 = ClickCallbackListener(this@FragmentPrintMainBindingImpl, 5)
        this@FragmentPrintMainBindingImpl.mCallback241 = ClickCallbackListener(this@FragmentPrintMainBindingImpl, 1)
        this@FragmentPrintMainBindingImpl.mCallback242 = ClickCallbackListener(this@FragmentPrintMainBindingImpl, 2)
        this@FragmentPrintMainBindingImpl.mCallback243 = ClickCallbackListener(this@FragmentPrintMainBindingImpl, 3)
        this@FragmentPrintMainBindingImpl.mCallback244 = ClickCallbackListener(this@FragmentPrintMainBindingImpl, 4)
        // Forces the first executeBindings to run every block, since 0x8000 is part of every mask
        // there.
        invalidateAll()
    }

    /**
     * True from construction until the first executeBindings clears the flags, and again after any
     * setter or State change.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing drops other pending bits, which loses nothing because
            // every mask in executeBindings includes 0x8000.
            this.mDirtyFlags = 0x8000
        }
        this.requestRebind()
    }

    /**
     * Called when a registered State changes; localFieldId is the id used with updateRegistration.
     * A true result schedules a rebind, while false for unknown ids schedules none.
     */
    override fun onFieldChange(localFieldId: Int, state: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            // Ids 0 and 1 are both registered on the vm's isConnected State, so one change to it
            // goes through both handlers and marks 0x1 and 0x2.
            0 -> this.onChangeVmIsConnected(state as State<Boolean>, fieldId)
            1 -> this.onChangeVmIsConnected1(state as State<Boolean>, fieldId)
            2 -> this.onChangeVmPrintLifecycleOwner(state as State<Any>, fieldId)
            3 -> this.onChangeVmPrintName(state as State<String>, fieldId)
            4 -> this.onChangeVmEquipmentUrl(state as State<String>, fieldId)
            5 -> this.onChangeVmIsSupportSelectPaper(state as State<Boolean>, fieldId)
            6 -> this.onChangeVmConnectHeadVisble(state as State<Boolean>, fieldId)
            7 -> this.onChangeVmContentBgColor(state as State<Int>, fieldId)
            8 -> this.onChangeVmPrintMainLayout(state as State<Int>, fieldId)
            else -> false
        }
    }

    private fun onChangeVmIsConnected(state: State<Boolean>, fieldId: Int): Boolean {
        // Only the whole-object change id marks the bit; any other fieldId returns false and
        // leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeVmIsConnected1(state: State<Boolean>, field: Int): Boolean {
        if (field == BR._all) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeVmPrintLifecycleOwner(state: State<Any>, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeVmPrintName(state: State<String>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeVmEquipmentUrl(state: State<String>, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeVmIsSupportSelectPaper(state: State<Boolean>, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeVmConnectHeadVisble(state: State<Boolean>, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    private fun onChangeVmContentBgColor(state: State<Int>, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    /**
     * Its 0x100 bit lies inside the 0xFF04 mask, so a new layout id makes executeBindings inflate
     * a new content view.
     */
    private fun onChangeVmPrintMainLayout(state: State<Int>, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    /**
     * Returns false for a variable id this layout does not declare, so callers can tell the value
     * was not taken; a null value is accepted and stored.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (BR.vm == variableId) {
            this.setVm((value as PrintMainFragment.PrintMainStates?))
        } else if (BR.loadMoreListener == variableId) {
            this.setLoadMoreListener((value as LoadMoreListener?))
        } else if (BR.adapter == variableId) {
            this.setAdapter((value as LabelRecordAdapter?))
        } else if (BR.refreshListener == variableId) {
            this.setRefreshListener((value as RefreshListener?))
        } else if (BR.pageClickListener == variableId) {
            this.setPageClickListener((value as PageClickListener?))
        } else {
            // click is checked last, and any id outside the six handled here ends the call with
            // false.
            if (BR.click != variableId) {
                return false
            }
            this.setClick((value as PrintMainClickProxy?))
        }
        return true
    }

    /**
     * Changing the view model sets 0x200, which is in every State mask, so every State is re-read
     * and re-registered against the new vm on the next pass.
     */
    override fun setVm(vm: PrintMainFragment.PrintMainStates?) {
        this.mVm = vm
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x200
        }
        this.notifyPropertyChanged(BR.vm)
        // Only schedules executeBindings; the views change later, not during this call.
        super.requestRebind()
    }

    override fun setLoadMoreListener(loadMoreListener: LoadMoreListener?) {
        this.mLoadMoreListener = loadMoreListener
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x400
        }
        this.notifyPropertyChanged(BR.loadMoreListener)
        super.requestRebind()
    }

    /**
     * 0x800 falls inside 0xFF04, so a new adapter rebuilds the whole content view, even for the
     * layouts that never receive an adapter.
     */
    override fun setAdapter(adapter: LabelRecordAdapter?) {
        this.mAdapter = adapter
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x800
        }
        this.notifyPropertyChanged(BR.adapter)
        super.requestRebind()
    }

    override fun setRefreshListener(refreshListener: RefreshListener?) {
        this.mRefreshListener = refreshListener
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x1000
        }
        this.notifyPropertyChanged(BR.refreshListener)
        super.requestRebind()
    }

    override fun setPageClickListener(pageClickListener: PageClickListener?) {
        this.mPageClickListener = pageClickListener
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x2000
        }
        this.notifyPropertyChanged(BR.pageClickListener)
        super.requestRebind()
    }

    /**
     * 0x4000 is in the 0xFF04 mask only, so a new click proxy reaches the child content binding;
     * the header clicks read mClick when clicked.
     */
    override fun setClick(click: PrintMainClickProxy?) {
        this.mClick = click
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x4000
        }
        this.notifyPropertyChanged(BR.click)
        super.requestRebind()
    }

    /**
     * Runs the pending work for the bits set since the last pass: each block below is guarded by
     * the mask of the bits it depends on.
     */
    override fun executeBindings() {
        // The flags are taken and cleared under the lock, so changes that arrive while binding set
        // fresh bits for a later pass instead of being lost.
        var dirtyFlags = synchronized(this) {
            val flags = this.mDirtyFlags
            this.mDirtyFlags = 0
            flags
        }
        // Fields are copied to locals once so that a setter running meanwhile cannot mix old and
        // new values within this pass.
        val statesBinding = mVm
        val loadMoreListener = mLoadMoreListener
        val adapterLabelRecordAdapter = mAdapter
        val refreshListener = mRefreshListener
        val pageClickListener = mPageClickListener
        val performClickBinding = mClick
        // These defaults are what the views receive when vm or a State is null: false, 0 and null,
        // so a null vm leaves the header unselected and hidden.
        var lifecycleOwner: Any? = null
        var printName: String? = null
        var contentBgColor: Int? = null
        var printMainLayout = 0
        var vmIsConnected1 = false
        var isSupportSelectPaper = false
        var equipmentUrl: String? = null
        var vmConnectHeadVisble = false
        var isConnected = false
        // Every input bit sits below 0x10000, so this skips all State reads when nothing relevant
        // is dirty.
        if ((dirtyFlags and 0xFFFFL) != 0L) {
            // 0x8201 combines the isConnected bit, the vm bit and the invalidate bit; the same
            // pattern, own bit plus 0x8200, is used for the other States.
            if ((dirtyFlags and 0x8201L) != 0L) {
                val isConnectedState = statesBinding?.isConnected
                this.updateRegistration(0, isConnectedState)
                // updateRegistration listens to the State now held by the vm and drops the
                // listener on a previous one; a null State or value unboxes to false.
                isConnected = safeUnbox(isConnectedState?.get())
                // remember which connect text applies to this pass
                if (isConnected) {
                    dirtyFlags = dirtyFlags or 0x20000L
                } else {
                    dirtyFlags = dirtyFlags or 0x10000L
                }
            }
            // Reads the same isConnected State under id 1, so clConnectState's selection updates
            // on its own 0x2 bit.
            if ((dirtyFlags and 0x8202L) != 0L) {
                val isConnectedState = statesBinding?.isConnected
                this.updateRegistration(1, isConnectedState)
                vmIsConnected1 = safeUnbox(isConnectedState?.get())
            }
            // 0xFF04 covers the lifecycle owner, the layout id, the vm, all four listeners, click
            // and invalidate, since the inflated child binding takes all of them.
            if ((dirtyFlags and 0xFF04L) != 0L) {
                val lifecycleOwnerState = statesBinding?.printLifecycleOwner
                val printMainLayoutState = statesBinding?.printMainLayout
                this.updateRegistration(2, lifecycleOwnerState)
                this.updateRegistration(8, printMainLayoutState)
                lifecycleOwner = lifecycleOwnerState?.get()
                // A null vm or State gives 0 here, and 0 matches no layout case, so the learn
                // layout is chosen.
                printMainLayout = safeUnbox(printMainLayoutState?.get())
            }
            if ((dirtyFlags and 0x8208L) != 0L) {
                val printNameState = statesBinding?.printName
                this.updateRegistration(3, printNameState)
                printName = printNameState?.get()
            }
            if ((dirtyFlags and 0x8210L) != 0L) {
                val equipmentUrlState = statesBinding?.equipmentUrl
                this.updateRegistration(4, equipmentUrlState)
                equipmentUrl = equipmentUrlState?.get()
            }
            // A change to isSupportSelectPaper reaches only the selectPaper visibility step below.
            if ((dirtyFlags and 0x8220L) != 0L) {
                val selectPaperState = statesBinding?.isSupportSelectPaper
                this.updateRegistration(5, selectPaperState)
                isSupportSelectPaper = safeUnbox(selectPaperState?.get())
            }
            if ((dirtyFlags and 0x8240L) != 0L) {
                val connectHeadState = statesBinding?.connectHeadVisble
                this.updateRegistration(6, connectHeadState)
                vmConnectHeadVisble = safeUnbox(connectHeadState?.get())
            }
            // The value is a color resource id, not a color, and stays null when the vm or State
            // is null.
            if ((dirtyFlags and 0x8280L) != 0L) {
                val contentBgColorState = statesBinding?.contentBgColor
                this.updateRegistration(7, contentBgColorState)
                contentBgColor = contentBgColorState?.get()
            }
        }
        // Captured after the connect bits were added above, though neither of those bits falls
        // inside this mask.
        val layoutFlags = dirtyFlags and 0xFF04L
        val connectedFlags = dirtyFlags and 0x8201L
        // Example: isConnected true sets 0x20000 above and gives R.string.printer_connected; false
        // sets 0x10000 and gives R.string.connect_printer; if the connect bits are not dirty the
        // value is 0 and is not used.
        val isConnectedValue = if (connectedFlags != 0L) {
            if (isConnected) {
                if ((dirtyFlags and 0x20000L) != 0L) R.string.printer_connected else 0
            } else {
                if ((dirtyFlags and 0x10000L) != 0L) R.string.connect_printer else 0
            }
        } else {
            0
        }
        // Click listeners and the device image binding are applied only on a full invalidate,
        // which happens once from init unless invalidateAll is called again.
        if ((dirtyFlags and 0x8000L) != 0L) {
            ViewBindingAdapters.setOnClick(this.mCallback245, this.clConnectState)
            ViewBindingAdapters.bindImage(this.ivDevice)
            ViewBindingAdapters.setOnClick(this.mCallback244, this.ivSelectPaper)
            ViewBindingAdapters.setOnClick(this.mCallback241, this.mboundView3)
            ViewBindingAdapters.setOnClick(this.mCallback243, this.tvConnect)
            ViewBindingAdapters.setOnClick(this.mCallback242, this.tvDevice)
        }
        // Driven by the second isConnected registration, independent of the text and red dot
        // update further down.
        if ((dirtyFlags and 0x8202L) != 0L) {
            this.clConnectState.setSelected(vmIsConnected1)
        }

        // inflate the content layout chosen by the states into the container
        if (layoutFlags != 0L) {
            // Runs on every pass whose bits touch 0xFF04, so each time a new child binding is
            // inflated and the previous one is thrown away.
            val dynamicContainer = this.dynamicContainer
            val inflater = LayoutInflater.from(dynamicContainer.context)
            val binding: ViewDataBinding
            // Only the label and flour layouts receive the adapter, refresh listener and load more
            // listener; wide and learn get just vm, click and pageClickListener.
            when (printMainLayout) {
                R.layout.print_main_label -> {
                    // Inflated with attachToParent false so the view is added only after the old
                    // content is removed below.
                    val labelBinding = PrintMainLabelBinding.inflate(inflater, dynamicContainer, false)
                    binding = labelBinding
                    labelBinding.vm = statesBinding
                    labelBinding.click = performClickBinding
                    labelBinding.pageClickListener = pageClickListener
                    labelBinding.adapter = adapterLabelRecordAdapter
                    labelBinding.refreshListener = refreshListener
                    labelBinding.loadMoreListener = loadMoreListener
                    // The State must hold a LifecycleOwner or null for this cast; null leaves the
                    // child without a lifecycle owner.
                    binding.setLifecycleOwner(lifecycleOwner as LifecycleOwner?)
                }
                R.layout.print_main_wide -> {
                    val wideBinding = PrintMainWideBinding.inflate(inflater, dynamicContainer, false)
                    binding = wideBinding
                    wideBinding.vm = statesBinding
                    wideBinding.click = performClickBinding
                    wideBinding.pageClickListener = pageClickListener
                    binding.setLifecycleOwner(lifecycleOwner as LifecycleOwner?)
                }
                R.layout.print_main_flour -> {
                    val flourBinding = PrintMainFlourBinding.inflate(inflater, dynamicContainer, false)
                    binding = flourBinding
                    flourBinding.vm = statesBinding
                    flourBinding.click = performClickBinding
                    flourBinding.pageClickListener = pageClickListener
                    flourBinding.adapter = adapterLabelRecordAdapter
                    flourBinding.refreshListener = refreshListener
                    flourBinding.loadMoreListener = loadMoreListener
                    binding.setLifecycleOwner(lifecycleOwner as LifecycleOwner?)
                }
                else -> {
                    // Any layout id other than the three above, including 0 from a missing vm,
                    // falls to this learn layout.
                    val learnBinding = PrintMainLearnBinding.inflate(inflater, dynamicContainer, false)
                    binding = learnBinding
                    learnBinding.vm = statesBinding
                    learnBinding.click = performClickBinding
                    learnBinding.pageClickListener = pageClickListener
                    binding.setLifecycleOwner(lifecycleOwner as LifecycleOwner?)
                }
            }
            // Clears the previous content first so the container holds exactly one child binding's
            // root.
            dynamicContainer.removeAllViews()
            dynamicContainer.addView(binding.root)
        }

        // Visibility is set through ViewBindingAdapters from the flag; false from a missing vm is
        // passed on as well.
        if ((dirtyFlags and 0x8220L) != 0L) {
            ViewBindingAdapters.setVisible(this.ivSelectPaper, isSupportSelectPaper)
        }

        if ((dirtyFlags and 0x8280L) != 0L) {
            // A null color leaves the root's current background unchanged instead of resetting it.
            contentBgColor?.let {
                // getColor resolves the resource id through the root's context, so the State must
                // hold a color resource, not an ARGB value.
                mboundView0.setBackgroundColor(this.mboundView0.context.getColor(it))
            }
        }

        // mboundView1 is the connect header view shown or hidden by connectHeadVisble.
        if ((dirtyFlags and 0x8240L) != 0L) {
            ViewBindingAdapters.setVisible(this.mboundView1, vmConnectHeadVisble)
        }

        // mboundView3 is the image clicked as source 1; a null URL is handed to loadImage as is.
        if ((dirtyFlags and 0x8210L) != 0L) {
            ViewBindingAdapters.loadImage(this.mboundView3, equipmentUrl)
        }
        // All of these use the bit from the first isConnected registration, so the red dot, both
        // connect texts and tvDevice change together.
        if (connectedFlags != 0L) {
            this.redDot.setSelected(isConnected)
            this.tvConnect.setSelected(isConnected)
            // isConnectedValue is a string resource id picked above from the connect bits.
            this.tvConnect.setText(isConnectedValue)
            this.tvConnect2.setText(isConnectedValue)
            this.tvDevice.isSelected = isConnected
        }
        // A null printName is passed to the standard TextView adapter.
        if ((dirtyFlags and 0x8208L) != 0L) {
            TextViewBindingAdapter.setText(this.tvDevice, printName)
        }
    }

    /**
     * Receives the id given to each ClickCallbackListener in init: 1 mboundView3, 2 tvDevice, 3
     * tvConnect, 4 ivSelectPaper, 5 clConnectState. Every case does nothing when no click proxy is
     * set.
     */
    override fun _internalCallbackOnClick(sourceId: Int, view: View?) {
        var performClickBinding: PrintMainClickProxy? = null
        when(sourceId) {
            1 -> {
                // mClick is read at click time, so a proxy set after binding still handles header
                // clicks.
                performClickBinding = this.mClick
                if (null != performClickBinding) {
                    // When PrinterConfig.cutterEnabled is true, ids 1 to 3 call
                    // handleConnectAction(2) on the proxy's fragment instead of connectClick.
                    if (PrinterConfig.cutterEnabled) {
                        performClickBinding.fragment.handleConnectAction(2)
                    } else {
                        performClickBinding.connectClick()
                    }
                }
            }
            2 -> {
                performClickBinding = this.mClick
                if (null != performClickBinding) {
                    if (PrinterConfig.cutterEnabled) {
                        performClickBinding.fragment.handleConnectAction(2)
                    } else {
                        performClickBinding.connectClick()
                    }
                }

            }
            3 -> {
                performClickBinding = this.mClick
                if (null != performClickBinding) {
                    if (PrinterConfig.cutterEnabled) {
                        performClickBinding.fragment.handleConnectAction(2)
                    } else {
                        performClickBinding.connectClick()
                    }
                }

            }
            // Id 4 opens SelectPaperActivity through ViewUtils.startActivity, whatever
            // cutterEnabled is.
            4 -> {
                performClickBinding = this.mClick
                if (null != performClickBinding) {
                    // requireContext needs the proxy's fragment to be attached when the click
                    // arrives.
                    val context: Context = performClickBinding.fragment.requireContext()
                    ViewUtils.startActivity(context, SelectPaperActivity::class.java)
                }

            }
            // Id 5 goes straight to connectClick and does not check cutterEnabled, unlike ids 1 to
            // 3.
            5 -> {
                performClickBinding = this.mClick
                if (null != performClickBinding) {
                    performClickBinding.connectClick()
                }
            }
        }
    }

    /**
     * Static tables that mapBindings uses, through the secondary constructor, to find views.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Maps view ids to binding array slots for views found by id rather than by layout tag.
         */
        private val sViewsWithIds = SparseIntArray()

        init {
            // Puts the card_print view into slot 11 of the bindings array.
            sViewsWithIds.put(R.id.card_print, 11)
        }
    }
}
