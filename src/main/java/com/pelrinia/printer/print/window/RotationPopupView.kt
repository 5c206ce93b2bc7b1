/*
 * Bottom popup with four flip and rotate buttons plus a drag handle, all routed to this class's
 * own onClick. onClick turns button ids into FlipRotateListener calls. With no listener set, the
 * four buttons do nothing, but the handle still closes the popup. Dismissing plays a 20 ms fade to
 * transparent that stays at alpha 0.
 */
package com.pelrinia.printer.print.window

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.brabenia.common.dialog.CommonBottomPopupView
import com.pelrinia.printer.R

class RotationPopupView(context: Context) : CommonBottomPopupView(context), View.OnClickListener {
    private lateinit var ivFlipHorizontally: AppCompatImageView
    private lateinit var ivFlipVertically: AppCompatImageView
    private lateinit var ivLeftRotate90: AppCompatImageView
    private lateinit var ivRightRotate90: AppCompatImageView
    private lateinit var ivDrag: AppCompatImageView
    /**
     * Read at click time rather than in onCreate, so it can be assigned or replaced at any point
     * before a tap.
     */
    var operateListener: FlipRotateListener? = null

    override
    fun getImplLayoutId(): Int {
        return R.layout.window_rotation
    }

    override
    fun onCreate() {
        ivFlipHorizontally = findViewById(R.id.iv_flip_horizontally)
        ivFlipVertically = findViewById(R.id.iv_flip_vertically)
        ivLeftRotate90 = findViewById(R.id.iv_left_rotate_90)
        ivRightRotate90 = findViewById(R.id.iv_right_rotate_90)
        ivDrag = findViewById(R.id.iv_bottom_drag)
        ivFlipHorizontally.setOnClickListener(this)
        ivFlipVertically.setOnClickListener(this)
        ivLeftRotate90.setOnClickListener(this)
        ivRightRotate90.setOnClickListener(this)
        ivDrag.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Clicks from any other id match no branch and are ignored.
        when (v.id) {
            R.id.iv_bottom_drag -> {
                // The handle is set GONE before dismissing, and nothing in this class makes it
                // visible again.
                v.visibility = View.GONE
                dismiss()
            }
            // onFlip(true) means horizontal and onFlip(false) means vertical. onRotate(false)
            // turns left 90 and onRotate(true) turns right 90.
            R.id.iv_flip_horizontally -> operateListener?.onFlip(true)
            R.id.iv_flip_vertically -> operateListener?.onFlip(false)
            R.id.iv_left_rotate_90 -> operateListener?.onRotate(false)
            R.id.iv_right_rotate_90 -> operateListener?.onRotate(true)
        }
    }

    override
    fun dismiss() {
        // This runs for handle taps too, since that branch calls dismiss().
        super.dismiss()
        val anim = android.view.animation.AlphaAnimation(1f, 0f)
        anim.duration = 20
        anim.fillAfter = true
        startAnimation(anim)
    }
}
