/*
 * Robolectric tests that drive the worker app's home lists with real taps, then check what the
 * list adapters hold and what the server state recorded. Each test gets a fresh AppHost in start,
 * and stop ends its repeating jobs before stopping it. logIn stores the HomeActivity in home,
 * which every helper reads, so a test must log in, directly or through openModule, before using
 * one. Rows are read from the adapters as PlanBean.DataListBean, named by orders, matched by order
 * or host.row and tapped through tap, with host.settle called after each action before its result
 * is read.
 */
package com.pridezo.worker.plan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pridezo.worker.AppHost;
import com.pridezo.worker.AppTestRunner;
import com.pridezo.worker.R;
import com.pridezo.worker.task.bean.SecurityCheckTaskRespVO;
import com.pridezo.worker.plan.bean.EnterpriseBuyFunctionsBean;
import com.pridezo.worker.plan.bean.MessagesBean;
import com.pridezo.worker.plan.bean.PlanBean;
import com.pridezo.worker.ui.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.function.Predicate;

/** The home work list (J1), its search (J2), the grab pool (J3) and the messages (J23). */
@RunWith(AppTestRunner.class)
public class WorkListTest {

    private AppHost host;
    /**
     * Set only by logIn and null until a test logs in, so any helper that reads it must run after
     * that.
     */
    private HomeActivity home;

    @Before
    public void start() throws Exception {
        host = new AppHost();
    }

    /** Logs in with the password, as the user does. */
    private void logIn(String mobile, String password) {
        home = host.logIn(mobile, password);
    }

    @After
    public void stop() throws Exception {
        host.endRepeatingJobs();
        host.stop();
    }

    /**
     * 安检 from the module grid: today's orders, a page of 10 with the next appended; a date and an
     * address narrow them; a row starts its check.
     */
    @Test
    public void homeListPagesAndFilters() {
        // openModule logs in as the multi-module account, so this test needs no logIn of its own.
        ListView list = openModule("安检");
        List<String> first = orders(list);
        assertEquals(10, first.size());
        // Scrolls to the last row until the count stops growing, since selecting the last row
        // makes the list load and append the next page. For example, with 10 rows row 9 is
        // selected, the next page makes 12, then row 11 is selected; if nothing more arrives, rows
        // stays 12, which is not above shown, and the loop ends. rows gives -1 for a list without
        // an adapter, and then the loop does not run at all.
        for (int shown = 0; shown < rows(list); ) {
            shown = rows(list);
            list.setSelection(shown - 1);
            host.settle();
        }
        List<String> today = orders(list);
        // The first page must still lead the grown list, which shows that paging appends rather
        // than replaces; the HashSet check below rules out a row appended twice.
        assertEquals(first, today.subList(0, 10));
        assertEquals(today.size(), new HashSet<>(today).size());
        for (int i = 1; i <= 12; i++) {
            assertTrue(today.toString(), today.contains(String.format("SC%04d", i)));
        }
        // SC0013 is one of tomorrow's orders, as checked below, and MR0001 is a meter-reading
        // order, so neither may appear among today's security checks.
        assertFalse(today.contains("SC0013") || today.contains("SC0016") || today.contains("MR0001"));

        home.findViewById(R.id.llDate).performClick();
        // Picks 明天 from the date popup; both the date label and a set of orders disjoint from
        // today's must follow.
        host.clickText(host.popup(), "明天");
        host.settle();
        assertEquals("明天", ((TextView) home.findViewById(R.id.tvDate)).getText().toString());
        List<String> tomorrow = orders(list);
        assertTrue(tomorrow.toString(), tomorrow.containsAll(Arrays.asList("SC0013", "SC0014")) && Collections.disjoint(tomorrow, today));

        // Keeps tomorrow's date and narrows further to building 5 of 和平花园, which keeps SC0014 and
        // drops SC0013.
        host.pickAddress(home.findViewById(R.id.llAddress), "和平花园", "5");
        List<String> there = orders(list);
        assertTrue(there.toString(), there.contains("SC0014") && !there.contains("SC0013"));

        // The check starts only after the confirm dialog; the server then holds state 1 for the
        // order, and the check screen is opened with its task detail number.
        tap(list, "SC0014", R.id.tvServiceOrMaintenance);
        host.confirm();
        SecurityCheckOrderActivity order = host.runUntil(SecurityCheckOrderActivity.class);
        assertEquals("SC0014", order.getIntent().getExtras().getString("taskDetailNo"));
        assertEquals(1, host.server.state.find("workOrders", "orderNo", "SC0014").get("state").getAsInt());
    }

