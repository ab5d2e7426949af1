package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Server stand-in, offline work: the results of security checks done offline, which the app
 * uploads one task detail at a time (PlanApi UPLOAD_TASK), and the downloaded details that the
 * worker deleted (UPLOAD_DEL_TASK). An accepted upload is kept in the table offlineUploads, one
 * row a task detail (a later upload of the same detail replaces it), and lands on the detail's
 * order in workOrders as the online check would: a normal check or a refusal is done (state 2), a
 * visit with nobody home counts once more on the order's 到访不遇 tag. Either way, and on a
 * delete, the detail is no longer downloaded and may be downloaded again.
 */
public class OfflineUploadArea implements StubServer.Area {

    /** EnumOrderType */
    private static final int NO_VISIT = 2;
    private static final int REFUSE_TO_CHECK = 3;

    @Override
    public void register(StubServer server) {
        server.route("POST", "worker/worker/task/offLine/uploadTask", call -> {
            JsonObject worker = call.worker();
            JsonObject upload = call.body.deepCopy();
            if (!upload.has("taskDetailNo") || upload.get("taskDetailNo").getAsLong() == 0) {
                throw new StubServer.Failure(StubServer.FAILED, "缺少任务明细编号");
            }
            JsonObject order = WorkListArea.mine(call, upload.get("taskDetailNo").getAsString());
            if (WorkListArea.state(order) == 2) {
                throw new StubServer.Failure(StubServer.FAILED, "该任务已完成");
            }
            int orderType = upload.get("orderType").getAsInt();
            if (orderType == REFUSE_TO_CHECK && !hasText(upload.getAsJsonObject("refusalToCheckVo"), "reasonName")) {
                throw new StubServer.Failure(StubServer.FAILED, "请填写拒检原因");
            }
            upload.add("workerId", worker.get("workerId"));
            JsonElement old = call.state.find("offlineUploads", "taskDetailNo", upload.get("taskDetailNo"));
            call.state.table("offlineUploads").remove(old);
            call.state.table("offlineUploads").add(upload);
            order.remove("downloaded");
            if (orderType == NO_VISIT) {
                SecurityCheckArea.noVisit(order);
                return true;
            }
            if (orderType == REFUSE_TO_CHECK) {
                order.addProperty("rejectReason", upload.getAsJsonObject("refusalToCheckVo").get("reasonName").getAsString());
                order.addProperty("rejected", true);
            }
            order.add("resultState", upload.get("resultState"));
            order.addProperty("state", 2);
            return true;
        });
        server.route("POST", "worker/worker/task/offLine/del/Task", call -> {
            for (JsonElement number : call.body.getAsJsonArray("scTaskDetailNos")) {
                WorkListArea.mine(call, number.getAsString()).remove("downloaded");
            }
            return true;
        });
    }

    private static boolean hasText(JsonObject object, String field) {
        return object != null && object.has(field) && !object.get(field).isJsonNull()
                && !object.get(field).getAsString().isEmpty();
    }
}
