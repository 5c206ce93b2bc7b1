/*
 * Callback receiving start and end pages along with the page total.
 */
package com.pelrinia.printer.flour.dialog;

public interface PageRangeListener {
    void pageRange(int start, int end, int total);
}
