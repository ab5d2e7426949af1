/*
 * Wraps the CommonApi calls. Each request method builds its payload, gets the Retrofit service
 * from RequestManager, and passes the Observable to RequestManager along with a caller tag, the
 * endpoint path and the listener that receives the outcome.
 */
package com.pridezo.worker.commonui.api;

import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.network.rxrequest.RequestManager;
import com.pridezo.network.rxrequest.RequestParams;
import com.pridezo.utils.JsonUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CommonModel {

    private static CommonModel model;

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static CommonModel getInstance() {
        if (model == null) {
            model = new CommonModel();
        }
        return model;
    }

    /**
     * Fetches the service from RequestManager on every call, passing the base URL and the value 15
     * * 1000L, which is 15000.
     */
    public CommonApi getApiManagerService() {
        return RequestManager.getInstance().getRequestService("https://api-host.example/", 15 * 1000L, CommonApi.class);
    }

    public void workerPlanAddress(String tag, String date, String planState, String taskNo, String specialTaskType, RequestListener requestListener) {
        RequestParams requestParam = new RequestParams();

        Map<String, String> objMap = new HashMap<>();
        objMap.put("date", date);
        objMap.put("planState", planState);
        objMap.put("taskNo", taskNo);
        objMap.put("specialTaskType", specialTaskType);

        // The four values go out as one JSON object in the body, for example
        // {"date":...,"planState":...}, so the RequestParams built above stays empty and is only
        // passed to RequestManager.post.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(objMap));
        Observable<String> observable = getApiManagerService().workerPlanAddress(body);
        RequestManager.getInstance().post(observable, tag, CommonApi.WORKER_PLAN_ADDRESS, requestParam, requestListener);
    }

    public void filesConfig(String tag, RequestListener requestListener) {
        RequestParams requestParam = new RequestParams();

        // Unlike workerPlanAddress, this call sends form fields built by requestParam.create() and
        // goes through postRetry.
        Observable<String> observable = getApiManagerService().filesConfig(requestParam.create());
        RequestManager.getInstance().postRetry(observable, tag, CommonApi.FILES_CONFIG, requestParam, requestListener);
    }

}
