package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static server.WorkListArea.text;

/**
 * Server stand-in, the meter-reading order (J11) and "nobody home" (J12): the order's detail with
 * its house's meters; each meter's reading type, reading, remark, photos, residue, seal number and
 * accumulated volume; the submit; a meter's readings and payments. Seed: data/meterReading.json:
 * meters (of a house), meterReadings (the history, oldest first), payments.
 *
 * An order's edits live on its row of WorkListArea's workOrders under meters (meterId -> the
 * edited fields). A reading below the meter's last one is refused with 1001 until it is sent
 * again with effectFlag 1. A submit needs every meter's type and reading, adds each reading to
 * meterReadings and sets state 2.
 */
public class MeterReadingArea implements StubServer.Area {

    static final int BELOW_LAST = 1001;
    private static final String EDITS = "special-task/meter/task/";

    @Override
    public void register(StubServer server) {
        server.route("GET", EDITS + "order/detail", call -> detail(call.state, order(call)));
        server.route("POST", EDITS + "meter_type/edit", call -> edit(call, "readMeterType", call.param("readMeterType")));
        server.route("POST", EDITS + "meter_reading/edit", call -> {
            double reading;
            try {
                reading = Double.parseDouble(call.param("currentReading"));
            } catch (NumberFormatException e) {
                throw new StubServer.Failure(StubServer.FAILED, "请输入正确的表数");
            }
            JsonArray history = call.state.rows("meterReadings", "meterId", call.param("meterId"));
            if (!"1".equals(call.param("effectFlag")) && !history.isEmpty()
                    && reading < history.get(history.size() - 1).getAsJsonObject().get("currentReading").getAsDouble()) {
                throw new StubServer.Failure(BELOW_LAST, "本次表数小于上次表数，请确认是否无误");
            }
            return edit(call, "currentReading", call.param("currentReading"));
        });
        server.route("POST", EDITS + "meter_remark/edit", call -> edit(call, "remark", call.param("remark")));
        server.route("POST", EDITS + "meter_image/edit", call -> {
            JsonObject order = WorkListArea.mine(call, text(call.body, "taskDetailNo"));
            meter(call.state, order, text(call.body, "meterId")).add("imageList",
                    call.body.has("imageList") ? call.body.get("imageList") : new JsonArray());
            return meters(call.state, order);
        });
        server.route("POST", EDITS + "meter_reading/editResidueVolume", call -> edit(call, "residueVolume", call.param("residueVolume")));
        server.route("POST", EDITS + "meter_reading/editSealNumber", call -> edit(call, "sealNumber", call.param("sealNumber")));
        server.route("POST", EDITS + "meter_reading/editAccumulateVolume", call -> edit(call, "accumulateVolume", call.param("accumulateVolume")));
        server.route("POST", EDITS + "order/submit", call -> {
            JsonObject order = order(call);
            if (WorkListArea.state(order) != 1) {
                throw new StubServer.Failure(StubServer.FAILED, "工单未开始服务");
            }
            JsonArray meters = meters(call.state, order);
            for (JsonElement element : meters) {
                JsonObject meter = element.getAsJsonObject();
                if (meter.get("readMeterType").getAsInt() == 0 || text(meter, "currentReading").isEmpty()) {
                    throw new StubServer.Failure(StubServer.FAILED, "表" + text(meter, "meterSteelNumber") + "未抄");
                }
            }
            for (JsonElement element : meters) {
                JsonObject meter = element.getAsJsonObject();
                JsonObject record = new JsonObject();
                record.add("meterId", meter.get("meterId"));
                record.addProperty("readMeterRealDate", LocalDate.now().toString());
                record.add("lastReading", meter.get("lastReading"));
                record.add("currentReading", meter.get("currentReading"));
                record.add("readMeterType", meter.get("readMeterType"));
                record.add("remark", meter.get("remark"));
                call.state.table("meterReadings").add(record);
            }
            order.addProperty("state", 2);
            return text(order, "houseId");
        });
        server.route("POST", EDITS + "worstVisit", call -> SecurityCheckArea.noVisit(call, WorkListArea.mine(call, text(call.body, "taskDetailNo"))));
        server.route("GET", "special-task/meter/record/readMeterRecord/{meterId}/{count}", call -> {
            call.worker();
            List<JsonObject> records = new ArrayList<>();
            for (JsonElement element : call.state.rows("meterReadings", "meterId", call.vars.get("meterId"))) {
                JsonObject record = element.getAsJsonObject().deepCopy();
                JsonObject meter = call.state.find("meters", "meterId", record.get("meterId"));
                record.add("meterSteelNumber", meter.get("meterSteelNumber"));
                record.add("meterTypeStr", meter.get("meterTypeName"));
                record.add("installationLocationStr", meter.get("installationLocationName"));
                record.addProperty("readMeterTypeStr", record.get("readMeterType").getAsInt() == 1 ? "上门实抄" : "人工估抄");
                records.add(0, record);
            }
            return records.subList(0, Math.min(records.size(), Integer.parseInt(call.vars.get("count"))));
        });
        server.route("POST", "payment/housecapitalflow/paymentInfos/{meterId}", call -> {
            call.worker();
            List<JsonElement> payments = new ArrayList<>();
            call.state.rows("payments", "meterId", call.vars.get("meterId")).forEach(payments::add);
            Collections.reverse(payments);
            return payments;
        });
    }

