/*
 * Runs a BaseImageView's bitmap through ImageFilter.filterBitmap with the scale mode fixed at
 * construction, then calls refreshImage. It does this either on a freshly loaded bitmap or, when
 * subscribed, on the view's current originalBitmap.
 */
package com.pelrinia.printer.diy.view;

import android.graphics.Bitmap;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class BitmapScaleLoader implements ObservableOnSubscribe, OnBitmapLoadListener {
    public final BaseImageView view;
    public final int scaleMode;

    @Override
    public void onLoadCompleted(Bitmap bitmap) {
        view.originalBitmap = ImageFilter.filterBitmap(bitmap.getWidth(), bitmap, scaleMode);
        if (view.rotation != 2) {
            // When rotation is not 2, the filtered bitmap is first copied as mutable, and that
            // copy is passed to e.n along with the rotation.
            bitmap = view.originalBitmap.copy(view.originalBitmap.getConfig(), true);
            view.originalBitmap = com.bumptech.glide.e.n(bitmap, view.rotation);
        }
        view.refreshImage();
    }

    public BitmapScaleLoader(BaseImageView view, int scaleMode) {
        this.view = view;
        this.scaleMode = scaleMode;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        Bitmap bitmap = view.originalBitmap;
        view.originalBitmap = ImageFilter.filterBitmap(bitmap.getWidth(),bitmap, scaleMode);
        view.refreshImage();
    }
}
