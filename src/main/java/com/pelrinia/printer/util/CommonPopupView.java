/*
 * Builds its content in code. onCreate makes a white box with rounded corners holding the message
 * text and a row with Cancel and OK, hides the library's own view, and adds the box to the popup's
 * content view. Content and gravity can be set before or after creation: the setters store the
 * value and also apply it to contentView once that exists. A button press closes the popup first
 * and then calls the ConfirmCallback. The OnDismissListener is told separately, from onDismiss.
 */
package com.pelrinia.printer.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * The app's centred message popup: a text with Cancel and OK buttons. Either button closes it and
 * tells the ConfirmCallback which one was pressed.
 */
public class CommonPopupView extends CenterPopupView {

    /** Told when the popup has closed, with the popup. */
    public interface OnDismissListener {
        void onDismiss(CommonPopupView popupView);
    }

    private String popupContent;
    private int contentGravity = Gravity.CENTER;
    private ConfirmCallback iCommonPopupView;
    private OnDismissListener onDismissListener;
    private TextView contentView;

    public CommonPopupView(Context context) {
        super(context);
    }

    public String getPopupContent() {
        return popupContent;
    }

    public void setPopupContent(String popupContent) {
        this.popupContent = popupContent;
        // Before onCreate there is no TextView yet. The text is kept in popupContent and applied
        // when onCreate builds the view.
        if (contentView != null) {
            contentView.setText(popupContent);
        }
    }

    public void setContentGravity(int gravity) {
        this.contentGravity = gravity;
        if (contentView != null) {
            contentView.setGravity(gravity);
        }
    }

    public ConfirmCallback getICommonPopupView() {
        return iCommonPopupView;
    }

    public void setICommonPopupView(ConfirmCallback callback) {
        this.iCommonPopupView = callback;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    @Override
    protected void onCreate() {
        Context context = getContext();
        // This is 20 dp in pixels. At density 3 it gives 60 px side padding, 30 px bottom padding
        // and a 30 px corner radius.
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(pad, pad, pad, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(pad / 2f);
        box.setBackground(bg);

        contentView = new TextView(context);
        contentView.setTextColor(Color.BLACK);
        contentView.setTextSize(16);
        contentView.setGravity(contentGravity);
        contentView.setText(popupContent);
        box.addView(contentView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        buttons.setPadding(0, pad / 2, 0, 0);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> onButton(false));
        Button confirm = new Button(context);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> onButton(true));
        buttons.addView(cancel);
        buttons.addView(confirm);
        box.addView(buttons);

        // The layout's default view is hidden, so only the box built here shows inside the popup
        // container.
        getPopupImplView().setVisibility(View.GONE);
        getPopupContentView().addView(box);
    }

    private void onButton(boolean confirmed) {
        // dismiss runs before the callback. When no callback is set, both buttons only close the
        // popup.
        dismiss();
        if (iCommonPopupView != null) {
            if (confirmed) {
                iCommonPopupView.confirm();
            } else {
                iCommonPopupView.cancel();
            }
        }
    }

    @Override
    protected void onDismiss() {
        // The listener receives the popup itself, so one listener can serve several popups.
        if (onDismissListener != null) {
            onDismissListener.onDismiss(this);
        }
    }
}
