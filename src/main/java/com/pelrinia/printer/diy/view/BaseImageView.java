package com.pelrinia.printer.diy.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows an image element's picture: loaded from resourcePath (a note's copy) or else path, with
 * its filter already applied to bitmap, and contrast and brightness (-100..100) applied on show.
 */
public class BaseImageView extends AppCompatImageView {
    private String path;
    private String resourcePath;
    private Bitmap bitmap;
    private int filter;
    private int contrast;
    private int brightness;
    /** Crop fractions left, top, right, bottom of the source picture; null for all of it. */
    private float[] rectF;

    public BaseImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_XY);
    }

    public String getPath() { return path; }

    public void setPath(String path) { this.path = path; }

    public String getResourcePath() { return resourcePath; }

    public void setResourcePath(String resourcePath) { this.resourcePath = resourcePath; }

    public Bitmap getBitmap() { return bitmap; }

    public void setBitmap(Bitmap bitmap) { this.bitmap = bitmap; }

    public int getFilter() { return filter; }

    public void setFilter(int filter) {
        // A filter chosen on a shown picture is applied to a fresh copy of it (as a reopened note's is).
        if (filter != this.filter && bitmap != null) {
            Bitmap source = loadBitmap();
            if (source != null) {
                bitmap = filter == 0 ? source : ImageFilter.filterBitmap(source.getWidth(), source, filter);
                this.filter = filter;
                refresh();
                return;
            }
        }
        this.filter = filter;
    }

    public int getContrast() { return contrast; }

    public void setContrast(int contrast) { this.contrast = contrast; }

    public int getBrightness() { return brightness; }

    public void setBrightness(int brightness) { this.brightness = brightness; }

    public float[] getRectF() { return rectF; }

    public void setRectF(float[] rectF) { this.rectF = rectF; }

    public Bitmap loadBitmap() {
        String file = TextUtils.isEmpty(resourcePath) ? path : resourcePath;
        return file == null ? null : BitmapFactory.decodeFile(file);
    }

    public void refresh() {
        setColorFilter(contrast == 0 && brightness == 0 ? null : adjustFilter(contrast, brightness));
        setImageBitmap(bitmap);
    }

    /** Contrast and brightness (-100..100) as a colour filter; the scan editor bakes it into its page. */
    public static ColorMatrixColorFilter adjustFilter(int contrast, int brightness) {
        float c = 1f + contrast / 100f;
        float b = brightness * 2.55f + 128f * (1f - c);
        return new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                c, 0, 0, 0, b,
                0, c, 0, 0, b,
                0, 0, c, 0, b,
                0, 0, 0, 1, 0}));
    }
}
