package com.pridezo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.pridezo.R;
import com.pridezo.widgets.zbar.camera.CameraManager;
import com.pridezo.worker.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;

@RunWith(AppTestRunner.class)
public class CaptureActivityTest {

    /** A frame without a code asks for the next one; a code's text goes back to the caller. */
    @Test
    public void scannedCodeReturnsUnderTheCylinderCodeKey() throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();

        scan(activity, null);
        assertFalse(activity.isFinishing());

        scan(activity, "GP3301-0042");
        assertTrue(activity.isFinishing());
        assertEquals("GP3301-0042", shadowOf(activity).getResultIntent().getStringExtra("cylinderCode "));
    }

    /** The camera shows the scanner a frame with the QR code of the text (none for null); waits for its answer. */
    public static void scan(CaptureActivity activity, String text) throws Exception {
        SurfaceView preview = activity.findViewById(R.id.svCapturePreview);
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        Field field = CameraManager.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(CameraManager.get());
        Point size = CameraManager.get().getCameraResolution();
        shadowOf(camera).invokePreviewCallback(frame(text, size.x, size.y));
        waitForResult(activity);
    }

    private static void waitForResult(CaptureActivity activity) throws InterruptedException {
        for (int i = 0; i < 50 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** An NV21 camera frame, white, with the QR code of the text in its middle. */
    private static byte[] frame(String text, int width, int height) throws Exception {
        byte[] frame = new byte[width * height * 3 / 2];
        Arrays.fill(frame, (byte) 255);
        Arrays.fill(frame, width * height, frame.length, (byte) 128);
        if (text != null) {
            int side = Math.min(width, height) / 2;
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
            int left = (width - side) / 2;
            int top = (height - side) / 2;
            for (int y = 0; y < side; y++) {
                for (int x = 0; x < side; x++) {
                    if (code.get(x, y)) {
                        frame[(top + y) * width + left + x] = 0;
                    }
                }
            }
        }
        return frame;
    }
}
