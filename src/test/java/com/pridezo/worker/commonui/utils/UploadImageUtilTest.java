package com.pridezo.worker.commonui.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.pridezo.BaseApplication;
import com.pridezo.network.rxrequest.RequestManager;
import com.pridezo.utils.TakingPicturesUtil;
import com.pridezo.worker.AppTestRunner;
import com.pridezo.worker.commonui.bean.WatermarkBean;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.ui.MeterReadingNoVisitActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StubServer;

/** Photos: the camera's picture is watermarked, compressed, named by its MD5 and uploaded to the storage. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UploadImageUtilTest {

    private static final int PHOTO_COLOUR = Color.rgb(240, 220, 120);

    private StubServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServerAndLogIn() throws IOException {
        server = StubServer.start();
        System.setProperty(RequestManager.API_URL, server.url());
        server.state.sessions.put("photo-token", server.state.find("workers", "mobileNo", "13800000001"));
        BaseApplication.getInstance().setToken("photo-token");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // as in a fresh app process: the folder is set once, when the class loads
        TakingPicturesUtil.SAVED_IMAGE_DIR_PATH = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/online_image/";
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopServer() {
        System.clearProperty(RequestManager.API_URL);
        server.stop();
    }

    /** The no-visit screen's photo: the camera writes it, the screen uploads it and shows its URL. */
    @Test
    public void aPhotoTakenOnTheScreenIsStoredAndShownByItsUrl() throws Exception {
        MeterReadingNoVisitActivity screen = Robolectric.buildActivity(MeterReadingNoVisitActivity.class,
                new Intent(app, MeterReadingNoVisitActivity.class).putExtra("taskDetailNo", "MR0001")).setup().get();
        GridView grid = screen.findViewById(R.id.gvPictures);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.imgPicture).performClick();

        List<Intent> camera = new ArrayList<>();
        waitFor(() -> camera.add(shadowOf(screen).getNextStartedActivityForResult().intent));
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.get(0).getAction());
        try (OutputStream out = app.getContentResolver().openOutputStream(
                (Uri) camera.get(0).getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            photo(1600, 1200).compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        shadowOf(screen).receiveResult(camera.get(0), Activity.RESULT_OK, null);
        waitFor(() -> grid.getAdapter().getCount() == 2);

        String url = (String) grid.getAdapter().getItem(0);
        byte[] stored = get(url);
        assertEquals(server.url() + "storage/worker-files/worker/1001/" + md5(stored) + ".jpg", url);
        Bitmap picture = BitmapFactory.decodeByteArray(stored, 0, stored.length);
        assertEquals(1080, picture.getWidth());
        assertEquals(810, picture.getHeight());
    }

    /** A watermark darkens the bottom of the photo behind its lines of text; the rest stays. */
    @Test
    public void theWatermarkIsDrawnAcrossTheBottom() throws Exception {
        File photo = new File(TakingPicturesUtil.getImagePath());
        photo.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(photo)) {
            photo(800, 600).compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        WatermarkBean watermark = new WatermarkBean();
        watermark.address = "城东小区1栋101";
        List<String> urls = new ArrayList<>();
        UploadImageUtil.getInstance().uploadImage1(app, photo.getPath(), watermark, new UploadImageUtil.UploadImageListener() {
            @Override
            public void onSuccess(String uniFileName, String fileUrl) {
                urls.add(uniFileName);
                urls.add(fileUrl);
            }

            @Override
            public void onFailure() {
                urls.add("failed");
            }
        });
        waitFor(() -> !urls.isEmpty());

        assertTrue(urls.get(0).startsWith("worker/1001/"));
        byte[] stored = get(urls.get(1));
        Bitmap picture = BitmapFactory.decodeByteArray(stored, 0, stored.length);
        assertEquals(PHOTO_COLOUR, picture.getPixel(400, 20), 0x0a0a0a);
        assertTrue(Color.red(picture.getPixel(2, 598)) < 200);
    }

    /** The storage refuses an empty file: the upload's listener hears of the failure. */
    @Test
    public void anUploadThatTheStorageRefusesFails() throws Exception {
        File empty = new File(TakingPicturesUtil.SAVED_IMAGE_DIR_PATH, "empty.jpg");
        empty.getParentFile().mkdirs();
        empty.createNewFile();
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
        waitFor(() -> !outcome.isEmpty());
        assertEquals("[failure]", outcome.toString());
    }

    private static Bitmap photo(int width, int height) {
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        photo.eraseColor(PHOTO_COLOUR);
        return photo;
    }

    private static byte[] get(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    private static String md5(byte[] bytes) throws Exception {
        return new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)).toString(16);
    }

    /** Runs the main looper until the condition holds (a null from the app counts as not yet), for at most 10 s. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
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
