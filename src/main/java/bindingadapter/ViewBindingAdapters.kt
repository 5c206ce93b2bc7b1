package bindingadapter

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.brabenia.common.util.DebouncedClickListener
import com.bumptech.glide.Glide

/**
 * The view adapters that the binding classes call: clicks, visibility, backgrounds, images, text
 * colours and the look of back and pressable buttons.
 */
object ViewBindingAdapters {
    private const val TRIGGER_INTERVAL = 600L

    // ---- clicks: (listener, view)
    @JvmStatic
    fun setOnClick(listener: View.OnClickListener?, view: View) = view.setOnClickListener(listener)

    @JvmStatic
    fun bindClick(listener: View.OnClickListener?, view: View) = setOnClick(listener, view)

    @JvmStatic
    fun bindOnClick(listener: View.OnClickListener?, view: View) = setOnClick(listener, view)

    @JvmStatic
    fun bindClickListener(listener: View.OnClickListener?, view: View) = setOnClick(listener, view)

    @JvmStatic
    fun setClickListener(listener: View.OnClickListener?, view: View) = setOnClick(listener, view)

    /** Each tap of a step (+/-) button is one step. */
    @JvmStatic
    fun setOnStepClick(listener: View.OnClickListener?, view: View) = setOnClick(listener, view)

    /** Taps closer together than TRIGGER_INTERVAL count once. */
    @JvmStatic
    fun clickWithTrigger(listener: View.OnClickListener?, view: View) {
        view.setOnClickListener(listener?.let { DebouncedClickListener(TRIGGER_INTERVAL, it) })
    }

    @JvmStatic
    fun setOnSingleClick(listener: View.OnClickListener?, view: View) = clickWithTrigger(listener, view)

    // ---- visibility: true shows the view, false (or null) removes it from the layout
    @JvmStatic
    fun setVisible(view: View, visible: Boolean?) {
        view.visibility = if (visible == true) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setVisibility(view: View, visible: Boolean?) = setVisible(view, visible)

    @JvmStatic
    fun bindVisibility(view: View, visible: Boolean?) = setVisible(view, visible)

    @JvmStatic
    fun bindVisible(view: View, visible: Boolean?) = setVisible(view, visible)

    @JvmStatic
    fun setVisibleWhen(view: View, visible: Boolean?) = setVisible(view, visible)

    // ---- backgrounds and images
    @JvmStatic
    fun setBackgroundRes(view: View, resId: Int?) {
        if (resId != null && resId != 0) view.setBackgroundResource(resId)
    }

    /** The toolbar's backgroundColor state holds a colour resource (R.color.white). */
    @JvmStatic
    fun setBackgroundColor(view: View, color: Int?) {
        if (color != null) view.setBackgroundColor(ContextCompat.getColor(view.context, color))
    }

    @JvmStatic
    fun setBackgroundBitmap(view: View, bitmap: Bitmap?) {
        if (bitmap != null) view.background = BitmapDrawable(view.resources, bitmap)
    }

    /** An ImageView shows the bitmap as its image, any other view as its background. */
    @JvmStatic
    fun setBitmap(view: View, bitmap: Bitmap?) {
        if (bitmap == null) return
        if (view is ImageView) view.setImageBitmap(bitmap) else setBackgroundBitmap(view, bitmap)
    }

    @JvmStatic
    fun setImageRes(view: ImageView, resId: Int?) {
        if (resId != null && resId != 0) view.setImageResource(resId)
    }

    @JvmStatic
    fun bindImageResource(view: ImageView, resId: Int?) = setImageRes(view, resId)

    /** Loads a picture from a URL or path with Glide; null or empty leaves the view as it is. */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?) {
        if (!url.isNullOrEmpty()) Glide.with(view).load(url).into(view)
    }

    @JvmStatic
    fun setImage(view: ImageView, url: String?) = loadImage(view, url)

    // ---- text colours: (value, view)
    @JvmStatic
    fun setTextColor(color: Int, view: TextView) = view.setTextColor(color)

    @JvmStatic
    fun setTextColorRes(colorRes: Int?, view: TextView) {
        if (colorRes != null && colorRes != 0) view.setTextColor(ContextCompat.getColor(view.context, colorRes))
    }

    // ---- look of pressable views: half transparent while pressed
    @SuppressLint("ClickableViewAccessibility")
    @JvmStatic
    fun applyPressEffect(view: View) {
        view.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> v.alpha = 0.5f
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.alpha = 1f
            }
            false
        }
    }

    @JvmStatic
    fun prepareView(view: View) = applyPressEffect(view)

    @JvmStatic
    fun setClickEffect(view: View) = applyPressEffect(view)

    @JvmStatic
    fun bindImage(view: View) = applyPressEffect(view)

    // ---- back buttons: the arrow points the other way in right-to-left layouts, and dims when pressed
    @JvmStatic
    fun setupBackIcon(view: View) {
        view.scaleX = if (view.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) -1f else 1f
        applyPressEffect(view)
    }

    @JvmStatic
    fun setupBackButton(view: View) = setupBackIcon(view)

    @JvmStatic
    fun setupBackView(view: View) = setupBackIcon(view)

    @JvmStatic
    fun initBackButton(view: View) = setupBackIcon(view)

    @JvmStatic
    fun styleBackButton(view: View) = setupBackIcon(view)

    /** The dashed border is drawn by the layout itself; this makes sure it is drawn. */
    @JvmStatic
    fun initDashedBorder(view: View) {
        view.setWillNotDraw(false)
        view.invalidate()
    }
}
