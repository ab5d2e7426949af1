package com.pridezo.worker.plan.offline.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.view.MotionEvent;
import android.widget.GridView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pridezo.utils.TakingPicturesUtil;
import com.pridezo.worker.AppHost;
import com.pridezo.worker.AppTestRunner;
import com.pridezo.worker.R;
import com.pridezo.worker.offline.storage.constant.EnumOrderState;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderCheckItemEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderHiddenDangerEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderKeyPositionEntity;
import com.pridezo.worker.plan.offline.utils.BoxQueryUtil;
import com.pridezo.worker.plan.ui.PlanUserSignatureActivity;
import com.pridezo.worker.task.offline.ui.DownloadTaskActivity;
import com.pridezo.worker.task.ui.TaskFrag;
import com.pridezo.worker.ui.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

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

    /** J24: nobody home at one downloaded household, the full check at the other; both wait in the 待上传 tab. */
    @Test
    public void offlineChecksAreKeptInTheStore() throws Exception {
        OffLineTaskActivity offline = download("幸福小区7栋1单元101", "幸福小区7栋1单元201");
        ListView list = offline.findViewById(R.id.lvTaskExecuted);

        host.await(() -> row(list, "幸福小区7栋1单元201")).findViewById(R.id.tvVisitWorst).performClick();
        OffLinePlanNoVisitActivity visit = host.runUntil(OffLinePlanNoVisitActivity.class);
        GridView pictures = visit.findViewById(R.id.gvPictures);
        host.await(() -> pictures.getChildAt(0)).findViewById(R.id.imgPicture).performClick();
        host.takePhoto(visit, TakingPicturesUtil.SAVED_OFFLINE_IMAGE_DIR_PATH_TEMP);
        host.await(() -> pictures.getCount() == 2 ? true : null);
        visit.findViewById(R.id.btnConfirm).performClick();
        host.runUntil(OffLineTaskActivity.class, screen -> row(list, "幸福小区7栋1单元201") == null && row(list, "幸福小区7栋1单元101") != null);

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
        host.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "正常检查");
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

        host.clickText(offline.findViewById(R.id.stlTask), "待上传");
        ListView uploads = offline.findViewById(R.id.lvUploadTask);
        host.await(() -> row(uploads, "幸福小区7栋1单元101") != null && row(uploads, "幸福小区7栋1单元201") != null ? true : null);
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
        for (String address : addresses) {
            row(screen.findViewById(R.id.lvDownloadTask), address).performClick();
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
