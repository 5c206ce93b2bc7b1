/*
 * Feeds bitmaps into a TouchImageView. As a load listener it stores the bitmap according to a mode
 * fixed at construction. As an Observable source it rebuilds processedBitmap from originalBitmap
 * using the view's contrast and brightness, then posts a redraw.
 */
package com.pelrinia.printer.diy.view;

import android.graphics.Bitmap;
import android.view.View;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import org.opencv.algorithm.OpenCVUtils;

import app.ui.callback.DispatchRunnable;

public final class TouchImageUpdater implements OnBitmapLoadListener,
        ObservableOnSubscribe {
    public final TouchImageView view;
    public final int mode;

    @Override
    public void onLoadCompleted(Bitmap bitmap) {
        // Mode 0 filters and rebuilds processedBitmap without requesting a redraw. Other modes
        // store the raw bitmap and clear processedBitmap.
        switch (mode) {
            case 0:
                view.originalBitmap = bitmap;
                view.originalBitmap = ImageFilter.filterBitmap(bitmap.getWidth(),bitmap, view.getFilter());
                view.processedBitmap = OpenCVUtils.getInstance()
                        .adjustContrastAndBrightness(view.getContrast(), view.originalBitmap, view.getBrightness());
                break;
            default:
                view.originalBitmap = bitmap;
                view.processedBitmap = null;
                View parentContainer = (View) view.getParent();
                float currentRatio = (float) parentContainer.getMeasuredWidth() / parentContainer.getMeasuredHeight();
                // For example, a 1000×500 parent gives a ratio of 2.0, which exceeds an
                // aspectRatio of 1.5, so the runnable is posted. A parent with zero measured
                // height gives Infinity, which passes this test, or NaN when its width is also
                // zero, which fails it.
                if (currentRatio > view.aspectRatio) {
                    view.post(new DispatchRunnable(17,
                            view, parentContainer));
                }
                view.postInvalidate();
        }
    }

    @Override
    public void subscribe(ObservableEmitter emitter){
        view.processedBitmap = OpenCVUtils.getInstance()
                .adjustContrastAndBrightness(view.getContrast(), view.originalBitmap, view.getBrightness());
        view.postInvalidate();
    }

    public TouchImageUpdater(TouchImageView view, int mode) {
        this.mode = mode;
        this.view = view;
    }
}
