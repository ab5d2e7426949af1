package com.pridezo.worker.plan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.pridezo.bean.UserBean;
import com.pridezo.constants.SpConstants;
import com.pridezo.ui.HistoryOrderDetailsActivity;
import com.pridezo.ui.NewsActivity;
import com.pridezo.utils.JsonUtils;
import com.pridezo.utils.SpUtil;
import com.pridezo.worker.AppHost;
import com.pridezo.worker.AppTestRunner;
import com.pridezo.worker.R;
import com.pridezo.worker.mine.ui.ServiceHistoricalOrderActivity;
import com.pridezo.worker.plan.bean.PlanBean;
import com.pridezo.worker.plan.view.SwipeLinearLayout;
import com.pridezo.worker.ui.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A service order's costs, signature and finish (J20), its payment (J21) and the historical
 * orders (J22), as worker 13800000004 (赵师傅) does them, whose orders are the stand-in's
 * SW2101 (上门中), SW2102 (待付费), SW2103 and SW2104 (已完成).
 */
@RunWith(AppTestRunner.class)
public class PaymentJobsTest {

    private AppHost host;
    private HomeActivity home;

    @Before
    public void start() throws Exception {
        host = new AppHost();
        home = host.logIn("13800000004", "abc000");
    }

    @After
    public void stop() {
        host.stop();
    }

    /** J20: materials and a fee are added to SW2101, the customer signs, the order is finished with the service's remark: it waits for 99.00. */
    @Test
    public void costsSignatureAndFinish() {
        OrderDetailsPaymentActivity costs = toCosts();
        costs.findViewById(R.id.tvAddMaterialCosts).performClick();
        MaterialCostsOperateSelectionActivity materials = host.runUntil(MaterialCostsOperateSelectionActivity.class);
        pick(materials, R.id.tv_classify1, "配件");
        pick(materials, R.id.tv_classify2, "灶具配件");
        pick(materials, R.id.tv_classify3, "点火针");
        materials.findViewById(R.id.btn_commit_order).performClick();
        MaterialCostsOperateActivity material = host.runUntil(MaterialCostsOperateActivity.class);
        ((EditText) material.findViewById(R.id.etMaterielNum)).setText("2");
        material.findViewById(R.id.btn_commit_order).performClick();
        awaitTotal(host.runUntil(OrderDetailsPaymentActivity.class), "¥69.00");

        costs.findViewById(R.id.tvAddServiceCharge).performClick();
        ServiceCostSelectionActivity fees = host.runUntil(ServiceCostSelectionActivity.class);
        pick(fees, R.id.tv_classify1, "维修费");
        pick(fees, R.id.tv_classify2, "灶具维修");
        pick(fees, R.id.tv_classify3, "灶具检修费");
        fees.findViewById(R.id.btn_commit_order).performClick();
        host.runUntil(MaterialCostsOperateActivity.class).findViewById(R.id.btn_commit_order).performClick();
        awaitTotal(host.runUntil(OrderDetailsPaymentActivity.class), "¥99.00");

        costs.findViewById(R.id.btn_commit_order).performClick();
        assertEquals("请用户签名", ShadowToast.getTextOfLatestToast());
        costs.findViewById(R.id.rlElectronicSignature).performClick();
        PlanUserSignatureActivity sign = host.runUntil(PlanUserSignatureActivity.class);
        draw(sign);
        sign.findViewById(R.id.btnConfirm).performClick();
        host.await(() -> sign.isFinishing() ? true : null);
        shadowOf(costs).receiveResult(sign.getIntent(), shadowOf(sign).getResultCode(), shadowOf(sign).getResultIntent());
        host.await(() -> "查看".equals(((TextView) costs.findViewById(R.id.tvSignature)).getText().toString()) ? true : null);

        costs.findViewById(R.id.btn_commit_order).performClick();
        OrderPayMentActivity pay = host.runUntil(OrderPayMentActivity.class);
        assertEquals("¥99.00", ((TextView) pay.findViewById(R.id.tvPrice)).getText().toString());
        JsonObject order = host.server.state.find("workOrders", "orderNo", "SW2101");
        assertEquals(4, order.get("state").getAsInt());
        assertEquals("更换点火针", order.get("finishRemark").getAsString());
    }

