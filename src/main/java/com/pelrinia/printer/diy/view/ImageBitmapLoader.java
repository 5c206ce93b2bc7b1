/*
 * Links bitmap loading to a BaseImageView and writes every result straight into the view's fields.
 * As a Single source it emits what loadBitmap returns. As a load listener it stores the bitmap
 * according to a mode fixed at construction. As an Observable source it rebuilds processedBitmap
 * from originalBitmap and the view's width and height fields, then posts a redraw.
 */
package com.pelrinia.printer.diy.view;

import android.graphics.Bitmap;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import org.opencv.algorithm.OpenCVUtils;

public final class ImageBitmapLoader implements OnBitmapLoadListener,
        ObservableOnSubscribe, SingleOnSubscribe {
    public final int mode;
    public final BaseImageView view;

    @Override
    public void subscribe(SingleEmitter emitter) {
        Bitmap result = view.loadBitmap();
        // Success is emitted only for a non-null bitmap; a null result emits an error.
        if (result != null) emitter.onSuccess(result);
        else emitter.onError(new IllegalStateException("Bitmap could not be loaded"));
    }

    @Override
    public void onLoadCompleted(Bitmap bitmap) {
        // Mode 0 filters with the view's filterMode and rebuilds processedBitmap. Mode 1 filters
        // and then calls refreshImage. Any other mode stores the bitmap unfiltered.
        switch (mode) {
            case 0:
                view.originalBitmap = bitmap;
                view.originalBitmap = ImageFilter.filterBitmap(bitmap.getWidth(), bitmap, view.filterMode);
                view.processedBitmap = OpenCVUtils.getInstance()
                        .adjustContrastAndBrightness(view.width, view.originalBitmap, view.height);
                view.invalidate();
                break;
            case 1:
                view.originalBitmap = ImageFilter.filterBitmap(bitmap.getWidth(), bitmap, view.filterMode);
                view.refreshImage();
                break;
            default:
                view.originalBitmap = bitmap;
                view.postInvalidate();
        }
    }

    public ImageBitmapLoader(BaseImageView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        // If either dimension is zero, the OpenCV pass is skipped and the previous processedBitmap
        // is kept, but a redraw is still posted.
        if (view.width != 0 && view.height != 0) {
            view.processedBitmap = OpenCVUtils.getInstance()
                    .adjustContrastAndBrightness(view.width, view.originalBitmap, view.height);
        }
        view.postInvalidate();
    }
}
