/*
 * Shows a decoded picture inside its parent and lets the user drag it with one finger and pinch to
 * scale and turn it with two. loadImage decodes the file on an IO thread and passes the bitmap to
 * an ActionConsumer wrapping a TouchImageUpdater; afterwards, on the main thread, it records the
 * aspect ratio and requests layout. onMeasure then fits the cropped picture into the parent, and
 * onDraw draws processedBitmap, or originalBitmap while that is null. Gestures change the view's
 * translation, scale and rotation properties rather than its layout, and report each change to the
 * OnEventListener; a touch that never moved counts as a click.
 */
package com.pelrinia.printer.diy.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.pelrinia.printer.mvvm.data.ActionConsumer;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A picture on the picture screen's DragLayout. It draws its loaded bitmap (filter, contrast and
 * brightness applied by TouchImageUpdater, cropped to rectF, flipped by flipCode), moves with one
 * finger, scales and turns with two, and a tap selects it.
 */
public class TouchImageView extends BaseImageView {

    /**
     * Gesture callbacks: onScaling and onRotate fire together on each two-finger move, onDragging
     * on each one-finger move past the slop, and onClick from performClick.
     */
    public interface OnEventListener {
        void onClick(TouchImageView view);

        void onDelete(TouchImageView view);

        void onDragging(TouchImageView view);

        void onRotate(TouchImageView view);

        void onScaling(TouchImageView view);
    }

    /**
     * Neither bitmap is assigned in this class; originalBitmap drives measuring and is the drawing
     * fallback, while processedBitmap, once set, is what gets drawn.
     */
    public Bitmap originalBitmap;
    public Bitmap processedBitmap;
    /** Width over height of the loaded picture. */
    public float aspectRatio = 1f;
    /** -1 none, 0 horizontal, 1 vertical, 2 both. */
    private int flipCode = -1;
    /**
     * Copy of scaleX/scaleY so that a pinch can start from it; setScale writes all three together.
     */
    private float scale = 1f;
    private OnEventListener onEventListener;

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * lastX/lastY hold the last raw pointer position while dragging; the start values are captured
     * when the second finger lands, so each pinch step is computed from that moment rather than
     * added up step by step.
     */
    private float lastX, lastY, startDistance, startAngle, startScale, startRotation;
    /**
     * Set once a drag passes the slop or a pinch runs; it keeps the final ACTION_UP from counting
     * as a click.
     */
    private boolean moved;

