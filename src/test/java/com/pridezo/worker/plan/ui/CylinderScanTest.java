/*
 * Drives the security-check order screen against a stub server, signed in through a session token
 * instead of the login screen, and checks that a cylinder number read by the QR scanner reaches
 * both the order's list and the server's stored order. The scanner gets a camera frame built in
 * memory, handed to the shadowed camera's preview callback, and the capture screen's result is
 * handed back to the order with receiveResult. Both waitFor and scan sleep briefly between idles
 * of the main looper, so work on other threads can post back to it before the checks run.
 */
package com.pridezo.worker.plan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ListView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import com.pridezo.BaseApplication;
import com.pridezo.network.rxrequest.RequestManager;
import com.pridezo.ui.CaptureActivity;
import com.pridezo.widgets.zbar.camera.CameraManager;
import com.pridezo.worker.AppTestRunner;
import com.pridezo.worker.plan.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import server.StubServer;

/** A cylinder's QR code, scanned from the security-check order, joins the order's cylinders. */
@RunWith(AppTestRunner.class)
public class CylinderScanTest {

    /**
     * Started afresh for each test and stopped in stopServer.
     */
    private StubServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServerAndLogIn() throws Exception {
        server = StubServer.start();
        // Points RequestManager at the stub; the property is cleared after the test so later tests
        // don't inherit it.
        System.setProperty(RequestManager.API_URL, server.url());
        // The token maps to worker 13800000001's row, so requests carrying it act as that worker
        // without a login.
        server.state.sessions.put("scan-token", server.state.find("workers", "mobileNo", "13800000001"));
        BaseApplication.getInstance().setToken("scan-token");
        // Grants every permission the app's package requests, camera included, so the scanner can
        // start.
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    @After
    public void stopServer() {
        System.clearProperty(RequestManager.API_URL);
        server.stop();
    }

    @Test
    public void aScannedCodeIsAddedToTheCylinderList() throws Exception {
        // the worker has started the service (WorkListArea's startService)
        server.state.find("workOrders", "orderNo", "SC0001").addProperty("state", 1);
        SecurityCheckOrderActivity order = Robolectric.buildActivity(SecurityCheckOrderActivity.class,
                new Intent(app, SecurityCheckOrderActivity.class).putExtra("taskDetailNo", "SC0001")).setup().get();
        // the loading view stands in for the order until its detail has come
        waitFor(() -> order.findViewById(R.id.lvCylinder) != null
                && ((ListView) order.findViewById(R.id.lvCylinder)).getAdapter() != null);
        ListView cylinders = order.findViewById(R.id.lvCylinder);
        // 添加 with no number typed is refused
        order.findViewById(R.id.tvCylinderAdd).performClick();
        assertEquals("请输入钢瓶编号", ShadowToast.getTextOfLatestToast());

        order.findViewById(R.id.imgScan).performClick();
        // This exact intent is passed to receiveResult later, which pairs the result with the
        // request.
        Intent scan = shadowOf(order).getNextStartedActivityForResult().intent;
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        // a frame without a code asks for the next one
        scan(capture, null);
        assertFalse(capture.isFinishing());
        scan(capture, "GP3301-0042");
        shadowOf(order).receiveResult(scan, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
        waitFor(() -> cylinders.getAdapter().getCount() == 1);

        assertEquals("GP3301-0042", cylinders.getAdapter().getItem(0));
        assertEquals("[\"GP3301-0042\"]", server.state.find("workOrders", "orderNo", "SC0001").get("cylinders").toString());
    }

    /** The camera shows the scanner a frame with the QR code of the text (none for null); waits for its answer. */
    private static void scan(CaptureActivity activity, String text) throws Exception {
        SurfaceView preview = activity.findViewById(com.pridezo.R.id.svCapturePreview);
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        // CameraManager keeps its Camera in a private field, read by reflection so its shadow can
        // invoke the preview callback.
        Field field = CameraManager.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(CameraManager.get());
        // The frame is sized to the camera resolution, which the preview decoding works from.
        Point size = CameraManager.get().getCameraResolution();
        shadowOf(camera).invokePreviewCallback(frame(text, size.x, size.y));
        // At most 50 rounds of 20 ms, about a second, ending early once the capture screen
        // finishes; a frame without a code uses the whole second.
        for (int i = 0; i < 50 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** An NV21 camera frame, white, with the QR code of the text in its middle. */
    private static byte[] frame(String text, int width, int height) throws Exception {
        // NV21 holds width × height luma bytes, then half as many interleaved chroma bytes: 640 ×
        // 480 gives 307200 + 153600 = 460800.
        byte[] frame = new byte[width * height * 3 / 2];
        Arrays.fill(frame, (byte) 255);
        // Luma 255 is white; chroma 128 is neutral, so the image carries no colour.
        Arrays.fill(frame, width * height, frame.length, (byte) 128);
        if (text != null) {
            // The code is a square half the shorter side, centred: for 640 × 480, side 240, left
            // 200, top 120.
            int side = Math.min(width, height) / 2;
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
            int left = (width - side) / 2;
            int top = (height - side) / 2;
            for (int y = 0; y < side; y++) {
                for (int x = 0; x < side; x++) {
                    if (code.get(x, y)) {
                        // Only luma bytes are written, dark modules set to black at row × width +
                        // column.
                        frame[(top + y) * width + left + x] = 0;
                    }
                }
            }
        }
        return frame;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // After ten seconds it returns without failing, leaving the next assertion to report what
        // didn't happen.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
