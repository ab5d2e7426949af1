/*
 * Robolectric tests that drive the security-check jobs from the home work list, tapping real views
 * and then reading the fake server's stored work orders to confirm what the app sent. Each test
 * gets a fresh AppHost and a logged-in HomeActivity from logIn, and stop tears the host down
 * afterwards. The helpers at the end open an order's row, pick choices on check items, submit a
 * result and look up server records. Most waits pass host.await a lambda that returns null until
 * its condition holds.
 */
package com.pridezo.worker.plan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pridezo.utils.TakingPicturesUtil;
import com.pridezo.worker.AppHost;
import com.pridezo.worker.AppTestRunner;
import com.pridezo.worker.R;
import com.pridezo.worker.ui.HomeActivity;
import com.pridezo.worker.ui.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** The online security check (J4-J8), reached from the home work list's 安检 rows. */
@RunWith(AppTestRunner.class)
public class SecurityCheckJobsTest {

    /**
     * Created anew for each test in logIn; every screen lookup, wait and server read goes through
     * it.
     */
    private AppHost host;
    /**
     * The home screen reached after login; startOrder and the list assertions read its lvPlan
     * rows.
     */
    private HomeActivity home;

    @Before
    public void logIn() throws Exception {
        host = new AppHost();
        host.launch();
        LoginActivity login = host.runUntil(LoginActivity.class);
        login.findViewById(R.id.tvChangeLogin).performClick();
        ((EditText) login.findViewById(R.id.edUserName)).setText("13800000001");
        ((EditText) login.findViewById(R.id.edUserPaw)).setText("abc123");
        ((CheckBox) login.findViewById(R.id.cbTip)).setChecked(true);
        // Login is pressed only after both fields are filled and cbTip is ticked.
        login.findViewById(R.id.btnLogin).performClick();
        home = host.runUntil(HomeActivity.class);
    }

    @After
    public void stop() throws Exception {
        // Repeating jobs are ended first, then the host is stopped.
        host.endRepeatingJobs();
        host.stop();
    }

