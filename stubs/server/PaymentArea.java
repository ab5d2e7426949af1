package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.UUID;

import static server.WorkListArea.text;

/**
 * Server stand-in, the costs and the payment of an on-site service order (PlanApi, J20 and J21):
 * the material and service-fee catalogues (materialCatalog, serviceCostCatalog: trees of three
 * levels by parentId, the prices on the leaves), the lines of an order (orderCosts: orderNo, uid,
 * kind material or service, itemId, name, quantity, price, minPrice, unitName; the totals are
 * computed from them), the customer's signature (the order's field signature; required where the
 * enterprise's serviceSettings say signatureStatus), the finish, the enterprise's payMethods and
 * the payment applies (payApplies: applyNo, orderNo, payMethod, amount, payState 0 waiting,
 * 1 paid, 2 failed). The apply's QR code leads to the customer's own paying page POST
 * pay/{applyNo}: paying the amount finishes the order (state 5, paidTime), another amount fails.
 * Lines change only while the order is 上门中 (state 3). Seed: data/payment.json.
 */
public class PaymentArea implements StubServer.Area {

    private static final int SERVICE = 4;
    /** The two kinds of lines: the names of their paths, catalogue and request fields. */
    private static final Kind MATERIAL = new Kind("material", "Material", "fetchWorkOrderMaterialCost", "materialCatalog",
            "parentMaterialCategoryId", "materialNodeId", "materialNodeName", "minPrice", "materialId", "materialQuantity", "price");
    private static final Kind FEE = new Kind("service", "ServiceCost", "fetchWorkOrderServiceCost", "serviceCostCatalog",
            "parentServiceCostCategoryId", "serviceCostNodeId", "serviceCostNodeName", "minUnitPrice", "serviceCostId", "serviceCostQuantity", "serviceCostUnitPrice");

    private static class Kind {
        final String name, path, fetch, catalog, parent, nodeId, nodeName, minPrice, id, quantity, price;

        Kind(String... names) {
            name = names[0];
            path = names[1];
            fetch = names[2];
            catalog = names[3];
            parent = names[4];
            nodeId = names[5];
            nodeName = names[6];
            minPrice = names[7];
            id = names[8];
            quantity = names[9];
            price = names[10];
        }
    }

    @Override
    public void register(StubServer server) {
        for (Kind kind : new Kind[]{MATERIAL, FEE}) {
            String path = "onsite/servant/workorder/{workOrderNo}/";
            server.route("POST", path + "fetch" + kind.path + "List", call -> {
                service(call, call.vars.get("workOrderNo"));
                return children(call, kind);
            });
            server.route("POST", path + "add" + kind.path, call -> {
                JsonObject order = open(call);
                for (JsonElement element : call.json.getAsJsonArray()) {
                    add(call.state, order, kind, element.getAsJsonObject());
                }
                return lines(call.state, order, kind.name);
            });
            server.route("DELETE", path + "delete" + kind.path + "/{uid}", call -> {
                JsonObject order = open(call);
                call.state.table("orderCosts").remove(line(call.state, order, kind.name, call.vars.get("uid")));
                return lines(call.state, order, kind.name);
            });
            server.route("PUT", path + "edit" + kind.path, call -> {
                JsonObject order = open(call);
                edit(line(call.state, order, kind.name, text(call.body, "uid")), call.body.get(kind.quantity), call.body.get(kind.price));
                return lines(call.state, order, kind.name);
            });
            server.route("GET", path + kind.fetch, call -> {
                JsonObject line = line(call.state, service(call, call.vars.get("workOrderNo")), kind.name, call.param("uid"));
                JsonObject bean = bean(line);
                bean.add(kind.minPrice, line.get("minPrice"));
                bean.add("unitName", line.get("unitName"));
                return bean;
            });
        }
        server.route("GET", "onsite/servant/workorder/{workOrderNo}/costs", call -> costs(call.state, service(call, call.vars.get("workOrderNo"))));
        server.route("POST", "onsite/servant/workorder/addSignature", call -> {
            JsonObject worker = call.worker();
            JsonObject order = call.state.find("workOrders", row -> row.get("module").getAsInt() == SERVICE
                    && serviceOrderId(row).equals(text(call.body, "serviceOrderId")) && row.get("workerId").equals(worker.get("workerId")));
            if (order == null || text(call.body, "electronicSignature").isEmpty()) {
                throw new StubServer.Failure(StubServer.FAILED, order == null ? "工单不存在" : "请上传签名");
            }
            order.add("signature", call.body.get("electronicSignature"));
            return null;
        });
        server.route("POST", "onsite/servant/workorder/{workOrderNo}/normalFinish", call -> {
            JsonObject order = open(call);
            if (!text(call.body, "workOrderRemark").isEmpty()) {
                // the payment screen's final step sends none: the remark of the service's step stays
                order.add("finishRemark", call.body.get("workOrderRemark"));
            }
            if (!text(call.body, "submitStep").equals("final_step")) {
                // the service's own step (J18): the work is done, its costs come next
                return null;
            }
            if (signatureRequired(call.state, order) && text(order, "signature").isEmpty()) {
                throw new StubServer.Failure(StubServer.FAILED, "请用户签名");
            }
            BigDecimal total = total(call.state, order);
            boolean needPay = total.signum() > 0;
            order.addProperty("state", needPay ? 4 : 5);
            order.addProperty("serviceEndTime", now());
            JsonObject answer = new JsonObject();
            answer.addProperty("needPay", needPay);
            answer.addProperty("payAmount", total);
            return answer;
        });
        server.route("GET", "onsite/service/order/pay/{workOrderNo}/payMethods", call -> {
            service(call, call.vars.get("workOrderNo"));
            return call.state.table("payMethods");
        });
        server.route("POST", "onsite/service/order/pay/{workOrderNo}/apply", call -> {
            JsonObject order = service(call, call.vars.get("workOrderNo"));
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
            JsonObject apply = apply(call.state, service(call, call.vars.get("workOrderNo")));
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
            String amount = call.param("amount");
            if (amount != null && new BigDecimal(amount).compareTo(apply.get("amount").getAsBigDecimal()) != 0) {
                apply.addProperty("payState", 2);
                throw new StubServer.Failure(StubServer.FAILED, "支付金额不符");
            }
            apply.addProperty("payState", 1);
            JsonObject order = call.state.find("workOrders", "orderNo", apply.get("orderNo"));
            order.addProperty("state", 5);
            order.addProperty("paidTime", now());
            return true;
        });
    }

