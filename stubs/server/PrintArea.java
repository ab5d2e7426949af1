/*
 * Answers four routes from the shared JSON state. It returns the enterprise's Bluetooth print
 * switch, or "0" when there is no row. It returns a submitted security check's work-order number,
 * built once from "AJ", the order's date without dashes and its order number, then kept on the
 * order. It builds two receipts that both start from head() and then add labelled lines. The
 * security receipt splits each item's dangers into user ones (ascription "1", shown with a
 * deadline) and company ones, numbering each list from 1. The service receipt needs the latest
 * apply() to have payState 1 and groups orderCosts into materials and charges.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static server.WorkListArea.text;

/**
 * Server stand-in, the result pages and their receipts (PlanApi, CommonLibApi): the enterprise's
 * Bluetooth print switch (printSwitches), the work-order number of a submitted security check, and
 * the receipt of a security check or of a paid service order, each line computed from the order,
 * its house and customer, the worker and the enterprise; a service order's lines (orderCosts),
 * payment (payApplies) and pay methods are those of PaymentArea. Seed: data/print.json.
 */
public class PrintArea implements StubServer.Area {

    private static final int SERVICE = 4;

    @Override
    public void register(StubServer server) {
        server.route("GET", "worker/worker/plan/config/bluetooth_switch", call -> {
            JsonObject setting = call.state.find("printSwitches", "enterpriseId", call.worker().get("enterpriseId"));
            return setting == null ? "0" : text(setting, "bluetoothSwitch");
        });
        server.route("GET", "worker/worker/plan/orderNo/{scTaskDetailNo}", call -> {
            JsonObject order = WorkListArea.mine(call, call.vars.get("scTaskDetailNo"));
            if (order.get("module").getAsInt() != 1 || WorkListArea.state(order) != 2) {
                throw new StubServer.Failure(StubServer.FAILED, "安检未提交");
            }
            if (!order.has("scWorkOrderNo")) {
                order.addProperty("scWorkOrderNo", "AJ" + text(order, "date").replace("-", "") + text(order, "orderNo"));
            }
            return order.get("scWorkOrderNo");
        });
        server.route("POST", "onsite/print/workorder/selectSecurityEnterprisePrint", call -> {
            JsonObject worker = call.worker();
            JsonObject order = call.state.find("workOrders", row -> text(row, "scWorkOrderNo").equals(text(call.body, "workOrderNo"))
                    && row.get("workerId").equals(worker.get("workerId")));
            if (order == null) {
                throw new StubServer.Failure(StubServer.FAILED, "工单不存在");
            }
            JsonObject customer = call.state.find("customers", "houseId", order.get("houseId"));
            JsonObject receipt = head(call, worker, order, "安全检查回执单");
            receipt.addProperty("scWorkOrderNo", "工单编号：" + text(order, "scWorkOrderNo"));
            receipt.addProperty("serviceStartTime", "检查日期：" + text(order, "date"));
            receipt.addProperty("customerContactNumber", "联系电话：" + text(customer, "customerTel"));
            receipt.addProperty("houseCode", "用户编号：" + text(customer, "customerNo"));
            if (!text(order, "meterNo").isEmpty()) {
                receipt.addProperty("meterSteelNumber", "表钢号：" + text(order, "meterNo"));
            }
            JsonArray userDangers = new JsonArray();
            JsonArray companyDangers = new JsonArray();
            for (JsonElement item : order.getAsJsonArray("items")) {
                for (JsonElement element : item.getAsJsonObject().getAsJsonArray("dangers")) {
                    JsonObject danger = element.getAsJsonObject();
                    JsonArray list = text(danger, "ascription").equals("1") ? userDangers : companyDangers;
                    JsonObject line = new JsonObject();
                    line.addProperty("no", list.size() + 1);
                    line.addProperty("detail", (list.size() + 1) + "." + text(danger, "hiddenDangerName")
                            + (list == userDangers ? "（" + text(danger, "improveDeadlineDate") + "前整改）" : ""));
                    list.add(line);
                }
            }
            receipt.addProperty("waitUserRectificationHdAndTimes", "用户限期整改隐患");
            receipt.add("waitUserRectificationHdAndTime", userDangers);
            receipt.addProperty("waitCompanyRectificationHds", "公司待整改隐患");
            receipt.add("waitCompanyRectificationHd", companyDangers);
            receipt.addProperty("explain", "检查结果：" + (userDangers.size() + companyDangers.size() == 0 ? "未发现隐患"
                    : "发现隐患" + (userDangers.size() + companyDangers.size()) + "项"));
            receipt.addProperty("responsiblePersonName", "安检员：" + text(worker, "wokerName"));
            receipt.addProperty("scPersonTel", "安检员电话：" + text(worker, "mobileNo"));
            receipt.addProperty("userSignature", order.has("signRefused") ? "用户拒签：" + text(order, "signRefused") : "用户签字：已签字");
            receipt.addProperty("conclude", "请按期整改隐患，安全用气。");
            return receipt;
        });
        server.route("POST", "onsite/print/workorder/selectOnsiteEnterprisePrint", call -> {
            JsonObject worker = call.worker();
            JsonObject order = service(call, text(call.body, "workOrderNo"));
            JsonObject apply = apply(call.state, order);
            if (apply == null || apply.get("payState").getAsInt() != 1) {
                throw new StubServer.Failure(StubServer.FAILED, "工单未付费");
            }
            JsonObject customer = call.state.find("customers", "houseId", order.get("houseId"));
            JsonObject receipt = head(call, worker, order, "上门服务回执单");
            receipt.addProperty("customerTel", "联系电话：" + text(customer, "customerTel"));
            receipt.addProperty("workOrderNo", "工单编号：" + text(order, "orderNo"));
            receipt.addProperty("appointmentTime", "预约时间：" + text(order, "date") + " " + text(order, "time"));
            receipt.addProperty("completedTime", "完工时间：" + text(order, "paidTime"));
            receipt.addProperty("serviceCategoryName", "服务项目：" + text(call.state.find("serviceCategories", "serviceCategoryId", order.get("categoryId")), "serviceCategoryName"));
            StringBuilder materials = new StringBuilder();
            StringBuilder services = new StringBuilder();
            for (JsonElement element : call.state.rows("orderCosts", "orderNo", order.get("orderNo"))) {
                JsonObject cost = element.getAsJsonObject();
                StringBuilder list = text(cost, "kind").equals("material") ? materials : services;
                list.append(list.length() == 0 ? "" : "、").append(text(cost, "name")).append("×").append(text(cost, "quantity"));
            }
            receipt.addProperty("useMaterial", "使用材料：" + (materials.length() == 0 ? "无" : materials));
            receipt.addProperty("serviceCostCategory", "收费项目：" + (services.length() == 0 ? "无" : services));
            receipt.addProperty("payMethod", "付款方式：" + text(call.state.find("payMethods", "code", apply.get("payMethod")), "name"));
            receipt.addProperty("totalAmount", "合计金额：" + apply.get("amount").getAsString() + "元");
            receipt.addProperty("receiveAmount", "实收金额：" + apply.get("amount").getAsString() + "元");
            receipt.addProperty("founderName", "服务人员：" + text(worker, "wokerName"));
            receipt.addProperty("scPersonTel", "服务电话：" + text(worker, "mobileNo"));
            receipt.addProperty("conclude", "感谢您的使用！");
            return receipt;
        });
    }