    /** J4: check items, a cylinder number and the result are recorded; a submit without a result, then with items left unchecked, is refused first. */
    @Test
    public void fillInAndSubmitTheCheck() throws Exception {
        SecurityCheckOrderActivity order = startService("SC0001");
        order.findViewById(R.id.btnConfirm).performClick();
        // The first confirm has no result chosen yet, so it is refused at once with a toast.
        assertEquals("请选择检查结果", ShadowToast.getTextOfLatestToast());
        submit(order);
        // The second submit has a result but no items checked; the toast comes after the confirm
        // dialog, so it is polled for.
        host.await(() -> "请完成全部安检项".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        // The refused submit must leave no resultState on the server order.
        assertTrue(!order("SC0001").has("resultState"));

        check(order, "燃气表", R.id.rlSecurity);
        check(order, "灶具连接管", R.id.rlHiddenDanger);
        // Item 0 marked safe stores checkStatus 1 and item 1 marked as a hidden danger stores 2;
        // status returns -1 while the order has no items, which keeps the wait going.
        host.await(() -> status("SC0001", 0) == 1 && status("SC0001", 1) == 2 ? true : null);
        check(order, "灶具连接管", R.id.rlHiddenDangerDanger);
        PlanHiddenContentActivity dangers = shown(PlanHiddenContentActivity.class);
        View danger = host.await(() -> row(dangers.findViewById(R.id.lvHiddenContent), "胶管老化"));
        danger.findViewById(R.id.rlClick).performClick();
        dangers.findViewById(R.id.btnConfirm).performClick();
        // Confirming a picked danger without a photo is refused.
        assertEquals("请针对隐患内容进行拍照", ShadowToast.getTextOfLatestToast());
        host.photo(dangers, row(dangers.findViewById(R.id.lvHiddenContent), "胶管老化"), TakingPicturesUtil.SAVED_IMAGE_DIR_PATH);
        dangers.findViewById(R.id.btnConfirm).performClick();
        SecurityCheckOrderActivity shown = order;
        // The danger is confirmed once its row appears in the order's hidden-danger list.
        host.await(() -> row(shown.findViewById(R.id.lvHiddenDangerList), "胶管老化"));

        check(order, "燃气表", R.id.rlSecurityPosition);
        PlanPicturesKeyLocationsActivity positions = shown(PlanPicturesKeyLocationsActivity.class);
        // The key-location photo is taken on the row whose text asks for the meter number and
        // reading.
        host.photo(positions, host.await(() -> row(positions.findViewById(R.id.lvKeyLocations), "拍清表号和读数")), TakingPicturesUtil.SAVED_IMAGE_DIR_PATH);
        positions.findViewById(R.id.btnConfirm).performClick();
        // The cylinder number is typed only after the key-locations screen has closed.
        host.await(() -> positions.isFinishing() ? true : null);
        ((TextView) order.findViewById(R.id.tvCylinderNo)).setText("GP0001");
        order.findViewById(R.id.tvCylinderAdd).performClick();
        host.await(() -> AppHost.find(shown.findViewById(R.id.llCylinderInfo), "GP0001"));
        submit(order);

        // The signature screen opens only after a submit that passes every check above.
        host.runUntil(UserSignatureActivity.class);
        JsonObject saved = order("SC0001");
        assertEquals(1, saved.get("resultState").getAsInt());
        assertTrue(saved.has("stored"));
        // The cylinders field is compared as JSON text, so exactly one number, GP0001, must be
        // stored.
        assertEquals("[\"GP0001\"]", saved.get("cylinders").toString());
        JsonObject meter = saved.getAsJsonArray("items").get(0).getAsJsonObject();
        // The single key-location photo is stored under key "21" of the meter item's photos.
        assertEquals(1, meter.getAsJsonObject("photos").getAsJsonArray("21").size());
        JsonObject hose = saved.getAsJsonArray("items").get(1).getAsJsonObject();
        assertEquals(1, hose.getAsJsonArray("dangers").get(0).getAsJsonObject().getAsJsonArray("imageInfo").size());
    }

    /** J5: the household's stoves are listed; one is added with a brand and model chosen from the server's lists. */
    @Test
    public void addAGasAppliance() {
        SecurityCheckOrderActivity order = startService("SC0002");
        order.findViewById(R.id.rlStove).performClick();
        PlanDeviceInfoActivity devices = shown(PlanDeviceInfoActivity.class);
        ListView list = devices.findViewById(R.id.lvDeviceInfo);
        // The household starts with two stoves; after the add the count must reach three.
        host.await(() -> list.getCount() == 2 ? true : null);
        devices.findViewById(R.id.btnNew).performClick();
        PlanAddDeviceActivity add = shown(PlanAddDeviceActivity.class);
        add.findViewById(R.id.btnConfirm).performClick();
        assertEquals("请选择启动日期", ShadowToast.getTextOfLatestToast());

        // The date row is awaited because the form's content is only in place once loaded; the
        // wheel's OK button accepts the date it shows.
        host.await(() -> add.<View>findViewById(R.id.rlEffectiveDate)).performClick();
        host.popup().findViewById(R.id.okwheelbutton).performClick();
        add.findViewById(R.id.rbDesktop).performClick();
        add.findViewById(R.id.edBrand).performClick();
        BrandChoiceActivity brand = shown(BrandChoiceActivity.class);
        host.clickText(brand.getWindow().getDecorView(), "老板");
        // back delivers the chosen brand to the add form; without it edBrand would stay empty.
        back(brand, add);
        assertEquals("老板", ((TextView) add.findViewById(R.id.edBrand)).getText().toString());
        add.findViewById(R.id.edModel).performClick();
        // The model is chosen on a second BrandChoiceActivity, started from edModel.
        brand = shown(BrandChoiceActivity.class);
        host.clickText(brand.getWindow().getDecorView(), "JZT-7B13");
        back(brand, add);
        add.findViewById(R.id.btnConfirm).performClick();
        back(add, devices);
        host.await(() -> list.getCount() == 3 ? true : null);
        // The new device is looked up on the server by deviceId 7003; brand, model and deviceCode
        // are joined with spaces so one assertion covers all three.
        JsonObject added = host.server.state.find("devices", "deviceId", 7003);
        assertEquals("老板 JZT-7B13 cooker", added.get("brand").getAsString() + " " + added.get("model").getAsString() + " " + added.get("deviceCode").getAsString());
    }

    /** J6: the outdoor check from the row's button: its item, refreshed, is checked and the check committed. */
    @Test
    public void outdoorInspection() throws Exception {
        startOrder("SC0008", R.id.tvOutdoorFlag);
        // The predicate keeps waiting until the item text is on screen, i.e. the items have
        // loaded.
        OutdoorInspectionActivity outdoor = host.runUntil(OutdoorInspectionActivity.class, screen -> AppHost.find(screen.getWindow().getDecorView(), "户外立管") != null);
        // a pull to refresh shows the items as the server now has them
        order("SC0008").getAsJsonArray("items").get(2).getAsJsonObject().addProperty("itemName", "户外立管及阀门");
        // The refresh must show the renamed item, proving the list is reloaded from the server
        // rather than kept.
        AppHost.pull(outdoor.findViewById(R.id.pcflSecurityCheckOrder));
        host.await(() -> AppHost.find(outdoor.getWindow().getDecorView(), "户外立管及阀门"));
        outdoor.findViewById(R.id.btnConfirm).performClick();
        // Confirming with the outdoor item unchecked is refused; the toast is polled because it
        // may come late.
        assertEquals("请完成户外检查项", host.await(() -> ShadowToast.getTextOfLatestToast()));
        check(outdoor, "户外立管", R.id.rlSecurity);
        // Index 2 is the item renamed above; marking it safe stores checkStatus 1.
        host.await(() -> status("SC0008", 2) == 1 ? true : null);
        outdoor.findViewById(R.id.btnConfirm).performClick();
        host.await(() -> outdoor.isFinishing() ? true : null);
        assertTrue(order("SC0008").has("outdoorDone"));
    }

    /** J7: refusing needs the outdoor check first (the server answers false); after it, the refused order leaves the list. */
    @Test
    public void refuseTheCheck() {
        startOrder("SC0008", R.id.tvRefusedCheck);
        PlanRefusedCheckActivity refuse = refuse();
        refuse.findViewById(R.id.btnConfirm).performClick();
        assertEquals("请选择拒检原因", ShadowToast.getTextOfLatestToast());
        host.clickText(refuse.findViewById(R.id.lvRejectReason), "用户不配合");
        refuse.findViewById(R.id.btnConfirm).performClick();
        // Without outdoorDone the refusal is answered with a dialog naming the missing outdoor
        // check, and the order's state stays 0.
        host.await(() -> AppHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "户外检查未填写") != null ? true : null);
        assertEquals(0, order("SC0008").get("state").getAsInt());

        // outdoorDone is set on the server record directly, and the list is settled and given a
        // second before its row is tapped again.
        order("SC0008").addProperty("outdoorDone", true);
        host.settle();
        host.run(1000);
        host.orderRow(home.findViewById(R.id.lvPlan), "SC0008").findViewById(R.id.tvRefusedCheck).performClick();
        refuse = refuse();
        host.clickText(refuse.findViewById(R.id.lvRejectReason), "用户不配合");
        refuse.findViewById(R.id.btnConfirm).performClick();
        // A copy is needed because refuse is reassigned above, and the lambda may only capture an
        // effectively final variable.
        PlanRefusedCheckActivity done = refuse;
        host.await(() -> done.isFinishing() ? true : null);
        assertEquals("用户不配合", order("SC0008").get("rejectReason").getAsString());
        // Once refused, the order's row disappears from the home list.
        host.await(() -> host.orderRow(home.findViewById(R.id.lvPlan), "SC0008") == null ? true : null);
    }

