/*
 * Drives the mine tab of the home screen through AppHost and its server. Each test logs in the
 * seeded worker with mine and reaches a screen by clicking views or list rows by their text. It
 * then checks both what the screens show and what the server's state holds: the stored password,
 * the session table, or the link encoded in a shared picture. A new AppHost is made before each
 * test and stopped after it, so no screens or server data carry over between tests. The
 * GenuineWeChat shadow is applied only to the sharing test.
 */
package com.pridezo.worker.mine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.pridezo.worker.ui.ShareActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;


/** The mine tab (C7): the worker and menus, a web menu (C9), the password change, logout, sharing a product (C10). */
@RunWith(AppTestRunner.class)
public class MineTest {

    /**
     * Replaced before each test, so each test starts from the server's seeded data.
     */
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
        HomeActivity home = host.logIn("13800000001", password);
        // The lookup is handed to await rather than run at once, because the tab button may not be
        // on screen yet right after login.
        host.await(() -> home.<View>findViewById(R.id.rbMine)).performClick();
        // The name view must exist and hold text; the ternary gives null instead of false, the
        // same shape as a view that is not found yet.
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
        // The menu list has four rows for this worker; webMenuOpensItsPage clicks the first of
        // them.
        assertEquals(4, menus.getAdapter().getCount());
        host.clickText(menus, "服务历史");
        ServiceHistoricalOrderActivity history = host.runUntil(ServiceHistoricalOrderActivity.class);
        // The history screen has loaded once its date label reads 本周; until then the lambda gives
        // null.
        host.await(() -> "本周".equals(((TextView) history.findViewById(R.id.tvDate)).getText().toString()) ? true : null);
        history.findViewById(R.id.imgbtnBack).performClick();
        host.runUntil(HomeActivity.class);

        home.findViewById(R.id.rlUpdatePaw).performClick();
        UpdatePassWordActivity change = host.runUntil(UpdatePassWordActivity.class);
        ((EditText) change.findViewById(R.id.et_update_password_present)).setText("abc123");
        ((EditText) change.findViewById(R.id.et_new_password)).setText("abcdefg");
        ((EditText) change.findViewById(R.id.et_password_confirm)).setText("abcdefg");
        change.findViewById(R.id.btn_commit_order).performClick();
        // abcdefg has letters but no digit, so the commit is refused with the rule's toast. The
        // server's password below still being abc123 shows that no change reached it.
        assertEquals("密码长度为6-12位，由字母和数字组成", ShadowToast.getTextOfLatestToast());
        assertEquals("abc123", host.server.state.find("workers", "mobileNo", "13800000001").get("password").getAsString());

        ((EditText) change.findViewById(R.id.et_new_password)).setText("xyz789");
        ((EditText) change.findViewById(R.id.et_password_confirm)).setText("xyz789");
        // xyz789 has six characters, mixing letters and digits, so the change goes through: the
        // success screen opens and then the login screen.
        change.findViewById(R.id.btn_commit_order).performClick();
        host.runUntil(UpdatePassWordSuccessActivity.class);
        host.runUntil(LoginActivity.class);
        // The server now holds the new password, so the change was sent and not only checked
        // locally.
        assertEquals("xyz789", host.server.state.find("workers", "mobileNo", "13800000001").get("password").getAsString());
    }

    /** A web menu opens its page with the session's token as cookie and header, and the JS bridge. */
    @Test
    public void webMenuOpensItsPage() {
        HomeActivity home = mine("abc123");
        ListView menus = home.findViewById(R.id.lvMine);
        // The first menu row is clicked once it exists; its page is the history URL checked below.
        host.await(() -> menus.getChildAt(0)).performClick();
        BaseWebActivity web = host.runUntil(BaseWebActivity.class);
        ShadowWebView page = shadowOf((WebView) web.findViewById(R.id.baseweb_webview));
        String url = "https://h5.worker-app.example/history";
        // The first key of the session table is taken as the token of this login.
        String token = host.server.state.sessions.keySet().iterator().next();
        assertEquals(url, page.getLastLoadedUrl());
        // The token reaches the page in three ways: as a request header on the last load, as a
        // cookie for the page's URL, and next to the registered OPWorker JavaScript interface.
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
        // Accepts the confirmation dialog that the logout click brings up.
        host.confirm();
        host.runUntil(LoginActivity.class);
        // An empty session table shows that the server ended the session, not just the app.
        assertTrue(host.server.state.sessions.isEmpty());
    }

    /**
     * A product page of the 商城 menu shows the share button: the server's share card of its sku is
     * drawn into a picture, which ShareActivity sends to a WeChat chat once WeChat is installed.
     */
    @Test
    @Config(shadows = GenuineWeChat.class)
    public void shareProduct() throws Exception {
        HomeActivity home = mine("abc123");
        host.clickText(home.findViewById(R.id.lvMine), "商城");
        BaseWebActivity web = host.runUntil(BaseWebActivity.class);
        WebView webView = web.findViewById(R.id.baseweb_webview);
        assertEquals("https://h5.worker-app.example/goodsList.html", shadowOf(webView).getLastLoadedUrl());
        // The web client's page-finished callback is called directly with a product URL for sku
        // S1001, as if the page had moved there; then the right-hand button is clicked.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://h5.worker-app.example/goodsDetail.html?skuid=S1001");
        web.findViewById(R.id.imgbtnRight).performClick();
        ShareActivity share = host.runUntil(ShareActivity.class);

        share.findViewById(R.id.llWechatFriends).performClick();
        // With no package named com.tencent.mm installed, the first click only shows the install
        // toast and sends nothing.
        assertEquals("您还没有安装微信，请先安装微信再进行分享！", ShadowToast.getTextOfLatestToast());
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // A bare PackageInfo is enough here because GenuineWeChat makes the SDK accept any
        // signature.
        shadowOf(host.app.getPackageManager()).installPackage(weChat);
        share.findViewById(R.id.llWechatFriends).performClick();
        // The share leaves the app as an activity start aimed at WeChat's entry activity; its
        // extras rebuild the SendMessageToWX request.
        Intent sent = shadowOf(host.app).getNextStartedActivity();
        assertEquals("com.tencent.mm.plugin.base.stub.WXEntryActivity", sent.getComponent().getClassName());
        SendMessageToWX.Req req = new SendMessageToWX.Req(sent.getExtras());
        // WXSceneSession is the single-chat scene, which matches the friends button that was
        // clicked.
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        byte[] image = ((WXImageObject) req.message.mediaObject).imageData;
        Bitmap card = BitmapFactory.decodeByteArray(image, 0, image.length);
        // The picture is read into an ARGB pixel array for ZXing's luminance source, which has to
        // find a readable code in the drawn card.
        int[] pixels = new int[card.getWidth() * card.getHeight()];
        card.getPixels(pixels, 0, card.getWidth(), 0, 0, card.getWidth(), card.getHeight());
        String link = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(card.getWidth(), card.getHeight(), pixels)))).getText();
        // The decoded link is the product URL with this worker's id 2001 added as workerId.
        assertEquals("https://h5.worker-app.example/goodsDetail.html?skuid=S1001&workerId=2001", link);
        // The share screen closes itself after sending.
        assertTrue(share.isFinishing());
    }

    /** The WeChat that the test installs is taken as the genuine one. */
    @Implements(className = "com.tencent.mm.opensdk.openapi.WXApiImplComm")
    public static class GenuineWeChat {
        /**
         * The SDK's signature check always returns true, whatever context or signatures it is
         * given.
         */
        @Implementation
        public static boolean validateAppSignature(Context context, Signature[] signatures, boolean check) {
            return true;
        }
    }
}
