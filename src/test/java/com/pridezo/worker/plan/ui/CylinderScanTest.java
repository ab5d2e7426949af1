package com.pridezo.worker.plan.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.ListView;

import com.pridezo.BaseApplication;
import com.pridezo.network.rxrequest.RequestManager;
import com.pridezo.ui.CaptureActivity;
import com.pridezo.ui.CaptureActivityTest;
import com.pridezo.worker.AppTestRunner;
import com.pridezo.worker.plan.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import server.StubServer;

/** A cylinder's QR code, scanned from the security-check order, joins the order's cylinders. */
@RunWith(AppTestRunner.class)
public class CylinderScanTest {

    private StubServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServerAndLogIn() throws Exception {
        server = StubServer.start();
        System.setProperty(RequestManager.API_URL, server.url());
        server.state.sessions.put("scan-token", server.state.find("workers", "mobileNo", "13800000001"));
        BaseApplication.getInstance().setToken("scan-token");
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
        ListView cylinders = order.findViewById(R.id.lvCylinder);
        waitFor(() -> cylinders.getAdapter() != null);

        order.findViewById(R.id.imgScan).performClick();
        Intent scan = shadowOf(order).getNextStartedActivityForResult().intent;
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        CaptureActivityTest.scan(capture, "GP3301-0042");
        shadowOf(order).receiveResult(scan, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
        waitFor(() -> cylinders.getAdapter().getCount() == 1);

        assertEquals("GP3301-0042", cylinders.getAdapter().getItem(0));
        assertEquals("[\"GP3301-0042\"]", server.state.find("workOrders", "orderNo", "SC0001").get("cylinders").toString());
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
