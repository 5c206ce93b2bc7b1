// Stand-in for XUI's TabView (com.xuexiang.xui, not served): one titled tab of a VerticalTabLayout.
package com.xuexiang.xui.widget.tabbar.vertical;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class TabView extends AppCompatTextView {
    public TabView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // a tab's own room, and the chosen tab told apart by its colour
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad / 2, pad, pad / 2, pad);
        setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{0xFF2196F3, 0xFF333333}));
    }
}
