package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

/**
 * Server stand-in, the task tab (TaskApi): the worker's security-check and meter-reading tasks with
 * their counts, arranging a task's details (not planned, planned by date, claimed; plan a date,
 * grab from a grab task, the two searches) and the offline download of a task's details with the
 * master data of their houses. Seed: data/tasks.json, beside the tables of data/workList.json.
 *
 * A task detail is a row of workOrders (WorkListArea) whose taskNo names a row of tasks: the
 * worker's detail without a date is not planned; a plan gives it a date; a grab task's detail
 * without a worker can be claimed once, and is then the claimer's, planned today. A downloaded
 * detail is marked downloaded and leaves the offline lists. The app keeps offline task and detail
 * numbers as Long ids (ScTaskEntity, ScTaskDetailEntity), so only numeric tasks go offline. Master
 * data: houses, customers, communities, workOrders' meterNo (with its row of meters where there is one), labels with houseLabels, houseDevices
 * and houseHiddenDangers.
 */
public class TaskArea implements StubServer.Area {

    private static final int PAGE_SIZE = 10;
    private static final String[] SEARCH_FIELDS = {"", "meterNo", "customerTel", "customerName", "detailAddress", "customerNo"};

    @Override
    public void register(StubServer server) {
        server.route("GET", "worker/worker/task/list", call -> {
            int module = "2".equals(call.param("taskParentType")) ? 3 : 1;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject task : tasks(call, task -> task.get("module").getAsInt() == module)) {
                rows.add(counts(call, task));
            }
            return WorkListArea.page(rows, Integer.parseInt(call.param("currentPage")), PAGE_SIZE);
        });
        server.route("GET", "worker/worker/task/plan/list", call -> counts(call, task(call, call.param("taskNo"))));
        server.route("POST", "worker/worker/task/unplanned", call -> {
            JsonObject task = task(call, text(call.body, "taskNo"));
            JsonObject answer = new JsonObject();
            answer.add("pageInfo", page(call, details(call, task, grab(task) ? "1" : "2"), "currentPage", PAGE_SIZE));
            return answer;
        });
        server.route("POST", "worker/worker/task/planned", call -> {
            Map<String, JsonArray> dates = new TreeMap<>();
            for (JsonObject detail : filter(call, details(call, task(call, text(call.body, "taskNo")), "3"))) {
                dates.computeIfAbsent(text(detail, "date"), date -> new JsonArray()).add(row(call.state, detail));
            }
            JsonArray groups = new JsonArray();
            dates.forEach((date, rows) -> {
                JsonObject group = new JsonObject();
                group.addProperty("date", date);
                group.addProperty("count", rows.size());
                JsonObject infos = new JsonObject();
                infos.add("dataList", rows);
                infos.addProperty("hasNextPage", false);
                group.add("infos", infos);
                groups.add(group);
            });
            JsonObject answer = new JsonObject();
            answer.add("groups", groups);
            return answer;
        });
        server.route("POST", "worker/worker/task/noplan/planned",
                call -> page(call, details(call, task(call, text(call.body, "taskNo")), "4"), "currentPage", PAGE_SIZE));
        server.route("POST", "worker/worker/task/plan", call -> {
            JsonObject worker = call.worker();
            LocalDate date = LocalDate.parse(text(call.body, "planDate"), DateTimeFormatter.ofPattern("yyyy-M-d"));
            if (date.isBefore(LocalDate.now())) {
                throw new StubServer.Failure(StubServer.FAILED, "计划日期不能早于今天");
            }
            List<JsonObject> details = new ArrayList<>();
            for (JsonElement no : call.body.getAsJsonArray("taskDetailNos")) {
                JsonObject detail = call.state.find("workOrders", "orderNo", no);
                if (detail == null || !detail.get("workerId").equals(worker.get("workerId")) || WorkListArea.state(detail) == 2) {
                    throw new StubServer.Failure(StubServer.FAILED, "任务明细" + no.getAsString() + "不能安排");
                }
                details.add(detail);
            }
            details.forEach(detail -> detail.addProperty("date", date.toString()));
            return null;
        });
        server.route("GET", "worker/worker/task/grab/{taskDetailNo}", call -> {
            JsonObject worker = call.worker();
            JsonObject detail = call.state.find("workOrders", "orderNo", call.vars.get("taskDetailNo"));
            JsonObject task = detail == null ? null : call.state.find("tasks", "taskNo", detail.get("taskNo"));
            if (task == null || !grab(task) || !task.get("enterpriseId").equals(worker.get("enterpriseId"))) {
                throw new StubServer.Failure(StubServer.FAILED, "该户不在抢单任务中");
            }
            if (!detail.get("workerId").isJsonNull()) {
                throw new StubServer.Failure(StubServer.FAILED, "该户已被领取");
            }
            detail.add("workerId", worker.get("workerId"));
            detail.addProperty("date", LocalDate.now().toString());
            call.msg = "领取成功，任务已计划在今天";
            return null;
        });
        server.route("POST", "worker/worker/task/search", call -> {
            JsonObject worker = call.worker();
            List<JsonObject> rows = new ArrayList<>();
            JsonObject task = task(call, text(call.body, "taskNo"));
            for (JsonObject detail : search(call, details(call, task, ""))) {
                boolean free = detail.get("workerId").isJsonNull();
                JsonObject row = WorkListArea.row(call.state, detail);
                JsonObject bean = new JsonObject();
                bean.add("scTaskDetailNo", detail.get("orderNo"));
                bean.add("customerName", row.get("customerName"));
                bean.add("customerContactNumber", row.get("customerTel"));
                bean.add("address", row.get("detailAddress"));
                bean.addProperty("planDate", text(detail, "date"));
                bean.addProperty("planState", free ? 1 : 3);
                bean.addProperty("belongToSelf", detail.get("workerId").equals(worker.get("workerId")));
                bean.addProperty("stateDesc", free ? "可领取" : "已领取");
                bean.add("deliveryMode", task.get("deliveryMode"));
                rows.add(bean);
            }
            return WorkListArea.page(rows, number(call.body, "pageNum", 1), number(call.body, "pageSize", PAGE_SIZE));
        });
        server.route("POST", "worker/worker/task/plan/search", call -> {
            JsonObject answer = new JsonObject();
            List<JsonObject> details = details(call, task(call, text(call.body, "taskNo")), text(call.body, "planState"));
            answer.add("pageInfo", page(call, search(call, details), "pageNum", number(call.body, "pageSize", PAGE_SIZE)));
            return answer;
        });
        server.route("GET", "worker/worker/task/offLine/list", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject task : tasks(call, task -> !offline(call, task, detail -> true).isEmpty())) {
                JsonObject bean = new JsonObject();
                for (String field : new String[]{"taskNo", "taskName", "startAndEndDate", "taskTypeName"}) {
                    bean.add(field, task.get(field));
                }
                rows.add(bean);
            }
            return WorkListArea.page(rows, Integer.parseInt(call.param("currentPage")), PAGE_SIZE);
        });
        server.route("POST", "worker/worker/task/offLine/detailList", call ->
                offlinePage(call, offline(call, task(call, text(call.body, "taskNo")), detail -> true), "currentPage"));
        server.route("POST", "worker/worker/task/offLine/taskDetailSearch", call ->
                offlinePage(call, search(call, offline(call, task(call, text(call.body, "taskNo")), detail -> true)), "pageNum"));
        server.route("POST", "worker/worker/task/offLine/condition", call -> {
            List<JsonObject> details = new ArrayList<>();
            tasks(call, task -> true).forEach(task -> details.addAll(offline(call, task, detail -> true)));
            return WorkListArea.addresses(call, details, "buildingNoList");
        });
        server.route("POST", "worker/worker/task/offLine/downTask", call -> {
            JsonObject task = task(call, text(call.body, "taskNo"));
            JsonArray numbers = call.body.getAsJsonArray("scTaskDetailNos");
            List<JsonObject> details = offline(call, task, detail -> numbers.contains(detail.get("orderNo")));
            if (details.size() != numbers.size()) {
                throw new StubServer.Failure(StubServer.FAILED, "任务明细不存在或已下载");
            }
            JsonArray list = new JsonArray();
            for (JsonObject detail : details) {
                JsonObject row = WorkListArea.row(call.state, detail);
                JsonObject house = call.state.find("houses", "houseId", detail.get("houseId"));
                JsonObject bean = new JsonObject();
                bean.add("scTaskDetailNo", detail.get("orderNo"));
                bean.add("scTaskNo", task.get("taskNo"));
                bean.add("taskType", detail.get("taskType"));
                bean.add("enterpriseId", task.get("enterpriseId"));
                bean.add("companyId", task.get("companyId"));
                bean.add("houseId", detail.get("houseId"));
                bean.add("communityId", house.get("communityId"));
                bean.add("buildingNo", house.get("buildingNo"));
                bean.add("detailAddress", row.get("detailAddress"));
                bean.add("customerName", row.get("customerName"));
                bean.add("customerContactNumber", row.get("customerTel"));
                bean.add("responsiblePersonId", detail.get("workerId"));
                bean.addProperty("planState", detail.has("date") ? 3 : 2);
                if (detail.has("date")) {
                    bean.add("planDate", detail.get("date"));
                }
                bean.add("noVisitCount", row.get("tags").getAsJsonArray().size() > 0 ? row.get("tags").getAsJsonArray().get(0).getAsJsonObject().get("time") : null);
                bean.add("outdoorFlag", row.get("outdoorFlag"));
                bean.add("tags", row.get("tags"));
                list.add(bean);
                detail.addProperty("downloaded", true);
            }
            JsonObject answer = new JsonObject();
            for (String field : new String[]{"taskName", "deliveryMode", "enterpriseId", "userType"}) {
                answer.add(field, task.get(field));
            }
            answer.add("scTaskNo", task.get("taskNo"));
            answer.add("scTaskDetailList", list);
            JsonArray tasks = new JsonArray();
            tasks.add(answer);
            return tasks;
        });
        server.route("POST", "worker/basicData/downloadMasterCustomerHouseInfo", call -> {
            JsonObject worker = call.worker();
            JsonArray dtos = new JsonArray();
            for (JsonElement id : call.body.getAsJsonArray("houseIdList")) {
                JsonObject house = call.state.find("houses", "houseId", id);
                JsonObject community = house == null ? null : call.state.find("communities", "communityId", house.get("communityId"));
                if (community == null || !community.get("enterpriseId").equals(worker.get("enterpriseId"))) {
                    continue;
                }
                JsonObject customer = call.state.find("customers", "houseId", house.get("houseId"));
                JsonObject dto = new JsonObject();
                dto.add("houseId", house.get("houseId"));
                dto.add("customerId", customer.get("customerId"));
                dto.add("mchrId", customer.get("customerId"));
                JsonObject communityDto = new JsonObject();
                for (String field : new String[]{"communityId", "communityName", "address"}) {
                    communityDto.add(field, community.get(field));
                }
                dto.add("communityDto", communityDto);
                JsonObject houseDto = new JsonObject();
                for (String field : new String[]{"houseId", "communityId", "buildingNo", "unitNo", "userType"}) {
                    houseDto.add(field, house.get(field));
                }
                houseDto.add("doorNo", house.get("roomNo"));
                houseDto.add("address", house.get("detailAddress"));
                houseDto.add("fullAddress", house.get("detailAddress"));
                houseDto.add("enterpriseId", community.get("enterpriseId"));
                dto.add("houseDto", houseDto);
                JsonObject customerDto = new JsonObject();
                for (String field : new String[]{"customerId", "customerName", "customerTel"}) {
                    customerDto.add(field, customer.get(field));
                }
                customerDto.add("enterpriseId", community.get("enterpriseId"));
                dto.add("customer", customerDto);
                JsonArray meters = new JsonArray();
                for (JsonElement order : call.state.rows("workOrders", "houseId", house.get("houseId"))) {
                    String meterNo = text(order.getAsJsonObject(), "meterNo");
                    if (!meterNo.isEmpty() && !meters.toString().contains("\"" + meterNo + "\"")) {
                        JsonObject seed = call.state.find("meters", "meterNo", meterNo);
                        JsonObject meter = seed == null ? new JsonObject() : seed.deepCopy();
                        meter.addProperty("meterId", Long.parseLong(meterNo.substring(1)));
                        meter.addProperty("meterNo", meterNo);
                        meter.add("houseId", house.get("houseId"));
                        meters.add(meter);
                    }
                }
                dto.add("meterDtoList", meters);
                JsonArray labels = new JsonArray();
                for (JsonElement link : call.state.rows("houseLabels", "houseId", house.get("houseId"))) {
                    JsonObject label = new JsonObject();
                    label.add("houseId", house.get("houseId"));
                    label.add("labelDto", call.state.find("labels", "id", link.getAsJsonObject().get("labelId")));
                    labels.add(label);
                }
                dto.add("houseLabelDtoList", labels);
                dto.add("customerLabelDtoList", new JsonArray());
                dto.add("deviceInfo", call.state.rows("houseDevices", "houseId", house.get("houseId")));
                dto.add("houseHiddenDangerDtoList", call.state.rows("houseHiddenDangers", "houseId", house.get("houseId")));
                dtos.add(dto);
            }
            JsonObject answer = new JsonObject();
            answer.add("customerHouseDtos", dtos);
            return answer;
        });
    }

    /** The worker's enterprise's tasks that the test accepts and that hold the worker's details or claimable ones. */
    private static List<JsonObject> tasks(Call call, Predicate<JsonObject> test) {
        List<JsonObject> tasks = new ArrayList<>();
        for (JsonElement element : call.state.rows("tasks", "enterpriseId", call.worker().get("enterpriseId"))) {
            JsonObject task = element.getAsJsonObject();
            if (!details(call, task, "").isEmpty() && test.test(task)) {
                tasks.add(task);
            }
        }
        return tasks;
    }

    private static JsonObject task(Call call, String taskNo) {
        JsonObject task = call.state.find("tasks", "taskNo", taskNo);
        if (task == null || !task.get("enterpriseId").equals(call.worker().get("enterpriseId"))) {
            throw new StubServer.Failure(StubServer.FAILED, "任务不存在");
        }
        return task;
    }

    private static boolean grab(JsonObject task) {
        return task.get("deliveryMode").getAsInt() == 2;
    }

    /**
     * The task's details that the worker sees, by plan state: 1 claimable, 2 the worker's not
     * planned, 3 the worker's planned, 4 the worker's (claimed); else the worker's and the
     * claimable ones. Planned and claimed ones that are done stay out.
     */
    static List<JsonObject> details(Call call, JsonObject task, String planState) {
        JsonObject worker = call.worker();
        List<JsonObject> details = new ArrayList<>();
        for (JsonElement element : call.state.rows("workOrders", "taskNo", task.get("taskNo"))) {
            JsonObject detail = element.getAsJsonObject();
            boolean free = detail.get("workerId").isJsonNull() && grab(task);
            boolean mine = detail.get("workerId").equals(worker.get("workerId"));
            boolean open = WorkListArea.state(detail) < 2;
            if ("1".equals(planState) ? free : "2".equals(planState) ? mine && open && !detail.has("date")
                    : "3".equals(planState) ? mine && open && detail.has("date") : "4".equals(planState) ? mine && open : free || mine) {
                details.add(detail);
            }
        }
        return details;
    }

    static List<JsonObject> details(Call call, String taskNo, String planState) {
        return details(call, task(call, taskNo), planState);
    }

    /** The task as the task list and the arrange screen's header show it, with the worker's counts. */
    private static JsonObject counts(Call call, JsonObject task) {
        if (grab(task)) {
            return WorkListArea.grabTask(call.state, task);
        }
        JsonObject answer = task.deepCopy();
        List<JsonObject> details = details(call, task, "");
        answer.addProperty("unplannedCount", String.valueOf(details(call, task, "2").size()));
        answer.addProperty("plannedCount", details.stream().filter(detail -> detail.has("date")).count());
        answer.addProperty("finishedCount", details.stream().filter(WorkListArea::finished).count());
        answer.addProperty("noVisitCount", details.stream().filter(detail -> detail.has("tags")).count());
        answer.addProperty("total", String.valueOf(details.size()));
        return answer;
    }

    /** The worker's open details of a numeric security-check task that are not downloaded yet, as the test accepts. */
    private static List<JsonObject> offline(Call call, JsonObject task, Predicate<JsonObject> test) {
        List<JsonObject> details = new ArrayList<>();
        if (task.get("module").getAsInt() == 1 && !grab(task) && text(task, "taskNo").matches("\\d+")) {
            for (JsonObject detail : details(call, task, "4")) {
                if (!detail.has("downloaded") && test.test(detail)) {
                    details.add(detail);
                }
            }
        }
        return details;
    }

    private static JsonObject offlinePage(Call call, List<JsonObject> details, String pageField) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject detail : filter(call, details)) {
            JsonObject house = call.state.find("houses", "houseId", detail.get("houseId"));
            JsonObject bean = new JsonObject();
            bean.add("scTaskDetailNo", detail.get("orderNo"));
            bean.add("detailAddress", house.get("detailAddress"));
            bean.add("communityId", house.get("communityId"));
            bean.add("buildingNo", house.get("buildingNo"));
            bean.addProperty("tag", detail.has("tags") ? "到访不遇" : "");
            bean.addProperty("noVisitCount", detail.has("tags") ? detail.getAsJsonArray("tags").get(0).getAsJsonObject().get("time").getAsInt() : 0);
            rows.add(bean);
        }
        return WorkListArea.page(rows, number(call.body, pageField, 1), number(call.body, "pageSize", 20));
    }

    /** The details at the request's community and building, with its tag (2 not found at home, 3 rejected). */
    private static List<JsonObject> filter(Call call, List<JsonObject> details) {
        String tagCode = text(call.body, "tagCode");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject detail : details) {
            if (WorkListArea.at(call.state, detail, text(call.body, "communityId"), text(call.body, "buildingNo"))
                    && (!tagCode.equals("2") || detail.has("tags")) && (!tagCode.equals("3") || detail.has("rejected"))) {
                rows.add(detail);
            }
        }
        return rows;
    }

    /** A page of details as PlanSecurityCheckDetails, after the request's address and tag filters. */
    private static JsonObject page(Call call, List<JsonObject> details, String pageField, int pageSize) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject detail : filter(call, details)) {
            rows.add(row(call.state, detail));
        }
        JsonObject page = WorkListArea.page(rows, number(call.body, pageField, 1), pageSize);
        page.add("totalCount", page.get("total"));
        return page;
    }

    /** A detail as a row of the arrange lists (PlanSecurityCheckDetails.DataListBean). */
    private static JsonObject row(State state, JsonObject detail) {
        JsonObject house = state.find("houses", "houseId", detail.get("houseId"));
        JsonObject row = new JsonObject();
        row.add("scTaskDetailNo", detail.get("orderNo"));
        row.add("detailAddress", house.get("detailAddress"));
        row.addProperty("communityId", text(house, "communityId"));
        row.add("buildingNo", house.get("buildingNo"));
        row.addProperty("tag", detail.has("tags") ? "到访不遇" : detail.has("rejected") ? "审核驳回" : "");
        if (detail.has("rejected")) {
            row.addProperty("orderState", 102);
            row.addProperty("auditOpinion", "驳回");
            row.addProperty("rejectReasons", text(detail, "rejected"));
        }
        return row;
    }

    /** The details whose field named by searchType holds searchKey. */
    private static List<JsonObject> search(Call call, List<JsonObject> details) {
        int type = number(call.body, "searchType", 0);
        String key = text(call.body, "searchKey");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject detail : details) {
            if (type > 0 && type < SEARCH_FIELDS.length && !key.isEmpty()
                    && WorkListArea.row(call.state, detail).get(SEARCH_FIELDS[type]).getAsString().contains(key)) {
                found.add(detail);
            }
        }
        return found;
    }

    private static int number(JsonObject body, String field, int otherwise) {
        int value = body.has(field) && !body.get(field).isJsonNull() ? body.get(field).getAsInt() : 0;
        return value > 0 ? value : otherwise;
    }

    private static String text(JsonObject object, String field) {
        return WorkListArea.text(object, field);
    }
}
