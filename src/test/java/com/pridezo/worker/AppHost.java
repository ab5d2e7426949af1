package com.pridezo.worker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.GridView;
import android.widget.TextView;

import android.support.v4.content.FileProvider;

import com.pridezo.network.rxrequest.RequestManager;
import com.pridezo.worker.plan.bean.PlanBean;
import com.pridezo.worker.ui.HomeActivity;
import com.pridezo.worker.ui.LoginActivity;
import com.pridezo.utils.TakingPicturesUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.Supplier;

import server.StubServer;

/**
 * The app's host under Robolectric, as a phone runs it: the server stand-in on this machine with
 * worker.api.url pointing at it; the permissions that the app asks for allowed and a location
 * known and the SD card mounted; the manifest's launcher activity started; each activity that the
 * app starts created, the one below paused, a finished one destroyed; the main looper and its clock
 * kept running with real time.
 */
public class AppHost {

    private static final long STEP = 20;

    public final StubServer server;
    public final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Set<ActivityController<? extends Activity>> stopped = new HashSet<>();
    /** The intents that the app sent to other apps (the camera), in order; the test answers them. */
    public final List<Intent> outside = new ArrayList<>();
    /** Called with each activity that the host has created. */
    public Consumer<Activity> onShown = activity -> {
    };

    public AppHost() throws Exception {
        server = StubServer.start();
        System.setProperty(RequestManager.API_URL, server.url());
        // the user allows what the app asks for, and the phone knows where it is
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.2741);
        here.setLongitude(120.1551);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the photo folder and the FileProvider's roots are kept once per class loader, but each
        // test has its own files dir
        TakingPicturesUtil.SAVED_IMAGE_DIR_PATH = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/online_image/";
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Starts the app as its launcher icon does. */
    public void launch() {
        app.startActivity(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Starts the app and logs in with the password, as the user does, until the home screen shows. */
    public HomeActivity logIn(String mobile, String password) {
        launch();
        LoginActivity login = runUntil(LoginActivity.class);
        login.findViewById(R.id.tvChangeLogin).performClick();
        ((EditText) login.findViewById(R.id.edUserName)).setText(mobile);
        ((EditText) login.findViewById(R.id.edUserPaw)).setText(password);
        ((CheckBox) login.findViewById(R.id.cbTip)).setChecked(true);
        login.findViewById(R.id.btnLogin).performClick();
        return runUntil(HomeActivity.class);
    }

    /**
     * Lets the app run until the shown activity passes the test, for at most ten seconds after the
     * last activity was created.
     */
    public <T extends Activity> T runUntil(Class<T> screen, Predicate<T> test) {
        long end = 0;
        while (end == 0 || System.nanoTime() < end) {
            if (step() || end == 0) {
                end = System.nanoTime() + 10_000_000_000L;
            }
            if (screen.isInstance(top()) && test.test(screen.cast(top()))) {
                return screen.cast(top());
            }
        }
        throw new AssertionError("no " + screen.getSimpleName() + " as awaited; shown: " + top());
    }

    public <T extends Activity> T runUntil(Class<T> screen) {
        return runUntil(screen, activity -> true);
    }

    /** Lets the app run for the given time. */
    public void run(long millis) {
        for (long i = 0; i < millis / STEP; i++) {
            step();
        }
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The user leaves the app and comes back to it. */
    public void reopen() {
        stack.get(stack.size() - 1).pause().stop().restart().resume();
    }

    /** Runs the main looper for a step, and starts the activities that the app starts: true if any. */
    private boolean step() {
        try {
            Thread.sleep(STEP);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP));
        Intent intent;
        boolean started = false;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (intent.getComponent() == null) {
                outside.add(intent);
                continue;
            }
            started = true;
            if (!stack.isEmpty()) {
                stop(stack.get(stack.size() - 1));
            }
            try {
                stack.add(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class), intent).setup());
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            onShown.accept(top());
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            if (controller.get().isFinishing()) {
                boolean shown = !stopped.contains(controller);
                stop(controller);
                controller.destroy();
                stack.remove(i);
                stopped.remove(controller);
                if (shown && !stack.isEmpty() && stopped.remove(stack.get(stack.size() - 1))) {
                    stack.get(stack.size() - 1).restart().resume();
                }
            }
        }
        reportTask();
        return started;
    }

