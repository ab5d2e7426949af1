/*
 * Drives the app through AppHost the way a user would, from launch through the splash and login to
 * the home screen. Each test waits with runUntil for an activity, and sometimes for a condition on
 * it, then taps views and checks the screen, shared preferences, the push alias or the ObjectBox
 * store against the server's data. A fresh host is launched before each test and stopped after it.
 * Server state is read or changed only while holding a lock on host.server.state. Small helpers
 * wrap the view lookups and taps.
 */
package com.pridezo.worker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.pridezo.BaseApplication;
import com.pridezo.objectboxdb.DataManager;
import com.pridezo.utils.SpUtil;
import com.pridezo.worker.AppHost;
import com.pridezo.worker.AppTestRunner;
import com.pridezo.worker.R;
import com.pridezo.worker.offline.storage.entity.HiddenDangerEntity;
import com.pridezo.worker.offline.storage.entity.ReasonEntity_;

import cn.jpush.android.api.JPushInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The start: the splash, login by password or SMS code, home with its tabs and startup work. */
@RunWith(AppTestRunner.class)
public class StartTest {

    private AppHost host;

    @Before
    public void start() throws Exception {
        host = new AppHost();
        host.launch();
    }

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void theSplashLeadsToLoginAndAPasswordLoginToHomeWithItsTabs() {
        // Cleared first, so the final assertion can only pass if the login run sets the latitude
        // again.
        BaseApplication.latitude = "";
        LoginActivity login = host.runUntil(LoginActivity.class);
        passwordLogin(login, "13800000001", "wrong1");
        // A wrong password leaves the login screen up, so this waits until the latest toast
        // carries the error text.
        host.runUntil(LoginActivity.class, a -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        // The same activity is reused after the failure; passwordLogin does not switch modes again
        // because the password field is already shown.
        passwordLogin(login, "13800000001", "abc123");
        // PlanFrag finds the enterprise's modules and gives home the tabs of its module grid (21)
        HomeActivity home = host.runUntil(HomeActivity.class, h -> shown(h, R.id.rbNews));
        // For this account home shows the news and mine tabs but not the task tab.
        assertEquals("首页", text(home, R.id.rbPlan));
        assertFalse(shown(home, R.id.rbTask));
        assertTrue(shown(home, R.id.rbMine));
        assertTrue(BaseApplication.getInstance().isLogined());
        assertEquals("13800000001", SpUtil.getSpValue("mobile_no"));
        assertEquals("0", SpUtil.getSpValue("assignMode"));
        assertEquals("EMP2001", JPushInterface.alias());
        assertEquals("30.2741", BaseApplication.latitude);
    }

    @Test
    public void anSmsCodeLogsIn() {
        LoginActivity login = host.runUntil(LoginActivity.class);
        ((TextView) login.findViewById(R.id.edUserName)).setText("13800000001");
        login.findViewById(R.id.tvGetCode).performClick();
        // The get-code label ends with a ' mark once its countdown runs, which shows the code
        // request went through.
        host.runUntil(LoginActivity.class, a -> text(a, R.id.tvGetCode).endsWith("'"));
        String code;
        // The code is read under the same lock that every other access to the server state in this
        // class takes.
        synchronized (host.server.state) {
            code = host.server.state.smsCodes.get("13800000001");
        }
        ((TextView) login.findViewById(R.id.edValidCode)).setText(code);
        // The agreement box is clicked once, on the assumption that it starts unticked; if it were
        // ticked, this click would untick it and clickEnabled would then fail.
        login.findViewById(R.id.cbTip).performClick();
        clickEnabled(login, R.id.btnLogin);
        host.runUntil(HomeActivity.class);
    }

    @Test
    public void aWorkerWithoutCodeLoginIsSentToThePassword() {
        LoginActivity login = host.runUntil(LoginActivity.class);
        ((TextView) login.findViewById(R.id.edUserName)).setText("13800000002");
        login.findViewById(R.id.tvGetCode).performClick();
        // For this mobile number, asking for a code switches the screen to the password field
        // instead.
        host.runUntil(LoginActivity.class, a -> shown(a, R.id.edUserPaw));
        assertFalse(shown(login, R.id.llValidCode));
        assertEquals("该账号未开通验证码登录，请使用密码登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMeterReadingOnlyAccountGetsTheTaskAndPoolTabs() {
        passwordLogin(host.runUntil(LoginActivity.class), "13800000003", "abc789");
        // This account's home is ready once the single pool tab appears, since it never shows the
        // news tab.
        HomeActivity home = host.runUntil(HomeActivity.class, h -> shown(h, R.id.rbSinglePool));
        assertTrue(shown(home, R.id.rbTask));
        assertFalse(shown(home, R.id.rbNews));
    }

    @Test
    public void aLoggedInStartSkipsLogin() {
        passwordLogin(host.runUntil(LoginActivity.class), "13800000002", "abc456");
        host.runUntil(HomeActivity.class).finish();
        // Gives the finished home screen 100 ms to close before the app is launched again.
        host.run(100);
        host.launch();
        // The splash is skipped over, and the first other activity must be home, not login.
        assertTrue(host.runUntil(Activity.class, a -> !(a instanceof WelcomeActivity)) instanceof HomeActivity);
    }

    @Test
    public void homeSyncsTheBaseDataAndTheOfflineSwitch() {
        passwordLogin(host.runUntil(LoginActivity.class), "13800000001", "abc123");
        // Expected counts are taken from the server's data for enterprise 1001, so they can be
        // compared with what the app stores.
        int items, dangers = 0, essentials = 0, dicts, reasons;
        synchronized (host.server.state) {
            JsonArray checkItems = host.server.state.rows("checkItems", "enterpriseId", 1001);
            items = checkItems.size();
            for (JsonElement item : checkItems) {
                dangers += item.getAsJsonObject().getAsJsonArray("hiddenDangerDtoList").size();
                essentials += item.getAsJsonObject().getAsJsonArray("keyEssentialDtoList").size();
            }
            dicts = host.server.state.table("dicts").size();
            reasons = host.server.state.rows("reasons", "enterpriseId", 1001).size();
        }
        DataManager store = DataManager.getInstance();
        // The wait ends when the reason count matches and the offline switch is true; only then
        // are the other boxes compared.
        host.runUntil(HomeActivity.class, h -> DataManager.getBox(ReasonEntity_.__INSTANCE).count() == reasons
                && Boolean.TRUE.equals(SpUtil.getSpValue("offlineSwitch", false)));
        // With more than one item and danger, a match cannot come from two empty tables.
        assertTrue(items > 1 && dangers > 1);
        assertEquals(items, store.checkItemEntityBox.count());
        assertEquals(dangers, store.hiddenDangerEntityBox.count());
        assertEquals(essentials, store.keyEssentialEntityBox.count());
        assertEquals(dicts, store.dictEntityBox.count());
        // Each stored hidden danger must point to the check item with the same dciId.
        for (HiddenDangerEntity danger : store.hiddenDangerEntityBox.getAll()) {
            assertEquals(danger.dciId, (long) danger.checkItem.getTarget().dciId);
        }
    }

    @Test
    public void aSwitchedAssignModeLogsOut() {
        passwordLogin(host.runUntil(LoginActivity.class), "13800000001", "abc123");
        host.runUntil(HomeActivity.class, h -> shown(h, R.id.rbNews));
        synchronized (host.server.state) {
            // The enterprise's assign mode changes on the server; reopening the app makes it check
            // again.
            host.server.state.find("enterprises", "enterpriseId", 1001).addProperty("assignMode", "1");
        }
        host.reopen();
        host.runUntil(HomeActivity.class, h -> dialogSaying("师傅端安检模式已切换，请重新登录") != null);
        // The confirm and message ids come from the library's R class, not the worker app's.
        dialogSaying("师傅端安检模式已切换，请重新登录").findViewById(com.pridezo.R.id.tvConfirm).performClick();
        host.runUntil(LoginActivity.class);
        assertFalse(BaseApplication.getInstance().isLogined());
    }

    private static void passwordLogin(LoginActivity login, String mobileNo, String password) {
        // The mode link is tapped only when the password field is hidden, because each tap flips
        // the mode.
        if (!shown(login, R.id.edUserPaw)) {
            login.findViewById(R.id.tvChangeLogin).performClick();
        }
        ((TextView) login.findViewById(R.id.edUserName)).setText(mobileNo);
        ((TextView) login.findViewById(R.id.edUserPaw)).setText(password);
        CheckBox tick = login.findViewById(R.id.cbTip);
        if (!tick.isChecked()) {
            // the agreement is ticked before the button logs in
            assertFalse(login.findViewById(R.id.btnLogin).isClickable());
            tick.performClick();
        }
        clickEnabled(login, R.id.btnLogin);
    }

    /** Taps a button that the screen has enabled. */
    private static void clickEnabled(Activity activity, int id) {
        View button = activity.findViewById(id);
        // Fails the test rather than letting a click on a disabled button do nothing.
        assertTrue(button.isClickable());
        button.performClick();
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The showing dialog with the message, or null. */
    private static Dialog dialogSaying(String message) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Dialogs without this view give null and are passed over.
            TextView text = dialog.findViewById(com.pridezo.R.id.tvMsg);
            // isShowing excludes dialogs that were shown earlier but are no longer on screen.
            if (dialog.isShowing() && text != null && message.equals(text.getText().toString())) {
                return dialog;
            }
        }
        return null;
    }
}
