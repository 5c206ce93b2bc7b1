// Stand-in for camera-scan's BaseCameraScanActivity (com.king.camera.scan, not served): a scan
// screen holding its CameraScan (c) and flashlight view (b_3), under the names its callers use.
package com.king.camera.scan;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseCameraScanActivity extends AppCompatActivity {
    public CameraScan c;
    public View b_3;
}