    /** The lines that both receipts open with: the enterprise, the title, the customer and the address. */
    private static JsonObject head(Call call, JsonObject worker, JsonObject order, String title) {
        JsonObject customer = call.state.find("customers", "houseId", order.get("houseId"));
        JsonObject receipt = new JsonObject();
        receipt.add("enterpriseName", call.state.enterpriseOf(worker).get("enterpriseName"));
        receipt.addProperty("title", title);
        receipt.addProperty("customerName", "用户姓名：" + text(customer, "customerName"));
        receipt.addProperty("detailAddress", "用户地址：" + text(call.state.find("houses", "houseId", order.get("houseId")), "detailAddress"));
        return receipt;
    }

    /** The worker's service order. */
    static JsonObject service(Call call, String workOrderNo) {
        JsonObject order = WorkListArea.mine(call, workOrderNo);
        if (order.get("module").getAsInt() != SERVICE) {
            throw new StubServer.Failure(StubServer.FAILED, "工单不存在");
        }
        return order;
    }

    /** The order's latest payment apply, or null. */
    static JsonObject apply(State state, JsonObject order) {
        JsonArray applies = state.rows("payApplies", "orderNo", order.get("orderNo"));
        return applies.isEmpty() ? null : applies.get(applies.size() - 1).getAsJsonObject();
    }
}
