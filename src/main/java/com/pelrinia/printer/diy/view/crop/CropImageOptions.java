package com.pelrinia.printer.diy.view.crop;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import creator.ParcelableCreator;

/** Options for image crop/rotate and for output image. */
@SuppressWarnings("WeakerAccess")
public class CropImageOptions implements Parcelable {

    // region: Fields and Properties

    /** The shape of the cropping window. */
    public CropImageView.CropShape cropShape;

    /** The snap radius of the crop window edges. */
    public float snapRadius;

    /** The radius of the touchable area around the handle. */
    public float touchRadius;

    /** the guidelines mode. */
    public CropImageView.Guidelines guidelines;

    /** the scale type of the image in the crop image view */
    public CropImageView.ScaleType scaleType;

    /** if to show the crop overlay UI over the cropping image. */
    public boolean showCropOverlay;

    /** if to show progress bar when image async loading/cropping is in progress. */
    public boolean showProgressBar;

    /** if auto-zoom functionality is enabled. */
    public boolean autoZoomEnabled;

    /** if multi-touch should be enabled on the crop box. */
    public boolean multiTouchEnabled;

    /** the max zoom allowed during cropping */
    public int maxZoom;

    /** The initial crop window padding from image borders in percentage of the cropping image
     * dimensions.
     */
    public float initialCropWindowPaddingRatio;

    /** whether the width to height aspect ratio should be maintained or free to change. */
    public boolean fixAspectRatio;

    /** the X aspect ratio. */
    public int aspectRatioX;

    /** the Y aspect ratio. */
    public int aspectRatioY;

    /** the thickness of the border lines. */
    public float borderLineThickness;

    /** the color of the border lines. */
    public int borderLineColor;

    /** the thickness of the corner lines. */
    public float borderCornerThickness;

    /** the offset of the corner lines. */
    public float borderCornerOffset;

    /** the length of the corner lines. */
    public float borderCornerLength;

    /** the color of the corner line. */
    public int borderCornerColor;

    /** the thickness of the guidelines lines. */
    public float guidelinesThickness;

    /** the color of the guidelines lines. */
    public int guidelinesColor;

    /** the color of the surrounding background of the crop window. */
    public int backgroundColor;

    /** the min size of the cropped image. */
    public int minCropResultWidth;

    public int minCropResultHeight;

    /** the max size of the cropped image. */
    @SuppressWarnings("unused")
    public int maxCropResultWidth;

    public int maxCropResultHeight;

    /** the min size of the crop window. */
    public int minCropWindowWidth;

    public int minCropWindowHeight;

    /** the activity title */
    public CharSequence activityTitle;

    /** an optional output image Uri */
    public Uri outputUri;

    /** the format of the cropped image */
    public Bitmap.CompressFormat outputCompressFormat;

    /** the quality (if applicable) to use when compressing the output image */
    public int outputCompressQuality;

    /** the width to resize the cropped image to */
    public int requestedWidth;

    /** the height to resize the cropped image to */
    public int requestedHeight;

    /** the resize method to use on the cropped bitmap */
    public CropImageView.RequestSizeOptions requestSizeOptions;

    /** if no output image is to be produced */
    public boolean noOutputImage;

    /** the initial rectangle to set on the cropping image after loading */
    public Rect initialCropWindowRect;

    /** the initial rotation of the cropping image, in degrees */
    public int rotationDegrees;

    /** if to allow rotation during cropping */
    public boolean allowRotation;

    /** if to allow flipping during cropping */
    public boolean allowFlipping;

    /** if to allow counter-clockwise rotation during cropping */
    public boolean allowCounterRotation;

    /** the amount of degrees to rotate clockwise or counter-clockwise */
    public int rotateDegrees;

    /** if the image is to be flipped horizontally */
    public boolean flipHorizontally;

    /** if the image is to be flipped vertically */
    public boolean flipVertically;

    /** the crop menu option item title text */
    public CharSequence cropMenuCropButtonTitle;

    /** the crop menu option item icon color */
    public int cropMenuCropButtonIconColor;

