/*
 * Declares the Retrofit endpoints shared by the app's common features. In CommonLibModel, each
 * path constant is both the annotation value of its method and the key passed to RequestManager
 * with the call, so changing a value changes both the URL and that key. Every method returns an
 * Observable of the raw response text. Form endpoints take a field map, GET endpoints fill path
 * placeholders plus a query map, and the two print endpoints take a JSON body the caller has
 * already built.
 */
package com.pridezo.api;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface CommonLibApi {

    //请求app版本升级信息
    String APP_VERSION="special-task/common/query/app/version";

    //修改密码
    String MODIFY_PASSWORD="usercenter/auth/login/modifyPassword";

    //保存用户地址
    String SAVE_USER_LOCATION="worker/user/saveUserLocation";


    //获取工单基础信息
    String WORKORDER_DETAILS="onsite/servant/workorder/{workOrderNo}";

    //获取工单查询历史详情
    String WORKORDER_HISTORY_DETAILS="onsite/servant/workorder/info/{workOrderNo}";

    //查询最差回访示例图片列表
    String WORSTVISIT_EXAMPLEPIC="worker/worker/plan/worstVisit/examplePic";

    String logout = "uc/logout";

    String FETCH_DETAIL = "worker/commodity/fetch/detail/{skuId}";

    /**
     * The leading slash makes Retrofit resolve this path against the host root rather than the
     * base URL's path; with the current HTTP_HOST, which has no path, both give the same address.
     */
    String FETCH_SHARE = "/worker/commodity/fetch/share/app/{skuId}";
    String SelectSecurityEnterprisePrint = "onsite/print/workorder/selectSecurityEnterprisePrint";
    String getSelectOnsiteEnterprisePrint = "onsite/print/workorder/selectOnsiteEnterprisePrint";

    @GET(FETCH_DETAIL)
    Observable<String> fetchDetail(@Path("skuId")String skuId);

    @GET(FETCH_SHARE)
    Observable<String> fetchShare(@Path("skuId")String skuId);

    @POST(logout)
    Observable<String> logout();

    @FormUrlEncoded
    @POST(APP_VERSION)
    Observable<String> appVersion(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(MODIFY_PASSWORD)
    Observable<String> modifyPassword(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(SAVE_USER_LOCATION)
    Observable<String> saveUserLocation(@FieldMap Map<String, String> map);

    /**
     * The workOrderNo argument replaces the {workOrderNo} placeholder in the path, and each map
     * entry is sent as a query parameter.
     */
    @GET(WORKORDER_DETAILS)
    Observable<String> workorderDetails(@Path("workOrderNo") String workOrderNo, @QueryMap Map<String, String> map);

    @GET(WORKORDER_HISTORY_DETAILS)
    Observable<String> workorderHistoryDetails(@Path("workOrderNo")String workOrderNo, @QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST(WORSTVISIT_EXAMPLEPIC)
    Observable<String> worstVisitExamplePic(@FieldMap Map<String, String> map);

    /**
     * There is no FormUrlEncoded here, so the RequestBody is sent exactly as the caller built it,
     * with the content type set on it.
     */
    @POST(SelectSecurityEnterprisePrint)
    Observable<String> SelectSecurityEnterprisePrint(@Body RequestBody info);

    @POST(getSelectOnsiteEnterprisePrint)
    Observable<String> getSelectOnsiteEnterprisePrint(@Body RequestBody info);

}
