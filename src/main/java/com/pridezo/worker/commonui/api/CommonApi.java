/*
 * Declares the Retrofit endpoints used by CommonModel; each method sends a POST to a path constant
 * and returns the raw response body as an RxJava Observable of String, leaving parsing to the
 * caller.
 */
package com.pridezo.worker.commonui.api;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CommonApi {

    String FILES_SIGNATURE = "https://api-host.example/worker/files/signature";

    /**
     * Relative paths resolve against the base URL that CommonModel passes to RequestManager, and
     * are also handed to RequestManager with each call.
     */
    String WORKER_PLAN_ADDRESS = "worker/worker/plan/address";

    String FILES_CONFIG = "worker/files/config";

    /**
     * 获取计划地址
     */
    @POST(WORKER_PLAN_ADDRESS)
    Observable<String> workerPlanAddress(@Body RequestBody body);

    /**
     * 获取文件配置
     */
    @FormUrlEncoded
    @POST(FILES_CONFIG)
    Observable<String> filesConfig(@FieldMap Map<String, String> params);


}
