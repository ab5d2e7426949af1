package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import static server.WorkListArea.text;

/**
 * Server stand-in, the payment of an on-site service order (PlanApi, J21), the way to its receipt:
 * the enterprise's pay methods (payMethods), the order's costs (orderCosts: orderNo, kind material
 * or service, name, quantity, price), the payment applies (payApplies: applyNo, orderNo,
 * payMethod, amount, payState 0 waiting, 1 paid) and the customer's own paying page
 * POST pay/{applyNo}, which the apply's QR code leads to; paying finishes the order (state 5,
 * paidTime). Seed: data/printPayment.json.
 */
public class PrintPaymentArea implements StubServer.Area {

    @Override
    public void register(StubServer server) {
        server.route("GET", "onsite/service/order/pay/{workOrderNo}/payMethods", call -> {
            PrintArea.service(call, call.vars.get("workOrderNo"));
            return call.state.table("payMethods");
        });
        server.route("GET", "onsite/servant/workorder/{workOrderNo}/costs", call -> {
            JsonObject order = PrintArea.service(call, call.vars.get("workOrderNo"));
            JsonObject costs = new JsonObject();
            JsonArray materials = new JsonArray();
            JsonArray services = new JsonArray();
            for (JsonElement element : call.state.rows("orderCosts", "orderNo", order.get("orderNo"))) {
                JsonObject cost = element.getAsJsonObject();
                JsonObject bean = new JsonObject();
                if (text(cost, "kind").equals("material")) {
                    bean.add("materialName", cost.get("name"));
                    bean.add("materialQuantity", cost.get("quantity"));
                    bean.add("price", cost.get("price"));
                    bean.addProperty("materialFinalPrice", price(cost));
                    materials.add(bean);
                } else {
                    bean.add("serviceCostName", cost.get("name"));
                    bean.add("serviceCostQuantity", cost.get("quantity"));
                    bean.add("serviceCostUnitPrice", cost.get("price"));
                    bean.addProperty("serviceFinalPrice", price(cost));
                    services.add(bean);
                }
            }
            costs.add("materialCostItems", materials);
            costs.add("serviceCostItems", services);
            costs.addProperty("totalFees", total(call.state, order));
            return costs;
        });
        server.route("POST", "onsite/service/order/pay/{workOrderNo}/apply", call -> {
            JsonObject order = PrintArea.service(call, call.vars.get("workOrderNo"));
            if (WorkListArea.state(order) != 4) {
                throw new StubServer.Failure(StubServer.FAILED, "工单不是待付费状态");
            }
            if (call.state.find("payMethods", "code", call.body.get("payMethod")) == null) {
                throw new StubServer.Failure(StubServer.FAILED, "不支持的支付方式");
            }
            JsonObject apply = new JsonObject();
            apply.addProperty("applyNo", "PA" + (call.state.table("payApplies").size() + 1));
            apply.add("orderNo", order.get("orderNo"));
            apply.add("payMethod", call.body.get("payMethod"));
            apply.addProperty("amount", total(call.state, order));
            apply.addProperty("payState", 0);
            call.state.table("payApplies").add(apply);
            JsonObject answer = new JsonObject();
            answer.addProperty("codeUrl", "http://" + call.header("Host") + "/pay/" + text(apply, "applyNo"));
            answer.add("payAmount", apply.get("amount"));
            return answer;
        });
        server.route("GET", "onsite/service/order/pay/{workOrderNo}/apply/payState", call -> {
            JsonObject apply = PrintArea.apply(call.state, PrintArea.service(call, call.vars.get("workOrderNo")));
            if (apply == null) {
                throw new StubServer.Failure(StubServer.FAILED, "无支付申请");
            }
            JsonObject answer = new JsonObject();
            answer.add("payState", apply.get("payState"));
            return answer;
        });
        server.route("POST", "pay/{applyNo}", call -> {
            JsonObject apply = call.state.find("payApplies", "applyNo", call.vars.get("applyNo"));
            if (apply == null || apply.get("payState").getAsInt() != 0) {
                throw new StubServer.Failure(StubServer.FAILED, "支付单无效");
            }
            apply.addProperty("payState", 1);
            JsonObject order = call.state.find("workOrders", "orderNo", apply.get("orderNo"));
            order.addProperty("state", 5);
            order.addProperty("paidTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            return true;
        });
    }

    private static String price(JsonObject cost) {
        return cost.get("price").getAsBigDecimal().multiply(cost.get("quantity").getAsBigDecimal()).setScale(2).toString();
    }

    private static String total(State state, JsonObject order) {
        BigDecimal total = BigDecimal.ZERO.setScale(2);
        for (JsonElement cost : state.rows("orderCosts", "orderNo", order.get("orderNo"))) {
            total = total.add(new BigDecimal(price(cost.getAsJsonObject())));
        }
        return total.toString();
    }
}