    /** Reports the app's task with its activities, as a phone does: the bottom one and the top one. */
    private void reportTask() {
        List<ActivityManager.RunningTaskInfo> tasks = new ArrayList<>();
        if (!stack.isEmpty()) {
            ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
            task.baseActivity = stack.get(0).get().getComponentName();
            task.topActivity = top().getComponentName();
            task.numActivities = stack.size();
            tasks.add(task);
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(tasks);
    }

    private void stop(ActivityController<? extends Activity> controller) {
        if (stopped.add(controller)) {
            controller.pause().stop();
        }
    }

    /** Stops the server and ends the activities. */
    public void stop() {
        for (ActivityController<? extends Activity> controller : new ArrayList<>(stack)) {
            controller.get().finish();
        }
        step();
        System.clearProperty(RequestManager.API_URL);
        server.stop();
    }

    /** Lets the app run until the test gives a result, for at most ten seconds. */
    public <T> T await(Supplier<T> test) {
        for (int i = 0; i < 500; i++) {
            T result = test.get();
            if (result != null) {
                return result;
            }
            run(20);
        }
        throw new AssertionError("not shown in time: " + texts(top().getWindow()));
    }

    /** Confirms the dialog that asks. */
    public void confirm() {
        await(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.findViewById(R.id.tvConfirm) != null) {
                    return dialog.<View>findViewById(R.id.tvConfirm);
                }
            }
            return null;
        }).performClick();
    }

    /** The content of the popup window that is showing. */
    public View popup() {
        return await(() -> shadowOf(app).getLatestPopupWindow() != null
                && shadowOf(app).getLatestPopupWindow().isShowing()
                ? shadowOf(app).getLatestPopupWindow().getContentView() : null);
    }

    /** Clicks the shown view whose text starts with the text, or its nearest ancestor that takes clicks. */
    public void clickText(View root, String text) {
        afterLastTap();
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
        run(40);
    }

    /** The shown text view whose text starts with the text, or null. */
    public static View find(View view, String text) {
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

    /** The texts that a window shows: its visible text views, an empty edit text by its hint. */
    public static List<String> texts(Window window) {
        List<String> texts = new ArrayList<>();
        collect(window.getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof EditText && ((EditText) view).getText().length() == 0) {
            texts.add("[" + ((EditText) view).getHint() + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * A new start of the app has no call in flight and no tap remembered: the earlier test's
     * unanswered calls are dropped, and its last tap (kept by the double-tap guard in the clock
     * that each test starts again) is forgotten.
     */
    private final boolean freshStart = startFresh();

    private static boolean startFresh() {
        calls().values().forEach(io.reactivex.disposables.CompositeDisposable::dispose);
        calls().clear();
        try {
            lastTap().setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return true;
    }

    /** The time of the last tap that the app's double-tap guard (NoMoreCallBackUtill) took. */
    private static Field lastTap() throws ReflectiveOperationException {
        Field lastTap = com.pridezo.utils.NoMoreCallBackUtill.class.getDeclaredField("lastTime");
        lastTap.setAccessible(true);
        return lastTap;
    }

    /** RequestManager's calls in flight by tag; a call leaves when its answer has reached its listener. */
    @SuppressWarnings("unchecked")
    private static Map<String, io.reactivex.disposables.CompositeDisposable> calls() {
        try {
            Field calls = RequestManager.class.getDeclaredField("calls");
            calls.setAccessible(true);
            return (Map<String, io.reactivex.disposables.CompositeDisposable>) calls.get(RequestManager.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Lets the app run until no call to the server is in flight and the main looper has nothing
     * due: what the last action loaded has reached its screen and is laid out.
     */
    public void settle() {
        await(() -> calls().values().stream().mapToInt(io.reactivex.disposables.CompositeDisposable::size).sum() == 0
                && shadowOf(Looper.getMainLooper()).isIdle() ? true : null);
        afterLastTap();
    }

    /** Lets a second pass after the last tap that the app's double-tap guard took, as a user's next tap does. */
    private void afterLastTap() {
        try {
            long wait = lastTap().getLong(null) + 1000 - System.currentTimeMillis();
            if (wait > 0) {
                run(wait);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A pull released past the header: the layout tells its handler to refresh. The layout's own
     * scroll re-posts itself at once, which a paused looper never gets past, so the test hands the
     * pull to the handler as the release does.
     */
    public static void pull(PtrFrameLayout layout) throws Exception {
        Field handler = PtrFrameLayout.class.getDeclaredField("mPtrHandler");
        handler.setAccessible(true);
        ((PtrHandler) handler.get(layout)).onRefreshBegin(layout);
    }

    /** The list's row of the first item that passes the test, scrolled into view and laid out; null if none. */
    public View row(android.widget.ListView list, Predicate<Object> item) {
        for (int i = 0; i < list.getCount(); i++) {
            if (item.test(list.getItemAtPosition(i))) {
                list.setSelection(i);
                run(40);
                return list.getChildAt(i - list.getFirstVisiblePosition());
            }
        }
        return null;
    }

    /** The work list's row of the order (a security check or a meter reading), scrolled into view, or null. */
    public View orderRow(ListView list, String orderNo) {
        return row(list, item -> item instanceof PlanBean.DataListBean && orderNo.equals(((PlanBean.DataListBean) item).getTaskDetailNo()));
    }

    /** Answers the camera with a picture written to the file that the app handed it. */
    public void takePhoto(Activity screen) throws Exception {
        takePhoto(screen, TakingPicturesUtil.SAVED_IMAGE_DIR_PATH);
    }

    /** Takes a photo with the add cell (the last) of the row's picture grid; the camera writes it into the folder. */
    public void photo(Activity screen, View row, String folder) throws Exception {
        GridView pictures = row.findViewById(R.id.gvPictures);
        int count = pictures.getCount();
        await(() -> pictures.getChildAt(count - 1)).findViewById(R.id.imgPicture).performClick();
        takePhoto(screen, folder);
        await(() -> pictures.getCount() > count || ((GridView) row.findViewById(R.id.gvPictures)).getCount() > count ? true : null);
    }

    /** Answers the camera with a picture written into the folder, under the name of the file that the app handed it. */
    public void takePhoto(Activity screen, String folder) throws Exception {
        Intent camera = await(() -> outside.isEmpty() ? null : outside.remove(0));
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        try (OutputStream out = new FileOutputStream(new File(folder, output.getLastPathSegment()))) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        run(40);
    }

    /** Picks the community and its building in the address filter that the button opens, and waits for the list it narrows. */
    public void pickAddress(View button, String community, String building) {
        button.performClick();
        View addresses = popup();
        clickText(addresses, community);
        clickText(addresses.findViewById(R.id.gvStoriedBuilding), building);
        addresses.findViewById(R.id.tvConfirm).performClick();
        settle();
    }

    /**
     * Ends the home screen's repeating jobs (HomePresenter's executor, which the app shuts down only
     * when the home screen is destroyed), as the end of the app's process would: in one test JVM
     * they outlive the test and call the next test's server before its login, which sends that
     * test back to the login screen.
     */
    public void endRepeatingJobs() throws ReflectiveOperationException {
        for (ActivityController<? extends Activity> controller : stack) {
            if (controller.get() instanceof HomeActivity) {
                Field presenter = HomeActivity.class.getDeclaredField("presenter");
                presenter.setAccessible(true);
                ((com.pridezo.worker.presenter.HomePresenter) presenter.get(controller.get())).unSubscribe();
            }
        }
    }

    /**
     * Drops the app's singleton kept in the static field: the offline ones keep the boxes of the
     * store they first met, and each test's app has its own store, so they start again as they
     * would in a new process.
     */
    public static void forget(Class<?> singleton, String field) throws Exception {
        Field instance = singleton.getDeclaredField(field);
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
