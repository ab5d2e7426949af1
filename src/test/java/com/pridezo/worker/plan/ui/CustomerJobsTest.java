package com.pridezo.worker.plan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pridezo.ui.AddressLocationActivity;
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

/** A customer's master data (J10), a new order from the work list's "+" (J13) and a new master record (J14). */
@RunWith(AppTestRunner.class)
public class CustomerJobsTest {

    /**
     * Each test gets a new host and a new login, and stop() ends the host after every test, pass
     * or fail.
     */
    private AppHost host;
    private HomeActivity home;

    @Before
    public void logIn() throws Exception {
        host = new AppHost();
        home = host.logIn("13800000001", "abc123");
    }

    @After
    public void stop() {
        host.stop();
    }

    /** J10: from a check, a second contact, another community and a label are saved, which the check then shows; an empty name is refused first. */
    @Test
    public void editTheCustomersMasterData() {
        host.clickText(home.findViewById(R.id.grid_material_manager), "安检");
        host.await(() -> host.orderRow(home.findViewById(R.id.lvPlan), "SC0001"));
        // Pauses before the tap. The row is looked up again below rather than reusing the one the
        // wait found.
        host.run(500);
        host.orderRow(home.findViewById(R.id.lvPlan), "SC0001").findViewById(R.id.tvServiceOrMaintenance).performClick();
        // Accepts the dialog that starting the service opens. Until it is accepted, the order
        // screen does not open.
        host.confirm();
        // Waits for "服务中". Before that text shows, the screen has no loaded order for MainData to
        // open.
        host.runUntil(SecurityCheckOrderActivity.class, screen -> AppHost.find(screen.getWindow().getDecorView(), "服务中") != null)
                .findViewById(R.id.MainData).performClick();
        MasterDataActivity data = host.runUntil(MasterDataActivity.class, screen -> AppHost.find(screen.getWindow().getDecorView(), "王芳") != null);
        data.findViewById(R.id.btnUpdate).performClick();
        MasterDataUpdateActivity update = host.runUntil(MasterDataUpdateActivity.class);
        ((EditText) update.findViewById(R.id.edCostomerName)).setText("");
        update.findViewById(R.id.btnUpdate).performClick();
        // The empty-name check only runs once this dialog is accepted, so the toast is read after
        // confirming.
        host.confirm();
        assertEquals("请输入客户名称", ShadowToast.getTextOfLatestToast());

        ((EditText) update.findViewById(R.id.edCostomerName)).setText("王芳");
        ((EditText) update.findViewById(R.id.edLinkman2)).setText("王强");
        ((EditText) update.findViewById(R.id.edPhoneNumber2)).setText("13900000099");
        update.findViewById(R.id.rlyHouse).performClick();
        CustomerMessageHouseActivity communities = host.runUntil(CustomerMessageHouseActivity.class);
        host.clickText(communities.findViewById(R.id.lv_num), "和平花园");
        // Robolectric does not pass results between activities. back() hands the community's
        // result to the update screen, and without it the choice is lost.
        back(communities, update);
        update.findViewById(R.id.tvAddLable).performClick();
        SelectLabelActivity labels = host.runUntil(SelectLabelActivity.class);
        host.clickText(labels.findViewById(R.id.gvAddLable), "租户");
        labels.findViewById(R.id.btnLableConfirm).performClick();
        back(labels, update);
        // Saves only once the label shows in the update screen's list, so the save carries it.
        host.await(() -> AppHost.find(update.findViewById(R.id.lvWorkOrderLable), "租户"));
        update.findViewById(R.id.btnUpdate).performClick();
        host.confirm();
        // host.await waits for a non-null value. A false condition is therefore turned into null,
        // because false would end the wait at once.
        host.await(() -> update.isFinishing() ? true : null);
        assertEquals("主数据修改成功", ShadowToast.getTextOfLatestToast());
        // back on the check, which shows the house's labels
        data.onBackPressed();
        host.runUntil(SecurityCheckOrderActivity.class, screen -> AppHost.find(screen.findViewById(R.id.llLable), "租户") != null);

        JsonObject customer = host.server.state.find("customers", "customerId", 5001);
        assertEquals("王强 13900000099", customer.get("contactName2").getAsString() + " " + customer.get("contactTel2").getAsString());
        JsonObject house = host.server.state.find("houses", "houseId", 4001);
        // communityId is read with get(), so it must be a JSON number to print as 3002 with no
        // quotes. detailAddress uses getAsString to drop its quotes.
        assertEquals("3002 和平花园1栋1单元101", house.get("communityId") + " " + house.get("detailAddress").getAsString());
        assertEquals(63, host.server.state.find("houseLabels", "houseId", 4001).get("labelId").getAsInt());
    }

