// Stand-in for com.crashleast.imageprocessor (not served): black where a pixel is darker than the
// mean of its 15x15 neighbourhood by more than a small margin.
package com.crashleast.imageprocessor;

import android.graphics.Bitmap;

import imaging.ProcessorInput;

public class LocalAdaptiveThresholdProcessor extends BaseProcessor {
    private static final int R = 7, C = 8;

    public LocalAdaptiveThresholdProcessor(int mode, ProcessorInput input) {
        super(mode, input);
    }

    @Override
    public Bitmap process() {
        int[] g = gray();
        long[] sat = new long[(w + 1) * (h + 1)];  // summed-area table
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++)
                sat[(y + 1) * (w + 1) + x + 1] = g[y * w + x] + sat[y * (w + 1) + x + 1] + sat[(y + 1) * (w + 1) + x] - sat[y * (w + 1) + x];
        int[] out = new int[g.length];
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) {
                int x0 = Math.max(0, x - R), x1 = Math.min(w, x + R + 1), y0 = Math.max(0, y - R), y1 = Math.min(h, y + R + 1);
                long s = sat[y1 * (w + 1) + x1] - sat[y0 * (w + 1) + x1] - sat[y1 * (w + 1) + x0] + sat[y0 * (w + 1) + x0];
                long mean = s / ((long) (x1 - x0) * (y1 - y0));
                out[y * w + x] = g[y * w + x] < mean - C ? 0 : 255;
            }
        return toBitmap(out);
    }
}