    /** J7: nobody home needs a photo; with one, the order is marked 到访不遇 once more and stays on the list. */
    @Test
    public void recordThatNobodyWasHome() throws Exception {
        startOrder("SC0003", R.id.tvVisitWorst);
        PlanNoVisitActivity visit = shown(PlanNoVisitActivity.class);
        visit.findViewById(R.id.btnConfirm).performClick();
        assertEquals("请拍摄到访不遇照片", host.await(() -> ShadowToast.getTextOfLatestToast()));
        ((GridView) visit.findViewById(R.id.gvPictures)).getChildAt(0).findViewById(R.id.imgPicture).performClick();
        host.takePhoto(visit);
        // The grid's count reaching 2 shows the photo was added.
        host.await(() -> ((GridView) visit.findViewById(R.id.gvPictures)).getCount() == 2 ? true : null);
        visit.findViewById(R.id.btnConfirm).performClick();
        host.await(() -> visit.isFinishing() ? true : null);
        JsonObject order = order("SC0003");
        // The first tag's time reads 3, and state 0 keeps the order on the list.
        assertEquals(3, order.getAsJsonArray("tags").get(0).getAsJsonObject().get("time").getAsInt());
        assertEquals(0, order.get("state").getAsInt());
    }

    /** J8: the customer scans the QR code and signs; the polling sees it and the check is submitted and leaves the list. */
    @Test
    public void customerSignsAndTheCheckIsSubmitted() throws Exception {
        UserSignatureActivity sign = toSignature();
        // Waits until the QR code image is set.
        host.await(() -> ((ImageView) sign.findViewById(R.id.imgAutographCode)).getDrawable());
        // 3.5 seconds of polling with no signature must leave the order in state 1, not submitted.
        host.run(3500);
        assertEquals(1, order("SC0001").get("state").getAsInt());

        // A plain HTTP POST plays the customer's phone sending the signature URL; setDoOutput is
        // needed before the body can be written.
        HttpURLConnection customer = (HttpURLConnection) new URL(host.server.url() + "sign/SC0001").openConnection();
        customer.setDoOutput(true);
        customer.getOutputStream().write("electronicSignature=https://cos.example/sign.png".getBytes());
        assertEquals(200, customer.getResponseCode());
        // The app's polling sees the signature and moves on by itself, ending on the success
        // screen with state 2.
        host.runUntil(ReviseOrderSuccessActivity.class);
        assertEquals(2, order("SC0001").get("state").getAsInt());
    }

