// Stand-in for com.crashleast.imageprocessor (not served): Floyd-Steinberg dithering to black and white.
package com.crashleast.imageprocessor;

import android.graphics.Bitmap;

import imaging.ProcessorInput;

public class ErrorDiffusionProcessor extends BaseProcessor {
    public ErrorDiffusionProcessor(int mode, ProcessorInput input) {
        super(mode, input);
    }

    @Override
    public Bitmap process() {
        int[] g = gray();
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) {
                int i = y * w + x, old = g[i], v = old < 128 ? 0 : 255, err = old - v;
                g[i] = v;
                if (x + 1 < w) g[i + 1] += err * 7 / 16;
                if (y + 1 < h) {
                    if (x > 0) g[i + w - 1] += err * 3 / 16;
                    g[i + w] += err * 5 / 16;
                    if (x + 1 < w) g[i + w + 1] += err / 16;
                }
            }
        return toBitmap(g);
    }
}
