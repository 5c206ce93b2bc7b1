// Stand-in for com.crashleast.imageprocessor (not served): black where luminance is below threshold.
package com.crashleast.imageprocessor;

import android.graphics.Bitmap;

import imaging.ProcessorInput;

public class FixedThresholdProcessor extends BaseProcessor {
    public int threshold = 128;

    public FixedThresholdProcessor(int mode, ProcessorInput input) {
        super(mode, input);
    }

    @Override
    public Bitmap process() {
        int[] g = gray();
        for (int i = 0; i < g.length; i++) g[i] = g[i] < threshold ? 0 : 255;
        return toBitmap(g);
    }
}
