package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

import static server.WorkListArea.STATES;
import static server.WorkListArea.state;
import static server.WorkListArea.text;

/**
 * Server stand-in, one on-site service order (PlanApi SW/...): its detail, the grab cancelled,
 * the phone resolution, a new appointment, a suspension or a cancellation, its service categories
 * and their properties (texts, choices, photos), the meters (types, models, the house's old meters),
 * the house's hidden dangers linked to the order or rectified, the photos of the check after the
 * service and the security check opened for it (WP/onsite/securityCheck). Seed:
 * data/serviceOrders.json (its orders, houses, level-3 serviceCategories with their props,
 * serviceProps, meterTypes, intakeDirections, meterModels, meters, suspendReasons,
 * houseHiddenDangers).
 *
 * The state lives on the order's row of WorkListArea's workOrders: items (its service categories,
 * made on the first read from the row's serviceCategoryId, or the first child of its categoryId),
 * appointment, solution, suspendReason, cancelReason, linkedHds, afterServiceSc, checkOrderNo (the
 * security-check order opened for it, a workOrders row of module 1 on task T1002). A suspended,
 * cancelled or phone-resolved order leaves the work list (its date is dropped).
 */
public class ServiceOrderArea implements StubServer.Area {

    private static final String PATH = "onsite/servant/workorder/";
    private static final String[][] RESULTS = {{"normal_finish", "正常结单"}, {"cancel_work_order", "取消工单"},
            {"change_appointment", "改约"}, {"suspend", "暂缓"}};
    private static final String CHECK_TASK = "T1002";
    private static final int OPEN = 0;
    private static final int LINKED = 1;
    private static final int ALL = 2;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Override
    public void register(StubServer server) {
        server.route("GET", PATH + "{workOrderNo}", call -> detail(call.state, shown(call)));
        server.route("GET", PATH + "messageOrderInfo/{workOrderNo}", call -> detail(call.state, shown(call)));
        server.route("POST", PATH + "cancelGrabOrder/{workOrderNo}", call -> {
            JsonObject order = order(call);
            if (!text(order, "dispatchMode").equals("3") || state(order) != 2) {
                throw new StubServer.Failure(StubServer.FAILED, "该工单不能取消抢单");
            }
            order.add("workerId", null);
            order.addProperty("state", 1);
            return null;
        });
        server.route("POST", PATH + "{workOrderNo}/phoneResolve", call -> {
            JsonObject order = order(call);
            if (state(order) != 2 || order.get("workOrderType").getAsInt() == 2 || text(call.body, "solution").isEmpty()) {
                throw new StubServer.Failure(StubServer.FAILED, "该工单不能电话解决");
            }
            order.add("solution", call.body.get("solution"));
            close(order, 5);
            return null;
        });
        server.route("GET", PATH + "{workOrderNo}/suspendReason", call -> {
            order(call);
            return call.state.table("suspendReasons");
        });
        server.route("POST", PATH + "{workOrderNo}/changeAppointment", call -> {
            JsonObject order = open(call);
            LocalDateTime time = LocalDateTime.parse(text(call.body, "changeAppointmentTime"), TIME);
            if (time.isBefore(LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES)) || text(call.body, "remark").isEmpty()) {
                throw new StubServer.Failure(StubServer.FAILED, text(call.body, "remark").isEmpty() ? "请添加备注" : "改约时间不能早于现在");
            }
            order.addProperty("appointment", time.format(TIME));
            order.addProperty("day", time.toLocalDate().toEpochDay() - LocalDate.now().toEpochDay());
            order.addProperty("date", time.toLocalDate().toString());
            order.addProperty("time", time.toLocalTime().toString());
            order.addProperty("state", 2);
            if (call.body.get("changeServant").getAsBoolean()) {
                order.add("workerId", null);
                order.addProperty("state", 1);
            }
            return "改约成功";
        });
        server.route("POST", PATH + "{workOrderNo}/suspend", call -> {
            JsonObject order = open(call);
            if (call.state.find("suspendReasons", "suspendReasonCode", text(call.body, "suspendReasonCode")) == null) {
                throw new StubServer.Failure(StubServer.FAILED, "请选择暂缓原因");
            }
            order.add("suspendReason", call.body);
            close(order, state(order));
            return "暂缓成功";
        });
        server.route("POST", PATH + "{workOrderNo}/cancel", call -> {
            JsonObject order = open(call);
            if (order.get("workOrderType").getAsInt() == 2 || text(call.body, "cancelReason").isEmpty()) {
                throw new StubServer.Failure(StubServer.FAILED, "该工单不能取消");
            }
            order.add("cancelReason", call.body);
            close(order, 5);
            return "取消成功";
        });
        server.route("POST", PATH + "{workOrderNo}/fetchServiceCategoryList", call -> {
            order(call);
            int parent = call.body.get("level").getAsInt() == 0 ? 0 : call.body.get("parentServiceCategoryId").getAsInt();
            JsonArray answer = new JsonArray();
            for (JsonElement category : call.state.rows("serviceCategories", "parentId", parent)) {
                answer.add(category(call.state, category.getAsJsonObject()));
            }
            return answer;
        });
        server.route("POST", PATH + "{workOrderNo}/addServiceCategory", call -> {
            JsonObject item = item(call.state, order(call), call.body.get("serviceCategoryId").getAsInt());
            items(call.state, order(call)).add(item);
            return item;
        });
        server.route("POST", PATH + "{workOrderNo}/editServiceCategory", call -> {
            JsonObject order = order(call);
            JsonObject item = item(call.state, order, call.body.get("serviceCategoryId").getAsInt());
            JsonArray items = items(call.state, order);
            items.set(indexOf(items, text(call.body, "uid")), item);
            item.add("uid", call.body.get("uid"));
            return item;
        });
        server.route("DELETE", PATH + "{workOrderNo}/deleteServiceCategory/{uid}", call -> {
            JsonArray items = items(call.state, order(call));
            if (items.size() == 1) {
                throw new StubServer.Failure(StubServer.FAILED, "至少保留一个服务分类");
            }
            items.remove(indexOf(items, call.vars.get("uid")));
            return null;
        });
        server.route("POST", PATH + "{workOrderNo}/editOrderProp", call -> {
            JsonArray items = items(call.state, order(call));
            JsonObject prop = prop(items.get(indexOf(items, text(call.body, "uid"))).getAsJsonObject(), text(call.body, "propConfigCode"));
            for (String field : new String[]{"propValue", "propValueText", "images"}) {
                if (call.body.has(field) && !call.body.get(field).isJsonNull()) {
                    prop.add(field, call.body.get(field));
                }
            }
            return true;
        });
        server.route("GET", PATH + "{workOrderNo}/fetchMeterRelatedProp", call -> {
            order(call);
            JsonObject answer = new JsonObject();
            answer.add("meterTypeList", call.state.table("meterTypes"));
            answer.add("intakeDirectionList", call.state.table("intakeDirections"));
            return answer;
        });
        server.route("GET", PATH + "{workOrderNo}/fetchMeterModelList/{meterType}", call -> {
            order(call);
            return call.state.rows("meterModels", "meterType", call.vars.get("meterType"));
        });
        server.route("GET", PATH + "{workOrderNo}/fetchMeterList/{propBizType}",
                call -> call.state.rows("meters", "houseId", order(call).get("houseId")));
        server.route("POST", PATH + "{workOrderNo}/selectOldMeter", call -> {
            JsonObject order = order(call);
            JsonObject meter = call.state.find("meters", row -> text(row, "meterId").equals(text(call.body, "meterId"))
                    && row.get("houseId").equals(order.get("houseId")));
            if (meter == null) {
                throw new StubServer.Failure(StubServer.FAILED, "表具不存在");
            }
            for (JsonElement item : items(call.state, order)) {
                for (JsonElement element : item.getAsJsonObject().getAsJsonArray("propItems")) {
                    JsonObject prop = element.getAsJsonObject();
                    JsonObject config = call.state.find("serviceProps", "propConfigCode", prop.get("propConfigCode"));
                    if (text(prop, "propConfigCode").startsWith(text(call.body, "propCode") + "_") && config.has("meterField")) {
                        prop.add("propValue", meter.get("meterId"));
                        prop.add("propValueText", meter.get(text(config, "meterField")));
                    }
                }
            }
            return null;
        });
        server.route("GET", PATH + "fetchHouseHiddenDangerList/{workOrderNo}", call -> hiddenDangers(call.state, order(call), OPEN));
        server.route("POST", PATH + "relationHd/{workOrderNo}", call -> {
            JsonObject order = order(call);
            JsonArray linked = new JsonArray();
            for (JsonElement element : call.body.getAsJsonArray("hdList")) {
                JsonObject hd = element.getAsJsonObject();
                if (text(hd, "selected").equals("1")) {
                    if (!hd.has("rectificationImage") || hd.getAsJsonArray("rectificationImage").isEmpty()) {
                        throw new StubServer.Failure(StubServer.FAILED, "请对整改内容进行拍照");
                    }
                    JsonObject link = new JsonObject();
                    link.add("houseHdId", hd.get("houseHdId"));
                    link.add("rectificationImage", hd.get("rectificationImage"));
                    linked.add(link);
                }
            }
            order.add("linkedHds", linked);
            return hiddenDangers(call.state, order, LINKED);
        });
        server.route("GET", PATH + "hd/info/{workOrderNo}", call -> {
            JsonArray answer = new JsonArray();
            for (JsonElement element : hiddenDangers(call.state, order(call), ALL).getAsJsonArray("hdList")) {
                JsonObject hd = element.getAsJsonObject();
                hd.addProperty("title", text(hd, "deptCheckItemName") + "/" + text(hd, "deptCheckHdName"));
                answer.add(hd);
            }
            return answer;
        });
        server.route("POST", PATH + "rectification/hd/{workOrderNo}", call -> {
            JsonObject order = order(call);
            JsonArray list = call.json.getAsJsonArray();
            for (JsonElement element : list) {
                JsonObject done = element.getAsJsonObject();
                JsonObject hd = call.state.find("houseHiddenDangers", row -> text(row, "houseHdId").equals(text(done, "houseHdId"))
                        && row.get("houseId").equals(order.get("houseId")));
                if (hd == null) {
                    throw new StubServer.Failure(StubServer.FAILED, "隐患不存在");
                }
                hd.add("rectificationImage", done.get("rectificationImage"));
                hd.addProperty("improveStatus", done.getAsJsonArray("rectificationImage").isEmpty() ? 0 : 1);
                hd.addProperty("rectificationDate", LocalDate.now().toString());
            }
            return null;
        });
        server.route("POST", PATH + "securityCheck/{workOrderNo}", call -> {
            JsonObject order = order(call);
            JsonObject check = new JsonObject();
            check.add("images", call.body.has("images") ? call.body.get("images") : new JsonArray());
            check.addProperty("afterServiceScFlag", check.getAsJsonArray("images").isEmpty() ? 0 : 1);
            order.add("afterServiceSc", check);
            return check;
        });
        server.route("GET", "worker/worker/plan/onsite/securityCheck/author", call -> {
            JsonObject order = byServiceOrderId(call, call.param("serviceOrderId"));
            JsonObject check = checkOrder(call.state, order);
            JsonObject other = call.state.find("workOrders", row -> row.get("module").getAsInt() == 1 && state(row) < 2 && row != check
                    && row.get("houseId").equals(order.get("houseId")));
            JsonObject answer = new JsonObject();
            answer.addProperty("code", other == null ? 3 : other.get("workerId").equals(order.get("workerId")) ? 2 : 1);
            answer.addProperty("message", other == null ? "" : other.get("workerId").equals(order.get("workerId"))
                    ? "该户有未完成的安检工单" + text(other, "orderNo") + "，是否另开安检？" : "该户有其他师傅的安检工单未完成");
            return answer;
        });
        server.route("POST", "worker/worker/plan/onsite/securityCheck", call -> {
            JsonObject order = byServiceOrderId(call, text(call.body, "serviceOrderId"));
            JsonObject check = checkOrder(call.state, order);
            if (check == null) {
                check = new JsonObject();
                check.addProperty("orderNo", String.valueOf(880000 + call.state.table("workOrders").size()));
                for (String field : new String[]{"enterpriseId", "workerId", "houseId"}) {
                    check.add(field, order.get(field));
                }
                check.addProperty("module", 1);
                check.addProperty("day", 0);
                check.addProperty("date", LocalDate.now().toString());
                check.addProperty("taskNo", CHECK_TASK);
                check.addProperty("state", 1);
                check.addProperty("taskType", 2);
                call.state.table("workOrders").add(check);
                order.add("checkOrderNo", check.get("orderNo"));
            }
            JsonObject answer = new JsonObject();
            answer.add("taskDetailNo", check.get("orderNo"));
            answer.add("houseId", order.get("houseId"));
            answer.add("workOrderNo", check.get("orderNo"));
            answer.addProperty("routeFlag", state(check) == 2 ? 3 : check.has("stored") ? 2 : 1);
            return answer;
        });
    }

    /** The worker's service order named by the path. */
    private static JsonObject order(Call call) {
        JsonObject order = WorkListArea.mine(call, call.vars.get("workOrderNo"));
        if (order.get("module").getAsInt() != 4) {
            throw new StubServer.Failure(StubServer.FAILED, "工单不存在");
        }
        return order;
    }

    /** The worker's service order, or one of the enterprise's grab pool, named by the path. */
    private static JsonObject shown(Call call) {
        JsonObject worker = call.worker();
        JsonObject order = call.state.find("workOrders", "orderNo", call.vars.get("workOrderNo"));
        return order != null && order.get("workerId").isJsonNull() && text(order, "dispatchMode").equals("3")
                && order.get("enterpriseId").equals(worker.get("enterpriseId")) ? order : order(call);
    }

    /** The order, while it is still to be done (待上门 or 上门中). */
    private static JsonObject open(Call call) {
        JsonObject order = order(call);
        if (state(order) != 2 && state(order) != 3) {
            throw new StubServer.Failure(StubServer.FAILED, "工单" + STATES[state(order)] + "，不能修改");
        }
        return order;
    }

    /** Takes the order off the work list in the given state. */
    private static void close(JsonObject order, int state) {
        order.addProperty("state", state);
        order.remove("date");
        order.add("day", null);
    }

    private static JsonObject byServiceOrderId(Call call, String serviceOrderId) {
        JsonObject worker = call.worker();
        JsonObject order = call.state.find("workOrders", row -> row.get("module").getAsInt() == 4
                && String.valueOf(id(row)).equals(serviceOrderId) && row.get("workerId").equals(worker.get("workerId")));
        if (order == null) {
            throw new StubServer.Failure(StubServer.FAILED, "工单不存在");
        }
        return order;
    }

    private static JsonObject checkOrder(State state, JsonObject order) {
        return order.has("checkOrderNo") ? state.find("workOrders", "orderNo", order.get("checkOrderNo")) : null;
    }

    /** The numeric id of an order: the digits of its number. */
    private static int id(JsonObject order) {
        return Integer.parseInt(text(order, "orderNo").replaceAll("\\D", ""));
    }

    /** The order as OrderDetailsBean. */
    public static JsonObject detail(State state, JsonObject order) {
        JsonObject row = WorkListArea.row(state, order);
        JsonObject bean = new JsonObject();
        bean.addProperty("houseId", text(order, "houseId"));
        bean.addProperty("workOrderId", id(order));
        bean.add("workOrderNo", order.get("orderNo"));
        bean.addProperty("serviceOrderId", id(order));
        bean.add("serviceOrderNo", row.get("serviceOrderNo"));
        bean.addProperty("dispatchOnsiteTime", text(order, "date") + " " + text(order, "time"));
        bean.addProperty("appointmentTime", order.has("appointment") ? text(order, "appointment") : text(row, "dispatchOnsiteTime"));
        bean.add("workOrderRemark", order.get("remark"));
        bean.add("workOrderType", order.get("workOrderType"));
        bean.addProperty("workOrderState", text(order, "state"));
        bean.addProperty("workOrderStateName", STATES[state(order)]);
        JsonObject customer = new JsonObject();
        JsonObject owner = state.find("customers", "houseId", order.get("houseId"));
        customer.add("customerId", owner.get("customerId"));
        customer.add("customerName", owner.get("customerName"));
        customer.add("contactName", owner.get("customerName"));
        customer.add("contactTel", owner.get("customerTel"));
        customer.addProperty("houseAddress", text(row, "houseAddress") + text(row, "detailAddress"));
        bean.add("customerDetail", customer);
        JsonArray items = items(state, order);
        bean.add("categoryItems", items);
        StringBuilder names = new StringBuilder();
        items.forEach(item -> names.append(names.length() > 0 ? "," : "").append(text(item.getAsJsonObject(), "serviceCategoryLevelName")));
        bean.addProperty("serviceCategoryNames", names.toString());
        JsonArray results = new JsonArray();
        for (String[] result : RESULTS) {
            JsonObject type = new JsonObject();
            type.addProperty("code", result[0]);
            type.addProperty("name", result[1]);
            results.add(type);
        }
        bean.add("workOrderResultTypes", results);
        bean.addProperty("canRelHdFlag", order.has("canRelHdFlag") ? order.get("canRelHdFlag").getAsInt() : 0);
        bean.addProperty("canAfterServiceScFlag", order.has("securityCheckMode") ? 1 : 0);
        bean.addProperty("securityCheckMode", order.has("securityCheckMode") ? order.get("securityCheckMode").getAsInt() : 0);
        JsonObject check = checkOrder(state, order);
        bean.addProperty("securityCheckFinishFlag", check == null ? 0 : state(check) == 2 ? 2 : 1);
        bean.addProperty("taskDetailNo", check == null ? 0 : Long.parseLong(text(check, "orderNo")));
        bean.add("afterServiceSc", order.get("afterServiceSc"));
        JsonObject dangers = hiddenDangers(state, order, ALL);
        bean.add("scInfo", dangers);
        bean.add("costInfo", PaymentArea.costs(state, order));
        return bean;
    }

    /** The house's hidden dangers, which: OPEN (still to rectify), LINKED (to the order) or ALL, as FetchHouseHiddenDangerListVO. */
    private static JsonObject hiddenDangers(State state, JsonObject order, int which) {
        JsonObject answer = new JsonObject();
        answer.add("workOrderNo", order.get("orderNo"));
        answer.addProperty("workOrderId", id(order));
        answer.addProperty("serviceOrderId", id(order));
        answer.addProperty("relHdFlag", order.has("linkedHds") ? 1 : 2);
        JsonArray list = new JsonArray();
        String last = "";
        for (JsonElement element : state.rows("houseHiddenDangers", "houseId", order.get("houseId"))) {
            JsonObject hd = element.getAsJsonObject().deepCopy();
            JsonObject link = null;
            for (JsonElement each : order.has("linkedHds") ? order.getAsJsonArray("linkedHds") : new JsonArray()) {
                link = text(each.getAsJsonObject(), "houseHdId").equals(text(hd, "houseHdId")) ? each.getAsJsonObject() : link;
            }
            if (link != null) {
                hd.add("rectificationImage", link.get("rectificationImage"));
            }
            hd.addProperty("selected", link != null ? 1 : 0);
            if (!hd.has("beforeRectificationImage")) {
                hd.add("beforeRectificationImage", new JsonArray());
            }
            if (which == ALL || (which == LINKED ? link != null : hd.get("improveStatus").getAsInt() == 0)) {
                list.add(hd);
                answer.add("scWorkOrderNo", hd.get("scWorkOrderNo"));
                last = text(hd, "lastScTime");
            }
        }
        answer.add("hdList", list);
        answer.addProperty("lastScTime", last);
        answer.addProperty("lastScTimeText", last.isEmpty() ? "" : "上次安检 " + last + "（"
                + ChronoUnit.DAYS.between(LocalDate.parse(last), LocalDate.now()) + "天前）");
        return answer;
    }

    /** The order's service categories, made from its category on the first read. */
    private static JsonArray items(State state, JsonObject order) {
        if (!order.has("items")) {
            JsonObject first = order.has("serviceCategoryId") ? null
                    : state.find("serviceCategories", "parentId", order.get("categoryId"));
            JsonArray items = new JsonArray();
            JsonObject item = item(state, order, first == null ? order.get("serviceCategoryId").getAsInt()
                    : first.get("serviceCategoryId").getAsInt());
            item.addProperty("source", 1);
            items.add(item);
            order.add("items", items);
        }
        return order.getAsJsonArray("items");
    }

    /** A new item of a level-3 category, with its empty props (CategoryItemsBean). */
    private static JsonObject item(State state, JsonObject order, int categoryId) {
        JsonObject category = state.find("serviceCategories", "serviceCategoryId", categoryId);
        if (category == null || !category.has("props")) {
            throw new StubServer.Failure(StubServer.FAILED, "请选择三级服务分类");
        }
        JsonObject item = category(state, category);
        int uid = order.has("lastUid") ? order.get("lastUid").getAsInt() + 1 : 1;
        order.addProperty("lastUid", uid);
        item.addProperty("uid", text(order, "orderNo") + "-" + uid);
        item.addProperty("title", text(item, "serviceCategoryName"));
        item.addProperty("source", 0);
        item.addProperty("remindCount", order.has("reminders") ? order.get("reminders").getAsInt() : 0);
        JsonArray props = new JsonArray();
        for (JsonElement code : category.getAsJsonArray("props")) {
            JsonObject prop = state.find("serviceProps", "propConfigCode", code).deepCopy();
            prop.remove("meterField");
            prop.addProperty("propValue", "");
            prop.addProperty("propValueText", "");
            prop.add("images", new JsonArray());
            props.add(prop);
        }
        item.add("propItems", props);
        return item;
    }

    /** A category as FetchServiceCategoryListBean, its level name the path from the top ("维修/灶具维修/无火"). */
    private static JsonObject category(State state, JsonObject category) {
        JsonObject bean = new JsonObject();
        bean.add("serviceCategoryId", category.get("serviceCategoryId"));
        bean.add("serviceCategoryName", category.get("serviceCategoryName"));
        String path = text(category, "serviceCategoryName");
        for (JsonObject parent = state.find("serviceCategories", "serviceCategoryId", category.get("parentId")); parent != null;
             parent = state.find("serviceCategories", "serviceCategoryId", parent.get("parentId"))) {
            path = text(parent, "serviceCategoryName") + "/" + path;
        }
        bean.addProperty("serviceCategoryLevelName", path);
        return bean;
    }

    private static JsonObject prop(JsonObject item, String code) {
        for (JsonElement prop : item.getAsJsonArray("propItems")) {
            if (text(prop.getAsJsonObject(), "propConfigCode").equals(code)) {
                return prop.getAsJsonObject();
            }
        }
        throw new StubServer.Failure(StubServer.FAILED, "属性不存在");
    }

    private static int indexOf(JsonArray items, String uid) {
        for (int i = 0; i < items.size(); i++) {
            if (text(items.get(i).getAsJsonObject(), "uid").equals(uid)) {
                return i;
            }
        }
        throw new StubServer.Failure(StubServer.FAILED, "服务分类不存在");
    }
}