    /** J20: a material's quantity and price are edited (a price under its lowest is refused), another is swiped away: the total follows. */
    @Test
    public void totalAfterEditAndDelete() {
        OrderDetailsPaymentActivity costs = toCosts();
        ListView materials = costs.findViewById(R.id.lvAddMaterialCosts);
        host.clickText(materials, "橡胶软管1m");
        UpdateMaterialCostsOperateActivity edit = host.runUntil(UpdateMaterialCostsOperateActivity.class);
        host.await(() -> "12.00".equals(text(edit, R.id.etMaterielPrice)) ? true : null);
        ((EditText) edit.findViewById(R.id.etMaterielNum)).setText("3");
        price(edit, "9");
        assertEquals("修改最低价不能小于10.00", ShadowToast.getTextOfLatestToast());
        price(edit, "11");
        assertEquals("33.00", text(edit, R.id.tvMaterieltotal));
        edit.findViewById(R.id.btn_commit_order).performClick();
        awaitTotal(host.runUntil(OrderDetailsPaymentActivity.class), "¥61.00");

        View row = AppHost.find(materials, "球阀DN15");
        while (!(row instanceof SwipeLinearLayout)) {
            row = (View) row.getParent();
        }
        View valve = row;
        swipe(valve, valve.getWidth() - 10, 10);
        host.await(() -> valve.getScrollX() == valve.findViewById(R.id.tv_delete).getWidth() ? true : null);
        valve.findViewById(R.id.tv_delete).performClick();
        awaitTotal(costs, "¥33.00");
        assertEquals(1, materials.getAdapter().getCount());
        JsonArray lines = host.server.state.rows("orderCosts", "orderNo", "SW2101");
        assertEquals(1, lines.size());
        assertEquals("3", lines.get(0).getAsJsonObject().get("quantity").getAsString());
        assertEquals("11.00", lines.get(0).getAsJsonObject().get("price").getAsString());
    }

    /** J21: SW2102 (待付费) from its card's costs: the customer scans the 微信支付 code and pays; the polled state shows the result, with its receipt to print. */
    @Test
    public void customerPaysByQrCode() throws Exception {
        unpaidRow().findViewById(R.id.rlOrderType).performClick();
        StatusOfPendingPaymentActivity unpaid = host.runUntil(StatusOfPendingPaymentActivity.class);
        host.await(() -> "¥ 75.00".equals(text(unpaid, R.id.tvPricre)) ? true : null);
        host.await(() -> AppHost.find(unpaid.findViewById(R.id.llMatterItem), "热电偶"));
        unpaid.findViewById(R.id.btnPayMent).performClick();
        PaymentQRCodeActivity qr = qrCode(host.runUntil(OrderPayMentActivity.class), "微信支付");
        assertEquals("¥75.00", text(qr, R.id.tvPrice));
        customerPays(scan(qr), null);
        PaymentResultsActivity result = host.runUntil(PaymentResultsActivity.class);
        assertEquals("支付成功", text(result, R.id.tvMess));
        host.await(() -> AppHost.find(result.findViewById(R.id.ll_dayin), "打印小票"));
        assertEquals(5, host.server.state.find("workOrders", "orderNo", "SW2102").get("state").getAsInt());
        result.findViewById(R.id.tvFalse).performClick();
        PlanHistoryOrderDetailsActivity detail = host.runUntil(PlanHistoryOrderDetailsActivity.class);
        host.await(() -> "微信支付".equals(text(detail, R.id.tvModeOfPayment)) ? true : null);
        assertEquals("已完成", text(detail, R.id.tvOrderState));
    }

    /** J21: from the list's 收费, a payment that the stand-in reports failed (the customer paid another amount) is paid again another way. */
    @Test
    public void failedPaymentIsPaidAgain() throws Exception {
        unpaidRow().findViewById(R.id.tv_collect_fees).performClick();
        PaymentQRCodeActivity qr = qrCode(host.runUntil(OrderPayMentActivity.class), "微信支付");
        customerPays(scan(qr), "70.00");
        PaymentFalseActivity failed = host.runUntil(PaymentFalseActivity.class);
        assertEquals("支付失败", text(failed, R.id.tvMess));
        assertEquals(4, host.server.state.find("workOrders", "orderNo", "SW2102").get("state").getAsInt());

        failed.findViewById(R.id.tvSuccess).performClick();
        OrderPayMentActivity pay = host.runUntil(OrderPayMentActivity.class);
        host.clickText(pay.findViewById(R.id.lvPayMent), "支付宝支付");
        host.confirm();
        customerPays(scan(host.runUntil(PaymentQRCodeActivity.class)), "75.00");
        host.runUntil(PaymentResultsActivity.class);
        JsonObject apply = host.server.state.find("payApplies", row -> row.get("orderNo").getAsString().equals("SW2102")
                && row.get("payState").getAsInt() == 1);
        assertEquals(2, apply.get("payMethod").getAsInt());
    }

