/*
 * Runs one of many small deferred UI and printer tasks, chosen by an integer selector, on whatever
 * thread the runnable is posted to or run on. Each instance carries a selector plus two untyped
 * objects, and run() casts them to the types that selector expects before acting. Most branches
 * touch views, fragments or activity state. Selector 28 chains into the default branch by posting
 * a new instance with selector 29 to select the image it just added. A selector given objects of
 * the wrong types fails with a ClassCastException.
 */
package app.ui.callback

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import java.util.concurrent.CountDownLatch
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.entity.LocalMedia
import com.zhpan.bannerview.BannerViewPager
import app.viewattribute.ViewAttribute
import bluetooth.printer.PrintController
import printer.listener.ConnectedStateListener
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.begin.ui.MainActivity
import com.pelrinia.printer.diy.adapter.SingleSelectAdapter
import com.pelrinia.printer.diy.ui.CropImageActivity
import com.pelrinia.printer.diy.ui.DiyActivity
import com.pelrinia.printer.diy.ui.FontSeekBarListener
import com.pelrinia.printer.diy.ui.PrintMainFragment
import com.pelrinia.printer.diy.ui.TemplateDecorateFragment
import com.pelrinia.printer.diy.ui.TemplatePostNotesFragment
import com.pelrinia.printer.diy.ui.TemplatePostNotesSeekListener
import com.pelrinia.printer.diy.view.TouchImageView
import com.pelrinia.printer.diy.view.element.ImageElement
import com.pelrinia.printer.impl.PrinterManagerImpl
import com.pelrinia.printer.label.ui.LabelActivity
import com.pelrinia.printer.label.ui.SelectColumnFragment
import com.pelrinia.printer.label.view.CustomBorderView
import com.pelrinia.printer.label.view.LabelViewGroup
import com.pelrinia.printer.material.ui.MaterialMainFragment
import com.pelrinia.printer.paper.view.adapter.PaperTypeAdapter
import com.pelrinia.printer.print.ui.PictureActivity
import com.pelrinia.printer.user.ui.UserMainFragment
import com.pelrinia.printer.util.PrinterConfig
import com.pelrinia.printer.util.ViewUtils

/**
 * Holds a selector, a receiver and a payload, all fixed at construction. The meaning of receiver
 * and payload differs per selector, and either may be null only where its branch never casts it to
 * a non-null type.
 */
