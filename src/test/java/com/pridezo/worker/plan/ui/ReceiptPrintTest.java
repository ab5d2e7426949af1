/*
 * Covers the result pages after a submitted check or a paid service order and the receipt each one
 * prints on a Bluetooth printer. It compares the bytes the app writes to the printer's socket with
 * bytes built by receipt. The setup gives Robolectric's adapter one named, bonded printer and logs
 * in. checkResultToPrint walks a security check to its result page and opens the print screen;
 * row, child and status find list rows and server state, and printed drains the socket until the
 * expected number of bytes has come. The teardown closes the socket, then stops the host.
 */
package com.pridezo.worker.plan.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pridezo.utils.TakingPicturesUtil;
import com.pridezo.worker.AppHost;
import com.pridezo.worker.AppTestRunner;
import com.pridezo.worker.R;
import com.pridezo.worker.commonui.bluetoothprint.BluetoothActivity;
import com.pridezo.worker.plan.bean.PlanBean;
import com.pridezo.worker.ui.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.time.LocalDate;
import java.util.Collections;
import java.util.UUID;

/**
 * The result page after a submitted check (J9) and its receipt printed on a Bluetooth printer
 * (C12): the phone's Bluetooth is Robolectric's, with one bonded printer whose socket the test
 * reads.
 */
@RunWith(AppTestRunner.class)
public class ReceiptPrintTest {

    private AppHost host;
    private HomeActivity home;
    /**
     * The one bonded printer; socket() and printed reach the app's connection through it.
     */
    private BluetoothDevice printer;

    @Before
    public void logIn() throws Exception {
        host = new AppHost();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The printer is the only bonded device, so the print screen's bonded list shows just
        // Printer-58.
        printer = adapter.getRemoteDevice("66:22:58:00:00:01");
        shadowOf(printer).setName("Printer-58");
        shadowOf(printer).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        // Bluetooth is on by default; bluetoothOffAsksToTurnItOn switches it off itself.
        shadowOf(adapter).setEnabled(true);
        // Every test starts from the home screen of the security-check worker.
        home = host.logIn("13800000001", "abc123");
    }

    @After
    public void stop() throws IOException {
        // the printer is switched off: the app's connection to it ends with the test
        socket().close();
        // Stopped after the socket is closed.
        host.stop();
    }

