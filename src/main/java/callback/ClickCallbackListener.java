package callback;

import android.view.View;

/**
 * A view's click listener in a binding: hands the click to the binding with its source id.
 */
public final class ClickCallbackListener implements View.OnClickListener {
    final ClickCallbackHandler mListener;
    final int mSourceId;

    public ClickCallbackListener(ClickCallbackHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        mListener._internalCallbackOnClick(mSourceId, view);
    }
}
