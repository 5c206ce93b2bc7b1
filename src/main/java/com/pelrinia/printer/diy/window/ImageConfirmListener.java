package com.pelrinia.printer.diy.window;

public interface ImageConfirmListener {

    /**
     * Fired on confirm with five values and a path string.
     */
    void onConfirm(int w, int h, int r, boolean i, String path, boolean p);
}
