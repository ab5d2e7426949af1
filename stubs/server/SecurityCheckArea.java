/*
 * Keeps one security check's progress as JSON on its workOrders row, which order(State,
 * JsonObject) fills on first use from the enterprise's checkItems and the house's open
 * houseHiddenDangers. Item edits answer with the refreshed lists for that item's side (1 indoor, 2
 * outdoor), built by items, dangers and lastDangers. Finishing runs in order: resultState (a
 * normal finish needs every indoor item checked), temporaryStorage, then a signature or a refusal
 * remark, then submit. Submit sets state 2 and writes this check's dangers back to
 * houseHiddenDangers through keepDangers. A refusal with outdoorFlag "1" needs the outdoor check
 * committed first.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.util.Base64;

import javax.imageio.ImageIO;

import static server.WorkListArea.text;

/**
 * Server stand-in, the online security check of one order (PlanApi WP/...): its detail, check
 * items, hidden dangers, key-position and other photos, cylinder numbers, household devices, the
 * outdoor check, refusal, "nobody home", the result, the customer's signature and the submit.
 * Seed: data/securityCheck.json (an outdoor check item, other photo positions, device brands and
 * models, a refusal reason, devices, a house's hidden danger left by an earlier check), with
 * basicData.json's checkItems and reasons.
 *
 * Each order's state lives on its row of WorkListArea's workOrders: items (the enterprise's check
 * items, copied when the order is first read, each with its checkStatus 0 none, 1 safe, 2 hidden
 * danger, 3 not installed, its dangers, its key positions and their photos), otherPhotos, cylinders,
 * resultState, remark, stored, signature, signRefused, outdoorDone, rejectReason, lastDangers (the
 * house's hidden dangers left open by earlier checks, houseHiddenDangers, with this check's photos
 * of their improvement); a submit or a refusal sets state 2, so the order leaves the work list, and
 * a submit closes the improved earlier dangers and keeps this check's for the house's next check.
 * Devices are kept per house (devices).
 * The QR code leads the customer to POST sign/{taskDetailNo} (field electronicSignature), the
 * customer's own signing page.
 */
public class SecurityCheckArea implements StubServer.Area {

    private static final int NORMAL_FINISH = 1;
    private static final int REFUSE_TO_CHECK = 5;
    private static final int OUTDOOR = 2;

