/*
 * Binds the graphic preview layout to a GraphicPreviewStates model and an ActivityClickHandler.
 * Setters and observed-field changes OR bits into mDirtyFlags under a lock and request a rebind.
 * executeBindings then takes and clears those bits and applies only the affected work: it shows
 * the bitmap held in vm.previewBitmap in the PhotoView and attaches the click listeners. Every
 * click arrives at _internalCallbackOnClick with a fixed source id and is forwarded to whatever
 * handler is current at that moment.
 */
package com.pelrinia.printer.databinding

import bindingadapter.ViewBindingAdapters
import android.graphics.Bitmap
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import com.kunminx.architecture.ui.state.State
import com.luck.picture.lib.photoview.PhotoView
import com.pelrinia.printer.R
import com.pelrinia.printer.material.ui.ActivityClickHandler
import com.pelrinia.printer.material.ui.GraphicPreviewActivity.GraphicPreviewStates
import imagebinding.ClickDispatcher
import callback.ClickCallbackHandler
import callback.ClickCallbackListener

/**
 * The bindings array comes from mapBindings with ten slots, indexed as the casts show. The 1
 * passed to the superclass is the count of observed local fields, which here is only registration
 * slot 0.
 */
class ActivityGraphicPreviewBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) :
    ActivityGraphicPreviewBinding(bindingComponent, root, 1, bindings[9] as ConstraintLayout,
        bindings[1] as ImageView,
        bindings[7] as ImageView,
        bindings[5] as ImageView, bindings[3] as ImageView, bindings[8] as TextView,
        bindings[6] as TextView, bindings[4] as TextView), ClickCallbackHandler {
    /**
     * Dirty bits: 0x1 means previewBitmap changed, 0x2 means vm was replaced, 0x4 means click was
     * replaced, and 0x8 means full rebind. Starting at -1 sets every bit until invalidateAll in
     * init narrows the value to 0x8.
     */
    private var mDirtyFlags: Long = -1

    private val mboundView0: ConstraintLayout
    private val mboundView2: PhotoView

    /**
     * Source ids are: 1 back, 2 and 3 save (icon, text), 4 and 5 redact (icon, text), 6 and 7
     * print (icon, text). Both print ids call previewClick.
     */
    private val mCallback179: View.OnClickListener?
    private val mCallback184: View.OnClickListener?
    private val mCallback185: View.OnClickListener?
    private val mCallback182: View.OnClickListener?
    private val mCallback183: View.OnClickListener?
    private val mCallback180: View.OnClickListener?
    private val mCallback181: View.OnClickListener?

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds)
    )

    init {
        ivBack.setTag(null)
        ivPrint.setTag(null)
        ivRedact.setTag(null)
        ivSave.setTag(null)

        // Slots 0 and 2 are the root and the photo view, which have no public fields in the base
        // binding, so they are held here.
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.setTag(null)

        mboundView2 = bindings[2] as PhotoView
        mboundView2.setTag(null)

        tvPrint.setTag(null)
        tvRedact.setTag(null)
        tvSave.setTag(null)

        setRootTag(root)
        // listeners
        mCallback179 = ClickCallbackListener(this, 1)
        mCallback184 = ClickCallbackListener(this, 6)
        mCallback185 = ClickCallbackListener(this, 7)
        mCallback182 = ClickCallbackListener(this, 4)
        mCallback183 = ClickCallbackListener(this, 5)
        mCallback180 = ClickCallbackListener(this, 2)
        mCallback181 = ClickCallbackListener(this, 3)
        // Ensures the first executeBindings binds both the listeners and the image.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs. Since 0x8 is included in the 0xb mask, a full rebind
            // still refreshes the image.
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Returns false for unknown ids so the caller knows the variable does not belong to this
        // layout.
        if (45 == variableId) {
            setVm(variable as GraphicPreviewStates?)
        } else if (12 == variableId) {
            setClick(variable as ActivityClickHandler?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setVm(Vm: GraphicPreviewStates?) {
        this.mVm = Vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(45)
        super.requestRebind()
    }

    override fun setClick(Click: ActivityClickHandler?) {
        this.mClick = Click
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var vmImgBitmap: Bitmap? = null
        var vm: GraphicPreviewStates? = mVm
        // The 0xb mask equals 0x1|0x2|0x8 and leaves out 0x4. For example, setClick alone gives
        // 0x4 and 0xb = 0, so the image is left alone. Listeners read mClick at click time, so
        // they need no rebinding.
        if (dirtyFlags and 0xbL != 0L) {
            var vmPreviewBitmap: ObservableField<Bitmap>? = null
            if (vm != null) {
                // read vm.previewBitmap
                vmPreviewBitmap = vm.previewBitmap
            }
            // Registering slot 0 makes later changes to the field reach onFieldChange. Passing
            // null when vm is null drops any earlier registration.
            updateRegistration(0, vmPreviewBitmap)
            if (vmPreviewBitmap != null) {
                vmImgBitmap = vmPreviewBitmap.get()
            }
        }
        // Listeners are attached only on a full rebind because their targets never change.
        if (dirtyFlags and 0x8L != 0L) {
            ViewBindingAdapters.prepareView(ivBack)

            ViewBindingAdapters.bindClickListener(mCallback179, ivBack)
            ViewBindingAdapters.bindClickListener(mCallback184, ivPrint)
            ViewBindingAdapters.bindClickListener(mCallback182, ivRedact)
            ViewBindingAdapters.bindClickListener(mCallback180, ivSave)
            ViewBindingAdapters.bindClickListener(mCallback185, tvPrint)
            ViewBindingAdapters.bindClickListener(mCallback183, tvRedact)
            ViewBindingAdapters.bindClickListener(mCallback181, tvSave)
        }
        if (dirtyFlags and 0xbL != 0L) {
            mboundView2.setImageBitmap(vmImgBitmap)
            // The ClickDispatcher is queued on the view's message loop, so it runs after the new
            // bitmap has been set.
            mboundView2.post(ClickDispatcher(0, mboundView2))
        }
    }

    /**
     * Returning true tells the framework a rebind is needed; unknown slots return false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeVmImgBitmap(`object` as State<Bitmap?>?, fieldId)
        }
        return false
    }

    private fun onChangeVmImgBitmap(VmImgBitmap: State<Bitmap?>?, fieldId: Int): Boolean {
        // fieldId 0 is the whole-object change fired by ObservableField.set, which maps to dirty
        // bit 0x1.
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
     * If mClick is null, or the id is not listed, the click does nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        var ViewModelClick: ActivityClickHandler? = null
        when (sourceId) {
            1 -> {

                ViewModelClick = mClick
                if (ViewModelClick != null) {
                    ViewModelClick.backClick()
                }
            }
            6 -> {

                ViewModelClick = mClick
                if (ViewModelClick != null) {
                    ViewModelClick.previewClick()
                }
            }
            7 -> {

                ViewModelClick = mClick
                if (ViewModelClick != null) {
                    ViewModelClick.previewClick()
                }
            }
            4 -> {

                ViewModelClick = mClick
                if (ViewModelClick != null) {
                    ViewModelClick.redactClick()
                }
            }
            5 -> {

                ViewModelClick = mClick
                if (ViewModelClick != null) {
                    ViewModelClick.redactClick()
                }
            }
            2 -> {

                ViewModelClick = mClick
                if (ViewModelClick != null) {
                    ViewModelClick.saveClick()
                }
            }
            3 -> {

                ViewModelClick = mClick
                if (ViewModelClick != null) {
                    ViewModelClick.saveClick()
                }
            }
            else -> {}
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray?

        init {
            val viewIdValues: SparseIntArray = SparseIntArray()
            // bottom_layout has no binding expression, so it is mapped by id into slot 9, which
            // the constructor casts to ConstraintLayout. sIncludes is null because the layout has
            // no included layouts.
            viewIdValues.put(R.id.bottom_layout, 9)
            sViewsWithIds = viewIdValues
        }
    }

}
