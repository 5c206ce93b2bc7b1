package com.pelrinia.printer.diy.view.element;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.pelrinia.printer.diy.view.ElementActionListener;
import com.pelrinia.printer.diy.view.NoteLayout;

/**
 * An item on the note canvas. It is placed by its layout margins inside the NoteLayout, is
 * selected by a tap and moved by dragging; the selected one is outlined unless in print mode.
 */
public class Element extends FrameLayout {
    /** 0 text, 1 grid, 2 image, 4 sticker, 5 QR code, 6 text with a bubble. */
    private int type;
    public int controlMode;
    public float aspectRatio = 1f;
    public int baseWidth;
    public int baseHeight;
    public ElementActionListener addListener;
    protected boolean printMode;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX, downY;
    private int downLeft, downTop;
    private boolean moved;

    public Element(Context context) {
        super(context);
        setId(generateViewId());
        setWillNotDraw(false);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2f);
        framePaint.setColor(0xFF3A7BFF);
        framePaint.setPathEffect(new DashPathEffect(new float[]{8f, 6f}, 0f));
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** Selects or deselects; with notify, the NoteLayout makes this its selected element. */
    public void setSelected(boolean selected, boolean notify) {
        ViewParent parent = getParent();
        if (notify && parent instanceof NoteLayout) {
            ((NoteLayout) parent).setSelectedElement(selected ? this : null);
        } else {
            setSelected(selected);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        invalidate();
    }

    public void setPrintMode(boolean printMode) {
        this.printMode = printMode;
        invalidate();
    }

    /** Called when a drag ends, with the element's width and height. */
    public void onTouchRelease(float tw, float th) {
    }

    public void hideKeyboard() {
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (isSelected() && !printMode) {
            canvas.drawRect(1f, 1f, getWidth() - 1f, getHeight() - 1f, framePaint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Until selected, a touch belongs to the element, not to its content.
        return !isSelected() || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LayoutParams lp = (LayoutParams) getLayoutParams();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                downLeft = lp.leftMargin;
                downTop = lp.topMargin;
                moved = false;
                if (!isSelected()) setSelected(true, true);
                return true;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) (event.getRawX() - downX);
                int dy = (int) (event.getRawY() - downY);
                if (moved || Math.abs(dx) + Math.abs(dy) > 8) {
                    moved = true;
                    lp.leftMargin = downLeft + dx;
                    lp.topMargin = Math.max(0, downTop + dy);
                    setLayoutParams(lp);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (moved && getParent() instanceof NoteLayout) {
                    ((NoteLayout) getParent()).setUnsaved(true);
                }
                onTouchRelease(getWidth(), getHeight());
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