    /** The worker's meter-reading order that the request names, or the security check that reads its house's meters. */
    private static JsonObject order(Call call) {
        JsonObject order = WorkListArea.mine(call, call.param("taskDetailNo"));
        if (order.get("module").getAsInt() == 4) {
            throw new StubServer.Failure(StubServer.FAILED, "工单不存在");
        }
        return order;
    }

    /** Sets a field of one meter of the order: the order's meters as they are now. */
    private static JsonArray edit(Call call, String field, String value) {
        JsonObject order = order(call);
        meter(call.state, order, call.param("meterId")).addProperty(field, value);
        return meters(call.state, order);
    }

    /** The order's edits of a meter of its house. */
    private static JsonObject meter(State state, JsonObject order, String meterId) {
        JsonObject meter = state.find("meters", "meterId", meterId);
        if (meter == null || !meter.get("houseId").equals(order.get("houseId"))) {
            throw new StubServer.Failure(StubServer.FAILED, "表不存在");
        }
        if (!order.has("meters")) {
            order.add("meters", new JsonObject());
        }
        if (!order.getAsJsonObject("meters").has(meterId)) {
            order.getAsJsonObject("meters").add(meterId, new JsonObject());
        }
        return order.getAsJsonObject("meters").getAsJsonObject(meterId);
    }

    /** The order as MeterReadingBean: the list row, the house code, the last reading's date and the meters. */
    static JsonObject detail(State state, JsonObject order) {
        JsonObject bean = WorkListArea.row(state, order);
        bean.add("houseCode", bean.get("customerNo"));
        JsonArray meters = meters(state, order);
        String last = "";
        for (JsonElement meter : meters) {
            String date = text(meter.getAsJsonObject(), "lastReadMeterDate");
            last = date.compareTo(last) > 0 ? date : last;
        }
        bean.addProperty("lastReadMeterDate", last);
        bean.add("meterInfoList", meters);
        return bean;
    }

    /** The meters of the order's house (MeterInfoListBean) with their last reading and the order's edits. */
    private static JsonArray meters(State state, JsonObject order) {
        JsonObject edits = order.has("meters") ? order.getAsJsonObject("meters") : new JsonObject();
        JsonArray answer = new JsonArray();
        for (JsonElement element : state.rows("meters", "houseId", order.get("houseId"))) {
            JsonObject meter = element.getAsJsonObject().deepCopy();
            JsonArray history = state.rows("meterReadings", "meterId", meter.get("meterId"));
            JsonObject last = history.isEmpty() ? null : history.get(history.size() - 1).getAsJsonObject();
            meter.addProperty("lastReading", last == null ? "0" : last.get("currentReading").getAsString());
            meter.addProperty("lastReadMeterDate", last == null ? "" : text(last, "readMeterRealDate"));
            meter.addProperty("readMeterType", 0);
            meter.addProperty("remark", "");
            meter.add("imageList", new JsonArray());
            JsonObject edit = edits.getAsJsonObject(text(meter, "meterId"));
            if (edit != null) {
                edit.entrySet().forEach(entry -> meter.add(entry.getKey(), entry.getValue()));
            }
            JsonArray urls = new JsonArray();
            meter.getAsJsonArray("imageList").forEach(image -> urls.add(image.getAsJsonObject().get("imageUrl")));
            meter.add("showImageUrls", urls);
            answer.add(meter);
        }
        return answer;
    }
}
