/*
 * Updates a BannerViewPager and the tvSkip and tvStartLink views from a
 * TutorialFragment.TutorialStates, a TutorialClick and a PageClickListener, and tracks pending
 * changes in a Long bit mask. Setters and observed State changes OR bits into mDirtyFlags and
 * request a rebind. executeBindings then takes and clears that mask under the instance lock and
 * updates only the views whose bits are set. Bits 0x1 and 0x2 come from the tutorialPosition and
 * bannerList States, 0x4 to 0x10 from the three setters, and 0x20 from invalidateAll. Skip and
 * start taps reach _internalCallbackOnClick through ClickCallbackListener ids 1 and 2.
 */
package com.pelrinia.printer.databinding

import bindingadapter.ViewBindingAdapters
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import callback.ClickCallbackHandler
import callback.ClickCallbackListener
import com.kunminx.architecture.ui.state.State
import com.zhpan.bannerview.BannerViewPager
import com.pelrinia.printer.R
import com.pelrinia.printer.begin.bean.TutorialBanner
import com.pelrinia.printer.begin.ui.PageClickListener
import com.pelrinia.printer.begin.ui.TutorialClick
import com.pelrinia.printer.begin.ui.TutorialFragment
import app.util.MiscUtils

/**
 * The 2 is the number of observed local fields, matching localFieldId 0 and 1 in onFieldChange.
 */
class FragmentTutorial2BindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View,
    bindings: Array<Any>
) : FragmentTutorial2Binding(
    bindingComponent,
    root,
    2,
    (bindings[2] as BannerViewPager),
    (bindings[4] as ImageView),
    (bindings[1] as TextView),
    (bindings[3] as TextView),
    (bindings[5] as TextView),
    (bindings[6] as TextView)
),
    ClickCallbackHandler {

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds)
    )

    /**
     * The ids match those given to ClickCallbackListener in init. mClick is read at tap time, so a
     * null click does nothing.
     */
    override fun _internalCallbackOnClick(viewId: Int, view: View?) {
        when (viewId) {
            2 -> mClick?.onStart()
            1 -> mClick?.onSkip()
        }
    }

    /**
     * Starts with every bit set, but init runs after this initializer and its invalidateAll call
     * replaces the value with 0x20.
     */
    private var mDirtyFlags: Long = -1

    private val constraintLayout: ConstraintLayout
    private val startListener: View.OnClickListener
    private val skipListener: View.OnClickListener

    //region override


    override fun setVm(vm: TutorialFragment.TutorialStates?) {
        this.mVm = vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or FIELD_VM
        }
        notifyPropertyChanged(45)
        super.requestRebind()
    }

    override fun setClick(click: TutorialClick?) {
        mClick = click
        synchronized(this) {
            // FIELD_CLICK (0x8) is in no mask tested by executeBindings, so this rebind updates no
            // view.
            mDirtyFlags = mDirtyFlags or FIELD_CLICK
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    override fun setPageClickListener(pageClickListener: PageClickListener?) {
        mPageClickListener = pageClickListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or PAGE
        }
        notifyPropertyChanged(28)
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (45 == variableId) {
            setVm(variable as TutorialFragment.TutorialStates?)
        } else if (12 == variableId) {
            setClick(variable as TutorialClick?)
        } else {
            if (28 != variableId) {
                return false
            }
            setPageClickListener(variable as PageClickListener?)
        }
        return true
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the mask rather than ORing into it. 0x20 is inside every mask in
            // executeBindings, so the next pass re-reads both States, reruns setupBanner and
            // reattaches the listeners.
            mDirtyFlags = 32L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeVmTutorialPosition(`object` as State<Int>, fieldId)
            1 -> onChangeVmBannerList(`object` as State<List<TutorialBanner>>, fieldId)
            else -> false
        }
    }

    /**
     * Example: a tutorialPosition change sets 0x1, which matches 0x27 and 0x25 but not 0x26 or
     * 0x30. Only the position is re-read and applied to currentItem.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val vm = mVm
        val pageClickListener = mPageClickListener

        var pos: Int = 0
        var banner: List<TutorialBanner>? = null

        if (dirtyFlags and 0x27L != 0L) {
            if (dirtyFlags and 0x25L != 0L) {
                val tutorialPosition = vm?.tutorialPosition
                // Ties local field 0 to the current State so its later changes reach
                // onFieldChange. safeUnbox gives 0 when vm, the State or its value is null.
                updateRegistration(0, tutorialPosition)
                pos = ViewDataBinding.safeUnbox(tutorialPosition?.get())
            }
            if (dirtyFlags and 0x26L != 0L) {
                val bannerList = vm?.bannerList
                updateRegistration(1, bannerList)
                banner = bannerList?.get()
            }
        }
        if (dirtyFlags and 0x30L != 0L) {
            MiscUtils.setupBanner(bannerView, pageClickListener)
        }
        if (dirtyFlags and 0x26L != 0L) {
            // A null or empty list leaves the pager's pages as they are. A non-empty list is
            // handed over in a runnable posted to the view, so it runs after this pass.
            if (!banner.isNullOrEmpty()) {
                bannerView.post { BannerViewPager.a(bannerView, banner) }
            }
        }
        if (dirtyFlags and 0x25L != 0L) {
            bannerView.currentItem = pos
        }
        // Only a full invalidation attaches the listeners, and init triggers one.
        if (dirtyFlags and 0x20L != 0L) {
            ViewBindingAdapters.setOnClick(skipListener, tvSkip)
            ViewBindingAdapters.setOnClick(startListener, tvStartLink)
        }
    }

    //endregion

    //region ViewState 改变回调通知

    private fun onChangeVmTutorialPosition(
        tutorialPosition: State<Int>,
        fieldId: Int
    ): Boolean {
        // Only field id 0 sets bit 0x1; any other id returns false and leaves the mask unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeVmBannerList(
        bannerList: State<List<TutorialBanner>>,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    //endregion

    companion object {

        private const val FIELD_VM: Long = 1L shl 2
        private const val FIELD_CLICK: Long = 1L shl 3
        private const val PAGE: Long = 1L shl 4

        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.ivAppIcon, 4)
            sViewsWithIds.put(R.id.tvPrintCount, 5)
            sViewsWithIds.put(R.id.tvWelcome2, 6)
        }
    }

    init {
        // Slot 0 is cast to ConstraintLayout, so a layout with another root type fails here.
        bannerView.setTag(null)
        constraintLayout = (bindings[0] as ConstraintLayout)
        constraintLayout!!.setTag(null)
        tvSkip.setTag(null)
        tvStartLink.setTag(null)
        setRootTag(root)

        startListener = ClickCallbackListener(this, 2)
        skipListener = ClickCallbackListener(this, 1)
        // Has to follow the listener assignments, because the first full pass it requests attaches
        // them.
        invalidateAll()
    }
}
