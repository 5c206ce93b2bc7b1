/*
 * Holds a final reference to one ImportExcelFragment, fixed at construction.
 */
package com.pelrinia.printer.label.ui;

public final class ImportExcelFragmentHolder {
    public final ImportExcelFragment fragment;

    public ImportExcelFragmentHolder(ImportExcelFragment fragment) {
        this.fragment = fragment;
    }
}
