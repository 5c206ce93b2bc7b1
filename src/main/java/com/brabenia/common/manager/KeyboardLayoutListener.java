/*
 * Detects the soft keyboard showing or hiding by watching the window's visible height on every
 * global layout pass. It reads and updates the height fields of the KeyboardManager it was given,
 * and it sets the shared static isKeyboardShowing flag before it calls the callback.
 */
package com.brabenia.common.manager;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final KeyboardManager manager;
    public final View decorView;
    public final KeyboardVisibilityCallback callback;

    public KeyboardLayoutListener(KeyboardManager manager, View decorView, KeyboardVisibilityCallback callback) {
        this.manager = manager;
        this.decorView = decorView;
        this.callback = callback;
    }

    @Override
    public final void onGlobalLayout() {
        // 获取根布局可见区域的高度
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        manager.currentHeight = rect.height();

        // Positive when the visible area shrank. For example, a previous height of 2000 and a
        // current one of 1200 give 800, so onShow runs.
        int heightDiff = manager.previousHeight - manager.currentHeight;

        // 可见区域高度变化超过200视为键盘弹出或收起
        if (Math.abs(heightDiff) > 200) {
            // previousHeight moves only past the 200 threshold, so several small changes add up
            // against the old baseline until their sum crosses it.
            if (heightDiff < 0) {
                // 可见区域变大，键盘隐藏
                KeyboardManager.isKeyboardShowing = false;
                callback.onHide();
            } else if (heightDiff > 0) {
                // 可见区域变小，键盘显示
                KeyboardManager.isKeyboardShowing = true;
                callback.onShow();
            }

            // 更新上次高度
            manager.previousHeight = manager.currentHeight;
        }
    }
}
