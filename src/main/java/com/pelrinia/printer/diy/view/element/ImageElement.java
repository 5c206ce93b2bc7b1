/*
 * Holds one BaseImageView that fills the element and forwards the picture's path, crop fractions
 * and per-axis scale to it. Flipping negates the image view's scale on one axis, so the flip state
 * is only the sign of imgScaleX or imageScaleY, and flipping twice restores it.
 */
package com.pelrinia.printer.diy.view.element;

import android.content.Context;
import android.widget.FrameLayout;

import com.pelrinia.printer.diy.view.BaseImageView;

/** A picture on the note, shown by its BaseImageView. */
public class ImageElement extends Element {
    public final BaseImageView imageView;
    /**
     * Kept here so getRectF can return it; the image view gets the same array.
     */
    private float[] rectF;
    private float imgScaleX = 1f;
    private float imageScaleY = 1f;

    public ImageElement(Context context) {
        super(context);
        setType(2);
        imageView = new BaseImageView(context);
        addView(imageView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public BaseImageView getImageView() { return imageView; }

    public String getPath() { return imageView.getPath(); }

    /** The picture file, shown at once. */
    public void setPath(String path) {
        imageView.setPath(path);
        // The bitmap is loaded on the calling thread, then set and shown right away.
        android.graphics.Bitmap bitmap = imageView.loadBitmap();
        imageView.setBitmap(bitmap);
        imageView.refresh();
        // A new element starts with no height (DispatchRunnable kind 14): it takes the picture's proportions.
        android.view.ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null && lp.height <= 0 && lp.width > 0 && bitmap != null) {
            // Example: a width of 300 with an 800x600 bitmap gives a height of 300 * 600 / 800 =
            // 225.
            lp.height = lp.width * bitmap.getHeight() / bitmap.getWidth();
        }
    }

    public float[] getRectF() { return rectF; }

    public void setRectF(float[] rectF) {
        this.rectF = rectF;
        imageView.setRectF(rectF);
    }

    public float getImgScaleX() { return imgScaleX; }

    public void setImgScaleX(float scale) {
        imgScaleX = scale;
        imageView.setScaleX(scale);
    }

    public float getImageScaleY() { return imageScaleY; }

    public void setImageScaleY(float scale) {
        imageScaleY = scale;
        imageView.setScaleY(scale);
    }

    /** Mirrors the picture left-right (horizontal) or top-bottom. */
    public void flip(boolean horizontal) {
        // Example: an x scale of 1 becomes -1 (mirrored), and -1 becomes 1 again.
        if (horizontal) setImgScaleX(-imgScaleX);
        else setImageScaleY(-imageScaleY);
    }
}
