/*
 * Binds a printer scan screen's layout to a state holder and a click handler. setVm and setClick
 * store the two variables and set dirty bits, and the observed State fields set their own bits
 * through onFieldChange. executeBindings later reads and clears those bits under a lock,
 * recomputes only the affected values and pushes them into the views. Bits 0x1 to 0x20 belong to
 * the six observed State slots, 0x40 to the state holder, 0x80 to the click handler and 0x100 to a
 * full refresh. Clicks come in through eleven listener objects that call _internalCallbackOnClick
 * with a numeric source id, which either forwards to the handler or acts on its fragment directly.
 */
package com.pelrinia.printer.databinding

import com.pelrinia.printer.R
import bindingadapter.ViewBindingAdapters

import android.util.SparseIntArray
import android.view.View

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.diy.bean.DeviceItem
import com.pelrinia.printer.diy.ui.ScanDeviceClickHandler
import com.pelrinia.printer.diy.ui.ScanDeviceFragment
import com.pelrinia.printer.util.PrinterConfig

import prefs.AppPrefs
import com.brabenia.common.util.AppUtil

import java.util.Locale

import callback.ClickCallbackHandler
import callback.ClickCallbackListener

/**
 * Implements ClickCallbackHandler so the listener objects built in the constructor can route
 * clicks back into this binding's dispatch method.
 */