    /** J13: a service order for a chosen house, with its category, store and time; one without a category is refused first. */
    @Test
    public void createAServiceOrderForAHouse() {
        // Picking the house fills the form with that house's customer.
        NewCreatOrderActivity create = chooseHouse("上门服务", "和平花园5栋1单元301");
        assertEquals("陈丽", ((TextView) create.findViewById(R.id.tvUserName)).getText().toString());
        create.findViewById(R.id.btn_commit_order).performClick();
        // Committing before a category is chosen is refused, and no order is added.
        assertEquals("请选择服务类型", ShadowToast.getTextOfLatestToast());

        serviceForm(create, "和平服务站");
        ((EditText) create.findViewById(R.id.edOrderRemark)).setText("灶具点不着");
        create.findViewById(R.id.btn_commit_order).performClick();
        host.await(() -> create.isFinishing() ? true : null);
        // The new order is the last row of workOrders, and its number must start with SW.
        JsonObject order = newOrder("SW");
        // houseId, categoryId, deptId and state print raw, so each must be a number. Only remark
        // goes through getAsString.
        assertEquals("4003 21 9102 2 灶具点不着", order.get("houseId") + " " + order.get("categoryId") + " " + order.get("deptId")
                + " " + order.get("state") + " " + order.get("remark").getAsString());
    }

    /** J13: an unplanned security-check task for a chosen house over a date range, which it needs. */
    @Test
    public void createAnUnplannedSecurityCheck() {
        NewCreatOrderActivity create = chooseHouse("安检", "阳光家园");
        assertNotNull(AppHost.find(create.getWindow().getDecorView(), "新建安检任务"));
        create.findViewById(R.id.btn_commit_order).performClick();
        // Start and end dates are both required. Each pick() accepts the date the picker shows.
        assertEquals("请选择开始和结束日期", ShadowToast.getTextOfLatestToast());
        create.findViewById(R.id.tv_new_start_time).performClick();
        pick();
        create.findViewById(R.id.tv_new_end_time).performClick();
        pick();
        create.findViewById(R.id.btn_commit_order).performClick();
        host.await(() -> create.isFinishing() ? true : null);
        JsonObject order = newOrder("SC");
        assertEquals("4010 T1002 2 0", order.get("houseId") + " " + order.get("taskNo").getAsString() + " " + order.get("taskType") + " " + order.get("state"));
    }

