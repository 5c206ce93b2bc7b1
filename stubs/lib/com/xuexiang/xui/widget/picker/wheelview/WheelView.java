// Stand-in for XUI's WheelView (com.xuexiang.xui, not served): a vertical wheel of items; dragging
// scrolls it and it settles on the item nearest the centre, which is the current item.
package com.xuexiang.xui.widget.picker.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import pickeradapter.ListWheelAdapter;

public class WheelView extends View {
    public enum DividerType { FILL, WRAP }

    private static final int VISIBLE = 7;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ListWheelAdapter adapter;
    private int current, textXOffset, dividerColor = 0xFFD5D5D5, colorOut = 0xFFA8A8A8, colorCenter = 0xFF2A2A2A;
    private float textSize, lineSpacing = 1.6f, offset, lastY;
    private boolean cyclic;
    private DividerType dividerType = DividerType.FILL;
    /** Draws the centre item's label only (the wheels here have none). */
    public boolean f;
    private boolean isOptions;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = 18 * getResources().getDisplayMetrics().scaledDensity;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAdapter(ListWheelAdapter adapter) {
        this.adapter = adapter;
        current = 0;
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int item) {
        current = adapter == null || adapter.getItemsCount() == 0 ? 0 : Math.max(0, Math.min(adapter.getItemsCount() - 1, item));
        offset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return current;
    }

    public void setTextSize(float size) {
        textSize = size * getResources().getDisplayMetrics().scaledDensity;
        requestLayout();
    }

    public void setTextXOffset(int offset) {
        textXOffset = offset;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setDividerColor(int color) {
        dividerColor = color;
    }

    public void setDividerType(DividerType type) {
        dividerType = type;
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacing = multiplier;
        requestLayout();
    }

    public void setTextColorOut(int color) {
        colorOut = color;
    }

    public void setTextColorCenter(int color) {
        colorCenter = color;
    }

    public void setIsOptions(boolean options) {
        isOptions = options;
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
    }

    private float itemHeight() {
        return textSize * lineSpacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), (int) (itemHeight() * VISIBLE));
    }

    /**
     * Items are drawn flat in straight rows, without the curved, scaled look of XUI's wheel.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        float h = itemHeight(), cy = getHeight() / 2f, cx = getWidth() / 2f + textXOffset;
        paint.setTextSize(textSize);
        for (int k = -VISIBLE / 2 - 1; k <= VISIBLE / 2 + 1; k++) {
            int index = current + k;
            if (cyclic && count > 0) index = Math.floorMod(index, count);
            if (index < 0 || index >= count) continue;
            float y = cy + k * h - offset;
            paint.setColor(Math.abs(y - cy) < h / 2 ? colorCenter : colorOut);
            canvas.drawText(String.valueOf(adapter.getItem(index)), cx, y + textSize / 3, paint);
        }
        paint.setColor(dividerColor);
        float half = dividerType == DividerType.FILL || count == 0 ? getWidth() / 2f
                : paint.measureText(String.valueOf(adapter.getItem(current))) / 2 + textSize;
        canvas.drawLine(cx - half, cy - h / 2, cx + half, cy - h / 2, paint);
        canvas.drawLine(cx - half, cy + h / 2, cx + half, cy + h / 2, paint);
    }

    /**
     * On release the offset jumps back to zero with no fling or settling animation, and no
     * item-selected callback fires; XUI's WheelView flings, animates to the nearest item and then
     * notifies its listener.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += lastY - event.getY();
                lastY = event.getY();
                int steps = Math.round(offset / itemHeight());
                if (steps != 0 && count > 0) {
                    int next = current + steps;
                    current = cyclic ? Math.floorMod(next, count) : Math.max(0, Math.min(count - 1, next));
                    offset -= steps * itemHeight();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
