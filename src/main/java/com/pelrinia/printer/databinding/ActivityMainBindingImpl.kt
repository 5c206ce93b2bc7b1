/*
 * Binds the main screen's layout to MainActivity's state holder and click handler. It maps 28
 * views, watches nine observable State slots on the vm, and turns their changes into visibility,
 * text, selected state and the tab pager setup. State changes and calls to setVm or setClick only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, then updates only the views whose bits are set. Clicks arrive through
 * ClickCallbackListener instances built in init, each carrying a source id that
 * _internalCallbackOnClick switches on to reach the activity through mClick.
 */
package com.pelrinia.printer.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Nullable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.kunminx.architecture.ui.state.State
import com.lxj.xpopup.enums.PopupStatus
import com.pelrinia.printer.R
import com.pelrinia.printer.begin.adapter.ViewPagerAdapter
import com.pelrinia.printer.begin.ui.MainActivity
import com.pelrinia.printer.begin.ui.MainActivityClickHandler
import com.pelrinia.printer.begin.ui.SizeFullCallback
import com.pelrinia.printer.begin.view.DashedBorderLayout
import com.pelrinia.printer.label.window.SizeFullPopupView
import com.pelrinia.printer.retrofit.bean.request.CategoryPageRequest
import com.pelrinia.printer.retrofit.bean.response.LabelTemplateResponse
import com.pelrinia.printer.util.PopupUtil
import com.pelrinia.printer.util.PrinterConfig
import kotlin.jvm.internal.Ref
import bindingadapter.ViewBindingAdapters
import pager.PagerTransformer
import pager.TabSelectedListener
import callback.ClickCallbackHandler
import callback.ClickCallbackListener

/**
 * The 9 passed to the superclass is the count of local observable slots, 0 through 8, used by
 * updateRegistration and onFieldChange. Each bindings index cast here must hold that view type,
 * and slots 17 to 27 are filled through sViewsWithIds.
 */
class ActivityMainBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ActivityMainBinding(
    bindingComponent, root, 9,
    bindings[9] as DashedBorderLayout?, bindings[4] as DashedBorderLayout?, bindings[15] as DashedBorderLayout?,
    bindings[7] as Group?, bindings[13] as Group?, bindings[3] as Group?,
    bindings[5] as ImageView?, bindings[21] as ImageView?, bindings[24] as ImageView?,
    bindings[27] as ImageView?, bindings[18] as ImageView?, bindings[22] as ImageView?,
    bindings[25] as ImageView?, bindings[20] as ImageView?,
    bindings[1] as ViewPager2?, bindings[17] as TabLayout?,
    bindings[19] as TextView?, bindings[6] as TextView?, bindings[11] as TextView?,
    bindings[12] as TextView?, bindings[23] as TextView?, bindings[16] as TextView?, bindings[26] as TextView?,
    bindings[2] as View?, bindings[8] as View?, bindings[14] as View?
), ClickCallbackHandler {

    // Dirty bits: 0x1..0x100 observed vm fields, 0x200 vm, 0x400 click, 0x800 full rebind
    private var mDirtyFlags: Long = -0x1

    /**
     * Root view at bindings index 0; its tag is cleared in init.
     */
    private val mboundView0: ConstraintLayout

    /**
     * Container at index 10 whose selected state follows vm.isConnected through observable slot 4.
     */
    private val mboundView10: ConstraintLayout

    /**
     * Each listener below is attached to one view in the full-rebind branch of executeBindings.
     * The number in the field name is not the source id; the id is the second constructor argument
     * in init, and this one is id 3, on tvClickKnow.
     */
    private val mCallback217: View.OnClickListener?

    private val mCallback221: View.OnClickListener?

    private val mCallback218: View.OnClickListener?

    private val mCallback215: View.OnClickListener?

    private val mCallback219: View.OnClickListener?

    private val mCallback216: View.OnClickListener?

    private val mCallback220: View.OnClickListener?

    private var mTabMediator: TabLayoutMediator? = null

    /**
     * Listener added to the TabLayout in the last pager pass, kept so the next pass can remove it.
     */
    private var mTabListener: TabSelectedListener? = null

    /**
     * The TabLayout that mTabListener was added to. Removal uses this reference rather than the
     * new tabLayout, so a swapped TabLayout still loses the old listener.
     */
    private var mTabLayout: TabLayout? = null

    /**
     * 28 is the total number of view slots that mapBindings fills. Views listed in sViewsWithIds
     * are found by id, and the others come from their binding tags.
     */
    constructor(bindingComponent: DataBindingComponent?, port: View) : this(
        bindingComponent, port,
        mapBindings(bindingComponent, port, 28, sIncludes, sViewsWithIds)
    )

    /**
     * Clears the mapping tags on every tagged view, builds the seven click listeners, then calls
     * invalidateAll, so the first executeBindings runs the full 0x800 branch and reads every vm
     * field.
     */
    init {
        dashedBorderLayout.setTag(null)
        dashedBorderLayoutAdd.setTag(null)
        dashedBorderLayoutPaper.setTag(null)
        groupConnect.setTag(null)
        groupPaper.setTag(null)
        groupTutorial.setTag(null)
        ivAdd.setTag(null)
        mainViewPager.setTag(null)
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.setTag(null)
        mboundView10 = bindings[10] as ConstraintLayout
        mboundView10.setTag(null)
        tvClickKnow.setTag(null)
        tvConnect2.setTag(null)
        tvConnectClickKnow.setTag(null)
        tvPaperClickKnow.setTag(null)
        viewBg.setTag(null)
        viewBg2.setTag(null)
        viewBg3.setTag(null)
        setRootTag(root)
        // The second argument, 1 to 7, is the sourceId matched in _internalCallbackOnClick. Going
        // by the bindClick calls, 2 comes from ivAdd, 3 from tvClickKnow, 5 from
        // tvConnectClickKnow and 7 from tvPaperClickKnow.
        mCallback217 = ClickCallbackListener(this, 3)
        mCallback221 = ClickCallbackListener(this, 7)
        mCallback218 = ClickCallbackListener(this, 4)
        mCallback215 = ClickCallbackListener(this, 1)
        mCallback219 = ClickCallbackListener(this, 5)
        mCallback216 = ClickCallbackListener(this, 2)
        mCallback220 = ClickCallbackListener(this, 6)
        // Overwrites the initial -0x1 with just 0x800 before any pass can run.
        invalidateAll()
    }

    /**
     * Each branch returns at once when no click handler has been set, so taps that come before
     * setClick do nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int, port: View) {
        when (sourceId) {
            2 -> { // click
                val clickHandler: MainActivityClickHandler = mClick ?: return
                val activity: MainActivity = clickHandler.activity

                // The printer model picks the behaviour: N20 and N21 hand off to onAddClick, N12
                // and N15 open the size popup below, and other models take no action in this
                // branch.
                if (PrinterConfig.model == "N20" || PrinterConfig.model == "N21") {
                    activity.onAddClick()
                } else if (PrinterConfig.model == "N12" || PrinterConfig.model == "N15") {
                    // 定义变量
                    var categoryDataList: MutableList<LabelTemplateResponse.Data.LabelTagBean> =
                        activity.mStates.sizeFullList.get() ?: mutableListOf()
                    // The name is held in a Ref.ObjectRef so that SizeFullCallback receives the
                    // same holder object and sees the value held in element, including the
                    // fallback assigned below.
                    val categoryName = Ref.ObjectRef<String>()
                    categoryName.element = activity.mStates.categoryName.get() ?: ""

                    // 请求数据
                    activity.showLoading()
                    // A loading indicator is shown and a template request is started, but the
                    // popup below is filled from categoryDataList, which was read from the state
                    // before this call.
                    activity.labelRequester.getLabelTemplateRes(
                        CategoryPageRequest(1, 132)
                    )

                    // An empty or missing category name falls back to the universal_category
                    // string, so the popup never gets a blank name from here.
                    if (categoryName.element.isEmpty()) {
                        categoryName.element = activity.getString(R.string.universal_category)
                    }

                    // When the state holds no sizes, one placeholder 14x40mm entry under the
                    // universal category is added so the popup has something to list.
                    if (categoryDataList.isEmpty()) {
                        categoryDataList.add(
                            LabelTemplateResponse.Data.LabelTagBean(
                                133, 0, "14x40mm", "", 0, 0, "", "", 0,
                                0, "Nada", "", "", "", "", "", "", "", "", 0, 0, 0, 0, 0, 0, 0,
                                activity.getString(R.string.universal_category)
                            )
                        )
                    }


                    // The popup is created once and cached on the activity. The list, category
                    // name and callback are set only at creation; later taps only replace the list
                    // through updateSizeFullList.
                    val sizeFullPopupView = activity.sizeFullPopupView
                    if (sizeFullPopupView == null) {
                        activity.sizeFullPopupView = SizeFullPopupView(activity).apply {
                            setSizeFullList(categoryDataList)
                        }
                        activity.sizeFullPopupView?.apply {
                            setCategoryName(categoryName.element)
                        }
                        activity.sizeFullPopupView?.apply {
                            setISizeFullPopupView(SizeFullCallback(activity, categoryName))
                        }
                    } else {
                        sizeFullPopupView.apply {
                            sizeFullPopupView.updateSizeFullList(categoryDataList)
                        }
                    }


                    // 弹窗必须是隐藏了才弹出来
                    val popupView = activity.sizeFullPopupView
                    // A popup is shown only when its status is Dismiss, so a tap while it is open
                    // or animating does not show it again.
                    if (popupView != null && popupView.popupStatus == PopupStatus.Dismiss) {
                        PopupUtil.showFullScreenPopup(popupView)
                    }
                }
            }
            // Source id 3, from tvClickKnow, passes the tap to the handler's onClickKnow.
            3 -> { // click
                val clickHandler: MainActivityClickHandler = mClick ?: return

                clickHandler.onClickKnow()

            }
            // Source id 5, from tvConnectClickKnow, hides the connect guide and chooses the next
            // guide. The D2 series and the N40 model get none, the eighty series gets the paper
            // guide, and all others get the tutorial. These State changes reach groupConnect,
            // groupPaper and groupTutorial through executeBindings.
            5 -> { // click
                val clickHandler: MainActivityClickHandler = mClick ?: return

                clickHandler.activity.apply {
                    this.mStates.isConnectVisible.set(false)
                    if (!PrinterConfig.isD2Series(PrinterConfig.model) && !PrinterConfig.isN40Model) {
                        if (PrinterConfig.isEightySeries(PrinterConfig.model)) {
                            this.mStates.isPagerVisible.set(true)
                        } else {
                            this.mStates.isTutorialVisible.set(true)
                        }
                    }
                }
            }
            // Source id 7, from tvPaperClickKnow, takes the same onClickKnow path as id 3.
            7 -> { // click
                val clickHandler: MainActivityClickHandler = mClick ?: return

                clickHandler.onClickKnow()
            }
        }
    }

    /**
     * Any bit left in mDirtyFlags, whether from a State change, setVm, setClick or invalidateAll,
     * means a pass is still due. No included bindings need checking.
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
     * Replacing the bits rather than OR-ing them is enough here, because 0x800 is part of every
     * mask tested in executeBindings, such as 0xa01, 0xa60 and 0xb00.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x800L
        }
        requestRebind()
    }

    /**
     * Called when a registered State notifies. localFieldId is the slot passed to
     * updateRegistration in executeBindings, and the return value says whether a rebind is needed.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeVmConnectClickKnowStr(observable as State<String>?, fieldId)
            1 -> return onChangeVmIsConnected(observable as State<Boolean>?, fieldId)
            2 -> return onChangeVmIsConnectVisible(observable as State<Boolean>?, fieldId)
            3 -> return onChangeVmIsLabelVisible(observable as State<Boolean>?, fieldId)
            4 -> return onChangeVmIsConnected1(observable as State<Boolean>?, fieldId)
            5 -> return onChangeVmFragments(observable as State<List<Fragment>>?, fieldId)
            6 -> return onChangeVmTabLayout(observable as State<TabLayout>?, fieldId)
            7 -> return onChangeVmIsTutorialVisible(observable as State<Boolean>?, fieldId)
            8 -> return onChangeVmIsPagerVisible(observable as State<Boolean>?, fieldId)
        }
        return false
    }

    /**
     * Sets 0x400, but executeBindings has no branch for that bit alone because 0xbff leaves it
     * out. The handler is read from mClick at tap time instead.
     */
    override fun setClick(@Nullable port: MainActivityClickHandler?) {
        this.mClick = port
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x400L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    /**
     * Accepts only variable id 45 for the vm and 12 for the click handler, matching the ids given
     * to notifyPropertyChanged. Any other id returns false, so the caller knows it was not
     * consumed.
     */
    override fun setVariable(variableId: Int, @Nullable variable: Any?): Boolean {

        when (variableId) {
            45 -> {
                setVm(variable as MainActivity.MainActivityStates?)
            }

            12 -> {
                setClick(variable as MainActivityClickHandler?)
            }
            else -> {
                return false
            }
        }
        return true
    }

    /**
     * A new vm sets 0x200, which is in every vm-field mask. The next pass therefore re-reads all
     * nine States and moves each registration to the new objects.
     */
    override fun setVm(@Nullable port: MainActivity.MainActivityStates?) {
        this.mVm = port
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200L
        }
        notifyPropertyChanged(45)
        super.requestRebind()
    }

    /**
     * Copies the bits and clears them under the lock, so a State that changes during this pass
     * sets fresh bits and triggers another pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // With a null vm every read below yields null: the booleans become false through
        // safeUnbox, and each registration is dropped.
        val vm = mVm
        var connectClickKnowStr: String? = null
        var isConnected = false
        var isConnectVisible = false
        var isLabelVisible = false
        var isConnected1 = false
        var fragments: List<Fragment>? = null
        var tabLayout: TabLayout? = null
        var isTutorialVisible = false
        var isPagerVisible = false
        // 0xbff covers the nine field bits, 0x200 and 0x800, but not 0x400, so a change of click
        // handler alone skips every read.
        if (dirtyFlags and 0xbffL != 0L) {

            if (dirtyFlags and 0xa01L != 0L) {
                // read vm.connectClickKnowStr
                val connectClickKnowState = vm?.connectClickKnowStr
                updateRegistration(0, connectClickKnowState)
                connectClickKnowStr = connectClickKnowState?.get()
            }

            // Besides reading the value, this picks a derived bit that lives only in the local
            // dirtyFlags: 0x2000 when connected and 0x1000 when not. For example, a copied value
            // of 0x2 with isConnected true becomes 0x2002 for the rest of this pass.
            if (dirtyFlags and 0xa02L != 0L) {
                // read vm.isConnected
                val isConnectedState = vm?.isConnected
                updateRegistration(1, isConnectedState)
                isConnected = safeUnbox(isConnectedState?.get())

                if (dirtyFlags and 0xa02L != 0L) {
                    if (isConnected) {
                        dirtyFlags = dirtyFlags or 0x2000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x1000L
                    }
                }
            }

            if (dirtyFlags and 0xa04L != 0L) {
                // read vm.isConnectVisible
                val isConnectVisibleState = vm?.isConnectVisible
                updateRegistration(2, isConnectVisibleState)
                isConnectVisible = safeUnbox(isConnectVisibleState?.get())
            }

            if (dirtyFlags and 0xa08L != 0L) {
                // read vm.isLabelVisible
                val isLabelVisibleState = vm?.isLabelVisible
                updateRegistration(3, isLabelVisibleState)
                isLabelVisible = safeUnbox(isLabelVisibleState?.get())
            }

            // vm.isConnected is registered a second time, under slot 4. One change therefore marks
            // both 0x2, for the tvConnect2 text, and 0x10, for the selected state of mboundView10.
            if (dirtyFlags and 0xa10L != 0L) {
                // read vm.isConnected
                val isConnected1State = vm?.isConnected
                updateRegistration(4, isConnected1State)
                isConnected1 = safeUnbox(isConnected1State?.get())
            }

            // Both States are read together because the pager block uses the fragment list and the
            // TabLayout at once.
            if (dirtyFlags and 0xa60L != 0L) {
                // read vm.fragments and vm.tabLayout
                val fragmentsState = vm?.fragments
                val tabLayoutState = vm?.tabLayout
                updateRegistration(5, fragmentsState)
                updateRegistration(6, tabLayoutState)
                fragments = fragmentsState?.get()
                tabLayout = tabLayoutState?.get()
            }

            if (dirtyFlags and 0xa80L != 0L) {
                // read vm.isTutorialVisible
                val isTutorialVisibleState = vm?.isTutorialVisible
                updateRegistration(7, isTutorialVisibleState)
                isTutorialVisible = safeUnbox(isTutorialVisibleState?.get())
            }

            if (dirtyFlags and 0xb00L != 0L) {
                // read vm.isPagerVisible
                val isPagerVisibleState = vm?.isPagerVisible
                updateRegistration(8, isPagerVisibleState)
                isPagerVisible = safeUnbox(isPagerVisibleState?.get())
            }
        }
        // Resolves the tvConnect2 text from the derived bits. When not connected it gets
        // connect_printer; when connected it starts at 0 here and takes printer_connected below.
        var connectTextRes: Int = if (dirtyFlags and 0x1000L != 0L) R.string.connect_printer else 0
        val connectedTextRes: Int = if (dirtyFlags and 0x2000L != 0L) R.string.printer_connected else 0
        if (dirtyFlags and 0xa02L != 0L) {
            if (isConnected) {
                connectTextRes = connectedTextRes
            }
        } else {
            // When the connection bits are not dirty, the resource drops to 0. This does no harm
            // because the setText call below is guarded by the same 0xa02 mask.
            connectTextRes = 0
        }
        // Only on a full rebind are the dashed borders set up and the seven listeners attached,
        // since the listener objects do not change after init.
        if (dirtyFlags and 0x800L != 0L) {
            ViewBindingAdapters.initDashedBorder(dashedBorderLayout)
            ViewBindingAdapters.initDashedBorder(dashedBorderLayoutAdd)
            ViewBindingAdapters.initDashedBorder(dashedBorderLayoutPaper)
            ViewBindingAdapters.bindClick(mCallback216, this.ivAdd)
            ViewBindingAdapters.bindClick(mCallback217, this.tvClickKnow)
            ViewBindingAdapters.bindClick(mCallback219, this.tvConnectClickKnow)
            ViewBindingAdapters.bindClick(mCallback221, this.tvPaperClickKnow)
            ViewBindingAdapters.bindClick(mCallback215, this.viewBg)
            ViewBindingAdapters.bindClick(mCallback218, this.viewBg2)
            ViewBindingAdapters.bindClick(mCallback220, this.viewBg3)
        }
        if (dirtyFlags and 0xa08L != 0L) {
            ViewBindingAdapters.bindVisible(dashedBorderLayoutAdd, isLabelVisible)
        }
        if (dirtyFlags and 0xa04L != 0L) {
            ViewBindingAdapters.bindVisible(groupConnect, isConnectVisible)
        }
        if (dirtyFlags and 0xb00L != 0L) {
            ViewBindingAdapters.bindVisible(groupPaper, isPagerVisible)
        }
        if (dirtyFlags and 0xa80L != 0L) {
            ViewBindingAdapters.bindVisible(groupTutorial, isTutorialVisible)
        }
        // Runs on a full rebind, a new vm, or a change to fragments or tabLayout. Each run builds
        // a new adapter and mediator and replaces the previous mediator and tab listener.
        if (dirtyFlags and 0xa60L != 0L) {
            val mainViewPager = this.mainViewPager
            // The pager view's context must be a FragmentActivity for this cast. The adapter
            // receives the fragment list before it is set on the pager.
            val adapter = ViewPagerAdapter(mainViewPager.context as FragmentActivity)
            adapter.fragments = fragments!!
            adapter.notifyDataSetChanged()
            mainViewPager.adapter = adapter

            // 防止横向滑动,滑动到tab
            mainViewPager.setUserInputEnabled(false)

            mainViewPager.setPageTransformer(PagerTransformer())

            // 绑定滑动动作，实现动态滑动并切换界面的效果
            val strategy = androidx.camera.camera2.internal.compat.workaround.WorkaroundCallbackDispatcher(17, mainViewPager)
            // The old mediator is detached and the old listener removed from the TabLayout it was
            // added to before new ones are attached, so repeated passes do not stack listeners on
            // the tabs.
            mTabMediator?.detach()
            mTabListener?.let { mTabLayout?.removeOnTabSelectedListener(it) }
            // TabLayoutMediator.attach requires the pager to already have an adapter, which is why
            // the adapter is set first, above.
            val mediator = TabLayoutMediator(tabLayout!!, mainViewPager, strategy)
            mediator.attach()
            mTabMediator = mediator

            // 设置OnTab点击切换事件，实现点击切换界面
            val tabListener = TabSelectedListener(mainViewPager)
            tabLayout.addOnTabSelectedListener(tabListener)
            mTabListener = tabListener
            mTabLayout = tabLayout
        }
        if (dirtyFlags and 0xa10L != 0L) {
            // Slot 4's value drives only the selected state of the index-10 container.
            this.mboundView10.setSelected(isConnected1)
        }
        if (dirtyFlags and 0xa02L != 0L) {
            this.tvConnect2.setText(connectTextRes)
        }
        if (dirtyFlags and 0xa01L != 0L) {
            // Uses the adapter's setText, which takes a nullable String, unlike the resource id
            // given to tvConnect2.
            TextViewBindingAdapter.setText(this.tvConnectClickKnow, connectClickKnowStr)
        }
    }

    /**
     * Each onChange method below reacts only to fieldId 0, the whole-value notification, by OR-ing
     * in its slot bit, from 0x1 here up to 0x100 for slot 8. Any other fieldId returns false and
     * requests no rebind.
     */
    private fun onChangeVmConnectClickKnowStr(port: State<String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Slot 1, the first of the two isConnected registrations; its 0x2 bit drives the tvConnect2
     * text.
     */
    private fun onChangeVmIsConnected(port: State<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeVmIsConnectVisible(port: State<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeVmIsLabelVisible(port: State<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    /**
     * Slot 4, the second isConnected registration; its 0x10 bit drives only the mboundView10
     * selected state.
     */
    private fun onChangeVmIsConnected1(port: State<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    /**
     * Slot 5; its 0x20 bit falls in the 0xa60 mask, so a new fragment list rebuilds the pager
     * adapter and tabs.
     */
    private fun onChangeVmFragments(port: State<List<Fragment>>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    /**
     * Slot 6; a different TabLayout also falls in 0xa60 and causes the listener to move from
     * mTabLayout to the new one.
     */
    private fun onChangeVmTabLayout(port: State<TabLayout>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    private fun onChangeVmIsTutorialVisible(port: State<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    private fun onChangeVmIsPagerVisible(port: State<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    companion object {

        /**
         * No included layouts are passed to mapBindings.
         */
        @Nullable
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null

        /**
         * Maps view ids to bindings slots 17 to 27. Each slot must match the type cast for that
         * index in the primary constructor; for example, fg_tutorial at 27 is cast to ImageView.
         */
        private val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.btnLocalTemplateClose2, 17)
            sViewsWithIds.put(R.id.btnSearch, 18)
            sViewsWithIds.put(R.id.btnSearch2, 19)
            sViewsWithIds.put(R.id.btnToConnect2, 20)
            sViewsWithIds.put(R.id.btnTopLeft2, 21)
            sViewsWithIds.put(R.id.btnTopLeft3, 22)
            sViewsWithIds.put(R.id.btnTopRight2, 23)
            sViewsWithIds.put(R.id.btnTopRight3, 24)
            sViewsWithIds.put(R.id.btnTopRight5, 25)
            sViewsWithIds.put(R.id.editToggleSelectAll2, 26)
            sViewsWithIds.put(R.id.fg_tutorial, 27)
        }
    }

}
