package com.pridezo.worker.plan.offline.utils.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.pridezo.BaseApplication;
import com.pridezo.bean.UserBean;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.objectboxdb.DataManager;
import com.pridezo.utils.JsonUtils;
import com.pridezo.worker.AppHost;
import com.pridezo.worker.AppTestRunner;
import com.pridezo.worker.api.AppModel;
import com.pridezo.worker.offline.storage.constant.EnumOrderState;
import com.pridezo.worker.offline.storage.entity.ScTaskDetailEntity;
import com.pridezo.worker.offline.storage.entity.ScTaskEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderRejectCheckEntity;
import com.pridezo.worker.plan.offline.utils.BoxQueryUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.objectbox.BoxStore;

/** J25: a finished offline check goes up to the server, and leaves the store only once accepted. */
@RunWith(AppTestRunner.class)
public class UploadOrderUtilTest {

    private static final long DETAIL_NO = 900104;

    private AppHost host;

    @Before
    public void startServer() throws Exception {
        // The offline singletons keep the boxes of the store they first met; each test's app has
        // its own store, so they start again here as they would in a new process.
        AppHost.forget(BoxQueryUtil.class, "boxQueryUtil");
        AppHost.forget(UploadOrderUtil.class, "uploadOrderUtil");
        host = new AppHost();
        Answer login = new Answer();
        AppModel.getInstance().PasswordLogin("login", "13800000001", "abc123", login);
        waitFor(() -> login.data != null);
        BaseApplication.getInstance().setToken(JsonUtils.object(login.data, UserBean.class).authorization);
    }

    @After
    public void stopServer() {
        host.stop();
    }

    @Test
    public void aRefusedCheckIsDeletedOnlyAfterTheServerAcceptsIt() throws Exception {
        BoxStore store = DataManager.getInstance().boxStore;
        ScTaskEntity task = new ScTaskEntity();
        task.scTaskNo = 9001L;
        task.deliveryMode = 2;
        store.boxFor(ScTaskEntity.class).put(task);
        ScTaskDetailEntity detail = new ScTaskDetailEntity();
        detail.scTaskDetailNo = DETAIL_NO;
        detail.scTaskNo = 9001L;
        detail.houseId = 4104L;
        detail.customerName = "王芳";
        detail.task.setTarget(task);
        store.boxFor(ScTaskDetailEntity.class).put(detail);
        BoxQueryUtil.getInstance().createScWorkOrderEntity(detail, EnumOrderState.REFUSE_TO_CHECK.getCode());
        ScWorkOrderEntity order = BoxQueryUtil.getInstance().getScWorkOrderEntity(DETAIL_NO);

        // no reason recorded yet: the server refuses the upload and the order stays
        List<String> results = upload();
        assertEquals("[fail 900104]", results.toString());
        assertEquals(0, host.server.state.table("offlineUploads").size());
        assertNotNull(BoxQueryUtil.getInstance().getScWorkOrderEntity(DETAIL_NO));

        ScWorkOrderRejectCheckEntity reject = new ScWorkOrderRejectCheckEntity();
        reject.workOrderId = order.id;
        reject.reasonId = -1;
        reject.otherReason = "用户不在家";
        reject.reasonName = "其他";
        store.boxFor(ScWorkOrderRejectCheckEntity.class).put(reject);

        assertEquals("[success 900104]", upload().toString());
        JsonObject sent = host.server.state.find("offlineUploads", "taskDetailNo", DETAIL_NO);
        assertEquals(3, sent.get("orderType").getAsInt());
        assertEquals(5, sent.get("resultState").getAsInt());
        assertEquals(2, sent.get("deliveryMode").getAsInt());
        assertEquals("用户不在家", sent.getAsJsonObject("refusalToCheckVo").get("reasonName").getAsString());
        assertNull(BoxQueryUtil.getInstance().getScWorkOrderEntity(DETAIL_NO));
        assertNull(BoxQueryUtil.getInstance().getScTaskDetailEntity(DETAIL_NO));
        assertEquals(0, store.boxFor(ScTaskEntity.class).count());
    }

    private List<String> upload() {
        List<String> results = new ArrayList<>();
        UploadOrderUtil.getInstance().uploadTask(DETAIL_NO, new UploadOrderUtil.UploadTaskListener() {
            @Override
            public void success(long scWorkOrderId) {
                results.add("success " + scWorkOrderId);
            }

            @Override
            public void fail(long scWorkOrderId) {
                results.add("fail " + scWorkOrderId);
            }
        });
        waitFor(() -> !results.isEmpty());
        return results;
    }

    /** Lets the app run until the condition holds, for at most 10 s. */
    private void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            host.run(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static class Answer implements RequestListener {
        String data;

        @Override
        public void requestSuccess(String url, String data, String msg) {
            this.data = data;
        }

        @Override
        public void requestFail(String url, String data, int code, String msg) {
        }

        @Override
        public void onCompleted(String url) {
        }
    }
}
