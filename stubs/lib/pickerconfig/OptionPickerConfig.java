// Stand-in (with XUI's options picker, com.xuexiang.xui, not served): the picker's settings.
package pickerconfig;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;

import com.xuexiang.xui.widget.picker.wheelview.WheelView;

import picker.OptionsSelectListener;

public class OptionPickerConfig {
    public Context context;
    public ViewGroup decorView;
    public OptionsSelectListener listener;
    public String titleText, submitText, cancelText;
    public int submitColor, cancelColor, option1, option2, option3;
    public Typeface typeface = Typeface.MONOSPACE;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
}
