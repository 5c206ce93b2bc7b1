/*
 * Shows pictures as TouchImageView children of a DragLayout, lets the user select one, and opens a
 * slide-in panel of tools over the tool row. Pictures come either from the PICTURE_PATH extra or
 * from the picker started by selectImage, and both routes go through addPictures, which selects
 * the last added view the same way a tap in touchListener does. Selection lives in
 * dragLayout.mSelectedView. setOperateVisible also writes finishOnBackState, which selectImage
 * reads to choose between replacing and adding pictures. initViewModel must run before
 * initDataBinding, because states is lateinit.
 */
package com.pelrinia.printer.print.ui

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.grid.panel.EditPanelCallback
import app.grid.panel.SelectionListener
import com.brabenia.common.util.AppUtil
import com.brabenia.common.util.ViewAnimationEndListener
import com.kunminx.architecture.ui.state.State
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingActivity
import com.pelrinia.printer.databinding.ActivityPictureBinding
import com.pelrinia.printer.diy.view.TouchImageView
import com.pelrinia.printer.label.window.DispatchHolder
import com.pelrinia.printer.picture.util.PictureUtils
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragment
import com.pelrinia.printer.print.view.DragLayout
import com.pelrinia.printer.util.CommonPopupView
import com.pelrinia.printer.util.PopupUtil
import com.pelrinia.printer.util.UiUtils
import com.pelrinia.printer.util.bind.StateHolder
import kotlin.jvm.internal.Ref

class PictureActivity : ViewBindingActivity<ActivityPictureBinding>(), EditPanelCallback{
    /**
     * Created in initViewModel, then read by data binding, selectImage and setOperateVisible.
     */
    lateinit var states: PictureStates
    lateinit var dragLayout: DragLayout
    lateinit var expandContainer: ConstraintLayout
    lateinit var replaceIcon: ImageView
    lateinit var replaceLabel: TextView
    lateinit var rotateIcon: ImageView
    lateinit var rotateLabel: TextView
    lateinit var cropIcon: ImageView
    lateinit var cropLabel: TextView
    lateinit var filterIcon: ImageView
    lateinit var filterLabel: TextView
    lateinit var adjustIcon: ImageView
    lateinit var adjustLabel: TextView
    lateinit var printIcon: ImageView
    lateinit var imgOperateLayout: ConstraintLayout

    override fun initDataBinding() {
        mBinding.vm = states
        mBinding.click = PictureClickHandler(this)
    }

    override fun initViewModel() {
        states = getActivityScopeViewModel(PictureStates::class.java)
    }

    /**
     * One listener is shared by every picture that addPictures creates. Any drag, rotate or scale
     * while the panel is visible calls animateExpand, and because the panel is visible it takes
     * the hide branch.
     */
    val touchListener = object: TouchImageView.OnEventListener {
        override fun onClick(view: TouchImageView?) {
            if (view != null) {
                // Deselects the previous view so that at most one picture is marked selected.
                if (dragLayout.mSelectedView != null)
                    dragLayout.mSelectedView!!.isSelected = false
                view.isSelected = true
                dragLayout.mSelectedView = view
                selectionListener?.onSelected(view)
                setOperateVisible(true)
            }
        }

        override fun onDelete(view: TouchImageView?) {
        }

        override fun onDragging(view: TouchImageView?) {
            if (expandContainer.visibility == View.VISIBLE)
                animateExpand(imgOperateLayout.height)
        }

        override fun onRotate(view: TouchImageView?) {
            if (expandContainer.visibility == View.VISIBLE)
                animateExpand(imgOperateLayout.height)
        }

        override fun onScaling(view: TouchImageView?) {
            if (expandContainer.visibility == View.VISIBLE)
                animateExpand(imgOperateLayout.height)
        }

    }

    var selectionListener : SelectionListener? = null
    /**
     * Starts true and goes false after the first picker result or cancel. Only a cancel of that
     * first pick closes the screen.
     */
    var finishOnBack = true

    fun showConfirmPopup(){
        val commonPopupView = CommonPopupView(this)
        commonPopupView.popupContent = getString(R.string.back_exit_current_page)
        commonPopupView.setContentGravity(Gravity.CENTER)
        commonPopupView.iCommonPopupView = DispatchHolder(1, this)

        PopupUtil.showCenterPopup(commonPopupView)
    }

    fun hideExpandLayout(){
        if (expandContainer.visibility == View.VISIBLE) {
            val guest = imgOperateLayout
            val host = expandContainer
            AppUtil.toggleSlideWithTrigger(guest, host)
        }
    }

