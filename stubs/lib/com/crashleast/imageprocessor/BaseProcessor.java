// Stand-in for com.crashleast.imageprocessor (not served): the shared part of its processors.
// Scales the input to its width, flattens it on white, works on luminance, returns an ARGB bitmap.
package com.crashleast.imageprocessor;

import android.graphics.Bitmap;
import android.graphics.Color;

import imaging.ProcessorInput;

abstract class BaseProcessor {
    protected final int mode;
    protected final ProcessorInput input;
    protected int w, h;

    BaseProcessor(int mode, ProcessorInput input) {
        this.mode = mode;
        this.input = input;
    }

    /** Luminance 0..255 of each pixel, transparent parts taken as white. */
    protected int[] gray() {
        Bitmap src = input.bitmap;
        if (input.width > 0 && input.width != src.getWidth()) {
            int height = Math.max(1, Math.round((float) src.getHeight() * input.width / src.getWidth()));
            src = Bitmap.createScaledBitmap(src, input.width, height, true);
        }
        w = src.getWidth();
        h = src.getHeight();
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int p = px[i], a = Color.alpha(p);
            double lum = 0.299 * Color.red(p) + 0.587 * Color.green(p) + 0.114 * Color.blue(p);
            px[i] = (int) Math.round((lum * a + 255.0 * (255 - a)) / 255.0);
        }
        return px;
    }

    protected Bitmap toBitmap(int[] gray) {
        int[] px = new int[gray.length];
        for (int i = 0; i < gray.length; i++) {
            int g = Math.max(0, Math.min(255, gray[i]));
            px[i] = Color.rgb(g, g, g);
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    public abstract Bitmap process();
}
