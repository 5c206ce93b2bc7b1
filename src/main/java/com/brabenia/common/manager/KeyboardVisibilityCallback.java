package com.brabenia.common.manager;

/**
 * Told by KeyboardLayoutListener when the soft keyboard shows or hides.
 */
public interface KeyboardVisibilityCallback {
    void onShow();

    void onHide();
}