    // endregion

    public CropImageOptions() {
    }

    /**
     * No file descriptors are written, so there are no special contents flags.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // This write order is the parcel format, and the creator must read fields back in exactly
        // this order and type. The enum and format fields must be non-null, because ordinal() and
        // name() are called on them. A freshly constructed instance leaves them null.
        out.writeInt(this.cropShape.ordinal());
        out.writeFloat(this.snapRadius);
        out.writeFloat(this.touchRadius);
        out.writeInt(this.guidelines.ordinal());
        // Enums are stored by ordinal, so reordering their constants changes what the reader
        // decodes.
        out.writeInt(this.scaleType.ordinal());
        out.writeByte(this.showCropOverlay ? (byte) 1 : (byte) 0);
        out.writeByte(this.showProgressBar ? (byte) 1 : (byte) 0);
        out.writeByte(this.autoZoomEnabled ? (byte) 1 : (byte) 0);
        out.writeByte(this.multiTouchEnabled ? (byte) 1 : (byte) 0);
        out.writeInt(this.maxZoom);
        out.writeFloat(this.initialCropWindowPaddingRatio);
        out.writeByte(this.fixAspectRatio ? (byte) 1 : (byte) 0);
        out.writeInt(this.aspectRatioX);
        out.writeInt(this.aspectRatioY);
        out.writeFloat(this.borderLineThickness);
        out.writeInt(this.borderLineColor);
        out.writeFloat(this.borderCornerThickness);
        out.writeFloat(this.borderCornerOffset);
        out.writeFloat(this.borderCornerLength);
        out.writeInt(this.borderCornerColor);
        out.writeFloat(this.guidelinesThickness);
        out.writeInt(this.guidelinesColor);
        out.writeInt(this.backgroundColor);
        // Window minimums are written before result minimums, which is the reverse of the field
        // declaration order.
        out.writeInt(this.minCropWindowWidth);
        out.writeInt(this.minCropWindowHeight);
        out.writeInt(this.minCropResultWidth);
        out.writeInt(this.minCropResultHeight);
        out.writeInt(this.maxCropResultWidth);
        out.writeInt(this.maxCropResultHeight);
        // TextUtils.writeToParcel accepts a null title and keeps its spans.
        TextUtils.writeToParcel(this.activityTitle, out, flags);
        // outputUri may be null, and writeParcelable records a null marker for it.
        out.writeParcelable(this.outputUri, flags);
        // Stored by name rather than ordinal, so the reader has to look it up with valueOf.
        out.writeString(this.outputCompressFormat.name());
        out.writeInt(this.outputCompressQuality);
        out.writeInt(this.requestedWidth);
        out.writeInt(this.requestedHeight);
        out.writeInt(this.requestSizeOptions.ordinal());
        // Unlike the other booleans this one is written as an int, so reading it as a byte would
        // shift every later field.
        out.writeInt(this.noOutputImage ? 1 : 0);
        // The initial rect may be null, and it round-trips as null.
        out.writeParcelable(this.initialCropWindowRect, flags);
        out.writeInt(this.rotationDegrees);
        out.writeByte(this.allowRotation ? (byte) 1 : (byte) 0);
        out.writeByte(this.allowFlipping ? (byte) 1 : (byte) 0);
        out.writeByte(this.allowCounterRotation ? (byte) 1 : (byte) 0);
        out.writeInt(this.rotateDegrees);
        out.writeByte(this.flipHorizontally ? (byte) 1 : (byte) 0);
        out.writeByte(this.flipVertically ? (byte) 1 : (byte) 0);
        // The button title may also be null.
        TextUtils.writeToParcel(this.cropMenuCropButtonTitle, out, flags);
        out.writeInt(this.cropMenuCropButtonIconColor);
    }

    /**
     * Reading is delegated to this shared creator, and its read sequence must mirror writeToParcel
     * field for field.
     */
    public static final Parcelable.Creator<CropImageOptions> CREATOR = new ParcelableCreator(13);
}
