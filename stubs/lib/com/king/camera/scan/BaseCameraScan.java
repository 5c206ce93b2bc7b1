// Stand-in for camera-scan's BaseCameraScan (com.king.camera.scan, not served) and for the camera
// itself, a device: startCamera hands the analyzer frames decoded from the image file named by the
// system property "standin.camera.frame" (nothing is analysed when it is unset) and passes the
// first non-null result to the scan result callback. The torch is a flag.
package com.king.camera.scan;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class BaseCameraScan implements CameraScan {
    public interface Analyzer<T> {
        T analyze(Bitmap frame);
    }

    public interface OnScanResultCallback<T> {
        void onScanResultCallback(T result);
    }

    private final View previewView;
    private Analyzer<?> analyzer;
    private OnScanResultCallback<Object> callback;
    private boolean torch;
    private boolean running;

    public BaseCameraScan(View previewView) {
        this.previewView = previewView;
    }

    public BaseCameraScan setAnalyzer(Analyzer<?> analyzer) {
        this.analyzer = analyzer;
        return this;
    }

    @SuppressWarnings("unchecked")
    public BaseCameraScan setOnScanResultCallback(OnScanResultCallback<?> callback) {
        this.callback = (OnScanResultCallback<Object>) callback;
        return this;
    }

    public void startCamera() {
        running = true;
        previewView.post(this::nextFrame);
    }

    private void nextFrame() {
        String path = System.getProperty("standin.camera.frame");
        if (!running || analyzer == null || path == null) return;
        Bitmap frame;
        try {
            byte[] bytes = Files.readAllBytes(Paths.get(path));
            frame = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IOException e) {
            frame = null;
        }
        Object result = frame == null ? null : analyzer.analyze(frame);
        if (result != null && callback != null) {
            running = false;
            callback.onScanResultCallback(result);
        }
    }

    public void release() {
        running = false;
    }

    @Override
    public boolean isTorchEnabled() {
        return torch;
    }

    @Override
    public void enableTorch(boolean torch) {
        this.torch = torch;
    }
}
