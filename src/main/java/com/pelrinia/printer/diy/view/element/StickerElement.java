/*
 * Shows a sticker loaded by Glide from its url into a child ImageView that fits it inside the
 * element, and keeps the sticker's id and url to be read back. Flipping mirrors only the child
 * image left to right.
 */
package com.pelrinia.printer.diy.view.element;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** A sticker from the server, loaded from its url. */
public class StickerElement extends Element {
    private final ImageView image;
    private long stickerId;
    private String url;
    private boolean flip;

    public StickerElement(Context context) {
        super(context);
        setType(4);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(image, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public long getStickerId() { return stickerId; }

    public String getUrl() { return url; }

    public boolean isFlip() { return flip; }

    public void setFlip(boolean flip) {
        this.flip = flip;
        // A negative x scale on the child mirrors the image, while the element's outline and
        // position stay as they are.
        image.setScaleX(flip ? -1f : 1f);
    }

    public void loadSticker(long id, String url) {
        this.stickerId = id;
        this.url = url;
        // The id and url are stored before the load starts, so the getters return them even while
        // the image is still loading.
        Glide.with(getContext()).load(url).into(image);
    }
}