    /** A single-module account (抄表) opens straight into its list of today; a pull reloads it as the server now has it. */
    @Test
    public void singleModuleOpensItsListAndRefreshes() throws Exception {
        // This account opens straight into its one module, so lvPlan is read without touching the
        // grid.
        logIn("13800000003", "abc789");
        host.settle();
        assertEquals("抄表", ((TextView) home.findViewById(R.id.tvTitle)).getText().toString());
        ListView list = home.findViewById(R.id.lvPlan);
        List<String> today = orders(list);
        assertTrue(today.toString(), today.containsAll(Arrays.asList("MR0005", "MR0006")) && !today.contains("MR0007"));

        // Edits the server state while holding its monitor: MR0005 moves to state 2 and MR0007 to
        // today's date, so a reload must drop the first and add the second.
        synchronized (host.server.state) {
            host.server.state.find("workOrders", "orderNo", "MR0005").addProperty("state", 2);
            host.server.state.find("workOrders", "orderNo", "MR0007").addProperty("date", LocalDate.now().toString());
        }
        // A pull on the refresh layout must reload from the server instead of keeping the earlier
        // rows.
        AppHost.pull(home.findViewById(R.id.pcflPlan));
        host.settle();
        List<String> refreshed = orders(list);
        assertTrue(refreshed.toString(), refreshed.containsAll(Arrays.asList("MR0006", "MR0007")) && !refreshed.contains("MR0005"));
    }

    /** 上门服务 from the grid: a service category narrows today's orders; each row's button opens the screen of its order's state. */
    @Test
    public void serviceRowsFilterByCategoryAndRouteByState() {
        ListView list = openModule("上门服务");
        assertTrue(orders(list).toString(), orders(list).containsAll(Arrays.asList("SW0001", "SW0002", "SW0003", "SW0004")));

        // The category popup takes a group from gvCommunity, then an item from gvStoriedBuilding,
        // before tvConfirm applies them.
        home.findViewById(R.id.llTypeService).performClick();
        View categories = host.popup();
        host.clickText(categories.findViewById(R.id.gvCommunity), "维修");
        host.clickText(categories.findViewById(R.id.gvStoriedBuilding), "灶具维修");
        categories.findViewById(R.id.tvConfirm).performClick();
        host.settle();
        List<String> stoves = orders(list);
        assertTrue(stoves.toString(), stoves.containsAll(Arrays.asList("SW0001", "SW0004")) && !stoves.contains("SW0002") && !stoves.contains("SW0003"));

        // Starting the order needs a confirm; afterwards the server state of SW0001 reads 3 and
        // the detail screen receives that order.
        tap(list, "SW0001", R.id.tvStartOrder);
        host.confirm();
        assertEquals("SW0001", workOrder(host.runUntil(OrderDetailsInServiceCompleteActivity.class)));
        assertEquals(3, host.server.state.find("workOrders", "orderNo", "SW0001").get("state").getAsInt());
        // Each back returns to home and lets its list reload, so the next tap finds the row again.
        back();
        tap(list, "SW0001", R.id.tv_maintenance_work);
        assertEquals("SW0001", workOrder(host.runUntil(OrderDetailsInServiceCompleteActivity.class)));
        back();

        // Resetting the category brings SW0003 back, and its fee button opens the payment screen.
        home.findViewById(R.id.llTypeService).performClick();
        host.popup().findViewById(R.id.tvReset).performClick();
        host.settle();
        tap(list, "SW0003", R.id.tv_collect_fees);
        OrderPayMentActivity pay = host.runUntil(OrderPayMentActivity.class);
        // The payment screen gets the order number as a plain string extra, unlike the detail
        // screen, which gets the whole row (see workOrder).
        assertEquals("SW0003", pay.getIntent().getStringExtra("workOrderNo"));
    }

    /** A row's phone button lists the customer's numbers; the one picked is dialled and the call counted on the order. */
    @Test
    public void callingTheCustomerDialsAndCountsTheCall() {
        tap(openModule("安检"), "SC0004", R.id.tvPhone);
        host.settle();
        // The dialog shown last lists the customer's numbers, and its first default field holds
        // the one to dial.
        TextView phone = ShadowDialog.getLatestDialog().findViewById(R.id.tvDefaultPhone1);
        assertEquals("13900000004", phone.getText().toString());
        phone.performClick();
        host.settle();
        // Waits until host.outside holds an entry, then checks that its first intent dials the
        // number picked.
        assertEquals("tel:13900000004", host.await(() -> host.outside.isEmpty() ? null : host.outside.get(0)).getDataString());
        // One call must leave the order's reminders count at 1.
        assertEquals(1, host.server.state.find("workOrders", "orderNo", "SC0004").get("reminders").getAsInt());
    }

