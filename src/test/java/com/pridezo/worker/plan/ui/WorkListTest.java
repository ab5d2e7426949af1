package com.pridezo.worker.plan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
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
import java.util.function.Supplier;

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

    @Test
    public void searchFindsOrdersBySteelNumber() {
        logIn("13800000001", "abc123");
        clickText(home.findViewById(R.id.grid_material_manager), "安检");
        home.findViewById(R.id.tvSearch).performClick();
        SearchOrderActivity search = host.runUntil(SearchOrderActivity.class);
        EditText keyword = search.findViewById(R.id.etSearch);
        keyword.setText("G999");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> "无数据".equals(ShadowToast.getTextOfLatestToast()) ? true : null);

        keyword.setText("G101");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView found = search.findViewById(R.id.llSearchItem);
        awaitRows(found, 2);
        assertTrue(find(found, "孙敏") != null && find(found, "周杰") != null);
    }

    /** J3: the grab pool tab, shown in 安检, lists the enterprise's grab tasks with what is left to take. */
    @Test
    public void grabPoolListsTheGrabTasks() {
        logIn("13800000001", "abc123");
        clickText(home.findViewById(R.id.grid_material_manager), "安检");
        await(() -> home.findViewById(R.id.rbSinglePool).isShown() ? true : null);
        home.findViewById(R.id.rbSinglePool).performClick();
        ListView pool = list(page(SinglePoolFrag.class), R.id.lvSinglePool);
        awaitRows(pool, 2);
        assertTrue(find(pool, "和平花园抢单安检") != null && find(pool, "幸福小区抢单安检") != null);
    }

    /** J23: the messages tab lists the worker's messages, newest first; opening an unread one marks it read. */
    @Test
    public void messagesListAndMarkRead() {
        logIn("13800000001", "abc123");
        await(() -> home.findViewById(R.id.rbNews).isShown() ? true : null);
        home.findViewById(R.id.rbNews).performClick();
        ListView messages = list(page(NewsFrag.class), R.id.lvPlanned);
        awaitRows(messages, 3);
        assertEquals("工单提醒", ((TextView) messages.getChildAt(0).findViewById(R.id.tvNewsitle)).getText().toString());
        assertEquals(View.VISIBLE, messages.getChildAt(0).findViewById(R.id.tvNewsFlag).getVisibility());

        messages.getChildAt(0).findViewById(R.id.ll).performClick();
        await(() -> host.server.state.find("messages", "messageId", "9002").get("messageReadFlag").getAsInt() == 1
                && messages.getChildAt(0).findViewById(R.id.tvNewsFlag).getVisibility() == View.INVISIBLE ? true : null);
    }

    private void confirm() {
        host.confirm();
    }

    private <T> T page(Class<T> type) {
        return await(() -> {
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
            await(() -> rows(list) == count ? true : null);
        } catch (AssertionError e) {
            throw new AssertionError(rows(list) + " rows, not " + count + "; " + e.getMessage());
        }
    }

    private View popup() {
        return await(() -> shadowOf(host.app).getLatestPopupWindow() != null
                && shadowOf(host.app).getLatestPopupWindow().isShowing()
                ? shadowOf(host.app).getLatestPopupWindow().getContentView() : null);
    }

    private <T> T await(Supplier<T> test) {
        return host.await(test);
    }

    /** Clicks the shown view whose text starts with the text, or its nearest ancestor that takes clicks. */
    private void clickText(View root, String text) {
        View view = await(() -> find(root, text));
        while (!view.hasOnClickListeners() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        if (view.getParent() instanceof AdapterView && !view.hasOnClickListeners()) {
            AdapterView<?> grid = (AdapterView<?>) view.getParent();
            grid.performItemClick(view, grid.getPositionForView(view), 0);
        } else {
            view.performClick();
        }
        host.run(40);
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
