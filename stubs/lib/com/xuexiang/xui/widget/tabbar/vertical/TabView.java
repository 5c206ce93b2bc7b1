// Stand-in for XUI's TabView (com.xuexiang.xui, not served): one titled tab of a VerticalTabLayout.
package com.xuexiang.xui.widget.tabbar.vertical;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class TabView extends AppCompatTextView {
    public TabView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }
}