    /** The id of a service order, as the list rows and the details give it: the digits of its number. */
    static String serviceOrderId(JsonObject order) {
        return text(order, "orderNo").replaceAll("\\D", "");
    }

    /** The worker's service order. */
    static JsonObject service(Call call, String workOrderNo) {
        JsonObject order = WorkListArea.mine(call, workOrderNo);
        if (order.get("module").getAsInt() != SERVICE) {
            throw new StubServer.Failure(StubServer.FAILED, "工单不存在");
        }
        return order;
    }

    /** The worker's service order of the path, while it is being served. */
    private static JsonObject open(Call call) {
        JsonObject order = service(call, call.vars.get("workOrderNo"));
        if (WorkListArea.state(order) != 3) {
            throw new StubServer.Failure(StubServer.FAILED, "工单" + WorkListArea.STATES[WorkListArea.state(order)] + "，不能修改");
        }
        return order;
    }

    /** The catalogue's nodes of the request's level under its parent. */
    private static JsonArray children(Call call, Kind kind) {
        JsonArray answer = new JsonArray();
        for (JsonElement node : call.state.rows(kind.catalog, "parentId", call.body.has(kind.parent) ? call.body.get(kind.parent) : 0)) {
            if (text(node.getAsJsonObject(), "level").equals(text(call.body, "level"))) {
                answer.add(node);
            }
        }
        return answer;
    }

    /** Adds the request's line of a priced node of the catalogue (a leaf). */
    private static void add(State state, JsonObject order, Kind kind, JsonObject vo) {
        JsonObject item = vo.has(kind.id) ? state.find(kind.catalog, kind.nodeId, vo.get(kind.id)) : null;
        if (item == null || !item.has("unitName")) {
            throw new StubServer.Failure(StubServer.FAILED, "费用项目不存在");
        }
        JsonObject line = new JsonObject();
        line.add("orderNo", order.get("orderNo"));
        line.addProperty("uid", UUID.randomUUID().toString());
        line.addProperty("kind", kind.name);
        line.add("itemId", item.get(kind.nodeId));
        line.add("name", item.get(kind.nodeName));
        line.add("minPrice", item.get(kind.minPrice));
        line.add("unitName", item.get("unitName"));
        edit(line, vo.get(kind.quantity), vo.get(kind.price));
        state.table("orderCosts").add(line);
    }

