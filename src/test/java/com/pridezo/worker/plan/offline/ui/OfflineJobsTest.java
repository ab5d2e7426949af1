package com.pridezo.worker.plan.offline.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.GridView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.pridezo.objectboxdb.DataManager;
import com.pridezo.utils.TakingPicturesUtil;
import com.pridezo.worker.AppHost;
import com.pridezo.worker.AppTestRunner;
import com.pridezo.worker.R;
import com.pridezo.worker.offline.storage.constant.EnumOrderState;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderCheckItemEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderDeviceEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderHiddenDangerEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderKeyPositionEntity;
import com.pridezo.worker.plan.offline.utils.BoxQueryUtil;
import com.pridezo.worker.plan.offline.utils.upload.UploadOrderUtil;
import com.pridezo.worker.plan.ui.PlanUserSignatureActivity;
import com.pridezo.worker.task.offline.ui.DownloadTaskActivity;
import com.pridezo.worker.task.ui.TaskFrag;
import com.pridezo.worker.mine.ui.SettingActivity;
import com.pridezo.worker.ui.HomeActivity;
import com.pridezo.worker.ui.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** The offline security check (J24) and the upload of its results (J25), from the task tab's 离线安检. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OfflineJobsTest {

    private AppHost host;
    private HomeActivity home;

    @Before
    public void logIn() throws Exception {
        AppHost.forget(BoxQueryUtil.class, "boxQueryUtil");
        AppHost.forget(UploadOrderUtil.class, "uploadOrderUtil");
        host = new AppHost();
        // the offline photo folders are kept once per class loader, but each test has its own files dir
        String pictures = host.app.getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString();
        TakingPicturesUtil.SAVED_OFFLINE_IMAGE_DIR_PATH_TEMP = pictures + "/offline_image_temp/";
        TakingPicturesUtil.SAVED_OFFLINE_IMAGE_DIR_PATH = pictures + "/offline_image/";
        TakingPicturesUtil.SAVED_OFFLINE_IMAGE_HEADER_DIR_PATH = pictures + "/offline_image_header/";
        TakingPicturesUtil.SAVED_OFFLINE_EXAMPLES_IMAGE_DIR_PATH = pictures + "/offline_image_examples/";
        home = host.logIn("13800000001", "abc123");
    }

    @After
    public void stop() {
        host.stop();
    }

    /**
     * J24: three downloaded households, filtered by building; nobody home at one, the full check at
     * another; both wait in the 待上传 tab, from where the check goes up (J25).
     */
    @Test
    public void offlineChecksAreKeptInTheStore() throws Exception {
        synchronized (host.server.state) {
            host.server.state.find("workOrders", "orderNo", "900107").addProperty("date", LocalDate.now().toString());
        }
        OffLineTaskActivity offline = download("幸福小区7栋1单元101", "幸福小区7栋1单元201", "幸福小区8栋1单元101");
        ListView list = offline.findViewById(R.id.lvTaskExecuted);
        offline.findViewById(R.id.tvRight).performClick();
        View addresses = host.popup();
        host.clickText(addresses, "幸福小区");
        host.clickText(addresses.findViewById(R.id.gvStoriedBuilding), "8");
        addresses.findViewById(R.id.tvConfirm).performClick();
        host.await(() -> row(list, "幸福小区7栋1单元101") == null && row(list, "幸福小区8栋1单元101") != null ? true : null);
        offline.findViewById(R.id.tvRight).performClick();
        host.popup().findViewById(R.id.tvReset).performClick();
        host.await(() -> row(list, "幸福小区7栋1单元101") != null && row(list, "幸福小区8栋1单元101") != null ? true : null);

        noVisit(offline, "幸福小区7栋1单元201");
        host.await(() -> row(list, "幸福小区7栋1单元101"));

        row(list, "幸福小区7栋1单元101").findViewById(R.id.tvServiceOrMaintenance).performClick();
        host.confirm();
        OffLineSecurityCheckActivity check = host.runUntil(OffLineSecurityCheckActivity.class,
                screen -> AppHost.find(screen.getWindow().getDecorView(), "表具") != null);
        assertTrue(shown(check, R.id.lvLastHiddenDangerList, "软管老化"));
        check.findViewById(R.id.btnConfirm).performClick();
        assertEquals("安全检查尚未完成", ShadowToast.getTextOfLatestToast());

        item(check, "表具", R.id.rlSecurity);
        item(check, "表具", R.id.rlSecurityPosition);
        OffLinePlanPicturesKeyLocationsActivity positions = host.runUntil(OffLinePlanPicturesKeyLocationsActivity.class);
        host.photo(positions, host.await(() -> row(positions.findViewById(R.id.lvKeyLocations), "拍清表号和读数")), TakingPicturesUtil.SAVED_OFFLINE_IMAGE_DIR_PATH_TEMP);
        positions.findViewById(R.id.btnConfirm).performClick();
        host.await(() -> positions.isFinishing() ? true : null);

        item(check, "胶管", R.id.rlHiddenDanger);
        item(check, "胶管", R.id.rlHiddenDangerDanger);
        OffLinePlanHiddenContentActivity dangers = host.runUntil(OffLinePlanHiddenContentActivity.class);
        host.await(() -> row(dangers.findViewById(R.id.lvHiddenContent), "胶管老化")).findViewById(R.id.rlClick).performClick();
        host.photo(dangers, row(dangers.findViewById(R.id.lvHiddenContent), "胶管老化"), TakingPicturesUtil.SAVED_OFFLINE_IMAGE_DIR_PATH_TEMP);
        dangers.findViewById(R.id.btnConfirm).performClick();
        host.await(() -> dangers.isFinishing() ? true : null);
        host.await(() -> shown(check, R.id.lvHiddenDangerList, "胶管老化") ? true : null);
        check.findViewById(R.id.btnConfirm).performClick();
        assertEquals("请签名", ShadowToast.getTextOfLatestToast());

        check.findViewById(R.id.rlElectronicSignature).performClick();
        PlanUserSignatureActivity sign = host.runUntil(PlanUserSignatureActivity.class);
        View pad = ((ViewGroup) sign.findViewById(R.id.flSignature)).getChildAt(0);
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 80, 40, 0));
        sign.findViewById(R.id.btnConfirm).performClick();
        host.await(() -> sign.isFinishing() ? true : null);
        check.findViewById(R.id.rlyOrderState).performClick();
        host.clickText(dialog("正常检查"), "正常检查");
        check.findViewById(R.id.btnConfirm).performClick();
        host.runUntil(OffLineTaskActivity.class, screen -> row(list, "幸福小区7栋1单元101") == null);

        ScWorkOrderEntity order = BoxQueryUtil.getInstance().getScWorkOrderEntity(900101);
        assertEquals(EnumOrderState.COMPLETED.getCode(), order.orderState);
        assertEquals(1, order.resultState.intValue());
        assertEquals(1, order.electronicSignatureFlag.intValue());
        assertTrue(new File(order.electronicSignature).exists());
        List<String> items = new ArrayList<>();
        for (ScWorkOrderCheckItemEntity item : order.checkItems) {
            items.add(item.itemName + " " + item.checkStatus + " " + item.keyPositions.size());
        }
        assertTrue(items.toString(), items.contains("燃气表 1 1") && items.contains("灶具连接管 2 0"));
        ScWorkOrderKeyPositionEntity position = order.checkItems.get(items.indexOf("燃气表 1 1")).keyPositions.get(0);
        assertEquals(1, position.images.size());
        assertTrue(new File(position.images.get(0).imageLocalPath).exists());
        ScWorkOrderHiddenDangerEntity hose = BoxQueryUtil.getInstance().getThisHiddenDanger(order.id).get(0);
        assertEquals("胶管老化", hose.hiddenDangerName);
        assertEquals(1, hose.images.size());
        ScWorkOrderEntity notHome = BoxQueryUtil.getInstance().getScWorkOrderEntity(900102);
        assertEquals(EnumOrderState.NO_VISIT.getCode(), notHome.orderState);
        assertEquals(1, notHome.notVisitImages.size());

        ListView uploads = uploadTab(offline, "幸福小区7栋1单元101");
        assertTrue(row(uploads, "幸福小区7栋1单元201") != null);
        row(uploads, "幸福小区7栋1单元101").findViewById(R.id.tvUploadTask).performClick();
        host.await(() -> row(uploads, "幸福小区7栋1单元101") == null ? true : null);
        JsonObject sent = host.server.state.find("offlineUploads", "taskDetailNo", 900101);
        assertEquals("胶管老化", sent.getAsJsonArray("hiddenDangerVoList").get(0).getAsJsonObject().get("hdName").getAsString());
        assertEquals(order.electronicSignatureImageKey, sent.getAsJsonObject("electronicSignatureReqVO").get("electronicSignature").getAsString());
        assertEquals(2, host.server.state.find("workOrders", "orderNo", "900101").get("state").getAsInt());
    }

    /** J24: the outdoor check with its meter reading, a water heater added with a brand from the base data, the household's master data. */
    @Test
    public void outdoorCheckMeterReadingAndDevices() {
        OffLineTaskActivity offline = download("幸福小区7栋1单元201");
        ListView list = offline.findViewById(R.id.lvTaskExecuted);
        host.await(() -> row(list, "幸福小区7栋1单元201")).findViewById(R.id.tvOutdoorFlag).performClick();
        OffLineOutdoorInspectionActivity outdoor = host.runUntil(OffLineOutdoorInspectionActivity.class,
                screen -> AppHost.find(screen.getWindow().getDecorView(), "立管") != null);
        outdoor.findViewById(R.id.btnConfirm).performClick();
        assertEquals("安全检查尚未完成", ShadowToast.getTextOfLatestToast());
        outdoor.findViewById(R.id.llMeterReading).performClick();
        OffLineMeterReadingOrderActivity meters = host.runUntil(OffLineMeterReadingOrderActivity.class,
                screen -> AppHost.find(screen.getWindow().getDecorView(), "楼道") != null);
        meters.findViewById(R.id.btnConfirm).performClick();
        assertEquals("请填写本次表数", ShadowToast.getTextOfLatestToast());
        meters.findViewById(R.id.rbVisitRealCopy).performClick();
        host.run(100);
        meters.findViewById(R.id.edCurrentReading).performClick();
        View edit = dialog("实抄示数");
        ((EditText) edit.findViewById(R.id.edit)).setText("900.5");
        edit.findViewById(R.id.tvConfirm).performClick();
        host.run(200);
        meters.findViewById(R.id.btnConfirm).performClick();
        host.await(() -> meters.isFinishing() ? true : null);
        item(outdoor, "立管", R.id.rlSecurity);
        outdoor.findViewById(R.id.btnConfirm).performClick();
        host.await(() -> outdoor.isFinishing() ? true : null);

        host.runUntil(OffLineTaskActivity.class, screen -> row(list, "幸福小区7栋1单元201") != null);
        row(list, "幸福小区7栋1单元201").findViewById(R.id.tvServiceOrMaintenance).performClick();
        host.confirm();
        OffLineSecurityCheckActivity check = host.runUntil(OffLineSecurityCheckActivity.class,
                screen -> AppHost.find(screen.getWindow().getDecorView(), "表具") != null);
        check.findViewById(R.id.MainData).performClick();
        OffLineMasterDataActivity data = host.runUntil(OffLineMasterDataActivity.class);
        List<String> texts = AppHost.texts(data.getWindow());
        assertTrue(texts.toString(), texts.contains("张伟") && texts.contains("13900100001") && texts.contains("重点用户"));
        data.findViewById(R.id.imgbtnBack).performClick();
        host.await(() -> data.isFinishing() ? true : null);

        check.findViewById(R.id.rlHeatingEquipment).performClick();
        OffLineDeviceInfoActivity devices = host.runUntil(OffLineDeviceInfoActivity.class,
                screen -> AppHost.find(screen.getWindow().getDecorView(), "林内") != null);
        devices.findViewById(R.id.btnNew).performClick();
        OffLinePlanAddDeviceActivity add = host.runUntil(OffLinePlanAddDeviceActivity.class);
        add.findViewById(R.id.btnConfirm).performClick();
        assertEquals("请选择启动日期", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.rlEffectiveDate).performClick();
        host.popup().findViewById(R.id.okwheelbutton).performClick();
        add.findViewById(R.id.rbFlue).performClick();
        add.findViewById(R.id.edBrand).performClick();
        OffLineBrandModelChoiceActivity brand = host.runUntil(OffLineBrandModelChoiceActivity.class);
        host.clickText(brand.getWindow().getDecorView(), "老板");
        host.await(() -> brand.isFinishing() ? true : null);
        shadowOf(add).receiveResult(brand.getIntent(), shadowOf(brand).getResultCode(), shadowOf(brand).getResultIntent());
        host.run(100);
        add.findViewById(R.id.btnConfirm).performClick();
        host.await(() -> add.isFinishing() ? true : null);
        host.await(() -> AppHost.find(devices.getWindow().getDecorView(), "老板") != null ? true : null);

        ScWorkOrderEntity order = BoxQueryUtil.getInstance().getScWorkOrderEntity(900102);
        assertEquals(new BigDecimal("900.5"), order.workOrderReadMeters.get(0).currentReading);
        List<String> heaters = new ArrayList<>();
        for (ScWorkOrderDeviceEntity device : BoxQueryUtil.getInstance().getWaterHeaterOrHeatStoveDevice(order.id)) {
            heaters.add(device.brandName + " " + device.styleCode);
        }
        assertEquals("[林内 balance, 老板 flue]", heaters.toString());
        assertTrue(BoxQueryUtil.getInstance().getScTaskDetailEntity(900102).isOutdoorComplete);
    }

    /** J25 by hand: a refusal, which needs the outdoor check first, goes up from the 待上传 tab; the online order is done and the rows leave the store. */
    @Test
    public void aRefusalIsUploadedFromTheUploadTab() {
        OffLineTaskActivity offline = download("幸福小区7栋1单元201");
        refuse(offline, "幸福小区7栋1单元201");
        ListView uploads = uploadTab(offline, "幸福小区7栋1单元201");

        row(uploads, "幸福小区7栋1单元201").findViewById(R.id.tvUploadTask).performClick();
        host.await(() -> row(uploads, "幸福小区7栋1单元201") == null ? true : null);
        JsonObject sent = host.server.state.find("offlineUploads", "taskDetailNo", 900102);
        assertEquals("用户拒绝入户", sent.getAsJsonObject("refusalToCheckVo").get("reasonName").getAsString());
        assertTrue(sent.get("itemList").toString(), sent.get("itemList").toString().contains("{\"itemId\":3,\"pciId\":103,\"checkStatus\":1,"));
        JsonObject order = host.server.state.find("workOrders", "orderNo", "900102");
        assertEquals(2, order.get("state").getAsInt());
        assertEquals("用户拒绝入户", order.get("rejectReason").getAsString());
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
            host.server.state.find("workOrders", "orderNo", "900102").addProperty("state", 2);
        }

        row(uploads, "幸福小区7栋1单元201").findViewById(R.id.tvUploadTask).performClick();
        assertEquals("该任务已完成", host.await(ShadowToast::getTextOfLatestToast));
        host.await(() -> row(uploads, "幸福小区7栋1单元201") != null && row(uploads, "幸福小区7栋1单元201").findViewById(R.id.tvUploadTask).isShown() ? true : null);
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
        host.await(() -> row(list, "幸福小区7栋1单元201")).findViewById(R.id.llItem).performClick();
        OffLineSecurityCheckActivity planned = host.runUntil(OffLineSecurityCheckActivity.class,
                screen -> AppHost.find(screen.getWindow().getDecorView(), "已计划") != null);
        planned.findViewById(R.id.tvCancelPlan).performClick();
        host.confirm();
        host.runUntil(OffLineTaskActivity.class, screen -> AppHost.find(screen.findViewById(R.id.rlLoading), "暂无离线任务") != null);
        String photo = BoxQueryUtil.getInstance().getScWorkOrderEntity(900101).notVisitImages.get(0).imageLocalPath;

        synchronized (host.server.state) {
            host.server.state.find("enterprises", "enterpriseId", 1001).addProperty("offlineSwitch", false);
        }
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE));
        network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        host.launch();
        host.runUntil(HomeActivity.class, screen -> screen != home);
        host.await(() -> host.server.state.find("offlineUploads", "taskDetailNo", 900101));
        host.await(() -> DataManager.getInstance().scTaskDetailEntityBox.count() == 0 ? true : null);
        assertEquals(0, DataManager.getInstance().scWorkOrderEntityBox.count());
        assertEquals(1, host.server.state.find("workOrders", "orderNo", "900101").getAsJsonArray("tags").get(0).getAsJsonObject().get("time").getAsInt());
        assertTrue(!host.server.state.find("workOrders", "orderNo", "900102").has("downloaded"));
        host.await(() -> new File(photo).exists() ? null : true);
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
        host.run(500);
        home.findViewById(R.id.rlSetting).performClick();
        SettingActivity setting = host.runUntil(SettingActivity.class);

        setting.findViewById(R.id.tvOutLogin).performClick();
        host.clickText(dialog("您有待同步订单"), "确定");
        host.await(() -> host.server.state.find("offlineUploads", "taskDetailNo", 900101));
        host.await(() -> DataManager.getInstance().scWorkOrderEntityBox.count() == 0 ? true : null);
        setting.findViewById(R.id.tvOutLogin).performClick();
        dialog("确定退出当前账号吗");
        host.confirm();
        host.runUntil(LoginActivity.class);
    }

    /** Records that nobody was home at the household, with a photo. */
    private void noVisit(OffLineTaskActivity offline, String address) throws Exception {
        ListView list = offline.findViewById(R.id.lvTaskExecuted);
        host.await(() -> row(list, address)).findViewById(R.id.tvVisitWorst).performClick();
        OffLinePlanNoVisitActivity visit = host.runUntil(OffLinePlanNoVisitActivity.class);
        GridView pictures = visit.findViewById(R.id.gvPictures);
        host.await(() -> pictures.getChildAt(0)).findViewById(R.id.imgPicture).performClick();
        host.takePhoto(visit, TakingPicturesUtil.SAVED_OFFLINE_IMAGE_DIR_PATH_TEMP);
        host.await(() -> pictures.getCount() == 2 ? true : null);
        visit.findViewById(R.id.btnConfirm).performClick();
        host.runUntil(OffLineTaskActivity.class, screen -> row(list, address) == null);
    }

    /** Refuses the check of the household: first without the outdoor check, which is refused, then after it. */
    private void refuse(OffLineTaskActivity offline, String address) {
        ListView list = offline.findViewById(R.id.lvTaskExecuted);
        host.await(() -> row(list, address)).findViewById(R.id.tvRefusedCheck).performClick();
        OffLinePlanRefusedCheckActivity refuse = host.runUntil(OffLinePlanRefusedCheckActivity.class, screen -> AppHost.find(screen.getWindow().getDecorView(), "用户拒绝入户") != null);
        host.clickText(refuse.findViewById(R.id.lvRejectReason), "用户拒绝入户");
        refuse.findViewById(R.id.btnConfirm).performClick();
        host.clickText(dialog("户外检查未填写"), "确定");

        host.runUntil(OffLineTaskActivity.class, screen -> row(list, address) != null).findViewById(R.id.tvOutdoorFlag);
        row(list, address).findViewById(R.id.tvOutdoorFlag).performClick();
        OffLineOutdoorInspectionActivity outdoor = host.runUntil(OffLineOutdoorInspectionActivity.class,
                screen -> AppHost.find(screen.getWindow().getDecorView(), "立管") != null);
        item(outdoor, "立管", R.id.rlSecurity);
        outdoor.findViewById(R.id.btnConfirm).performClick();
        host.await(() -> outdoor.isFinishing() ? true : null);

        host.runUntil(OffLineTaskActivity.class, screen -> row(list, address) != null);
        row(list, address).findViewById(R.id.tvRefusedCheck).performClick();
        OffLinePlanRefusedCheckActivity again = host.runUntil(OffLinePlanRefusedCheckActivity.class, screen -> AppHost.find(screen.getWindow().getDecorView(), "用户拒绝入户") != null);
        host.clickText(again.findViewById(R.id.lvRejectReason), "用户拒绝入户");
        again.findViewById(R.id.btnConfirm).performClick();
        host.runUntil(OffLineTaskActivity.class, screen -> row(list, address) == null);
    }

    /** Opens the 待上传 tab until it lists the household. */
    private ListView uploadTab(OffLineTaskActivity offline, String address) {
        host.clickText(offline.findViewById(R.id.stlTask), "待上传");
        ListView uploads = offline.findViewById(R.id.lvUploadTask);
        host.await(() -> row(uploads, address));
        return uploads;
    }

    /** The shown dialog with the text. */
    private View dialog(String text) {
        return host.await(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && AppHost.find(dialog.getWindow().getDecorView(), text) != null) {
                    return dialog.getWindow().getDecorView();
                }
            }
            return null;
        });
    }

    /** Whether the list with the id shows the text now. */
    private static boolean shown(Activity screen, int list, String text) {
        View view = screen.findViewById(list);
        return view != null && AppHost.find(view, text) != null;
    }

    /** Clicks a choice of the check item's row. */
    private void item(Activity screen, String item, int choice) {
        ListView items = screen.findViewById(R.id.lvSecurityCheck);
        host.await(() -> row(items, item)).findViewById(choice).performClick();
        host.run(100);
    }

    /** Opens the task tab's 离线安检, downloads the details at the addresses, and comes back to the offline tasks. */
    private OffLineTaskActivity download(String... addresses) {
        AdapterView<?> grid = home.findViewById(R.id.grid_material_manager);
        host.clickText(grid, "安检");
        home.findViewById(R.id.rbTask).performClick();
        host.runUntil(HomeActivity.class, activity -> AppHost.find(activity.getWindow().getDecorView(), "冬季入户安检") != null);
        page(TaskFrag.class).getView().findViewById(R.id.tvRight).performClick();
        OffLineTaskActivity offline = host.runUntil(OffLineTaskActivity.class, activity -> activity.findViewById(R.id.btnDownloadTask) != null);
        offline.findViewById(R.id.btnDownloadTask).performClick();
        DownloadTaskActivity screen = host.runUntil(DownloadTaskActivity.class, activity -> AppHost.find(activity.getWindow().getDecorView(), addresses[0]) != null);
        ListView details = screen.findViewById(R.id.lvDownloadTask);
        for (String address : addresses) {
            for (int i = 0; row(details, address) == null && i < details.getCount(); i++) {
                details.setSelection(i);
                host.run(40);
            }
            row(details, address).performClick();
        }
        screen.findViewById(R.id.tvDownloadTask).performClick();
        host.runUntil(DownloadTaskActivity.class, activity -> row(activity.findViewById(R.id.lvDownloadTask), addresses[0]) == null);
        screen.findViewById(R.id.imgbtnBack).performClick();
        return host.runUntil(OffLineTaskActivity.class, activity -> row(activity.findViewById(R.id.lvTaskExecuted), addresses[0]) != null);
    }

    private <T> T page(Class<T> type) {
        for (Object fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The row of the list that shows a text starting with the text, or null. */
    private static View row(ViewGroup list, String text) {
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (AppHost.find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
