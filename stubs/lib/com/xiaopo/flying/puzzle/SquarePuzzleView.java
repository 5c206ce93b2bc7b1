// Stand-in for the puzzle library's SquarePuzzleView (com.xiaopo.flying.puzzle, not served): a
// square view that draws one bitmap per area of its layout (centre-cropped), with lines between
// pieces and round the edge; a(bitmap) adds the next piece, updateImage replaces one with its
// contrast, brightness and flips applied; a tap on a piece is reported with the piece's index.
package com.xiaopo.flying.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import puzzlelayout.ItemInfo;

public class SquarePuzzleView extends View {
    public interface OnPieceSelectedListener {
        void onPieceSelected(int position);
    }

    private OnPieceSelectedListener pieceSelectedListener;
    private final List<Bitmap> pieces = new ArrayList<>();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint line = new Paint();
    private ItemInfo layout;
    private boolean needDrawLine, needDrawOuterLine, touchEnable = true;
    private int lineSize = 4;

    public SquarePuzzleView(Context context) {
        this(context, null);
    }

    public SquarePuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        line.setColor(Color.WHITE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        if (size == 0) size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size, size);
    }

    public void setPuzzleLayout(ItemInfo layout) {
        this.layout = layout;
        pieces.clear();
        invalidate();
    }

    public void setNeedDrawLine(boolean need) {
        needDrawLine = need;
        invalidate();
    }

    public void setNeedDrawOuterLine(boolean need) {
        needDrawOuterLine = need;
        invalidate();
    }

    public void setTouchEnable(boolean enable) {
        touchEnable = enable;
        setClickable(enable);
    }

    public void setOnPieceSelectedListener(OnPieceSelectedListener listener) {
        pieceSelectedListener = listener;
    }

    /**
     * Touch only reports the piece under a tap; the library's PuzzleView also lets the user drag,
     * zoom and swap pieces by touch.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnable || layout == null) return false;
        if (event.getAction() == MotionEvent.ACTION_UP && pieceSelectedListener != null) {
            float x = event.getX() / getWidth(), y = event.getY() / getHeight();
            List<RectF> areas = layout.areas();
            for (int i = 0; i < areas.size(); i++) {
                if (areas.get(i).contains(x, y)) {
                    pieceSelectedListener.onPieceSelected(i);
                    break;
                }
            }
        }
        return true;
    }

    public void setLineSize(int size) {
        lineSize = size;
        invalidate();
    }

    /** Adds a piece into the next free area. */
    public void a(Bitmap bitmap) {
        pieces.add(bitmap);
        invalidate();
    }

    public void updateImage(int contrast, int brightness, int index, boolean flipVertically, boolean flipHorizontally, Bitmap bitmap) {
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(out);
        Matrix m = new Matrix();
        m.setScale(flipHorizontally ? -1 : 1, flipVertically ? -1 : 1, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        float f = (100f + contrast) / 100f, t = 128 * (1 - f) + brightness;
        Paint p = new Paint(Paint.FILTER_BITMAP_FLAG);
        p.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                f, 0, 0, 0, t, 0, f, 0, 0, t, 0, 0, f, 0, t, 0, 0, 0, 1, 0})));
        c.drawBitmap(bitmap, m, p);
        while (pieces.size() <= index) pieces.add(null);
        pieces.set(index, out);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (layout == null) return;
        int w = getWidth(), h = getHeight();
        List<RectF> areas = layout.areas();
        for (int i = 0; i < areas.size() && i < pieces.size(); i++) {
            Bitmap b = pieces.get(i);
            if (b == null) continue;
            RectF a = areas.get(i);
            RectF dst = new RectF(a.left * w, a.top * h, a.right * w, a.bottom * h);
            float scale = Math.max(dst.width() / b.getWidth(), dst.height() / b.getHeight());
            int cw = Math.round(dst.width() / scale), ch = Math.round(dst.height() / scale);
            Rect src = new Rect((b.getWidth() - cw) / 2, (b.getHeight() - ch) / 2, (b.getWidth() + cw) / 2, (b.getHeight() + ch) / 2);
            canvas.drawBitmap(b, src, dst, paint);
        }
        line.setStrokeWidth(lineSize);
        line.setStyle(Paint.Style.STROKE);
        if (needDrawLine && lineSize > 0) {
            for (RectF a : areas) canvas.drawRect(a.left * w, a.top * h, a.right * w, a.bottom * h, line);
        }
        if (needDrawOuterLine && lineSize > 0) canvas.drawRect(lineSize / 2f, lineSize / 2f, w - lineSize / 2f, h - lineSize / 2f, line);
    }
}
