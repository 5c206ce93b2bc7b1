package K2

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import com.xuexiang.xui.widget.textview.ExpandableTextView
import com.pelrinia.printer.diy.view.ExpandLayout

/**
 * kind fixes both the target's type and the end action. Kind 0 posts the target task to the
 * main thread, kind 1 clears the text view's animation and its h flag, and other kinds empty
 * and hide the layout.
 */
class ExpandAnimationListener : Animation.AnimationListener {
    val kind: Int
    val target: Any?

    constructor(kind: Int, target: Any?) : super() {
        this.kind = kind
        this.target = target
    }

    override fun onAnimationEnd(animation: Animation?) {
        when (kind) {
            0 -> {
                Handler(Looper.getMainLooper()).post(target as Runnable)
            }
            1 -> {
                val textView = target as ExpandableTextView
                textView.clearAnimation()
                textView.h = false
            }
            else -> {
                val layout = target as ExpandLayout
                layout.removeAllViews()
                layout.visibility = View.GONE
            }
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationStart(animation: Animation?) {
        when (kind) {
            1 -> {
                val fadeView: View = (target as ExpandableTextView).a
                val i = ExpandableTextView.i
                // The fade view starts fully transparent. Kinds other than 1 do nothing at start.
                fadeView.alpha = 0.0f
            }
            else -> {
            }
        }
    }

    private fun ignoreFirstAnimation(animation: Animation) {}

    private fun ignoreSecondAnimation(animation: Animation) {}

    private fun ignoreThirdAnimation(animation: Animation) {}
}
