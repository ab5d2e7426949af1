/*
 * Declares the backend endpoints as a Retrofit interface: each method is bound to a relative path
 * constant and returns an Observable<String>. Form-encoded POST methods send their map as form
 * fields, GET methods with a QueryMap append it as query parameters, and getScBasicDataInfo sends
 * a body the caller builds. The path constants are public, and AppModel reuses them when it hands
 * requests to RequestManager.
 */
package com.pridezo.worker.api;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * app相关接口
 */
public interface AppApi {

    /**
     * Paths have no leading slash, so Retrofit resolves them under the base URL's path.
     */
    String VALID_CODE = "usercenter/auth/login/valid/code";
    String LOGIN = "jwtLogin/auth/login/validLogin";
    String PASSWORD_LOGIN = "jwtLogin/auth/login/passwordLogin";
    String GET_AUTH_MENU_BY_USER_ID = "permission/auth/roleInfo/getAuthMenuByUserId";
    String GETENTERPRISE_BUY_FUNCTIONS = "worker/enterprise/buy/function/module";
    String GET_SC_BASIC_DATA_INFO = "worker/basicData/getScBasicDataInfo";
    String UPDATE_SC_BASIC_DATA_INFO = "worker/basicData/updateScBasicDataInfo";
    String OFFLINE_SWITCH = "worker/worker/task/offLine/switch";
    /**
     * Shares its name with the assignMode() method, which Java allows because fields and methods
     * live in separate namespaces.
     */
    String assignMode = "worker/worker/plan/config/assignMode";


    /**
     * 登录获取验证码
     * @param parmas
     * @return
     */
    @FormUrlEncoded
    @POST(VALID_CODE)
    Observable<String> validCode(@FieldMap Map<String, String> parmas);

    /**
     * 登录
     * @param param
     * @return
     */
    @FormUrlEncoded
    @POST(LOGIN)
    Observable<String> login(@FieldMap Map<String, String> param);
    /**
     * 登录
     * @param param
     * @return
     */
    @FormUrlEncoded
    @POST(PASSWORD_LOGIN)
    Observable<String> passwordLogin(@FieldMap Map<String, String> param);

    /**
     * 获取权限树
     * @param param
     * @return
     */
    @GET(GET_AUTH_MENU_BY_USER_ID)
    Observable<String> getAuthMenuByUserId(@QueryMap Map<String, String> param);

    /**
     * 获取购买功能
     * @return
     */
    @GET(GETENTERPRISE_BUY_FUNCTIONS)
    Observable<String> getEnterpriseBuyFunctions();

    /**
     * 获取基础数据
     * @param body
     * @return
     */
    @POST(GET_SC_BASIC_DATA_INFO)
    Observable<String> getScBasicDataInfo(@Body RequestBody body);
    /**
     * 更新基础数据
     * @param param
     * @return
     */
    @FormUrlEncoded
    @POST(UPDATE_SC_BASIC_DATA_INFO)
    Observable<String> updateScBasicDataInfo(@FieldMap Map<String, String> param);

    /**
     * 弹出下班提示框
     * @return
     */
    @GET(OFFLINE_SWITCH)
    Observable<String> offLineSwitch();
    /**
     * 获取自动派单转单无单配置
     * @return
     */
    @GET(assignMode)
    Observable<String> assignMode();
}
