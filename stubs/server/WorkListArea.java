package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.function.Predicate;

/**
 * Server stand-in, the home work list (PlanApi, CommonApi): the security-check and meter-reading
 * lists and the on-site service orders with their filter options and counts, the row actions
 * (start, grab, call reminder, the customer to call), the grab pool of security-check tasks and
 * the message centre; the weeks of the history filter. Seed: data/workList.json.
 *
 * workOrders holds one row per order of every kind: orderNo (the app's taskDetailNo or
 * workOrderNo), module (the enterprise's module: 1 安检, 3 抄表, 4 上门服务), enterpriseId, workerId
 * (null while in a grab pool), houseId (-> houses, communities, customers), day (days after the
 * server's start; the date is filled from it; null: not planned, outside the work list), state
 * (安检 and 抄表: 0 to do, 1 started, 2 done; 上门服务: an index of STATES), taskNo (-> tasks), taskType (1/2 planned or unplanned check, 3/4
 * planned or unplanned reading), meterNo, tags, rejected, outdoorFlag, reminders; a service order
 * adds categoryId (-> serviceCategories), dispatchMode (3: grab), workOrderType, time and remark.
 * tasks: the tasks that group orders (deliveryMode 2: taken from the grab pool). messages: one row
 * per worker and message, with its read flag. An empty date in a request means today.
 */
public class WorkListArea implements StubServer.Area {

    static final String[] STATES = {"", "待接单", "待上门", "上门中", "待付费", "已完成"};
    private static final String[] TASK_TYPES = {"", "计划安检", "非计划安检", "计划抄表", "非计划抄表"};
    private static final String[] SEARCH_FIELDS = {"", "meterNo", "customerTel", "customerName", "detailAddress", "customerNo"};
    private static final int PAGE_SIZE = 10;
    private static final int SERVICE = 4;

