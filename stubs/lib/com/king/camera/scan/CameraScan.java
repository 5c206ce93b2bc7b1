// Stand-in for camera-scan's CameraScan (com.king.camera.scan, not served): the torch control that
// the scan screens' flashlight buttons toggle.
package com.king.camera.scan;

public interface CameraScan {
    boolean isTorchEnabled();

    void enableTorch(boolean torch);
}
