package com.pelrinia.printer.diy.window;

public interface ImageConfirmListener {

    /**
     * Fired on confirm with the label name, width and height in mm, paper type, shape and orientation.
     */
    void onConfirm(String name, int w, int h, int paperType, int shape, int orientation);
}
