package com.pridezo.worker.mine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pridezo.base.BaseWebActivity;
import com.pridezo.worker.AppHost;
import com.pridezo.worker.AppTestRunner;
import com.pridezo.worker.R;
import com.pridezo.worker.ui.HomeActivity;
import com.pridezo.worker.ui.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;


/** The mine tab (C7): the worker and menus, a web menu (C9), the password change, logout. */
@RunWith(AppTestRunner.class)
public class MineTest {

    private AppHost host;

    @Before
    public void start() throws Exception {
        host = new AppHost();
    }

    @After
    public void stop() {
        host.stop();
    }

    /** Logs in with the password and opens the 我的 tab. */
    private HomeActivity mine(String password) {
        host.launch();
        LoginActivity login = host.runUntil(LoginActivity.class);
        login.findViewById(R.id.tvChangeLogin).performClick();
        ((EditText) login.findViewById(R.id.edUserName)).setText("13800000001");
        ((EditText) login.findViewById(R.id.edUserPaw)).setText(password);
        ((android.widget.CheckBox) login.findViewById(R.id.cbTip)).setChecked(true);
        login.findViewById(R.id.btnLogin).performClick();
        HomeActivity home = host.runUntil(HomeActivity.class);
        host.await(() -> home.<View>findViewById(R.id.rbMine)).performClick();
        host.await(() -> home.findViewById(R.id.tvWokerName) != null
                && ((TextView) home.findViewById(R.id.tvWokerName)).getText().length() > 0 ? true : null);
        return home;
    }

    /** The header and the app's menus; a new password without a digit is refused, a good one is kept by the server. */
    @Test
    public void headerMenusAndPasswordChange() {
        HomeActivity home = mine("abc123");
        assertEquals("张师傅", ((TextView) home.findViewById(R.id.tvWokerName)).getText().toString());
        ListView menus = home.findViewById(R.id.lvMine);
        assertEquals(3, menus.getAdapter().getCount());

        home.findViewById(R.id.rlUpdatePaw).performClick();
        UpdatePassWordActivity change = host.runUntil(UpdatePassWordActivity.class);
        ((EditText) change.findViewById(R.id.et_update_password_present)).setText("abc123");
        ((EditText) change.findViewById(R.id.et_new_password)).setText("abcdefg");
        ((EditText) change.findViewById(R.id.et_password_confirm)).setText("abcdefg");
        change.findViewById(R.id.btn_commit_order).performClick();
        assertEquals("密码长度为6-12位，由字母和数字组成", ShadowToast.getTextOfLatestToast());
        assertEquals("abc123", host.server.state.find("workers", "mobileNo", "13800000001").get("password").getAsString());

        ((EditText) change.findViewById(R.id.et_new_password)).setText("xyz789");
        ((EditText) change.findViewById(R.id.et_password_confirm)).setText("xyz789");
        change.findViewById(R.id.btn_commit_order).performClick();
        host.runUntil(UpdatePassWordSuccessActivity.class);
        host.runUntil(LoginActivity.class);
        assertEquals("xyz789", host.server.state.find("workers", "mobileNo", "13800000001").get("password").getAsString());
    }

    /** A web menu opens its page with the session's token as cookie and header, and the JS bridge. */
    @Test
    public void webMenuOpensItsPage() {
        HomeActivity home = mine("abc123");
        ListView menus = home.findViewById(R.id.lvMine);
        host.await(() -> menus.getChildAt(0)).performClick();
        BaseWebActivity web = host.runUntil(BaseWebActivity.class);
        ShadowWebView page = shadowOf((WebView) web.findViewById(R.id.baseweb_webview));
        String url = "https://h5.worker-app.example/history";
        String token = host.server.state.sessions.keySet().iterator().next();
        assertEquals(url, page.getLastLoadedUrl());
        assertEquals(token, page.getLastAdditionalHttpHeaders().get("token"));
        assertTrue(CookieManager.getInstance().getCookie(url).contains("token=" + token));
        assertTrue(page.getJavascriptInterface("OPWorker") != null);
    }

    /** Settings, 退出登录, confirmed: the server ends the session and the login screen shows. */
    @Test
    public void logout() {
        HomeActivity home = mine("abc123");
        home.findViewById(R.id.rlSetting).performClick();
        SettingActivity setting = host.runUntil(SettingActivity.class);
        setting.findViewById(R.id.tvOutLogin).performClick();
        host.confirm();
        host.runUntil(LoginActivity.class);
        assertTrue(host.server.state.sessions.isEmpty());
    }
}
