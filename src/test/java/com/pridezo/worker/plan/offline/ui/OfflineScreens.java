package com.pridezo.worker.plan.offline.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.pridezo.objectboxdb.DataManager;
import com.pridezo.utils.TakingPicturesUtil;
import com.pridezo.worker.AppHost;
import com.pridezo.worker.R;
import com.pridezo.worker.plan.offline.utils.BoxQueryUtil;
import com.pridezo.worker.plan.offline.utils.upload.UploadOrderUtil;
import com.pridezo.worker.task.offline.ui.DownloadTaskActivity;
import com.pridezo.worker.task.ui.TaskFrag;
import com.pridezo.worker.ui.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

/**
 * The screens of the offline security check (J24) and the upload of its results (J25), reached
 * from the task tab's 离线安检 as worker 13800000001, for the tests of both. The photo grids show
 * their files through ImageView.setImageURI, which decodes with ImageDecoder: that needs
 * Robolectric's native graphics, which the tests ask for.
 */
public abstract class OfflineScreens {

    AppHost host;
    HomeActivity home;

    @Before
    public void logIn() throws Exception {
        // The singletons held in these fields are dropped, so each test builds them again against
        // its own app and store.
        AppHost.forget(BoxQueryUtil.class, "boxQueryUtil");
        AppHost.forget(UploadOrderUtil.class, "uploadOrderUtil");
        host = new AppHost();
        // the offline photo folders are kept once per class loader, but each test has its own files dir
        String pictures = host.app.getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString();
        TakingPicturesUtil.SAVED_OFFLINE_IMAGE_DIR_PATH_TEMP = pictures + "/offline_image_temp/";
        TakingPicturesUtil.SAVED_OFFLINE_IMAGE_DIR_PATH = pictures + "/offline_image/";
        TakingPicturesUtil.SAVED_OFFLINE_IMAGE_HEADER_DIR_PATH = pictures + "/offline_image_header/";
        TakingPicturesUtil.SAVED_OFFLINE_EXAMPLES_IMAGE_DIR_PATH = pictures + "/offline_image_examples/";
        // The home screen is kept for download and the tests that go back to it.
        home = host.logIn("13800000001", "abc123");
    }

    @After
    public void stop() {
        host.stop();
    }

    /** Records that nobody was home at the household, with a photo. */
    void noVisit(OffLineTaskActivity offline, String address) throws Exception {
        ListView list = offline.findViewById(R.id.lvTaskExecuted);
        host.await(() -> row(list, address)).findViewById(R.id.tvVisitWorst).performClick();
        OffLinePlanNoVisitActivity visit = host.runUntil(OffLinePlanNoVisitActivity.class);
        GridView pictures = visit.findViewById(R.id.gvPictures);
        // The grid's first cell takes a photo. After one photo the grid holds two cells.
        host.await(() -> pictures.getChildAt(0)).findViewById(R.id.imgPicture).performClick();
        host.takePhoto(visit, TakingPicturesUtil.SAVED_OFFLINE_IMAGE_DIR_PATH_TEMP);
        host.await(() -> pictures.getCount() == 2 ? true : null);
        visit.findViewById(R.id.btnConfirm).performClick();
        // A household with a recorded no-visit leaves the task list.
        host.runUntil(OffLineTaskActivity.class, screen -> row(list, address) == null);
    }

