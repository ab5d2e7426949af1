package com.pridezo.worker.commonui.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Environment;
import android.widget.CheckBox;
import android.widget.EditText;

import com.pridezo.utils.SpUtil;
import com.pridezo.utils.TakingPicturesUtil;
import com.pridezo.worker.AppHost;
import com.pridezo.worker.AppTestRunner;
import com.pridezo.worker.R;
import com.pridezo.worker.ui.HomeActivity;
import com.pridezo.worker.ui.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

import server.State;

/** Home's base-data sync fetches the example pictures from the file storage. */
@RunWith(AppTestRunner.class)
public class TencentQcloudUtilTest {

    private AppHost host;

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void theNoVisitExamplePictureIsDownloaded() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        host = new AppHost();
        // as in a fresh app process: the folder is set once, when the class loads
        TakingPicturesUtil.SAVED_OFFLINE_EXAMPLES_IMAGE_DIR_PATH =
                host.app.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/offline_image_examples/";
        host.launch();
        LoginActivity login = host.runUntil(LoginActivity.class);
        login.findViewById(R.id.tvChangeLogin).performClick();
        ((EditText) login.findViewById(R.id.edUserName)).setText("13800000001");
        ((EditText) login.findViewById(R.id.edUserPaw)).setText("abc123");
        ((CheckBox) login.findViewById(R.id.cbTip)).setChecked(true);
        login.findViewById(R.id.btnLogin).performClick();
        host.runUntil(HomeActivity.class, home -> !"".equals(SpUtil.getSpValue("worstVisitExamplePic", "")));

        String local = (String) SpUtil.getSpValue("worstVisitExamplePic", "");
        assertEquals(TakingPicturesUtil.SAVED_OFFLINE_EXAMPLES_IMAGE_DIR_PATH + "worst_visit.jpg", local);
        assertArrayEquals(Files.readAllBytes(new File(State.dataDir(), "storage/worker-files/examples/worst_visit.jpg").toPath()),
                Files.readAllBytes(new File(local).toPath()));
    }
}