class FragmentScanDeviceBindingImpl : FragmentScanDeviceBinding, ClickCallbackHandler {
    
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x100.
     * Every view-update mask in executeBindings includes 0x100, so the first pass refreshes
     * everything.
     */
    private var mDirtyFlags: Long = -1L
    /**
     * Views that are reached by slot index only and kept here, rather than passed to the base
     * constructor.
     */
    private val mboundView0: androidx.constraintlayout.widget.ConstraintLayout
    private val mboundView14: android.widget.TextView
    private val mboundView9: androidx.constraintlayout.widget.ConstraintLayout
    /**
     * Each listener is built with this binding and a number, and that number is the sourceId that
     * _internalCallbackOnClick switches on. For example, ivBack's listener carries 1, which leads
     * to backClick.
     */
    private val mCallback326: android.view.View.OnClickListener?
    private val mCallback334: android.view.View.OnClickListener?
    private val mCallback330: android.view.View.OnClickListener?
    private val mCallback327: android.view.View.OnClickListener?
    private val mCallback331: android.view.View.OnClickListener?
    private val mCallback324: android.view.View.OnClickListener?
    private val mCallback332: android.view.View.OnClickListener?
    private val mCallback328: android.view.View.OnClickListener?
    private val mCallback325: android.view.View.OnClickListener?
    private val mCallback333: android.view.View.OnClickListener?
    private val mCallback329: android.view.View.OnClickListener?
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds))

    /**
     * Casts each slot of the mapped view array to the type the base constructor expects, in its
     * order. Slots 15 to 30 are filled through sViewsWithIds. The 6 is the number of observable
     * slots that onFieldChange handles.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, 6, (bindings[20] as androidx.constraintlayout.widget.ConstraintLayout?), (bindings[15] as androidx.constraintlayout.widget.ConstraintLayout?), (bindings[19] as androidx.constraintlayout.widget.ConstraintLayout?), (bindings[4] as androidx.constraintlayout.widget.Group?), (bindings[1] as android.widget.ImageView?), (bindings[10] as android.widget.ImageView?), (bindings[30] as android.widget.ImageView?), (bindings[21] as android.widget.ImageView?), (bindings[23] as android.widget.ImageView?), (bindings[25] as android.widget.ImageView?), (bindings[16] as com.airbnb.lottie.LottieAnimationView?), (bindings[6] as androidx.recyclerview.widget.RecyclerView?), (bindings[5] as android.widget.TextView?), (bindings[11] as android.widget.TextView?), (bindings[12] as android.widget.TextView?), (bindings[13] as android.widget.TextView?), (bindings[24] as android.widget.TextView?), (bindings[28] as android.widget.TextView?), (bindings[7] as android.widget.TextView?), (bindings[29] as android.widget.TextView?), (bindings[22] as android.widget.TextView?), (bindings[26] as android.widget.TextView?), (bindings[8] as android.widget.TextView?), (bindings[3] as android.widget.TextView?), (bindings[17] as android.widget.TextView?), (bindings[18] as android.widget.TextView?), (bindings[2] as android.widget.TextView?), (bindings[27] as android.view.View?)) {
        // Clears the tag on each bound view once it has been mapped into its slot.
        this.groupStatus1.setTag(null)
        this.ivBack.setTag(null)
        this.ivFailBack.setTag(null)
        this.mboundView0 = (bindings[0] as androidx.constraintlayout.widget.ConstraintLayout)
        this.mboundView0.setTag(null)
        this.mboundView14 = (bindings[14] as android.widget.TextView)
        this.mboundView14.setTag(null)
        this.mboundView9 = (bindings[9] as androidx.constraintlayout.widget.ConstraintLayout)
        this.mboundView9.setTag(null)
        this.rvDeviceList.setTag(null)
        this.tvClearData.setTag(null)
        this.tvFailSkip.setTag(null)
        this.tvFindPrinter.setTag(null)
        this.tvFindPrinter2.setTag(null)
        this.tvNeedHelp.setTag(null)
        this.tvScanConnect.setTag(null)
        this.tvSkip.setTag(null)
        this.tvToolbarTitle.setTag(null)
            // Ties the root view to this binding so the binding can be looked up from the view
            // later.
            setRootTag(root)
            // listeners
            mCallback326 = ClickCallbackListener(this, 3)
            mCallback334 = ClickCallbackListener(this, 11)
            mCallback330 = ClickCallbackListener(this, 7)
            mCallback327 = ClickCallbackListener(this, 4)
            mCallback331 = ClickCallbackListener(this, 8)
            mCallback324 = ClickCallbackListener(this, 1)
            mCallback332 = ClickCallbackListener(this, 9)
            mCallback328 = ClickCallbackListener(this, 5)
            mCallback325 = ClickCallbackListener(this, 2)
            mCallback333 = ClickCallbackListener(this, 10)
            mCallback329 = ClickCallbackListener(this, 6)
            // Requests the first bind with only the full-refresh bit set, so every view gets its
            // initial value and its click listener.
            invalidateAll()
    }
    /**
     * Replaces the flags instead of OR-ing them with 0x100. That is enough, because each update
     * group in executeBindings also tests 0x100.
     */
    override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including one set by a change that arrived after the last
     * executeBindings took its snapshot.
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
     * Variable id 45 goes to setVm and 12 goes to setClick. Any other id returns false, so the
     * caller knows this layout has no such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?) : Boolean  {
        var variableSet = true
            if (45 == variableId) {
                setVm(variable as ScanDeviceFragment.ScanDeviceStates?)
            }
            else if (12 == variableId) {
                setClick(variable as ScanDeviceClickHandler?)
            }
            else {
                variableSet = false
            }
            return variableSet
    }

    /**
     * Bit 0x40 is in every State-derived mask (0x141 to 0x160). So on the next bind all six State
     * values are re-read and their observers move to the new holder's objects. A null holder
     * leaves the slots unregistered and the derived flags false.
     */
    override fun setVm(Vm: ScanDeviceFragment.ScanDeviceStates?) {
        this.mVm = Vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(45)
        super.requestRebind()
    }
    /**
     * No update mask in executeBindings tests 0x80, so a new handler changes no view. The
     * listeners read mClick only when clicked, so the new handler takes effect at the next click.
     */
    override fun setClick(Click: ScanDeviceClickHandler?) {
        this.mClick = Click
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    /**
     * localFieldId is the slot number given to updateRegistration in executeBindings, from 0 for
     * isPrinter through 5 for isSearchAgain. A handled slot returns true, which asks for a rebind;
     * an unknown slot returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeVmIsPrinter(`object` as State<Boolean>?, fieldId)
            }
            1 -> {
                return onChangeVmToolbarTitle(`object` as State<String>?, fieldId)
            }
            2 -> {
                return onChangeVmIsSearch(`object` as State<Boolean>?, fieldId)
            }
            3 -> {
                return onChangeVmIsScan(`object` as State<Boolean>?, fieldId)
            }
            4 -> {
                return onChangeVmIsSkip(`object` as State<Boolean>?, fieldId)
            }
            5 -> {
                return onChangeVmIsSearchAgain(`object` as State<Boolean>?, fieldId)
            }
        }
        return false
    }

    /**
     * Only fieldId 0, a change to the whole State object, sets bit 0x1. Any other field id returns
     * false and causes no rebind.
     */
    private fun onChangeVmIsPrinter(VmIsPrinter: State<Boolean>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    /**
     * Same pattern with bit 0x2, which only the toolbar title depends on.
     */
    private fun onChangeVmToolbarTitle(VmToolbarTitle: State<String>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeVmIsSearch(VmIsSearch: State<Boolean>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeVmIsScan(VmIsScan: State<Boolean>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x10 drives both back buttons and both skip links.
     */
    private fun onChangeVmIsSkip(VmIsSkip: State<Boolean>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeVmIsSearchAgain(VmIsSearchAgain: State<Boolean>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }

    /**
     * The locals keep their defaults (null or false) whenever their mask misses. They are only
     * read under the same mask, so a skipped value is never pushed into a view.
     */
    override fun executeBindings() {
        var java_lang_BooleanVmIsPrinterGet: State<Boolean>? = null
        var state_textVmToolbarTitle: State<String>? = null
        var stateTextVmToolbarTitleGet: String? = null
        var java_lang_BooleanVmIsSearchGet: State<Boolean>? = null
        var state_booleanVmIsScan: State<Boolean>? = null
        var state_booleanVmIsSkip: State<Boolean>? = null
        var state_booleanVmIsSearchAgain: State<Boolean>? = null
        var androidDatabindingCollectionsDynamicUtilGetSafeUnboxVmIsPrinter = false
        var androidDatabindingCollectionsDynamicUtilGetSafeUnboxVmIsSearch = false
        var androidDatabindingCollectionsDynamicUtilGetSafeUnboxVmIsScan = false
        var androidDatabindingCollectionsDynamicUtilGetSafeUnboxStateBooleanVmIsSkip = false
        var notVmIsSkip = false
        var androidDatabindingCollectionsDynamicUtilGetSafeUnboxVmIsSearchAgain = false
        // Copies and clears the flags in one locked step. A change that arrives while views are
        // being updated sets a fresh bit for the next pass instead of being lost.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }
        // Read once, so every value in this pass comes from the same holder even if setVm runs
        // meanwhile.
        val Vm = mVm
        // translate dirty flags for calculation of change fields
        val dirtyFlagVm = dirtyFlags and 0x17fL
        if (dirtyFlagVm != 0L) {
            // Each mask pairs one State bit with 0x40 and 0x100. For example, a toolbarTitle
            // change sets only 0x2, and 0x2 & 0x142 is nonzero, so only the title is re-read. The
            // five booleans keep their defaults and their view blocks are skipped.
            val conditionVmIsPrinter = dirtyFlags and 0x141L
            if (conditionVmIsPrinter != 0L) {
                java_lang_BooleanVmIsPrinterGet = if ((Vm != null)) Vm.isPrinter else null
                // Re-registering on every recompute moves the observer to whatever State object
                // the holder now exposes. With a null holder the slot gets null, and safeUnbox
                // turns the missing value into false.
                updateRegistration(0, java_lang_BooleanVmIsPrinterGet)
                androidDatabindingCollectionsDynamicUtilGetSafeUnboxVmIsPrinter = ViewDataBinding.safeUnbox(java_lang_BooleanVmIsPrinterGet?.get())
            }
            val conditionVmToolbarTitle = dirtyFlags and 0x142L
            if (conditionVmToolbarTitle != 0L) {
                state_textVmToolbarTitle = if ((Vm != null)) Vm.toolbarTitle else null
                updateRegistration(1, state_textVmToolbarTitle)
                stateTextVmToolbarTitleGet = state_textVmToolbarTitle?.get()
            }
            val conditionVmIsSearch = dirtyFlags and 0x144L
            if (conditionVmIsSearch != 0L) {
                java_lang_BooleanVmIsSearchGet = if ((Vm != null)) Vm.isSearch else null
                updateRegistration(2, java_lang_BooleanVmIsSearchGet)
                androidDatabindingCollectionsDynamicUtilGetSafeUnboxVmIsSearch = ViewDataBinding.safeUnbox(java_lang_BooleanVmIsSearchGet?.get())
            }
            val conditionVmIsScan = dirtyFlags and 0x148L
            if (conditionVmIsScan != 0L) {
                state_booleanVmIsScan = if ((Vm != null)) Vm.isScan else null
                updateRegistration(3, state_booleanVmIsScan)
                androidDatabindingCollectionsDynamicUtilGetSafeUnboxVmIsScan = ViewDataBinding.safeUnbox(state_booleanVmIsScan?.get())
            }
            val conditionVmIsSkip = dirtyFlags and 0x150L
            if (conditionVmIsSkip != 0L) {
                state_booleanVmIsSkip = if ((Vm != null)) Vm.isSkip else null
                updateRegistration(4, state_booleanVmIsSkip)
                androidDatabindingCollectionsDynamicUtilGetSafeUnboxStateBooleanVmIsSkip = ViewDataBinding.safeUnbox(state_booleanVmIsSkip?.get())
                // invert if condition translation
                notVmIsSkip = ViewDataBinding.safeUnbox(!androidDatabindingCollectionsDynamicUtilGetSafeUnboxStateBooleanVmIsSkip)
            }
            val conditionVmIsSearchAgain = dirtyFlags and 0x160L
            if (conditionVmIsSearchAgain != 0L) {
                state_booleanVmIsSearchAgain = if ((Vm != null)) Vm.isSearchAgain else null
                updateRegistration(5, state_booleanVmIsSearchAgain)
                androidDatabindingCollectionsDynamicUtilGetSafeUnboxVmIsSearchAgain = ViewDataBinding.safeUnbox(state_booleanVmIsSearchAgain?.get())
            }
        }
        // isSearch alone decides the first status group's visibility.
        if ((dirtyFlags and 0x144L) != 0L) {
            ViewBindingAdapters.setVisible(this.groupStatus1, androidDatabindingCollectionsDynamicUtilGetSafeUnboxVmIsSearch)
        }
        if ((dirtyFlags and 0x150L) != 0L) {
            // back buttons are hidden (but keep their space) while skipping is offered
            val ivBack: View = this.ivBack
            // Only a view that is currently VISIBLE or INVISIBLE is switched; a GONE back button
            // is left as it is. Example: isSkip true gives notVmIsSkip false, so a VISIBLE ivBack
            // becomes INVISIBLE.
            if (notVmIsSkip && ivBack.visibility == View.INVISIBLE) {
                ivBack.visibility = View.VISIBLE
            } else if (!notVmIsSkip && ivBack.visibility == View.VISIBLE) {
                ivBack.visibility = View.INVISIBLE
            }
            val ivFailBack: View = this.ivFailBack
            if (notVmIsSkip && ivFailBack.visibility == View.INVISIBLE) {
                ivFailBack.visibility = View.VISIBLE
            } else if (!notVmIsSkip && ivFailBack.visibility == View.VISIBLE) {
                ivFailBack.visibility = View.INVISIBLE
            }
            // The skip links take isSkip itself, while the back buttons above take its inverse.
            ViewBindingAdapters.setVisible(this.tvFailSkip, androidDatabindingCollectionsDynamicUtilGetSafeUnboxStateBooleanVmIsSkip)
            ViewBindingAdapters.setVisible(this.tvSkip, androidDatabindingCollectionsDynamicUtilGetSafeUnboxStateBooleanVmIsSkip)
        }
        // Press effects and listeners are attached only on a full refresh. They do not depend on
        // vm or click, because each listener looks up mClick when it fires.
        if ((dirtyFlags and 0x100L) != 0L) {
            ViewBindingAdapters.applyPressEffect(this.ivBack)
            ViewBindingAdapters.setOnClick(mCallback324, this.ivBack)
            ViewBindingAdapters.applyPressEffect(this.ivFailBack)
            ViewBindingAdapters.setOnClick(mCallback330, this.ivFailBack)
            ViewBindingAdapters.setOnClick(mCallback334, this.mboundView14)
            ViewBindingAdapters.setOnClick(mCallback329, this.mboundView9)
            ViewBindingAdapters.setOnClick(mCallback326, this.tvClearData)
            ViewBindingAdapters.setOnClick(mCallback331, this.tvFailSkip)
            ViewBindingAdapters.setOnClick(mCallback332, this.tvFindPrinter)
            ViewBindingAdapters.setOnClick(mCallback333, this.tvFindPrinter2)
            ViewBindingAdapters.setOnClick(mCallback327, this.tvNeedHelp)
            ViewBindingAdapters.setOnClick(mCallback328, this.tvScanConnect)
            ViewBindingAdapters.setOnClick(mCallback325, this.tvSkip)
        }
        if ((dirtyFlags and 0x160L) != 0L) {
            // The search-again panel follows isSearchAgain; isPrinter drives the device list
            // below, and isScan drives the connect button.
            ViewBindingAdapters.setVisible(this.mboundView9, androidDatabindingCollectionsDynamicUtilGetSafeUnboxVmIsSearchAgain)
        }
        if ((dirtyFlags and 0x141L) != 0L) {
            ViewBindingAdapters.setVisible(this.rvDeviceList, androidDatabindingCollectionsDynamicUtilGetSafeUnboxVmIsPrinter)
        }
        if ((dirtyFlags and 0x148L) != 0L) {
            ViewBindingAdapters.setVisible(this.tvScanConnect, androidDatabindingCollectionsDynamicUtilGetSafeUnboxVmIsScan)
        }
        if ((dirtyFlags and 0x142L) != 0L) {
            // A null holder or a null title state passes null text here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvToolbarTitle, stateTextVmToolbarTitleGet)
        }
    }
    // callback impls
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: android.view.View?)   {
        // If mClick is null when a click arrives, the branch does nothing. Ids 1, 7, 9 and 10 all
        // end in backClick.
        when(sourceId) {
            1 -> {
                val click = mClick
                if (click != null) {
                    click.backClick()
                }
            }
            // Skip from the scanning view. It sets the shared skipResult to true before finishing
            // the host activity.
            2 -> {
                val click = mClick
                if (click != null) {
                    val fragment = click.fragment
                    fragment.mEquipmentModel.skipResult.value = true
                    fragment.requireActivity().finish()
                }
            }
            // Clear-data action. It empties the pending list, removes the stored print details per
            // device, and rebuilds the device list.
            3 -> {
                val click = mClick
                if (click != null) {
                    val fragment = click.fragment
                    fragment.mStates.pendingList.get()?.clear()
                    val deviceList = fragment.mStates.deviceList.get()
                    // keep the connected printer when the cutter is enabled, delete the print details of the rest
                    var remainedItem: DeviceItem? = null
                    // Worked case: the list is A, B, C, B's mac equals PrinterConfig.printerName
                    // and the cutter is enabled. Details for A and C are deleted and the list ends
                    // as [B]. With the cutter disabled, all three are deleted and the list ends
                    // empty. A null list deletes nothing.
                    if (deviceList != null) {
                        for (item in deviceList) {
                            if (PrinterConfig.printerName == item.mac && PrinterConfig.cutterEnabled) {
                                remainedItem = item
                                continue
                            }
                            val deviceMac = item.mac
                            fragment.printDetailsDao.deleteByMacPrintDetails(deviceMac)
                        }
                    }
                    // The list object from deviceList is cleared in place, then the adapter is
                    // told the whole data set changed.
                    fragment.mStates.deviceList.get()?.clear()
                    if (remainedItem != null) {
                        fragment.mStates.deviceList.get()?.add(remainedItem)
                    }
                    fragment.mDeviceAdapter.notifyDataSetChanged()
                }
            }
            4 -> {
                val click = mClick
                if (click != null) {
                    // A stored "default" falls back to the device locale's language, and "zh-rHK"
                    // is mapped to "zh-Hant". Any other stored value is used as it is.
                    var language = AppPrefs.mSp.getString("USER_LANGUAGE", "default")
                    if (language == "default") {
                        language = Locale.getDefault().language
                    } else if (language == "zh-rHK") {
                        language = "zh-Hant"
                    }
                    // Builds the help page address from the resolved language and
                    // PrinterConfig.model, then opens it in the browser with the fragment's
                    // context.
                    val url = String.format("https://faq.printer.example/tutorial?lang=%s&equipment=%s", language, PrinterConfig.model)
                    val fragment = click.fragment
                    val context = fragment.requireContext()
                    AppUtil.openUrlInBrowser(context, url)
                }
            }
            5 -> {
                val click = mClick
                if (click != null) {
                    click.skipClick()
                }
            }
            // Back button on the failure view.
            7 -> {
                val click = mClick
                if (click != null) {
                    click.backClick()
                }
            }
            // Skip link on the failure view. It behaves the same as id 2.
            8 -> {
                val click = mClick
                if (click != null) {
                    val fragment = click.fragment
                    fragment.mEquipmentModel.skipResult.value = true
                    fragment.requireActivity().finish()
                }
            }
            // Both find-printer links return through backClick.
            9 -> {
                val click = mClick
                if (click != null) {
                    click.backClick()
                }
            }
            10 -> {
                val click = mClick
                if (click != null) {
                    click.backClick()
                }
            }
            // The text view held in mboundView14 starts a new scan.
            11 -> {
                val click = mClick
                if (click != null) {
                    click.scanClick()
                }
            }
        }
    }

    companion object {
        /**
         * Null means this layout has no included layouts.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Maps the ids of views that have no bindings to their slots in the array from
         * mapBindings. The private constructor casts those slots, 15 to 30.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.clTip1, 15)
            sViewsWithIds.put(R.id.lottieScan, 16)
            sViewsWithIds.put(R.id.tvStep1, 17)
            sViewsWithIds.put(R.id.tvStep2, 18)
            sViewsWithIds.put(R.id.clTip2, 19)
            sViewsWithIds.put(R.id.clBottom, 20)
            sViewsWithIds.put(R.id.ivStep2, 21)
            sViewsWithIds.put(R.id.tvPrintTip, 22)
            sViewsWithIds.put(R.id.ivStep3, 23)
            sViewsWithIds.put(R.id.tvHint1, 24)
            sViewsWithIds.put(R.id.ivStep4, 25)
            sViewsWithIds.put(R.id.tvRetry, 26)
            sViewsWithIds.put(R.id.viewBar, 27)
            sViewsWithIds.put(R.id.tvHint2, 28)
            sViewsWithIds.put(R.id.tvPower, 29)
            sViewsWithIds.put(R.id.ivStep1, 30)
        }
    }
}
