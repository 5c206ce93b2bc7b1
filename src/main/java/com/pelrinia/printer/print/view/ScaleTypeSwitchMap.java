/*
 * Builds a table at class load that maps each GestureBitmapView.ScaleType ordinal to a case number
 * from 1 to 5, used when switching on scale types.
 */
package com.pelrinia.printer.print.view;

// Maps ScaleType ordinals to switch case indexes
public abstract class ScaleTypeSwitchMap {
    public static final int[] $SwitchMap$com$pelrinia$printer$print$view$GestureBitmapView$ScaleType;

    static {
        // Sized by the enum itself, so the slot of any constant not listed below stays 0.
        int[] caseIndexes = new int[GestureBitmapView.ScaleType.values().length];
        // Each lookup is guarded on its own, so a constant absent from the enum at run time only
        // leaves its slot at 0 instead of failing class loading.
        try {
            caseIndexes[GestureBitmapView.ScaleType.INSIDE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            caseIndexes[GestureBitmapView.ScaleType.CROP.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            caseIndexes[GestureBitmapView.ScaleType.FILL_X.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            caseIndexes[GestureBitmapView.ScaleType.FILL_Y.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            caseIndexes[GestureBitmapView.ScaleType.FILL_XY.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$pelrinia$printer$print$view$GestureBitmapView$ScaleType = caseIndexes;
    }
}
