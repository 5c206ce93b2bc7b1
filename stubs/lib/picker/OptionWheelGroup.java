// Stand-in (with XUI's options picker, com.xuexiang.xui, not served): the picker's three wheels and
// their shared style.
package picker;

import android.graphics.Typeface;

import com.xuexiang.xui.widget.picker.wheelview.WheelView;

public class OptionWheelGroup {
    public WheelView wheel1, wheel2, wheel3;
    public boolean linkage;
    public int dividerColor, textColorOut, textColorCenter;
    public float lineSpacingMultiplier = 1.6f;
    public WheelView.DividerType dividerType;

    public void setTypeface(Typeface typeface) {
        wheel1.setTypeface(typeface);
        wheel2.setTypeface(typeface);
        wheel3.setTypeface(typeface);
    }
}
