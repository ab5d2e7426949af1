/*
 * Exercises the offline screens beyond the full check. It covers the outdoor check with its meter
 * reading, the master data, adding a water heater, and uploading results by hand, through the
 * timers, and during logout. Each test downloads one or two households with download and works
 * through the screens. It then checks the ObjectBox boxes through BoxQueryUtil or DataManager, and
 * the server's tables. Edits to the server state are made under its lock.
 */
package com.pridezo.worker.plan.offline.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.pridezo.objectboxdb.DataManager;
import com.pridezo.worker.AppHost;
import com.pridezo.worker.AppTestRunner;
import com.pridezo.worker.R;
import com.pridezo.worker.offline.storage.constant.EnumOrderState;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderDeviceEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderEntity;
import com.pridezo.worker.plan.offline.utils.BoxQueryUtil;
import com.pridezo.worker.mine.ui.SettingActivity;
import com.pridezo.worker.ui.HomeActivity;
import com.pridezo.worker.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * J25, the upload of offline results, and J24's outdoor check, meter reading, master data and
 * devices; the full check is in OfflineCheckTest.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OfflineJobsTest extends OfflineScreens {

    /** J24: the outdoor check with its meter reading, a water heater added with a brand from the base data, the household's master data. */
    @Test
    public void outdoorCheckMeterReadingAndDevices() {
        OffLineTaskActivity offline = download("幸福小区7栋1单元201");
        ListView list = offline.findViewById(R.id.lvTaskExecuted);
        // The outdoor-check link in the 201 row is clicked once that row is listed.
        host.await(() -> row(list, "幸福小区7栋1单元201")).findViewById(R.id.tvOutdoorFlag).performClick();
        OffLineOutdoorInspectionActivity outdoor = host.runUntil(OffLineOutdoorInspectionActivity.class,
                screen -> AppHost.find(screen.getWindow().getDecorView(), "立管") != null);
        outdoor.findViewById(R.id.btnConfirm).performClick();
        // Confirming the outdoor check with its items untouched is refused.
        assertEquals("安全检查尚未完成", ShadowToast.getTextOfLatestToast());
        outdoor.findViewById(R.id.llMeterReading).performClick();
        OffLineMeterReadingOrderActivity meters = host.runUntil(OffLineMeterReadingOrderActivity.class,
                screen -> AppHost.find(screen.getWindow().getDecorView(), "楼道") != null);
        // The meter screen refuses to confirm without a reading.
        meters.findViewById(R.id.btnConfirm).performClick();
        assertEquals("请填写本次表数", ShadowToast.getTextOfLatestToast());
        // The real-reading option is picked, and the looper runs so the screen can react before
        // the reading field is clicked.
        meters.findViewById(R.id.rbVisitRealCopy).performClick();
        host.run(100);
        meters.findViewById(R.id.edCurrentReading).performClick();
        View edit = dialog("实抄示数");
        ((EditText) edit.findViewById(R.id.edit)).setText("900.5");
        edit.findViewById(R.id.tvConfirm).performClick();
        host.run(200);
        meters.findViewById(R.id.btnConfirm).performClick();
        // The meter screen closes once the reading is accepted.
        host.await(() -> meters.isFinishing() ? true : null);
        // With the reading in, marking 立管 safe lets the outdoor check be confirmed.
        item(outdoor, "立管", R.id.rlSecurity);
        outdoor.findViewById(R.id.btnConfirm).performClick();
        host.await(() -> outdoor.isFinishing() ? true : null);

        // The household stays in the list after the outdoor check.
        host.runUntil(OffLineTaskActivity.class, screen -> row(list, "幸福小区7栋1单元201") != null);
        row(list, "幸福小区7栋1单元201").findViewById(R.id.tvServiceOrMaintenance).performClick();
        host.confirm();
        OffLineSecurityCheckActivity check = host.runUntil(OffLineSecurityCheckActivity.class,
                screen -> AppHost.find(screen.getWindow().getDecorView(), "表具") != null);
        check.findViewById(R.id.MainData).performClick();
        OffLineMasterDataActivity data = host.runUntil(OffLineMasterDataActivity.class);
        List<String> texts = AppHost.texts(data.getWindow());
        // The master data screen shows the household's name, phone and key-user mark.
        assertTrue(texts.toString(), texts.contains("张伟") && texts.contains("13900100001") && texts.contains("重点用户"));
        data.findViewById(R.id.imgbtnBack).performClick();
        host.await(() -> data.isFinishing() ? true : null);

        check.findViewById(R.id.rlHeatingEquipment).performClick();
        OffLineDeviceInfoActivity devices = host.runUntil(OffLineDeviceInfoActivity.class,
                screen -> AppHost.find(screen.getWindow().getDecorView(), "林内") != null);
        devices.findViewById(R.id.btnNew).performClick();
        OffLinePlanAddDeviceActivity add = host.runUntil(OffLinePlanAddDeviceActivity.class);
        add.findViewById(R.id.btnConfirm).performClick();
        // Confirming the new device without a start date is refused first.
        assertEquals("请选择启动日期", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.rlEffectiveDate).performClick();
        // The wheel picker's preset date is accepted.
        host.popup().findViewById(R.id.okwheelbutton).performClick();
        // The flue option gives the new device the style code flue seen in the store.
        add.findViewById(R.id.rbFlue).performClick();
        add.findViewById(R.id.edBrand).performClick();
        OffLineBrandModelChoiceActivity brand = host.runUntil(OffLineBrandModelChoiceActivity.class);
        host.clickText(brand.getWindow().getDecorView(), "老板");
        host.await(() -> brand.isFinishing() ? true : null);
        // The brand screen's result is passed back to the add screen through the shadow's
        // receiveResult.
        shadowOf(add).receiveResult(brand.getIntent(), shadowOf(brand).getResultCode(), shadowOf(brand).getResultIntent());
        host.run(100);
        add.findViewById(R.id.btnConfirm).performClick();
        host.await(() -> add.isFinishing() ? true : null);
        // The device list shows 老板 once the new heater is saved.
        host.await(() -> AppHost.find(devices.getWindow().getDecorView(), "老板") != null ? true : null);

        ScWorkOrderEntity order = BoxQueryUtil.getInstance().getScWorkOrderEntity(900102);
        assertEquals(new BigDecimal("900.5"), order.workOrderReadMeters.get(0).currentReading);
        List<String> heaters = new ArrayList<>();
        for (ScWorkOrderDeviceEntity device : BoxQueryUtil.getInstance().getWaterHeaterOrHeatStoveDevice(order.id)) {
            heaters.add(device.brandName + " " + device.styleCode);
        }
        // Both heaters in store order: the downloaded balance-style 林内 and the added flue-style
        // 老板.
        assertEquals("[林内 balance, 老板 flue]", heaters.toString());
        // The task detail records that the outdoor check is complete.
        assertTrue(BoxQueryUtil.getInstance().getScTaskDetailEntity(900102).isOutdoorComplete);
    }

    /** J25 by hand: a refusal, which needs the outdoor check first, goes up from the 待上传 tab; the online order is done and the rows leave the store. */
    @Test
    public void aRefusalIsUploadedFromTheUploadTab() {
        OffLineTaskActivity offline = download("幸福小区7栋1单元201");
        // refuse records the household's refusal, after which it waits in the 待上传 tab.
        refuse(offline, "幸福小区7栋1单元201");
        ListView uploads = uploadTab(offline, "幸福小区7栋1单元201");

        row(uploads, "幸福小区7栋1单元201").findViewById(R.id.tvUploadTask).performClick();
        host.await(() -> row(uploads, "幸福小区7栋1单元201") == null ? true : null);
        JsonObject sent = host.server.state.find("offlineUploads", "taskDetailNo", 900102);
        assertEquals("用户拒绝入户", sent.getAsJsonObject("refusalToCheckVo").get("reasonName").getAsString());
        // The sent item list must contain item 3 (pciId 103) with checkStatus 1; only the start of
        // its JSON object is matched.
        assertTrue(sent.get("itemList").toString(), sent.get("itemList").toString().contains("{\"itemId\":3,\"pciId\":103,\"checkStatus\":1,"));
        JsonObject order = host.server.state.find("workOrders", "orderNo", "900102");
        // The online order is done (state 2) and carries the refusal's reason.
        assertEquals(2, order.get("state").getAsInt());
        assertEquals("用户拒绝入户", order.get("rejectReason").getAsString());
        // Both boxes are empty after a successful upload.
        assertEquals(0, DataManager.getInstance().scWorkOrderEntityBox.count());
        assertEquals(0, DataManager.getInstance().scTaskDetailEntityBox.count());
    }

    /** J25: an upload that the server refuses (the order was done online meanwhile) keeps the rows. */
    @Test
    public void aRefusedUploadKeepsTheRows() {
        OffLineTaskActivity offline = download("幸福小区7栋1单元201");
        refuse(offline, "幸福小区7栋1单元201");
        ListView uploads = uploadTab(offline, "幸福小区7栋1单元201");
        synchronized (host.server.state) {
            // Order 900102 is set to done on the server first, so the upload is refused.
            host.server.state.find("workOrders", "orderNo", "900102").addProperty("state", 2);
        }

        row(uploads, "幸福小区7栋1单元201").findViewById(R.id.tvUploadTask).performClick();
        // await is given the toast getter itself and returns the latest toast text once one has
        // been shown.
        assertEquals("该任务已完成", host.await(ShadowToast::getTextOfLatestToast));
        // The row must still exist and show its upload button again.
        host.await(() -> row(uploads, "幸福小区7栋1单元201") != null && row(uploads, "幸福小区7栋1单元201").findViewById(R.id.tvUploadTask).isShown() ? true : null);
        // Nothing was recorded as uploaded, and the store still holds the refusal.
        assertTrue(host.server.state.table("offlineUploads").isEmpty());
        assertEquals(EnumOrderState.REFUSE_TO_CHECK.getCode(), BoxQueryUtil.getInstance().getScWorkOrderEntity(900102).orderState);
    }

    /**
     * J25 by the timers: nobody home at one household, the other's plan cancelled; once the office
     * turns offline work off and the app starts again on Wi-Fi, the timers of its home screen send
     * the result with its photo and the cancelled detail, and the store is emptied.
     */
    @Test
    public void theTimersUploadOnWifi() throws Exception {
        OffLineTaskActivity offline = download("幸福小区7栋1单元101", "幸福小区7栋1单元201");
        ListView list = offline.findViewById(R.id.lvTaskExecuted);
        noVisit(offline, "幸福小区7栋1单元101");
        // The 201 row body is clicked to open its planned check.
        host.await(() -> row(list, "幸福小区7栋1单元201")).findViewById(R.id.llItem).performClick();
        OffLineSecurityCheckActivity planned = host.runUntil(OffLineSecurityCheckActivity.class,
                screen -> AppHost.find(screen.getWindow().getDecorView(), "已计划") != null);
        planned.findViewById(R.id.tvCancelPlan).performClick();
        host.confirm();
        // 暂无离线任务 shows once neither household is left to work on.
        host.runUntil(OffLineTaskActivity.class, screen -> AppHost.find(screen.findViewById(R.id.rlLoading), "暂无离线任务") != null);
        // The local path of the no-visit photo is read now, while the store still holds it.
        String photo = BoxQueryUtil.getInstance().getScWorkOrderEntity(900101).notVisitImages.get(0).imageLocalPath;

        synchronized (host.server.state) {
            // Turns offline work off for enterprise 1001.
            host.server.state.find("enterprises", "enterpriseId", 1001).addProperty("offlineSwitch", false);
        }
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE));
        // The active network is a connected Wi-Fi network.
        network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        host.launch();
        // The relaunch gives a new home screen, not the one held in the home field.
        host.runUntil(HomeActivity.class, screen -> screen != home);
        // Waits until the server has recorded an upload for 900101.
        host.await(() -> host.server.state.find("offlineUploads", "taskDetailNo", 900101));
        host.await(() -> DataManager.getInstance().scTaskDetailEntityBox.count() == 0 ? true : null);
        assertEquals(0, DataManager.getInstance().scWorkOrderEntityBox.count());
        // The first tag of order 900101 on the server has time 1.
        assertEquals(1, host.server.state.find("workOrders", "orderNo", "900101").getAsJsonArray("tags").get(0).getAsJsonObject().get("time").getAsInt());
        // The cancelled order 900102 no longer carries the downloaded mark on the server.
        assertTrue(!host.server.state.find("workOrders", "orderNo", "900102").has("downloaded"));
        // The ternary is inverted: it is true only once the local photo file has been deleted.
        host.await(() -> new File(photo).exists() ? null : true);
        // The photo's file name is in the server's objects table, so it was uploaded before it was
        // deleted.
        assertTrue(host.server.state.table("objects").toString().contains(new File(photo).getName()));
    }

    /** J25: logging out with a result not yet sent offers the upload instead; after it, the worker logs out. */
    @Test
    public void logoutWithUnsentOrdersOffersTheUpload() throws Exception {
        OffLineTaskActivity offline = download("幸福小区7栋1单元101");
        noVisit(offline, "幸福小区7栋1单元101");
        offline.findViewById(R.id.imgbtnBack).performClick();
        host.runUntil(HomeActivity.class);
        home.findViewById(R.id.rbMine).performClick();
        // The looper runs so the mine tab can load before the settings row is clicked.
        host.run(500);
        home.findViewById(R.id.rlSetting).performClick();
        SettingActivity setting = host.runUntil(SettingActivity.class);

        setting.findViewById(R.id.tvOutLogin).performClick();
        // With an unsent order, logout first shows the 您有待同步订单 dialog; 确定 starts the upload.
        host.clickText(dialog("您有待同步订单"), "确定");
        host.await(() -> host.server.state.find("offlineUploads", "taskDetailNo", 900101));
        host.await(() -> DataManager.getInstance().scWorkOrderEntityBox.count() == 0 ? true : null);
        // With the store emptied, the same button now shows the ordinary logout confirmation.
        setting.findViewById(R.id.tvOutLogin).performClick();
        dialog("确定退出当前账号吗");
        host.confirm();
        host.runUntil(LoginActivity.class);
    }
}
