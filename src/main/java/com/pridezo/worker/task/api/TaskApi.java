/*
 * Declares the task service endpoints as a Retrofit interface whose relative paths resolve against
 * the base URL that TaskModel supplies. Each path is held in a constant that feeds the HTTP
 * annotation and that TaskModel also hands to RequestManager as the request key. GET methods send
 * their parameters as a query-string map, POST methods take a prebuilt request body, and the grab
 * call fills a path segment. Every method returns the response as an Observable of String, so
 * decoding the payload is left to the caller.
 */
package com.pridezo.worker.task.api;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface TaskApi {

    /**
     * Paths carry no leading slash, so Retrofit appends them to the base URL's path instead of
     * replacing that path.
     */
    String TASK_LIST = "worker/worker/task/list";
    String TASK_PLAN_LIST = "worker/worker/task/plan/list";//任务列表明细
    String TASK_UNPLANNED = "worker/worker/task/unplanned"; // 未安排任务
    String NOPLAN_PLANNED = "worker/worker/task/noplan/planned";    // 无计划安排任务
    String TASK_PLANNED = "worker/worker/task/planned"; // 已安排任务任务列表
    String TASK_PLAN_SEARCH = "worker/worker/task/plan/search";//条件查询任务
    String TASK_PLAN = "worker/worker/task/plan";//任务安排
    String TASK_GRAB = "worker/worker/task/grab/{taskDetailNo}";//任务抢单
    String TASK_SEARCH = "worker/worker/task/search";//搜索任务

    /**
     * The same constant is passed to RequestManager as the request key, so callers compare
     * against it.
     */
    String DOWN_TASK = "worker/worker/task/offLine/downTask";//离线下载


    String OFFLINE_LIST = "worker/worker/task/offLine/list";//离线列表任务安全检查列表

    String OFFLINE_DETAIL_LIST = "worker/worker/task/offLine/detailList";//离线二级页面

    String OFFLINE_CONDITION = "worker/worker/task/offLine/condition";//离线更多筛选条件

    String OFFLINE_TASK_DETAIL_SEARCH = "worker/worker/task/offLine/taskDetailSearch";//离线查询任务

    String DOWNLOAD_MASTER_CUSTOMER_HOUSE_INFO = "worker/basicData/downloadMasterCustomerHouseInfo";//下载客户房产接口

    /**
     * Each map entry becomes one query parameter, e.g. {currentPage=2} is sent as ?currentPage=2.
     */
    @GET(TASK_LIST)
    Observable<String> taskList(@QueryMap Map<String, String> params);

    @GET(TASK_PLAN_LIST)
    Observable<String> taskPlanList(@QueryMap Map<String, String> params);

    @POST(TASK_UNPLANNED)
    Observable<String> taskUnplanned(@Body RequestBody params);

    @POST(TASK_PLANNED)
    Observable<String> taskPlanned(@Body RequestBody params);

    @POST(NOPLAN_PLANNED)
    Observable<String> noplanPlanned(@Body RequestBody params);

    @POST(TASK_PLAN_SEARCH)
    Observable<String> taskPlanSearch(@Body RequestBody params);

    @POST(TASK_PLAN)
    Observable<String> taskPlan(@Body RequestBody params);

    @GET(TASK_GRAB)
    Observable<String> taskGrab(@Path("taskDetailNo") String taskDetailNo);

    @POST(TASK_SEARCH)
    Observable<String> taskSearch(@Body RequestBody params);

    //下载任务
    @POST(DOWN_TASK)
    Observable<String> downTask(@Body RequestBody params);

    @GET(OFFLINE_LIST)
    Observable<String> offLineList(@QueryMap Map<String, String> params);

    //离线二级页面
    @POST(OFFLINE_DETAIL_LIST)
    Observable<String> offLineDetailList(@Body RequestBody params);

    ///离线安全检查更多筛选条件
    @POST(OFFLINE_CONDITION)
    Observable<String> offLineCondition(@Body RequestBody params);


    //离线获取任务安全检查列表
    @POST(OFFLINE_TASK_DETAIL_SEARCH)
    Observable<String> offLineTaskDetailSearch(@Body RequestBody params);

    //下载客户信息
    @POST(DOWNLOAD_MASTER_CUSTOMER_HOUSE_INFO)
    Observable<String> downloadMasterCustomerHouseInfo(@Body RequestBody params);


}