    @Override
    public void register(StubServer server) {
        server.route("GET", "worker/worker/plan/orderDetail", call -> detail(call, call.param("detailNo"), 1));
        server.route("GET", "worker/worker/plan/outdoorInspection",
                call -> detail(call, call.param("detailNo"), "2".equals(call.param("scOutFlag")) ? OUTDOOR : 1));
        server.route("GET", "worker/worker/plan/readState", call -> {
            JsonObject order = WorkListArea.mine(call, call.param("taskDetailNo"));
            return call.state.find("workOrders", row -> row.get("module").getAsInt() == 3 && row.get("state").getAsInt() == 2
                    && row.get("houseId").equals(order.get("houseId"))) == null ? 0 : 1;
        });
        server.route("GET", "worker/worker/task/cancel", call -> {
            WorkListArea.mine(call, call.param("taskDetailNo")).addProperty("state", 0);
            return true;
        });
        server.route("POST", "worker/worker/plan/checkItem", call -> {
            JsonObject order = order(call);
            JsonObject item = item(call, order);
            int status = call.body.get("checkStatus").getAsInt();
            item.addProperty("checkStatus", status);
            if (status != 2) {
                item.add("dangers", new JsonArray());
            }
            return changed(order, item);
        });
        server.route("POST", "worker/worker/plan/query/hiddenDanger", call -> {
            JsonObject item = item(call, order(call));
            JsonArray answer = new JsonArray();
            for (JsonElement element : template(call, item).getAsJsonArray("hiddenDangerDtoList")) {
                JsonObject dto = element.getAsJsonObject();
                JsonObject danger = danger(item, text(dto, "dhdId"));
                JsonObject bean = danger == null ? new JsonObject() : danger.deepCopy();
                bean.add("itemId", item.get("itemId"));
                bean.add("hiddenDangerId", dto.get("dhdId"));
                bean.add("hiddenDangerName", dto.get("hdName"));
                bean.addProperty("ascription", text(dto, "hdAscription"));
                bean.add("improveTime", dto.get("improveTime"));
                bean.addProperty("isSelect", danger != null);
                answer.add(bean);
            }
            return answer;
        });
        server.route("POST", "worker/worker/plan/edit/hiddenDanger", call -> {
            JsonObject order = order(call);
            JsonObject item = item(call, order);
            JsonArray dangers = new JsonArray();
            for (JsonElement element : call.body.getAsJsonArray("hiddenDangerInfoList")) {
                JsonObject bean = element.getAsJsonObject();
                if (bean.has("isSelect") && bean.get("isSelect").getAsBoolean()) {
                    JsonObject danger = new JsonObject();
                    danger.add("itemId", item.get("itemId"));
                    danger.add("hiddenDangerId", bean.get("hiddenDangerId"));
                    danger.add("hiddenDangerName", bean.get("hiddenDangerName"));
                    danger.add("ascription", bean.get("ascription"));
                    danger.addProperty("improveStatus", bean.has("improveStatus") && !bean.get("improveStatus").isJsonNull() ? bean.get("improveStatus").getAsInt() : 0);
                    danger.addProperty("improveDeadlineDate", LocalDate.now().plusDays(bean.get("improveTime").getAsInt()).toString());
                    danger.add("imageInfo", imageInfo(call, bean));
                    dangers.add(danger);
                }
            }
            item.add("dangers", dangers);
            item.addProperty("checkStatus", dangers.isEmpty() ? 0 : 2);
            return changed(order, item);
        });
        server.route("POST", "worker/worker/plan/edit/currentHiddenDanger", call -> {
            JsonObject order = order(call);
            JsonObject item = item(call, order);
            JsonObject danger = danger(item, text(call.body, "hiddenDangerId"));
            if (danger == null) {
                throw new StubServer.Failure(StubServer.FAILED, "隐患不存在");
            }
            danger.add("imageInfo", imageInfo(call, call.body));
            danger.add("improveStatus", call.body.get("improveStatus"));
            return dangers(order, item.get("inOutdoorFlag").getAsInt());
        });
        server.route("POST", "worker/worker/plan/edit/lastHiddenDanger", call -> {
            JsonObject order = order(call);
            int side = item(call, order).get("inOutdoorFlag").getAsInt();
            JsonObject danger = null;
            for (JsonElement element : order.getAsJsonArray("lastDangers")) {
                danger = text(element.getAsJsonObject(), "hiddenDangerId").equals(text(call.body, "hiddenDangerId")) ? element.getAsJsonObject() : danger;
            }
            if (danger == null) {
                throw new StubServer.Failure(StubServer.FAILED, "隐患不存在");
            }
            JsonArray imageInfo = imageInfo(call, call.body);
            danger.add("imageInfo", imageInfo);
            danger.addProperty("improveStatus", imageInfo.isEmpty() ? 1 : 2);
            JsonObject answer = new JsonObject();
            answer.add("lastHiddenDangerList", lastDangers(order, side));
            answer.add("itemList", items(order, side));
            return answer;
        });
        server.route("POST", "worker/worker/plan/query/keyPosition", call -> positions(item(call, order(call))));
        server.route("POST", "worker/worker/plan/edit/keyPosition", call -> {
            JsonObject order = order(call);
            JsonObject item = item(call, order);
            for (JsonElement element : call.body.getAsJsonArray("keyPositionInfoList")) {
                JsonObject info = element.getAsJsonObject();
                item.getAsJsonObject("photos").add(text(info, "keyPositionId"), imageInfo(call, info));
            }
            return items(order, item.get("inOutdoorFlag").getAsInt());
        });
        server.route("POST", "worker/worker/plan/edit/otherPosition", call -> {
            JsonObject order = order(call);
            order.getAsJsonObject("otherPhotos").add(text(call.body, "keyPositionId"),
                    imageInfo(call, call.body));
            return otherPositions(call, order);
        });
        server.route("POST", "worker/worker/plan/edit/steel-cylinder/", call -> {
            JsonArray cylinders = order(call).getAsJsonArray("cylinders");
            JsonElement number = call.body.get("steelCylinderNo");
            if (call.body.get("operation").getAsInt() > 0) {
                if (cylinders.contains(number)) {
                    throw new StubServer.Failure(StubServer.FAILED, "钢瓶编号已存在");
                }
                cylinders.add(number);
            } else {
                cylinders.remove(number);
            }
            return cylinders;
        });
        server.route("POST", "worker/worker/plan/query/device", call -> {
            JsonObject order = order(call);
            boolean stove = "stove".equals(text(call.body, "deviceCode"));
            JsonArray answer = new JsonArray();
            for (JsonElement device : call.state.rows("devices", "houseId", order.get("houseId"))) {
                if (stove == "cooker".equals(text(device.getAsJsonObject(), "deviceCode"))) {
                    answer.add(device);
                }
            }
            return answer;
        });
        server.route("POST", "worker/worker/plan/edit/device", call -> {
            JsonObject order = order(call);
            JsonObject body = call.body;
            int operation = body.get("operation").getAsInt();
            JsonObject device = operation == 1 ? new JsonObject() : call.state.find("devices", "deviceId", body.get("deviceId"));
            if (device == null) {
                throw new StubServer.Failure(StubServer.FAILED, "设备不存在");
            }
            if (operation < 0) {
                call.state.table("devices").remove(device);
            } else {
                if (operation == 1) {
                    int id = 0;
                    for (JsonElement row : call.state.table("devices")) {
                        id = Math.max(id, row.getAsJsonObject().get("deviceId").getAsInt());
                    }
                    device.addProperty("deviceId", id + 1);
                    device.add("houseId", order.get("houseId"));
                    call.state.table("devices").add(device);
                }
                for (String field : new String[]{"deviceCode", "deviceName", "brand", "effectiveDate", "styleCode", "durableYear", "maintenanceEndTime", "filesVOList"}) {
                    device.add(field, body.get(field));
                }
                device.add("model", body.get("modelNo"));
            }
            return deviceFlags(call.state, order);
        });
        server.route("GET", "worker/worker/plan/query/device/enum", call -> {
            call.worker();
            JsonObject answer = new JsonObject();
            answer.add("deviceBrandList", dictNames(call.state, "deviceBrand"));
            answer.add("deviceBrandModelList", dictNames(call.state, "deviceModel"));
            return answer;
        });
        server.route("GET", "worker/worker/plan/houseAddress", call ->
                WorkListArea.row(call.state, WorkListArea.mine(call, call.param("detailNo"))).get("detailAddress"));
        server.route("GET", "worker/worker/plan/commitOutdoor", call -> {
            JsonObject order = WorkListArea.mine(call, call.param("detailNo"));
            if (!allChecked(order(call.state, order), OUTDOOR)) {
                throw new StubServer.Failure(StubServer.FAILED, "请完成户外检查项");
            }
            order.addProperty("outdoorDone", true);
            return true;
        });
        server.route("GET", "worker/worker/plan/rejectReason", call -> {
            JsonObject worker = call.worker();
            JsonArray answer = new JsonArray();
            for (JsonElement element : call.state.rows("reasons", "enterpriseId", worker.get("enterpriseId"))) {
                if (element.getAsJsonObject().get("reasonType").getAsInt() == 1) {
                    answer.add(reason(element.getAsJsonObject().get("drrId").getAsInt(), text(element.getAsJsonObject(), "reasonName")));
                }
            }
            answer.add(reason(-1, "其他"));
            return answer;
        });
        server.route("POST", "worker/worker/plan/checkSecurityTaskOutDoolItemInfo", call -> outdoorDone(order(call)));
        server.route("POST", "worker/worker/plan/reject", call -> {
            JsonObject order = order(call);
            if (order.get("state").getAsInt() == 2 || !outdoorDone(order)) {
                throw new StubServer.Failure(StubServer.FAILED, order.get("state").getAsInt() == 2 ? "该任务已完成" : "户外检查未填写");
            }
            String reason = call.body.get("reasonId").getAsInt() == -1 ? text(call.body, "otherReason") : text(call.body, "reasonName");
            if (reason.isEmpty()) {
                throw new StubServer.Failure(StubServer.FAILED, "请填写拒检原因");
            }
            order.addProperty("rejectReason", reason);
            order.addProperty("rejected", true);
            order.addProperty("resultState", REFUSE_TO_CHECK);
            order.addProperty("state", 2);
            return true;
        });
        server.route("POST", "worker/worker/plan/worstVisit", call -> noVisit(call, order(call)));
        server.route("POST", "worker/worker/plan/resultState", call -> {
            JsonObject order = order(call);
            JsonObject body = call.body;
            if (order.get("state").getAsInt() != 1) {
                throw new StubServer.Failure(StubServer.FAILED, "任务未开始或已完成");
            }
            if (body.has("resultState") && !body.get("resultState").isJsonNull()) {
                if (body.get("resultState").getAsInt() == NORMAL_FINISH && !allChecked(order, 1)) {
                    throw new StubServer.Failure(StubServer.FAILED, "请完成全部安检项");
                }
                for (String field : new String[]{"resultState", "remark", "bookedFlag", "readSafetyInstructions"}) {
                    order.add(field, body.get(field));
                }
            }
            if (!text(body, "electronicRemark").isEmpty()) {
                order.add("signRefused", body.get("electronicRemark"));
            }
            return true;
        });
        server.route("GET", "worker/worker/plan/temporaryStorage", call -> {
            JsonObject order = WorkListArea.mine(call, call.param("taskDetailNo"));
            if (!order.has("resultState")) {
                throw new StubServer.Failure(StubServer.FAILED, "请选择检查结果");
            }
            order.addProperty("stored", true);
            return true;
        });
        server.route("GET", "special-task/workOrder/houseBindQrCode", call -> {
            String taskDetailNo = call.param("taskDetailNo");
            String link = taskDetailNo == null || taskDetailNo.isEmpty() ? "house/" + call.param("houseId") : "sign/" + WorkListArea.mine(call, taskDetailNo).get("orderNo").getAsString();
            return "data:image/png;base64," + qrCode("http://127.0.0.1:" + call.exchange.getLocalAddress().getPort() + "/" + link);
        });
        server.route("POST", "sign/{taskDetailNo}", call -> sign(call.state.find("workOrders", "orderNo", call.vars.get("taskDetailNo")), call.param("electronicSignature")));
        server.route("POST", "worker/worker/plan/signature", call -> {
            JsonObject order = order(call);
            order.add("readSafetyInstructions", call.body.get("readSafetyInstructions"));
            order.add("bookedFlag", call.body.get("bookedFlag"));
            return sign(order, text(call.body, "electronicSignature"));
        });
        server.route("GET", "worker/worker/plan/refreshSignature", call -> signed(WorkListArea.mine(call, call.param("taskDetailNo"))));
        server.route("POST", "worker/worker/plan/submit", call -> {
            JsonObject order = WorkListArea.mine(call, call.param("taskDetailNo"));
            if (!order.has("stored") || !signed(order)) {
                throw new StubServer.Failure(StubServer.FAILED, order.has("stored") ? "用户未签字" : "请先填写检查结果");
            }
            order.addProperty("state", 2);
            keepDangers(call.state, order(call.state, order));
            return order.get("orderNo");
        });
    }

