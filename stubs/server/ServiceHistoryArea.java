package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static server.WorkListArea.text;

/**
 * Server stand-in, the worker's historical service orders (PlanApi, J22): the page of finished
 * orders (state 5) with the filters of the week, address and category, and the detail of one
 * order with its category, customer, costs and payment, computed from the work list's order rows
 * (workOrders), their lines (orderCosts) and payment applies (see PaymentArea). Seed:
 * data/payment.json.
 */
public class ServiceHistoryArea implements StubServer.Area {

    /** WorkOrderStateType's code of each of the work list's service states. */
    private static final int[] STATE_CODES = {0, 1, 2, 4, 5, 6};
    private static final String[][] RESULT_TYPES = {{"normal_finish", "正常结单"}, {"change_appointment", "改约"},
            {"suspend", "暂缓"}, {"cancel_work_order", "取消工单"}};

    @Override
    public void register(StubServer server) {
        for (JsonElement element : server.state.table("workOrders")) {
            JsonObject order = element.getAsJsonObject();
            for (String time : new String[]{"serviceEndTime", "paidTime"}) {
                if (text(order, time).length() == 5) {
                    // a seeded time of day, on the order's day
                    order.addProperty(time, text(order, "date") + " " + text(order, time));
                }
            }
        }
        server.route("POST", "onsite/servant/workorder/history/orderPage", call -> {
            JsonObject worker = call.worker();
            JsonObject body = call.body;
            String start = text(body, "dateStart");
            String end = text(body, "dateEnd");
            int community = body.has("communityId") ? body.get("communityId").getAsInt() : 0;
            int first = body.has("firstServiceCategoryId") ? body.get("firstServiceCategoryId").getAsInt() : 0;
            int second = body.has("secondaryServiceCategoryId") ? body.get("secondaryServiceCategoryId").getAsInt() : 0;
            List<JsonObject> orders = new ArrayList<>();
            for (JsonElement element : call.state.rows("workOrders", "workerId", worker.get("workerId"))) {
                JsonObject order = element.getAsJsonObject();
                String date = text(order, "date");
                if (order.get("module").getAsInt() == 4 && WorkListArea.state(order) == 5 && !date.isEmpty()
                        && (start.isEmpty() || date.compareTo(start) >= 0) && (end.isEmpty() || date.compareTo(end) <= 0)
                        && WorkListArea.at(call.state, order, community > 0 ? String.valueOf(community) : "", text(body, "building"))
                        && (first <= 0 || category(call.state, order).get("parentId").getAsInt() == first)
                        && (second <= 0 || order.get("categoryId").getAsInt() == second)) {
                    orders.add(order);
                }
            }
            orders.sort(Comparator.comparing((JsonObject order) -> text(order, "date") + text(order, "time")).reversed());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject order : orders) {
                JsonObject row = WorkListArea.row(call.state, order);
                row.addProperty("appointmentTime", text(order, "date") + " " + text(order, "time"));
                rows.add(row);
            }
            JsonObject page = body.has("pageParam") ? body.getAsJsonObject("pageParam") : new JsonObject();
            return WorkListArea.page(rows, page.has("currentPage") ? page.get("currentPage").getAsInt() : 1,
                    page.has("pageSize") ? page.get("pageSize").getAsInt() : 10);
        });
        server.route("GET", "onsite/servant/workorder/info/{workOrderNo}",
                call -> detail(call.state, PaymentArea.service(call, call.vars.get("workOrderNo"))));
    }

    /** A service order's detail (OrderDetailsBean): its numbers, times, state, customer, category and costs. */
    static JsonObject detail(State state, JsonObject order) {
        JsonObject house = state.find("houses", "houseId", order.get("houseId"));
        JsonObject customer = state.find("customers", "houseId", order.get("houseId"));
        JsonObject category = category(state, order);
        JsonObject parent = state.find("serviceCategories", "serviceCategoryId", category.get("parentId"));
        String id = PaymentArea.serviceOrderId(order);
        String time = text(order, "date") + " " + text(order, "time");
        JsonObject detail = new JsonObject();
        detail.add("houseId", order.get("houseId"));
        detail.addProperty("workOrderId", Integer.parseInt(id));
        detail.add("workOrderNo", order.get("orderNo"));
        detail.addProperty("serviceOrderId", Integer.parseInt(id));
        detail.addProperty("serviceOrderNo", "S" + text(order, "orderNo"));
        detail.addProperty("appointmentTime", time);
        detail.addProperty("dispatchOnsiteTime", time);
        detail.addProperty("remindFlag", order.has("reminders") ? order.get("reminders").getAsInt() : 0);
        detail.addProperty("workOrderRemark", order.has("finishRemark") ? text(order, "finishRemark") : text(order, "remark"));
        detail.add("workOrderType", order.get("workOrderType"));
        detail.addProperty("workOrderState", String.valueOf(STATE_CODES[WorkListArea.state(order)]));
        detail.addProperty("workOrderStateName", WorkListArea.STATES[WorkListArea.state(order)]);
        detail.addProperty("serviceStartTime", WorkListArea.state(order) >= 3 ? time : "");
        detail.addProperty("serviceEndTime", text(order, "serviceEndTime"));
        JsonObject person = new JsonObject();
        person.add("customerId", customer.get("customerId"));
        person.add("customerName", customer.get("customerName"));
        person.add("contactName", customer.get("customerName"));
        person.add("contactTel", customer.get("customerTel"));
        person.add("houseAddress", house.get("detailAddress"));
        detail.add("customerDetail", person);
        JsonObject item = new JsonObject();
        item.addProperty("uid", "C" + id);
        item.add("serviceCategoryId", category.get("serviceCategoryId"));
        item.add("serviceCategoryName", category.get("serviceCategoryName"));
        item.addProperty("serviceCategoryLevelName", text(parent, "serviceCategoryName") + "/" + text(category, "serviceCategoryName"));
        item.add("title", parent.get("serviceCategoryName"));
        item.add("propItems", new JsonArray());
        JsonArray items = new JsonArray();
        items.add(item);
        // the categories and their values recorded while carrying out the order (ServiceOrderArea), else its own category
        detail.add("categoryItems", order.has("items") ? order.getAsJsonArray("items") : items);
        detail.add("costInfo", PaymentArea.costs(state, order));
        JsonArray results = new JsonArray();
        for (String[] type : RESULT_TYPES) {
            JsonObject result = new JsonObject();
            result.addProperty("code", type[0]);
            result.addProperty("name", type[1]);
            results.add(result);
        }
        detail.add("workOrderResultTypes", results);
        detail.addProperty("canAfterServiceScFlag", 0);
        detail.addProperty("canRelHdFlag", 0);
        return detail;
    }

    private static JsonObject category(State state, JsonObject order) {
        return state.find("serviceCategories", "serviceCategoryId", order.get("categoryId"));
    }
}
