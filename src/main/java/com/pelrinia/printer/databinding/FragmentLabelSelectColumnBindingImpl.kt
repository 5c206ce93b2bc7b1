/*
 * Binds the column-selection screen's views to a SelectColumnStates model, two list adapters, a
 * date switch listener and a click handler, and handles the back and confirm-style clicks. Each
 * setter and each observed State change sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under a lock and updates only the views whose
 * bits are set. States are re-read when the model itself changes, and the back and select-all
 * listeners are attached only on a full invalidation. The select-all click saves the chosen column
 * indexes to the fragment's data model and closes the activity.
 */
package com.pelrinia.printer.databinding

import bindingadapter.RecyclerBindingAdapter
import bindingadapter.ViewBindingAdapters
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.brabenia.common.util.AppUtil
import com.kunminx.architecture.ui.state.State
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton
import com.pelrinia.printer.BR
import com.pelrinia.printer.MyApp
import com.pelrinia.printer.R
import com.pelrinia.printer.label.adapter.ExcelColumnAdapter
import com.pelrinia.printer.label.adapter.ExcelPreviewAdapter
import com.pelrinia.printer.label.ui.DateCheckedChangeListener
import com.pelrinia.printer.label.ui.SelectColumnClickHandler
import com.pelrinia.printer.label.ui.SelectColumnFragment
import callback.ClickCallbackHandler
import callback.ClickCallbackListener

/**
 * The bindings array comes from mapBindings in the public constructor, and each index is cast to
 * the view field at that position. The 5 is the count of observable slots, 0–4, which are
 * registered in executeBindings and dispatched in onFieldChange.
 */
class FragmentLabelSelectColumnBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentLabelSelectColumnBinding(
    bindingComponent, root, 5,
    bindings[15] as ConstraintLayout?,
    bindings[10] as ConstraintLayout?,
    bindings[9] as ConstraintLayout?,
    bindings[8] as ConstraintLayout?,
    bindings[13] as ConstraintLayout?,
    bindings[1] as ImageView?,
    bindings[4] as RecyclerView?,
    bindings[5] as RecyclerView?,
    bindings[6] as SwitchButton?,
    bindings[11] as TextView?,
    bindings[7] as TextView?,
    bindings[2] as TextView?,
    bindings[12] as ImageView?,
    bindings[14] as View?,
    bindings[3] as ImageView?
), ClickCallbackHandler {
    /**
     * Bit map: 0x1 Y, 0x2 X, 0x4 title, 0x8 preview path and 0x10 scale, all from vm's States.
     * Then 0x20 vm, 0x40 date listener, 0x80 adapter2, 0x100 adapter, 0x200 click, and 0x400 for a
     * full invalidation. Access is always under synchronized(this).
     */
    private var mDirtyFlags: Long = -1

    private val mboundView0: ConstraintLayout

    private val mCallback176: View.OnClickListener?

    private val mCallback175: View.OnClickListener?

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds)
    )

    /**
     * Clearing the tags of the bound views and tagging the root ties this binding to the inflated
     * layout. invalidateAll at the end schedules the first full bind, which is when the click
     * listeners are attached.
     */
    init {
        ivBack.setTag(null)
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.setTag(null)
        rvExcel.setTag(null)
        rvExcelColumn.setTag(null)
        sbDate.setTag(null)
        tvSelectAll.setTag(null)
        tvTitle.setTag(null)
        viewBg.setTag(null)
        setRootTag(root)
        mCallback176 = ClickCallbackListener(this, 2)
        mCallback175 = ClickCallbackListener(this, 1)
        invalidateAll()
    }

    /**
     * Sets 0x100, which executeBindings uses to bind mAdapter into rvExcelColumn.
     */
    override fun setAdapter(adapter: ExcelColumnAdapter?) {
        this.mAdapter = adapter
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(BR.adapter)
        super.requestRebind()
    }

    /**
     * Sets 0x80, which executeBindings uses to bind mAdapter2 into rvExcel.
     */
    override fun setAdapter2(adapter: ExcelPreviewAdapter?) {
        this.mAdapter2 = adapter
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(BR.adapter2)
        super.requestRebind()
    }

    /**
     * Sets 0x200, but no branch of executeBindings tests that bit. mClick is only read when a
     * click arrives.
     */
    override fun setClick(click: SelectColumnClickHandler?) {
        this.mClick = click
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200L
        }
        notifyPropertyChanged(BR.click)
        super.requestRebind()
    }

    override fun setDateCheckedChangeListener(_listener: DateCheckedChangeListener?) {
        this.mDateCheckedChangeListener = _listener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(BR.dateCheckedChangeListener)
        super.requestRebind()
    }

    /**
     * Sets 0x20. Every State mask in executeBindings includes this bit, so a new vm re-reads and
     * re-registers all five States.
     */
    override fun setVm(vm: SelectColumnFragment.SelectColumnStates?) {
        this.mVm = vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(BR.vm)
        super.requestRebind()
    }

    // Callback Listener
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        // The sourceId is the id given to each ClickCallbackListener in init: 1 is the back button
        // and 2 is tvSelectAll.
        when (sourceId) {
            1 -> {
                // localize variables for thread safety
                val clickFragmentNav = mClick
                if (clickFragmentNav != null) {
                    clickFragmentNav.fragment.nav().popBackStack()
                }
            }
            2 -> {
                // localize variables for thread safety
                val clickFragmentStatesSelectAllGet = mClick
                if (clickFragmentStatesSelectAllGet != null) {
                    val fragment = clickFragmentStatesSelectAllGet.fragment
                    var select = false
                    // Confirming needs at least one selected column, so the loop stops at the
                    // first item with isSelect set.
                    for (headItem in fragment.mExcelColumnAdapter.dataList) {
                        if (headItem.isSelect) {
                            select = true
                            break
                        }
                    }
                    // With no column selected, the job_selectColumn text is shown in the shared
                    // toast and nothing is saved or closed.
                    if (!select) {
                        val message = fragment.getString(R.string.job_selectColumn)
                        if (message.isNotEmpty()) {
                            AppUtil.textView.text = message
                            AppUtil.toast.duration = Toast.LENGTH_SHORT
                            AppUtil.toast.show()
                        }
                        return
                    }

                    // hasTitle takes the selectAll state, or true when that state holds null.
                    fragment.mExcelDataModel.hasTitle =
                        fragment.mStates.selectAll.get() ?: true
                    val selectIndex: MutableList<Int> = java.util.ArrayList()
                    var index = 0
                    // Collects the positions of the selected columns. For example, select flags
                    // [true, false, true] give keyList [0, 2].
                    for (headItem in fragment.mExcelColumnAdapter.dataList) {
                        if (headItem.isSelect) {
                            selectIndex.add(index)
                        }
                        index++
                    }
                    fragment.mExcelDataModel.keyList = selectIndex
                    // The full column list, selected or not, is saved before the activity
                    // finishes.
                    fragment.mExcelDataModel.repository.save(fragment.mExcelColumnAdapter.dataList)
                    fragment.requireActivity().finish()
                }

            }
            else -> {
            }
        }
    }

    /**
     * Copying and zeroing the flags inside the lock means that changes arriving during the bind
     * set fresh bits for the next pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var textLocationYGet = 0
        var textLocationXGet = 0
        var toolbarTitleGet: String? = null
        var previewFilePathGet: String? = null
        var initScaleGet: Float = 0.0f
        val dateCheckedChangeListener = mDateCheckedChangeListener
        val vm = mVm
        val adapterGetDataList = mAdapter2
        val adapter2 = mAdapter
        // 0x43f covers the five State bits, vm and the full invalidation. Each inner mask adds
        // 0x420, so a new vm or an invalidateAll re-reads every State. A single State change
        // re-reads only its own. For example, an X change sets 0x2, which matches only 0x422.
        if (dirtyFlags and 0x43fL != 0L) {

            if (dirtyFlags and 0x421L != 0L) {
                val textLocationY = vm?.textLocationY
                // Registering under slot 0 makes later changes to this State arrive in
                // onFieldChange with localFieldId 0. Passing null when vm is null drops the old
                // registration.
                updateRegistration(0, textLocationY)
                // safeUnbox turns a missing vm or a null value into 0, or 0.0f for the scale.
                textLocationYGet = ViewDataBinding.safeUnbox(textLocationY?.get())
            }
            if (dirtyFlags and 0x422L != 0L) {
                val textLocationX = vm?.textLocationX
                updateRegistration(1, textLocationX)
                textLocationXGet = ViewDataBinding.safeUnbox(textLocationX?.get())
            }
            if (dirtyFlags and 0x424L != 0L) {
                val toolbarTitle = vm?.toolbarTitle
                updateRegistration(2, toolbarTitle)
                toolbarTitleGet = toolbarTitle?.get()
            }
            if (dirtyFlags and 0x428L != 0L) {
                val previewFilePath = vm?.previewFilePath
                updateRegistration(3, previewFilePath)
                previewFilePathGet = previewFilePath?.get()
            }
            if (dirtyFlags and 0x430L != 0L) {
                val initScale = vm?.initScale
                updateRegistration(4, initScale)
                initScaleGet = ViewDataBinding.safeUnbox(initScale?.get())
            }
        }
        // Listeners and the back-button style are applied only on invalidateAll. Because mClick is
        // read at click time, swapping the handler needs no rebind.
        if (dirtyFlags and 0x400L != 0L) {
            ViewBindingAdapters.styleBackButton(this.ivBack)
            ViewBindingAdapters.setClickListener(mCallback175, this.ivBack)
            ViewBindingAdapters.setClickListener(mCallback176, this.tvSelectAll)
        }
        // translationX, translationY and scale properties only exist from API 11, hence the SDK
        // check. The X and Y offsets are converted from Int to Float pixels.
        if (dirtyFlags and 0x422L != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.rvExcel.translationX = textLocationXGet.toFloat()
        }
        if (dirtyFlags and 0x421L != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.rvExcel.translationY = textLocationYGet.toFloat()
        }
        if (dirtyFlags and 0x430L != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.rvExcel.scaleX = initScaleGet
            this.rvExcel.scaleY = initScaleGet
        }
        // Triggered by 0x80 (setAdapter2) or 0x400, with the variable holding mAdapter2.
        if (dirtyFlags and 0x480L != 0L) {
            RecyclerBindingAdapter.bind(this.rvExcel, adapterGetDataList, 0)
        }
        // Triggered by 0x100 (setAdapter) or 0x400, with the variable holding mAdapter.
        if (dirtyFlags and 0x500L != 0L) {
            RecyclerBindingAdapter.bind(this.rvExcelColumn, adapter2, 5)
        }
        if (dirtyFlags and 0x440L != 0L) {
            this.sbDate.setOnCheckedChangeListener(dateCheckedChangeListener)
        }
        if (dirtyFlags and 0x424L != 0L) {
            TextViewBindingAdapter.setText(this.tvTitle, toolbarTitleGet)
        }
        if (dirtyFlags and 0x428L != 0L) {
            val viewBg = this.viewBg
            val path = previewFilePathGet
            // A null or empty path skips loading, so the view keeps whatever it showed before.
            if (path != null && path.isNotEmpty()) {
                val app: MyApp = MyApp.instance
                // Loading with the application context ties the request to the app rather than to
                // this fragment. With memory and disk caching off, the file at the path is read
                // again on each bind, and the placeholder shows while it loads.
                com.bumptech.glide.Glide.with(app).load(path)
                    .apply(RequestOptions().placeholder(R.mipmap.diy_note_placeholder).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(viewBg)
            }
        }

    }

    /**
     * Reports true while any dirty bit is set, including bits set since the last executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    /**
     * Replaces all flags with 0x400 alone. Every mask in executeBindings includes that bit, so the
     * next bind refreshes everything.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x400
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, i: Int): Boolean {
        // localFieldId matches the slot number passed to updateRegistration in executeBindings.
        // Unknown slots return false, so no rebind is triggered.
        when (localFieldId) {
            0x0 -> {
                return onChangeVmTextLocationY(obj as State<Int>?, i)
            }
            0x1 -> {
                return onChangeVmTextLocationX(obj as State<Int>?, i)
            }
            0x2 -> {
                return onChangeVmToolbarTitle(obj as State<String>?, i)
            }
            0x3 -> {
                return onChangeVmPreviewFilePath(obj as State<String>?, i)
            }
            0x4 -> {
                return onChangeVmInitScale(obj as State<Float>?, i)
            }
        }
        return false
    }

    private fun onChangeVmTextLocationY(VmTextLocationY: State<Int>?, fieldId: Int): Boolean {
        // Only a BR._all notification, meaning the whole State changed, marks the view dirty.
        // Other field ids return false and cause no rebind. The same holds for the four handlers
        // below.
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeVmTextLocationX(VmTextLocationX: State<Int>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeVmToolbarTitle(VmToolbarTitle: State<String>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeVmPreviewFilePath(VmPreviewFilePath: State<String>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeVmInitScale(VmInitScale: State<Float>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    /**
     * Routes a variable id to its setter. It returns false for ids this layout does not declare,
     * so the caller knows the variable was not applied.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.vm == variableId) {
            setVm(variable as SelectColumnFragment.SelectColumnStates?)
        } else if (BR.dateCheckedChangeListener == variableId) {
            setDateCheckedChangeListener(variable as DateCheckedChangeListener?)
        } else if (BR.adapter2 == variableId) {
            setAdapter2(variable as ExcelPreviewAdapter?)
        } else if (BR.adapter == variableId) {
            setAdapter(variable as ExcelColumnAdapter?)
        } else if (BR.click == variableId) {
            setClick(variable as SelectColumnClickHandler?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    companion object {
        /**
         * Null because the layout has no included layouts.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null

        /**
         * Maps the ids of views that have no binding expressions to their slots 8–15 in the
         * bindings array. Slots 0–7 are found through the tags that init clears.
         */
        private val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.clPreview, 8)
            sViewsWithIds.put(R.id.clInPreview, 9)
            sViewsWithIds.put(R.id.clExcel, 10)
            sViewsWithIds.put(R.id.tvConfirm, 11)
            sViewsWithIds.put(R.id.viewBg, 12)
            sViewsWithIds.put(R.id.clSelect, 13)
            sViewsWithIds.put(R.id.viewBg1, 14)
            sViewsWithIds.put(R.id.clBottom, 15)
        }
    }
}