    /** Nobody was home: needs a photo; the order is tagged 到访不遇 once more and keeps the photos. */
    static boolean noVisit(Call call, JsonObject order) {
        if (text(call.body, "imageUrls").isEmpty()) {
            throw new StubServer.Failure(StubServer.FAILED, "请拍摄到访不遇照片");
        }
        noVisit(order);
        order.add("noVisitImages", call.body.get("imageInfo"));
        return true;
    }

    /** Counts one more visit with nobody home on the order's 到访不遇 tag. */
    static void noVisit(JsonObject order) {
        if (!order.has("tags")) {
            order.add("tags", new JsonArray());
        }
        JsonObject tag = null;
        for (JsonElement element : order.getAsJsonArray("tags")) {
            tag = "到访不遇".equals(text(element.getAsJsonObject(), "tagName")) ? element.getAsJsonObject() : tag;
        }
        if (tag == null) {
            tag = new JsonObject();
            tag.addProperty("tagName", "到访不遇");
            tag.addProperty("time", 0);
            order.getAsJsonArray("tags").add(tag);
        }
        tag.addProperty("time", tag.get("time").getAsInt() + 1);
    }

    /** The order named by the JSON body's taskDetailNo, with its check state. */
    private static JsonObject order(Call call) {
        return order(call.state, WorkListArea.mine(call, text(call.body, "taskDetailNo")));
    }

