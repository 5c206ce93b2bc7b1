package callback;

import android.view.View;

/**
 * Implemented by a binding: receives the clicks of its ClickCallbackListeners by source id.
 */
public interface ClickCallbackHandler {
    void _internalCallbackOnClick(int sourceId, View view);
}
