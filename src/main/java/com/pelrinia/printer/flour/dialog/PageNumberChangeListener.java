/*
 * Callback receiving the current page index together with the page total.
 */
package com.pelrinia.printer.flour.dialog;

public interface PageNumberChangeListener {
    void pageNumberChange(int curIndex, int total);
}
