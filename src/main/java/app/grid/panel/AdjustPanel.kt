/*
 * Builds the brightness and contrast sub panel inside a given container and sends each bar change
 * to the picked image. The constructor clears the container, inflates the panel into it, and sets
 * up the two bars, the restore button and one posted task, each with a handler built around this
 * panel. selectFilter stores the image as target and moves both bars to that image's current
 * values. Adjuster then writes new values onto that target and redraws it, and does nothing while
 * no target is set.
 */
package app.grid.panel

import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.view.BaseImageView
import com.pelrinia.printer.diy.view.FontSeekBar
import com.pelrinia.printer.diy.view.TouchImageUpdater
import com.pelrinia.printer.diy.view.TouchImageView
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import com.pelrinia.printer.label.window.DispatchHolder
import com.pelrinia.printer.print.window.AdjustmentImageLoader
import printer.listener.ClickHandler
import imagebinding.ClickDispatcher

class AdjustPanel(parent: ConstraintLayout) : SelectionListener() {



    /** The bars' values go to the edited picture, which shows them at once. */
    inner class Adjuster {
        /**
         * Both setters do nothing while target is null; otherwise the value is stored on the view
         * before show redraws it.
         */
        fun setBrightness(value: Int) = target?.let { it.brightness = value; show(it) }
        fun setContrast(value: Int) = target?.let { it.contrast = value; show(it) }
        private fun show(view: BaseImageView) {
            // A TouchImageView is updated by a TouchImageUpdater subscribed on the io scheduler,
            // off the caller's thread; any other view redraws at once through refresh.
            if (view is TouchImageView) Observable.create(TouchImageUpdater(view, 0)).subscribeOn(Schedulers.io()).subscribe()
            else view.refresh()
        }
    }

    @JvmField val viewModel = Adjuster()
    /**
     * contrastHelper is the same Adjuster object as viewModel, not a second one.
     */
    @JvmField val contrastHelper = viewModel

    private val brightnessBar: FontSeekBar
    private val contrastBar: FontSeekBar

    init {
        // Clearing first drops whichever sub panel was inflated into this container before, so
        // only this layout remains.
        parent.removeAllViews()
        // With attachToRoot true, inflate returns parent itself, so contentView is the container
        // and the bars can be looked up on parent.
        contentView = LayoutInflater.from(parent.context).inflate(R.layout.panel_adjust, parent, true)
        brightnessBar = parent.findViewById(R.id.seek_brightness)
        contrastBar = parent.findViewById(R.id.seek_contrast)
        // Brightness and contrast run -100..100, 0 being no change.
        brightnessBar.setMinValue(-100)
        contrastBar.setMinValue(-100)

        val restoreView = parent.findViewById<AppCompatImageView>(R.id.tv_restore)
        contentView.post(
            ClickDispatcher(2,this)
        )


        //设置亮度
        brightnessBar.setShowMark(false)
        brightnessBar.setOnSeekBarChangeListener(
            DispatchHolder(13,this)
        )

        //设置对比度
        contrastBar.setShowMark(false)
        contrastBar.setOnSeekBarChangeListener(
            AdjustmentImageLoader(3,this)
        )

        //还原事件
        restoreView.setOnClickListener(
            ClickHandler(28,this)
        )
    }

    override fun selectFilter(imageView: BaseImageView) {
        target = imageView
        // Bars are set after target so they show the new image's stored values rather than the
        // previous image's.
        contrastBar.setValue(imageView.contrast)
        brightnessBar.setValue(imageView.brightness)
    }

}
