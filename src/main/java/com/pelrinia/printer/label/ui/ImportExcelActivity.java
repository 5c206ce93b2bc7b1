/*
 * In onCreate, copies the launch intent's extras into fields: the preview file path, target
 * position and scale, background and label width, and a rectangle flag. Missing extras fall back
 * to defaults that match the field initializers, except bgWidth, which starts at 0 but defaults to
 * 320 when read.
 */
package com.pelrinia.printer.label.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import com.pelrinia.printer.base.ui.ViewBindingActivity;
import com.pelrinia.printer.databinding.ActivityImportExcelBinding;

public final class ImportExcelActivity
        extends ViewBindingActivity<ActivityImportExcelBinding> {
    public static final int DEFAULT_INT = 0;
    public float targetScale = 1.0F;
    public int targetX;
    public int targetY;
    public int bgWidth;
    public int labelWidth = 40;
    public boolean isRect = true;
    public String previewFilePath;

    @Override
    public final void initViewModel() {
        // Fetches the activity-scoped ImportExcelStates, which holds no state, and keeps no
        // reference to it.
        ImportExcelActivity.ImportExcelStates importExcelStates =
                (ImportExcelActivity.ImportExcelStates)this.getActivityScopeViewModel(ImportExcelActivity.ImportExcelStates.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra yields null when the extra is absent, so previewFilePath may stay null.
        this.previewFilePath = this.getIntent().getStringExtra("preview_file_path");
        this.targetX = this.getIntent().getIntExtra("target_x", 0);
        this.targetY = this.getIntent().getIntExtra("target_y", 0);
        this.bgWidth = this.getIntent().getIntExtra("bg_width", 320);
        this.targetScale = this.getIntent().getFloatExtra("target_scale", 1.0F);
        this.labelWidth = this.getIntent().getIntExtra("label_width", 40);
        this.isRect = this.getIntent().getBooleanExtra("is_rect", true);
    }

    public static final class ImportExcelStates extends ViewModel {
    }
}
