package com.pridezo.worker.plan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pridezo.worker.AppHost;
import com.pridezo.worker.AppTestRunner;
import com.pridezo.worker.R;
import com.pridezo.worker.ui.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The home work list (J1), its search (J2), the grab pool (J3) and the messages (J23). */
@RunWith(AppTestRunner.class)
public class WorkListTest {

    private AppHost host;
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
    public void stop() {
        host.stop();
    }

    /** 安检 from the module grid: today's page of 10, the next appended, a date and an address narrow it, a row starts. */
    @Test
    public void homeListPagesAndFilters() {
        logIn("13800000001", "abc123");
        ListView list = host.await(() -> rows(home.findViewById(R.id.lvPlan)) >= 0 ? home.findViewById(R.id.lvPlan) : null);
        host.clickText(home.findViewById(R.id.grid_material_manager), "安检");
        awaitRows(list, 10);
        list.setSelection(rows(list) - 1);
        awaitRows(list, 12);

        home.findViewById(R.id.llDate).performClick();
        host.clickText(host.popup(), "明天");
        awaitRows(list, 2);
        assertEquals("明天", ((TextView) home.findViewById(R.id.tvDate)).getText().toString());

        home.findViewById(R.id.llAddress).performClick();
        View addresses = host.popup();
        host.clickText(addresses, "和平花园");
        host.clickText(addresses.findViewById(R.id.gvStoriedBuilding), "5");
        addresses.findViewById(R.id.tvConfirm).performClick();
        awaitRows(list, 1);

        host.clickText(list, "开始服务");
        host.confirm();
        SecurityCheckOrderActivity order = host.runUntil(SecurityCheckOrderActivity.class);
        assertEquals("SC0014", order.getIntent().getExtras().getString("taskDetailNo"));
        assertEquals(1, host.server.state.find("workOrders", "orderNo", "SC0014").get("state").getAsInt());
    }

    /** A single-module account (抄表) opens straight into its list of today. */
    @Test
    public void singleModuleOpensItsList() {
        logIn("13800000003", "abc789");
        ListView list = host.await(() -> home.findViewById(R.id.lvPlan));
        awaitRows(list, 2);
        assertEquals("抄表", ((TextView) home.findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(AppHost.find(list, "吴刚") != null && AppHost.find(list, "郑爽") != null);
    }

    /** The module pages of a multi-module account: each lists its own orders of today; a service order is grabbed. */
    @Test
    public void modulePagesListTheirOrders() {
        logIn("13800000001", "abc123");
        List<MultitaskingFrag> pages = host.await(() -> {
            List<MultitaskingFrag> found = new ArrayList<>();
            for (Object fragment : home.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof MultitaskingFrag && rows(list((MultitaskingFrag) fragment, R.id.lvMultitasking)) > 0) {
                    found.add((MultitaskingFrag) fragment);
                }
            }
            return found.size() == 3 ? found : null;
        });
        ListView service = list(pages.get(2), R.id.lvMultitasking);
        awaitRows(list(pages.get(0), R.id.lvMultitasking), 10);
        awaitRows(list(pages.get(1), R.id.lvMultitasking), 3);
        awaitRows(service, 4);

        host.clickText(home.findViewById(R.id.stl), "今日上门工单");
        service.setSelection(3);
        host.clickText(service, "抢单");
        host.confirm();
        host.await(() -> rows(service) == 4 && AppHost.find(service, "待接单") == null ? true : null);
        assertEquals(2001, host.server.state.find("workOrders", "orderNo", "SW0004").get("workerId").getAsInt());
    }

    /** J2: the search of the 安检 list by steel number; a number that matches nothing says so. */
    @Test
    public void searchFindsOrdersBySteelNumber() {
        logIn("13800000001", "abc123");
        host.clickText(home.findViewById(R.id.grid_material_manager), "安检");
        home.findViewById(R.id.tvSearch).performClick();
        SearchOrderActivity search = host.runUntil(SearchOrderActivity.class);
        EditText keyword = search.findViewById(R.id.etSearch);
        keyword.setText("G999");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.await(() -> "无数据".equals(ShadowToast.getTextOfLatestToast()) ? true : null);

        keyword.setText("G101");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView found = search.findViewById(R.id.llSearchItem);
        awaitRows(found, 2);
        assertTrue(AppHost.find(found, "孙敏") != null && AppHost.find(found, "周杰") != null);
    }

    /** J3: the grab pool tab, shown in 安检, lists the enterprise's grab tasks with what is left to take. */
    @Test
    public void grabPoolListsTheGrabTasks() {
        logIn("13800000001", "abc123");
        host.clickText(home.findViewById(R.id.grid_material_manager), "安检");
        host.await(() -> home.findViewById(R.id.rbSinglePool).isShown() ? true : null);
        home.findViewById(R.id.rbSinglePool).performClick();
        ListView pool = list(page(SinglePoolFrag.class), R.id.lvSinglePool);
        awaitRows(pool, 2);
        assertTrue(AppHost.find(pool, "和平花园抢单安检") != null && AppHost.find(pool, "幸福小区抢单安检") != null);
    }

    /** J23: the messages tab lists the worker's messages, newest first; opening an unread one marks it read. */
    @Test
    public void messagesListAndMarkRead() {
        logIn("13800000001", "abc123");
        host.await(() -> home.findViewById(R.id.rbNews).isShown() ? true : null);
        home.findViewById(R.id.rbNews).performClick();
        ListView messages = list(page(NewsFrag.class), R.id.lvPlanned);
        awaitRows(messages, 3);
        assertEquals("工单提醒", ((TextView) messages.getChildAt(0).findViewById(R.id.tvNewsitle)).getText().toString());
        assertEquals(View.VISIBLE, messages.getChildAt(0).findViewById(R.id.tvNewsFlag).getVisibility());

        messages.getChildAt(0).findViewById(R.id.ll).performClick();
        host.await(() -> host.server.state.find("messages", "messageId", "9002").get("messageReadFlag").getAsInt() == 1
                && messages.getChildAt(0).findViewById(R.id.tvNewsFlag).getVisibility() == View.INVISIBLE ? true : null);
    }

    private <T> T page(Class<T> type) {
        return host.await(() -> {
            for (Object fragment : home.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment)) {
                    return type.cast(fragment);
                }
            }
            return null;
        });
    }

    private static ListView list(Object fragment, int id) {
        View view = ((android.support.v4.app.Fragment) fragment).getView();
        return view == null ? null : view.findViewById(id);
    }

    private static int rows(ListView list) {
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    private void awaitRows(ListView list, int count) {
        try {
            host.await(() -> rows(list) == count ? true : null);
        } catch (AssertionError e) {
            throw new AssertionError(rows(list) + " rows, not " + count + "; " + e.getMessage());
        }
    }

}
