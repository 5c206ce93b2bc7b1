package com.pelrinia.printer.diy.view.element;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/** Keeps a plain text element as tall as its edit text, so lines added while typing show. */
public final class TextElementLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final TextElement element;

    public TextElementLayoutListener(TextElement element) {
        this.element = element;
    }

    @Override
    public void onGlobalLayout() {
        ViewGroup.LayoutParams lp = element.getLayoutParams();
        int h = element.editText.getHeight();
        if (lp == null || element.getType() != 0 || h == 0 || lp.height == h) return;
        lp.height = h;
        element.setLayoutParams(lp);
    }
}