class DispatchRunnable constructor(
    val selector: Int,
    val receiver: Any?,
    val payload: Any?,
) : Runnable {
    /**
     * Each branch reads only its own pair of casts. Any selector with no branch of its own,
     * including 29, falls through to the final else branch.
     */
    override fun run() {
        when (selector) {
            // Hands the cast list to the pager. The element type is not checked by the cast.
            0 -> { val pager = receiver as BannerViewPager; val items = payload as List<*>; BannerViewPager.a(pager, items) }
            // 1 and 7 were lambdas of CameraX and core on their public members; 2-6 and 8-11 call
            // private, internal or minified members of CameraX, ConstraintLayout, lifecycle,
            // profileinstaller and Room that no served jar opens. Nothing in the app posts them.
            1 -> { val task = receiver as Runnable; val latch = payload as CountDownLatch; task.run(); latch.countDown() }
            // Delivers an already loaded typeface straight to the compat font callback.
            7 -> { val callback = receiver as ResourcesCompat.FontCallback; val typeface = payload as Typeface; callback.onFontRetrieved(typeface) }
            12 -> {
                run {
                    val `this$0` = receiver as MainActivity
                    val fragment = payload as PrintMainFragment
                    // Reuses the existing fragment list when there is one, clearing it, or starts
                    // an empty list when the held value is null.
                    val fragments = `this$0`.mStates.fragments.get()?: mutableListOf()
                    fragments.clear()
                    // Picks pages by printer model. N20 series gets print and user pages with flag
                    // true. N40 gets the same two pages with flag false. Every other model also
                    // gets a material page between them, giving three pages.
                    if (PrinterConfig.isN20Series){
                        fragments.add(fragment)
                        fragments.add(UserMainFragment())
                        `this$0`.mStates.fragments.set(fragments)
                        `this$0`.mStates.flag.set(true)
                    }else if (PrinterConfig.isN40Model){
                        fragments.add(fragment)
                        fragments.add(UserMainFragment())
                        `this$0`.mStates.fragments.set(fragments)
                        `this$0`.mStates.flag.set(false)
                    }else{
                        fragments.add(fragment)
                        fragments.add(MaterialMainFragment())
                        fragments.add(UserMainFragment())
                        `this$0`.mStates.fragments.set(fragments)
                        `this$0`.mStates.flag.set(false)
                    }
                }
            }
            13 -> {
                run {
                    val `$recyclerView` = receiver as RecyclerView
                    val `this$0` = payload as SingleSelectAdapter
                    // Resizes the list only when it already has layout params. The width comes
                    // from the adapter's totalWidth, and requestLayout makes the new width take
                    // effect.
                    `$recyclerView`.layoutParams?.let { lp ->
                        lp.width = `this$0`.totalWidth
                        `$recyclerView`.requestLayout()
                    }
                }
            }
            14 -> {
                run {
                    val `this$0` = receiver as DiyActivity
                    val path = payload as String
                    val element = ImageElement(`this$0`).apply {
                        // Fits the new image element to the note area minus 50dp. For example, a
                        // 1000px area at density 2 gives 1000 − 100 = 900px wide. The initial
                        // height is 0.
                        val width = `this$0`.mBinding.nlNote.width - (AppUtil.dpToPxFloat(50f)).toInt()
                        layoutParams = FrameLayout.LayoutParams(width, 0).apply {
                            topMargin = 0
                        }
                        this.path = path
                    }
                    // The element is added first and then the whole element set is refreshed, so
                    // the new image is laid out with the rest.
                    `this$0`.mBinding.nlNote.addElement(element)
                    `this$0`.mBinding.nlNote.refreshElements()
                }
            }
            15 -> {
                run {
                    val `$b` = receiver as FontSeekBarListener
                    val `this$0` = payload as TemplateDecorateFragment
                    val width = ViewUtils.getScreenWidth().toFloat()
                    // Font size grows linearly with seek progress. For example, screen width 1080,
                    // paperLevel 360 and progress 10 give 1080 / 360 × 10 = 30.
                    `this$0`.mStates.editFontSize.set(width / PrinterConfig.paperLevel * `$b`.progress)
                }
            }
            16 -> {
                run {
                    val `$b` = receiver as TemplatePostNotesSeekListener
                    val `this$0` = payload as TemplatePostNotesFragment
                    val width = ViewUtils.getScreenWidth().toFloat()
                    // Same scaling as the font size branch, applied to line spacing instead.
                    `this$0`.mStates.lineSpacing.set(width / PrinterConfig.paperLevel * `$b`.progress)
                }
            }
            17 -> {
                run {
                    val `this$0` = receiver as TouchImageView
                    val `$decorView` = payload as View
                    val lp = `this$0`.layoutParams
                            as FrameLayout.LayoutParams
                    // Centers the image horizontally in the decor view. A 1080px decor and a
                    // 600px-wide image give a left margin of (1080 − 600) / 2 = 240.
                    lp.leftMargin = (`$decorView`.measuredWidth - lp.width) / 2
                    `this$0`.requestLayout()
                }
            }
            18 -> {
                run {
                    val `$this_apply` = receiver as PrintController
                    val `this$0` = payload as PrinterManagerImpl
                    // Detaches the controller's callback before announcing the disconnect.
                    // Listeners are then notified while the code holds the listener collection's
                    // monitor.
                    `$this_apply`.callback = null
                    synchronized(`this$0`.connectedStateListeners) {
                        `this$0`.connectedStateListeners
                            .forEach { listener: ConnectedStateListener ->
                                listener.onDisconnected()
                            }
                    }
                }
            }
            19 -> {
                run {
                    val `this$0` = receiver as PrinterManagerImpl
                    val `$currentAddress` = payload as String
                    synchronized(`this$0`.connectedStateListeners) {
                        `this$0`.connectedStateListeners.forEach { listener: ConnectedStateListener ->
                            listener.onConnected(
                                `this$0`.printerInfo?.name?:"", `$currentAddress`
                            )
                        }
                    }
                }
            }
            20 -> {
                run {
                    val `this$0` = receiver as LabelActivity
                    val it = payload as ArrayList<LocalMedia>
                    // Crops only the first picked item, using its realPath. An empty list throws
                    // IndexOutOfBoundsException here.
                    `this$0`.pickImageLauncher.launch(CropImageActivity.newIntent(`this$0`, it[0].realPath, null, 0))
                }
            }

            21 -> {
                run {
                    val `$this_with` = receiver as ViewGroup.LayoutParams
                    val `this$0` = payload as SelectColumnFragment
                    // Adds a 20dp margin to the preview height before comparing it with the space
                    // available.
                    val totalHeight = `$this_with`.height + AppUtil.dpToPx(20f)
                    val destHeight = `this$0`.mBinding?.clPreview?.measuredHeight?:(0 - AppUtil.dpToPx(30f))
                    // Shrinks only, never enlarges. For example, a total of 600 with 450 available
                    // gives a scale of 0.75. The pivot sits at top center, so the content shrinks
                    // toward the top edge.
                    if (totalHeight > destHeight) {
                        val scale = destHeight * 1.0f / totalHeight
                        `this$0`.mBinding?.clInPreview?.pivotX = `this$0`.mBinding?.clInPreview?.measuredWidth?.div(2)?.toFloat() ?: 0.0f
                        `this$0`.mBinding?.clInPreview?.pivotY = 0f
                        `this$0`.mBinding?.clInPreview?.scaleY = scale
                        `this$0`.mBinding?.clInPreview?.scaleX = scale
                    }
                }
            }
            22 -> {
                run {
                    val `this$0` = receiver as LabelViewGroup
                    // the border view was laid out again: the canvas redraws it and its frame
                    `this$0`.refreshLayout()
                }
            }
            23 -> {
                val masks = receiver as CustomBorderView
                val holder = payload as ViewAttribute
                // Places the border view at the stored coordinates, then loads its border image
                // from borderSrc using the same attribute object.
                masks.x = holder.xPosition.toFloat()
                masks.y = holder.yPosition.toFloat()
                holder.let { ViewUtils.loadImage(it.borderSrc, masks, holder) }
            }
            24 -> {
                val textHolder = receiver as TextView
                val holder = payload as ViewAttribute
                // Only moves the text view to the stored coordinates. Its content is not touched
                // here.
                textHolder.x = holder.xPosition.toFloat()
                textHolder.y = holder.yPosition.toFloat()
            }
            25 -> {

                val imageHolderView = receiver as ImageView
                val holder = payload as ViewAttribute
                imageHolderView.x = holder.xPosition.toFloat()
                imageHolderView.y = holder.yPosition.toFloat()
                // For image holders, the attribute's text field is what gets passed to loadImage
                // as the image source.
                holder.let { ViewUtils.loadImage(it.text, imageHolderView, holder) }
            }
            26 -> {
                val parent = receiver as ViewGroup
                val mask = payload as View
                // Any exception from removing the view is caught and printed, so a failed removal
                // does not stop the posting thread.
                try {
                    parent.removeView(mask)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            27 -> {
                val pw = receiver as PaperTypeAdapter
                val anchor = payload as View
                // Throws NullPointerException if the adapter has no popup window yet. Otherwise
                // the popup is shown below the anchor view.
                pw.popupWindow!!.showAsDropDown(anchor)
            }
            28 -> {
                val activity = receiver as PictureActivity
                val newImageView = TouchImageView(activity).apply {
                    // The new view shares the activity's touch listener, so it reacts like the
                    // other images on the drag layout.
                    onEventListener = activity.touchListener
                }
                activity.dragLayout.addView(newImageView)
                newImageView.loadImage(payload as String)
                // Selects the new image 600ms later through the default branch, after it has been
                // added and its loading has begun.
                activity.dragLayout.postDelayed(DispatchRunnable(29, newImageView, activity), 600)
            }
            else -> {
                    val `this$0` = receiver as TouchImageView
                    val activity = payload as PictureActivity
                    `this$0`.isSelected = true
                    // Deselects whatever was selected before, so at most one view on the drag
                    // layout stays selected.
                    if (activity.dragLayout.mSelectedView != null) {
                        activity.dragLayout.mSelectedView?.isSelected = false
                    }
                    activity.dragLayout.mSelectedView = `this$0`
                    // Notifies the selection listener if one is set, then shows the operation
                    // controls.
                    activity.selectionListener?.onSelected(`this$0`)
                    activity.setOperateVisible(true)
            }
        }
    }

}