    /** The module pages of a multi-module account: each lists its own orders of today; a service order is grabbed. */
    @Test
    public void modulePagesListTheirOrders() {
        logIn("13800000001", "abc123");
        // Waits until the 上门服务 page shows rows, since modulePage returns null before that; the
        // other pages are read after settling.
        host.await(() -> modulePage("上门服务"));
        host.settle();
        // Each module page has its own lvMultitasking, and modulePage tells them apart by the
        // module name in the fragment's arguments.
        List<String> checks = orders(list(modulePage("安检"), R.id.lvMultitasking));
        List<String> readings = orders(list(modulePage("抄表"), R.id.lvMultitasking));
        ListView service = list(modulePage("上门服务"), R.id.lvMultitasking);
        assertTrue(checks.toString(), checks.contains("SC0001") && !checks.contains("SC0013") && !checks.contains("MR0001"));
        assertTrue(readings.toString(), readings.containsAll(Arrays.asList("MR0001", "MR0002", "MR0003")) && !readings.contains("MR0004"));
        assertTrue(orders(service).toString(), orders(service).containsAll(Arrays.asList("SW0001", "SW0002", "SW0003", "SW0004"))
                && !orders(service).contains("SW0005") && !orders(service).contains("SW0006"));

        // Selects the 今日上门工单 tab so the service page's rows are laid out before one is tapped.
        host.clickText(home.findViewById(R.id.stl), "今日上门工单");
        tap(service, "SW0004", R.id.tvOrderGrabbing);
        host.confirm();
        host.settle();
        // After the grab the server holds worker 2001 on the order, and the same row now reads
        // 待上门.
        assertEquals(2001, host.server.state.find("workOrders", "orderNo", "SW0004").get("workerId").getAsInt());
        // The row is found by its index in orders, which follows adapter positions, so
        // getItemAtPosition returns that order's bean.
        assertEquals("待上门", ((PlanBean.DataListBean) service.getItemAtPosition(orders(service).indexOf("SW0004"))).getWorkOrderStateName());
    }

    /** J2: the search of the 安检 list by steel number; a number that matches nothing says so. */
    @Test
    public void searchFindsOrdersBySteelNumber() {
        openModule("安检");
        home.findViewById(R.id.tvSearch).performClick();
        SearchOrderActivity search = host.runUntil(SearchOrderActivity.class);
        EditText keyword = search.findViewById(R.id.etSearch);
        // G999 matches nothing, so the test waits for the 无数据 toast instead of reading the list.
        keyword.setText("G999");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.await(() -> "无数据".equals(ShadowToast.getTextOfLatestToast()) ? true : null);

        keyword.setText("G101");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.settle();
        // The results list holds the same PlanBean rows as home, so orders can name them.
        List<String> found = orders(search.findViewById(R.id.llSearchItem));
        assertTrue(found.toString(), found.containsAll(Arrays.asList("SC0011", "SC0012")) && !found.contains("SC0013"));
    }

    /** J3: the grab pool tab, shown in 安检, lists the enterprise's grab tasks with what is left to take. */
    @Test
    public void grabPoolListsTheGrabTasks() {
        openModule("安检");
        // The pool tab shows only once the module is open, so it is awaited before the click.
        host.await(() -> home.findViewById(R.id.rbSinglePool).isShown() ? true : null);
        home.findViewById(R.id.rbSinglePool).performClick();
        ListView pool = list(page(SinglePoolFrag.class), R.id.lvSinglePool);
        host.settle();
        // Rows are matched by the taskNo of their SecurityCheckTaskRespVO; T1003 must show its
        // name and 3 in tvUnplannedCout.
        View peace = host.row(pool, item -> "T1003".equals(((SecurityCheckTaskRespVO) item).taskNo));
        assertTrue(AppHost.find(peace, "和平花园抢单安检") != null);
        assertEquals("3", ((TextView) peace.findViewById(R.id.tvUnplannedCout)).getText().toString());
        assertTrue(AppHost.find(host.row(pool, item -> "T1004".equals(((SecurityCheckTaskRespVO) item).taskNo)), "幸福小区抢单安检") != null);
    }

    /** J23: the messages tab lists the worker's messages, newest first; opening an unread one marks it read. */
    @Test
    public void messagesListAndMarkRead() {
        logIn("13800000001", "abc123");
        host.await(() -> home.findViewById(R.id.rbNews).isShown() ? true : null);
        home.findViewById(R.id.rbNews).performClick();
        ListView messages = list(page(NewsFrag.class), R.id.lvPlanned);
        host.settle();
        // Collects message ids in adapter order for the check below: 9002 before 9001 before 9003,
        // with 9004 absent.
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < rows(messages); i++) {
            ids.add(((MessagesBean.DataListBean) messages.getItemAtPosition(i)).getMessageId());
        }
        assertTrue(ids.toString(), ids.indexOf("9002") >= 0 && ids.indexOf("9002") < ids.indexOf("9001") && ids.indexOf("9001") < ids.indexOf("9003")
                && !ids.contains("9004"));
        Predicate<Object> reminder = item -> "9002".equals(((MessagesBean.DataListBean) item).getMessageId());
        View row = host.row(messages, reminder);
        assertEquals("工单提醒", ((TextView) row.findViewById(R.id.tvNewsitle)).getText().toString());
        // tvNewsFlag marks the message unread and is VISIBLE before the row is opened.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tvNewsFlag).getVisibility());

