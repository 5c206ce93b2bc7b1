/*
 * Decodes a cropped region of an image file for CropImageActivity, filters it and emits the
 * bitmap, or only completes if decoding fails. It first reads the image bounds without decoding
 * pixels, turns the fractional crop into a pixel Rect, and decodes just that region with
 * BitmapRegionDecoder. Along the way it writes crop values, EXIF rotation and the decoded size
 * onto the activity, so the order of those writes matters to anything reading them. An IOException
 * from ExifInterface escapes subscribe, and RxJava delivers it as onError.
 */
package com.pelrinia.printer.diy.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;

import com.brabenia.common.util.AppUtil;
import com.pelrinia.printer.diy.view.ImageFilter;

import androidx.exifinterface.media.ExifInterface;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.opencv.algorithm.OpenCVUtils;

public final class RegionBitmapLoader implements ObservableOnSubscribe {

    public final CropImageActivity activity;

    public final String path;

    public final float[] cropValues;

    public final int suffix;

    public final int sampleMode;

    public final int angle;

    public final int strength;

    public RegionBitmapLoader(CropImageActivity activity, String path, float[] cropValues, int suffix, int sampleMode, int angle, int strength) {
        this.activity = activity;
        this.path = path;
        this.cropValues = cropValues;
        this.suffix = suffix;
        this.sampleMode = sampleMode;
        this.angle = angle;
        this.strength = strength;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) throws IOException {
        // 裁剪区域按图片宽高的比例给出：左、上、右、下
        float left;
        float top;
        float right;
        float bottom;
        // Null crop values select the whole image.
        if (cropValues == null) {
            bottom = 1.0F;
            right = 1.0F;
            left = 0.0F;
            top = 0.0F;
        } else {
            activity.cropValues = cropValues;
            left = cropValues[0];
            top = cropValues[1];
            right = cropValues[2];
            // A zero right or bottom is read as the full edge. For example, {0.25, 0, 0, 0.5} on a
            // 4000x3000 image gives Rect(1000, 0, 4000, 1500).
            if (right == 0.0F) {
                right = 1.0F;
            }
            bottom = cropValues[3];
            if (bottom == 0.0F) {
                bottom = 1.0F;
            }
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and allocates
        // no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // This first value is plain EXIF rotation; after a successful decode it is overwritten
        // with suffix added.
        activity.rotatedDegrees = new ExifInterface(path).getRotationDegrees();
        // Coordinates are rounded to the nearest pixel and refer to the file's stored orientation,
        // before any EXIF rotation.
        Rect rect = new Rect(Math.round(left * options.outWidth), Math.round(top * options.outHeight),
                Math.round(right * options.outWidth), Math.round(bottom * options.outHeight));
        Bitmap bitmap;
        try (FileInputStream stream = new FileInputStream(path)) {
            BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(stream, false);
            // The flag must be cleared before decodeRegion, or no pixels are decoded. The RGB_565
            // preference carries over to the region decode.
            options.inJustDecodeBounds = false;
            try {
                bitmap = decoder.decodeRegion(rect, options);
            } finally {
                // The finally block frees the native decoder even if decodeRegion throws, and
                // try-with-resources closes the stream.
                decoder.recycle();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            bitmap = null;
        } catch (IOException e) {
            e.printStackTrace();
            bitmap = null;
        }
        if (bitmap == null) {
            emitter.onComplete();
        } else {
            // Transparent pixels are flattened onto white.
            if (bitmap.hasAlpha()) {
                bitmap = AppUtil.withWhiteBackground(bitmap);
            }
            // These hold the size of the decoded region, not the full image.
            activity.bitmapWidth = bitmap.getWidth();
            activity.bitmapHeight = bitmap.getHeight();
            activity.rotatedDegrees = new ExifInterface(path).getRotationDegrees() + suffix;
            Bitmap result = ImageFilter.filterBitmap(activity.bitmapWidth, bitmap, sampleMode);
            // The adjustment is skipped only when both values are 0. For example, angle 0 with
            // strength 10 still runs it.
            if (angle != 0 || strength != 0) {
                OpenCVUtils.getInstance();
                result = OpenCVUtils.adjustContrastAndBrightness(strength, result, angle);
            }
            emitter.onNext(result);
        }
    }

}
