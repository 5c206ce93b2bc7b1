/*
 * Puts an editable, multi-line text field inside a canvas element and styles it for printing. Text
 * size is kept as a logical value and turned into pixels by the shared static parentWidth over
 * PrinterConfig's paper level, so setParentWidth should run before elements are built or resized.
 * Paint-only changes such as bold, italic and underline go through refreshTextSize so the field
 * lays out again. setBubble switches between a plain field with dp padding and a bubble image
 * whose aspect ratio fixes the element height, and onSizeChanged then rescales any nine-patch
 * padding. The field starts disabled, and deselecting the element disables it again.
 */
package com.pelrinia.printer.diy.view.element;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.brabenia.common.manager.KeyboardManager;
import com.brabenia.common.util.AppUtil;
import com.pelrinia.printer.R;
import com.pelrinia.printer.util.PrinterConfig;

import textelement.EditFocusListener;
import textelement.TextElementRunnable;

public class TextElement extends Element {
    /**
     * Shared by every TextElement and read only when setTextSize runs; while it is still 0 the
     * computed pixel size is 0.
     */
    public static int parentWidth;

    public TextElement(Context context, boolean isHeader) {
        super(context);
        setType(0);

        editText = new EditText(context);
        editText.setTextAlignment(TEXT_ALIGNMENT_VIEW_START);
        editText.setHint(context.getString(R.string.please_text));
        editText.setTextColor(ContextCompat.getColor(context, R.color.highBlack));
        editText.setHintTextColor(ContextCompat.getColor(context, R.color.backBlackText));
        editText.setBackground(null);
        editText.setPadding(0, 0, 0, 0);
        editText.setTypeface(Typeface.DEFAULT);
        editText.setSingleLine(false);
        editText.setEllipsize(null);
        editText.setIncludeFontPadding(false);
        // While disabled, the inner EditText's onTouchEvent reports touches as not consumed.
        editText.setEnabled(false);

        // Replaces the zero padding set above with 3 dp sides and 6 dp top and bottom, the same
        // values setBubble restores when a bubble is cleared.
        int p = (int) AppUtil.dpToPxFloat(3);
        int pv = (int) AppUtil.dpToPxFloat(6);
        editText.setPadding(p, pv, p, pv);
        // Gaining focus selects the element first; both gain and loss are then forwarded to the
        // listener, if one is set.
        editText.setOnFocusChangeListener((view, focused) -> {
            if (focused) {
                setSelected(true, true);
            }
            if (editFocusChangeListener != null) {
                editFocusChangeListener.onEditFocusChanged(focused);
            }
        });
        editText.getViewTreeObserver().addOnGlobalLayoutListener(new TextElementLayoutListener(this));
        // setBubble sets this same value again when the bubble is cleared, and sets 0 in bubble
        // mode.
        controlMode = 7;

        addView(editText, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // Field initializers run before this body, so textSize is already 26 here.
        setTextSize(textSize);

        if (!isHeader) editText.post(new TextElementRunnable(this, 1));
    }

    public static void setParentWidth(int parentWidth) {
        TextElement.parentWidth = parentWidth;
    }

    public static void setPrintWidth(int printWidth) { }

    @Override
    public void setPrintMode(boolean printMode) {
        editText.getPaint().setAntiAlias(!printMode);
    }

    public final EditText editText;
    public EditFocusListener editFocusChangeListener;
    /**
     * This default matches no case in setBubble, so it stands for no bubble.
     */
    public int bubbleId = 1048576;
    public String typefaceName;
    /**
     * Logical size, not pixels; setTextSize scales it by parentWidth over the paper level.
     */
    public int textSize = 26;
    /**
     * Applied as letter spacing of wordSpacing / 10 em, so 1 gives 0.1 em; the constructor does
     * not apply these defaults.
     */
    public int wordSpacing = 1;
    public int lineSpacing = 1;
    /**
     * Width that setBubble restores through setContentSize when the bubble is cleared; it stays 0
     * until setViewWidth runs.
     */
    public int viewWidth;
    public boolean copying = false;

    // Scales the nine-patch padding to the element's laid-out size.
    public final void applyBubblePadding(NinePatchDrawable nineDrawable) {
        // Layout params must hold explicit pixel sizes. Scale is laid-out size over intrinsic
        // size, rounded half up: for a width of 300 over an intrinsic 150, scaleX is 2, so a left
        // padding of 10 becomes 20.
        float scaleX = (float) getLayoutParams().width / nineDrawable.getIntrinsicWidth();
        float scaleY = (float) getLayoutParams().height / nineDrawable.getIntrinsicHeight();
        Rect padding = new Rect();
        nineDrawable.getPadding(padding);
        editText.setPadding(
                (int) (padding.left * scaleX + 0.5f),
                (int) (padding.top * scaleY + 0.5f),
                (int) (padding.right * scaleX + 0.5f),
                (int) (padding.bottom * scaleY + 0.5f));
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Drawable bg = editText.getBackground();
        // Only bubble backgrounds are nine-patches; plain mode keeps its dp padding across
        // resizes.
        if (bg instanceof NinePatchDrawable) {
            applyBubblePadding((NinePatchDrawable) bg);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Selecting does not enable editing here; only deselecting disables it.
        if (!selected) {
            editText.setEnabled(false);
        }
    }

    @Override
    public final void onTouchRelease(float tw, float th) {
        // Relayout is queued only after a touch on a selected element, and only while no soft
        // keyboard is showing.
        if (isSelected() && !KeyboardManager.isKeyboardShowing) {
            scheduleRelayout();
        }
    }

    public final void scheduleRelayout() {
        Runnable relayout = new TextElementRunnable(this, 0);
        // Posted on the field's queue with a 50 ms delay rather than run at once.
        editText.postDelayed(relayout, 50);
    }

    /**
     * Ids 1048577 to 1048583 map to bubble_1 to bubble_7, and any other id clears the bubble;
     * bubbleId is stored whatever the outcome.
     */
    public void setBubble(int id) {
        bubbleId = id;
        int resId = 0;
        switch (id) {
            case 1048577: resId = R.mipmap.bubble_1; break;
            case 1048578: resId = R.mipmap.bubble_2; break;
            case 1048579: resId = R.mipmap.bubble_3; break;
            case 1048580: resId = R.mipmap.bubble_4; break;
            case 1048581: resId = R.mipmap.bubble_5; break;
            case 1048582: resId = R.mipmap.bubble_6; break;
            case 1048583: resId = R.mipmap.bubble_7; break;
            default: resId = 0; break;
        }
        // Plain mode restores type 0, no background and the default padding, and resets the width
        // to viewWidth.
        if (resId == 0) {
            setType(0);
            editText.setBackground(null);
            editText.setPadding((int) AppUtil.dpToPxFloat(3), (int) AppUtil.dpToPxFloat(6),
                    (int) AppUtil.dpToPxFloat(3), (int) AppUtil.dpToPxFloat(6));
            setContentSize(viewWidth);
            controlMode = 7;
        } else {
            // The type is already 6 here, so if the drawable fails to load, the method returns
            // with type 6 and the old background.
            setType(6);
            Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
            if (drawable == null) {
                Log.e("TextElement", "setBubble drawable is null");
                return;
            }
            // For a 200×100 drawable the ratio is 2, so a width of 300 gives a height of 150,
            // truncated toward zero.
            aspectRatio = (float) drawable.getIntrinsicWidth() / (float) drawable.getIntrinsicHeight();
            getLayoutParams().height = (int) (getLayoutParams().width / aspectRatio);
            // -1 is MATCH_PARENT, so the field fills the bubble's height.
            editText.getLayoutParams().height = -1;
            editText.setBackgroundDrawable(drawable);
            if (drawable instanceof NinePatchDrawable) {
                applyBubblePadding((NinePatchDrawable) drawable);
            } else {
                editText.setPadding(0, 0, 0, 0);
            }
            controlMode = 0;
            baseWidth = 100;
            // With a ratio of 2 this gives baseHeight 50.
            baseHeight = (int) (100 / aspectRatio);
        }
    }

    public void setTypefaceName(String typefaceName) {
        // The requested name is stored even when no such font file exists, so the getter can
        // return a face that was not applied; a null name becomes the file name "null".
        this.typefaceName = typefaceName;
        // Font files live under <files>/res/Typeface/<name>; a missing one keeps the default face.
        java.io.File file = new java.io.File(AppUtil.INSTANCE.joinPath(getContext().getFilesDir().getAbsolutePath(), "res", "Typeface", String.valueOf(typefaceName)));
        editText.setTypeface(file.isFile() ? Typeface.createFromFile(file) : Typeface.DEFAULT);
    }

    public String getTypefaceName() {
        return typefaceName;
    }

    public void setOnEditFocusChangeListener(EditFocusListener listener) {
        this.editFocusChangeListener = listener;
    }

    public final boolean isItalic() {
        // True for any nonzero skew, not only the -0.25 set by setItalic.
        return editText.getPaint().getTextSkewX() != 0;
    }

    public String getContent() {
        return editText.getText().toString();
    }

    public int getTextSize() {
        return this.textSize;
    }

    public void setBold(boolean isBold) {
        // The paint flag alone does not relayout the view, hence refreshTextSize.
        editText.getPaint().setFakeBoldText(isBold);
        refreshTextSize();
    }

    public void setItalic(boolean isItalic) {
        editText.getPaint().setTextSkewX(isItalic ? -0.25f : 0);
        refreshTextSize();
    }

    public void setUnderLine(boolean isUnderLine) {
        editText.getPaint().setUnderlineText(isUnderLine);
        refreshTextSize();
    }

    public void setAlignment(int alignment) {
        editText.setTextAlignment(alignment);
        refreshTextSize();
    }

    public void setWordSpacing(int wordSpacing) {
        this.wordSpacing = wordSpacing;
        // For example, 5 becomes 0.5 em.
        editText.setLetterSpacing(wordSpacing / 10f);
    }

    public void setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
        // Added as extra pixels to each line's height, with the multiplier left at 1.0.
        editText.setLineSpacing(lineSpacing, 1.0f);
    }

    public int getWordSpacing() {
        return this.wordSpacing;
    }

    public int getLineSpacing() {
        return this.lineSpacing;
    }

    public void setViewWidth(int viewWidth) {
        this.viewWidth = viewWidth;
    }

    public void setTextSize(int size) {
        int pw = PrinterConfig.INSTANCE.getPaperLevel();
        // Stores the logical size that getTextSize returns; the field itself holds the pixel size.
        textSize = size;
        editText.setSelection(0);
        // For example, parentWidth 768, paperLevel 384 and size 26 give 2 × 26 = 52 px.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((float) parentWidth / pw) * size);
    }

    // Re-applies the current size so paint style changes get laid out again.
    public final void refreshTextSize() {
        // Setting the same size again triggers no relayout, so the size goes up by 1 px and then
        // back. Any fraction of the size is kept.
        float size = editText.getTextSize();
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size + 1);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public int getBubbleId() {
        return bubbleId;
    }

    public int getAlignment() {
        return editText.getTextAlignment();
    }

    public void setContent(String str) {
        editText.setText(str);
    }

    public void setContentSize(int size) {
        // Posted, so it runs after messages already queued on the field. It sets the element width
        // in pixels and returns the field to wrap-content height, undoing the MATCH_PARENT that
        // bubble mode set.
        editText.post(() -> {
            getLayoutParams().width = size;
            editText.getLayoutParams().height = FrameLayout.LayoutParams.WRAP_CONTENT;
            requestLayout();
        });
    }

    public void setCopying(boolean copying) {
        this.copying = copying;
    }

    @Override
    public final void hideKeyboard() {
        // Uses the field's window token, and does nothing while KeyboardManager reports no
        // keyboard.
        if (KeyboardManager.isKeyboardShowing) {
            ((InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public class EditText extends AppCompatEditText {
        public EditText(Context context) {
            super(context);
        }

        @Override
        public final boolean onTouchEvent(MotionEvent event) {
            // The parent handler always runs first and still processes the event; only the
            // returned value depends on whether the field is enabled.
            return super.onTouchEvent(event) && isEnabled();
        }
    }
}
