/*
 * Binds a layout with a banner pager and four clickable views to a view-state object, a click
 * proxy and a page-click listener, using the same dirty-flag scheme as the five-tile binding.
 * Setters set bits, the observed banner list sets its bit through onFieldChange, and
 * executeBindings takes the bits and updates only the affected views. Here setClick owns bit 0x4
 * and setPageClickListener owns 0x8, so the page listener block is masked with 0x18. Clicks on the
 * four views return through numbered ClickCallbackListener objects to _internalCallbackOnClick.
 */
package com.pelrinia.printer.databinding

import android.util.SparseIntArray
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import com.kunminx.architecture.ui.state.State
import com.zhpan.bannerview.BannerViewPager
import com.pelrinia.printer.diy.ui.PageClickListener
import com.pelrinia.printer.diy.ui.PrintMainClickProxy
import com.pelrinia.printer.diy.ui.PrintMainFragment
import com.pelrinia.printer.retrofit.bean.response.BannerResponse
import com.pelrinia.printer.scan.ui.ScanImgActivity
import com.pelrinia.printer.util.ViewUtils

import bindingadapter.ViewBindingAdapters
import banner.BannerBindingAdapter

import callback.ClickCallbackHandler
import callback.ClickCallbackListener

class PrintMainWideBindingImpl : PrintMainWideBinding, ClickCallbackHandler {
    /**
     * All bits start set, and the constructor's invalidateAll reduces them to 0x10.
     */
    private var mDirtyFlags: Long = -1L

    private val mboundView0: ConstraintLayout

    private val mCallback149: View.OnClickListener
    private val mCallback151: View.OnClickListener
    private val mCallback152: View.OnClickListener
    private val mCallback150: View.OnClickListener

    /**
     * Maps the root into a six-slot array, with no included layouts or id table.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View
    ) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
        sIncludes, sViewsWithIds))

    private constructor(bindingComponent: DataBindingComponent?, root: View,
            bindings: Array<Any?>
    ) : super(bindingComponent, root, 1
            , bindings[1] as BannerViewPager?
            , bindings[2] as View?
            , bindings[3] as View?
            , bindings[5] as View?
            , bindings[4] as View?
            ) {
        this.bannerView.tag = null
        this.mboundView0 = bindings[0] as ConstraintLayout
        this.mboundView0.tag = null
        this.vDocPrint.tag = null
        this.vImagePrint.tag = null
        this.vScan.tag = null
        this.vWebPrint.tag = null
        setRootTag(root)
        // listeners
        mCallback149 = ClickCallbackListener(this, 1)
        mCallback151 = ClickCallbackListener(this, 3)
        mCallback152 = ClickCallbackListener(this, 4)
        mCallback150 = ClickCallbackListener(this, 2)
        // Listener numbers: mCallback149 is 1, mCallback150 is 2, mCallback151 is 3 and
        // mCallback152 is 4. The first binding pass, scheduled here, attaches them to the views.
        invalidateAll()
    }
    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Every mask in executeBindings includes 0x10, so this bit
            // alone redoes all bindings.
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }
    /**
     * Unknown ids return false. A known id with a value of the wrong type makes the cast throw.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (45 == variableId) {
            setVm(variable as PrintMainFragment.PrintMainStates?)
        }
        else if (12 == variableId) {
            setClick(variable as PrintMainClickProxy?)
        }
        else if (28 == variableId) {
            setPageClickListener(variable as PageClickListener?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun setVm(Vm: PrintMainFragment.PrintMainStates?) {
        this.mVm = Vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(45)
        super.requestRebind()
    }
    /**
     * mClick is read when a view is clicked, so its bit 0x4 appears in no mask of executeBindings.
     */
    override fun setClick(Click: PrintMainClickProxy?) {
        this.mClick = Click
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }
    override fun setPageClickListener(PageClickListener: PageClickListener?) {
        this.mPageClickListener = PageClickListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(28)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeVmBannerList(`object` as State<MutableList<BannerResponse.Data?>?>, fieldId)
            else -> false
        }
    }
    private fun onChangeVmBannerList(VmBannerList: State<MutableList<BannerResponse.Data?>?>, fieldId: Int): Boolean {
        when (fieldId) {
            // Field id 0 sets bit 0x1 and returns true to request a rebind. Other field ids return
            // false.
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Flags are taken and cleared under the lock, so bits set during binding cause another
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var vm = mVm
        val pageClickListener = mPageClickListener
        var vmBannerListValue: List<BannerResponse.Data?>? = null
        var bannerVisible = false
        // Mask 0x13 covers banner list, vm and full invalidation. The vm's banner list is
        // re-registered as slot 0 each time, and a null vm registers nothing.
        if ((dirtyFlags and 0x13L) != 0L) {
            val vmBannerList = vm?.bannerList
            updateRegistration(0, vmBannerList)
            if (vmBannerList != null) {
                vmBannerListValue = vmBannerList.get()
            }
            // the banner is shown unless its list is empty
            bannerVisible = !(if (vmBannerListValue != null) vmBannerListValue.isEmpty() else false)
        }
        // Example: a three-item list gives bannerVisible true, an empty list hides the banner, and
        // a null vm leaves it visible with null data.
        if ((dirtyFlags and 0x13L) != 0L) {
            BannerBindingAdapter.setBannerData(this.bannerView, vmBannerListValue)
            ViewBindingAdapters.setVisibleWhen(this.bannerView, bannerVisible)
        }
        // 0x18 is the page listener bit 0x8 plus full invalidation.
        if ((dirtyFlags and 0x18L) != 0L) {
            BannerBindingAdapter.setOnPageClickListener(this.bannerView, pageClickListener)
        }
        // vDocPrint maps to case 1, vImagePrint to 2, vWebPrint to 3 and vScan to 4. These
        // listeners are attached only when full invalidation is pending.
        if ((dirtyFlags and 0x10L) != 0L) {
            ViewBindingAdapters.setOnClick(mCallback149, this.vDocPrint)
            ViewBindingAdapters.setOnClick(mCallback150, this.vImagePrint)
            ViewBindingAdapters.setOnClick(mCallback152, this.vScan)
            ViewBindingAdapters.setOnClick(mCallback151, this.vWebPrint)
        }
    }

    /**
     * Each case reads mClick when the click happens and does nothing if it is null. In case 3,
     * requireActivity throws if the proxy's fragment is detached.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View) {
        when(sourceId) {
            1 -> {
                val click = mClick
                if (click != null) {
                    click.documentClick()
                }
            }
            2 -> {
                val click = mClick
                if (click != null) {
                    click.imgClick()
                }
            }
            3 -> {
                val click = mClick
                if (click != null) {
                    val activity = click.fragment.requireActivity()
                    ViewUtils.startActivity(activity, ScanImgActivity::class.java)
                }
            }
            4 -> {
                val click = mClick
                if (click != null) {
                    click.tattooClick()
                }
            }
        }
    }



    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * mapBindings gets neither included layouts nor an id table for this layout.
         */
        private val sViewsWithIds: SparseIntArray? = null
    }
}