    /** Refuses the check of the household: first without the outdoor check, which is refused, then after it. */
    void refuse(OffLineTaskActivity offline, String address) {
        ListView list = offline.findViewById(R.id.lvTaskExecuted);
        host.await(() -> row(list, address)).findViewById(R.id.tvRefusedCheck).performClick();
        OffLinePlanRefusedCheckActivity refuse = host.runUntil(OffLinePlanRefusedCheckActivity.class, screen -> AppHost.find(screen.getWindow().getDecorView(), "用户拒绝入户") != null);
        host.clickText(refuse.findViewById(R.id.lvRejectReason), "用户拒绝入户");
        refuse.findViewById(R.id.btnConfirm).performClick();
        // A refusal without the outdoor check is turned back by this dialog, and the row comes
        // back to the list.
        host.clickText(dialog("户外检查未填写"), "确定");

        host.runUntil(OffLineTaskActivity.class, screen -> row(list, address) != null);
        row(list, address).findViewById(R.id.tvOutdoorFlag).performClick();
        OffLineOutdoorInspectionActivity outdoor = host.runUntil(OffLineOutdoorInspectionActivity.class,
                screen -> AppHost.find(screen.getWindow().getDecorView(), "立管") != null);
        // Marking the standpipe secure is enough for the outdoor check here, since no meter
        // reading is asked for on this path.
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
    ListView uploadTab(OffLineTaskActivity offline, String address) {
        host.clickText(offline.findViewById(R.id.stlTask), "待上传");
        ListView uploads = offline.findViewById(R.id.lvUploadTask);
        // The tab fills its list after it is chosen, so it is ready only once the household's row
        // shows.
        host.await(() -> row(uploads, address));
        return uploads;
    }

    /** The shown dialog with the text. */
    View dialog(String text) {
        return host.await(() -> {
            // ShadowDialog also lists dialogs shown before and dismissed since, so only those
            // still showing are searched.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && AppHost.find(dialog.getWindow().getDecorView(), text) != null) {
                    return dialog.getWindow().getDecorView();
                }
            }
            return null;
        });
    }

    /** Whether the list with the id shows the text now. */
    static boolean shown(Activity screen, int list, String text) {
        View view = screen.findViewById(list);
        // A list that is not on the screen counts as not showing the text.
        return view != null && AppHost.find(view, text) != null;
    }

    /** Clicks a choice of the check item's row. */
    void item(Activity screen, String item, int choice) {
        ListView items = screen.findViewById(R.id.lvSecurityCheck);
        host.await(() -> row(items, item)).findViewById(choice).performClick();
        // The run lets the row's choice take effect before the next step.
        host.run(100);
    }

    /** Opens the task tab's 离线安检, downloads the details at the addresses, and comes back to the offline tasks. */
    OffLineTaskActivity download(String... addresses) {
        AdapterView<?> grid = home.findViewById(R.id.grid_material_manager);
        host.clickText(grid, "安检");
        home.findViewById(R.id.rbTask).performClick();
        // The task tab is used only once it shows the plan 冬季入户安检.
        host.runUntil(HomeActivity.class, activity -> AppHost.find(activity.getWindow().getDecorView(), "冬季入户安检") != null);
        page(TaskFrag.class).getView().findViewById(R.id.tvRight).performClick();
        OffLineTaskActivity offline = host.runUntil(OffLineTaskActivity.class, activity -> activity.findViewById(R.id.btnDownloadTask) != null);
        offline.findViewById(R.id.btnDownloadTask).performClick();
        DownloadTaskActivity screen = host.runUntil(DownloadTaskActivity.class, activity -> AppHost.find(activity.getWindow().getDecorView(), addresses[0]) != null);
        ListView details = screen.findViewById(R.id.lvDownloadTask);
        for (String address : addresses) {
            // ListView creates rows only for the items on screen, so the list is scrolled item by
            // item until the address shows or the end is reached.
            for (int i = 0; row(details, address) == null && i < details.getCount(); i++) {
                details.setSelection(i);
                host.run(40);
            }
            row(details, address).performClick();
        }
        screen.findViewById(R.id.tvDownloadTask).performClick();
        // the houses' master data comes after the details, in one transaction with their communities
        host.runUntil(DownloadTaskActivity.class, activity -> row(activity.findViewById(R.id.lvDownloadTask), addresses[0]) == null
                && DataManager.getInstance().houseEntityBox.count() == addresses.length);
        screen.findViewById(R.id.imgbtnBack).performClick();
        return host.runUntil(OffLineTaskActivity.class, activity -> row(activity.findViewById(R.id.lvTaskExecuted), addresses[0]) != null);
    }

    /**
     * Returns the first fragment of the home screen of the type, and fails the test if there is
     * none.
     */
    private <T> T page(Class<T> type) {
        for (Object fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The row of the list that shows a text starting with the text, or null. */
    static View row(ViewGroup list, String text) {
        // Only the rows laid out now are searched. Rows scrolled off the screen are not found.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (AppHost.find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
