/*
 * Drives the app's meter-reading screens end to end against the in-process server of AppHost: each
 * test logs in as a worker, opens an order from the work list or from a security check, and acts
 * only through the UI. The helpers work together. startService opens an order screen in service,
 * meter finds a meter's row by its steel number, and enter fills a field through the input dialog
 * that the field opens. edit reads back what the screen has already sent to the server's state, so
 * most steps wait on the server rather than on the screen. A new AppHost for each test, stopped
 * after it, keeps server state from carrying over between tests.
 */
package com.pridezo.worker.plan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pridezo.worker.AppHost;
import com.pridezo.worker.AppTestRunner;
import com.pridezo.worker.R;
import com.pridezo.worker.ui.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** The meter-reading order (J11) and nobody home (J12), from the work list's 抄表 rows and a security check's meters. */
@RunWith(AppTestRunner.class)
public class MeterReadingJobsTest {

    private AppHost host;
    /**
     * Set by each test's logIn call; startService reads it, so a test must log in before it opens
     * an order.
     */
    private HomeActivity home;

    @Before
    public void start() throws Exception {
        // A new host for every test, so orders changed by one test start untouched in the next.
        host = new AppHost();
    }

    @After
    public void stop() {
        host.stop();
    }

    /** J11: both meters get a type and a reading, one a remark, a seal number and a photo; the order is submitted. */
    @Test
    public void readTheMetersAndSubmit() throws Exception {
        home = host.logIn("13800000003", "abc789");
        MeterReadingOrderActivity order = startService("MR0005");
        // await gives back the non-null value its supplier returns, so this waits until the list
        // has laid out the second meter's row.
        host.await(() -> meter(order, "G1040B"));
        // Confirming before any meter has a reading type is refused with a toast, so nothing is
        // submitted yet.
        order.findViewById(R.id.btnConfirm).performClick();
        assertEquals("请选择抄表类型", ShadowToast.getTextOfLatestToast());

        // Choosing the type is saved to the server on its own, before submit: real copy is stored
        // as "1" and artificial copy as "2" (see the next waits), and a false check is mapped to
        // null so await keeps polling.
        meter(order, "G1040").findViewById(R.id.rbVisitRealCopy).performClick();
        host.await(() -> "1".equals(edit("MR0005", "8001", "readMeterType")) ? true : null);
        enter(meter(order, "G1040").findViewById(R.id.edCurrentReading), "1350");
        enter(meter(order, "G1040").findViewById(R.id.edRemark), "表具正常");
        // The seal number is a TextView but takes its text through the same input dialog as the
        // readings.
        enter(meter(order, "G1040").findViewById(R.id.tvSealNumber), "F0500");
        host.await(() -> "F0500".equals(edit("MR0005", "8001", "sealNumber")) ? true : null);
        // The grid holds one cell more than there are photos, so a count of 2 means one photo,
        // which matches the imageList size of 1 checked after submit.
        GridView pictures = meter(order, "G1040").findViewById(R.id.gvPictures);
        pictures.getChildAt(0).findViewById(R.id.imgPicture).performClick();
        host.takePhoto(order);
        host.await(() -> ((GridView) meter(order, "G1040").findViewById(R.id.gvPictures)).getCount() == 2 ? true : null);
        meter(order, "G1040B").findViewById(R.id.rbArtificialCopy).performClick();
        host.await(() -> "2".equals(edit("MR0005", "8002", "readMeterType")) ? true : null);
        enter(meter(order, "G1040B").findViewById(R.id.edCurrentReading), "63");
        // Meter 8002's reading is only checked on the screen; the wait lets the dialog's value
        // reach the row before confirming.
        host.await(() -> "63".equals(((TextView) meter(order, "G1040B").findViewById(R.id.edCurrentReading)).getText().toString()) ? true : null);

        order.findViewById(R.id.btnConfirm).performClick();
        // runUntil keeps running the app until the success screen is the one shown.
        host.runUntil(PlanSubmitSuccessActivity.class);
        JsonObject saved = host.server.state.find("workOrders", "orderNo", "MR0005");
        // State 2 is what a submitted order holds; the nobody-home test expects 0 for an order
        // left to do.
        assertEquals(2, saved.get("state").getAsInt());
        JsonObject meter = saved.getAsJsonObject("meters").getAsJsonObject("8001");
        assertEquals("表具正常 1", meter.get("remark").getAsString() + " " + meter.getAsJsonArray("imageList").size());
        // Meter 8001 already has two readings on the server, so the submitted one is the third
        // row; its lastReading of 1302 was not typed and comes from the server side.
        JsonArray readings = host.server.state.rows("meterReadings", "meterId", 8001);
        assertEquals("1302 1350", readings.get(2).getAsJsonObject().get("lastReading").getAsString() + " "
                + readings.get(2).getAsJsonObject().get("currentReading").getAsString());
    }