    /** Fills an order's check state on its first use: the enterprise's check items, no photos, no cylinders. */
    private static JsonObject order(State state, JsonObject order) {
        if (!order.has("items")) {
            JsonArray items = new JsonArray();
            for (JsonElement element : state.rows("checkItems", "enterpriseId", order.get("enterpriseId"))) {
                JsonObject template = element.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.add("itemId", template.get("dciId"));
                item.add("itemName", template.get("itemName"));
                item.add("checkType", template.get("checkType"));
                item.add("inOutdoorFlag", template.get("inOutdoorFlag"));
                item.addProperty("checkStatus", 0);
                item.addProperty("hasDangerFlag", !template.getAsJsonArray("hiddenDangerDtoList").isEmpty());
                item.addProperty("hasPositionFlag", !template.getAsJsonArray("keyEssentialDtoList").isEmpty());
                item.add("dangers", new JsonArray());
                item.add("photos", new JsonObject());
                JsonArray positions = new JsonArray();
                for (JsonElement dto : template.getAsJsonArray("keyEssentialDtoList")) {
                    JsonObject position = new JsonObject();
                    position.add("itemId", item.get("itemId"));
                    position.add("itemName", item.get("itemName"));
                    position.addProperty("keyPositionId", text(dto.getAsJsonObject(), "dkeId"));
                    position.add("description", dto.getAsJsonObject().get("dkeTip"));
                    position.add("examplePic", dto.getAsJsonObject().get("oldExamplePic"));
                    positions.add(position);
                }
                item.add("keyPositions", positions);
                items.add(item);
            }
            order.add("items", items);
            order.add("otherPhotos", new JsonObject());
            order.add("cylinders", new JsonArray());
            JsonArray lastDangers = new JsonArray();
            for (JsonElement element : state.rows("houseHiddenDangers", "houseId", order.get("houseId"))) {
                JsonObject found = element.getAsJsonObject();
                if (found.has("dciId") && found.get("improveStatus").getAsInt() == 0) {
                    JsonObject danger = new JsonObject();
                    danger.add("mhhdId", found.get("mhhdId"));
                    danger.add("itemId", found.get("dciId"));
                    danger.add("hiddenDangerId", found.get("dhdId"));
                    danger.add("hiddenDangerName", found.get("hdName"));
                    danger.add("ascription", found.get("hdAscription"));
                    danger.add("improveDeadlineDate", found.get("improveDeadlineDate"));
                    danger.addProperty("improveStatus", 1);
                    danger.addProperty("lastHiddenDanger", true);
                    danger.add("imageInfo", new JsonArray());
                    lastDangers.add(danger);
                }
            }
            order.add("lastDangers", lastDangers);
        }
        return order;
    }

