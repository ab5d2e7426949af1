package com.pridezo.widgets.zbar.camera;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * The back camera of the scan screen: shows its preview on a surface and hands single preview
 * frames (what = the given message, arg1/arg2 = frame width/height, obj = the NV21 bytes) to a
 * handler on request.
 */
public final class CameraManager {

    /**
     * One shared manager. The camera stays open across callers until closeDriver.
     */
    private static CameraManager cameraManager;
    private Camera camera;
    private Point cameraResolution;
    private boolean previewing;
    private Handler previewHandler;
    private int previewMessage;

    /**
     * One frame per request. The handler is cleared after the first frame, so each further frame
     * needs requestPreviewFrame again.
     */
    private final Camera.PreviewCallback previewCallback = (data, cam) -> {
        if (previewHandler != null) {
            previewHandler.obtainMessage(previewMessage, cameraResolution.x, cameraResolution.y, data).sendToTarget();
            previewHandler = null;
        }
    };

    public static synchronized CameraManager get() {
        if (cameraManager == null) {
            cameraManager = new CameraManager();
        }
        return cameraManager;
    }

    /** Opens the camera onto the surface, in portrait, focusing continuously where it can. */
    public void openDriver(SurfaceHolder holder) throws IOException {
        // Opening twice does nothing; close first to reopen.
        if (camera != null) {
            return;
        }
        // Camera.open() gives null when the device has no back-facing camera.
        camera = Camera.open();
        if (camera == null) {
            throw new IOException("no back camera");
        }
        camera.setPreviewDisplay(holder);
        // Rotates only the on-screen preview for portrait. The frame bytes stay in sensor
        // orientation.
        camera.setDisplayOrientation(90);
        Camera.Parameters parameters = camera.getParameters();
        List<String> focusModes = parameters.getSupportedFocusModes();
        // Set only when supported, since setParameters rejects an unsupported mode.
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            camera.setParameters(parameters);
        }
        // The preview size is read back from the camera after the parameters are applied.
        Camera.Size size = camera.getParameters().getPreviewSize();
        cameraResolution = new Point(size.width, size.height);
    }

    public void closeDriver() {
        if (camera != null) {
            // Stopping first drops any pending frame request before the camera is released.
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            // Clears the one-shot callback so that no frame is delivered after the stop.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewHandler = null;
            previewing = false;
        }
    }

    /** The next preview frame goes to the handler as the given message. */
    public void requestPreviewFrame(Handler handler, int message) {
        // Ignored unless previewing. A later request replaces an earlier handler that has not yet
        // been served.
        if (camera != null && previewing) {
            previewHandler = handler;
            previewMessage = message;
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    /** The preview frame's size: x = width, y = height (landscape, as the sensor gives it). */
    public Point getCameraResolution() {
        return cameraResolution;
    }

    /** Turns the flashlight on or off; false when the camera has none. */
    public boolean setTorch(boolean on) {
        if (camera == null) {
            return false;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> flashModes = parameters.getSupportedFlashModes();
        String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        // An unsupported mode leaves the parameters untouched and returns false.
        if (flashModes == null || !flashModes.contains(mode)) {
            return false;
        }
        parameters.setFlashMode(mode);
        camera.setParameters(parameters);
        return true;
    }
}
