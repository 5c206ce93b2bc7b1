// Stand-in for com.crashleast.imageprocessor (not served): gray scale.
package com.crashleast.imageprocessor;

import android.graphics.Bitmap;

import imaging.ProcessorInput;

public class GrayProcessor extends BaseProcessor {
    public GrayProcessor(int mode, ProcessorInput input) {
        super(mode, input);
    }

    @Override
    public Bitmap process() {
        return toBitmap(gray());
    }
}
