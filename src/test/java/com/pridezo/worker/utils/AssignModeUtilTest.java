package com.pridezo.worker.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pridezo.BaseApplication;
import com.pridezo.bean.UserBean;
import com.pridezo.constants.EventCode;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.network.rxrequest.RequestManager;
import com.pridezo.utils.EventCenter;
import com.pridezo.utils.JsonUtils;
import com.pridezo.utils.SpUtil;
import com.pridezo.worker.AppTestRunner;
import com.pridezo.worker.api.AppModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import de.greenrobot.event.EventBus;
import server.StubServer;

@RunWith(AppTestRunner.class)
public class AssignModeUtilTest {

    private StubServer server;
    private final List<Integer> events = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        System.setProperty(RequestManager.API_URL, server.url());
        EventBus.getDefault().register(this);
    }

    @After
    public void stopServer() {
        EventBus.getDefault().unregister(this);
        System.clearProperty(RequestManager.API_URL);
        server.stop();
    }

    public void onEvent(EventCenter event) {
        events.add(event.getEventCode());
    }

    /** The login stores the mode; the home screen's check meets a switched mode with event 51. */
    @Test
    public void loginStoresTheModeAndASwitchAsksForANewLogin() throws Exception {
        String[] answer = new String[1];
        AppModel.getInstance().PasswordLogin("login", "13800000001", "abc123", new RequestListener() {
            public void requestSuccess(String url, String data, String msg) {
                answer[0] = data;
            }

            public void requestFail(String url, String data, int code, String msg) {
            }

            public void onCompleted(String url) {
            }
        });
        waitFor(() -> answer[0] != null);
        String token = JsonUtils.object(answer[0], UserBean.class).authorization;
        BaseApplication.getInstance().setToken(token);

        boolean[] done = new boolean[1];
        AssignModeUtil.assignMode("login", new AssignModeUtil.AssignModeListener() {
            public void requestSuccess() {
                done[0] = true;
            }

            public void requestFail(String msg) {
            }
        });
        waitFor(() -> done[0]);
        assertEquals("0", SpUtil.getSpValue("assignMode", ""));

        synchronized (server.state) {
            server.state.enterpriseOf(server.state.sessions.get(token)).addProperty("assignMode", "1");
        }
        AssignModeUtil.assignMode("home", null);
        waitFor(() -> !events.isEmpty());
        assertEquals(EventCode.SWITCH_ASSIGNMENT_MODE_DIALOG, (int) events.get(0));
        assertEquals("0", SpUtil.getSpValue("assignMode", ""));
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
