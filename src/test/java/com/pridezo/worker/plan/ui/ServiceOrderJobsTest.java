package com.pridezo.worker.plan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pridezo.worker.AppHost;
import com.pridezo.worker.AppTestRunner;
import com.pridezo.worker.R;
import com.pridezo.worker.plan.bean.PlanBean;
import com.pridezo.worker.ui.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** The on-site service orders (J15-J19), reached from tomorrow's 上门服务 list of the home screen. */
@RunWith(AppTestRunner.class)
public class ServiceOrderJobsTest {

    private AppHost host;
    private HomeActivity home;
    private ListView list;

    @Before
    public void start() throws Exception {
        host = new AppHost();
        home = host.logIn("13800000001", "abc123");
        host.clickText(home.findViewById(R.id.grid_material_manager), "上门服务");
        list = host.await(() -> home.findViewById(R.id.lvPlan));
        host.await(() -> row("灶具打不着火"));
        home.findViewById(R.id.llDateService).performClick();
        host.clickText(host.popup(), "明天");
        host.await(() -> row("灶具无火"));
    }

    @After
    public void stop() {
        host.stop();
    }

    /** J15: an order's information before the visit; it is started, and a grabbed order's grab is cancelled. */
    @Test
    public void viewStartOrCancelTheGrab() {
        clickRow("灶具无火", "灶具无火");
        OrderInformationActivity info = host.runUntil(OrderInformationActivity.class);
        host.await(() -> AppHost.find(info.getWindow().getDecorView(), "钱进"));
        assertTrue(AppHost.texts(info.getWindow()).contains("维修/灶具维修/无火"));
        info.findViewById(R.id.tvStartOrder).performClick();
        OrderDetailsInServiceCompleteActivity service = host.runUntil(OrderDetailsInServiceCompleteActivity.class);
        assertEquals("SW0101", ((PlanBean.DataListBean) service.getIntent().getExtras().getSerializable("workOrderNo")).getWorkOrderNo());
        assertEquals(3, order("SW0101").get("state").getAsInt());

        service.finish();
        host.runUntil(HomeActivity.class);
        clickRow("热水器打不着", "热水器打不着");
        OrderInformationActivity grabbed = host.runUntil(OrderInformationActivity.class, shown -> shown != info);
        host.clickText(grabbed.getWindow().getDecorView(), "取消抢单");
        host.confirm();
        host.await(() -> grabbed.isFinishing() ? true : null);
        assertTrue(order("SW0102").get("workerId").isJsonNull());
        assertEquals(1, order("SW0102").get("state").getAsInt());
    }

    /** The position of the list's row with the remark, or null. */
    private Integer row(String remark) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            if (remark.equals(((PlanBean.DataListBean) list.getAdapter().getItem(i)).getRemark())) {
                return i;
            }
        }
        return null;
    }

    /** Clicks the text of the row with the remark (its remark itself opens the order). */
    private void clickRow(String remark, String text) {
        list.setSelection(host.await(() -> row(remark)));
        host.run(100);
        host.clickText(list, text);
    }

    private JsonObject order(String orderNo) {
        return host.server.state.find("workOrders", "orderNo", orderNo);
    }
}
