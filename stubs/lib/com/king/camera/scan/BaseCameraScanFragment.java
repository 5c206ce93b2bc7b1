// Stand-in for camera-scan's BaseCameraScanFragment (com.king.camera.scan, not served): a scan
// fragment holding its CameraScan (d) and flashlight view (c), under the names its callers use.
package com.king.camera.scan;

import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class BaseCameraScanFragment extends Fragment {
    public CameraScan d;
    public View c;
}
