/*
 * Tracks soft keyboard visibility for one activity and offers static helpers to hide or show it.
 * The constructor records the starting visible height, then hooks a KeyboardLayoutListener onto
 * the decor view. That listener compares later heights against the starting one and sets the
 * static isKeyboardShowing flag. A lifecycle observer removes the listener on pause and destroy
 * and adds it again on create and resume. Removing it before adding keeps it registered only once.
 * All instances share the static flag, and each new manager resets it to false.
 */
package com.brabenia.common.manager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class KeyboardManager {
    public int previousHeight;
    public int currentHeight;

    public static boolean isKeyboardShowing;

    public KeyboardManager(final AppCompatActivity activity, final KeyboardVisibilityCallback callback) {
        isKeyboardShowing = false;
        View decorView = activity.getWindow().getDecorView();

        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        // This must be set before the listener is added. Otherwise the first layout pass compares
        // against 0, sees a gain of more than 200 and reports a hide.
        previousHeight = rect.height();

        KeyboardLayoutListener layoutListener = new KeyboardLayoutListener(this, decorView, callback);

        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            public void onCreate(LifecycleOwner owner) {
                ViewTreeObserver viewTreeObserver = decorView.getViewTreeObserver();
                if (viewTreeObserver.isAlive()) {
                    viewTreeObserver.removeOnGlobalLayoutListener(layoutListener);
                    viewTreeObserver.addOnGlobalLayoutListener(layoutListener);
                }
            }

            public void onPause(LifecycleOwner owner) {
                ViewTreeObserver viewTreeObserver = decorView.getViewTreeObserver();
                if (viewTreeObserver.isAlive()) {
                    viewTreeObserver.removeOnGlobalLayoutListener(layoutListener);
                }
            }

            public void onResume(LifecycleOwner owner) {
                ViewTreeObserver viewTreeObserver = decorView.getViewTreeObserver();
                if (viewTreeObserver.isAlive()) {
                    viewTreeObserver.removeOnGlobalLayoutListener(layoutListener);
                    viewTreeObserver.addOnGlobalLayoutListener(layoutListener);
                }
            }

            public void onDestroy(LifecycleOwner owner) {
                ViewTreeObserver viewTreeObserver = decorView.getViewTreeObserver();
                if (viewTreeObserver.isAlive()) {
                    viewTreeObserver.removeOnGlobalLayoutListener(layoutListener);
                }
            }
        });
    }

    public static void hideKeyboard(final Activity activity) {
        // Does nothing when no view has focus, because the focused view supplies the window token.
        if (activity.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    // 显示键盘
    public static void showKeyboard(EditText editText, boolean selectToEnd) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        editText.requestFocus();
        if (selectToEnd) {
            editText.setSelection(editText.getText().length());
        }
        // When the input method declines, the call is posted to run again on the view without
        // moving the selection. Each decline posts another attempt.
        boolean isShowSoft = imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        if (!isShowSoft) {
            editText.post(() -> showKeyboard(editText, false));
        }
    }
}