    private static JsonObject item(Call call, JsonObject order) {
        for (JsonElement item : order.getAsJsonArray("items")) {
            if (text(item.getAsJsonObject(), "itemId").equals(text(call.body, "itemId"))) {
                return item.getAsJsonObject();
            }
        }
        throw new StubServer.Failure(StubServer.FAILED, "安检项不存在");
    }

    private static JsonObject template(Call call, JsonObject item) {
        return call.state.find("checkItems", "dciId", item.get("itemId"));
    }

    private static JsonObject danger(JsonObject item, String hiddenDangerId) {
        for (JsonElement danger : item.getAsJsonArray("dangers")) {
            if (text(danger.getAsJsonObject(), "hiddenDangerId").equals(hiddenDangerId)) {
                return danger.getAsJsonObject();
            }
        }
        return null;
    }

    /** The order as the security-check screen (1) or the outdoor screen (2) reads it. */
    private static JsonObject detail(Call call, String orderNo, int side) {
        JsonObject order = order(call.state, WorkListArea.mine(call, orderNo));
        JsonObject bean = WorkListArea.row(call.state, order);
        int state = order.get("state").getAsInt();
        bean.addProperty("orderState", state);
        bean.addProperty("buttonType", state);
        bean.add("deliveryMode", call.state.find("tasks", "taskNo", order.get("taskNo")).get("deliveryMode"));
        bean.add("houseCode", bean.get("customerNo"));
        bean.addProperty("houseRemark", "");
        bean.add("remark", order.get("remark"));
        bean.addProperty("resultState", order.has("resultState") ? order.get("resultState").getAsInt() : 0);
        bean.add("rejectReasons", order.get("rejectReason"));
        bean.add("electronicSignature", order.get("signature"));
        bean.add("itemList", items(order, side));
        bean.add("hiddenDangerList", dangers(order, side));
        bean.add("lastHiddenDangerList", lastDangers(order, side));
        bean.addProperty("lastDate", lastDate(call.state, order));
        bean.add("otherKeyPosition", otherPositions(call, order));
        bean.add("deviceFlagInfo", deviceFlags(call.state, order));
        bean.addProperty("showSteelCylinder", true);
        bean.add("steelCylinderNoList", order.get("cylinders"));
        bean.add("houseLabelLst", MasterDataArea.labels(call.state, order.get("houseId")));
        return bean;
    }