        // Opening the row must set messageReadFlag to 1 on the server; the row is then looked up
        // again rather than reusing the old view, and its flag must be INVISIBLE.
        row.findViewById(R.id.ll).performClick();
        host.settle();
        assertEquals(1, host.server.state.find("messages", "messageId", "9002").get("messageReadFlag").getAsInt());
        assertEquals(View.INVISIBLE, host.row(messages, reminder).findViewById(R.id.tvNewsFlag).getVisibility());
    }

    private <T> T page(Class<T> type) {
        // Passes host.await a lambda that returns the first fragment of the type among home's
        // fragments, or null while none exists yet.
        return host.await(() -> {
            for (Object fragment : home.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment)) {
                    return type.cast(fragment);
                }
            }
            return null;
        });
    }

    /** Logs in as 13800000001 and opens the module from the grid: its list, loaded. */
    private ListView openModule(String module) {
        // Every module opened from the grid goes through this account; tests for other accounts
        // log in themselves.
        logIn("13800000001", "abc123");
        host.settle();
        host.clickText(home.findViewById(R.id.grid_material_manager), module);
        host.settle();
        return home.findViewById(R.id.lvPlan);
    }

    /** The home's page of the module, once its list shows. */
    private MultitaskingFrag modulePage(String module) {
        // A page qualifies only when its list has at least one row (rows is -1 without a view or
        // adapter) and the module name in its serialized EnterpriseBuyFunctionsBean argument
        // MultitaskingFragData matches.
        for (Object fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MultitaskingFrag && rows(list(fragment, R.id.lvMultitasking)) > 0 && module.equals(((EnterpriseBuyFunctionsBean)
                    ((MultitaskingFrag) fragment).getArguments().getSerializable("MultitaskingFragData")).getModuleName())) {
                return (MultitaskingFrag) fragment;
            }
        }
        return null;
    }

    /** The numbers of the orders that the list holds, in order. */
    /** Taps the button of the order's row as a user does, a second after the last tap: the list takes quicker taps for a double tap. */
    private void tap(ListView list, String number, int button) {
        // Advances the host by 1000 ms before the tap.
        host.run(1000);
        host.row(list, order(number)).findViewById(button).performClick();
    }

    /** The service order that the screen was opened with. */
    private static String workOrder(android.app.Activity screen) {
        // For this screen the workOrderNo extra holds a serialized PlanBean row, not a string, and
        // the order number is read from it.
        return ((PlanBean.DataListBean) screen.getIntent().getSerializableExtra("workOrderNo")).getWorkOrderNo();
    }

    /** Closes the screen on top, back to home, and waits for home's list to reload. */
    private void back() {
        // Finishes whatever activity is on top, without checking which one it is.
        host.top().finish();
        host.runUntil(HomeActivity.class);
        host.settle();
    }

    /**
     * Names each row in adapter order up to rows(list), so a footer is never read as an order; a
     * row with a task detail number is named by it, any other by its work order number.
     */
    private static List<String> orders(ListView list) {
        List<String> orders = new ArrayList<>();
        for (int i = 0; i < rows(list); i++) {
            PlanBean.DataListBean row = (PlanBean.DataListBean) list.getItemAtPosition(i);
            orders.add(row.getTaskDetailNo() != null ? row.getTaskDetailNo() : row.getWorkOrderNo());
        }
        return orders;
    }

    /**
     * Matches a row by either number, as orders names it, and rejects items that are not PlanBean
     * rows.
     */
    private static Predicate<Object> order(String number) {
        return item -> item instanceof PlanBean.DataListBean && (number.equals(((PlanBean.DataListBean) item).getTaskDetailNo())
                || number.equals(((PlanBean.DataListBean) item).getWorkOrderNo()));
    }

    private static ListView list(Object fragment, int id) {
        // Returns null while the fragment has no view yet.
        View view = ((android.support.v4.app.Fragment) fragment).getView();
        return view == null ? null : view.findViewById(id);
    }

    private static int rows(ListView list) {
        // The adapter count minus footers, or -1 when the list or its adapter is missing, so loops
        // from 0 take no steps and checks for more than 0 fail.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getCount() - list.getFooterViewsCount();
    }

}
