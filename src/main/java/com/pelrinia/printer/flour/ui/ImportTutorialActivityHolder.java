/*
 * Holds a final reference to one ImportTutorialActivity, set once at construction.
 */
package com.pelrinia.printer.flour.ui;

public final class ImportTutorialActivityHolder {
    public final ImportTutorialActivity activity;

    public ImportTutorialActivityHolder(ImportTutorialActivity activity) {
        this.activity = activity;
    }
}
