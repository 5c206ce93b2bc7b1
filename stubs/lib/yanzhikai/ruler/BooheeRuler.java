// Stand-in for BooheeRuler (yanzhikai.ruler, not served): a horizontal ruler; dragging moves the
// scale (one tick = 1, a long tick every 10) and the callback hears each change.
package yanzhikai.ruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import ruler.RulerScaleCallback;

public class BooheeRuler extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float gap;
    private float scale, minScale = 0, maxScale = 1000, lastX;
    private RulerScaleCallback callback;

    public BooheeRuler(Context context) {
        this(context, null);
    }

    /**
     * The stub passes attrs only to View and reads no ruler attributes from it, so the range stays
     * fixed at 0 to 1000 and the tick gap at 8dp, unlike BooheeRuler, which takes its scale range
     * and look from XML attributes.
     */
    public BooheeRuler(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = 8 * getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(2);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setCurrentScale(float currentScale) {
        scale = Math.max(minScale, Math.min(maxScale, currentScale));
        if (callback != null) callback.onScaleChanging(scale);
        invalidate();
    }

    public float getCurrentScale() {
        return scale;
    }

    public void setCallback(RulerScaleCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, h = getHeight();
        paint.setColor(Color.GRAY);
        int first = (int) Math.ceil(scale - cx / gap), last = (int) Math.floor(scale + cx / gap);
        for (int i = Math.max(first, (int) minScale); i <= Math.min(last, (int) maxScale); i++) {
            float x = cx + (i - scale) * gap;
            boolean major = i % 10 == 0;
            canvas.drawLine(x, 0, x, h * (major ? 0.5f : 0.3f), paint);
            if (major) canvas.drawText(String.valueOf(i / 10), x - paint.measureText(String.valueOf(i / 10)) / 2, h * 0.8f, paint);
        }
        paint.setColor(Color.rgb(0x2E, 0xB8, 0x72));
        canvas.drawLine(cx, 0, cx, h * 0.6f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float moved = (lastX - event.getX()) / gap;
            if (Math.abs(moved) >= 1) {
                setCurrentScale(Math.round(scale + moved));
                lastX = event.getX();
            }
        }
        return true;
    }
}
