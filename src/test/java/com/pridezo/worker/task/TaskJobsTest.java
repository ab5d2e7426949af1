package com.pridezo.worker.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pridezo.arounter.ARouterUtils;
import com.pridezo.objectboxdb.DataManager;
import com.pridezo.worker.AppHost;
import com.pridezo.worker.AppTestRunner;
import com.pridezo.worker.offline.storage.entity.CustomerEntity;
import com.pridezo.worker.offline.storage.entity.HouseEntity;
import com.pridezo.worker.offline.storage.entity.MeterEntity;
import com.pridezo.worker.offline.storage.entity.ScTaskDetailEntity;
import com.pridezo.worker.offline.storage.entity.ScTaskDetailTagEntity;
import com.pridezo.worker.offline.storage.entity.ScTaskDetailTagEntity_;
import com.pridezo.worker.offline.storage.entity.ScTaskEntity;
import com.pridezo.worker.task.bean.SecurityCheckTaskRespVO;
import com.pridezo.worker.task.offline.bean.req.ScTaskOffLineDownReq;
import com.pridezo.worker.task.offline.ui.DownloadTaskActivity;
import com.pridezo.worker.task.offline.utils.DownTaskUtil;
import com.pridezo.worker.task.ui.ArrangeTaskActivity;
import com.pridezo.worker.task.ui.GrabOrderReceiveActivity;
import com.pridezo.worker.task.ui.TaskFrag;
import com.pridezo.worker.plan.offline.ui.OffLineTaskActivity;
import com.pridezo.worker.plan.ui.PlanFrag;
import com.pridezo.worker.ui.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;


/**
 * The task tab (C3), arranging a task (C4) and the offline download (C5), run in the app against
 * the server stand-in as worker 13800000001, from the home page's module grid and task tab.
 */
@RunWith(AppTestRunner.class)
public class TaskJobsTest {

    private AppHost host;
    private HomeActivity home;

    @Before
    public void logIn() throws Exception {
        host = new AppHost();
        home = host.logIn("13800000001", "abc123");
    }

    @After
    public void stop() {
        host.stop();
    }

    /** C3: the security-check list holds the worker's tasks with their counts and the offline entry; the meter list its reading task. */
    @Test
    public void taskTabListsSecurityCheckAndMeterReadingTasks() {
        Activity tab = openTaskTab("安检", "冬季入户安检");
        List<String> texts = AppHost.texts(tab.getWindow());
        assertTrue(texts.toString(), texts.contains("2026年度入户安检  ") && texts.contains("全部数量：24户") && texts.contains("21")
                && texts.contains("离线安检"));
        ListView list = tab.findViewById(R.id.lvSecurityCheck);
        assertTrue(list.getAdapter().getCount() - list.getFooterViewsCount() >= 5);

        home.findViewById(R.id.rbPlan).performClick();
        page(PlanFrag.class).getView().findViewById(R.id.imgbtnBack).performClick();
        openTaskTab("抄表", "12月抄表");
        assertFalse(shows(home, "冬季入户安检  "));
    }

    /** C4: two not-planned households get today's date from the wheel and move to the planned page. */
    @Test
    public void arrangeTaskPlansTheChosenHouseholds() {
        Activity tab = openTaskTab("安检", "冬季入户安检");
        row(tab, R.id.lvSecurityCheck, "冬季入户安检  ").findViewById(R.id.btnArrangePlan).performClick();
        ArrangeTaskActivity arrange = host.runUntil(ArrangeTaskActivity.class, screen -> shows(screen, " (21户)") && shows(screen, "幸福小区7栋2单元101"));
        host.settle();

        arrange.findViewById(R.id.tvArrangePlan).performClick();
        assertEquals("请选择计划", ShadowToast.getTextOfLatestToast());
        row(arrange, R.id.lvNotPlan, "幸福小区7栋2单元101").performClick();
        row(arrange, R.id.lvNotPlan, "幸福小区8栋1单元101").performClick();
        assertTrue(shows(arrange, "2户"));
        arrange.findViewById(R.id.tvArrangePlan).performClick();
        shadowOf(host.app).getLatestPopupWindow().getContentView().findViewById(com.pridezo.R.id.okwheelbutton).performClick();

        host.runUntil(ArrangeTaskActivity.class, screen -> shows(screen, " (19户)") && shows(screen, " (5户)")
                && !shows(screen, "幸福小区7栋2单元101"));
        arrange.findViewById(R.id.llPlanned).performClick();
        host.runUntil(ArrangeTaskActivity.class, screen -> shows(screen, java.time.LocalDate.now().toString()) && shows(screen, "2户"));
    }

    /** C4: a household that another worker took can't be claimed; a free one can, and opens the result. */
    @Test
    public void grabFailsForAHouseholdAnotherWorkerTook() {
        Activity tab = openTaskTab("安检", "和平花园抢单安检");
        row(tab, R.id.lvSecurityCheck, "和平花园抢单安检  ").findViewById(R.id.btnArrangePlan).performClick();
        ArrangeTaskActivity arrange = host.runUntil(ArrangeTaskActivity.class, screen -> shows(screen, "幸福小区2栋1单元102"));
        synchronized (host.server.state) {
            host.server.state.find("workOrders", "orderNo", "SC0017").addProperty("workerId", 2002);
        }

        grab(arrange, "幸福小区2栋1单元102");
        GrabOrderReceiveActivity result = host.runUntil(GrabOrderReceiveActivity.class, screen -> shows(screen, "领取失败"));
        assertTrue(shows(result, "该户已被领取"));
        result.findViewById(R.id.imgbtnBack).performClick();

        grab(host.runUntil(ArrangeTaskActivity.class), "和平花园5栋2单元401");
        host.runUntil(GrabOrderReceiveActivity.class, screen -> shows(screen, "领取成功"));
        JsonObject order = host.server.state.find("workOrders", "orderNo", "SC0018");
        assertEquals(2001, order.get("workerId").getAsInt());
    }

