/*
 * Builds the flip and rotate sub panel and applies each button press to the selected image. The
 * constructor clears the container, inflates the layout and sends all five buttons to onClick on
 * this panel. For a TouchImageView target, a flip changes its flipCode and then starts work on the
 * io scheduler, and a rotation adds or subtracts 90 degrees on the view. Any other target goes to
 * onFlipHorizontally, onFlipVertically, onRotateLeft or onRotateRight instead. Nothing happens
 * while target is null.
 */
package app.grid.panel

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.ui.a_2
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.view.TouchImageView
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import imagebinding.ClickDispatcher

class FlipRotatePanel(parent: ConstraintLayout) : SelectionListener(),View.OnClickListener{
    var flipHorizontalButton: AppCompatImageView
    var flipVerticalButton: AppCompatImageView
    var rotateLeftButton: AppCompatImageView
    var rotateRightButton: AppCompatImageView
    var dragButton: AppCompatImageView


    init {
        parent.removeAllViews()
        contentView = LayoutInflater.from(parent.context).inflate(R.layout.panel_flip_rotate, parent, true)
        flipHorizontalButton = contentView.findViewById(R.id.actv_flip_horizontal)
        flipVerticalButton = contentView.findViewById(R.id.actv_flip_vertical)
        rotateLeftButton = contentView.findViewById(R.id.actv_rotate_left)
        rotateRightButton = contentView.findViewById(R.id.actv_rotate_right)
        dragButton = contentView.findViewById(R.id.actv_toggle)

        flipHorizontalButton.setOnClickListener(this)
        flipVerticalButton.setOnClickListener(this)
        rotateLeftButton.setOnClickListener(this)
        rotateRightButton.setOnClickListener(this)
        dragButton.setOnClickListener(this)

        // The task built with this panel is posted to the view's message queue, so it runs later,
        // not during the constructor.
        contentView.post(
            ClickDispatcher(3,this)
        )
    }

    override fun onClick(view: View) {
        val tmp: TouchImageView?
        when (view.id) {
            // The toggle button hands the current mode to onShowWindow and does not change the
            // image.
            R.id.actv_toggle -> onShowWindow(mode)
            R.id.actv_flip_horizontal -> {
                if (target != null) {
                    if (target is TouchImageView) {
                        if (target is TouchImageView) tmp =
                            target as TouchImageView? else tmp = null
                        tmp?.apply {
                            // Read together with the vertical table, flipCode works as a flip
                            // state: -1 none, 0 horizontal only, 1 vertical only, 2 both. A
                            // horizontal flip toggles the horizontal part, so -1 and 0 swap and 1
                            // becomes 2. Any value other than -1, 0 or 1 is treated as 2 and
                            // becomes 1.
                            flipCode =
                                when (flipCode) {
                                    -1 -> {
                                        0
                                    }
                                    0 -> {
                                        -1
                                    }
                                    1 -> {
                                        2
                                    }
                                    else -> {
                                        1
                                    }
                                }
                            // The new flipCode is set on the calling thread before the Observable
                            // over a_2 is subscribed on the io scheduler. The call is built with
                            // true here and with false in the vertical branch.
                            Observable.create(a_2(this, true))
                                .subscribeOn(Schedulers.io())
                                .subscribe()
                        }

                    } else onFlipHorizontally()
                }
            }
            R.id.actv_flip_vertical -> {
                if (target != null) {
                    if (target is TouchImageView) {
                        if (target is TouchImageView) tmp =
                            target as TouchImageView? else tmp = null
                        tmp?.apply {
                            // A vertical flip toggles the vertical part: -1 and 1 swap, and 0
                            // (horizontal only) becomes 2. A value of 2, or any other value,
                            // becomes 0.
                            flipCode =
                                when (flipCode) {
                                    -1 -> {
                                        1
                                    }
                                    1 -> {
                                        -1
                                    }
                                    0 -> {
                                        2
                                    }
                                    else -> {
                                        0
                                    }
                                }

                            Observable.create(a_2(this, false))
                                .subscribeOn(Schedulers.io())
                                .subscribe()
                        }
                    } else onFlipVertically()
                }
            }
            R.id.actv_rotate_left -> {
                if (target != null) {
                    if (target is TouchImageView) {
                        if (target is TouchImageView) tmp =
                            target as TouchImageView? else tmp = null
                        tmp?.apply {
                            // The view's rotation moves by exactly 90 degrees with no snapping, so
                            // 30 becomes -60. ImagePanel's own rotate handlers snap instead.
                            this.rotation = rotation - 90f
                        }
                    } else onRotateLeft()
                }
            }
            R.id.actv_rotate_right -> {
                if (target != null) {
                    if (target is TouchImageView) {
                        if (target is TouchImageView) tmp =
                            target as TouchImageView? else tmp = null
                        tmp?.apply {
                            // This mirrors the left turn, so -60 becomes 30.
                            this.rotation = rotation + 90f
                        }
                    } else onRotateRight()
                }
            }
        }
    }


}