    /** The items of one side (1 indoor, 2 outdoor) as SecurityCheckItem. */
    private static JsonArray items(JsonObject order, int side) {
        JsonArray answer = new JsonArray();
        for (JsonElement element : order.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            if (item.get("inOutdoorFlag").getAsInt() == side) {
                JsonObject bean = item.deepCopy();
                bean.add("hiddenDangerList", withUrls(item.getAsJsonArray("dangers")));
                bean.add("keyPositionList", positions(item));
                bean.addProperty("lastHiddenDangerItem", false);
                for (JsonElement danger : order.getAsJsonArray("lastDangers")) {
                    if (text(danger.getAsJsonObject(), "itemId").equals(text(item, "itemId")) && danger.getAsJsonObject().get("improveStatus").getAsInt() == 1) {
                        bean.addProperty("lastHiddenDangerItem", true);
                    }
                }
                answer.add(bean);
            }
        }
        return answer;
    }

    private static JsonArray dangers(JsonObject order, int side) {
        JsonArray answer = new JsonArray();
        for (JsonElement item : order.getAsJsonArray("items")) {
            if (item.getAsJsonObject().get("inOutdoorFlag").getAsInt() == side) {
                answer.addAll(withUrls(item.getAsJsonObject().getAsJsonArray("dangers")));
            }
        }
        return answer;
    }

    /** The hidden dangers left by earlier checks on the items of one side, with this check's photos of their improvement. */
    private static JsonArray lastDangers(JsonObject order, int side) {
        JsonArray answer = new JsonArray();
        for (JsonElement danger : order.getAsJsonArray("lastDangers")) {
            for (JsonElement item : order.getAsJsonArray("items")) {
                if (text(item.getAsJsonObject(), "itemId").equals(text(danger.getAsJsonObject(), "itemId")) && item.getAsJsonObject().get("inOutdoorFlag").getAsInt() == side) {
                    answer.add(danger);
                }
            }
        }
        return withUrls(answer);
    }

