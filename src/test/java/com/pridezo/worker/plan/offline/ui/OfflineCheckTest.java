/*
 * Runs one offline security check through the offline screens and then checks what was stored and
 * uploaded. Three households are downloaded and the list is filtered by building, then reset. One
 * household is marked as nobody home, and another gets a full check: a meter photo, a hidden
 * danger with a photo, a signature and a result. The stored ObjectBox entities are then read
 * through BoxQueryUtil. Finally, the finished check is uploaded from the 待上传 tab and compared with
 * the server's record. Each step waits for the next screen or list row before it acts, because
 * screens load and close asynchronously.
 */
package com.pridezo.worker.plan.offline.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.JsonObject;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** J24, the offline security check: the list's address filter, nobody home, the full check. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OfflineCheckTest extends OfflineScreens {

    /**
     * J24: three downloaded households, filtered by building; nobody home at one, the full check at
     * another; both wait in the 待上传 tab, from where the check goes up (J25).
     */
    @Test
    public void offlineChecksAreKeptInTheStore() throws Exception {
        // The server state is changed under its own lock; order 900107 is dated today before the
        // download.
        synchronized (host.server.state) {
            host.server.state.find("workOrders", "orderNo", "900107").addProperty("date", LocalDate.now().toString());
        }
        // Two households in building 7 and one in building 8, so the building filter has rows both
        // to hide and to keep.
        OffLineTaskActivity offline = download("幸福小区7栋1单元101", "幸福小区7栋1单元201", "幸福小区8栋1单元101");
        ListView list = offline.findViewById(R.id.lvTaskExecuted);
        offline.findViewById(R.id.tvRight).performClick();
        View addresses = host.popup();
        host.clickText(addresses, "幸福小区");
        // After the estate is chosen, building 8 is picked in its grid; on confirm, only 8栋 rows
        // should remain.
        host.clickText(addresses.findViewById(R.id.gvStoriedBuilding), "8");
        addresses.findViewById(R.id.tvConfirm).performClick();
        // Both conditions must hold together, since the list refreshes after the popup closes.
        host.await(() -> row(list, "幸福小区7栋1单元101") == null && row(list, "幸福小区8栋1单元101") != null ? true : null);
        offline.findViewById(R.id.tvRight).performClick();
        // Reset clears the filter, so rows from both buildings come back.
        host.popup().findViewById(R.id.tvReset).performClick();
        host.await(() -> row(list, "幸福小区7栋1单元101") != null && row(list, "幸福小区8栋1单元101") != null ? true : null);

        noVisit(offline, "幸福小区7栋1单元201");
        // Waits for 101 to be listed again after 201 has been marked as nobody home.
        host.await(() -> row(list, "幸福小区7栋1单元101"));

        // Starting the service asks for confirmation before the check screen opens.
        row(list, "幸福小区7栋1单元101").findViewById(R.id.tvServiceOrMaintenance).performClick();
        host.confirm();
        // The check screen counts as ready only once its item list shows 表具.
        OffLineSecurityCheckActivity check = host.runUntil(OffLineSecurityCheckActivity.class,
                screen -> AppHost.find(screen.getWindow().getDecorView(), "表具") != null);
        // A hidden danger from the previous check, 软管老化, is listed from the downloaded data.
        assertTrue(shown(check, R.id.lvLastHiddenDangerList, "软管老化"));
        check.findViewById(R.id.btnConfirm).performClick();
        // Confirming before any item is handled is refused.
        assertEquals("安全检查尚未完成", ShadowToast.getTextOfLatestToast());

        item(check, "表具", R.id.rlSecurity);
        // For the 表具 row, the safe option is clicked first and then its key-position entry.
        item(check, "表具", R.id.rlSecurityPosition);
        OffLinePlanPicturesKeyLocationsActivity positions = host.runUntil(OffLinePlanPicturesKeyLocationsActivity.class);
        // One photo for the meter's position, which becomes the single image of that key position
        // in the store.
        host.photo(positions, host.await(() -> row(positions.findViewById(R.id.lvKeyLocations), "拍清表号和读数")), TakingPicturesUtil.SAVED_OFFLINE_IMAGE_DIR_PATH_TEMP);
        positions.findViewById(R.id.btnConfirm).performClick();
        host.await(() -> positions.isFinishing() ? true : null);

        item(check, "胶管", R.id.rlHiddenDanger);
        // The 胶管 row is marked as having a hidden danger, which opens the danger list.
        item(check, "胶管", R.id.rlHiddenDangerDanger);
        OffLinePlanHiddenContentActivity dangers = host.runUntil(OffLinePlanHiddenContentActivity.class);
        host.await(() -> row(dangers.findViewById(R.id.lvHiddenContent), "胶管老化")).findViewById(R.id.rlClick).performClick();
        host.photo(dangers, row(dangers.findViewById(R.id.lvHiddenContent), "胶管老化"), TakingPicturesUtil.SAVED_OFFLINE_IMAGE_DIR_PATH_TEMP);
        dangers.findViewById(R.id.btnConfirm).performClick();
        host.await(() -> dangers.isFinishing() ? true : null);
        // The chosen danger must show on the check screen before the next confirm.
        host.await(() -> shown(check, R.id.lvHiddenDangerList, "胶管老化") ? true : null);
        check.findViewById(R.id.btnConfirm).performClick();
        // Items are handled, but there is no signature yet, so confirming asks for one.
        assertEquals("请签名", ShadowToast.getTextOfLatestToast());

        check.findViewById(R.id.rlElectronicSignature).performClick();
        PlanUserSignatureActivity sign = host.runUntil(PlanUserSignatureActivity.class);
        View pad = ((ViewGroup) sign.findViewById(R.id.flSignature)).getChildAt(0);
        // A stroke from (10,10) at time 0 to (80,40) at time 10 gives the pad a drawing to save.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 80, 40, 0));
        sign.findViewById(R.id.btnConfirm).performClick();
        host.await(() -> sign.isFinishing() ? true : null);
        check.findViewById(R.id.rlyOrderState).performClick();
        // 正常检查 is picked in the result dialog; the store later holds resultState 1.
        host.clickText(dialog("正常检查"), "正常检查");
        check.findViewById(R.id.btnConfirm).performClick();
        // The checked household leaves the task list once the check is confirmed.
        host.runUntil(OffLineTaskActivity.class, screen -> row(list, "幸福小区7栋1单元101") == null);

        ScWorkOrderEntity order = BoxQueryUtil.getInstance().getScWorkOrderEntity(900101);
        assertEquals(EnumOrderState.COMPLETED.getCode(), order.orderState);
        assertEquals(1, order.resultState.intValue());
        assertEquals(1, order.electronicSignatureFlag.intValue());
        assertTrue(new File(order.electronicSignature).exists());
        List<String> items = new ArrayList<>();
        // Each item becomes "name status key-position count", so the asserts below find 燃气表 1 1
        // and 灶具连接管 2 0 whatever the items' order.
        for (ScWorkOrderCheckItemEntity item : order.checkItems) {
            items.add(item.itemName + " " + item.checkStatus + " " + item.keyPositions.size());
        }
        assertTrue(items.toString(), items.contains("燃气表 1 1") && items.contains("灶具连接管 2 0"));
        // The items list was built in checkItems order, so its index also selects the meter's
        // item.
        ScWorkOrderKeyPositionEntity position = order.checkItems.get(items.indexOf("燃气表 1 1")).keyPositions.get(0);
        assertEquals(1, position.images.size());
        assertTrue(new File(position.images.get(0).imageLocalPath).exists());
        ScWorkOrderHiddenDangerEntity hose = BoxQueryUtil.getInstance().getThisHiddenDanger(order.id).get(0);
        assertEquals("胶管老化", hose.hiddenDangerName);
        assertEquals(1, hose.images.size());
        // The household with nobody home keeps NO_VISIT and its one photo.
        ScWorkOrderEntity notHome = BoxQueryUtil.getInstance().getScWorkOrderEntity(900102);
        assertEquals(EnumOrderState.NO_VISIT.getCode(), notHome.orderState);
        assertEquals(1, notHome.notVisitImages.size());

        // In the 待上传 tab, both the checked household and the unvisited one are waiting.
        ListView uploads = uploadTab(offline, "幸福小区7栋1单元101");
        assertTrue(row(uploads, "幸福小区7栋1单元201") != null);
        row(uploads, "幸福小区7栋1单元101").findViewById(R.id.tvUploadTask).performClick();
        // The row disappears once the upload has gone through.
        host.await(() -> row(uploads, "幸福小区7栋1单元101") == null ? true : null);
        JsonObject sent = host.server.state.find("offlineUploads", "taskDetailNo", 900101);
        // The server's record carries the danger name and the signature's image key taken from the
        // store, and the online order's state becomes 2.
        assertEquals("胶管老化", sent.getAsJsonArray("hiddenDangerVoList").get(0).getAsJsonObject().get("hdName").getAsString());
        assertEquals(order.electronicSignatureImageKey, sent.getAsJsonObject("electronicSignatureReqVO").get("electronicSignature").getAsString());
        assertEquals(2, host.server.state.find("workOrders", "orderNo", "900101").get("state").getAsInt());
    }
}