    /** J13: with no house found, an order for a place found by the map search, without master data. */
    @Test
    public void createAnOrderForAPlaceWithoutMasterData() {
        ChooseUserHomeActivity choose = search("上门服务", "阳光花园");
        // The create button shows only when the search finds no house.
        host.await(() -> choose.findViewById(R.id.buNoDataNewCreat).isShown() ? true : null);
        choose.findViewById(R.id.buNoDataNewCreat).performClick();
        NewCreatOrderActivity create = host.runUntil(NewCreatOrderActivity.class);
        create.findViewById(R.id.tv_choose_new_place).performClick();
        AddressSearchActivity places = host.runUntil(AddressSearchActivity.class);
        EditText keyword = places.findViewById(R.id.cetSearch);
        keyword.setText("阳光");
        // This screen searches on DONE, while the house search uses SEARCH. The action sent
        // matches the one each screen reacts to.
        keyword.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // await returns the list once it exists, and the place is then clicked in it.
        host.clickText(host.await(() -> places.findViewById(R.id.lvSearch)), "阳光花园小区");
        back(places, create);
        assertEquals("阳光花园小区", ((TextView) create.findViewById(R.id.tv_choose_new_place)).getText().toString());
        ((EditText) create.findViewById(R.id.edOrderRemarkName)).setText("李先生");
        ((EditText) create.findViewById(R.id.ed_text)).setText("13700000000");
        ((EditText) create.findViewById(R.id.ed_detaile_place)).setText("3栋201");
        serviceForm(create, "东城营业厅");
        create.findViewById(R.id.btn_commit_order).performClick();
        host.await(() -> create.isFinishing() ? true : null);
        JsonObject order = newOrder("SW");
        // The stored address is the place name followed by the detail: "阳光花园小区" + "3栋201".
        assertEquals("阳光花园小区3栋201 李先生", order.get("address").getAsString() + " " + order.get("contactName").getAsString());
        // workerId must be present as JSON null. If the key were absent, get() would return null
        // and isJsonNull() would throw.
        assertEquals(true, order.get("workerId").isJsonNull());
    }

    /** J14: a new house and customer in a community picked from the list, whose place is picked on the map; the form needs an address first. */
    @Test
    public void createAMasterRecord() {
        NewMasterDataActivity form = masterForm("和平花园");
        form.findViewById(R.id.btnCreate).performClick();
        // Create is refused until the address is complete.
        assertEquals("请填写完整的地址信息", ShadowToast.getTextOfLatestToast());
        host.run(1000);
        fill(form, "302", "林峰", "13911112222");
        // A created record opens the new order form for the new customer.
        NewCreatOrderActivity create = host.runUntil(NewCreatOrderActivity.class);
        assertEquals("林峰", ((TextView) create.findViewById(R.id.tvUserName)).getText().toString());
        assertEquals("和平花园2栋1单元302", ((TextView) create.findViewById(R.id.tv_view)).getText().toString());
        // The house is found by its full address: community, building 2 and unit 1 from fill(),
        // and the room. For example, "和平花园" + "2栋1单元" + "302".
        JsonObject house = host.server.state.find("houses", "detailAddress", "和平花园2栋1单元302");
        assertEquals("林峰", host.server.state.find("customers", "houseId", house.get("houseId")).get("customerName").getAsString());
    }

    /** J14: a house that exists already (code 101) is offered, and its customer is taken for the order. */
    @Test
    public void aMasterRecordOfAnExistingHouseIsOffered() {
        // Counts the houses first, to prove below that accepting the offer adds none.
        int houses = host.server.state.table("houses").size();
        NewMasterDataActivity form = masterForm("阳光家园");
        fill(form, "301", "林峰", "13911112222");
        // Accepts the offer of the existing house. The order then takes that house's customer, not
        // the typed name.
        host.confirm();
        NewCreatOrderActivity create = host.runUntil(NewCreatOrderActivity.class);
        assertEquals("何静", ((TextView) create.findViewById(R.id.tvUserName)).getText().toString());
        assertEquals(houses, host.server.state.table("houses").size());
    }

    /** Opens the module's list, its "+" and searches the houses for the text. */
    private ChooseUserHomeActivity search(String module, String text) {
        host.clickText(home.findViewById(R.id.grid_material_manager), module);
        // The "+" is tapped only once the module's list has shown it.
        host.await(() -> home.findViewById(R.id.ivAddress).isShown() ? true : null);
        home.findViewById(R.id.ivAddress).performClick();
        ChooseUserHomeActivity choose = host.runUntil(ChooseUserHomeActivity.class);
        EditText keyword = choose.findViewById(R.id.edSearch);
        keyword.setText(text);
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return choose;
    }

    /** Searches the houses and picks the one at the address: the new order's form. */
    private NewCreatOrderActivity chooseHouse(String module, String address) {
        ChooseUserHomeActivity choose = search(module, address);
        host.clickText(choose.findViewById(R.id.llSearchItem), address);
        return host.runUntil(NewCreatOrderActivity.class);
    }