    /** J8: the customer refuses to sign, which needs a reason; the check is then submitted. */
    @Test
    public void customerRefusesToSign() throws Exception {
        toSignature().findViewById(R.id.tvRefuseToSign).performClick();
        RefuseToSignActivity refuse = shown(RefuseToSignActivity.class);
        refuse.findViewById(R.id.btnConfirm).performClick();
        // An empty reason is refused before anything is sent.
        assertEquals("请输入拒绝签字原因", ShadowToast.getTextOfLatestToast());
        ((EditText) refuse.findViewById(R.id.edReason)).setText("用户不愿签字");
        refuse.findViewById(R.id.btnConfirm).performClick();
        host.runUntil(ReviseOrderSuccessActivity.class);
        assertEquals("用户不愿签字", order("SC0001").get("signRefused").getAsString());
        assertEquals(2, order("SC0001").get("state").getAsInt());
    }

    /** J4: a hidden danger left by the last check blocks its item until a photo shows it improved; the photo is stored watermarked and shown by its URL. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aHiddenDangerLeftByTheLastCheckIsImproved() throws Exception {
        // NATIVE graphics mode makes BitmapFactory decode the stored bytes into real pixels, which
        // the checks below read.
        SecurityCheckOrderActivity order = startService("SC0005");
        assertEquals("上次安检时间2026-06-15，有遗留隐患", ((TextView) order.findViewById(R.id.tvLastDate)).getText().toString());
        ListView left = order.findViewById(R.id.lvLastHiddenDangerList);
        check(order, "燃气表", R.id.rlSecurity);
        // While the last check's danger is open, marking the meter safe is refused with this
        // toast.
        assertEquals("此项目有遗留隐患，请整改后再试", ShadowToast.getTextOfLatestToast());

        host.photo(order, host.await(() -> row(left, "表具锈蚀")), TakingPicturesUtil.SAVED_IMAGE_DIR_PATH);
        // The photo turns the left-over danger's row to 已整改.
        host.await(() -> AppHost.find(left, "已整改"));
        // The grid's first adapter item is the photo's URL string.
        String shown = (String) ((GridView) row(left, "表具锈蚀").findViewById(R.id.gvPictures)).getAdapter().getItem(0);
        JsonObject danger = order("SC0005").getAsJsonArray("lastDangers").get(0).getAsJsonObject();
        // The URL must point into the server's storage and end with the imageUrl recorded on the
        // danger.
        assertTrue(shown.startsWith(host.server.url() + "storage/")
                && shown.endsWith("/" + danger.getAsJsonArray("imageInfo").get(0).getAsJsonObject().get("imageUrl").getAsString()));
        byte[] stored;
        try (InputStream in = new URL(shown).openStream()) {
            stored = in.readAllBytes();
        }
        Bitmap picture = BitmapFactory.decodeByteArray(stored, 0, stored.length);
        // The assertEquals overload with a delta compares the packed ARGB ints as doubles, so
        // 0x0a0a0a (657930) bounds the gap of the whole value, not of each channel.
        assertEquals(Color.BLUE, picture.getPixel(320, 10), 0x0a0a0a);
        // The pixel near the bottom-left corner must not be strongly blue.
        assertTrue(Color.blue(picture.getPixel(2, 478)) < 200);
        boolean text = false;
        // Rows 400 and 440 are scanned across all 640 columns; one pixel with red above 200 on
        // either row is enough.
        for (int x = 0; x < 640; x++) {
            text |= Color.red(picture.getPixel(x, 400)) > 200 || Color.red(picture.getPixel(x, 440)) > 200;
        }
        assertTrue(text);

        check(order, "燃气表", R.id.rlSecurity);
        // With the danger improved, the same safe choice is now accepted and stored as checkStatus
        // 1.
        host.await(() -> status("SC0005", 0) == 1 ? true : null);
    }

    /** J8: the customer signs on the pad, which must not be empty; the polling sees the signature, the check is submitted and leaves the work list. */
    @Test
    public void customerSignsOnThePad() throws Exception {
        toSignature().findViewById(R.id.tvAutograph).performClick();
        PlanUserSignatureActivity pad = host.runUntil(PlanUserSignatureActivity.class);
        pad.findViewById(R.id.btnConfirm).performClick();
        // An empty pad is refused.
        assertEquals("请签名", ShadowToast.getTextOfLatestToast());
        View surface = pad.flSignature.getChildAt(0);
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // Draws one stroke: down at (20, 40), move to (80, 60), up at (140, 80).
            surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, actions[i], 20 + 60 * i, 40 + 20 * i, 0));
        }
        pad.cbBooked.setChecked(true);
        pad.findViewById(R.id.btnConfirm).performClick();
        ReviseOrderSuccessActivity done = host.runUntil(ReviseOrderSuccessActivity.class);
        assertEquals("提交成功", ((TextView) done.findViewById(R.id.tvMess)).getText().toString());
        JsonObject signed = order("SC0001");
        assertEquals(2, signed.get("state").getAsInt());
        // Ticking cbBooked is stored as bookedFlag 1.
        assertEquals(1, signed.get("bookedFlag").getAsInt());
        // The stored signature name must match the end of an object path in the server's storage.
        assertTrue(host.server.state.find("objects", row -> row.get("object").getAsString().endsWith("/" + signed.get("signature").getAsString())) != null);

        host.clickText(done.getWindow().getDecorView(), "返回首页");
        host.runUntil(SecurityCheckOrderActivity.class).onBackPressed();
        ListView list = home.findViewById(R.id.lvPlan);
        // After returning home, SC0001 has left the list while SC0002 is still on it.
        host.await(() -> host.orderRow(list, "SC0002") != null && host.orderRow(list, "SC0001") == null ? true : null);
    }

    /** Starts SC0001, finds both its items safe and submits the result: the signature screen. */
    private UserSignatureActivity toSignature() {
        SecurityCheckOrderActivity order = startService("SC0001");
        check(order, "燃气表", R.id.rlSecurity);
        check(order, "灶具连接管", R.id.rlSecurity);
        // Waits until item 1 is stored as safe, so the submit below is not refused for unchecked
        // items.
        host.await(() -> status("SC0001", 1) == 1 ? true : null);
        submit(order);
        return shown(UserSignatureActivity.class);
    }

    /** Opens the 安检 list and clicks the button of the order's row. */
    private void startOrder(String orderNo, int button) {
        // Settling before and after opening the 安检 list lets the rows load before one is looked
        // up.
        host.settle();
        host.clickText(home.findViewById(R.id.grid_material_manager), "安检");
        host.settle();
        host.orderRow(home.findViewById(R.id.lvPlan), orderNo).findViewById(button).performClick();
    }

    /** Starts the customer's order from its row: the order in service. */
    private SecurityCheckOrderActivity startService(String orderNo) {
        startOrder(orderNo, R.id.tvServiceOrMaintenance);
        // Accepts the dialog that the service button raises.
        host.confirm();
        // The predicate waits until the screen shows 服务中.
        return host.runUntil(SecurityCheckOrderActivity.class, screen -> AppHost.find(screen.getWindow().getDecorView(), "服务中") != null);
    }

    /** The screen, once shown with what it loads (while loading, its content is swapped for the loading view). */
    private <T extends Activity> T shown(Class<T> screen) {
        T shown = host.runUntil(screen);
        // Settling lets the screen's loaded content replace the loading view before callers look
        // up its views.
        host.settle();
        return shown;
    }

    /** Waits for the screen to close, and hands its result to the screen that asked for it. */
    private void back(Activity screen, Activity caller) {
        host.await(() -> screen.isFinishing() ? true : null);
        // Robolectric does not pass results back between activities by itself, so the finished
        // screen's result code and data are handed to the caller here.
        shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        host.run(40);
    }

    private PlanRefusedCheckActivity refuse() {
        // Waits until the reasons have loaded, shown by the 其他 option being present.
        return host.runUntil(PlanRefusedCheckActivity.class, screen -> AppHost.find(screen.getWindow().getDecorView(), "其他") != null);
    }

    /** Clicks a choice of the check item's row. */
    private void check(Activity screen, String item, int choice) {
        ListView items = screen.findViewById(R.id.lvSecurityCheck);
        // The row is awaited because the items arrive after the screen opens; the short run
        // afterwards lets the choice take effect.
        host.await(() -> row(items, item)).findViewById(choice).performClick();
        host.run(40);
    }

    /** Picks 正常检查 as the result and submits it. */
    private void submit(SecurityCheckOrderActivity order) {
        order.findViewById(R.id.rlyOrderState).performClick();
        // The result is picked from the popup before the confirm button is pressed, and the
        // confirm dialog is then accepted.
        host.clickText(host.popup(), "正常检查");
        order.findViewById(R.id.btnConfirm).performClick();
        host.confirm();
    }

    private JsonObject order(String orderNo) {
        return host.server.state.find("workOrders", "orderNo", orderNo);
    }

    private int status(String orderNo, int item) {
        JsonObject order = order(orderNo);
        // -1 while the order has no items, so comparisons in await lambdas keep waiting.
        return order.has("items") ? order.getAsJsonArray("items").get(item).getAsJsonObject().get("checkStatus").getAsInt() : -1;
    }

    private View row(ListView list, String text) {
        // Only attached child views are searched, so a row scrolled out of view is not found; a
        // null list is tolerated.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (AppHost.find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        // Null lets host.await keep polling until the row appears.
        return null;
    }

}
