/*
 * Binds the document list screen's layout to a DocumentListStates object and a ManageModeToggle.
 * It keeps view text, visibility and background in step with six State fields, and routes taps on
 * six views into fragment actions. Setters and onFieldChange only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, then updates
 * only the views whose bits are set. Each State read there is registered under a slot from 0 to 5,
 * so a later change to that State returns through onFieldChange with the same slot.
 */
package com.pelrinia.printer.databinding

import com.pelrinia.printer.R
import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.viewpager.widget.ViewPager

import bindingadapter.ViewBindingAdapters
import callback.ClickCallbackHandler
import callback.ClickCallbackListener
import com.google.android.material.tabs.TabLayout
import com.pelrinia.printer.room.bean.DocFileRoom
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.document.bean.DocFileItem
import com.pelrinia.printer.document.ui.DocumentListFragment
import com.pelrinia.printer.document.ui.ManageModeToggle

class FragmentDocumentListBindingImpl : FragmentDocumentListBinding, ClickCallbackHandler {

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts?
        private val sViewsWithIds: SparseIntArray

        init {
            sIncludes = null
            // These views carry plain ids rather than binding tags, paired with their slot in the
            // bindings array. mapBindings fills the 12-slot array from these and from the tagged
            // views in slots 0 to 8.
            sViewsWithIds = SparseIntArray().apply {
                put(R.id.tabType, 9)
                put(R.id.viewBgShade, 10)
                put(R.id.docViewpager, 11)
            }
        }
    }

    /**
     * These views have no field in the base binding. mboundView5 is the icon shown while the
     * bottom bar is hidden, and tapping it opens the file picker.
     */
    private val mboundView0: ConstraintLayout
    private val mboundView5: ImageView
    /**
     * Each listener is built in the constructor with the sourceId that _internalCallbackOnClick
     * switches on. All of them are attached once, during the 0x100 pass of executeBindings.
     */
    private val mCallback213: View.OnClickListener?
    private val mCallback211: View.OnClickListener?
    private val mCallback209: View.OnClickListener?
    private val mCallback214: View.OnClickListener?
    private val mCallback212: View.OnClickListener?
    private val mCallback210: View.OnClickListener?
    private var mDirtyFlags = -0x1L

    /**
     * Maps the 12 views out of the inflated root, then hands the array to the private constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent,
            root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds))

    /**
     * Passes the views in their bindings slots to the base class. The 6 is the number of
     * observable slots, which matches the cases in onFieldChange.
     */
    private constructor(bindingComponent: DataBindingComponent?,
                        root: View, bindings: Array<Any?>) : super(bindingComponent, root, 6,
            bindings[6] as ConstraintLayout,
            bindings[11] as ViewPager,
            bindings[1] as ImageView,
            bindings[3] as ImageView,
            bindings[9] as TabLayout,
            bindings[8] as TextView,
            bindings[4] as TextView,
            bindings[7] as TextView,
            bindings[2] as TextView,
            bindings[10] as View
    ) {

        mboundView0 = bindings[0] as ConstraintLayout
        // The tags on slots 0 to 8 only let mapBindings find these views, so each one is reset to
        // null once the view is held.
        mboundView0.setTag(null)
        mboundView5 = bindings[5] as ImageView
        mboundView5.setTag(null)
        clBottom.setTag(null)
        ivBack.setTag(null)
        ivManage.setTag(null)
        tvDelete.setTag(null)
        tvManage.setTag(null)
        tvSelectAll.setTag(null)
        tvTitle.setTag(null)
        setRootTag(root)
        // listeners
        mCallback213 = ClickCallbackListener(this, 5)
        mCallback211 = ClickCallbackListener(this, 3)
        mCallback209 = ClickCallbackListener(this, 1)
        mCallback214 = ClickCallbackListener(this, 6)
        mCallback212 = ClickCallbackListener(this, 4)
        mCallback210 = ClickCallbackListener(this, 2)
        // Schedules the first full bind. Every mask in executeBindings includes 0x100, so this
        // pass sets every view.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs the flag. 0x100 alone opens every branch of
            // executeBindings, so dropping earlier bits loses nothing.
            mDirtyFlags = 0x100L
        }
        requestRebind()
    }

    /**
     * Returns true while any bit is waiting, including a lone 0x80 click bit, which
     * executeBindings clears without touching views.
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
     * Marks 0x40, which is part of every State mask, so the next pass re-reads and re-registers
     * all six fields from the new object. 45 is the id that setVariable routes here.
     */
    override fun setVm(Vm: DocumentListFragment.DocumentListStates?) {
        this.mVm = Vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(45)
        super.requestRebind()
    }

    /**
     * Marks only 0x80, which no mask in executeBindings tests, so no view is redrawn. The click
     * cases read mClick when tapped, so a new toggle takes effect at once.
     */
    override fun setClick(click: ManageModeToggle?) {
        this.mClick = click
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings. Returning true
     * reports that a dirty bit was set, and unknown slots return false.
     */
    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeVmManageStr(observable as State<String>?, fieldId)
            }
            1 -> {
                return onChangeVmToolbarTitle(observable as State<String>?, fieldId)
            }
            2 -> {
                return onChangeVmSelectAllStr(observable as State<String>?, fieldId)
            }
            3 -> {
                return onChangeVmDeleteStr(observable as State<String>?, fieldId)
            }
            4 -> {
                return onChangeVmIsBottomVisibility(observable as State<Boolean>?, fieldId)
            }
            5 -> {
                return onChangeVmDeleteBg(observable as State<Int>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeVmManageStr(VmManageStr: State<String>?, fieldId: Int): Boolean {
        // Only fieldId 0, a change of the whole value, sets the bit. Any other id returns false
        // and leaves the view unchanged.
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

    private fun onChangeVmSelectAllStr(VmSelectAllStr: State<String>?, fieldId: Int): Boolean {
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

    private fun onChangeVmDeleteStr(VmDeleteStr: State<String>?, fieldId: Int): Boolean {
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
     * Follows the same pattern as the other slot handlers. Bit 0x10 drives both clBottom and
     * mboundView5.
     */
    private fun onChangeVmIsBottomVisibility(VmIsBottomVisibility: State<Boolean>?, fieldId: Int): Boolean {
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

    private fun onChangeVmDeleteBg(VmDeleteBg: State<Int>?, fieldId: Int): Boolean {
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

    public override fun executeBindings() {
        var VmManageStrGet: String? = null
        var VmToolbarTitleGet: String? = null
        var vmIsBottomVisibilityBoolean = false
        var vmIsBottomVisibilityVmIsBottomVisibilityIsBottomVisibilityBooleanGet = false
        var VmSelectAllStrGet: String? = null
        var javaLangStringVmDeleteStrGet: String? = null
        var VmDeleteBgGet: Int? = null
        var dirtyFlags: Long
        // Takes the bits and clears them in one locked step. A change that arrives while the views
        // are being updated then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val vm = mVm
        // 0x17f is 0x100, 0x40 and the six slot bits combined. A lone 0x80 click change therefore
        // skips every read.
        if ((dirtyFlags and 0x17fL) != 0L) {

            // Each read mask is the slot bit plus 0x40 and 0x100. Example: after setVm the flags
            // are 0x40, and 0x40 and 0x141 is nonzero, so manageStr is read again from the new vm.
            if ((dirtyFlags and 0x141L) != 0L) {
                // read Vm.manageStr
                val vmManageStr = vm?.manageStr
                // updateRegistration moves the slot's listener to the new State object, or drops
                // it when vm is null. Later changes to that State then come back through
                // onFieldChange.
                updateRegistration(0, vmManageStr)
                VmManageStrGet = vmManageStr?.get()
            }
            if ((dirtyFlags and 0x142L) != 0L) {
                // read Vm.toolbarTitle
                val vmToolbarTitle = vm?.toolbarTitle
                updateRegistration(1, vmToolbarTitle)
                VmToolbarTitleGet = vmToolbarTitle?.get()
            }
            if ((dirtyFlags and 0x144L) != 0L) {
                // read Vm.selectAllStr
                val vmSelectAllStr = vm?.selectAllStr
                updateRegistration(2, vmSelectAllStr)
                VmSelectAllStrGet = vmSelectAllStr?.get()
            }
            if ((dirtyFlags and 0x148L) != 0L) {
                // read Vm.deleteStr
                val vmDeleteStr = vm?.deleteStr
                updateRegistration(3, vmDeleteStr)
                javaLangStringVmDeleteStrGet = vmDeleteStr?.get()
            }
            if ((dirtyFlags and 0x150L) != 0L) {
                // read Vm.isBottomVisibility
                val vmIsBottomVisibility = vm?.isBottomVisibility
                updateRegistration(4, vmIsBottomVisibility)

                // read Vm.isBottomVisibility.get()
                vmIsBottomVisibilityBoolean = ViewDataBinding.safeUnbox(vmIsBottomVisibility?.get())
                // read !Vm.isBottomVisibility.get()
                vmIsBottomVisibilityVmIsBottomVisibilityIsBottomVisibilityBooleanGet = vmIsBottomVisibilityBoolean.not()
            }
            if ((dirtyFlags and 0x160L) != 0L) {
                // read Vm.deleteBg
                val vmDeleteBg = vm?.deleteBg
                updateRegistration(5, vmDeleteBg)
                VmDeleteBgGet = vmDeleteBg?.get()
            }
        }
        // The view updates reuse the read masks, so a view is touched only when its value was read
        // in this pass.
        if ((dirtyFlags and 0x150L) != 0L) {
            ViewBindingAdapters.setVisible(this.clBottom, vmIsBottomVisibilityBoolean)
            ViewBindingAdapters.setVisible(this.mboundView5, vmIsBottomVisibilityVmIsBottomVisibilityIsBottomVisibilityBooleanGet)
        }
        // Only a full rebind sets the back icon and attaches the listeners. They stay attached
        // across later passes.
        if ((dirtyFlags and 0x100L) != 0L) {
            ViewBindingAdapters.setupBackIcon(this.ivBack)
            ViewBindingAdapters.bindClick(mCallback209, this.ivBack)
            ViewBindingAdapters.bindClick(mCallback210, this.ivManage)
            ViewBindingAdapters.bindClick(mCallback212, this.mboundView5)
            ViewBindingAdapters.bindClick(mCallback214, this.tvDelete)
            ViewBindingAdapters.bindClick(mCallback211, this.tvManage)
            ViewBindingAdapters.bindClick(mCallback213, this.tvSelectAll)
        }
        if ((dirtyFlags and 0x160L) != 0L) {
            ViewBindingAdapters.setBackgroundRes(this.tvDelete, VmDeleteBgGet)
        }
        if ((dirtyFlags and 0x148L) != 0L) {
            TextViewBindingAdapter.setText(this.tvDelete, javaLangStringVmDeleteStrGet)
        }
        if ((dirtyFlags and 0x141L) != 0L) {
            TextViewBindingAdapter.setText(this.tvManage, VmManageStrGet)
        }
        if ((dirtyFlags and 0x144L) != 0L) {
            TextViewBindingAdapter.setText(this.tvSelectAll, VmSelectAllStrGet)
        }
        if ((dirtyFlags and 0x142L) != 0L) {
            TextViewBindingAdapter.setText(this.tvTitle, VmToolbarTitleGet)
        }
    }

    /**
     * Each case copies mClick once and does nothing while no toggle has been set.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        when (sourceId) {
            1 -> {
                // localize variables for thread safety
                val clickJavaLangObjectNull = mClick
                if (clickJavaLangObjectNull != null) {

                    val d = clickJavaLangObjectNull.fragment
                    // Tapping the back icon finishes the host activity.
                    d.requireActivity().finish()

                }
            }
            2 -> {
                // localize variables for thread safety
                val clickJavaLangObjectNull = mClick
                if (clickJavaLangObjectNull != null) {

                    // The manage icon and the manage text both toggle manage mode.
                    clickJavaLangObjectNull.toggleManageMode()

                }
            }
            3 -> {
                // localize variables for thread safety
                val clickJavaLangObjectNull = mClick
                if (clickJavaLangObjectNull != null) {

                    clickJavaLangObjectNull.toggleManageMode()

                }
            }
            4 -> {
                // localize variables for thread safety
                val clickJavaLangObjectNull = mClick
                if (clickJavaLangObjectNull != null) {

                    val d = clickJavaLangObjectNull.fragment
                    // The filter is compared with the localized labels, so it must equal one of
                    // them exactly. Any other value, null included, falls back to ALL_MIME_TYPES.
                    // Example: the PDF label gives PDF_MIME_TYPES.
                    val mimeFilter = d.mStates.mimeFilter.get()
                    val alt: Array<String>
                    if (mimeFilter == d.getString(R.string.all_documents)) {
                        alt = DocumentListFragment.ALL_MIME_TYPES

                    } else if (mimeFilter == d.getString(R.string.mysl_word_documents)) {
                        alt = DocumentListFragment.WORD_MIME_TYPES
                    } else if (mimeFilter == d.getString(R.string.mysl_txt_documents)) {
                        alt = DocumentListFragment.TEXT_MIME_TYPES
                    } else if (mimeFilter == d.getString(R.string.mysl_pdf_documents)) {
                        alt = DocumentListFragment.PDF_MIME_TYPES
                    } else {
                        alt = DocumentListFragment.ALL_MIME_TYPES
                    }
                    val intent1 = Intent(Intent.ACTION_OPEN_DOCUMENT)
                    intent1.addCategory(Intent.CATEGORY_OPENABLE)
                    intent1.type = "*/*"
                    intent1.putExtra(Intent.EXTRA_MIME_TYPES, alt)
                    d.mPickFileLauncher.launch(intent1)

                }
            }
            5 -> {
                // localize variables for thread safety
                val clickJavaLangObjectNull = mClick
                if (clickJavaLangObjectNull != null) {

                    val d = clickJavaLangObjectNull.fragment
                    // isTip stays true only when every item is selected. An empty list also leaves
                    // it true, so the tap just resets the labels and disables delete.
                    var isTip = true
                    d.docFileAdapter.dataList.forEach {
                        if (!it.isSelect) {
                            isTip = false
                        }
                    }
                    // When everything is already selected, a tap clears the selection. Otherwise
                    // it selects all and puts the item count in the delete label, for example 3
                    // items give the R.string.delete_count string formatted with 3.
                    if (isTip) {
                        d.docFileAdapter.dataList.forEach {
                            it.isSelect = false
                        }
                        d.mStates.selectAllStr.set(d.getString(R.string.select_all))
                        d.mStates.deleteStr.set(d.getString(R.string.delete))
                        d.mStates.deleteBg.set(R.drawable.bg_delete_disabled)
                    } else {
                        d.docFileAdapter.dataList.forEach {
                            it.isSelect = true
                        }
                        d.mStates.selectAllStr.set(d.getString(R.string.cancel_select_all))
                        d.mStates.deleteStr.set(d.getString(R.string.delete_count, d.docFileAdapter.dataList.size))
                        d.mStates.deleteBg.set(R.drawable.bg_delete_enabled)
                    }
                    // The items were changed in place, so the whole adapter is redrawn.
                    d.docFileAdapter.notifyDataSetChanged()
                }
            }
            6 -> {
                // localize variables for thread safety
                val clickJavaLangObjectNull = mClick
                if (clickJavaLangObjectNull != null) {

                    // Selected items are collected first and removed after the loop. Removing from
                    // dataList inside its own forEach would break the iteration.
                    val willDeleteList = mutableListOf<DocFileItem>()
                    val d = clickJavaLangObjectNull.fragment
                    d.docFileAdapter.dataList.forEach { fileItem ->
                        if (fileItem.isSelect) {
                            // A DocFileRoom copy of the item's fields is passed to deleteDocFile
                            // together with the item's type.
                            val docFileRoom = DocFileRoom()
                            docFileRoom.type = fileItem.type
                            docFileRoom.uri = fileItem.uri
                            docFileRoom.name = fileItem.name
                            docFileRoom.createTimeMillis = fileItem.createTimeMillis
                            docFileRoom.size = fileItem.size
                            d.mPrintRequester.deleteDocFile(fileItem.type, docFileRoom)
                            willDeleteList.add(fileItem)
                        }
                    }
                    willDeleteList.forEach {
                        d.docFileAdapter.dataList.remove(it)
                    }
                    // Once the list is empty, the selection labels are reset, the bottom bar is
                    // hidden and the current type page is told it has no files.
                    if (d.docFileAdapter.dataList.size == 0) {
                        d.mStates.selectAllStr.set(d.getString(R.string.select_all))
                        d.mStates.manageStr.set(d.getString(R.string.delete))
                        d.mStates.isBottomVisibility.set(false)
                        d.currentTypeFragment.mStates.hasFiles.set(false)
                    }
                    // Delete is disabled and relabelled in every case, because no selected item
                    // remains after removal.
                    d.mStates.deleteBg.set(R.drawable.bg_delete_disabled)
                    d.mStates.deleteStr.set(d.getString(R.string.delete))
                    d.docFileAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Routes a variable id to its setter, and 45 and 12 are the ids those setters notify with. Any
     * other id returns false to report that it was not handled.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            45 -> {
                setVm(variable as DocumentListFragment.DocumentListStates?)
            }
            12 -> {
                setClick(variable as ManageModeToggle?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

}
