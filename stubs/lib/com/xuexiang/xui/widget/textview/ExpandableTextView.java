package com.xuexiang.xui.widget.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** Stand-in for XUI's expandable text view: only the members its animation listener touches. */
public class ExpandableTextView extends LinearLayout {
    /** Fade view faded in while the text expands. */
    public View a;
    /** True while the expand or collapse animation runs. */
    public boolean h;
    /** Animation duration in ms. */
    public static int i = 300;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        a = this;
    }
}
