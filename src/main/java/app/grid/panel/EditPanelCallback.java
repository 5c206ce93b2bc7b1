package app.grid.panel;

/**
 * What an image edit panel asks of its host: turn or flip the edited picture, and open or close
 * the panel's window.
 */
public interface EditPanelCallback {
    void onRotateLeft();

    void onRotateRight();

    void onFlipHorizontally();

    void onFlipVertically();

    void onShowWindow(int height);

    void onHideWindow();
}