    /** J9, C12: a check with a hidden danger, submitted without the customer's signature; its receipt goes to the printer chosen from the bonded ones. */
    @Test
    public void printTheSecurityCheckReceipt() throws Exception {
        BluetoothActivity print = checkResultToPrint();
        // tvRight opens the device search; tapping the bonded printer connects to it, and the
        // status text starting with 蓝牙已打开 shows the connection is made.
        print.findViewById(R.id.tvRight).performClick();
        host.clickText(print.findViewById(R.id.bondDevices), "Printer-58");
        host.await(() -> ((TextView) print.findViewById(R.id.tv)).getText().toString().startsWith("蓝牙已打开") ? true : null);
        // Printing starts only after a printer is connected.
        print.findViewById(R.id.return_Bluetooth_btn).performClick();

        // The order number holds today's date without its dashes, and the deadline is seven days
        // after today, so both are built when the test runs.
        String date = LocalDate.now().toString();
        // A leading ^ centres a line and # centres and doubles it (see receipt); the dash line is
        // 32 characters wide, and a text starting with a line feed prints a blank line before it.
        byte[] expected = receipt("^城东燃气有限公司\n", "#安全检查回执单\n", "工单编号：AJ" + date.replace("-", "") + "SC0001",
                "检查日期：" + date, "用户姓名：王芳", "联系电话：13900000001", "用户地址：幸福小区1栋1单元101", "用户编号：C0001",
                "表钢号：G1000", "^用户限期整改隐患", "^" + "-".repeat(32), "1.表具锈蚀（" + LocalDate.now().plusDays(7) + "前整改）",
                "\n检查结果：发现隐患1项", "安检员：张师傅", "安检员电话：13800000001", "用户拒签：用户不愿签字",
                "\n请按期整改隐患，安全用气。\n\n\n");
        // printed stops waiting once enough bytes have come, but keeps any extra bytes, so more
        // output than expected also fails this check.
        assertArrayEquals(expected, printed(expected.length));
        // The toast is checked after the bytes, since it may come after the write.
        host.await(() -> "打印成功".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
    }

    /** C12, J21: a 待付费 service order from the 上门服务 list is paid by the customer; its receipt goes to the printer. */
    @Test
    public void printTheServiceOrderReceipt() throws Exception {
        host.clickText(home.findViewById(R.id.grid_material_manager), "上门服务");
        ListView list = host.await(() -> home.findViewById(R.id.lvPlan));
        host.await(() -> row(list, "SW0003"));
        // Lets the 上门服务 list finish loading before the fee button is tapped.
        host.run(500);
        row(list, "SW0003").findViewById(R.id.tv_collect_fees).performClick();
        OrderPayMentActivity pay = host.runUntil(OrderPayMentActivity.class);
        // The payment screen is ready once the order's total, ¥341.00, is shown.
        host.await(() -> ((TextView) pay.findViewById(R.id.tvPrice)).getText().toString().equals("¥341.00") ? true : null);
        host.clickText(pay.findViewById(R.id.lvPayMent), "微信支付");
        PaymentQRCodeActivity code = host.runUntil(PaymentQRCodeActivity.class);
        // The QR code's drawable appears once the payment request has been made on the server,
        // which creates the payApplies row read next.
        host.await(() -> ((ImageView) code.findViewById(R.id.imgQRCode)).getDrawable());

        // The customer pays outside the app by posting to the server's pay address with the
        // request's applyNo; a 200 confirms the payment was taken.
        HttpURLConnection customer = (HttpURLConnection) new URL(host.server.url() + "pay/"
                + host.server.state.find("payApplies", "orderNo", "SW0003").get("applyNo").getAsString()).openConnection();
        customer.setRequestMethod("POST");
        assertEquals(200, customer.getResponseCode());
        // The app notices the payment on its own; waiting for the print row means the result page
        // has its receipt data.
        PaymentResultsActivity result = host.runUntil(PaymentResultsActivity.class, screen -> screen.findViewById(R.id.ll_dayin).isShown());
        assertEquals("支付成功", ((TextView) result.findViewById(R.id.tvMess)).getText().toString());
        result.findViewById(R.id.tv_dayin).performClick();
        BluetoothActivity print = host.runUntil(BluetoothActivity.class);
        print.findViewById(R.id.tvRight).performClick();
        host.clickText(print.findViewById(R.id.bondDevices), "Printer-58");
        host.await(() -> ((TextView) print.findViewById(R.id.tv)).getText().toString().startsWith("蓝牙已打开") ? true : null);
        print.findViewById(R.id.return_Bluetooth_btn).performClick();

        // The paid time is set by the server at payment, so the expected line reads it back
        // instead of computing it.
        String paid = host.server.state.find("workOrders", "orderNo", "SW0003").get("paidTime").getAsString();
        byte[] expected = receipt("^城东燃气有限公司\n", "#上门服务回执单\n", "用户姓名：陈丽", "联系电话：13900000003",
                "用户地址：和平花园5栋1单元301", "工单编号：SW0003", "预约时间：" + LocalDate.now() + " 13:00-14:00", "完工时间：" + paid,
                "服务项目：换表", "收费项目：换表安装费×1", "使用材料：G2.5燃气表×1、表接头×2", "付款方式：微信支付",
                "合计金额：341.00元", "实收金额：341.00元", "服务人员：张师傅", "服务电话：13800000001", "\n感谢您的使用！\n\n\n");
        assertArrayEquals(expected, printed(expected.length));
    }

    /** C12: with Bluetooth off, printing asks for a printer and searching asks to turn it on; once on, a printer found nearby is paired and connected. */
    @Test
    public void bluetoothOffAsksToTurnItOn() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Switched off before the check is run, so the print screen opens with Bluetooth off.
        shadowOf(adapter).setEnabled(false);
        BluetoothActivity print = checkResultToPrint();
        print.findViewById(R.id.return_Bluetooth_btn).performClick();
        // Printing with no printer connected is refused with a toast.
        assertEquals("请先连接蓝牙打印机", ShadowToast.getTextOfLatestToast());
        print.findViewById(R.id.tvRight).performClick();
        host.run(40);
        // Searching while off asks the system to enable Bluetooth; host.outside records the
        // intents sent out of the app, and the last one must be that request.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, host.outside.get(host.outside.size() - 1).getAction());

        shadowOf(adapter).setEnabled(true);
        print.findViewById(R.id.tvRight).performClick();
        BluetoothDevice found = adapter.getRemoteDevice("66:22:80:00:00:02");
        shadowOf(found).setName("Printer-80");
        // The found device is reported the way the system does it, by an ACTION_FOUND broadcast,
        // which puts it in the unbonded list.
        host.app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, found));
        host.clickText(print.findViewById(R.id.unbondDevices), "Printer-80");
        // Bonding completes only when the bond state is changed and broadcast; the app then
        // connects and moves the printer to the bonded list.
        shadowOf(found).setBondState(BluetoothDevice.BOND_BONDED);
        host.app.sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, found));
        host.await(() -> ((TextView) print.findViewById(R.id.tv)).getText().toString().startsWith("蓝牙已打开") ? true : null);
        assertEquals("连接成功", ShadowToast.getTextOfLatestToast());
        host.await(() -> AppHost.find(print.findViewById(R.id.bondDevices), "Printer-80"));
    }

    /**
     * Starts SC0001 from the 安检 list, finds its meter rusty and its hose safe, submits it and lets the customer
     * refuse to sign: the result page, whose 打印小票 opens the print screen once its receipt is loaded.
     */
    private BluetoothActivity checkResultToPrint() throws Exception {
        host.clickText(home.findViewById(R.id.grid_material_manager), "安检");
        ListView list = host.await(() -> home.findViewById(R.id.lvPlan));
        host.await(() -> row(list, "SC0001"));
        host.run(500);
        row(list, "SC0001").findViewById(R.id.tvServiceOrMaintenance).performClick();
        host.confirm();
        // The check screen is ready once it shows 服务中.
        SecurityCheckOrderActivity order = host.runUntil(SecurityCheckOrderActivity.class,
                screen -> AppHost.find(screen.getWindow().getDecorView(), "服务中") != null);
        ListView items = order.findViewById(R.id.lvSecurityCheck);
        host.await(() -> child(items, "燃气表")).findViewById(R.id.rlHiddenDanger).performClick();
        // Marking the meter's hidden danger first goes to the server, so this waits for item 0's
        // status to be 2 and for the danger row to show before opening it.
        host.<View>await(() -> {
            View meter = status(0) == 2 ? child(items, "燃气表") : null;
            return meter != null && meter.findViewById(R.id.rlHiddenDangerDanger).isShown() ? meter.findViewById(R.id.rlHiddenDangerDanger) : null;
        }).performClick();
        PlanHiddenContentActivity dangers = host.runUntil(PlanHiddenContentActivity.class);
        host.await(() -> child(dangers.findViewById(R.id.lvHiddenContent), "表具锈蚀")).findViewById(R.id.rlClick).performClick();
        // The photo is saved into the picture folder of TakingPicturesUtil, as the danger screen
        // expects.
        host.photo(dangers, child(dangers.findViewById(R.id.lvHiddenContent), "表具锈蚀"), TakingPicturesUtil.SAVED_IMAGE_DIR_PATH);
        dangers.findViewById(R.id.btnConfirm).performClick();
        // The danger screen finishes only after saving, so the check screen sees the danger when
        // it resumes.
        host.await(() -> dangers.isFinishing() ? true : null);
        child(items, "灶具连接管").findViewById(R.id.rlSecurity).performClick();
        // The hose, item 1, marked safe is saved with status 1.
        host.await(() -> status(1) == 1 ? true : null);
        order.findViewById(R.id.rlyOrderState).performClick();
        // The order state is chosen from a popup before the check can be submitted.
        host.clickText(host.popup(), "正常检查");
        order.findViewById(R.id.btnConfirm).performClick();
        host.confirm();
        host.runUntil(UserSignatureActivity.class).findViewById(R.id.tvRefuseToSign).performClick();
        RefuseToSignActivity refuse = host.runUntil(RefuseToSignActivity.class);
        ((EditText) refuse.findViewById(R.id.edReason)).setText("用户不愿签字");
        refuse.findViewById(R.id.btnConfirm).performClick();

        ReviseOrderSuccessActivity result = host.runUntil(ReviseOrderSuccessActivity.class,
                screen -> screen.findViewById(R.id.ll_dayin).isShown());
        assertEquals("提交成功", ((TextView) result.findViewById(R.id.tvMess)).getText().toString());
        // Waits for the result page to store ReviseOrderSuccessOk, meaning its receipt has loaded
        // and 打印小票 can open the print screen.
        host.await(() -> host.app.getSharedPreferences("configex", Context.MODE_PRIVATE).getString("ReviseOrderSuccessOk", null));
        result.findViewById(R.id.tv_dayin).performClick();
        BluetoothActivity print = host.runUntil(BluetoothActivity.class);
        // The print screen gets type 5 from the check result page; the service order path is not
        // checked for it.
        assertEquals(5, print.getIntent().getExtras().getInt("type"));
        return print;
    }

    /** The row of the order, a check by its taskDetailNo or a service order by its workOrderNo, scrolled into view, or null. */
    private View row(ListView list, String orderNo) {
        // Checks match by taskDetailNo and service orders by workOrderNo, so one helper serves
        // both lists; host.row scrolls the matching row into view.
        return host.row(list, item -> item instanceof PlanBean.DataListBean && (orderNo.equals(((PlanBean.DataListBean) item).getTaskDetailNo())
                || orderNo.equals(((PlanBean.DataListBean) item).getWorkOrderNo())));
    }

    /** The shown row of the list with the text, or null. */
    private static View child(ListView list, String text) {
        // A null list gives null instead of failing, so awaits can call this before the list
        // exists.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (AppHost.find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The check status of SC0001's item on the server. */
    private int status(int item) {
        // Item 0 is the meter and item 1 the hose, in the order the check screen lists them.
        return host.server.state.find("workOrders", "orderNo", "SC0001").getAsJsonArray("items")
                .get(item).getAsJsonObject().get("checkStatus").getAsInt();
    }

    /** The printer's end of the RFCOMM socket (Robolectric keeps one for all devices). */
    private BluetoothSocket socket() throws IOException {
        // printed and stop both depend on this giving the same socket the app connected on.
        return printer.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
    }

    /** What the printer has received, once it is the given number of bytes. */
    private byte[] printed(int size) throws IOException {
        // The sink holds what the app wrote to its output stream; each poll drains every byte
        // available so far.
        InputStream in = shadowOf(socket()).getOutputStreamSink();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        host.await(() -> {
            try {
                while (in.available() > 0) {
                    bytes.write(in.read());
                }
            } catch (IOException e) {
                // The await lambda cannot throw IOException, so a read failure is rethrown
                // unchecked and fails the test.
                throw new AssertionError(e);
            }
            // Stops once at least size bytes have arrived; the result may be longer if the app
            // wrote more.
            return bytes.size() >= size ? true : null;
        });
        return bytes.toByteArray();
    }

    /**
     * The ESC/POS bytes of a receipt's lines: reset; per line its alignment (ESC a), its size
     * (GS !) and its GBK text with a line feed; a line that starts with ^ is centred, with # centred
     * and double size.
     */
    private static byte[] receipt(String... lines) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // ESC @ resets the printer at the start.
        bytes.write(0x1B);
        bytes.write('@');
        for (String line : lines) {
            boolean big = line.startsWith("#");
            boolean centred = big || line.startsWith("^");
            bytes.writeBytes(new byte[]{0x1B, 'a', (byte) (centred ? 1 : 0), 0x1D, '!', (byte) (big ? 0x11 : 0)});
            // The marker character is dropped before encoding, and every line gets its own line
            // feed after any ones it already has.
            bytes.writeBytes(((centred ? line.substring(1) : line) + "\n").getBytes(Charset.forName("GBK")));
        }
        // Alignment and size are put back to left and normal after the last line.
        bytes.writeBytes(new byte[]{0x1B, 'a', 0, 0x1D, '!', 0});
        return bytes.toByteArray();
    }
}