    /** J11: a reading below the last one is refused until the worker confirms it; 再看看 keeps the old one. */
    @Test
    public void aReadingBelowTheLastOneNeedsConfirming() {
        home = host.logIn("13800000003", "abc789");
        MeterReadingOrderActivity order = startService("MR0006");
        meter(order, "G1041").findViewById(R.id.rbVisitRealCopy).performClick();
        // The row is looked up again after the type click because the list may rebuild its rows.
        enter(host.await(() -> meter(order, "G1041")).findViewById(R.id.edCurrentReading), "300");
        // 300 is below this meter's last reading, so the dialog holds the reading back until the
        // worker answers.
        View refused = dialog("本次表数小于上次表数");
        refused.findViewById(R.id.tvCancel).performClick();
        // The pause gives any save time to happen, so the empty value below shows that cancelling
        // stored nothing.
        host.run(200);
        assertEquals("", edit("MR0006", "8003", "currentReading"));

        enter(meter(order, "G1041").findViewById(R.id.edCurrentReading), "300");
        dialog("本次表数小于上次表数").findViewById(R.id.tvConfirm).performClick();
        // Entering the same number again and confirming stores it despite being lower.
        host.await(() -> "300".equals(edit("MR0006", "8003", "currentReading")) ? true : null);
    }

    /** J11 from a security check: the house's meters with their reading and payment records, an IC meter's residue and total. */
    @Test
    public void aSecurityCheckReadsTheHouseMeters() {
        // The security-check worker's account, not the meter reader's used by the other tests.
        home = host.logIn("13800000001", "abc123");
        host.clickText(home.findViewById(R.id.grid_material_manager), "安检");
        ListView list = host.await(() -> home.findViewById(R.id.lvPlan));
        View row = host.await(() -> host.orderRow(list, "SC0001"));
        // Lets the list finish loading before the row is tapped.
        host.run(500);
        host.orderRow(list, "SC0001").findViewById(R.id.tvServiceOrMaintenance).performClick();
        host.confirm();
        // The check screen is waited on until its meter section shows 未抄表, i.e. its meters have
        // been loaded.
        SecurityCheckOrderActivity check = host.runUntil(SecurityCheckOrderActivity.class,
                screen -> AppHost.find(screen.getWindow().getDecorView(), "未抄表") != null);
        host.run(1000); // the screen's taps go through LocationUtil's guard, which drops a tap within a second of the last
        check.findViewById(R.id.llMeterReading).performClick();
        // The meter screen is ready once the IC meter's row, G1030B, is laid out.
        MeterReadingOrderActivity order = host.runUntil(MeterReadingOrderActivity.class, screen -> meter(screen, "G1030B") != null);
        // An IC meter takes a residue and a total instead of a reading; they are saved under
        // residueVolume and accumulateVolume of meter 8007.
        enter(meter(order, "G1030B").findViewById(R.id.edSurplus), "35");
        host.await(() -> "35".equals(edit("SC0001", "8007", "residueVolume")) ? true : null);
        enter(meter(order, "G1030B").findViewById(R.id.edAccumulateVolume), "120");
        host.await(() -> "120".equals(edit("SC0001", "8007", "accumulateVolume")) ? true : null);

        meter(order, "G1030").findViewById(R.id.rlMeterRecord).performClick();
        MeterReadingRecordsActivity records = host.runUntil(MeterReadingRecordsActivity.class);
        ListView readings = records.findViewById(R.id.lvRecords);
        // The records list loads from the server, so the test waits for both rows before reading
        // the first one.
        host.await(() -> readings.getChildCount() == 2 ? true : null);
        assertEquals("951", ((TextView) readings.getChildAt(0).findViewById(R.id.tvReadingNum)).getText().toString());
        // Finishing the records screen returns to the meter screen, whose rows the next tap needs.
        records.finish();
        host.run(100);
        meter(order, "G1030").findViewById(R.id.rlPaymentRecord).performClick();
        PaymentRecordActivity payments = host.runUntil(PaymentRecordActivity.class);
        ListView paid = payments.findViewById(R.id.lvRecords);
        host.await(() -> paid.getChildCount() == 1 ? true : null);
        // The single payment row must show the amount with its 元 suffix.
        assertTrue(AppHost.find(paid, "122.50元") != null);
    }