    public TouchImageView(Context context) {
        super(context);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3f);
        framePaint.setColor(Color.rgb(0x21, 0x96, 0xF3));
    }

    public OnEventListener getOnEventListener() { return onEventListener; }

    public void setOnEventListener(OnEventListener listener) { onEventListener = listener; }

    public int getFlipCode() { return flipCode; }

    public void setFlipCode(int flipCode) {
        this.flipCode = flipCode;
        postInvalidate();
    }

    public float getScale() { return scale; }

    /**
     * Only the view's scale properties change, not its measured size, so the picture scales about
     * the view's pivot.
     */
    public void setScale(float scale) {
        this.scale = scale;
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void setRectF(float[] rectF) {
        super.setRectF(rectF);
        requestLayout();
        invalidate();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        invalidate();
    }

    /** Loads the file off the main thread and shows it once TouchImageUpdater has processed it. */
    public void loadImage(String path) {
        setPath(path);
        Single.fromCallable(() -> BitmapFactory.decodeFile(path))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterSuccess(bitmap -> {
                    // Runs after the subscriber has had the bitmap; the ratio comes from the full
                    // image, not the crop. If decodeFile returns null, RxJava 2 signals an error
                    // instead, which goes to the error consumer and skips this step.
                    aspectRatio = (float) bitmap.getWidth() / bitmap.getHeight();
                    requestLayout();
                    invalidate();
                })
                .subscribe(new ActionConsumer(3, new TouchImageUpdater(this, 0)), Throwable::printStackTrace);
    }

    /** Source area of the bitmap: the crop fractions of rectF, or the whole bitmap. */
    private Rect sourceRect(Bitmap bitmap) {
        float[] r = getRectF();
        // rectF holds left, top, right, bottom as fractions of the bitmap; for example {0.25, 0,
        // 0.75, 1} on a 400x200 bitmap gives Rect(100, 0, 300, 200).
        if (r == null || r.length < 4) return new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new Rect((int) (r[0] * bitmap.getWidth()), (int) (r[1] * bitmap.getHeight()),
                (int) (r[2] * bitmap.getWidth()), (int) (r[3] * bitmap.getHeight()));
    }

    /** Fits the (cropped) picture into 80 % of the parent, keeping its proportions. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View parent = (View) getParent();
        // Before a bitmap is loaded, or before the parent has a size, the default measuring
        // applies.
        if (originalBitmap == null || parent == null || parent.getWidth() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        Rect src = sourceRect(originalBitmap);
        float ratio = src.height() == 0 ? aspectRatio : (float) src.width() / src.height();
        int maxW = parent.getWidth() * 4 / 5;
        int maxH = parent.getHeight() * 4 / 5;
        // Example: a 1000x800 parent gives max 800x640; ratio 2 gives 800x400, which fits; ratio
        // 0.5 gives a height of 1600, so the height becomes 640 and the width 320.
        int w = maxW;
        int h = (int) (w / ratio);
        if (h > maxH) {
            h = maxH;
            w = (int) (h * ratio);
        }
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap bitmap = processedBitmap != null ? processedBitmap : originalBitmap;
        if (bitmap != null) {
            canvas.save();
            // Mirroring scales the canvas by -1 around the view centre; code 2 flips both axes,
            // which looks like a half turn.
            float sx = flipCode == 0 || flipCode == 2 ? -1f : 1f;
            float sy = flipCode == 1 || flipCode == 2 ? -1f : 1f;
            canvas.scale(sx, sy, getWidth() / 2f, getHeight() / 2f);
            // The destination fills the view, and the view was measured to the source's ratio, so
            // the picture is not stretched.
            canvas.drawBitmap(bitmap, sourceRect(bitmap), new RectF(0, 0, getWidth(), getHeight()), paint);
            canvas.restore();
        }
        // An inset of half the 3-pixel stroke keeps the selection frame inside the view bounds.
        if (isSelected()) canvas.drawRect(1.5f, 1.5f, getWidth() - 1.5f, getHeight() - 1.5f, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view itself moves under the finger,
                // so its local coordinates would shift with every step.
                lastX = event.getRawX();
                lastY = event.getRawY();
                moved = false;
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    // Pointer positions are mapped through the view's own matrix so that its
                    // current scale and rotation do not feed back into the measured distance and
                    // angle.
                    MotionEvent p = parentEvent(event);
                    startDistance = distance(p);
                    startAngle = angle(p);
                    p.recycle();
                    startScale = scale;
                    startRotation = getRotation();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // startDistance > 0 guards the division and is cleared on ACTION_POINTER_UP.
                // Example: fingers 100 apart at the start, now 150, with startScale 1, give a
                // scale of 1.5.
                if (event.getPointerCount() >= 2 && startDistance > 0) {
                    MotionEvent p = parentEvent(event);
                    float d = distance(p), a = angle(p);
                    p.recycle();
                    setScale(startScale * d / startDistance);
                    // The turn is the change in the angle of the line between the fingers; going
                    // from 10 to 40 degrees adds 30 to the starting rotation.
                    setRotation(startRotation + a - startAngle);
                    moved = true;
                    if (onEventListener != null) {
                        onEventListener.onScaling(this);
                        onEventListener.onRotate(this);
                    }
                } else if (event.getPointerCount() == 1) {
                    // lastX is NaN after a finger lifts; the next one-finger move only re-anchors,
                    // so the view does not jump to where the remaining finger is.
                    if (Float.isNaN(lastX)) {
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        return true;
                    }
                    float dx = event.getRawX() - lastX, dy = event.getRawY() - lastY;
                    // The 8-pixel slop is measured as |dx| + |dy|; once the touch has moved, every
                    // later step applies.
                    if (moved || Math.abs(dx) + Math.abs(dy) > 8) {
                        setTranslationX(getTranslationX() + dx);
                        setTranslationY(getTranslationY() + dy);
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        moved = true;
                        if (onEventListener != null) onEventListener.onDragging(this);
                    }
                }
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // This ends the pinch even if two fingers remain; a new pinch needs another
                // ACTION_POINTER_DOWN with exactly two pointers down.
                startDistance = 0;
                lastX = Float.NaN;
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved) performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (onEventListener != null) onEventListener.onClick(this);
        return true;
    }

    private MotionEvent parentEvent(MotionEvent e) {
        // The event is copied because transform changes it in place; the caller recycles the copy.
        MotionEvent p = MotionEvent.obtain(e);
        p.transform(getMatrix());
        return p;
    }

    private static float distance(MotionEvent e) {
        return (float) Math.hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1));
    }

    private static float angle(MotionEvent e) {
        // Angle in degrees of the line from pointer 0 to pointer 1, in the range -180 to 180.
        return (float) Math.toDegrees(Math.atan2(e.getY(1) - e.getY(0), e.getX(1) - e.getX(0)));
    }
}
