// Stand-in for ViewfinderView (com.king.view, not served): dims the preview outside a centred
// square scan frame and marks the frame's corners.
package com.king.view.viewfinderview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The frame is always a centred square of five eighths of the shorter side, in fixed colours;
     * the library's ViewfinderView takes its frame size and colours from XML attributes, which
     * this stub only passes on to View.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight(), size = Math.min(w, h) * 5 / 8;
        frame.set((w - size) / 2, (h - size) / 2, (w + size) / 2, (h + size) / 2);
        paint.setColor(0x60000000);
        canvas.drawRect(0, 0, w, frame.top, paint);
        canvas.drawRect(0, frame.bottom, w, h, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, w, frame.bottom, paint);
        paint.setColor(Color.rgb(0x1F, 0xA3, 0xFF));
        int len = size / 10, t = Math.max(4, size / 60);
        for (int[] c : new int[][]{{frame.left, frame.top, 1, 1}, {frame.right, frame.top, -1, 1},
                {frame.left, frame.bottom, 1, -1}, {frame.right, frame.bottom, -1, -1}}) {
            canvas.drawRect(Math.min(c[0], c[0] + c[2] * len), Math.min(c[1], c[1] + c[3] * t), Math.max(c[0], c[0] + c[2] * len), Math.max(c[1], c[1] + c[3] * t), paint);
            canvas.drawRect(Math.min(c[0], c[0] + c[2] * t), Math.min(c[1], c[1] + c[3] * len), Math.max(c[0], c[0] + c[2] * t), Math.max(c[1], c[1] + c[3] * len), paint);
        }
    }
}
