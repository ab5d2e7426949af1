package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import static server.WorkListArea.text;

/**
 * Server stand-in, a new order from the work list's "+" (J13): the house search, the enterprise's
 * switches (an order or a master record without master data; a master record from a security
 * check), its stores, the service categories by level (fetchServiceCategoryListByCategoryLevel:
 * the first level, or the children of a first-level category), and the three orders: a service
 * order for a house, one for an address without master data, an unplanned security-check task
 * for a house. Seed: data/masterData.json (switchConfigs, stores), with workList.json's
 * serviceCategories and tasks.
 *
 * A service order for a house is the worker's, to visit (state 2) on its appointment's day, a new
 * row of workOrders; one without master data waits unassigned and unplanned (state 1, no worker,
 * no day) for its house to be found. An unplanned security check is a detail of the enterprise's
 * unplanned task (taskType 2), the worker's, not yet planned; a house with an open check gets none.
 */
public class NewOrderArea implements StubServer.Area {

    private static final DateTimeFormatter APPOINTMENT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    @Override
    public void register(StubServer server) {
        server.route("POST", "masterdata/onsiteHouseInfo/getHouseInfo", call -> {
            JsonObject worker = call.worker();
            String keyword = text(call.body, "keyName");
            List<JsonObject> homes = new ArrayList<>();
            for (JsonElement element : call.state.table("houses")) {
                JsonObject house = element.getAsJsonObject();
                JsonObject community = call.state.find("communities", "communityId", house.get("communityId"));
                if (community != null && community.get("enterpriseId").equals(worker.get("enterpriseId"))) {
                    JsonObject home = MasterDataArea.home(call.state, house);
                    if (!keyword.isEmpty() && (text(home, "fullAddress") + text(home, "customerName") + text(home, "customerTel")).contains(keyword)) {
                        homes.add(home);
                    }
                }
            }
            return WorkListArea.page(homes, call.body.get("pageNum").getAsInt(), call.body.get("pageSize").getAsInt());
        });
        server.route("GET", "onsite/switch/cfg/queryCfg", call -> {
            JsonObject switches = switches(call);
            JsonObject info = new JsonObject();
            for (String key : new String[]{"createMasterData", "createOrderWithoutMasterData"}) {
                JsonObject detail = new JsonObject();
                detail.addProperty("cfgKey", key);
                detail.add("cfgVal", switches.get(key));
                info.add(key, detail);
            }
            JsonObject answer = new JsonObject();
            answer.add("switchCfgId", switches.get("enterpriseId"));
            answer.add("configInfo", info);
            return answer;
        });
        server.route("GET", "worker/worker/plan/config/sc_addMaster_switch", call -> switches(call).get("scAddMaster"));
        server.route("GET", "onsite/workOrder/getAuthDeptList", call -> call.state.rows("stores", "enterpriseId", call.worker().get("enterpriseId")));
        server.route("POST", "onsite/servant/workorder/fetchServiceCategoryListByCategoryLevel", call -> {
            call.worker();
            int level = call.body.get("level").getAsInt();
            JsonArray answer = new JsonArray();
            for (JsonElement element : call.state.rows("serviceCategories", "parentId", level == 1 ? 0 : call.body.get("parentServiceCategoryId").getAsInt())) {
                JsonObject bean = element.getAsJsonObject().deepCopy();
                bean.addProperty("serviceCategoryLevel", level);
                answer.add(bean);
            }
            return answer;
        });
        server.route("POST", "onsite/servant/workorder/addOnsiteWorkOrder", call -> {
            JsonObject house = MasterDataArea.house(call, text(call.body, "houseId"));
            JsonObject order = serviceOrder(call);
            LocalDate day = LocalDateTime.parse(text(call.body, "appointmentTime"), APPOINTMENT).toLocalDate();
            order.add("workerId", call.worker().get("workerId"));
            order.add("houseId", house.get("houseId"));
            order.addProperty("day", ChronoUnit.DAYS.between(LocalDate.now(), day));
            order.addProperty("date", day.toString());
            order.addProperty("state", 2);
            call.state.table("workOrders").add(order);
            return order.get("orderNo");
        });
        server.route("POST", "onsite/servant/workorder/addOnsiteWorkOrderNoMaster", call -> {
            if (text(call.body, "customerAddress").isEmpty()) {
                throw new StubServer.Failure(StubServer.FAILED, "请选择地址");
            }
            JsonObject order = serviceOrder(call);
            order.add("workerId", null);
            order.add("houseId", null);
            order.add("day", null);
            order.addProperty("state", 1);
            order.addProperty("address", text(call.body, "customerAddress") + text(call.body, "detailAddress"));
            call.state.table("workOrders").add(order);
            return order.get("orderNo");
        });
        server.route("POST", "worker/worker/plan/create/unplannedTask", call -> {
            JsonObject worker = call.worker();
            JsonObject house = MasterDataArea.house(call, text(call.body, "houseId"));
            if (call.state.enterpriseOf(worker).get("unplannedTaskSwitch").getAsInt() == 0) {
                throw new StubServer.Failure(StubServer.FAILED, "未开启非计划安检");
            }
            if (call.state.find("workOrders", row -> row.get("module").getAsInt() == 1 && WorkListArea.state(row) < 2
                    && row.get("houseId").equals(house.get("houseId"))) != null) {
                throw new StubServer.Failure(StubServer.FAILED, "该房屋已有未完成的安检任务");
            }
            JsonObject task = call.state.find("tasks", row -> row.get("enterpriseId").equals(worker.get("enterpriseId"))
                    && row.get("module").getAsInt() == 1 && "非计划安检".equals(text(row, "taskTypeName")) && row.get("deliveryMode").getAsInt() == 1);
            JsonObject order = new JsonObject();
            order.addProperty("orderNo", "SC" + next(call.state));
            order.addProperty("module", 1);
            order.add("enterpriseId", worker.get("enterpriseId"));
            order.add("workerId", worker.get("workerId"));
            order.add("houseId", house.get("houseId"));
            order.add("day", null);
            order.add("taskNo", task.get("taskNo"));
            order.addProperty("state", 0);
            order.addProperty("taskType", 2);
            order.add("startDate", call.body.get("startDate"));
            order.add("endDate", call.body.get("endDate"));
            call.state.table("workOrders").add(order);
            return order.get("orderNo");
        });
    }

