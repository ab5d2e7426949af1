package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Server stand-in, offline work: the results of security checks done offline, which the app
 * uploads one task detail at a time (PlanApi UPLOAD_TASK). An accepted upload is kept in the
 * table offlineUploads, one row a task detail; a later upload of the same detail replaces it.
 */
public class OfflineUploadArea implements StubServer.Area {

    /** EnumOrderType.REFUSE_TO_CHECK */
    private static final int REFUSE_TO_CHECK = 3;

    @Override
    public void register(StubServer server) {
        server.route("POST", "worker/worker/task/offLine/uploadTask", call -> {
            JsonObject worker = call.worker();
            JsonObject upload = call.body.deepCopy();
            if (!upload.has("taskDetailNo") || upload.get("taskDetailNo").getAsLong() == 0) {
                throw new StubServer.Failure(StubServer.FAILED, "缺少任务明细编号");
            }
            if (upload.get("orderType").getAsInt() == REFUSE_TO_CHECK
                    && !hasText(upload.getAsJsonObject("refusalToCheckVo"), "reasonName")) {
                throw new StubServer.Failure(StubServer.FAILED, "请填写拒检原因");
            }
            upload.add("workerId", worker.get("workerId"));
            JsonElement old = call.state.find("offlineUploads", "taskDetailNo", upload.get("taskDetailNo"));
            call.state.table("offlineUploads").remove(old);
            call.state.table("offlineUploads").add(upload);
            return true;
        });
    }

    private static boolean hasText(JsonObject object, String field) {
        return object != null && object.has(field) && !object.get(field).isJsonNull()
                && !object.get(field).getAsString().isEmpty();
    }
}
