package com.pridezo.worker.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pridezo.utils.NumberProgressBar;
import com.pridezo.utils.VersionUpdateUtil;
import com.pridezo.worker.AppHost;
import com.pridezo.worker.AppTestRunner;
import com.pridezo.worker.R;
import com.pridezo.worker.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The version update (C8) when the app starts. */
@RunWith(AppTestRunner.class)
public class VersionUpdateTest {

    /**
     * A release that the installed version may no longer skip: the dialog offers only 退出 or
     * 立即更新; the package is fetched from the server into the app's own folder and, not signed as
     * the installed app, refused.
     */
    @Test
    public void forcedUpdate() throws Exception {
        AppHost host = new AppHost();
        JsonObject release = new JsonObject();
        release.addProperty("appType", 1);
        release.addProperty("osType", 1);
        release.addProperty("versionCode", 3);
        release.addProperty("minVersionCode", 2);
        release.addProperty("updateDesc", "此版本需更新后使用");
        release.addProperty("upgradeUrl", "storage/worker-files/app/worker.apk");
        host.server.state.table("appVersions").add(release);
        host.launch();
        LoginActivity login = host.runUntil(LoginActivity.class);
        Dialog asked = host.await(() -> ShadowDialog.getLatestDialog());
        assertEquals("此版本需更新后使用", ((TextView) asked.findViewById(R.id.tvMsg)).getText().toString());
        assertEquals("退出", ((TextView) asked.findViewById(R.id.tvCancel)).getText().toString());
        host.confirm();
        Dialog download = host.await(() -> ShadowDialog.getLatestDialog() != asked ? ShadowDialog.getLatestDialog() : null);
        host.await(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        assertEquals(100, ((NumberProgressBar) download.findViewById(R.id.mProgress)).getProgress());
        assertFalse(new File(VersionUpdateUtil.getInstance().getLocalpath(), "worker.apk").exists());
        // the package is fetched into the app's own folder, which other apps can't write
        assertTrue(VersionUpdateUtil.getInstance().getLocalpath().startsWith(login.getFilesDir().getPath()));
        assertTrue(!login.isFinishing());
        host.stop();
    }
}