    private static JsonObject switches(Call call) {
        return call.state.find("switchConfigs", "enterpriseId", call.worker().get("enterpriseId"));
    }

    /** A new service order of the enterprise from the request: its category, store, contact, time and remark. */
    private static JsonObject serviceOrder(Call call) {
        JsonObject worker = call.worker();
        JsonObject body = call.body;
        JsonObject category = call.state.find("serviceCategories", "serviceCategoryId", text(body, "serviceCategoryId"));
        if (category == null || category.get("parentId").getAsInt() == 0) {
            throw new StubServer.Failure(StubServer.FAILED, "请选择服务类型");
        }
        if (call.state.find("stores", row -> text(row, "deptId").equals(text(body, "deptId"))
                && row.get("enterpriseId").equals(worker.get("enterpriseId"))) == null) {
            throw new StubServer.Failure(StubServer.FAILED, "请选择门店");
        }
        String time;
        try {
            LocalDateTime appointment = LocalDateTime.parse(text(body, "appointmentTime"), APPOINTMENT);
            if (appointment.toLocalDate().isBefore(LocalDate.now())) {
                throw new StubServer.Failure(StubServer.FAILED, "预约时间不能早于今天");
            }
            time = appointment.toLocalTime().toString();
        } catch (DateTimeParseException e) {
            throw new StubServer.Failure(StubServer.FAILED, "请选择预约时间");
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", "SW" + next(call.state));
        order.addProperty("module", 4);
        order.add("enterpriseId", worker.get("enterpriseId"));
        order.add("taskNo", null);
        order.add("categoryId", category.get("serviceCategoryId"));
        order.addProperty("dispatchMode", 1);
        order.addProperty("workOrderType", 2);
        order.addProperty("time", time);
        order.add("remark", body.get("workOrderRemark"));
        order.add("deptId", body.get("deptId"));
        order.add("contactName", body.get("contactName"));
        order.add("contactTel", body.get("contactTel"));
        order.add("belongsTo", body.get("isBelongsTo"));
        return order;
    }

    /** The next order number, after the highest of workOrders. */
    private static String next(State state) {
        long max = 0;
        for (JsonElement order : state.table("workOrders")) {
            max = Math.max(max, Long.parseLong(text(order.getAsJsonObject(), "orderNo").replaceAll("\\D", "")));
        }
        return String.format("%04d", max + 1);
    }
}
