/*
 * Handles results from RxJava streams for two screens, with kind choosing both the branch and the
 * type the emitted value is cast to. Kind 0 receives a saved file path and finishes a
 * CropImageActivity, handing the path back to its caller. Kind 1 receives a decoded bitmap and
 * installs it in that activity's crop view. Any other kind receives a list and shows it in a
 * NoteListActivity. The value passed to accept and the activity must both match the kind, or the
 * casts throw ClassCastException.
 */
package com.pelrinia.printer.diy.ui;

import com.pelrinia.printer.R;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;

import com.pelrinia.printer.base.ui.ViewBindingActivity;
import com.pelrinia.printer.util.PopupUtil;
import com.pelrinia.printer.util.UiUtils;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class ActivityResultConsumer implements Consumer {

    /**
     * Fixed at construction, so one instance always runs the same branch of accept.
     */
    public final int kind;

    public final ViewBindingActivity activity;

    public ActivityResultConsumer(ViewBindingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void accept(Object bitmapPath) {
        switch (kind) {
            case 0: {
                String path = (String) bitmapPath;
                Activity cropActivity = (CropImageActivity) activity;
                PopupUtil.INSTANCE.dismissLoadingPopupView();
                Intent intent = new Intent();
                intent.putExtra("BUNDLE_KEY_PATH", path);
                // -1 is Activity.RESULT_OK, so the caller sees success and reads the path from the
                // "BUNDLE_KEY_PATH" extra.
                cropActivity.setResult(-1, intent);
                cropActivity.finish();
                break;
            }
            case 1: {
                Bitmap bitmap = (Bitmap) bitmapPath;
                CropImageActivity cropActivity = (CropImageActivity) activity;
                // The bitmap size is recorded in the view-size map under R.id.crop_view_size.
                cropActivity.getViewSizes().put(R.id.crop_view_size, new Point(bitmap.getWidth(), bitmap.getHeight()));
                cropActivity.cropImageView.setImageBitmap(bitmap);
                // rotatedDegrees is the field RegionBitmapLoader writes on the activity, so the
                // rotation matches the decoded bitmap.
                cropActivity.cropImageView.setRotatedDegrees(cropActivity.rotatedDegrees);
                // 超过最大纹理尺寸时改用软件图层
                int maxTextureSize = UiUtils.getMaxTextureSize();
                // Layer type 2 is View.LAYER_TYPE_HARDWARE and 1 is LAYER_TYPE_SOFTWARE. For
                // example, with a maximum texture size of 4096, a 4000x3000 bitmap keeps the
                // hardware layer, while a 5000x3000 bitmap falls back to software.
                if (bitmap.getWidth() <= maxTextureSize && bitmap.getHeight() <= maxTextureSize) {
                    cropActivity.cropImageView.setLayerType(2, null);
                } else {
                    cropActivity.cropImageView.setLayerType(1, null);
                }
                cropActivity.onBitmapSizeReady(bitmap.getWidth(), bitmap.getHeight());
                break;
            }
            default: {
                List list = (List) bitmapPath;
                NoteListActivity noteActivity = (NoteListActivity) activity;
                // 8 is View.GONE and 0 is View.VISIBLE. An empty list hides the list, shows the
                // empty view and disables the edit and toolbar action views; a non-empty list
                // reverses all four.
                if (list.isEmpty()) {
                    noteActivity.noteListView.setVisibility(8);
                    noteActivity.emptyView.setVisibility(0);
                    UiUtils.setViewEnabled(noteActivity.editView, false);
                    UiUtils.setViewEnabled(noteActivity.toolbarActionView, false);
                } else {
                    noteActivity.noteListView.setVisibility(0);
                    noteActivity.emptyView.setVisibility(8);
                    UiUtils.setViewEnabled(noteActivity.editView, true);
                    UiUtils.setViewEnabled(noteActivity.toolbarActionView, true);
                }
                NoteListItemAdapter adapter = noteActivity.adapter;
                adapter.setItems(list);
                // Every reload leaves selection mode before the full redraw.
                adapter.setSelectMode(false);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

}