    /** J12: nobody is home; with a photo the reading is marked 到访不遇 and stays to do. */
    @Test
    public void recordThatNobodyWasHome() throws Exception {
        home = host.logIn("13800000003", "abc789");
        ListView list = host.await(() -> home.findViewById(R.id.lvPlan));
        host.await(() -> host.orderRow(list, "MR0006"));
        // settle lets the list stop changing, so the row tapped is the one that stays.
        host.settle();
        host.orderRow(list, "MR0006").findViewById(R.id.tvVisitWorst).performClick();
        MeterReadingNoVisitActivity visit = host.runUntil(MeterReadingNoVisitActivity.class);
        visit.findViewById(R.id.btnConfirm).performClick();
        // Without a photo the visit is refused with a toast; await is needed because the toast may
        // come after the click returns.
        assertEquals("请拍摄到访不遇照片", host.await(() -> ShadowToast.getTextOfLatestToast()));
        ((GridView) visit.findViewById(R.id.gvPictures)).getChildAt(0).findViewById(R.id.imgPicture).performClick();
        host.takePhoto(visit);
        host.await(() -> ((GridView) visit.findViewById(R.id.gvPictures)).getCount() == 2 ? true : null);
        // The grid's first item is the photo's address as a String, compared below with the stored
        // image.
        String shown = (String) ((GridView) visit.findViewById(R.id.gvPictures)).getAdapter().getItem(0);
        visit.findViewById(R.id.btnConfirm).performClick();
        // The screen finishes only after its save, so the server state read next already holds the
        // visit.
        host.await(() -> visit.isFinishing() ? true : null);
        JsonObject order = host.server.state.find("workOrders", "orderNo", "MR0006");
        // the screen shows the photo by its URL at the storage, where the order's image is
        assertTrue(shown.startsWith(host.server.url() + "storage/")
                && shown.endsWith("/" + order.getAsJsonArray("noVisitImages").get(0).getAsJsonObject().get("imageUrl").getAsString()));
        // The tag's time is 1 because this is the first time the order is marked nobody home.
        assertEquals("到访不遇 1", order.getAsJsonArray("tags").get(0).getAsJsonObject().get("tagName").getAsString() + " "
                + order.getAsJsonArray("tags").get(0).getAsJsonObject().get("time").getAsInt());
        assertEquals(1, order.getAsJsonArray("noVisitImages").size());
        // State 0: the order stays to do rather than moving to submitted.
        assertEquals(0, order.get("state").getAsInt());
    }

    /** Starts the order from its row of the work list: the order screen in service. */
    private MeterReadingOrderActivity startService(String orderNo) {
        ListView list = host.await(() -> home.findViewById(R.id.lvPlan));
        // Waits for the order's row to appear, then lets the list settle before tapping it.
        host.await(() -> host.orderRow(list, orderNo));
        host.settle();
        host.orderRow(list, orderNo).findViewById(R.id.tvServiceOrMaintenance).performClick();
        // Starting the service asks for confirmation first.
        host.confirm();
        // Done once the order screen shows 服务中, meaning the start reached the server.
        return host.runUntil(MeterReadingOrderActivity.class, screen -> AppHost.find(screen.getWindow().getDecorView(), "服务中") != null);
    }

    /** The order screen's row of the meter with the steel number. */
    private static View meter(Activity order, String steelNumber) {
        ListView meters = order.findViewById(R.id.lvMeterInfo);
        // Only rows currently laid out are searched, so a meter scrolled out of view gives null;
        // callers wrap meter in await where the row may not exist yet.
        for (int i = 0; i < meters.getChildCount(); i++) {
            if (steelNumber.equals(((TextView) meters.getChildAt(i).findViewById(R.id.tvMeterSteelNumber)).getText().toString())) {
                return meters.getChildAt(i);
            }
        }
        return null;
    }

    /** Clicks the field and enters the text in the dialog that it opens. */
    private void enter(View field, String text) {
        field.performClick();
        // The field's click opens a dialog whose input has id edit; this waits until that dialog
        // is showing.
        View dialog = host.await(() -> {
            Dialog shown = ShadowDialog.getLatestDialog();
            return shown != null && shown.isShowing() ? shown.findViewById(R.id.edit) : null;
        });
        ((EditText) dialog).setText(text);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        // A short run lets the confirmed value be saved before the caller checks it.
        host.run(200);
    }

    /** The dialog that shows the message. */
    private View dialog(String message) {
        return host.await(() -> {
            Dialog shown = ShadowDialog.getLatestDialog();
            // Matches only a showing dialog that contains the message, returning its whole decor
            // view so callers can find its buttons.
            return shown != null && shown.isShowing() && AppHost.find(shown.getWindow().getDecorView(), message) != null
                    ? shown.getWindow().getDecorView() : null;
        });
    }

    /** A field of the order's edits of a meter on the server, or "". */
    private String edit(String orderNo, String meterId, String field) {
        // Reads while holding the state's monitor, because the server side may change the same
        // state while the test polls it.
        synchronized (host.server.state) {
            JsonObject order = host.server.state.find("workOrders", "orderNo", orderNo);
            JsonObject meter = order.has("meters") ? order.getAsJsonObject("meters").getAsJsonObject(meterId) : null;
            // Gives "" when the order has no meters, the meter has no edits, or the field is
            // missing, so an empty result means nothing was saved.
            return meter != null && meter.has(field) ? meter.get(field).getAsString() : "";
        }
    }
}
