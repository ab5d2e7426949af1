/*
 * Wraps each task endpoint in a method that builds its request, obtains the Retrofit service and
 * hands the resulting Observable to the shared RequestManager. Along with the Observable it passes
 * the caller's tag, the endpoint's path constant as key, a RequestParams object and the listener.
 * Query endpoints copy their arguments into RequestParams and pass its create() result as the
 * query map. Body endpoints serialize a request object to JSON and pass a RequestParams that stays
 * empty. Two download endpoints go through postRetry instead of post. Results reach the caller
 * only through the RequestListener, never as return values.
 */
package com.pridezo.worker.task.api;

import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.network.rxrequest.RequestManager;
import com.pridezo.network.rxrequest.RequestParams;
import com.pridezo.utils.JsonUtils;
import com.pridezo.utils.TLog;
import com.pridezo.worker.task.bean.EditTaskDetailReq;
import com.pridezo.worker.task.bean.SearchTaskReq;
import com.pridezo.worker.task.bean.TaskSearchAssignReq;
import com.pridezo.worker.task.bean.TaskUnplannedReq;
import com.pridezo.worker.task.offline.bean.req.PlanSecurityCheckReq;
import com.pridezo.worker.task.offline.bean.req.ScTaskOffLineDownReq;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TaskModel {

    /**
     * Kept across calls once created; getInstance creates it lazily on first use.
     */
    private static TaskModel model;

    /**
     * Returns the shared instance, creating it on the first call.
     */
    public static TaskModel getInstance() {
        if (null == model) {
            model = new TaskModel();
        }
        return model;
    }

    /**
     * Asks RequestManager for a TaskApi on every call, passing the base URL and the 15000L value;
     * whether the service object is reused is up to RequestManager.
     */
    public TaskApi getApiManagerService() {
        return RequestManager.getInstance().getRequestService("https://api.example/", 15000L, TaskApi.class);
    }

    /**
     * 任务列表
     *
     * @param requestTag
     * @param currentPage
     * @param listener
     */
    public void taskList(String requestTag, int currentPage, String taskType, RequestListener listener) {
        RequestParams param = new RequestParams();
        // The page number is sent as text, e.g. 3 becomes "3" by string concatenation.
        param.put("currentPage", currentPage + "");
        param.put("taskParentType", taskType);

        // create() turns the collected pairs into the map that Retrofit sends as query parameters.
        Observable<String> observable = getApiManagerService().taskList(param.create());
        // TASK_LIST identifies this request to RequestManager and to its listener.
        RequestManager.getInstance().post(observable, requestTag, TaskApi.TASK_LIST,
                param, listener);
    }


    /**
     * 任务列表明细
     *
     * @param requestTag
     * @param taskNo
     * @param listener
     */
    public void taskPlanList(String requestTag, String taskNo, RequestListener listener) {
        RequestParams param = new RequestParams();
        // taskNo is the only query parameter for the plan detail list.
        param.put("taskNo", taskNo);

        Observable<String> observable = getApiManagerService().taskPlanList(param.create());
        RequestManager.getInstance().post(observable, requestTag, TaskApi.TASK_PLAN_LIST,
                param, listener);
    }


    /**
     * 未安排
     *
     * @param requestTag
     * @param listener
     */
    public void taskUnplanned(String requestTag, TaskUnplannedReq req, RequestListener listener) {
        // This RequestParams is never filled; the request's data travels only in the JSON body
        // built next.
        RequestParams param = new RequestParams();
        // The body is the JSON form of the request object, sent with a UTF-8 JSON content type;
        // each POST method below follows the same pattern.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(req));
        Observable<String> observable = getApiManagerService().taskUnplanned(body);
        RequestManager.getInstance().post(observable, requestTag, TaskApi.TASK_UNPLANNED,
                param, listener);
    }


    /**
     * 有计划任务通过操作ID已安排预约
     *
     * @param requestTag
     * @param listener
     */
    public void taskPlanned(String requestTag, TaskUnplannedReq req, RequestListener listener) {
        RequestParams param = new RequestParams();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(req));
        // Same body type as taskUnplanned; only the endpoint differs.
        Observable<String> observable = getApiManagerService().taskPlanned(body);
        RequestManager.getInstance().post(observable, requestTag, TaskApi.TASK_PLANNED,
                param, listener);
    }


    /**
     * 无计划任务通过操作ID已安排预约
     *
     * @param requestTag
     * @param listener
     */
    public void noplanPlanned(String requestTag, TaskUnplannedReq req, RequestListener listener) {
        RequestParams param = new RequestParams();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(req));
        // Same TaskUnplannedReq body again, sent to the no-plan endpoint.
        Observable<String> observable = getApiManagerService().noplanPlanned(body);
        RequestManager.getInstance().post(observable, requestTag, TaskApi.NOPLAN_PLANNED,
                param, listener);
    }

    /**
     * 条件查询任务分配任务
     *
     * @param requestTag
     * @param listener
     */
    public void taskPlanSearch(String requestTag, TaskSearchAssignReq req, RequestListener listener) {
        RequestParams param = new RequestParams();
        // pageSize is 20 in TaskSearchAssignReq unless the caller sets it.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(req));
        Observable<String> observable = getApiManagerService().taskPlanSearch(body);
        RequestManager.getInstance().post(observable, requestTag, TaskApi.TASK_PLAN_SEARCH,
                param, listener);
    }

    /**
     * 安排任务
     *
     * @param requestTag
     * @param req
     * @param listener
     */
    public void taskPlan(String requestTag, EditTaskDetailReq req, RequestListener listener) {
        RequestParams param = new RequestParams();
        // Sends one plan date together with all listed task detail numbers in a single request.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(req));
        Observable<String> observable = getApiManagerService().taskPlan(body);
        RequestManager.getInstance().post(observable, requestTag, TaskApi.TASK_PLAN,
                param, listener);
    }

    /**
     * 任务抢单
     *
     * @param requestTag
     * @param taskDetailNo
     * @param listener
     */
    public void taskGrab(String requestTag, String taskDetailNo, RequestListener listener) {
        RequestParams param = new RequestParams();
        // taskDetailNo goes into the URL path rather than a body or query, so the empty
        // RequestParams is the only parameter object passed on.
        Observable<String> observable = getApiManagerService().taskGrab(taskDetailNo);
        RequestManager.getInstance().post(observable, requestTag, TaskApi.TASK_GRAB,
                param, listener);
    }

    /**
     * 搜索任务
     *
     * @param requestTag
     * @param req
     * @param listener
     */
    public void taskSearch(String requestTag, SearchTaskReq req, RequestListener listener) {
        RequestParams param = new RequestParams();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(req));
        Observable<String> observable = getApiManagerService().taskSearch(body);
        RequestManager.getInstance().post(observable, requestTag, TaskApi.TASK_SEARCH,
                param, listener);
    }

    /**
     * 离线下载列表
     *
     * @param requestTag
     * @param currentPage
     * @param listener
     */
    public void offLineList(String requestTag, int currentPage, RequestListener listener) {
        RequestParams param = new RequestParams();
        param.put("currentPage", currentPage + "");
        // Only the page number is sent; unlike taskList there is no task type parameter.
        Observable<String> observable = getApiManagerService().offLineList(param.create());
        RequestManager.getInstance().post(observable, requestTag, TaskApi.OFFLINE_LIST,
                param, listener);
    }

    /**
     * 离线下载二级页面
     *
     * @param requestTag
     * @param req
     * @param listener
     */
    public void offLineDetailList(String requestTag, PlanSecurityCheckReq req, RequestListener listener) {
        RequestParams param = new RequestParams();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(req));
        Observable<String> observable = getApiManagerService().offLineDetailList(requestBody);
        RequestManager.getInstance().post(observable, requestTag, TaskApi.OFFLINE_DETAIL_LIST,
                param, listener);
    }

    /**
     * 离线更多筛选条件
     */
    public void offLineCondition(String requestTag, RequestListener listener) {
        RequestParams param = new RequestParams();
        // The body is the JSON form of an empty HashMap, so this POST carries no fields.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(new HashMap<>()));
        Observable<String> observable = getApiManagerService().offLineCondition(requestBody);
        RequestManager.getInstance().post(observable, requestTag, TaskApi.OFFLINE_CONDITION,
                param, listener);
    }

    /**
     * 离线条件搜索安全检查任务列表
     */
    public void offLineTaskDetailSearch(String requestTag, SearchTaskReq req, RequestListener listener) {
        RequestParams param = new RequestParams();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(req));
        // Reuses SearchTaskReq, the same request type as the online taskSearch, against the
        // offline endpoint.
        Observable<String> observable = getApiManagerService().offLineTaskDetailSearch(requestBody);
        RequestManager.getInstance().post(observable, requestTag, TaskApi.OFFLINE_TASK_DETAIL_SEARCH,
                param, listener);
    }

    /**
     * 安全检查离线页面下载
     */
    public void downTask(String requestTag, ScTaskOffLineDownReq req, RequestListener listener) {
        RequestParams param = new RequestParams();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(req));
        Observable<String> observable = getApiManagerService().downTask(requestBody);
        // Uses postRetry rather than post; the retry behaviour is defined in RequestManager.
        RequestManager.getInstance().postRetry(observable, requestTag, TaskApi.DOWN_TASK,
                param, listener);
    }


    /**
     * 下载客户接口
     */
    public void downloadMasterCustomerHouseInfo(String requestTag, List<String> houseIdList, RequestListener listener) {
        RequestParams param = new RequestParams();
        // The IDs are wrapped under the key houseIdList, so the body is a JSON object holding the
        // list rather than a bare array.
        HashMap<String, Object> map = new HashMap<>();
        map.put("houseIdList", houseIdList);
        // Calling toString on the list throws NullPointerException when houseIdList is null,
        // before any request is built.
        TLog.e("房产id =" + houseIdList.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(map));
        Observable<String> observable = getApiManagerService().downloadMasterCustomerHouseInfo(requestBody);
        // Sent through postRetry, like downTask.
        RequestManager.getInstance().postRetry(observable, requestTag, TaskApi.DOWNLOAD_MASTER_CUSTOMER_HOUSE_INFO,
                param, listener);
    }
}
