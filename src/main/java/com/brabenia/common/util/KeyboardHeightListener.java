/*
 * Reports the soft keyboard's height in pixels whenever it changes. On each layout pass the height
 * is the root view height minus the visible frame height minus the status bar height. The callback
 * fires only on a change: a new height above 300, or a drop to 0 after a keyboard was shown.
 */
package com.brabenia.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import callback.BooleanCallback;

public final class KeyboardHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public int keyboardHeight;
    public final Activity activity;
    public final View contentView;
    public final BooleanCallback<Integer> callback;

    public KeyboardHeightListener(Activity activity, View contentView, BooleanCallback<Integer> callback) {
        this.activity = activity;
        this.contentView = contentView;
        this.callback = callback;
    }

    public final void onGlobalLayout() {
        Context context = activity;
        int statusBarHeightId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Falls back to 0 when the platform status bar dimension is not found.
        int statusBarHeight = statusBarHeightId > 0 ? context.getResources().getDimensionPixelSize(statusBarHeightId) : 0;
        Rect rect = new Rect();
        View view = contentView;
        view.getWindowVisibleDisplayFrame(rect);
        int height = rect.height();
        int keyboardHeight = view.getRootView().getHeight() - height - statusBarHeight;
        Integer valueToPass;
        // For example, a root of 2400, a visible frame of 1400 and a status bar of 80 give 920.
        // That is above 300, so 920 is passed on if it differs from the stored value. A result of
        // 300 or less counts as hidden.
        if (keyboardHeight > 300) {
            if (keyboardHeight != KeyboardHeightListener.this.keyboardHeight) {
                KeyboardHeightListener.this.keyboardHeight = keyboardHeight;
                valueToPass = keyboardHeight;
            } else {
                return;
            }
        } else {
            if (KeyboardHeightListener.this.keyboardHeight == 0) {
                return;
            }
            KeyboardHeightListener.this.keyboardHeight = 0;
            valueToPass = 0;
        }
        KeyboardHeightListener.this.callback.invoke(valueToPass);
    }
}
