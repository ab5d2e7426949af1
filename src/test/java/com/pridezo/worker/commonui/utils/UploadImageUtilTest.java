/*
 * Checks that UploadImageUtil reports a refused upload through its listener's onFailure. Before
 * each test, a StubServer is started and its URL is placed in the system property named by
 * RequestManager.API_URL. A session token is then registered for the seeded worker 13800000001,
 * storage is mounted and the picture folder is set. The test writes an empty picture and runs the
 * main looper until a callback has fired. Afterwards the property is cleared and the server is
 * stopped.
 */
package com.pridezo.worker.commonui.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Environment;
import android.os.Looper;

import com.pridezo.BaseApplication;
import com.pridezo.network.rxrequest.RequestManager;
import com.pridezo.utils.TakingPicturesUtil;
import com.pridezo.worker.AppTestRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StubServer;

/** Photos: an upload that the storage refuses. */
@RunWith(AppTestRunner.class)
public class UploadImageUtilTest {

    private StubServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServerAndLogIn() throws IOException {
        server = StubServer.start();
        // The property must hold the server's URL before any upload starts; stopServer clears it,
        // so it never points at a stopped server in a later test.
        System.setProperty(RequestManager.API_URL, server.url());
        // The server's session table maps the token to the seeded worker's record, and the
        // application is given the same token on the next line, so uploads count as that worker's.
        server.state.sessions.put("photo-token", server.state.find("workers", "mobileNo", "13800000001"));
        BaseApplication.getInstance().setToken("photo-token");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // as in a fresh app process: the folder is set once, when the class loads
        TakingPicturesUtil.SAVED_IMAGE_DIR_PATH = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/online_image/";
        // Camera and both storage permissions are granted on the shadow application before the
        // test runs.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopServer() {
        System.clearProperty(RequestManager.API_URL);
        server.stop();
    }

    /** The storage refuses an empty file: the upload's listener hears of the failure. */
    @Test
    public void anUploadThatTheStorageRefusesFails() throws Exception {
        // A zero-length file is the input the storage refuses, so it is created rather than filled
        // with picture data.
        File empty = new File(TakingPicturesUtil.SAVED_IMAGE_DIR_PATH, "empty.jpg");
        empty.getParentFile().mkdirs();
        empty.createNewFile();
        // Each callback appends its own word, so "[failure]" proves exactly one failure and no
        // success.
        List<String> outcome = new ArrayList<>();
        UploadImageUtil.getInstance().uploadFile(app, empty.getPath(), new UploadImageUtil.UploadImageListener() {
            @Override
            public void onSuccess(String uniFileName, String fileUrl) {
                outcome.add("success");
            }

            @Override
            public void onFailure() {
                outcome.add("failure");
            }
        });
        // The upload answers later, not during uploadFile, so the main looper is run until a
        // callback has added to the list.
        waitFor(() -> !outcome.isEmpty());
        assertEquals("[failure]", outcome.toString());
    }

    /** Runs the main looper until the condition holds (a null from the app counts as not yet), for at most 10 s. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is wall-clock time, 10 000 ms from now; with a 20 ms sleep per round, that
        // is roughly 500 rounds at most.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // The looper is drained before each check, so callbacks posted to the main thread run
            // before the condition is read.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // A NullPointerException from the condition is caught and treated like false, so
                // the loop keeps going.
                if (condition.getAsBoolean()) {
                    return;
                }
            } catch (NullPointerException notYet) {
                // not there yet
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("not reached in 10 s");
            }
            Thread.sleep(20);
        }
    }
}
