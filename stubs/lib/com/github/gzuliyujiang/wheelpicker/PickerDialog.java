// Stand-in for AndroidPicker's wheelpicker (com.github.gzuliyujiang, not served): a bottom dialog
// holding the wheels (j) above cancel and confirm buttons; confirm calls onOk.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public abstract class PickerDialog extends Dialog {
    public final View j;

    PickerDialog(Activity activity, View wheels) {
        super(activity);
        j = wheels;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout buttons = new LinearLayout(activity);
        Button cancel = new Button(activity), ok = new Button(activity);
        cancel.setText(android.R.string.cancel);
        ok.setText(android.R.string.ok);
        cancel.setOnClickListener(v -> dismiss());
        ok.setOnClickListener(v -> {
            onOk();
            dismiss();
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(ok, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons);
        root.addView(wheels, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        if (getWindow() != null) getWindow().setGravity(Gravity.BOTTOM);
    }

    protected abstract void onOk();
}