    /** J22: 我的 → 服务历史 lists the finished orders, 上周 narrows them, a row opens its detail with costs and payment. */
    @Test
    public void historicalOrdersAndDetail() {
        host.await(() -> home.<View>findViewById(R.id.rbMine)).performClick();
        host.clickText(home.findViewById(R.id.lvMine), "服务历史");
        ServiceHistoricalOrderActivity history = host.runUntil(ServiceHistoricalOrderActivity.class);
        ListView list = history.findViewById(R.id.lvHistoryItem);
        host.await(() -> AppHost.find(list, "周杰") != null && AppHost.find(list, "吴刚") != null ? true : null);

        history.findViewById(R.id.llDate).performClick();
        host.clickText(host.popup(), "上周");
        host.await(() -> AppHost.find(list, "周杰") == null && AppHost.find(list, "吴刚") != null ? true : null);
        // the category filter offers the categories of the week's finished orders
        history.findViewById(R.id.llType).performClick();
        View categories = host.popup().findViewById(R.id.gvCommunity);
        host.await(() -> AppHost.find(categories, "安装"));
        assertEquals(null, AppHost.find(categories, "维修"));
        history.findViewById(R.id.llType).performClick();
        host.clickText(list, "安装");
        PlanHistoryOrderDetailsActivity detail = host.runUntil(PlanHistoryOrderDetailsActivity.class);
        host.await(() -> "SW2104".equals(text(detail, R.id.tvOrderNo)) ? true : null);
        assertEquals("¥ 10.00", text(detail, R.id.tvPricre));
        assertEquals("支付宝支付", text(detail, R.id.tvModeOfPayment));
        // the service's category and the meter values recorded while carrying it out
        assertEquals("安装/换表/机械表换表", text(detail, R.id.tvServicFlag));
        host.await(() -> AppHost.find(detail.findViewById(R.id.rlvPayMentItem), "M40701"));
    }

