// Stand-in (with XUI's options picker, com.xuexiang.xui, not served): told the selected positions
// on confirm; returning true keeps the picker open.
package picker;

import android.view.View;

public interface OptionsSelectListener {
    boolean onOptionsSelect(View view, int options1, int options2, int options3);
}