    /** Searches the houses for one that isn't there and opens the new master record's form in the community. */
    private NewMasterDataActivity masterForm(String community) {
        // The text matches no house, so the create button appears.
        ChooseUserHomeActivity choose = search("上门服务", "阳光家园9栋");
        host.await(() -> choose.findViewById(R.id.btnCreateData).isShown() ? true : null);
        choose.findViewById(R.id.btnCreateData).performClick();
        // Waits for the building and unit row before picking the area.
        NewMasterDataActivity form = host.runUntil(NewMasterDataActivity.class, screen -> screen.findViewById(R.id.rlBuildingUnit).isShown());
        form.findViewById(R.id.rlArea).performClick();
        SelectAreaActivity areas = host.runUntil(SelectAreaActivity.class);
        host.clickText(areas.findViewById(R.id.lvData), community);
        // A community with no latitude sends the area screen on to the map search. That result
        // must reach the area screen before the area screen's result reaches the form.
        if (!host.server.state.find("communities", "communityName", community).has("latitude")) {
            // a community without its place: the map search finds it by the community's name
            AddressLocationActivity places = host.runUntil(AddressLocationActivity.class);
            host.clickText(places.findViewById(R.id.lvAddress), community);
            back(places, areas);
        }
        back(areas, form);
        return form;
    }

    /** Fills the form's building 2, unit 1, the room and the customer, and creates the record. */
    private void fill(NewMasterDataActivity form, String room, String name, String phone) {
        ((EditText) form.findViewById(R.id.edBuilding)).setText("2");
        ((EditText) form.findViewById(R.id.edUnitNumber)).setText("1");
        ((EditText) form.findViewById(R.id.edRoom)).setText(room);
        ((EditText) form.findViewById(R.id.edName)).setText(name);
        ((EditText) form.findViewById(R.id.edPhone)).setText(phone);
        form.findViewById(R.id.btnCreate).performClick();
    }

    /** Picks 维修 / 灶具维修, the store and today's date and time. */
    private void serviceForm(NewCreatOrderActivity create, String store) {
        create.findViewById(R.id.tvWorkOrderResultTypes).performClick();
        choose("维修");
        create.findViewById(R.id.tv_service_classify).performClick();
        choose("灶具维修");
        create.findViewById(R.id.tvOrderStores).performClick();
        choose(store);
        create.findViewById(R.id.tv_oreder_time_new).performClick();
        // The first pick accepts the date and the second the time that follows.
        pick();
        pick();
    }

    /** Clicks the entry of the list dialog. */
    private void choose(String entry) {
        // Waits for a showing dialog that holds the entry, since the latest dialog can still be
        // the previous list.
        Dialog list = host.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), entry) != null ? ShadowDialog.getLatestDialog() : null);
        host.clickText(list.getWindow().getDecorView(), entry);
    }

    /** Accepts the date or time that the picker shows. */
    private void pick() {
        // Only an AlertDialog counts, so a list dialog still on top is not taken for the picker.
        AlertDialog picker = host.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                ? (AlertDialog) ShadowDialog.getLatestDialog() : null);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.run(100);
    }

    /** Waits for the screen to close, and hands its result to the screen that asked for it. */
    private void back(Activity screen, Activity caller) {
        host.await(() -> screen.isFinishing() ? true : null);
        // The screen's own starting intent serves as the request the caller receives the result
        // for.
        shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        host.run(40);
    }

    /** The last order added to the work orders, whose number has the prefix. */
    private JsonObject newOrder(String prefix) {
        // Reads the size and the last row under the state's monitor, so both come from the same
        // table.
        synchronized (host.server.state) {
            JsonObject last = host.server.state.table("workOrders").get(host.server.state.table("workOrders").size() - 1).getAsJsonObject();
            // Throws if the order number is shorter than two characters.
            assertEquals(prefix, last.get("orderNo").getAsString().substring(0, 2));
            return last;
        }
    }
}
