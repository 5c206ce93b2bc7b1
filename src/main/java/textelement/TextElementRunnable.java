/*
 * Any kind other than 0, not only 1, takes the typing branch: it enables editText, then requests
 * focus on it.
 */
package textelement;

import android.view.ViewGroup;

import com.pelrinia.printer.diy.view.element.TextElement;

/** Kind 0 lays the element out again around its text; kind 1 opens a new element for typing. */
public final class TextElementRunnable implements Runnable {
    private final TextElement element;
    private final int kind;

    public TextElementRunnable(TextElement element, int kind) {
        this.element = element;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ViewGroup.LayoutParams lp = element.getLayoutParams();
            // Only type 0 elements that have layout params switch to a wrap content height; every
            // element is still asked to lay out again.
            if (lp != null && element.getType() == 0) {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                element.setLayoutParams(lp);
            }
            element.requestLayout();
        } else {
            // Enabling comes first because a disabled view does not take focus.
            element.editText.setEnabled(true);
            element.editText.requestFocus();
        }
    }
}