    @Override
    public void register(StubServer server) {
        for (JsonElement order : server.state.table("workOrders")) {
            if (!order.getAsJsonObject().get("day").isJsonNull()) {
                order.getAsJsonObject().addProperty("date", LocalDate.now().plusDays(order.getAsJsonObject().get("day").getAsInt()).toString());
            }
        }
        server.route("POST", "worker/worker/plan/securityCheckPlanList", call -> {
            JsonObject body = call.body;
            int module = module(text(body, "specialTaskType"));
            String taskType = text(body, "taskType");
            String taskNo = text(body, "taskNo");
            String tagCode = text(body, "tagCode");
            String keyName = text(body, "keyName");
            String field = SEARCH_FIELDS[body.has("searchType") ? body.get("searchType").getAsInt() : 0];
            List<JsonObject> rows = orders(call, module, date(text(body, "date")), order -> state(order) < 2
                    && (taskType.isEmpty() || taskType.equals("0") || taskType.equals(text(order, "taskType")))
                    && (taskNo.isEmpty() || taskNo.equals("0") || taskNo.equals(text(order, "taskNo")))
                    && (!tagCode.equals("2") || order.has("tags")) && (!tagCode.equals("3") || order.has("rejected"))
                    && at(call.state, order, text(body, "communityId"), text(body, "buildingNo"))
                    && (keyName.isEmpty() || (!field.isEmpty() && row(call.state, order).get(field).getAsString().contains(keyName))));
            return page(call.state, rows, body.has("currentPage") ? body.get("currentPage").getAsInt() : 1, PAGE_SIZE);
        });
        server.route("POST", "onsite/servant/workorder/homePage", call -> {
            JsonObject body = call.body;
            int first = body.has("firstServiceCategoryId") ? body.get("firstServiceCategoryId").getAsInt() : 0;
            int second = body.has("secondaryServiceCategoryId") ? body.get("secondaryServiceCategoryId").getAsInt() : 0;
            String keyword = text(body, "keyword");
            List<JsonObject> rows = orders(call, SERVICE, date(text(body, "date")), order -> state(order) < 5
                    && at(call.state, order, text(body, "communityId"), text(body, "building"))
                    && (first <= 0 || category(call.state, order).get("parentId").getAsInt() == first)
                    && (second <= 0 || order.get("categoryId").getAsInt() == second)
                    && (keyword.isEmpty() || (row(call.state, order).get("customerName").getAsString() + row(call.state, order).get("contactTel").getAsString()
                    + row(call.state, order).get("detailAddress").getAsString() + text(order, "orderNo")).contains(keyword)));
            JsonObject page = body.has("pageParam") ? body.getAsJsonObject("pageParam") : new JsonObject();
            return page(call.state, rows, page.has("currentPage") ? page.get("currentPage").getAsInt() : 1,
                    page.has("pageSize") ? page.get("pageSize").getAsInt() : PAGE_SIZE);
        });
        server.route("GET", "worker/worker/plan/date", call -> {
            int module = module(call.param("specialTaskType"));
            Map<String, int[]> dates = new TreeMap<>();
            for (JsonObject order : orders(call, module, null, order -> true)) {
                int[] counts = dates.computeIfAbsent(text(order, "date"), date -> new int[2]);
                counts[0] += finished(order) ? 1 : 0;
                counts[1]++;
            }
            JsonArray answer = new JsonArray();
            dates.forEach((date, counts) -> {
                JsonObject bean = new JsonObject();
                bean.addProperty("selectedDate", date);
                bean.addProperty("showDate", label(date));
                bean.addProperty("finishedCount", counts[0]);
                bean.addProperty("totalCount", counts[1]);
                answer.add(bean);
            });
            return answer;
        });
        server.route("GET", "worker/worker/plan/finishedAndTotal", call -> {
            List<JsonObject> orders = orders(call, module(call.param("specialTaskType")), date(call.param("date")), order -> true);
            return orders.stream().filter(WorkListArea::finished).count() + "/" + orders.size();
        });
        server.route("POST", "worker/worker/plan/address", call -> {
            JsonObject answer = new JsonObject();
            String taskNo = text(call.body, "taskNo");
            answer.add("communityList", addresses(call, !taskNo.isEmpty() ? TaskArea.details(call, taskNo, text(call.body, "planState"))
                    : orders(call, module(text(call.body, "specialTaskType")), date(text(call.body, "date")), order -> state(order) < 2), "buildingNoList"));
            return answer;
        });
        server.route("POST", "onsite/servant/workorder/homePageDateCondition", call -> {
            JsonArray answer = new JsonArray();
            for (int day = 0; day < 7; day++) {
                String date = LocalDate.now().plusDays(day).toString();
                List<JsonObject> orders = orders(call, SERVICE, date, order -> true);
                JsonObject bean = new JsonObject();
                bean.addProperty("date", date);
                bean.addProperty("dateText", label(date));
                bean.addProperty("finishedOrderCount", orders.stream().filter(WorkListArea::finished).count());
                bean.addProperty("totalOrderCount", orders.size());
                answer.add(bean);
            }
            return answer;
        });
        server.route("GET", "onsite/servant/workorder/getPageDateOfWeek", call -> {
            call.worker();
            JsonArray answer = new JsonArray();
            LocalDate monday = LocalDate.now().minusDays(LocalDate.now().getDayOfWeek().getValue() - 1);
            for (int week = 0; week < 4; week++) {
                LocalDate start = monday.minusWeeks(week);
                JsonObject bean = new JsonObject();
                bean.addProperty("date", String.format("%02d.%02d-%02d.%02d", start.getMonthValue(), start.getDayOfMonth(),
                        start.plusDays(6).getMonthValue(), start.plusDays(6).getDayOfMonth()));
                bean.addProperty("dateText", week == 0 ? "本周" : week == 1 ? "上周" : week + "周前");
                bean.addProperty("dateStart", start.toString());
                bean.addProperty("dateEnd", start.plusDays(6).toString());
                answer.add(bean);
            }
            return answer;
        });
        server.route("POST", "onsite/servant/workorder/homePageServiceCategoryCondition", call -> {
            Map<Integer, JsonObject> parents = new TreeMap<>();
            for (JsonObject order : filtered(call)) {
                JsonObject category = category(call.state, order);
                JsonObject parent = parents.computeIfAbsent(category.get("parentId").getAsInt(), id -> {
                    JsonObject bean = bean(call.state.find("serviceCategories", "serviceCategoryId", id));
                    bean.add("childCategories", new JsonArray());
                    return bean;
                });
                if (!parent.getAsJsonArray("childCategories").contains(bean(category))) {
                    parent.getAsJsonArray("childCategories").add(bean(category));
                }
            }
            return parents.values();
        });
        server.route("POST", "onsite/servant/workorder/homePageAddressCondition", call ->
                addresses(call, filtered(call), "buildingNoList"));
        server.route("GET", "worker/worker/task/query/taskOptions", call -> {
            JsonArray answer = new JsonArray();
            for (JsonElement element : call.state.rows("tasks", "module", 1)) {
                JsonObject task = element.getAsJsonObject();
                if (!orders(call, 1, null, order -> text(order, "taskNo").equals(text(task, "taskNo"))).isEmpty()) {
                    JsonObject option = new JsonObject();
                    option.add("scTaskNo", task.get("taskNo"));
                    option.add("taskName", task.get("taskName"));
                    answer.add(option);
                }
            }
            return answer;
        });
        server.route("GET", "worker/worker/plan/create/unplannedTask/switch",
                call -> call.state.enterpriseOf(call.worker()).get("unplannedTaskSwitch"));
        server.route("POST", "worker/orderAddress/module/getOrderTaskCount", call -> {
            JsonArray answer = new JsonArray();
            for (JsonElement module : call.state.enterpriseOf(call.worker()).getAsJsonArray("modules")) {
                int type = module.getAsJsonObject().get("moduleType").getAsInt();
                if (type != 2) {
                    List<JsonObject> today = orders(call, type, LocalDate.now().toString(), order -> true);
                    long finished = today.stream().filter(WorkListArea::finished).count();
                    JsonObject count = new JsonObject();
                    count.add("taskType", module.getAsJsonObject().get("moduleName"));
                    count.addProperty("todayOrderCount", today.size());
                    count.addProperty("finishedOrderCount", finished);
                    count.addProperty("unfinishedOrderCount", today.size() - finished);
                    answer.add(count);
                }
            }
            return answer;
        });
        server.route("POST", "worker/worker/plan/startService", call -> start(call, call.param("taskDetailNo"), 1));
        server.route("GET", "special-task/meter/task/order/start", call -> start(call, call.param("taskDetailNo"), 3));
        server.route("POST", "onsite/servant/workorder/{workOrderNo}/startService", call -> {
            JsonObject order = mine(call, call.vars.get("workOrderNo"));
            if (state(order) != 2) {
                throw new StubServer.Failure(StubServer.FAILED, "工单" + STATES[state(order)] + "，不能开始服务");
            }
            order.addProperty("state", 3);
            return null;
        });
        server.route("POST", "onsite/servant/workorder/grabOrder/{workOrderNo}", call -> {
            JsonObject worker = call.worker();
            JsonObject order = call.state.find("workOrders", "orderNo", call.vars.get("workOrderNo"));
            if (order == null || !order.get("workerId").isJsonNull() || state(order) != 1
                    || !order.get("enterpriseId").equals(worker.get("enterpriseId"))) {
                throw new StubServer.Failure(StubServer.FAILED, "该工单已被抢");
            }
            order.add("workerId", worker.get("workerId"));
            order.addProperty("state", 2);
            call.msg = "抢单成功";
            return null;
        });
        server.route("GET", "special-task/tasks/details/sc/callUp", call -> {
            JsonObject order = mine(call, call.param("taskDetailNo"));
            order.addProperty("reminders", (order.has("reminders") ? order.get("reminders").getAsInt() : 0) + 1);
            return null;
        });
        server.route("GET", "masterdata/master/house/fetchCustomerInfo/{houseId}", call -> {
            call.worker();
            JsonObject house = call.state.find("houses", "houseId", call.vars.get("houseId"));
            if (house == null) {
                throw new StubServer.Failure(StubServer.FAILED, "房屋不存在");
            }
            JsonObject info = house.deepCopy();
            JsonObject customer = call.state.find("customers", "houseId", house.get("houseId"));
            customer.entrySet().forEach(entry -> info.add(entry.getKey(), entry.getValue()));
            JsonObject community = call.state.find("communities", "communityId", house.get("communityId"));
            info.add("communityName", community.get("communityName"));
            if (!info.has("address")) {
                info.add("address", community.get("address"));
            }
            if (!info.has("contactName")) {
                info.add("contactName", customer.get("customerName"));
                info.add("contactTel", customer.get("customerTel"));
            }
            info.add("houseLabelList", MasterDataArea.labels(call.state, house.get("houseId")));
            return info;
        });
        server.route("GET", "worker/worker/task/grab/order/list", call -> {
            JsonObject worker = call.worker();
            List<JsonObject> tasks = new ArrayList<>();
            for (JsonElement element : call.state.rows("tasks", "enterpriseId", worker.get("enterpriseId"))) {
                JsonObject task = element.getAsJsonObject();
                if (task.get("deliveryMode").getAsInt() == 2) {
                    tasks.add(grabTask(call.state, task));
                }
            }
            return page(tasks, Integer.parseInt(call.param("currentPage")), PAGE_SIZE);
        });
        server.route("POST", "org/messagecenter/messages", call -> {
            JsonObject worker = call.worker();
            int type = call.body.has("messageType") ? call.body.get("messageType").getAsInt() : 0;
            JsonArray modules = call.body.has("bizModuleList") ? call.body.getAsJsonArray("bizModuleList") : new JsonArray();
            List<JsonObject> messages = new ArrayList<>();
            for (JsonElement element : call.state.rows("messages", "workerId", worker.get("workerId"))) {
                JsonObject message = element.getAsJsonObject();
                if ((type == 0 || type == message.get("messageType").getAsInt())
                        && (modules.isEmpty() || modules.contains(message.get("bizModule")))) {
                    messages.add(message);
                }
            }
            messages.sort(Comparator.comparing((JsonObject message) -> text(message, "messageProduceTime")).reversed());
            JsonObject page = call.body.has("page") ? call.body.getAsJsonObject("page") : new JsonObject();
            return page(messages, page.has("currentPage") ? page.get("currentPage").getAsInt() : 1,
                    page.has("pageSize") ? page.get("pageSize").getAsInt() : PAGE_SIZE);
        });
        server.route("POST", "org/messagecenter/messages/read/{messageId}", call -> {
            JsonObject worker = call.worker();
            JsonObject message = call.state.find("messages", row -> text(row, "messageId").equals(call.vars.get("messageId"))
                    && row.get("workerId").equals(worker.get("workerId")));
            if (message == null) {
                throw new StubServer.Failure(StubServer.FAILED, "消息不存在");
            }
            message.addProperty("messageReadFlag", 1);
            return null;
        });
    }