    /** The two older order screens, which nothing opens: each shows the order of the work-order number it is given, also to a worker without menus. */
    @Test
    public void olderOrderScreensShowTheOrder() {
        UserBean user = UserBean.getUserBean();
        user.workerMenuList.clear();
        SpUtil.setSpValue(SpConstants.USER_BEAN, JsonUtils.toJson(user));
        Intent intent = new Intent(host.app, HistoryOrderDetailsActivity.class).putExtra("workOrderNo", "SW2103")
                .putExtra("serviceOrderNo", "SSW2103").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        host.app.startActivity(intent);
        HistoryOrderDetailsActivity history = host.runUntil(HistoryOrderDetailsActivity.class);
        host.await(() -> "SW2103".equals(text(history, R.id.tvOrderNo)) ? true : null);
        assertEquals("¥ 75.00", text(history, R.id.tvPricre));
        assertEquals("微信支付", text(history, R.id.tvModeOfPayment));
        assertEquals("周杰", text(history, R.id.tvName));

        host.app.startActivity(new Intent(host.app, NewsActivity.class).putExtra("workOrderNo", "SW2101").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        NewsActivity news = host.runUntil(NewsActivity.class);
        host.await(() -> "SW2101".equals(text(news, R.id.tvServicerNo)) ? true : null);
        assertEquals("刘洋", text(news, R.id.tvCustomerName));
        assertTrue(text(news, R.id.tvServiceType).startsWith("维修/灶具维修"));
    }

    /** From the work list's SW2101 (上门中): carry out, 正常结单, to the costs screen with the seeded line. */
    private OrderDetailsPaymentActivity toCosts() {
        host.clickText(home.findViewById(R.id.stl), "今日上门工单");
        host.settle();
        // the rows' taps go through LocationUtil's guard, which drops a tap within a second of the last
        host.run(1000);
        View row = host.await(() -> row("刘洋"));
        row.findViewById(R.id.tv_maintenance_work).performClick();
        OrderDetailsInServiceCompleteActivity carry = host.runUntil(OrderDetailsInServiceCompleteActivity.class);
        host.await(() -> carry.<RecyclerView>findViewById(R.id.rlvServiceItem).getAdapter());
        carry.findViewById(R.id.tvWorkOrderResultTypes).performClick();
        host.clickText(host.popup(), "正常结单");
        ((EditText) carry.findViewById(R.id.edRemark)).setText("更换点火针");
        carry.findViewById(R.id.btn_commit_order).performClick();
        host.confirm();
        OrderDetailsPaymentActivity costs = host.runUntil(OrderDetailsPaymentActivity.class);
        awaitTotal(costs, "¥ 52.00");
        return costs;
    }

    /** The row of today's service list that shows the customer, once scrolled to and laid out; else null. */
    private View row(String customer) {
        for (Object fragment : home.getSupportFragmentManager().getFragments()) {
            View page = fragment instanceof MultitaskingFrag ? ((MultitaskingFrag) fragment).getView() : null;
            ListView list = page == null ? null : page.findViewById(R.id.lvMultitasking);
            View row = list == null || !list.isShown() || list.getAdapter() == null ? null
                    : host.row(list, item -> item instanceof PlanBean.DataListBean && customer.equals(((PlanBean.DataListBean) item).getCustomerName()));
            if (row != null) {
                return AppHost.find(row, customer) != null ? row : null;
            }
        }
        return null;
    }

    /** Today's service list, with the row of SW2102 (待付费). */
    private View unpaidRow() {
        host.clickText(home.findViewById(R.id.stl), "今日上门工单");
        host.settle();
        // the rows' taps go through LocationUtil's guard, which drops a tap within a second of the last
        host.run(1000);
        return host.await(() -> row("陈丽"));
    }

    /** Picks the method on the payment screen, once the amount shows: its QR code. */
    private PaymentQRCodeActivity qrCode(OrderPayMentActivity pay, String method) {
        host.await(() -> "¥75.00".equals(text(pay, R.id.tvPrice)) ? true : null);
        host.clickText(pay.findViewById(R.id.lvPayMent), method);
        PaymentQRCodeActivity qr = host.runUntil(PaymentQRCodeActivity.class);
        host.await(() -> ((ImageView) qr.findViewById(R.id.imgQRCode)).getDrawable());
        return qr;
    }

    /** What the customer's phone reads from the QR code on the screen. */
    private static String scan(PaymentQRCodeActivity qr) throws Exception {
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.imgQRCode)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
    }

    /** The customer pays on the page of the code: the amount asked, or the one given. */
    private static void customerPays(String url, String amount) throws Exception {
        HttpURLConnection customer = (HttpURLConnection) new URL(url).openConnection();
        customer.setDoOutput(true);
        customer.getOutputStream().write((amount == null ? "" : "amount=" + amount).getBytes());
        assertEquals(200, customer.getResponseCode());
    }

    /** Enters a new unit price in the price dialog. */
    private void price(Activity screen, String price) {
        screen.findViewById(R.id.etMaterielPrice).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit)).setText(price);
        host.confirm();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Opens a level's choices, once they have come, and picks one. */
    private void pick(Activity screen, int level, String choice) {
        View choices = host.await(() -> {
            screen.findViewById(level).performClick();
            ListView popup = (ListView) host.popup();
            for (int i = 0; i < popup.getAdapter().getCount(); i++) {
                if (choice.equals(popup.getAdapter().getItem(i))) {
                    return popup;
                }
            }
            shadowOf(host.app).getLatestPopupWindow().dismiss();
            return null;
        });
        host.clickText(choices, choice);
        host.await(() -> ((TextView) screen.findViewById(level)).getText().toString().equals(choice) ? true : null);
    }

    private void awaitTotal(OrderDetailsPaymentActivity costs, String total) {
        host.await(() -> total.equals(((TextView) costs.findViewById(R.id.tvServiceTitolPrice)).getText().toString()) ? true : null);
    }

    /** The customer's finger across the signature pad. */
    private void draw(PlanUserSignatureActivity sign) {
        View pad = host.await(() -> {
            android.view.ViewGroup frame = sign.findViewById(R.id.flSignature);
            return frame.getChildCount() > 0 && frame.getChildAt(0).getWidth() > 0 ? frame.getChildAt(0) : null;
        });
        swipe(pad, 10, 90);
    }

    /** A finger moved across the view, from one x to another. */
    private static void swipe(View view, float from, float to) {
        long time = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, actions[i], from + (to - from) * Math.min(i, 2) / 2, 10 + i * 10, 0));
        }
    }
}
