/*
 * Lets the user pick a rectangle of a bitmap after it is turned by a set number of degrees.
 * layoutImage builds one matrix that centres, turns and scales the bitmap to fit the view, and
 * records where the turned image lands as mImageRect. mCropRect lives in the same view
 * coordinates, and the touch handling keeps it inside mImageRect. getCroppedImage maps the frame
 * back to pixels of a rotated copy, using the ratio of that copy's width to mImageRect's width.
 * Setting a bitmap, changing the degrees or resizing the view each resets the frame to the whole
 * image.
 */
package com.pelrinia.printer.diy.view.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a bitmap, turned by the set degrees and fitted into the view, under a crop frame that the
 * user drags by its edges or moves as a whole. {@link #getCroppedImage()} cuts the framed part out
 * of the turned bitmap.
 */
public class CropImageView extends View {

    /**
     * Smallest frame side in pixels when an edge is dragged; half of it is how close a touch must
     * be to grab an edge.
     */
    private static final float MIN_SIZE = 48f;

    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mShadePaint = new Paint();
    /**
     * Maps bitmap pixels to view coordinates; mImageRect is the bitmap's bounds mapped through it.
     */
    private final Matrix mMatrix = new Matrix();
    private final RectF mImageRect = new RectF();
    private final RectF mCropRect = new RectF();
    private Bitmap mBitmap;
    private int mDegrees;
    /**
     * Bit set chosen on ACTION_DOWN that tells ACTION_MOVE which edges follow the finger.
     */
    private int mDragEdges;
    private float mLastX;
    private float mLastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStrokeWidth(4f);
        mShadePaint.setColor(0x99000000);
    }

    public void setImageBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        layoutImage();
    }

    public void setRotatedDegrees(int degrees) {
        // Normalises to 0..359: -90 becomes 270 and 450 becomes 90.
        mDegrees = ((degrees % 360) + 360) % 360;
        layoutImage();
    }

    /** The framed part of the turned bitmap, or null while no bitmap is set. */
    public Bitmap getCroppedImage() {
        Bitmap bitmap = mBitmap;
        // An empty image rect means the view has not been sized yet.
        if (bitmap == null || mImageRect.isEmpty()) {
            return null;
        }
        Matrix rotate = new Matrix();
        rotate.postRotate(mDegrees);
        // createBitmap grows the copy to the bounds of the turned image, the same bounds mapRect
        // gave mImageRect, so one scale factor maps between them.
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotate, true);
        // Example: a rotated copy 2000 wide shown 500 wide gives a scale of 4, so a frame edge 50
        // view pixels right of the image edge is pixel 200.
        float scale = rotated.getWidth() / mImageRect.width();
        // Left and top are clamped to the last pixel, right and bottom to the size, and the width
        // and height below are at least 1, so createBitmap always gets a region inside the copy.
        int left = clamp((mCropRect.left - mImageRect.left) * scale, rotated.getWidth() - 1);
        int top = clamp((mCropRect.top - mImageRect.top) * scale, rotated.getHeight() - 1);
        int right = clamp((mCropRect.right - mImageRect.left) * scale, rotated.getWidth());
        int bottom = clamp((mCropRect.bottom - mImageRect.top) * scale, rotated.getHeight());
        return Bitmap.createBitmap(rotated, left, top, Math.max(1, right - left), Math.max(1, bottom - top));
    }

    private static int clamp(float value, int max) {
        return Math.max(0, Math.min(max, Math.round(value)));
    }

    /** Fits the turned bitmap into the view and resets the frame to the whole image. */
    private void layoutImage() {
        // Order matters: move the bitmap centre to the origin, turn about it, scale, then move it
        // to the view centre. Example: a 1000x500 bitmap at 90 degrees in a 400x400 view gives a
        // scale of min(0.8, 0.4) = 0.4 and a centred 200x400 image.
        mMatrix.reset();
        mImageRect.setEmpty();
        if (mBitmap != null && getWidth() > 0 && getHeight() > 0) {
            boolean sideways = mDegrees % 180 != 0;
            float w = sideways ? mBitmap.getHeight() : mBitmap.getWidth();
            float h = sideways ? mBitmap.getWidth() : mBitmap.getHeight();
            float scale = Math.min(getWidth() / w, getHeight() / h);
            mMatrix.postTranslate(-mBitmap.getWidth() / 2f, -mBitmap.getHeight() / 2f);
            mMatrix.postRotate(mDegrees);
            mMatrix.postScale(scale, scale);
            mMatrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
            mImageRect.set(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
            mMatrix.mapRect(mImageRect);
        }
        // This runs even when the image rect is empty, so the frame then collapses too.
        mCropRect.set(mImageRect);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap == null) {
            return;
        }
        canvas.drawBitmap(mBitmap, mMatrix, null);
        // The four shade rectangles cover the image outside the frame: a full-width band above and
        // below it, and strips to its left and right.
        canvas.drawRect(mImageRect.left, mImageRect.top, mImageRect.right, mCropRect.top, mShadePaint);
        canvas.drawRect(mImageRect.left, mCropRect.bottom, mImageRect.right, mImageRect.bottom, mShadePaint);
        canvas.drawRect(mImageRect.left, mCropRect.top, mCropRect.left, mCropRect.bottom, mShadePaint);
        canvas.drawRect(mCropRect.right, mCropRect.top, mImageRect.right, mCropRect.bottom, mShadePaint);
        canvas.drawRect(mCropRect, mFramePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on ACTION_DOWN before layout means the view receives no further events
        // for that gesture.
        if (mImageRect.isEmpty()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Bits 1, 2, 4, 8: left, top, right, bottom edge near the touch; 0 moves the frame.
                float slop = MIN_SIZE / 2;
                // A touch near a corner sets two bits and drags both edges; a touch near no edge
                // leaves 0 and moves the whole frame.
                mDragEdges = (Math.abs(x - mCropRect.left) < slop ? 1 : 0)
                        | (Math.abs(y - mCropRect.top) < slop ? 2 : 0)
                        | (Math.abs(x - mCropRect.right) < slop ? 4 : 0)
                        | (Math.abs(y - mCropRect.bottom) < slop ? 8 : 0);
                mLastX = x;
                mLastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Deltas are taken from the previous event, so each move adds its own step.
                float dx = x - mLastX;
                float dy = y - mLastY;
                mLastX = x;
                mLastY = y;
                if (mDragEdges == 0) {
                    // The step is clamped so the frame stays inside the image; if the frame is 10
                    // pixels from the image's left edge, a dx of -30 becomes -10.
                    dx = Math.max(mImageRect.left - mCropRect.left, Math.min(mImageRect.right - mCropRect.right, dx));
                    dy = Math.max(mImageRect.top - mCropRect.top, Math.min(mImageRect.bottom - mCropRect.bottom, dy));
                    mCropRect.offset(dx, dy);
                } else {
                    if ((mDragEdges & 1) != 0) {
                        // Each edge stops at the image bounds and at MIN_SIZE from the opposite
                        // edge, so the frame cannot invert.
                        mCropRect.left = Math.max(mImageRect.left, Math.min(mCropRect.right - MIN_SIZE, mCropRect.left + dx));
                    }
                    if ((mDragEdges & 2) != 0) {
                        mCropRect.top = Math.max(mImageRect.top, Math.min(mCropRect.bottom - MIN_SIZE, mCropRect.top + dy));
                    }
                    if ((mDragEdges & 4) != 0) {
                        mCropRect.right = Math.min(mImageRect.right, Math.max(mCropRect.left + MIN_SIZE, mCropRect.right + dx));
                    }
                    if ((mDragEdges & 8) != 0) {
                        mCropRect.bottom = Math.min(mImageRect.bottom, Math.max(mCropRect.top + MIN_SIZE, mCropRect.bottom + dy));
                    }
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