    /** The date of the house's last finished check: a submitted order's or a hidden danger's finding; null if none. */
    private static String lastDate(State state, JsonObject order) {
        String last = null;
        for (JsonElement element : state.rows("houseHiddenDangers", "houseId", order.get("houseId"))) {
            last = max(last, text(element.getAsJsonObject(), "checkDate"));
        }
        for (JsonElement element : state.rows("workOrders", "houseId", order.get("houseId"))) {
            JsonObject done = element.getAsJsonObject();
            if (done.get("module").equals(order.get("module")) && done.get("state").getAsInt() == 2 && text(done, "resultState").equals(String.valueOf(NORMAL_FINISH))) {
                last = max(last, text(done, "date"));
            }
        }
        return last;
    }

    private static String max(String a, String b) {
        return b.isEmpty() || (a != null && a.compareTo(b) >= 0) ? a : b;
    }

    /** On a submit: the house's earlier hidden dangers photographed as improved are closed; this check's are kept for the next one. */
    private static void keepDangers(State state, JsonObject order) {
        JsonArray house = state.table("houseHiddenDangers");
        for (JsonElement danger : order.getAsJsonArray("lastDangers")) {
            if (danger.getAsJsonObject().get("improveStatus").getAsInt() == 2) {
                JsonObject found = state.find("houseHiddenDangers", "mhhdId", danger.getAsJsonObject().get("mhhdId"));
                found.addProperty("improveStatus", 1);
                found.add("improveConfirmWorkOrderNo", order.get("orderNo"));
            }
        }
        for (JsonElement item : order.getAsJsonArray("items")) {
            for (JsonElement element : item.getAsJsonObject().getAsJsonArray("dangers")) {
                JsonObject danger = element.getAsJsonObject();
                int id = 0;
                for (JsonElement row : house) {
                    // the service orders' rows of the table have their own id (houseHdId)
                    if (row.getAsJsonObject().has("mhhdId")) {
                        id = Math.max(id, row.getAsJsonObject().get("mhhdId").getAsInt());
                    }
                }
                JsonObject found = new JsonObject();
                found.addProperty("mhhdId", id + 1);
                found.add("houseId", order.get("houseId"));
                found.add("dciId", danger.get("itemId"));
                found.add("dhdId", danger.get("hiddenDangerId"));
                found.add("hdName", danger.get("hiddenDangerName"));
                found.add("hdAscription", danger.get("ascription"));
                found.addProperty("improveStatus", danger.get("improveStatus").getAsInt() == 2 ? 1 : 0);
                found.addProperty("checkDate", LocalDate.now().toString());
                found.add("improveDeadlineDate", danger.get("improveDeadlineDate"));
                found.add("detectWorkOrderNo", order.get("orderNo"));
                house.add(found);
            }
        }
    }

    /** The answer of a change to an item: the hidden dangers and items of its side. */
    private static JsonObject changed(JsonObject order, JsonObject item) {
        JsonObject answer = new JsonObject();
        answer.add("hiddenDangerList", dangers(order, item.get("inOutdoorFlag").getAsInt()));
        answer.add("itemList", items(order, item.get("inOutdoorFlag").getAsInt()));
        return answer;
    }

    /** The photos of a request (its imageInfo, the objects' keys), each with showUrl: its object's URL at the storage (FilesArea), which the screens show. */
    private static JsonArray imageInfo(Call call, JsonObject body) {
        JsonArray answer = new JsonArray();
        if (body.has("imageInfo") && body.get("imageInfo").isJsonArray()) {
            String storage = "http://" + call.header("Host") + "/storage/" + text(call.state.table("buckets").get(0).getAsJsonObject(), "bucket") + "/";
            for (JsonElement element : body.getAsJsonArray("imageInfo")) {
                JsonObject info = element.getAsJsonObject().deepCopy();
                info.addProperty("showUrl", storage + text(info, "imageUrl"));
                answer.add(info);
            }
        }
        return answer;
    }

