package com.pridezo.worker.plan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pridezo.worker.AppHost;
import com.pridezo.worker.AppTestRunner;
import com.pridezo.worker.R;
import com.pridezo.worker.plan.bean.PlanBean;
import com.pridezo.worker.plan.wheelview.widget.WheelView;
import com.pridezo.worker.ui.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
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

    /** J15: an order's information before the visit; it is started, and a grabbed order's grab is cancelled (back in the pool, it can still be viewed). */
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

        host.runUntil(HomeActivity.class);
        clickRow("热水器打不着", "热水器打不着");
        OrderInformationActivity pool = host.runUntil(OrderInformationActivity.class, shown -> shown != grabbed);
        host.await(() -> AppHost.find(pool.getWindow().getDecorView(), "冯雪"));
        assertTrue(!pool.findViewById(R.id.tvStartOrder).isShown() && !pool.findViewById(R.id.tvGrabOrder).isShown());
    }

    /** J16: the row's 电话解决 takes the solution (not empty) and closes the order, which leaves the list. */
    @Test
    public void resolveByPhone() {
        clickRow("灶具漏气", "电话解决");
        PhoneResolveActivity resolve = host.runUntil(PhoneResolveActivity.class);
        host.await(() -> AppHost.find(resolve.getWindow().getDecorView(), "韩梅"));
        resolve.findViewById(R.id.btnCommit).performClick();
        assertEquals("请填写解决方案", ShadowToast.getTextOfLatestToast());
        ((TextView) resolve.findViewById(R.id.edSolution)).setText("指导客户关闭阀门后更换胶管");
        resolve.findViewById(R.id.btnCommit).performClick();
        host.runUntil(HomeActivity.class);
        assertEquals("电话解决成功", ShadowToast.getTextOfLatestToast());
        assertEquals(5, order("SW0103").get("state").getAsInt());
        assertEquals("指导客户关闭阀门后更换胶管", order("SW0103").get("solution").getAsString());
        host.await(() -> row("灶具漏气") == null && row("灶具无火") != null ? true : null);
    }

    /** J17: the row's 改约 moves the order to the time picked (a remark is asked for first); another order is suspended with a reason. */
    @Test
    public void rescheduleOrSuspend() {
        clickRow("热水器漏水", "改约");
        ReviseOrderActivity revise = host.runUntil(ReviseOrderActivity.class);
        host.await(() -> AppHost.find(revise.getWindow().getDecorView(), "曹阳"));
        revise.findViewById(R.id.tvReviseType).performClick();
        host.clickText(host.popup(), "改约");
        revise.findViewById(R.id.tvChangeTime).performClick();
        SelectDateActivity date = host.runUntil(SelectDateActivity.class);
        // the 31st of January turned to February is February's last day
        WheelView month = date.findViewById(R.id.new_month), day = date.findViewById(R.id.new_day);
        java.time.LocalDate today = java.time.LocalDate.now();
        month.setCurrentItem(0);
        day.setCurrentItem(30);
        month.setCurrentItem(1);
        assertEquals(java.time.YearMonth.of(today.getYear(), 2).lengthOfMonth() - 1, day.getCurrentItem());
        month.setCurrentItem(today.getMonthValue() - 1);
        day.setCurrentItem(today.getDayOfMonth() - 1);
        date.findViewById(R.id.set).performClick();
        host.runUntil(ReviseOrderActivity.class);
        revise.findViewById(R.id.tvChangeServant).performClick();
        host.clickText(host.popup(), "否");
        revise.findViewById(R.id.btnCommit).performClick();
        assertEquals("添加备注", ShadowToast.getTextOfLatestToast());
        ((TextView) revise.findViewById(R.id.edRemark)).setText("客户改到今天");
        revise.findViewById(R.id.btnCommit).performClick();
        ReviseOrderSuccessActivity done = host.runUntil(ReviseOrderSuccessActivity.class);
        assertTrue(AppHost.texts(done.getWindow()).contains("工单改约完成"));
        JsonObject moved = order("SW0104");
        assertEquals(java.time.LocalDate.now().toString(), moved.get("date").getAsString());
        assertEquals(moved.get("appointment").getAsString().substring(11, 16), moved.get("time").getAsString());

        done.finish();
        host.runUntil(HomeActivity.class);
        clickRow("灶具无火", "改约");
        ReviseOrderActivity suspend = host.runUntil(ReviseOrderActivity.class, shown -> shown != revise);
        suspend.findViewById(R.id.tvReviseType).performClick();
        host.clickText(host.popup(), "暂缓");
        suspend.findViewById(R.id.tvSuspendReason).performClick();
        host.clickText(host.popup(), "缺少材料");
        ((TextView) suspend.findViewById(R.id.edRemark)).setText("明天带阀门再来");
        suspend.findViewById(R.id.btnCommit).performClick();
        host.runUntil(ReviseOrderSuccessActivity.class, shown -> shown != done);
        assertEquals("no_material", order("SW0101").getAsJsonObject("suspendReason").get("suspendReasonCode").getAsString());
        assertTrue(!order("SW0101").has("date"));
    }

    /**
     * J18: the meter change's new meter type and model are picked from the server's lists, its
     * steel number typed and its old meter picked from the house's meters; a service category is added; the order is cancelled, once
     * a result and a reason are given.
     */
    @Test
    public void carryOutTheService() {
        OrderDetailsInServiceCompleteActivity service = continueService();
        RecyclerView items = service.findViewById(R.id.rlvServiceItem);
        View meter = host.await(() -> AppHost.find(items, "安装/换表/机械表换表") != null ? items.getChildAt(0) : null);
        meter.findViewById(R.id.tv_table_type_ex).performClick();
        host.clickText(host.popup(), "IC卡表");
        host.await(() -> "IC卡表".equals(prop("SW0105", 0, "replace_meter_new_meter_type")) ? true : null);
        meter.findViewById(R.id.tv_table_tynumber_ex).performClick();
        host.clickText(host.popup(), "IC-G2.5卡表");
        host.await(() -> "IC-G2.5卡表".equals(prop("SW0105", 0, "replace_meter_new_meter_model")) ? true : null);
        meter.findViewById(R.id.tv_realSteelGrade_title_ex).performClick();
        ((TextView) host.await(() -> ShadowDialog.getLatestDialog()).findViewById(R.id.edit)).setText("GS99001");
        host.confirm();
        host.await(() -> "GS99001".equals(prop("SW0105", 0, "replace_meter_new_meter_steel_no")) ? true : null);
        meter.findViewById(R.id.rlRemovaltableTitle).performClick();
        OIdTableMeterActivity meters = host.runUntil(OIdTableMeterActivity.class);
        host.clickText(meters.getWindow().getDecorView(), "M42052");
        host.runUntil(OrderDetailsInServiceCompleteActivity.class);
        host.await(() -> AppHost.find(items, "M42052"));
        assertEquals("GS42052", prop("SW0105", 0, "replace_meter_old_meter_steel_no"));

        // a blank item to classify; added again if a late reload of the order (on return) dropped it
        host.await(() -> {
            if (items.getAdapter().getItemCount() < 2) {
                service.findViewById(R.id.ll_add_service).performClick();
            }
            return items.getChildAt(1);
        }).findViewById(R.id.tv_service_classify).performClick();
        ServiceSelectionActivity selection = host.runUntil(ServiceSelectionActivity.class);
        for (String[] level : new String[][]{{"维修"}, {"灶具维修"}, {"漏气"}}) {
            int id = level[0].equals("维修") ? R.id.tv_classify1 : level[0].equals("灶具维修") ? R.id.tv_classify2 : R.id.tv_classify3;
            host.run(200);
            selection.findViewById(id).performClick();
            host.clickText(host.popup(), level[0]);
        }
        selection.findViewById(R.id.btn_commit_order).performClick();
        host.runUntil(OrderDetailsInServiceCompleteActivity.class);
        host.await(() -> AppHost.find(items, "维修/灶具维修/漏气"));
        assertEquals(2, order("SW0105").getAsJsonArray("items").size());

        service.findViewById(R.id.btn_commit_order).performClick();
        host.confirm();
        assertEquals("请选择工单结果", ShadowToast.getTextOfLatestToast());
        service.findViewById(R.id.tvWorkOrderResultTypes).performClick();
        host.clickText(host.popup(), "取消工单");
        service.findViewById(R.id.btn_commit_order).performClick();
        host.confirm();
        assertEquals("添加备注", ShadowToast.getTextOfLatestToast());
        ((TextView) service.findViewById(R.id.edRemark)).setText("客户不需要换表了");
        service.findViewById(R.id.btn_commit_order).performClick();
        host.confirm();
        ReviseOrderSuccessActivity done = host.runUntil(ReviseOrderSuccessActivity.class);
        assertTrue(AppHost.texts(done.getWindow()).contains("工单取消成功"));
        assertEquals("客户不需要换表了", order("SW0105").getAsJsonObject("cancelReason").get("cancelReason").getAsString());
    }

    /**
     * J18's security check after the service, opened for the house: routeFlag 1 leads to the check
     * form, then the same order again; once its result is kept, 2 to the customer's signature;
     * once submitted, 3 to its page.
     */
    @Test
    public void securityCheckAfterTheService() {
        OrderDetailsInServiceCompleteActivity service = continueService();
        host.await(() -> service.findViewById(R.id.ll_immediately_security).isShown() ? true : null);
        host.run(1100); // the tap throttle that the row's click also went through
        service.findViewById(R.id.tv_immediately_cheak).performClick();
        SecurityCheckOrderActivity check = host.runUntil(SecurityCheckOrderActivity.class);
        String taskDetailNo = check.getIntent().getExtras().getString("taskDetailNo");
        JsonObject opened = order(taskDetailNo);
        assertEquals(4205, opened.get("houseId").getAsInt());
        assertEquals(taskDetailNo, order("SW0105").get("checkOrderNo").getAsString());
        host.await(() -> AppHost.find(check.getWindow().getDecorView(), "邓超"));
        assertEquals(taskDetailNo, checkAgain(SecurityCheckOrderActivity.class).getIntent().getExtras().getString("taskDetailNo"));

        opened.addProperty("stored", true); // the check's result, kept as the check form does
        assertEquals(taskDetailNo, checkAgain(UserSignatureActivity.class).getIntent().getExtras().getString("taskDetailNo"));
        opened.addProperty("state", 2); // and submitted after the customer signed
        assertEquals(taskDetailNo, checkAgain(com.pridezo.base.ServiceWebActivity.class).getIntent().getExtras().getString("workOrderNo"));
    }

    /** Back on the service screen, taps 安检 again (past the tap throttle) until the screen shows. */
    private <T extends android.app.Activity> T checkAgain(Class<T> screen) {
        host.top().finish();
        OrderDetailsInServiceCompleteActivity service = host.runUntil(OrderDetailsInServiceCompleteActivity.class);
        host.run(1100);
        service.findViewById(R.id.tv_immediately_cheak).performClick();
        return host.runUntil(screen);
    }

    /**
     * J19: the house's open hidden dangers are shown once the service is said to relate to them;
     * one is picked (none picked, or picked without a photo, is refused) and linked with its photo.
     */
    @Test
    public void linkHiddenDangers() throws Exception {
        OrderDetailsInServiceCompleteActivity service = continueService();
        host.await(() -> service.findViewById(R.id.service_related_hidden_danger).isShown() ? true : null);
        service.findViewById(R.id.tvServiceHiddenDangerAssociation).performClick();
        host.clickText(host.popup(), "是");
        TextView content = service.findViewById(R.id.tvHiddenDangerContent);
        host.await(() -> content.isShown() && content.getText().toString().equals("燃气表/表具漏气,灶具连接管/胶管老化") ? true : null);
        service.findViewById(R.id.llHiddenDangers).performClick();
        HiddenDangersRectificationActivity dangers = host.runUntil(HiddenDangersRectificationActivity.class);
        ListView rows = dangers.findViewById(R.id.lvHiddenContentView);
        host.await(() -> rows.getChildCount() == 2 ? true : null);
        dangers.findViewById(R.id.btnConfirmView).performClick();
        assertEquals("请至少选择1个隐患", ShadowToast.getTextOfLatestToast());
        rows.getChildAt(1).findViewById(R.id.rlClick).performClick();
        dangers.findViewById(R.id.btnConfirmView).performClick();
        assertEquals("请对整改内容进行拍照", ShadowToast.getTextOfLatestToast());
        GridView pictures = host.await(() -> rows.getChildAt(1).findViewById(R.id.gvPictures));
        host.await(() -> pictures.getChildAt(0)).findViewById(R.id.imgPicture).performClick();
        host.takePhoto(dangers);
        host.await(() -> ((GridView) rows.getChildAt(1).findViewById(R.id.gvPictures)).getCount() > 1 ? true : null);
        dangers.findViewById(R.id.btnConfirmView).performClick();
        host.runUntil(OrderDetailsInServiceCompleteActivity.class);
        host.await(() -> content.getText().toString().equals("灶具连接管胶管老化") ? true : null);
        JsonObject linked = order("SW0105").getAsJsonArray("linkedHds").get(0).getAsJsonObject();
        assertEquals(6202, linked.get("houseHdId").getAsInt());
        assertEquals(1, linked.getAsJsonArray("rectificationImage").size());
    }

    /** J19: a rectification order, started from its row, lists the house's hidden dangers; one is rectified with a photo. */
    @Test
    public void rectifyHiddenDangers() throws Exception {
        clickRow("热水器漏水", "开始工单");
        host.confirm();
        OrderDetailsInServiceCompleteActivity service = host.runUntil(OrderDetailsInServiceCompleteActivity.class);
        assertEquals(3, order("SW0104").get("state").getAsInt());
        host.await(() -> service.findViewById(R.id.tvRectify).isShown() ? true : null);
        service.findViewById(R.id.tvRectify).performClick();
        ReticifyDetailsActivity rectify = host.runUntil(ReticifyDetailsActivity.class);
        RecyclerView rows = rectify.findViewById(R.id.rlvRetify);
        View row = host.await(() -> AppHost.find(rows, "灶具连接管/胶管老化") != null ? rows.getChildAt(0) : null);
        GridView after = row.findViewById(R.id.afterRectifiedgvPictures);
        host.await(() -> after.getChildAt(0)).findViewById(R.id.imgPicture).performClick();
        host.takePhoto(rectify);
        host.await(() -> ((GridView) rows.getChildAt(0).findViewById(R.id.afterRectifiedgvPictures)).getCount() > 1 ? true : null);
        rectify.findViewById(R.id.btnConfirm).performClick();
        host.runUntil(OrderDetailsInServiceCompleteActivity.class);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject danger = host.server.state.find("houseHiddenDangers", "houseHdId", 6203);
        assertEquals(1, danger.get("improveStatus").getAsInt());
        assertEquals(1, danger.getAsJsonArray("rectificationImage").size());
    }

    private OrderDetailsInServiceCompleteActivity continueService() {
        clickRow("燃气表走字异常", "继续服务");
        return host.runUntil(OrderDetailsInServiceCompleteActivity.class);
    }

    /** The text of a property of an order's service category. */
    private String prop(String orderNo, int item, String code) {
        for (com.google.gson.JsonElement prop : order(orderNo).getAsJsonArray("items").get(item).getAsJsonObject().getAsJsonArray("propItems")) {
            if (code.equals(prop.getAsJsonObject().get("propConfigCode").getAsString())) {
                return prop.getAsJsonObject().get("propValueText").getAsString();
            }
        }
        return null;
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
        host.settle();
        // the rows' taps go through LocationUtil's guard, which drops a tap within a second of the last
        host.run(1000);
        list.setSelection(host.await(() -> row(remark)));
        host.run(100);
        host.clickText(list, text);
    }

    private JsonObject order(String orderNo) {
        return host.server.state.find("workOrders", "orderNo", orderNo);
    }
}
