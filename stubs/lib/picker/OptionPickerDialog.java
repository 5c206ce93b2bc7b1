// Stand-in (with XUI's options picker, com.xuexiang.xui, not served): a picker shown in the
// activity's decor view. Its caller builds the views; here are the confirm/cancel clicks (tags
// "submit"/"cancel"), back key, a tap outside the content, and dismissal.
package picker;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import pickerconfig.OptionPickerConfig;

public class OptionPickerDialog implements View.OnClickListener {
    public final Context context;
    public OptionPickerConfig config;
    public ViewGroup rootView, contentContainer;
    public Animation inAnim, outAnim;
    public OptionWheelGroup wheelGroup;
    public boolean showing;
    public final View.OnKeyListener keyListener = (v, keyCode, event) -> {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && showing) {
            dismiss();
            return true;
        }
        return false;
    };
    public final View.OnTouchListener touchListener = (v, event) -> {
        if (event.getAction() == MotionEvent.ACTION_DOWN) dismiss();
        return false;
    };

    public OptionPickerDialog(Context context) {
        this.context = context;
    }

    /** Keeps touches on the content from reaching the outside area under it. */
    public void prepare() {
        if (contentContainer != null) contentContainer.setClickable(true);
    }

    @Override
    public void onClick(View v) {
        if ("submit".equals(v.getTag()) && config.listener != null && wheelGroup != null
                && config.listener.onOptionsSelect(v, wheelGroup.wheel1.getCurrentItem(),
                wheelGroup.wheel2.getCurrentItem(), wheelGroup.wheel3.getCurrentItem())) {
            return;
        }
        dismiss();
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (config.decorView != null) config.decorView.removeView(rootView);
    }
}
