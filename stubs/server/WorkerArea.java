package server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Server stand-in, the worker's enterprise: its purchased modules, assign mode, offline switch,
 * security-check base data, and the worker locations the app reports (AppApi and CommonLibApi).
 * Seed: data/accounts.json (enterprises) and data/basicData.json (checkItems, dicts, reasons).
 */
public class WorkerArea implements StubServer.Area {

    @Override
    public void register(StubServer server) {
        server.route("GET", "worker/enterprise/buy/function/module",
                call -> enterprise(call).get("modules"));
        server.route("GET", "worker/worker/plan/config/assignMode",
                call -> call.state.enterpriseOf(call.login()).get("assignMode"));
        server.route("GET", "worker/worker/task/offLine/switch",
                call -> enterprise(call).get("offlineSwitch"));
        server.route("POST", "worker/basicData/updateScBasicDataInfo", call -> {
            String downLoadTime = call.param("downLoadTime");
            return downLoadTime == null || downLoadTime.compareTo(enterprise(call).get("basicDataTime").getAsString()) < 0;
        });
        server.route("POST", "worker/basicData/getScBasicDataInfo", call -> {
            JsonObject enterprise = enterprise(call);
            JsonObject data = new JsonObject();
            data.add("checkItemDtoList", call.state.rows("checkItems", "enterpriseId", enterprise.get("enterpriseId")));
            data.add("dictDataListVo", call.state.table("dicts"));
            data.add("reasonDtoList", call.state.rows("reasons", "enterpriseId", enterprise.get("enterpriseId")));
            data.add("oldExamplePic", enterprise.get("oldExamplePic"));
            return data;
        });
        server.route("POST", "worker/user/saveUserLocation", call -> {
            JsonObject location = new JsonObject();
            location.add("workerId", call.worker().get("workerId"));
            location.addProperty("lat", call.header("currentLat"));
            location.addProperty("lng", call.header("currentLng"));
            location.addProperty("coordinateType", call.header("coordinateType"));
            location.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            call.state.table("workerLocations").add(location);
            return location;
        });
    }

    private static JsonObject enterprise(Call call) {
        return call.state.enterpriseOf(call.worker());
    }
}