    fun selectImage(){
        // finishOnBackState is true while a picture is selected, so picking then replaces every
        // picture. With nothing selected the pick is added to the existing ones. A null value
        // counts as true.
        val finishAfter = states.finishOnBackState.get() ?: true

        val onResult: (ArrayList<LocalMedia>) -> Unit = { result ->
            finishOnBack = false
            UiUtils.setViewEnabled(printIcon,true)
            if (finishAfter) {
                // Views are removed now, and the new ones are added on a later post after the
                // layout has settled.
                dragLayout.removeAllViews()
                dragLayout.post { addPictures(this, result)}
            } else {
                // hasImageState goes false when pictures are added; clearList sets it back to true
                // when it empties the layout.
                states.hasImageState.set(false)
                dragLayout.post { addPictures(this, result) }
            }
        }
        // Example: the screen opens without PICTURE_PATH and the user cancels. finishOnBack is
        // still true, so the activity finishes. After any earlier result, a cancel only closes the
        // picker.
        val onCancel: () -> Unit = {
            if (finishOnBack)
                finish()
            finishOnBack = false
        }
        val onNothingSelected: () -> Unit = {
            finish()
        }
        // maxSelectNum 1 limits the result to one picture. Request code 1 is the value that
        // onActivityResult ignores.
        PictureUtils.selectPictures(this, maxSelectNum = 1, requestCode = 1,
            onResult = onResult, onCancel = onCancel, mimeType = SelectMimeType.ofImage(), onNothingSelectedAction = onNothingSelected)
    }

    /**
     * Turns the five tool icon and label pairs on or off together. The print icon is left as it
     * is; selectImage and clearList control it.
     */
    fun setOperateVisible(visible: Boolean) {
        states.finishOnBackState.set(visible)
        UiUtils.setViewEnabled(replaceIcon, visible)
        UiUtils.setViewEnabled(replaceLabel, visible)

        UiUtils.setViewEnabled(rotateIcon, visible)
        UiUtils.setViewEnabled(rotateLabel, visible)

        UiUtils.setViewEnabled(cropIcon, visible)
        UiUtils.setViewEnabled(cropLabel, visible)

        UiUtils.setViewEnabled(filterIcon, visible)
        UiUtils.setViewEnabled(filterLabel, visible)

        UiUtils.setViewEnabled(adjustIcon, visible)
        UiUtils.setViewEnabled(adjustLabel, visible)
    }

    /**
     * Does nothing when no picture is selected, so it is cheap to call on every tap on the empty
     * layout.
     */
    fun clearSelection() {
        if (dragLayout.mSelectedView != null) {
            dragLayout.mSelectedView?.isSelected = false
            dragLayout.mSelectedView = null
            setOperateVisible(false)
            hideExpandLayout()
        }
    }

    lateinit var previewFragment: PrintPreviewFragment

    /** Back (toolbar or system): with pictures placed, asks before leaving. */
    fun handleBack() {
        if (dragLayout.childCount > 0) showConfirmPopup() else finish()
    }

    /** Removes every picture; as when the last one is removed, print is disabled and the empty state set. */
    fun clearList() {
        clearSelection()
        dragLayout.removeAllViews()
        UiUtils.setViewEnabled(printIcon, false)
        states.hasImageState.set(true)
    }

    /** Replace or Add picture: the expand panel was closed without its slide, so the tool row takes taps again, and the picker opens. */
    fun onExpandHidden() {
        // animateExpand made the tool row unclickable; this gives it taps back before the picker
        // opens.
        imgOperateLayout.isClickable = true
        selectImage()
    }

    companion object{
        /** The page to print: the picture layout drawn and scaled to the print width. */
        fun onCreatePrintBitmap(activity: PictureActivity, printWidth: Int): MutableList<Bitmap> =
            captureViewBitmaps(activity, printWidth).toMutableList()

        /**
         * Makes one view per entry, and a null entry throws through !!. The ObjectRef keeps the
         * last created view for the delayed block. With an empty list it stays null and nothing is
         * selected.
         */
        fun addPictures(activity: PictureActivity, picPaths: List<LocalMedia?>) {
            val count = picPaths.size
            val temp = Ref.ObjectRef<TouchImageView>()
            for (i in 0 until count) {
                temp.element = TouchImageView(activity)
                temp.element!!.setOnEventListener(activity.touchListener)
                activity.dragLayout.addView(temp.element)
                // The image is loaded after addView, so the view is already attached to
                // dragLayout.
                temp.element!!.loadImage(picPaths[i]!!.realPath)
            }
            // select the last added picture once it has been laid out
            activity.dragLayout.postDelayed({
                val view = temp.element
                if (view != null) {
                    if (activity.dragLayout.mSelectedView != null)
                        activity.dragLayout.mSelectedView!!.isSelected = false
                    view.isSelected = true
                    activity.dragLayout.mSelectedView = view
                    activity.selectionListener?.onSelected(view)
                    activity.setOperateVisible(true)
                } }, 600)
        }
    }

    /**
     * UI state bound through mBinding.vm; both values are also read and written directly by the
     * activity.
     */
    class PictureStates: StateHolder() {
        @JvmField val hasImageState = State(false)
        val finishOnBackState = State(true)
    }

