/*
 * Runs the image editing panel: it fills the expanded area with crop, filter, adjust and
 * flip/rotate controls and keeps one sub panel open below them. expand looks up the views and
 * registers this object as their listener. Checking a radio opens the sub container if it is
 * closed and creates the matching sub panel, with this object as its listener. bindElement keeps
 * the selected ImageElement and retargets the open sub panel to it, and the rotate and flip
 * callbacks act on that element. resetPanel and collapse close the sub panel and set currentMode
 * back to -1.
 */
package app.grid.panel

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.listeners.MultiClickListener
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.ui.CropImageActivity
import com.pelrinia.printer.diy.view.ElementExpander
import com.pelrinia.printer.diy.view.ExpandLayout
import com.pelrinia.printer.diy.view.element.Element
import com.pelrinia.printer.diy.view.element.ImageElement
import anim.SlideEndCallback

class ImagePanel : ElementExpander(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener, EditPanelCallback {
    override fun getLayoutHeight(): Int {
        return 2
    }

    override fun getContentHeight(): Int {
        return R.layout.panel_image_and_layer
    }


    /**
     * -1 means the sub panel is closed, as at first and as set by resetPanel. 1 is filter, 2 adjust
     * and 3 flip/rotate, naming the sub panel on show.
     */
    private var currentMode = -1

    /**
     * This is null whenever the bound element is not an ImageElement. The crop, filter and
     * flip/rotate code below uses !! on it.
     */
    var imageElement: ImageElement? = null

    private lateinit var cropButton: TextView
    lateinit var filterRadio: RadioButton
    lateinit var rotateRadio: RadioButton
    lateinit var adjustRadio: RadioButton
    lateinit var effectGroup: RadioGroup
    /**
     * Every sub panel is built on this same container, and each one's constructor clears it before
     * inflating, so only the latest panel is shown.
     */
    private lateinit var subContainer: ConstraintLayout
    var expandLayout: ExpandLayout? = null
    /**
     * Holds the last sub panel created; a new one replaces it when a different mode is checked.
     */
    private var activePanel: SelectionListener? = null


    /**
     * resetPanel touches subContainer, so expand must have run first, or the lateinit access
     * throws.
     */
    override fun collapse(expandLayout: ExpandLayout, animate: Boolean) {
        resetPanel(expandLayout)
        expandLayout.removeAllViews()
        expandLayout.visibility = View.GONE
    }

    override fun expand(expandLayout: ExpandLayout, element: Element?) {
        super.expand(expandLayout, element)
        subContainer = expandLayout.findViewById(R.id.cl_sub_panel_container)
        cropButton = expandLayout.findViewById(R.id.tv_clip)
        rotateRadio = expandLayout.findViewById(R.id.rb_rotate)
        effectGroup = expandLayout.findViewById(R.id.rg_effect)
        adjustRadio = expandLayout.findViewById(R.id.rb_adjust)
        filterRadio = expandLayout.findViewById(R.id.rb_filter)
        this.expandLayout = expandLayout

        cropButton.setOnClickListener(this)
        rotateRadio.setOnCheckedChangeListener(this)
        filterRadio.setOnCheckedChangeListener(this)
        adjustRadio.setOnCheckedChangeListener(this)
        val ivClose = expandLayout.findViewById<View>(R.id.iv_close)
        ivClose.setOnClickListener(MultiClickListener(14, this, expandLayout))
    }

    override fun bindElement(element: Element?) {
        // Any non-image element, or null, clears imageElement. The open sub panel then stays on
        // its old target.
        imageElement = if (element is ImageElement) {
            element
        } else {
            null
        }
        imageElement?.let {
            // Keeps the open sub panel editing the newly selected image. If no sub panel was ever
            // opened, activePanel is null and nothing is done.
            activePanel?.selectFilter(it.imageView)
        }
    }

    // 关闭面板
    fun resetPanel(layout: ExpandLayout?) {
        // After -1 is set, the next checked radio calls expandPanel again and rebuilds its sub
        // panel, because no mode equals -1.
        currentMode = -1
        AppUtil.toggleSlideAnimation(subContainer, 0, SlideEndCallback(layout, this))

    }

    fun expandPanel(layout: ExpandLayout?) {
        // A null layout throws here. Assigning layoutParams back makes the view request a new
        // layout with the 200 dp height.
        val panelLayout = layout!!
        panelLayout.layoutParams = panelLayout.layoutParams.also {
            it.height = AppUtil.dpToPxFloat(200f).toInt()
        }
        AppUtil.toggleSlideAnimation(subContainer, 0, null)
    }


    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {

        if (buttonView == rotateRadio) {
            if (isChecked) {
                //打开子面板
                if (currentMode < 0) {
                    expandPanel(expandLayout)
                }
                // Rebuilding only when the mode changes keeps the current sub panel and its state
                // when the same radio fires again.
                if (currentMode != 3) {
                    currentMode = 3
                    activePanel =
                        FlipRotatePanel(subContainer).apply {
                            listener = this@ImagePanel
                            // The !! requires an image element to be bound before this radio is
                            // checked. The adjust branch below uses ?.let instead and leaves its
                            // panel without a target.
                            selectFilter(imageElement!!.imageView)
                        }
                }
                rotateRadio.post(
                        ViewBindRunnable(this,1)
                )
                return
            } else {
                rotateRadio.setOnClickListener(null)
            }
        } else if (buttonView == filterRadio) {
            if (isChecked) {
                //打开子面板
                if (currentMode < 0) {
                    expandPanel(expandLayout)
                }
                if (currentMode != 1) {
                    currentMode = 1
                    activePanel =
                        FilterPanelView(subContainer).apply {
                            listener = this@ImagePanel
                            selectFilter(imageElement!!.imageView)
                        }
                }
                filterRadio.post(
                        ViewBindRunnable(this,0)
                )
                return
            } else {
                filterRadio.setOnClickListener(null)
            }
        } else if (buttonView == adjustRadio) {
            if (isChecked) {
                //打开子面板
                if (currentMode < 0) {
                    expandPanel(expandLayout)
                }
                if (currentMode != 2) {
                    currentMode = 2
                    activePanel =
                        AdjustPanel(subContainer).apply {
                            listener = this@ImagePanel
                            imageElement?.let {
                                selectFilter(it.imageView)
                            }
                        }
                }
                adjustRadio.post(
                        ViewBindRunnable(this,2)
                )
                return
            } else {
                adjustRadio.setOnClickListener(null)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_clip -> {
                // Crop needs a bound image element. toInt cuts the rotation toward zero, so 89.7
                // degrees is passed as 89.
                val imageView = imageElement!!.imageView
                val path = imageView.path
                val rectF = imageView.rectF
                val rotation = imageView.rotation.toInt()
                val intent = CropImageActivity.newIntent(
                    context,
                    path, rectF, rotation
                )
                (context as Activity).startActivityForResult(intent, 1000)
            }
        }
    }

    override fun onHideWindow() {}

    override fun onRotateLeft() {
        Log.i("MyAppLog_" + "ImagePanel", "onRotateLeft")
        imageElement?.let {
            // A rotation on a multiple of 90 steps straight down, so 180 becomes 90. Otherwise it
            // snaps to the multiple of 90 on the left turn's side: 30 gives -60, less its remainder
            // -60, ending at 0 (as the right turn snaps 30 to 90).
            val temp = it.rotation - 90f
            val n = temp % 90
            it.rotation = if (n != 0f) temp - n else temp
        }
    }

    override fun onRotateRight() {
        Log.i("MyAppLog_" + "ImagePanel", "onRotateRight")
        imageElement?.let {
            // Worked right turns: 30 gives 120, remainder 30, ending at 90; -30 gives 60,
            // remainder 60, ending at 0; 90 gives 180 with no remainder.
            val temp = it.rotation + 90f
            val n = temp % 90
            it.rotation = if (n != 0f) temp - n else temp
        }
    }

    override fun onFlipVertically() {
        Log.i("MyAppLog_" + "ImagePanel", "onFlipVertically")
        imageElement?.flip(false)
    }

    override fun onFlipHorizontally() {
        Log.i("MyAppLog_" + "ImagePanel", "onFlipHorizontally")
        imageElement?.flip(true)
    }

    override fun onShowWindow(index: Int) {
        // Clearing the check fires onCheckedChanged with isChecked false for the radio that was
        // checked. This happens before resetPanel closes the sub panel.
        effectGroup.clearCheck()
        Log.i("MyAppLog_" + "ImagePanel", "onShowWindow")
        resetPanel(expandLayout)
    }

}
