// Stand-in for com.crashleast.imageprocessor (not served): black and white at the threshold that
// best splits the image's histogram (Otsu).
package com.crashleast.imageprocessor;

import android.graphics.Bitmap;

import imaging.ProcessorInput;

public class AdaptiveThresholdProcessor extends BaseProcessor {
    public AdaptiveThresholdProcessor(int mode, ProcessorInput input) {
        super(mode, input);
    }

    @Override
    public Bitmap process() {
        int[] g = gray();
        long[] hist = new long[256];
        long sum = 0;
        for (int v : g) { hist[v]++; sum += v; }
        long below = 0, sumBelow = 0;
        double best = -1;
        int t = 128;
        for (int i = 0; i < 256; i++) {
            below += hist[i];
            sumBelow += (long) i * hist[i];
            long above = g.length - below;
            if (below == 0 || above == 0) continue;
            double m0 = (double) sumBelow / below, m1 = (double) (sum - sumBelow) / above;
            double between = (double) below * above * (m0 - m1) * (m0 - m1);
            if (between > best) { best = between; t = i + 1; }
        }
        for (int i = 0; i < g.length; i++) g[i] = g[i] < t ? 0 : 255;
        return toBitmap(g);
    }
}
