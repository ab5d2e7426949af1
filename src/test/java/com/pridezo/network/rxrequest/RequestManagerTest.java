/*
 * Drives RequestManager against a StubServer, whose URL goes into the property named by
 * RequestManager.API_URL before each test and is cleared after it. Answer records callback names
 * in order, with the last data, message and code. await sends a request through any model method
 * and spins the main looper until "completed" arrives. The tests check three things: after logout,
 * a call gets 451 and the stored login is wiped; postRetry subscribes again after one failure; and
 * an answer for a removed tag never reaches its listener.
 */
package com.pridezo.network.rxrequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pridezo.BaseApplication;
import com.pridezo.api.CommonLibApi;
import com.pridezo.api.CommonLibModel;
import com.pridezo.bean.UserBean;
import com.pridezo.utils.JsonUtils;
import com.pridezo.utils.SpUtil;
import com.pridezo.worker.AppTestRunner;
import com.pridezo.worker.api.AppModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import io.reactivex.Observable;
import server.StubServer;

@RunWith(AppTestRunner.class)
public class RequestManagerTest {

    private StubServer server;

    @Before
    public void startServer() throws IOException {
        server = StubServer.start();
        System.setProperty(RequestManager.API_URL, server.url());
    }

    @After
    public void stopServer() {
        // Cleared before stopping, so no later test reads this server's URL.
        System.clearProperty(RequestManager.API_URL);
        server.stop();
    }

    @Test
    public void afterLogoutACallGets451AndTheLoginEnds() throws Exception {
        login();
        // The string checks both which callbacks came and their order: success, then completed,
        // with no fail.
        assertEquals("[success, completed]", await(l -> CommonLibModel.getInstance().logout("mine", l)).events.toString());

        Answer after = await(l -> AppModel.getInstance().getAuthMenuByUserId("home", l));
        assertEquals(451, after.code);
        // Both stored values are read with an empty default, so "" is expected whether a value was
        // cleared or removed.
        assertEquals("", SpUtil.getSpValue("token", ""));
        assertEquals("", SpUtil.getSpValue("UserBean", ""));
    }

    @Test
    public void postRetryRepeatsACallThatFailedOnce() throws Exception {
        AtomicInteger attempts = new AtomicInteger();
        RequestParams params = new RequestParams();
        params.put("appType", "1");
        params.put("osType", "1");
        params.put("serviceVersion", "0");
        CommonLibApi api = CommonLibModel.getInstance().getApiManagerService();
        // defer builds a fresh source for each subscription, so attempts counts subscriptions. The
        // first throws an IOException and the second makes the real appVersion call, so a count of
        // 2 shows exactly one retry.
        Answer answer = await(l -> RequestManager.getInstance().postRetry(Observable.defer(() ->
                attempts.incrementAndGet() == 1 ? Observable.error(new IOException("reset"))
                        : api.appVersion(params.create())), "", CommonLibApi.APP_VERSION, params, l));
        assertEquals("[success, completed]", answer.events.toString());
        assertEquals(2, attempts.get());
        // The message is the stub server's answer to the appVersion call.
        assertEquals("首个版本", answer.msg);
    }

    @Test
    public void aLateAnswerForARemovedTagReachesNoListener() throws Exception {
        login();
        Answer answer = new Answer();
        // Sent directly rather than through await, because this answer must never complete.
        RequestManager.getInstance().post(CommonLibModel.getInstance().getApiManagerService()
                .saveUserLocation(new RequestParams().create()), "screen", CommonLibApi.SAVE_USER_LOCATION, null, answer);
        // The looper is not idled (false), so nothing posted to the main thread runs while
        // waiting. The table is read under server.state's lock because the server writes it.
        waitFor(() -> {
            synchronized (server.state) {
                return server.state.table("workerLocations").size() == 1;
            }
        }, false);
        // The tag is removed after the server has stored the request but before the main looper
        // has run.
        RequestManager.getInstance().remove("screen");
        Thread.sleep(200);
        // The sleep gives a late delivery time to be posted, then the idle runs it; events must
        // still be empty.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[]", answer.events.toString());
    }

    private void login() throws InterruptedException {
        Answer answer = await(l -> AppModel.getInstance().PasswordLogin("login", "13800000001", "abc123", l));
        // The token comes from the login answer's data, parsed as a UserBean.
        BaseApplication.getInstance().setToken(JsonUtils.object(answer.data, UserBean.class).authorization);
    }

    private interface Request {
        void send(RequestListener listener);
    }

    private static Answer await(Request request) throws InterruptedException {
        Answer answer = new Answer();
        request.send(answer);
        // Idles the looper on each pass so that callbacks posted to the main thread run.
        waitFor(() -> answer.events.contains("completed"), true);
        return answer;
    }

    /** Waits (idling the main looper, or not) until the condition holds, for at most 10 s. */
    private static void waitFor(BooleanSupplier condition, boolean idle) throws InterruptedException {
        // A 10 s deadline. The final assert fails the test if the condition still does not hold.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            if (idle) {
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    private static class Answer implements RequestListener {
        final List<String> events = new ArrayList<>();
        String data;
        String msg;
        int code;

        @Override
        public void requestSuccess(String url, String data, String msg) {
            events.add("success");
            this.data = data;
            this.msg = msg;
        }

        @Override
        public void requestFail(String url, String data, int code, String msg) {
            events.add("fail");
            this.code = code;
            this.msg = msg;
        }

        @Override
        public void onCompleted(String url) {
            events.add("completed");
        }
    }
}
