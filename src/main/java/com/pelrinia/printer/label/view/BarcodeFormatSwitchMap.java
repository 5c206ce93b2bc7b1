/*
 * Maps seven zxing BarcodeFormat constants, by ordinal, to case numbers 1 to 7 (EAN_13 gives 5),
 * so switches can run on ints; other formats stay 0. Each store has its own try, so a runtime
 * zxing lacking a constant leaves only that slot at 0 instead of failing class initialization.
 */
package com.pelrinia.printer.label.view;

import com.google.zxing.BarcodeFormat;

/**
 * 条形码格式 map
 */
public abstract class BarcodeFormatSwitchMap {
    public static final int[] $SwitchMap$com$google$zxing$BarcodeFormat;

    static {
        // Sized from values() at load time, so every ordinal of the runtime enum is a valid index.
        int[] switchMap = new int[BarcodeFormat.values().length];
        try {
            switchMap[BarcodeFormat.CODE_128.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[BarcodeFormat.CODE_39.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[BarcodeFormat.CODABAR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[BarcodeFormat.EAN_8.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[BarcodeFormat.EAN_13.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[BarcodeFormat.UPC_A.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[BarcodeFormat.UPC_E.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$google$zxing$BarcodeFormat = switchMap;
    }
}
