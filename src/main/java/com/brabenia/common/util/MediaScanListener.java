/*
 * Logs the path and content URI of each file the media scanner finishes scanning, and does nothing
 * else.
 */
package com.brabenia.common.util;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public MediaScanListener() {
    }
    public final void onScanCompleted(String path, Uri uri) {
        AppUtil.logDebug("FileUtil", "scanFile File scanned: " + path + ", URI: " + uri);
    }
}