    /** Copies of the photo holders with imageUrls (comma-joined keys) and showImageUrls (a list of URLs) from their imageInfo. */
    private static JsonArray withUrls(JsonArray holders) {
        JsonArray answer = new JsonArray();
        for (JsonElement holder : holders) {
            JsonObject bean = holder.getAsJsonObject().deepCopy();
            JsonArray urls = urls(bean.getAsJsonArray("imageInfo"), "imageUrl");
            bean.add("showImageUrls", urls(bean.getAsJsonArray("imageInfo"), "showUrl"));
            StringBuilder joined = new StringBuilder();
            urls.forEach(url -> joined.append(joined.length() == 0 ? "" : ",").append(url.getAsString()));
            bean.addProperty("imageUrls", joined.toString());
            answer.add(bean);
        }
        return answer;
    }

    private static JsonArray urls(JsonArray imageInfo, String field) {
        JsonArray urls = new JsonArray();
        if (imageInfo != null) {
            imageInfo.forEach(info -> urls.add(info.getAsJsonObject().get(field)));
        }
        return urls;
    }

    /** The key positions of an item with their photos (SecurityCheckKeyPosition). */
    private static JsonArray positions(JsonObject item) {
        JsonArray answer = new JsonArray();
        for (JsonElement position : item.getAsJsonArray("keyPositions")) {
            answer.add(photos(position.getAsJsonObject().deepCopy(), item.getAsJsonObject("photos")));
        }
        return answer;
    }

    private static JsonArray otherPositions(Call call, JsonObject order) {
        JsonArray answer = new JsonArray();
        for (JsonElement position : call.state.rows("otherPositions", "enterpriseId", order.get("enterpriseId"))) {
            answer.add(photos(position.getAsJsonObject().deepCopy(), order.getAsJsonObject("otherPhotos")));
        }
        return answer;
    }

    private static JsonObject photos(JsonObject position, JsonObject photos) {
        JsonArray imageInfo = photos.has(text(position, "keyPositionId")) ? photos.getAsJsonArray(text(position, "keyPositionId")) : new JsonArray();
        position.add("imageInfo", imageInfo);
        position.add("imageUrls", urls(imageInfo, "imageUrl"));
        position.add("showImageUrls", urls(imageInfo, "showUrl"));
        return position;
    }

    private static boolean allChecked(JsonObject order, int side) {
        for (JsonElement item : order.getAsJsonArray("items")) {
            if (item.getAsJsonObject().get("inOutdoorFlag").getAsInt() == side && item.getAsJsonObject().get("checkStatus").getAsInt() == 0) {
                return false;
            }
        }
        return true;
    }

    /** Whether a refusal may go ahead: the order needs no outdoor check, or it is committed. */
    private static boolean outdoorDone(JsonObject order) {
        return !"1".equals(text(order, "outdoorFlag")) || order.has("outdoorDone");
    }

    private static JsonObject deviceFlags(State state, JsonObject order) {
        JsonObject flags = new JsonObject();
        flags.addProperty("stoveFlag", false);
        flags.addProperty("heatingEquipment", false);
        for (JsonElement device : state.rows("devices", "houseId", order.get("houseId"))) {
            flags.addProperty("cooker".equals(text(device.getAsJsonObject(), "deviceCode")) ? "stoveFlag" : "heatingEquipment", true);
        }
        return flags;
    }

    private static JsonArray dictNames(State state, String group) {
        JsonArray answer = new JsonArray();
        for (JsonElement dict : state.rows("dicts", "dictGroup", group)) {
            JsonObject bean = new JsonObject();
            bean.add("dictName", dict.getAsJsonObject().get("dictName"));
            answer.add(bean);
        }
        return answer;
    }

    private static JsonObject reason(int id, String name) {
        JsonObject reason = new JsonObject();
        reason.addProperty("reasonId", id);
        reason.addProperty("reasonName", name);
        return reason;
    }

    private static Object sign(JsonObject order, String signature) {
        if (order == null || signature == null || signature.isEmpty()) {
            throw new StubServer.Failure(StubServer.FAILED, order == null ? "工单不存在" : "请签字");
        }
        order.addProperty("signature", signature);
        return true;
    }

    private static boolean signed(JsonObject order) {
        return order.has("signature") || order.has("signRefused");
    }

    /** A PNG QR code of the text, in base64. */
    static String qrCode(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return Base64.getEncoder().encodeToString(png.toByteArray());
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