    /** Sets a line's quantity and price: a quantity above 0, a price not under the item's lowest. */
    private static void edit(JsonObject line, JsonElement quantity, JsonElement price) {
        if (quantity == null || quantity.getAsBigDecimal().signum() <= 0) {
            throw new StubServer.Failure(StubServer.FAILED, "请填写数量");
        }
        if (price == null || price.getAsBigDecimal().compareTo(line.get("minPrice").getAsBigDecimal()) < 0) {
            throw new StubServer.Failure(StubServer.FAILED, "单价不能小于" + line.get("minPrice").getAsString());
        }
        line.addProperty("quantity", quantity.getAsBigDecimal().stripTrailingZeros().toPlainString());
        line.addProperty("price", price.getAsBigDecimal().setScale(2, BigDecimal.ROUND_HALF_UP));
    }

    private static JsonObject line(State state, JsonObject order, String kind, String uid) {
        JsonObject line = state.find("orderCosts", row -> text(row, "orderNo").equals(text(order, "orderNo"))
                && text(row, "kind").equals(kind) && text(row, "uid").equals(uid));
        if (line == null) {
            throw new StubServer.Failure(StubServer.FAILED, "费用不存在");
        }
        return line;
    }

    /** The order's lines of a kind as the app reads them (AddMaterialBean, AddServiceCostBean). */
    static JsonArray lines(State state, JsonObject order, String kind) {
        JsonArray answer = new JsonArray();
        for (JsonElement element : state.rows("orderCosts", "orderNo", order.get("orderNo"))) {
            if (text(element.getAsJsonObject(), "kind").equals(kind)) {
                answer.add(bean(element.getAsJsonObject()));
            }
        }
        return answer;
    }

    private static JsonObject bean(JsonObject line) {
        JsonObject bean = new JsonObject();
        bean.add("uid", line.get("uid"));
        if (text(line, "kind").equals(MATERIAL.name)) {
            bean.add("materialName", line.get("name"));
            bean.add("materialQuantity", line.get("quantity"));
            bean.add("price", line.get("price"));
            bean.addProperty("materialFinalPrice", price(line));
        } else {
            bean.add("serviceCostId", line.get("itemId"));
            bean.add("serviceCostName", line.get("name"));
            bean.add("serviceCostQuantity", line.get("quantity"));
            bean.add("serviceCostUnitName", line.get("unitName"));
            bean.add("serviceCostUnitPrice", line.get("price"));
            bean.addProperty("serviceFinalPrice", price(line));
        }
        return bean;
    }

    /** The order's costs (WorkorderCostsBean): its lines, their total, the signature and the payment. */
    static JsonObject costs(State state, JsonObject order) {
        JsonObject costs = new JsonObject();
        costs.add("materialCostItems", lines(state, order, MATERIAL.name));
        costs.add("serviceCostItems", lines(state, order, FEE.name));
        costs.addProperty("totalFees", total(state, order));
        costs.addProperty("electronicSignature", text(order, "signature"));
        costs.addProperty("signatureStatus", signatureRequired(state, order));
        JsonObject apply = apply(state, order);
        if (apply != null && apply.get("payState").getAsInt() == 1) {
            costs.add("payChannel", state.find("payMethods", "code", apply.get("payMethod")).get("name"));
            costs.add("payEndTime", order.get("paidTime"));
        }
        return costs;
    }

    private static boolean signatureRequired(State state, JsonObject order) {
        JsonObject settings = state.find("serviceSettings", "enterpriseId", order.get("enterpriseId"));
        return settings != null && settings.get("signatureStatus").getAsBoolean();
    }

    /** The order's latest payment apply, or null. */
    private static JsonObject apply(State state, JsonObject order) {
        JsonArray applies = state.rows("payApplies", "orderNo", order.get("orderNo"));
        return applies.isEmpty() ? null : applies.get(applies.size() - 1).getAsJsonObject();
    }

    private static BigDecimal price(JsonObject line) {
        return line.get("price").getAsBigDecimal().multiply(line.get("quantity").getAsBigDecimal()).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    static BigDecimal total(State state, JsonObject order) {
        BigDecimal total = BigDecimal.ZERO.setScale(2);
        for (JsonElement line : state.rows("orderCosts", "orderNo", order.get("orderNo"))) {
            total = total.add(price(line.getAsJsonObject()));
        }
        return total;
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }
}