    /** C5: the offline screen lists the first task's details; two chosen ones are stored with their tags and master data. */
    @Test
    public void offlineDownloadStoresTheChosenDetails() {
        openTaskTab("安检", "冬季入户安检");
        page(TaskFrag.class).getView().findViewById(R.id.tvRight).performClick();
        Activity offline = host.runUntil(OffLineTaskActivity.class, activity -> activity.findViewById(R.id.btnDownloadTask) != null);
        offline.findViewById(R.id.btnDownloadTask).performClick();
        DownloadTaskActivity screen = host.runUntil(DownloadTaskActivity.class, activity -> shows(activity, "冬季入户安检")
                && shows(activity, "幸福小区7栋2单元101"));
        host.settle();
        screen.findViewById(R.id.tvDownloadTask).performClick();
        assertEquals("请选择计划", ShadowToast.getTextOfLatestToast());

        row(screen, R.id.lvDownloadTask, "幸福小区7栋1单元101").performClick();
        row(screen, R.id.lvDownloadTask, "幸福小区7栋2单元201  ").performClick();
        screen.findViewById(R.id.tvDownloadTask).performClick();
        host.runUntil(DownloadTaskActivity.class, activity -> !shows(activity, "幸福小区7栋1单元101") && shows(activity, "幸福小区7栋1单元201"));

        DataManager data = DataManager.getInstance();
        assertEquals("冬季入户安检", data.scTaskEntityBox.getAll().get(0).taskName);
        assertEquals(2, data.scTaskDetailEntityBox.count());
        ScTaskDetailTagEntity tag = DataManager.getBox(ScTaskDetailTagEntity_.__INSTANCE).getAll().get(0);
        assertEquals("到访不遇", tag.tagName);
        assertEquals(900105L, tag.taskDetail.getTargetId());
        assertEquals(9001L, data.scTaskDetailEntityBox.get(900105L).task.getTarget().scTaskNo.longValue());
        HouseEntity house = data.houseEntityBox.get(4101L);
        assertEquals("幸福小区", house.community.getTarget().communityName);
        assertEquals("李明", data.customerEntityBox.get(5101L).customerName);
        assertEquals("G2101", data.meterEntityBox.get(2101L).meterNo);
    }

    /** C5: 24 details go in two batches (20 and 4), and the download ends once both have stored their houses. */
    @Test
    public void downloadInBatchesCompletesAfterTheLastBatch() {
        ARouterUtils.navigation("/task/offline/DownloadTaskActivity");
        DownloadTaskActivity screen = host.runUntil(DownloadTaskActivity.class, activity -> shows(activity, "冬季入户安检"));
        ScTaskOffLineDownReq req = new ScTaskOffLineDownReq();
        req.taskNo = "9001";
        req.scTaskDetailNos = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            req.scTaskDetailNos.add(String.valueOf(900101 + i));
        }
        boolean[] completed = new boolean[1];
        DownTaskUtil util = new DownTaskUtil(screen, "batch");
        util.setListener(() -> completed[0] = true);
        util.downTask(req);
        host.runUntil(DownloadTaskActivity.class, activity -> completed[0]);

        assertEquals(24, DataManager.getInstance().scTaskDetailEntityBox.count());
        assertEquals(24, DataManager.getInstance().houseEntityBox.count());
        assertEquals(1, DataManager.getInstance().scTaskEntityBox.count());
    }

    /** Opens the module from the home page's grid, then the task tab, until the task shows. */
    private Activity openTaskTab(String module, String text) {
        AdapterView<?> grid = home.findViewById(R.id.grid_material_manager);
        host.runUntil(HomeActivity.class, activity -> child(grid, module) != null);
        View item = child(grid, module);
        grid.performItemClick(item, grid.getPositionForView(item), 0);
        home.findViewById(R.id.rbTask).performClick();
        host.runUntil(HomeActivity.class, activity -> shows(activity, "安检".equals(module) ? "冬季入户安检  " : text + "  "));
        host.settle();
        ListView list = page(TaskFrag.class).getView().findViewById(R.id.lvSecurityCheck);
        for (int i = 0; list != null && i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            if (text.equals(((SecurityCheckTaskRespVO) list.getAdapter().getItem(i)).taskName)) {
                list.setSelection(i);
            }
        }
        return host.runUntil(HomeActivity.class, activity -> shows(activity, text + "  "));
    }

    private <T> T page(Class<T> type) {
        for (Object fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private void grab(Activity arrange, String address) {
        host.settle();
        row(arrange, R.id.lvNotPlan, address).performClick();
        arrange.findViewById(R.id.tvGetItRightNow).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(com.pridezo.R.id.tvConfirm).performClick();
    }

    private static boolean shows(Activity activity, String text) {
        return AppHost.texts(activity.getWindow()).contains(text);
    }

    /** The row of the list that shows the text. */
    private static View row(Activity activity, int list, String text) {
        View row = child(activity.findViewById(list), text);
        if (row == null) {
            throw new AssertionError("no row " + text + " in " + AppHost.texts(activity.getWindow()));
        }
        return row;
    }

    /** The child of the view group that shows the text, or null. */
    private static View child(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(group.getChildAt(i), texts);
            if (texts.contains(text)) {
                return group.getChildAt(i);
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
