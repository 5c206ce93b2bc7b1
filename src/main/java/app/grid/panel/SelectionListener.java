package app.grid.panel;

import android.view.View;

import com.pelrinia.printer.diy.view.BaseImageView;

/**
 * Base of the image edit panels (flip/rotate, filter, adjust): holds the panel's view, the picture
 * it edits and the host it reports to; the edit calls go on to the host.
 */
public abstract class SelectionListener implements EditPanelCallback {
    public View contentView;
    public BaseImageView target;
    public EditPanelCallback listener;
    public int mode;

    /** Height of the panel's content, measured when it has not been laid out yet. */
    public int getPanelHeight() {
        if (contentView == null) return 0;
        if (contentView.getHeight() == 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            contentView.measure(spec, spec);
            return contentView.getMeasuredHeight();
        }
        return contentView.getHeight();
    }

    /** The picture this panel edits changed; a panel syncs its controls to it. */
    public void selectFilter(BaseImageView view) {
        target = view;
    }

    public void onSelected(BaseImageView view) {
        selectFilter(view);
    }

    @Override
    public void onRotateLeft() {
        if (listener != null) listener.onRotateLeft();
    }

    @Override
    public void onRotateRight() {
        if (listener != null) listener.onRotateRight();
    }

    @Override
    public void onFlipHorizontally() {
        if (listener != null) listener.onFlipHorizontally();
    }

    @Override
    public void onFlipVertically() {
        if (listener != null) listener.onFlipVertically();
    }

    @Override
    public void onShowWindow(int height) {
        if (listener != null) listener.onShowWindow(height);
    }

    @Override
    public void onHideWindow() {
        if (listener != null) listener.onHideWindow();
    }
}
