/*
 * Serves several roles chosen at construction: a seek bar listener that pushes contrast values to
 * a popup view or an adjust panel, a Glide-backed image loader, and a screen size source. The
 * single target field holds whatever object the current role needs, and each method casts it to
 * that kind. Calling a method whose role does not match the stored target therefore throws
 * ClassCastException. The type field picks only the contrast branch; the other methods ignore it.
 */
package com.pelrinia.printer.print.window;

import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.grid.panel.AdjustPanel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.pelrinia.printer.diy.view.SeekBarListener;

import org.bouncycastle.pqc.crypto.lms.LMOtsParameters;

import imageloader.ImageLoadCallback;
import imageloader.ImageLoaderEngine;
import imageloader.ImageRequestListener;

import screen.ScreenSizeProvider;

public final class AdjustmentImageLoader implements
        SeekBarListener, ScreenSizeProvider,
        ImageLoaderEngine {
    // selects which kind of target this instance serves
    public final int type;
    /**
     * Holds an AdjustmentPopupView, an AdjustPanel, a RequestOptions, a DisplayMetrics or the
     * copied key array, depending on how the instance is used.
     */
    public Object target;

    /**
     * Type 4 makes onProgressChanged take its default branch.
     */
    public AdjustmentImageLoader() { type = 4; }

    public AdjustmentImageLoader(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * The checks run in this order. Null params and then any null key throw NullPointerException.
     * A key count other than the chain count P, or any key length other than the hash length N, throws
     * IllegalArgumentException. A null array throws at .length.
     */
    public AdjustmentImageLoader(LMOtsParameters params, byte[][] publicKeys) {
        super();
        type = 1;
        if (params == null) {
            throw new NullPointerException("params == null");
        } else {
            int index;
            for (index = 0; index < publicKeys.length; ++index) {
                if (publicKeys[index] == null) {
                    throw new NullPointerException("publicKey byte array == null");
                }
            }

            if (publicKeys.length != params.getP()) {
                throw new IllegalArgumentException("wrong publicKey size");
            } else {
                for (index = 0; index < publicKeys.length; ++index) {
                    if (publicKeys[index].length != params.getN()) {
                        throw new IllegalArgumentException("wrong publicKey format");
                    }
                }

                // The key array is copied with Bouncy Castle's Arrays.clone before it is kept in
                // target.
                target = org.bouncycastle.util.Arrays.clone(publicKeys);
            }
        }
    }

    @Override
    public void onProgressChanged(int progress) {
        // Type 0 routes to the popup view; every other value, including the 4 set by the
        // no-argument constructor, routes to an AdjustPanel.
        switch (type) {
            case 0:
                final AdjustmentPopupView adjustmentPopupView = (AdjustmentPopupView) target;
                adjustmentPopupView.setMContrast(progress);
                final AdjustmentCallback adjustmentPopupViewInterface = adjustmentPopupView.getIAdjustmentPopupView();

                if (adjustmentPopupViewInterface != null) {
                    // The callback gets the value read back from the popup after storing, not the
                    // raw progress, so it sees whatever setMContrast kept.
                    progress = adjustmentPopupView.getMContrast();
                    adjustmentPopupViewInterface.setContrast(progress);
                    break;
                }
                break;
            default:
                ((AdjustPanel) target).contrastHelper.setContrast(progress);
                break;
        }
    }

    private void onAdjustStart(int progress) {}

    @Override
    public void onStopTrackingTouch(int progress) {
        int currentType = this.type;
    }

    private void onAdjustEnd(int progress) {
    }

    @Override
    public void displayImage(Fragment fragment, String imageUrl, ImageView target, ImageLoadCallback progressCallback) {
        // target must be a RequestOptions here. The listener's second argument is 0 here and 1 for GIFs.
        Glide.with(fragment).asDrawable().apply((RequestOptions) this.target).load(imageUrl).listener(new ImageRequestListener<>(progressCallback, 0)).into(target);
    }

    @Override
    public void displayGifImage(Fragment fragment, String imageUrl, ImageView target, ImageLoadCallback progressCallback) {
        // Same pipeline as displayImage, but the image is decoded as a GIF, so the listener is
        // typed for GifDrawable.
        Glide.with(fragment).asGif().apply((RequestOptions) this.target).load(imageUrl).listener(new ImageRequestListener<GifDrawable>(progressCallback, 1)).into(target);
    }

    @Override
    public void clearMemory(Context context) {
        // Clears Glide's memory cache for the whole app, not just for one request.
        Glide.get(context).clearMemory();
    }

    @Override
    public void onStop(Fragment fragment) {
        // Passes the fragment's stop to Glide's request manager for that fragment, which pauses
        // its requests.
        Glide.with(fragment).onStop();
    }

    @Override
    public int getWidthPixels() {
        // Target must be a DisplayMetrics here, as it must for getHeightPixels.
        return ((DisplayMetrics) target).widthPixels;
    }

    @Override
    public int getHeightPixels() {
        return ((DisplayMetrics) target).heightPixels;
    }
}