    /**
     * Toggles the panel. If it is visible, it slides down from 0 to parentHeight. Otherwise it is
     * made visible and slides up from parentHeight to 0. Example: with parentHeight 300, hiding
     * moves it 300 px down over 200 ms.
     */
    fun animateExpand(parentHeight: Int) {
        val guest = imgOperateLayout
        // The tool row stops taking taps while the panel moves or is shown; onExpandHidden sets it
        // clickable again.
        guest.isClickable = false
        val host = expandContainer
        val animation: Animation
        var isHide = true
        if (host.visibility == View.VISIBLE){
            isHide = true
            animation = TranslateAnimation(0f, 0f, 0f, parentHeight.toFloat())
        }
        else{
            isHide = false
            host.visibility = View.VISIBLE
            animation = TranslateAnimation(0f, 0f, parentHeight.toFloat(), 0f)
        }
        //设置动画的持续时间，单位为毫秒
        animation.duration = 200
        //动画结束之后的动作
        val listener = ViewAnimationEndListener(isHide, host, guest, null, 0)
        // The listener gets the direction, the panel and the tool row, and acts on them when the
        // animation ends.
        animation.setAnimationListener(listener)
        //启动动画
        host.startAnimation(animation)
    }

    /**
     * Taken from the PICTURE_URL and PICTURE_TEMPLATE_ID extras; "" and -1 remain when they are
     * absent.
     */
    var pictureUrl = ""
    var templateId = -1

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        AppUtil.applyInsetsToViews(
            viewTop = mBinding.root,
            viewBottom = mBinding.clImgOperate,
            inset = 2
        )
        // The lateinit view fields are assigned here, after super.onCreate, and the listeners and
        // callbacks use them from then on.
        dragLayout = mBinding.dragLinear
        replaceIcon = mBinding.ivReplace
        replaceLabel = mBinding.tvReplace
        rotateIcon = mBinding.ivRotate
        rotateLabel = mBinding.tvRotate
        cropIcon = mBinding.ivCrop
        cropLabel = mBinding.tvCrop
        filterIcon = mBinding.ivFilter
        filterLabel = mBinding.tvFilter
        adjustIcon = mBinding.ivAdjust
        adjustLabel = mBinding.tvAdjust
        printIcon = mBinding.ivPrint
        expandContainer = mBinding.expandLayout
        imgOperateLayout = mBinding.clImgOperate
        val back = mBinding.ivBack

        previewFragment = PrintPreviewFragment.create(
            supportFragmentManager,
            adapter = ModeBitmapAdapter(this, 0)
        )

        // No picture is selected yet, so the tools start disabled and finishOnBackState starts
        // false.
        setOperateVisible(false)

        val picPath =  getIntent().getStringExtra("PICTURE_PATH")
        pictureUrl = getIntent().getStringExtra("PICTURE_URL") ?: ""
        templateId = getIntent().getIntExtra("PICTURE_TEMPLATE_ID",-1)
        // A given path is wrapped in a LocalMedia and added after layout, so dragLayout has its
        // size. With no path the picker opens at once, and cancelling it closes the screen.
        if(picPath != null && picPath.isNotEmpty()){
            dragLayout.post{
                val media = LocalMedia()
                media.realPath = picPath
                addPictures(this, listOf(media))
            }
        }else {
            selectImage()
        }

        // A tap that reaches the layout itself, not a picture, drops the current selection.
        dragLayout.setOnClickListener {
            clearSelection()
        }

        // System back is routed to InitDataBackCallback for as long as this activity lives.
        onBackPressedDispatcher.addCallback(
            this,
            InitDataBackCallback(this)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // requestCode 1 is the image picker; any other successful result is the crop, whose saved
        // picture (BUNDLE_KEY_PATH) replaces the selected one.
        if (resultCode == RESULT_OK && requestCode != 1){
            val croppedPath = data?.getStringExtra("BUNDLE_KEY_PATH")
            // Needs both a selected picture and a returned path. The safe cast skips a selected
            // view that is not a TouchImageView.
            if (dragLayout.mSelectedView != null && croppedPath != null){
                (dragLayout.mSelectedView as? TouchImageView)?.loadImage(croppedPath)
            }
        }

    }

    override fun onRotateLeft() {
    }

    override fun onRotateRight() {
    }

    override fun onFlipHorizontally() {
    }

    override fun onFlipVertically() {
    }

    /**
     * containerHeight is the slide distance. If the panel is already visible, this call hides it
     * instead of showing it.
     */
    override fun onShowWindow(containerHeight: Int) {
        Log.i("MyAppLog_" + this::class.java.simpleName, "onShowWindow")
        animateExpand(containerHeight)
    }

    override fun onHideWindow() {
        Log.i("MyAppLog_" + this::class.java.simpleName, "onHideWindow")
        // Only acts when the panel is visible. Unlike animateExpand, it leaves the tool row's
        // clickable flag unchanged.
        hideExpandLayout()
    }

}