    /** The worker's orders of a module (with a service's grab orders of the enterprise) on a date (null: any), as the test accepts. */
    private static List<JsonObject> orders(Call call, int module, String date, Predicate<JsonObject> test) {
        JsonObject worker = call.worker();
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement element : call.state.rows("workOrders", "module", module)) {
            JsonObject order = element.getAsJsonObject();
            boolean grab = order.get("workerId").isJsonNull() && text(order, "dispatchMode").equals("3")
                    && order.get("enterpriseId").equals(worker.get("enterpriseId"));
            if ((grab || order.get("workerId").equals(worker.get("workerId"))) && order.has("date")
                    && (date == null || date.equals(text(order, "date"))) && test.test(order)) {
                orders.add(order);
            }
        }
        return orders;
    }

    /** Starts the worker's security check (module 1) or meter reading (3): the row as the list shows it. */
    private static Object start(Call call, String orderNo, int module) {
        JsonObject order = mine(call, orderNo);
        if (module == 3 && order.get("module").getAsInt() == 1 && state(order) == 1) {
            return MeterReadingArea.detail(call.state, order); // a security check in service reads its house's meters
        }
        if (order.get("module").getAsInt() != module || state(order) == 2) {
            throw new StubServer.Failure(StubServer.FAILED, "该任务已完成或不存在");
        }
        order.addProperty("state", 1);
        return row(call.state, order);
    }

    static JsonObject mine(Call call, String orderNo) {
        JsonObject worker = call.worker();
        JsonObject order = call.state.find("workOrders", "orderNo", orderNo);
        if (order == null || !order.get("workerId").equals(worker.get("workerId"))) {
            throw new StubServer.Failure(StubServer.FAILED, "工单不存在");
        }
        return order;
    }

    /** The order as a list row (PlanBean.DataListBean, MeterReadingBean). */
    static JsonObject row(State state, JsonObject order) {
        JsonObject house = state.find("houses", "houseId", order.get("houseId"));
        JsonObject customer = state.find("customers", "houseId", order.get("houseId"));
        int st = state(order);
        JsonObject row = new JsonObject();
        row.add("houseId", order.get("houseId"));
        row.add("customerName", customer.get("customerName"));
        row.add("customerNo", customer.get("customerNo"));
        row.add("customerTel", customer.get("customerTel"));
        row.add("contactTel", customer.get("customerTel"));
        row.add("customerContactNumber", customer.get("customerTel"));
        row.add("detailAddress", house.get("detailAddress"));
        row.add("houseAddress", state.find("communities", "communityId", house.get("communityId")).get("address"));
        row.addProperty("meterNo", text(order, "meterNo"));
        JsonArray labels = new JsonArray();
        if (order.has("reminders")) {
            JsonObject label = new JsonObject();
            label.addProperty("labelCode", "remind");
            label.addProperty("labelName", "已提醒" + order.get("reminders").getAsInt() + "次");
            labels.add(label);
        }
        row.add("labels", labels);
        if (order.get("module").getAsInt() == SERVICE) {
            JsonObject category = category(state, order);
            row.add("workOrderNo", order.get("orderNo"));
            row.addProperty("serviceOrderNo", "S" + text(order, "orderNo"));
            row.addProperty("serviceOrderId", PaymentArea.serviceOrderId(order));
            row.add("workOrderType", order.get("workOrderType"));
            row.addProperty("workOrderState", st);
            row.addProperty("workOrderStateName", STATES[st]);
            row.add("dispatchMode", order.get("dispatchMode"));
            row.addProperty("dispatchOnsiteTime", text(order, "date") + " " + text(order, "time"));
            row.add("serviceBigCategoryName", state.find("serviceCategories", "serviceCategoryId", category.get("parentId")).get("serviceCategoryName"));
            row.add("serviceCategoryName", category.get("serviceCategoryName"));
            row.add("contactName", customer.get("customerName"));
            row.add("remark", order.get("remark"));
        } else {
            JsonObject task = state.find("tasks", "taskNo", order.get("taskNo"));
            row.add("taskDetailNo", order.get("orderNo"));
            row.addProperty("taskParentType", order.get("module").getAsInt() == 1 ? 1 : 2);
            row.addProperty("buttonType", st == 1 ? 1 : 0);
            row.addProperty("taskTypeName", TASK_TYPES[order.get("taskType").getAsInt()]);
            row.add("taskName", task.get("taskName"));
            row.add("startAndEndDate", task.get("startAndEndDate"));
            row.add("planDate", order.get("date"));
            row.add("tags", order.has("tags") ? order.get("tags") : new JsonArray());
            row.addProperty("outdoorFlag", order.has("outdoorFlag") ? order.get("outdoorFlag").getAsInt() : 0);
            row.add("meterInfoList", new JsonArray());
        }
        return row;
    }

    /** A grab-pool task with its counts: claimable, claimed by anyone, done, not found at home. */
    static JsonObject grabTask(State state, JsonObject task) {
        JsonObject answer = task.deepCopy();
        int free = 0;
        int taken = 0;
        int done = 0;
        long noVisit = 0;
        for (JsonElement element : state.rows("workOrders", "taskNo", task.get("taskNo"))) {
            JsonObject order = element.getAsJsonObject();
            free += order.get("workerId").isJsonNull() ? 1 : 0;
            taken += order.get("workerId").isJsonNull() ? 0 : 1;
            done += finished(order) ? 1 : 0;
            noVisit += order.has("tags") ? 1 : 0;
        }
        answer.addProperty("unplannedCount", String.valueOf(free));
        answer.addProperty("plannedCount", taken);
        answer.addProperty("finishedCount", done);
        answer.addProperty("noVisitCount", noVisit);
        answer.addProperty("total", String.valueOf(free + taken));
        return answer;
    }

    /** The communities of the orders' houses, each with its buildings. */
    /**
     * The service orders whose categories and addresses the filters offer: one day's open orders, or for the
     * history (searchSource 2) the worker's finished orders, of the week from the date on where one is given.
     */
    private static List<JsonObject> filtered(Call call) {
        String date = text(call.body, "data");
        if (!"2".equals(text(call.body, "searchSource"))) {
            return orders(call, SERVICE, date(date), order -> state(order) < 5);
        }
        String end = date.isEmpty() ? "" : LocalDate.parse(date).plusDays(6).toString();
        // orders() takes the worker's own orders and the grab pool's, where no order is finished
        return orders(call, SERVICE, null, order -> state(order) == 5
                && (date.isEmpty() || text(order, "date").compareTo(date) >= 0 && text(order, "date").compareTo(end) <= 0));
    }

    static JsonArray addresses(Call call, List<JsonObject> orders, String buildings) {
        Map<String, TreeSet<String>> communities = new TreeMap<>();
        for (JsonObject order : orders) {
            JsonObject house = call.state.find("houses", "houseId", order.get("houseId"));
            communities.computeIfAbsent(text(house, "communityId"), id -> new TreeSet<>()).add(text(house, "buildingNo"));
        }
        JsonArray answer = new JsonArray();
        communities.forEach((id, numbers) -> {
            JsonObject community = new JsonObject();
            community.addProperty("communityId", id);
            community.add("communityName", call.state.find("communities", "communityId", id).get("communityName"));
            JsonArray list = new JsonArray();
            numbers.forEach(list::add);
            community.add(buildings, list);
            answer.add(community);
        });
        return answer;
    }

    static boolean at(State state, JsonObject order, String communityId, String buildingNo) {
        JsonObject house = state.find("houses", "houseId", order.get("houseId"));
        return (communityId.isEmpty() || communityId.equals(text(house, "communityId")))
                && (buildingNo.isEmpty() || buildingNo.equals(text(house, "buildingNo")));
    }

    static JsonObject page(State state, List<JsonObject> orders, int currentPage, int pageSize) {
        List<JsonObject> rows = new ArrayList<>();
        orders.forEach(order -> rows.add(row(state, order)));
        return page(rows, currentPage, pageSize);
    }

    static JsonObject page(List<JsonObject> rows, int currentPage, int pageSize) {
        JsonArray list = new JsonArray();
        int from = Math.max(0, (currentPage - 1) * pageSize);
        rows.subList(Math.min(from, rows.size()), Math.min(from + pageSize, rows.size())).forEach(list::add);
        JsonObject page = new JsonObject();
        page.add("dataList", list);
        page.addProperty("hasNextPage", from + pageSize < rows.size());
        page.addProperty("total", rows.size());
        return page;
    }

    private static JsonObject category(State state, JsonObject order) {
        return state.find("serviceCategories", "serviceCategoryId", order.get("categoryId"));
    }

    private static JsonObject bean(JsonObject category) {
        JsonObject bean = new JsonObject();
        bean.add("serviceCategoryId", category.get("serviceCategoryId"));
        bean.add("serviceCategoryName", category.get("serviceCategoryName"));
        return bean;
    }

    /** The module of a specialTaskType: 1 安检, 2 抄表, else 上门服务. */
    private static int module(String specialTaskType) {
        return "1".equals(specialTaskType) ? 1 : "2".equals(specialTaskType) ? 3 : SERVICE;
    }

    private static String date(String date) {
        return date == null || date.isEmpty() ? LocalDate.now().toString() : date;
    }

    /** 今天, 明天 or the weekday, and the month and day. */
    private static String label(String date) {
        LocalDate day = LocalDate.parse(date);
        long after = day.toEpochDay() - LocalDate.now().toEpochDay();
        String name = after == 0 ? "今天" : after == 1 ? "明天" : "周" + "一二三四五六日".charAt(day.getDayOfWeek().getValue() - 1);
        return String.format("%s %02d-%02d", name, day.getMonthValue(), day.getDayOfMonth());
    }

    static int state(JsonObject order) {
        return order.get("state").getAsInt();
    }

    static boolean finished(JsonObject order) {
        return state(order) == (order.get("module").getAsInt() == SERVICE ? 5 : 2);
    }

    static String text(JsonObject object, String field) {
        return object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsString() : "";
    }
}
