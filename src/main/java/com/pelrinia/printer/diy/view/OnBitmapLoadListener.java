package com.pelrinia.printer.diy.view;

import android.graphics.Bitmap;

/** Receives a picture's bitmap once it has been loaded off the main thread. */
public interface OnBitmapLoadListener {
    void onLoadCompleted(Bitmap bitmap);
}
