/*
 * Robolectric tests that log in as one worker, open the security-check or meter-reading module
 * from the home grid, and work through the task tab, the arrange screen and its searches, and the
 * offline download. They check screen text, server state and the local ObjectBox store. Screens
 * are found with AppHost.runUntil and a condition on what they show. shows, row and child read
 * text by walking laid-out views, so a row must be scrolled into view before it can be found.
 * openTaskTab is the shared entry and openDownload builds on it; logIn must run first because
 * every helper reads home.
 */
package com.pridezo.worker.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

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
import com.pridezo.worker.task.offline.ui.DownloadTaskListActivity;
import com.pridezo.worker.task.offline.ui.DownloadTaskSearchActivity;
import com.pridezo.worker.task.offline.utils.DownTaskUtil;
import com.pridezo.worker.task.ui.ArrangeTaskActivity;
import com.pridezo.worker.task.ui.GrabOrderReceiveActivity;
import com.pridezo.worker.task.ui.PlannedUnplannedModeFrag;
import com.pridezo.worker.task.ui.SearchArrangeTaskActivity;
import com.pridezo.worker.task.ui.SearchAssignArrangeTaskActivity;
import com.pridezo.worker.task.ui.TaskFrag;
import com.pridezo.worker.plan.offline.ui.OffLineTaskActivity;
import com.pridezo.worker.plan.ui.PlanFrag;
import com.pridezo.worker.plan.ui.SecurityCheckOrderActivity;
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
    /**
     * Set by logIn, which each test calls before any helper that reads it.
     */
    private HomeActivity home;

    @Before
    public void start() throws Exception {
        host = new AppHost();
    }

    private void logIn() {
        home = host.logIn("13800000001", "abc123");
    }

    @After
    public void stop() throws Exception {
        host.endRepeatingJobs();
        host.stop();
    }

    /** C3: the security-check list holds the worker's tasks with their counts and the offline entry; the meter list its reading task. */
    @Test
    public void taskTabListsSecurityCheckAndMeterReadingTasks() {
        logIn();
        // Task names on the tab end in two spaces, hence the padded strings in these checks.
        Activity tab = openTaskTab("安检", "冬季入户安检");
        List<String> texts = AppHost.texts(tab.getWindow());
        assertTrue(texts.toString(), texts.contains("2026年度入户安检  ") && texts.contains("全部数量：24户") && texts.contains("21")
                && texts.contains("离线安检"));
        ListView list = tab.findViewById(R.id.lvSecurityCheck);
        // At least five tasks, counting data rows only and not footers.
        assertTrue(list.getAdapter().getCount() - list.getFooterViewsCount() >= 5);

        // Goes to the plan tab and backs out of it to reach the grid again, then opens the meter
        // module, after which the security-check task must be gone.
        home.findViewById(R.id.rbPlan).performClick();
        page(PlanFrag.class).getView().findViewById(R.id.imgbtnBack).performClick();
        openTaskTab("抄表", "12月抄表");
        assertFalse(shows(home, "冬季入户安检  "));
    }

    /** C4: two not-planned households get today's date from the wheel and move to the planned page. */
    @Test
    public void arrangeTaskPlansTheChosenHouseholds() {
        logIn();
        Activity tab = openTaskTab("安检", "冬季入户安检");
        row(tab, R.id.lvSecurityCheck, "冬季入户安检  ").findViewById(R.id.btnArrangePlan).performClick();
        // Waits until the arrange screen has loaded both the not-planned count of 21 and the
        // household row.
        ArrangeTaskActivity arrange = host.runUntil(ArrangeTaskActivity.class, screen -> shows(screen, " (21户)") && shows(screen, "幸福小区7栋2单元101"));
        host.settle();

        arrange.findViewById(R.id.tvArrangePlan).performClick();
        // Planning with nothing chosen only shows the 请选择计划 toast.
        assertEquals("请选择计划", ShadowToast.getTextOfLatestToast());
        // Each row click adds a household to the selection, and two picks show 2户.
        row(arrange, R.id.lvNotPlan, "幸福小区7栋2单元101").performClick();
        row(arrange, R.id.lvNotPlan, "幸福小区8栋1单元101").performClick();
        assertTrue(shows(arrange, "2户"));
        arrange.findViewById(R.id.tvArrangePlan).performClick();
        // The date wheel opens in a popup window, and its OK button accepts the date it first
        // shows, which the last check expects to be today.
        shadowOf(host.app).getLatestPopupWindow().getContentView().findViewById(com.pridezo.R.id.okwheelbutton).performClick();

        // After planning two households, the not-planned count drops from 21 to 19, the planned
        // page count reads 5, and the first household leaves the not-planned list.
        host.runUntil(ArrangeTaskActivity.class, screen -> shows(screen, " (19户)") && shows(screen, " (5户)")
                && !shows(screen, "幸福小区7栋2单元101"));
        arrange.findViewById(R.id.llPlanned).performClick();
        // The planned page must list today's date with the two households.
        host.runUntil(ArrangeTaskActivity.class, screen -> shows(screen, java.time.LocalDate.now().toString()) && shows(screen, "2户"));
    }

    /** C4: a household that another worker took can't be claimed; one found by the search can, and its order opens. */
    @Test
    public void grabFailsForAHouseholdAnotherWorkerTook() {
        logIn();
        Activity tab = openTaskTab("安检", "和平花园抢单安检");
        row(tab, R.id.lvSecurityCheck, "和平花园抢单安检  ").findViewById(R.id.btnArrangePlan).performClick();
        ArrangeTaskActivity arrange = host.runUntil(ArrangeTaskActivity.class, screen -> shows(screen, "幸福小区2栋1单元102"));
        // Gives SC0017 to worker 2002 after the screen has loaded, so the screen still offers it
        // but the claim fails with 该户已被领取.
        synchronized (host.server.state) {
            host.server.state.find("workOrders", "orderNo", "SC0017").addProperty("workerId", 2002);
        }

        grab(arrange, "幸福小区2栋1单元102");
        GrabOrderReceiveActivity result = host.runUntil(GrabOrderReceiveActivity.class, screen -> shows(screen, "领取失败"));
        assertTrue(shows(result, "该户已被领取"));
        result.findViewById(R.id.imgbtnBack).performClick();

        host.runUntil(ArrangeTaskActivity.class).findViewById(R.id.llSearch).performClick();
        SearchArrangeTaskActivity search = host.runUntil(SearchArrangeTaskActivity.class);
        // On this search screen the type selector is ll_service_station.
        search(search, R.id.ll_service_station, search.findViewById(R.id.edSearch), "孙敏");
        row(search, R.id.lvSearchTask, "和平花园5栋2单元401").findViewById(R.id.tvReceiveOrDetail).performClick();
        // Receiving needs a confirm; the success screen then links to the order, which opens with
        // SC0018 while the server records worker 2001.
        host.confirm();
        host.runUntil(GrabOrderReceiveActivity.class, screen -> shows(screen, "领取成功")).findViewById(R.id.tvViewOrder).performClick();
        SecurityCheckOrderActivity order = host.runUntil(SecurityCheckOrderActivity.class);
        assertEquals("SC0018", order.getIntent().getExtras().getString("taskDetailNo"));
        assertEquals(2001, host.server.state.find("workOrders", "orderNo", "SC0018").get("workerId").getAsInt());
    }

    /** C4: the arrange screen's search needs a type; it finds a not-planned household by name, and the wheel's date plans it. */
    @Test
    public void searchPlansTheHouseholdFound() {
        logIn();
        Activity tab = openTaskTab("安检", "冬季入户安检");
        row(tab, R.id.lvSecurityCheck, "冬季入户安检  ").findViewById(R.id.btnArrangePlan).performClick();
        host.runUntil(ArrangeTaskActivity.class, screen -> shows(screen, "幸福小区7栋2单元101")).findViewById(R.id.llSearch).performClick();
        SearchAssignArrangeTaskActivity search = host.runUntil(SearchAssignArrangeTaskActivity.class);
        EditText field = search.findViewById(R.id.etSearch);
        field.setText("刘静");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching before a type is chosen only shows the 请选择搜索类型 toast.
        assertEquals("请选择搜索类型", ShadowToast.getTextOfLatestToast());

        search(search, R.id.llServiceStation, field, "刘静");
        row(search, R.id.lvSearchAssignTask, "幸福小区7栋2单元101").performClick();
        search.findViewById(R.id.tvArrangePlan).performClick();
        // Here the wheel is reached through host.popup; the date it accepts must become the server
        // date of order 900104.
        host.popup().findViewById(com.pridezo.R.id.okwheelbutton).performClick();
        host.settle();
        assertEquals(java.time.LocalDate.now().toString(), host.server.state.find("workOrders", "orderNo", "900104").get("date").getAsString());
    }

    /** C4 in assign mode: the grab pool opens a grab task, whose claimed page (the assign-mode list) holds the household just claimed. */
    @Test
    public void assignModeListsTheClaimedHouseholds() {
        // Sets assignMode to "1" on the worker's enterprise before login, so the task tab is
        // hidden and the pool tab is used instead.
        host.server.state.enterpriseOf(host.server.state.find("workers", "workerId", 2001)).addProperty("assignMode", "1");
        logIn();
        AdapterView<?> grid = home.findViewById(R.id.grid_material_manager);
        host.runUntil(HomeActivity.class, activity -> child(grid, "安检") != null);
        View item = child(grid, "安检");
        // performItemClick with the view's own position runs the grid's item listener as a tap on
        // that item would.
        grid.performItemClick(item, grid.getPositionForView(item), 0);
        host.await(() -> home.findViewById(R.id.rbSinglePool).isShown() ? true : null);
        assertFalse(home.findViewById(R.id.rbTask).isShown());
        home.findViewById(R.id.rbSinglePool).performClick();
        host.runUntil(HomeActivity.class, activity -> shows(activity, "和平花园抢单安检  "));
        host.settle();
        row(home, R.id.lvSinglePool, "和平花园抢单安检  ").findViewById(R.id.btnArrangePlan).performClick();
        ArrangeTaskActivity arrange = host.runUntil(ArrangeTaskActivity.class, screen -> shows(screen, "和平花园6栋1单元201"));

        // Claims the household from the not-planned list; back on the arrange screen, its planned
        // page must then hold it.
        grab(arrange, "和平花园6栋1单元201");
        host.runUntil(GrabOrderReceiveActivity.class, screen -> shows(screen, "领取成功")).findViewById(R.id.imgbtnBack).performClick();
        host.runUntil(ArrangeTaskActivity.class).findViewById(R.id.llPlanned).performClick();
        host.settle();
        assertTrue(AppHost.texts(arrange.getWindow()).toString(), child(arrange.findViewById(R.id.lvPlanned), "和平花园6栋1单元201") != null);
        // In assign mode the arrange screen hosts a PlannedUnplannedModeFrag.
        assertTrue(arrange.getSupportFragmentManager().getFragments().stream().anyMatch(PlannedUnplannedModeFrag.class::isInstance));
    }

    /** C5: the offline screen lists the first task's details, once also after the task is picked again; two chosen ones are stored with their tags and master data. */
    @Test
    public void offlineDownloadStoresTheChosenDetails() {
        logIn();
        DownloadTaskActivity screen = openDownload();
        screen.findViewById(R.id.llIntentDownloadTaskList).performClick();
        Activity tasks = host.runUntil(DownloadTaskListActivity.class, activity -> shows(activity, "冬季入户安检"));
        row(tasks, R.id.lvDownloadTaskList, "冬季入户安检").performClick();
        // back on the screen, which reloads its first page, with the task picked, which reloads it too
        host.runUntil(DownloadTaskActivity.class);
        // Robolectric does not deliver activity results by itself, so the list screen's result
        // code and intent are passed to the download screen by hand.
        shadowOf(screen).receiveResult(tasks.getIntent(), shadowOf(tasks).getResultCode(), shadowOf(tasks).getResultIntent());
        host.settle();
        ListView details = screen.findViewById(R.id.lvDownloadTask);
        // The first page holds 20 details, footers excluded.
        assertEquals(20, details.getAdapter().getCount() - details.getFooterViewsCount());
        screen.findViewById(R.id.tvDownloadTask).performClick();
        // Downloading with nothing chosen only shows the 请选择计划 toast.
        assertEquals("请选择计划", ShadowToast.getTextOfLatestToast());

        row(screen, R.id.lvDownloadTask, "幸福小区7栋1单元101").performClick();
        // This address carries two trailing spaces, as its row shows it.
        row(screen, R.id.lvDownloadTask, "幸福小区7栋2单元201  ").performClick();
        screen.findViewById(R.id.tvDownloadTask).performClick();
        // Waits until the downloaded 幸福小区7栋1单元101 is gone and 幸福小区7栋1单元201 shows.
        host.runUntil(DownloadTaskActivity.class, activity -> !shows(activity, "幸福小区7栋1单元101") && shows(activity, "幸福小区7栋1单元201"));

        // The download stored one task and two details, and for them a tag, a house with its
        // community, a customer and a meter; the tag points at detail 900105, which points at task
        // 9001.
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

    /** C5: the address conditions narrow the details to a building; the search finds one there by name, and downloads it. */
    @Test
    public void offlineConditionsAndSearchFindTheDetails() {
        logIn();
        DownloadTaskActivity screen = openDownload();
        // Picking building 9 of 和平花园 leaves 6 details, footers excluded.
        host.pickAddress(screen.findViewById(R.id.tvAddress), "和平花园", "9");
        ListView details = screen.findViewById(R.id.lvDownloadTask);
        assertEquals(6, details.getAdapter().getCount() - details.getFooterViewsCount());
        assertTrue(shows(screen, "和平花园9栋1单元101") && !shows(screen, "幸福小区7栋2单元101"));

        screen.findViewById(R.id.llSearch).performClick();
        DownloadTaskSearchActivity search = host.runUntil(DownloadTaskSearchActivity.class);
        search(search, R.id.llServiceStation, search.findViewById(R.id.etSearch), "马超");
        row(search, R.id.lvSearchList, "和平花园9栋1单元101").performClick();
        search.findViewById(R.id.tvDownloadTask).performClick();
        host.settle();
        // Only the one household found is stored, with customer 马超 under id 5113.
        assertEquals(1, DataManager.getInstance().scTaskDetailEntityBox.count());
        assertEquals("马超", DataManager.getInstance().customerEntityBox.get(5113L).customerName);
    }

    /** C5: 24 details go in two batches (20 and 4), and the download ends once both have stored their houses. */
    @Test
    public void downloadInBatchesCompletesAfterTheLastBatch() {
        logIn();
        // Opens the download screen by its route, skipping the task tab.
        ARouterUtils.navigation("/task/offline/DownloadTaskActivity");
        DownloadTaskActivity screen = host.runUntil(DownloadTaskActivity.class, activity -> shows(activity, "冬季入户安检"));
        // Asks for the 24 detail numbers 900101 to 900124 of task 9001.
        ScTaskOffLineDownReq req = new ScTaskOffLineDownReq();
        req.taskNo = "9001";
        req.scTaskDetailNos = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            req.scTaskDetailNos.add(String.valueOf(900101 + i));
        }
        // A one-element array, so the listener lambda can set the flag.
        boolean[] completed = new boolean[1];
        DownTaskUtil util = new DownTaskUtil(screen, "batch");
        util.setListener(() -> completed[0] = true);
        util.downTask(req);
        // Waits for the listener; the counts after it show all 24 details and houses stored under
        // one task.
        host.runUntil(DownloadTaskActivity.class, activity -> completed[0]);

        assertEquals(24, DataManager.getInstance().scTaskDetailEntityBox.count());
        assertEquals(24, DataManager.getInstance().houseEntityBox.count());
        assertEquals(1, DataManager.getInstance().scTaskEntityBox.count());
    }

    /** The offline download screen, as the task tab's 离线安检 and the offline screen's button open it, with the first task's details. */
    private DownloadTaskActivity openDownload() {
        openTaskTab("安检", "冬季入户安检");
        // tvRight on the task page opens the offline screen.
        page(TaskFrag.class).getView().findViewById(R.id.tvRight).performClick();
        Activity offline = host.runUntil(OffLineTaskActivity.class, activity -> activity.findViewById(R.id.btnDownloadTask) != null);
        offline.findViewById(R.id.btnDownloadTask).performClick();
        // Waits for both the task name and a first-page row before settling.
        DownloadTaskActivity screen = host.runUntil(DownloadTaskActivity.class, activity -> shows(activity, "冬季入户安检")
                && shows(activity, "幸福小区7栋2单元101"));
        host.settle();
        return screen;
    }

    /** Opens the module from the home page's grid, then the task tab, until the task shows. */
    private Activity openTaskTab(String module, String text) {
        AdapterView<?> grid = home.findViewById(R.id.grid_material_manager);
        // Waits until the grid has laid out the module's item before clicking it.
        host.runUntil(HomeActivity.class, activity -> child(grid, module) != null);
        View item = child(grid, module);
        grid.performItemClick(item, grid.getPositionForView(item), 0);
        home.findViewById(R.id.rbTask).performClick();
        // For 安检 the wait is always on 冬季入户安检, whatever text asks for; for other modules it is on
        // the requested task.
        host.runUntil(HomeActivity.class, activity -> shows(activity, "安检".equals(module) ? "冬季入户安检  " : text + "  "));
        host.settle();
        // child sees only laid-out rows, so the matching task is scrolled into view with
        // setSelection. A null list skips the loop, and if several rows match, the last one is
        // selected.
        ListView list = page(TaskFrag.class).getView().findViewById(R.id.lvSecurityCheck);
        for (int i = 0; list != null && i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            if (text.equals(((SecurityCheckTaskRespVO) list.getAdapter().getItem(i)).taskName)) {
                list.setSelection(i);
            }
        }
        // Returns home once the task's padded name shows.
        return host.runUntil(HomeActivity.class, activity -> shows(activity, text + "  "));
    }

    private <T> T page(Class<T> type) {
        for (Object fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        // Unlike the waiting page lookup in WorkListTest, this one fails at once when the fragment
        // is missing.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Picks 用户姓名 as the screen's search type and searches for the name. */
    private void search(Activity screen, int type, EditText field, String name) {
        screen.findViewById(type).performClick();
        // Picks 用户姓名 from the type popup before filling the field, because a search without a type
        // is refused.
        host.clickText(host.popup(), "用户姓名");
        field.setText(name);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.settle();
    }

    private void grab(Activity arrange, String address) {
        // Settles first so the not-planned list is laid out.
        host.settle();
        row(arrange, R.id.lvNotPlan, address).performClick();
        arrange.findViewById(R.id.tvGetItRightNow).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirms the claim through the dialog's tvConfirm, which comes from the com.pridezo R
        // class.
        dialog.findViewById(com.pridezo.R.id.tvConfirm).performClick();
    }

    private static boolean shows(Activity activity, String text) {
        // Compares whole texts only, so a label with different padding or extra words does not
        // match.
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
        // Searches only the group's current children, which for a list are the rows laid out on
        // screen.
        for (int i = 0; i < group.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(group.getChildAt(i), texts);
            // Returns the whole child when any text inside it equals the target exactly.
            if (texts.contains(text)) {
                return group.getChildAt(i);
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        // Collects depth first: a TextView, EditText included, adds its text and is not searched
        // further, and views of other kinds add nothing.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
